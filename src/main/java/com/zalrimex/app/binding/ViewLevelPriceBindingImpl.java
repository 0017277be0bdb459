/*
 * Shows two strings from a LevelPriceViewModel: its title field goes to titleText and its price
 * field to actionText. The model sits in observable slot 0. Each executeBindings pass registers
 * the title and price ObservableFields in slots 1 and 2, so a later set() on either reaches
 * onFieldChange, marks 0x1 and requests a rebind. executeBindings reads no dirty bits and sets
 * both texts on every pass that has a model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The member level price: a title and an action text.
 */
public class ViewLevelPriceBindingImpl extends CouponBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewLevelPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped by tag: the root LinearLayout, then titleText at index 1 and
        // actionText at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewLevelPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view model, 1 for title and 2 for price.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.LevelPriceViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.LevelPriceViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Passes any whole-object notice from any slot, and any notice at all from slot 1 or 2; for
     * example localFieldId 2 with fieldId 5 still returns true and marks 0x1, while slot 0 with
     * fieldId 5 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.LevelPriceViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> title = viewModel != null ? viewModel.title : null;
        androidx.databinding.ObservableField<String> price = viewModel != null ? viewModel.price : null;
        // Registration is renewed on every pass, so after a model swap the new model's fields are
        // the ones observed; a null field, as when there is no model, unregisters the slot.
        updateRegistration(1, title);
        updateRegistration(2, price);
        // With no view model both text views keep the text they had after the previous pass.
        if (viewModel != null) {
            this.titleText.setText(title.get());
            this.actionText.setText(price.get());
        }
    }
}
