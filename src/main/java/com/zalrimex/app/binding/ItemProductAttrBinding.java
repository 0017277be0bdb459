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
 * Binds a ProductAttrViewModel to item_product_attr: the value image (imageView3, drawn by the view
 * model), the check mark (iv2) and the value text in its colour; a tap picks the value.
 */
public class ItemProductAttrBinding extends ItemProductAttrBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemProductAttrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductAttrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView3.setTag(null);
        this.iv2.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        this.mboundView0.setOnClickListener(v -> {
            if (mViewModel != null && mViewModel.enabled.get()) {
                mViewModel.callOnClick();
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.ProductAttrViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.ProductAttrViewModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..5 its observables; any change of them rebinds the row.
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
        com.zalrimex.app.item.ProductAttrViewModel viewModel = this.mViewModel;
        updateRegistration(1, viewModel != null ? viewModel.selected : null);
        updateRegistration(2, viewModel != null ? viewModel.enabled : null);
        updateRegistration(3, viewModel != null ? viewModel.textColor : null);
        updateRegistration(4, viewModel != null ? viewModel.valueText : null);
        updateRegistration(5, viewModel != null ? viewModel.showCheck : null);
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        TextViewBindingAdapter.setText(this.textView7, viewModel.valueText.get());
        ColorBindingAdapters.setTextColor(this.textView7, viewModel.textColor.get());
        ViewBindingAdapters.setVisibility(this.iv2, viewModel.showCheck.get() && viewModel.selected.get());
        ViewBindingAdapters.setSelected(this.mboundView0, viewModel.selected.get());
        // the chip: grey border, the promotion colour's border on a light fill while selected, grey while disabled
        ViewBindingAdapters.setBgDrawable(this.mboundView0, viewModel.createVipBackground());
        this.mboundView0.setEnabled(viewModel.enabled.get());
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
            return mDirtyFlags != 0;
        }
    }
}
