/*
 * Base for view models bound to a BindingHolder: attach stores the holder, sets the binding
 * variables, then calls onViewBound and the attached listener. detach clears the holder, destroys
 * the lifecycle and releases subscriptions. The model is an observable data-binding object and a
 * LifecycleOwner through a ViewModelLifecycle made in the constructor. Resource lookups use
 * app-wide resources, so they work whether or not a view is attached.
 */
package io.pritatec.vmodel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.library.viewholder.ItemLayoutProvider;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.DisposableManager;
import io.pritatec.rx.disposable.DisposableContainer;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.binder.ViewHolderBinder;

public abstract class BaseViewModel<V extends BindingHolder> extends BaseObservable implements ItemLayoutProvider, LifecycleOwner {
    private V viewInterface;
    private DisposableContainer<io.reactivex.disposables.CompositeDisposable> disposables;
    private ViewModelLifecycle lifecycleRegistry;
    private int variableId;
    private ViewAttachedListener viewAttachedListener;

    public interface ViewAttachedListener<T extends BaseViewModel> {

        void onViewAttached(T viewModel);
    }


    public BaseViewModel() {
        this.lifecycleRegistry = ViewModelLifecycle.create(this);
    }

    /**
     * Adds to the container from getDisposables, which is created on first use.
     */
    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        getDisposables().addDisposable(disposable);
    }


    /**
     * Order matters: bindVariables needs viewInterface and variableId set first, and onViewBound
     * then sees a binding that already holds this model.
     */
    public void attach(V viewInterface, int variableId) {
        this.viewInterface = viewInterface;
        this.variableId = variableId;
        bindVariables();
        onViewBound(viewInterface.getBinding().getRoot());
        if (viewAttachedListener != null) {
            viewAttachedListener.onViewAttached(this);
        }
    }


    public int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * Returns null while no holder is attached, before attach or after detach.
     */
    public Context getContext() {
        if (viewInterface == null) {
            return null;
        } else {
            return viewInterface.getContext();
        }
    }

    public int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    public int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Fetched from DisposableManager on the first call; until then unregisterDisposables does
     * nothing.
     */
    public DisposableContainer<io.reactivex.disposables.CompositeDisposable> getDisposables() {
        if (disposables == null) {
            disposables = DisposableManager.getInstance();
        }
        return disposables;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry.getLifecycle();
    }

    public Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public ViewModelLifecycle getLifecycleRegistry() {
        return lifecycleRegistry;
    }

    public Resources getResources() {
        return ResourceHelper.getAppResources();
    }

    public View getRootView() {
        if (getViewInterface() != null && getViewInterface().getBinding() != null) {
            return getViewInterface().getBinding().getRoot();
        } else {
            return null;
        }
    }

    public String getString(int id) {
        return ResourceHelper.getString(id);
    }

    public String getFormattedString(int id, Object... format) {
        return ResourceHelper.getFormattedString(id, format);
    }

    public int getVariableId() {
        return variableId;
    }

    public V getViewInterface() {
        return viewInterface;
    }

    public boolean isAttached() {
        return viewInterface != null;
    }

    public abstract void onViewBound(View view);

    /**
     * For a ViewHolderBinder holder, also exposes the holder and its adapter under the shared ids,
     * then binds this model under variableId; throws NullPointerException when not attached.
     */
    public void bindVariables() {
        Objects.requireNonNull(viewInterface, "attach viewInterface failed, viewInterface is null");
        if (viewInterface instanceof ViewHolderBinder) {
            ViewHolderBinder viewHolderBinder = (ViewHolderBinder) viewInterface;
            viewInterface.getBinding().setVariable(BindingIds.viewHolderVariable, viewHolderBinder.getViewInterfaceHolder());
            viewInterface.getBinding().setVariable(BindingIds.itemVariable, viewHolderBinder.getAdapter());
        }
        viewInterface.getBinding().setVariable(getVariableId(), this);
    }


    /**
     * Empty lifecycle hooks for subclasses to override; nothing in this class calls them.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Clears the holder first so isAttached and getContext report detached, then destroys the
     * lifecycle registry and releases subscriptions.
     */
    public void detach() {
        this.viewInterface = null;
        this.viewAttachedListener = null;
        this.lifecycleRegistry.destroy();
        unregisterDisposables();
    }

    public void unregisterDisposables() {
        if (disposables != null) {
            disposables.unRegister();
        }
    }

    public void setViewAttachedListener(ViewAttachedListener viewAttachedListener) {
        this.viewAttachedListener = viewAttachedListener;
    }
}
