/*
 * Binds one free sample cart row, taking the name text, the image's selected state and the price
 * visibility from the sample entity in the view model's observable sample field, and putting a
 * click listener on the row. setItem and observed changes set bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings copies and clears the bits under the lock, registers slot 1 on the current
 * sample field, and then writes the views.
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
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a FreeSampleItem to item_shop_cart_free_sample: the free sample rule of a cart store and
 * whether it is met; a tap shows the samples to pick or to look at.
 */
public class ItemShopCartFreeSampleBinding extends SingleDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemShopCartFreeSampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views at indices 0 to 3: the root, the image, the name and the
        // price.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemShopCartFreeSampleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the view model and slot 1 its sample
        // field.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        // This replaces the all-bits starting value with 0x2, so the first pass is a full rebind
        // over views whose tags are already cleared.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setItem((com.zalrimex.app.item.FreeSampleItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.zalrimex.app.item.FreeSampleItem viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..1 its observables; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.FreeSampleItem viewModel = this.item;
        // Slot 1 is registered again on every pass, before the early return, so a change to the
        // current model's sample reaches onFieldChange and sets 0x1.
        updateRegistration(1, viewModel != null ? viewModel.sample : null);
        // Mask 0x3 takes in both bits, so with neither bit set no view is touched.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        com.zalrimex.app.entity.ShopCartFreeSampleEntity sample = viewModel != null ? viewModel.sample.get() : null;
        TextViewBindingAdapter.setText(this.nameText, sample != null ? sample.getShortName() : null);
        // Selection and price visibility both follow isMeetCondition. With no sample both are
        // false, which leaves the image unselected and the price hidden.
        ViewBindingAdapters.setSelected(this.imageView, sample != null && sample.isMeetCondition());
        ViewBindingAdapters.setVisibility(this.priceText, sample != null && sample.isMeetCondition());
        // For example, flags 0x2 alone with a view model skip this step. setItem's 0x1 attaches a
        // new createClickListener result, and a null view model removes the listener.
        if ((dirtyFlags & 0x1L) != 0 || viewModel == null) {
            this.mboundView0.setOnClickListener(viewModel != null ? viewModel.createClickListener() : null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits, since 0x2 alone already passes the 0x3
            // mask.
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
