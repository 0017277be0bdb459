/*
 * Concrete data binding for the promotion row at the top of an add-on search result. It locates
 * the row's views through mapBindings, observes a PromotionTopViewModel and its two observable
 * strings, and writes those strings to two text views. Setting the view model, or a change to any
 * observed field, marks the binding dirty and requests a rebind. executeBindings then reads both
 * strings fresh and writes them, whatever the dirty bits say, and all flag access is synchronized
 * on the binding.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The promotion row at the top of the add-on search result (PromotionTopViewModel): hourText shows the suit scope
 * (the view model hides it without one), minuteText the promotion's tip.
 */
public class ViewAddonSearchResultTopBinding extends CountdownBinding {
    /**
     * Both tables are null because the layout has no includes and no id-only views, so mapBindings
     * finds every view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewAddonSearchResultTopBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: the root layout, a LinearLayout and two TextViews, in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewAddonSearchResultTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot count of 3 covers the view model and its tip and suitScope fields.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hourText.setTag(null);
        this.minuteText.setTag(null);
        setRootTag(root);
        // invalidateAll schedules the first pass, so the texts are filled even before a view model
        // is set.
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
            setViewModel((com.zalrimex.app.viewmodel.view.PromotionTopViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.PromotionTopViewModel viewModel) {
        // updateRegistration moves the observer on slot 0 to the new model, so a replaced model
        // stops triggering rebinds.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields (tip 1, suitScope 2) changed: read everything again
        if (fieldId == BindingIds.ALL) {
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
        com.zalrimex.app.viewmodel.view.PromotionTopViewModel viewModel = this.viewModel;
        // A null view model leaves both fields null. Registering null on slots 1 and 2 then drops
        // any old observer, and both texts are cleared to null.
        androidx.databinding.ObservableField<String> tip = viewModel != null ? viewModel.getTip() : null;
        androidx.databinding.ObservableField<String> suitScope = viewModel != null ? viewModel.getSuitScope() : null;
        updateRegistration(1, tip);
        updateRegistration(2, suitScope);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minuteText, tip != null ? tip.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, suitScope != null ? suitScope.get() : null);
    }
}
