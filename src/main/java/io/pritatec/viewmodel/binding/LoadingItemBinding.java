/*
 * Binds a two-view layout, a FrameLayout root and a MaterialProgressBar, with no variables and no
 * observable slots, so every binding step is a no-op.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_loading: slot 0 the root, slot 1 the progressBar. The layout takes no variable.
 */
public class LoadingItemBinding extends ViewDataBinding {

    public final android.widget.FrameLayout root;
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    public LoadingItemBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts and no extra id table are passed to mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoadingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is ever registered.
        super(bindingComponent, root, 0);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar = (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // invalidateAll is empty here, so this call schedules nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the binding declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
