/*
 * Binds a CommonTabItem's observable fields to a tab row made of a root LinearLayout, a title text
 * and an indicator view. setViewModel (or setVariable) stores the item and sets bit 0x1,
 * onFieldChange sets 0x1 for any watched observable, and invalidateAll sets 0x2; each of these
 * requests a rebind. executeBindings takes and clears the flags under the lock, re-registers slots
 * 1 to 11 on the item's current observables, then copies every value to the views in one pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a CommonTabItem to item_common_tab: the tab title in its colour over an indicator bar in the
 * indicator colour that shows while the tab is selected and the item's own indicator is wanted (visible: false where
 * the tab strip draws its own); size and margins follow the item.
 */
public class ItemCommonTabBinding extends CommonTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemCommonTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views; the private constructor reads index 0 as the root
        // layout, 1 as the title and 2 as the indicator, so the count and those indexes must agree
        // with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCommonTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots: slot 0 for the item and 1 to 11 for the fields
        // registered in executeBindings.
        super(bindingComponent, root, 12, (TextView) bindings[1], (View) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.indicatorView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.CommonTabItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.CommonTabItem viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between the read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..11 its observables; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returns true for every slot, whichever observable fired, so the framework schedules a
        // rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A change that arrives during this pass sets fresh bits after this reset and leads to
            // another pass.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.CommonTabItem viewModel = this.viewModel;
        // Registration runs on every pass, even when the method returns early below, so a new
        // item's observables replace the old ones; with a null item each slot is given null and
        // stops listening.
        updateRegistration(1, viewModel != null ? viewModel.selected : null);
        updateRegistration(2, viewModel != null ? viewModel.title : null);
        updateRegistration(3, viewModel != null ? viewModel.textColor : null);
        updateRegistration(4, viewModel != null ? viewModel.indicatorColor : null);
        updateRegistration(5, viewModel != null ? viewModel.layoutWidth : null);
        updateRegistration(6, viewModel != null ? viewModel.height : null);
        updateRegistration(7, viewModel != null ? viewModel.visible : null);
        updateRegistration(8, viewModel != null ? viewModel.marginStart : null);
        updateRegistration(9, viewModel != null ? viewModel.marginEnd : null);
        updateRegistration(10, viewModel != null ? viewModel.marginTop : null);
        updateRegistration(11, viewModel != null ? viewModel.marginBottom : null);
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // With a null item the views are left untouched and keep whatever the previous item set.
        if (viewModel == null) {
            return;
        }
        TextViewBindingAdapter.setText(this.titleText, viewModel.title.get());
        ColorBindingAdapters.setTextColor(this.titleText, viewModel.textColor.get());
        ViewBindingAdapters.setSelected(this.titleText, viewModel.selected.get());
        ViewBindingAdapters.setBgColor(this.indicatorView, viewModel.indicatorColor.get());
        // The indicator shows only when both are true; for example selected true with visible
        // false hides it.
        ViewBindingAdapters.setVisibility(this.indicatorView, viewModel.selected.get() && viewModel.visible.get());
        ViewBindingAdapters.setLayoutWidth(this.mboundView0, viewModel.layoutWidth.get());
        ViewBindingAdapters.setLayoutHeight(this.mboundView0, viewModel.height.get());
        // The adapter takes start, top, end, bottom, which differs from the order the fields are
        // listed in.
        ViewBindingAdapters.setMargins(this.mboundView0, viewModel.marginStart.get(), viewModel.marginTop.get(),
                viewModel.marginEnd.get(), viewModel.marginBottom.get());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1, which is harmless because the 0x3 test
            // covers 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
