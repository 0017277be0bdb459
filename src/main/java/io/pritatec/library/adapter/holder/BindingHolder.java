package io.pritatec.library.adapter.holder;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * What a view model is attached to: the binding of its layout and the host that shows it
 * (activity, dialog or popup window). Context and activity come from the binding's root view.
 */
public interface BindingHolder<T extends ViewDataBinding> {

    T getBinding();

    default Context getContext() {
        return getBinding().getRoot().getContext();
    }

    /**
     * The activity the root view was inflated in, or null when its context wraps none.
     */
    default AppCompatActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The dialog that shows the view, or null when it is not shown in one.
     */
    default Dialog getDialog() {
        return null;
    }

    /**
     * The popup window that shows the view, or null when it is not shown in one.
     */
    default PopupWindow getPopupWindow() {
        return null;
    }
}
