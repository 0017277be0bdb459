/*
 * Binds a ShareCouponClaimSuccessVModel to a coupon-claimed dialog. The view model supplies the
 * close and shop click listeners and a built CouponText, and its observable coupon field supplies
 * the short title. Slot 1 watches the view model and slot 0 watches the coupon field, and
 * invalidateAll marks a full rebind. executeBindings takes and clears the bits under the lock,
 * re-registers the coupon field on each pass, and updates only the views whose inputs changed.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.viewmodel.dialog.ShareCouponClaimSuccessVModel;
import text.span.builder.CouponText;

import io.pritatec.viewmodel.BindingIds;

public class DialogShareCouponClaimSuccessBindingImpl extends DialogShareCouponClaimSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cl_content has an id but no expression, so it is placed at bindings index 5 and passed
        // to the parent constructor.
        sViewsWithIds.put(R.id.cl_content, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView iconView;
    // dirty flag
    private long dirtyFlags = -1;

    public DialogShareCouponClaimSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogShareCouponClaimSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the coupon field and 1 for the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.couponText.setTag(null);
        this.shortTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x6 and 0x7 masks in executeBindings, so one full
                // pass rebinds every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BindingIds.VIEW_MODEL: {
                setViewModel((ShareCouponClaimSuccessVModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShareCouponClaimSuccessVModel viewModel) {
        // Slot 1 holds the view model. Slot 0 is kept for the coupon field, which executeBindings
        // registers itself.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches what executeBindings registers in slot 0, which is the view
                // model's coupon ObservableField.
                return onChangeCoupon((ObservableField<ShareCouponDetailEntity.Coupon>) object, fieldId);
            case 1 :
                return onChangeViewModel((ShareCouponClaimSuccessVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(ObservableField<ShareCouponDetailEntity.Coupon> Coupon, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShareCouponClaimSuccessVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<ShareCouponDetailEntity.Coupon> couponViewModel = null;
        ShareCouponClaimSuccessVModel viewModel = mViewModel;
        ShareCouponDetailEntity.Coupon CouponGet = null;
        String couponShortTitle = null;
        View.OnClickListener viewModelActionClickListener = null;
        View.OnClickListener viewModelCloseClickListener = null;
        CouponText viewModelCouponText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Listeners and the coupon text are rebuilt only for a view model change or a full
                // rebind. A coupon-only change (0x1) gives 0x1 & 0x6 == 0 and skips these builder
                // calls.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    viewModelCloseClickListener = viewModel.createCloseClickListener();
                    viewModelActionClickListener = viewModel.createShopClickListener();
                    viewModelCouponText = viewModel.buildCouponText();
                }

                if (viewModel != null) {
                    // read viewModel.coupon
                    couponViewModel = viewModel.coupon;
                }
                // Runs on every pass that has any bit set. If the view model is replaced or its
                // coupon field is reassigned, slot 0 follows the field the current view model
                // holds, and a null view model passes null here.
                updateRegistration(0, couponViewModel);

                if (couponViewModel != null) {
                    // read viewModel.coupon.get()
                    CouponGet = couponViewModel.get();
                }

                // A null field and an empty field both leave couponShortTitle null.
                if (CouponGet != null) {
                    // read viewModel.coupon.get().getShortTitle()
                    couponShortTitle = CouponGet.getShortTitle();
                }
        }
        // titleView receives the shop listener and iconView receives the close listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setOnClickListener(viewModelActionClickListener);
            this.iconView.setOnClickListener(viewModelCloseClickListener);
            TextViewBindingAdapter.setText(this.couponText, viewModelCouponText);
        }
        // Example: coupon.set(newCoupon) marks 0x1, so only this block runs. The short title is
        // re-read while the listeners and coupon text stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.shortTitleText, couponShortTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.coupon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
