/*
 * Wraps one data binding together with the host window a view model lives in, and answers the
 * framework's holder queries from it. A root holder comes from one of the three factories, which
 * give it no parent and exactly one host. A nested holder comes from the constructor with a parent
 * and no host of its own. Its dialog and popup window queries therefore fall through to the
 * parent, and its activity query does so only after its own view's context chain yields none. The
 * host fields are assigned only inside the factories, right after construction.
 */
package io.pritatec.vmodel.holder;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.base.holder.BaseBindingHolder;
import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.library.binding.holder.CollectionBindingHolder;
import io.pritatec.library.binding.holder.LayoutBindingHolder;
import io.pritatec.library.binding.holder.RecyclerBindingHolder;
import io.pritatec.library.list.holder.BaseViewHolder;
import io.pritatec.library.mvvm.view.ActivityBindingView;
import io.pritatec.library.mvvm.view.IView;
import io.pritatec.library.ui.base.ActivityViewInterface;
import io.pritatec.library.view.binding.TypedBindingHolder;
import io.pritatec.library.view.holder.ActivityBindingHolder;
import io.pritatec.library.view.host.ActivityHost;
import io.pritatec.library.view.lifecycle.AbsLifecycleBinding;
import io.pritatec.vmodel.binding.BindingViewModel;
import io.pritatec.vmodel.view.BindingView;
import io.pritatec.vmodel.view.BindingViewInterface;
import io.pritatec.vmodel.view.ItemViewInterface;
import io.pritatec.vmodel.view.ViewInterface;

/**
 * The one holder the framework attaches view models to, whatever holder name a view model
 * declares. It keeps the binding and the host: an activity, a dialog or popup window, or the
 * holder of the parent view model, to which it hands on what it does not hold itself.
 */
public class ViewModelHolder<T extends ViewDataBinding> implements BindingHolder<T>, ViewInterface<T>,
        BindingView<T>, ItemViewInterface<T>, BindingViewInterface<T>, ActivityInterface<T>,
        BindingViewHolder<T>, ViewBindingHolder<T>, ViewModelBindingHolder<T>, BoundHolder<T>,
        BindingItemHolder<T>, RecyclerBindingHolder<T>, LayoutBindingHolder<T>,
        CollectionBindingHolder<T>, BaseBindingHolder<T>, ActivityBindingHolder<T>, IView<T>,
        ActivityBindingView<T>, ActivityViewInterface<T>, TypedBindingHolder<T>,
        BindingViewModel<T>, BaseViewHolder<T>, ActivityHost<T>, AbsLifecycleBinding<T> {

    private final T binding;
    private final BindingHolder<?> parent;
    private AppCompatActivity activity;
    private Dialog dialog;
    private PopupWindow popupWindow;

    /**
     * Used directly for a nested holder; parent may be null, as the factories pass, and the host
     * fields then stay unset.
     */
    public ViewModelHolder(T binding, BindingHolder<?> parent) {
        this.binding = binding;
        this.parent = parent;
    }

    public static <T extends ViewDataBinding> ViewModelHolder<T> ofActivity(T binding, AppCompatActivity activity) {
        ViewModelHolder<T> holder = new ViewModelHolder<>(binding, null);
        holder.activity = activity;
        return holder;
    }

    public static <T extends ViewDataBinding> ViewModelHolder<T> ofDialog(T binding, Dialog dialog) {
        ViewModelHolder<T> holder = new ViewModelHolder<>(binding, null);
        holder.dialog = dialog;
        return holder;
    }

    public static <T extends ViewDataBinding> ViewModelHolder<T> ofPopupWindow(T binding, PopupWindow popupWindow) {
        ViewModelHolder<T> holder = new ViewModelHolder<>(binding, null);
        holder.popupWindow = popupWindow;
        return holder;
    }

    @Override
    public T getBinding() {
        return binding;
    }

    @Override
    public Context getContext() {
        // An explicitly given activity wins over the view's context, which may be a themed wrapper
        // around it; the parent is never asked here.
        if (activity != null) {
            return activity;
        }
        return binding.getRoot().getContext();
    }

    @Override
    public AppCompatActivity getActivity() {
        if (activity != null) {
            return activity;
        }
        Context context = binding.getRoot().getContext();
        // Unwraps one layer at a time until an AppCompatActivity turns up; the activity test comes
        // before unwrapping because an activity is itself a ContextWrapper, so a
        // ContextThemeWrapper around the activity is unwrapped once, then matched.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // The parent chain answers only when the view's chain ends at a context that is not a
        // wrapper; a root holder without an activity then returns null.
        return parent != null ? parent.getActivity() : null;
    }

    @Override
    public Dialog getDialog() {
        // Own dialog first; the parent is asked only when this holder has none, so a dialog-hosted
        // root answers for every nested holder under it.
        if (dialog == null && parent != null) {
            return parent.getDialog();
        }
        return dialog;
    }

    @Override
    public PopupWindow getPopupWindow() {
        if (popupWindow == null && parent != null) {
            return parent.getPopupWindow();
        }
        return popupWindow;
    }
}
