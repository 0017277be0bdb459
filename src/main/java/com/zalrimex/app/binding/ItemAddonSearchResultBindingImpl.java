/*
 * Keeps a product row in step with an AddonSearchItem through two dirty bits: 0x1 for model
 * changes and 0x2 for full rebinds. setViewModel registers the item as local field 0 and sets 0x1.
 * executeBindings then snapshots and clears the flags, re-registers the item's seven observables
 * as fields 1 to 7, and rewrites every view from the item when either bit was pending. A later
 * set() on any of those observables reaches onFieldChange, which sets 0x1 again, so one change
 * rewrites the whole row rather than one view.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.flexbox.FlexboxLayout;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds an AddonSearchItem to item_addon_search_result: image, name, brand, weight, prices and sales of
 * one product; a tap on the row opens the product, a tap on its cart button adds it (onAddClick). Tags and spacing are
 * set by the item in onViewBound.
 */
public class ItemAddonSearchResultBindingImpl extends ItemAddonSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the cart button is listed here. It carries no binding expression, so mapBindings finds
     * it by id and puts it at index 13 through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.azoya.cecsfn.R.id.iv_add_cart, 13);
    }
    /** The add-to-cart button at the end of the price line. */
    private final ImageView addCartView;


    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    /**
     * 14 is the size of the bindings array: tagged views sit at 0 to 12 and the cart button at 13.
     */
    public ItemAddonSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemAddonSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the local field count, ids 0 to 7, matching the registrations made in setViewModel
        // and executeBindings.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (FlexboxLayout) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        this.rootLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.imageView.setTag(null);
        this.nameView.setTag(null);
        this.brandView.setTag(null);
        this.weightView.setTag(null);
        this.tagLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.priceView.setTag(null);
        this.vipPriceView.setTag(null);
        this.referencePriceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.saleNumView.setTag(null);
        // The cart button was mapped by id, not by a binding tag, so there is no tag to clear on
        // it.
        this.addCartView = (ImageView) bindings[13];
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 0x2, so the first pass is a full rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.AddonSearchItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.AddonSearchItem viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..7 its observables; any change of them rebinds the row.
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
        com.zalrimex.app.item.AddonSearchItem viewModel = this.viewModel;
        // These run before the early return below, on every pass. A new item's observables thus
        // replace the old ones, and a null item unregisters ids 1 to 7.
        updateRegistration(1, viewModel != null ? viewModel.convertedPrice : null);
        updateRegistration(2, viewModel != null ? viewModel.priceLabel : null);
        updateRegistration(3, viewModel != null ? viewModel.vipPrice : null);
        updateRegistration(4, viewModel != null ? viewModel.referencePrice : null);
        updateRegistration(5, viewModel != null ? viewModel.weightText : null);
        updateRegistration(6, viewModel != null ? viewModel.saleNumText : null);
        updateRegistration(7, viewModel != null ? viewModel.brandText : null);
        // 0x3 covers both bits; with neither pending, nothing is written after the registrations
        // above.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // A null item or product leaves the image URL and every text null.
        com.zalrimex.app.entity.ProductEntity product = viewModel != null ? viewModel.product : null;
        ImageBindingAdapter.setImageUrl(this.imageView, product != null ? product.getImageUrl() : null, null, null);
        TextViewBindingAdapter.setText(this.nameView, product != null ? product.getName() : null);
        TextViewBindingAdapter.setText(this.brandView, viewModel != null ? viewModel.brandText.get() : null);
        TextViewBindingAdapter.setText(this.weightView, viewModel != null ? viewModel.weightText.get() : null);
        TextViewBindingAdapter.setText(this.priceView, viewModel != null ? viewModel.convertedPrice.get() : null);
        TextViewBindingAdapter.setText(this.vipPriceView, viewModel != null ? viewModel.vipPrice.get() : null);
        // The VIP price is shown only when vipPrice holds a value; a null value hides it while the
        // other texts still bind.
        ViewBindingAdapters.setVisibility(this.vipPriceView, viewModel != null && viewModel.vipPrice.get() != null);
        TextViewBindingAdapter.setText(this.referencePriceView, viewModel != null ? viewModel.referencePrice.get() : null);
        TextViewBindingAdapter.setText(this.originalPriceView, viewModel != null ? viewModel.priceLabel.get() : null);
        TextViewBindingAdapter.setText(this.saleNumView, viewModel != null ? viewModel.saleNumText.get() : null);
        // Listeners are replaced only when 0x1 was pending or there is no item. After
        // invalidateAll alone (flags 0x2) with an item bound, the earlier listeners stay in place;
        // with a null item, both are cleared.
        if ((dirtyFlags & 0x1L) != 0 || viewModel == null) {
            this.rootLayout.setOnClickListener(viewModel != null ? viewModel.createDetailClickListener() : null);
            // The lambda captures the local viewModel, so the button keeps calling the item bound
            // at this pass until the listeners are set again.
            this.addCartView.setOnClickListener(viewModel != null ? v -> viewModel.onAddClick() : null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending 0x1 is dropped. 0x2 alone still passes the
            // 0x3 test for the texts, though not the listener branch.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one added by onFieldChange while a pass is
        // running.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
