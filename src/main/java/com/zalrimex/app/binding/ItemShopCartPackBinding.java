/*
 * Binds one pack row: a root LinearLayout that opens the product when tapped, and a title TextView
 * that shows the child's name together with the quantity text. setViewModel registers the model in
 * the single observed slot and sets bit 0x1, and onFieldChange sets the same bit on any change.
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * then rewrites the title in one pass.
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

import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a ShopCartPackViewModel to item_shop_cart_pack: one product of a cart pack with its quantity;
 * a tap opens the product.
 */
public class ItemShopCartPackBinding extends OptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills an array of 3 views found by their tags, indexes 0 to 2, which the private
     * constructor then casts in that order.
     */
    public ItemShopCartPackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShopCartPackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local field slots, and slot 0 holds the view model.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags are cleared once mapBindings has read them, so they are free for other use.
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The listener reads viewModel only when tapped. It keeps working after a model swap and
        // ignores taps while no model is set.
        this.mboundView0.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.openDetail();
            }
        });
        // This replaces the initial all-ones flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.ShopCartPackViewModel) variable);
            return true;
        }
        // Other ids return false, so callers can tell this layout has no such variable.
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.ShopCartPackViewModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ShopCartPackViewModel viewModel = this.viewModel;
        // When neither bit is set, the title keeps its current text.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        String name = viewModel != null && viewModel.cartChild != null ? viewModel.cartChild.getName() : null;
        String quantity = viewModel != null ? viewModel.qtyText : null;
        // The title is the name alone, the quantity alone, or both joined by two spaces. For
        // example, "Tea" and "x2" give "Tea  x2", and two nulls leave the text null.
        TextViewBindingAdapter.setText(this.titleText, name == null ? quantity : quantity == null ? name : name + "  " + quantity);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }
}
