/*
 * Keeps a points-amount row in step with a PointsAmountItemViewModel and its divider flag.
 * setViewModel registers the model in a listener slot and marks it dirty. executeBindings then
 * registers the flag, reads the model's plain fields and applies them to the views that the taken
 * bits select. The promotion colour comes from ThemeManager rather than the model and is applied
 * only on a full rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a points row: text and price go into the two inherited text views, side padding goes on
 * the root, a flag sets the visibility of view 3, and the promotion colour goes on the subtitle.
 * Dirty bits: 0x1 divider flag changed, 0x2 view model replaced or notified, 0x4 full rebind.
 */
public class SynthesizeItemBinding extends ItemPointsAmountDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;

    private final ConstraintLayout mboundView0;

    private final View mboundView3;

    public SynthesizeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root, the two text views and the plain view at index 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private SynthesizeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 is the divider flag and 1 is the view model. Views at indices 1
        // and 2 become titleText and subtitleText.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The initial 0x4 pass runs every branch of executeBindings, so the promotion colour is
        // set once here and afterwards only by later invalidateAll calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.PointsAmountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.zalrimex.app.item.PointsAmountItemViewModel ViewModel) {
        // Slot 1 listens to the whole model; text, padding and price are plain fields, so changes
        // to them show only after a whole-object notification or a new setViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the flag that executeBindings registers in slot 0 arrives here, which is
                // what makes the cast hold.
                return onDividerVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChange((com.zalrimex.app.item.PointsAmountItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDividerVisibleChange(androidx.databinding.ObservableBoolean ViewModelDividerVisible, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.zalrimex.app.item.PointsAmountItemViewModel ViewModel, int fieldId) {
        // Property-level notifications return false and leave the row as it is; only
        // BindingIds.ALL marks bit 0x2.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        java.lang.String viewModelText = null;
        text.span.builder.CouponText viewModelPrice = null;
        int themeManagerPromotionColor = 0;
        boolean viewModelDividerVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelDividerVisible = null;
        com.zalrimex.app.item.PointsAmountItemViewModel viewModel = mViewModel;
        int viewModelPadding = 0;

        // Text, padding and price are read on any bit but applied only under 0x6. A bare divider
        // change (0x1) therefore leaves them untouched.
        if ((dirtyFlags & 0x7L) != 0) {





                // Without a model the text and price stay null and the padding stays 0, so the old
                // values are overwritten rather than kept.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                    // read viewModel.padding
                    viewModelPadding = viewModel.padding;
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }


                if (viewModel != null) {
                    // read viewModel.dividerVisible
                    viewModelDividerVisible = viewModel.dividerVisible;
                }
                // Moves the slot 0 listener onto the current divider flag; a missing model
                // registers null.
                updateRegistration(0, viewModelDividerVisible);


                // A missing model or flag counts as false for the divider.
                if (viewModelDividerVisible != null) {
                    // read viewModel.dividerVisible.get()
                    viewModelDividerVisibleGet = viewModelDividerVisible.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                themeManagerPromotionColor = com.zalrimex.app.api3.ThemeManager.getInstance().getPromotionColor();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a padding of 24 gives setPadding(root, 24, 0, 24, 0), so left and right
            // take the model value and top and bottom stay at 0.
            io.pritatec.library.binding.ViewBindingAdapters.setPadding(this.mboundView0, viewModelPadding, 0, viewModelPadding, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is reapplied on any bit, and for a bare divider change (0x1) it is the
            // only view updated.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.mboundView3, viewModelDividerVisibleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.subtitleText, themeManagerPromotionColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
