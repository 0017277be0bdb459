/*
 * Binds the item_sample layout, which takes no variables. The constructor maps the root and title
 * views into slots 0 and 1, clears their tags and tags the root. Every rebind hook is empty, so
 * the views keep what the layout inflated and the binding never reports pending work.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_sample: slot 0 the root, slot 1 the titleText. The layout takes no variable.
 */
public class SampleItemBinding extends ViewDataBinding {

    public final android.widget.LinearLayout root;
    public final android.widget.TextView titleText;

    public SampleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: slot 0 is the LinearLayout root and slot 1 is the title
        // TextView. No included layouts or id map are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SampleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange has no slot that
        // could report a change.
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the tag free once binding
        // is set up.
        this.root.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because invalidateAll records no dirty state to wait on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
