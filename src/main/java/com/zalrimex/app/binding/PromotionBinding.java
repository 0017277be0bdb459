/*
 * Binds a promotion row. A ProductPromotionItem view model supplies a label, tip, icon and enabled
 * flag, which executeBindings writes into the superclass's primaryText and secondaryText and into
 * a divider. The view model is observed as local field 0, but only whole-object notifications mark
 * it dirty. Dirty state is two bits: 0x1 for view model data and 0x2 for a full invalidation. A
 * click on the root layout calls openPromotion on the current view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.entity.MultiplyPromotionEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.ProductPromotionItem;
import io.pritatec.viewmodel.BindingIds;

public class PromotionBinding extends ItemTwoTextBinding implements PositionClickListener.ClickCallback2 {

@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View divider;
    @NonNull
    private final ConstraintLayout promotionLayout;
    // listeners
    private final View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1;

    public PromotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the divider, and 2 and 3 the text views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single id 0 used in
        // setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        // primaryText and secondaryText are superclass fields filled from bindings[2] and
        // bindings[3] by the super call, so they can be untagged here.
        this.primaryText.setTag(null);
        this.promotionLayout = (ConstraintLayout) bindings[0];
        this.promotionLayout.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductPromotionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductPromotionItem ViewModel) {
        // Registering the view model as field 0 lets its notifications reach
        // onChangeViewModelPromotion. A null view model unregisters it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2. The data mask 0x3 includes that bit, and the
                // bit also attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPromotion((ProductPromotionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPromotion(ProductPromotionItem ViewModelPromotion, int fieldId) {
        // Only BindingIds.ALL counts. A notification for a single property returns false, and the
        // views stay as they are.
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
        ProductPromotionItem ViewModel = viewModel;
        boolean ViewModelPromotionEnabled = false;
        boolean ViewModelPromotionFGetLabelIsNotBlankTuple = false;
        String ViewModelPromotionF_tip = null;
        Drawable ViewModelPromotionF = null;
        String ViewModelPromotionF_label = null;
        MultiplyPromotionEntity ViewModelPromotion = null;


        // Either bit triggers the reads. promotion, enabled and icon are plain reads, so they
        // refresh only through setViewModel, an ALL notification or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.promotion
                ViewModelPromotion = ViewModel.promotion;
                // read ViewModel.enabled
                ViewModelPromotionEnabled = ViewModel.enabled;
                // read ViewModel.getIcon()
                ViewModelPromotionF = ViewModel.getIcon();
            }
            if (ViewModelPromotion != null) {
                // read ViewModel.promotion.getTip()
                ViewModelPromotionF_tip = ViewModelPromotion.getTip();
                // read ViewModel.promotion.getLabel()
                ViewModelPromotionF_label = ViewModelPromotion.getLabel();
            }
            // This is computed even when there is no promotion, in which case the label passed to
            // the check is null.
            ViewModelPromotionFGetLabelIsNotBlankTuple = io.pritatec.utils.util.StringUtils.isNotBlank(ViewModelPromotionF_label);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.promotionLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.primaryText, ViewModelPromotionF);
            TextViewBindingAdapter.setText(this.primaryText, ViewModelPromotionF_label);
            TextViewBindingAdapter.setText(this.secondaryText, ViewModelPromotionF_tip);
            // The divider's visibility follows enabled, and primaryText's visibility follows the
            // label check above, so the two can differ.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.divider, ViewModelPromotionEnabled);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.primaryText, ViewModelPromotionFGetLabelIsNotBlankTuple);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        ProductPromotionItem ViewModel = viewModel;


        boolean ViewModelOpenPromotion = false;
        // ViewModel != null
        ViewModelOpenPromotion = ViewModel != null;



        // sourceId is not checked because mCallback3 with id 1 is the only listener. A click with
        // no view model does nothing.
        if(ViewModelOpenPromotion) {
            // ViewModel.openPromotion()
            ViewModel.openPromotion();
        }
    }
}
