/*
 * Binds a ReceiveCouponDetailViewModel, and the StoreCouponEntity inside its observable coupon
 * field, to a coupon row: status title, expiry, type, short title, value and a clickable status
 * text. Slot 0 watches the coupon field (bit 0x1), slot 1 watches the view model (bit 0x2), and
 * bit 0x4 is a full rebind. executeBindings reads coupon data when any of these bits is set, but
 * re-reads the view model's colors, texts and background only for bit 0x2 or 0x4. Clicking the
 * status text calls notifyStatusReceived on the current view model.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.entity.StoreCouponEntity;
import com.zalrimex.app.item.ReceiveCouponDetailViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import text.span.builder.CouponText;

public class ItemReceiveCouponDetailBindingImpl extends AbstractCouponItemBinding implements PositionClickListener.ClickCallback2 {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback4;

    public ItemReceiveCouponDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds eight views by their binding tags; indices 4 to 7 go to the superclass
        // fields and indices 0 to 3 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemReceiveCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the view model's coupon field and 1 for the view
        // model itself.
        super(bindingComponent, root, 2
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.expiredView.setTag(null);
        this.typeView.setTag(null);
        this.valueView.setTag(null);
        this.shortTitleView.setTag(null);
        setRootTag(root);
        // Created once, and attached to mboundView3 only on a full rebind (bit 0x4).
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both the coupon mask 0x7 and the view-model mask 0x6 include bit 0x4, so this single
            // bit refreshes every view group.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ReceiveCouponDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReceiveCouponDetailViewModel ViewModel) {
        // Slot 1 follows the new view model; slot 0 is pointed at its coupon field during the next
        // executeBindings, not here.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCoupon((ObservableField<StoreCouponEntity>) object, fieldId);
            case 1:
                return onChangeViewModel((ReceiveCouponDetailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification from the coupon field sets bit 0x1; other field ids leave
     * the row untouched.
     */
    private boolean onChangeCoupon(ObservableField<StoreCouponEntity> Coupon, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * View-model notifications other than BindingIds.ALL are ignored, so property-level changes do
     * not refresh the row.
     */
    private boolean onChangeViewModel(ReceiveCouponDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveCouponDetailViewModel ViewModel = mViewModel;
        // Mask 0x7 means a coupon change, a view-model change or a full rebind each requires the
        // coupon data to be read again.
        long couponDirty = dirtyFlags & 0x7L;
        StoreCouponEntity CouponFieldGet = null;
        String CouponFieldGetShortTitle = null;
        String CouponFieldGetCouponTypeName = null;
        String CouponFieldGetExpiredAt = null;
        boolean CouponFieldIsReceivedCouponTitleStatus = false;
        String mboundView1StatusTitle = null;
        int ViewModelPrimaryColor = 0;
        int ViewModelTypeBackgroundColor = 0;
        CouponText ViewModelValueText = null;
        String ViewModelStatusText = null;
        Drawable ViewModelBackgroundDrawable = null;

        if (couponDirty != 0) {
            ObservableField<StoreCouponEntity> CouponField = null;
            if (ViewModel != null) {
                CouponField = ViewModel.coupon;
            }
            // Registering on every pass moves slot 0 to whichever coupon field the current view
            // model holds, so after a swap the old field's changes no longer reach this row.
            updateRegistration(0, CouponField);

            if (CouponField != null) {
                CouponFieldGet = CouponField.get();
            }

            // If the view model, the field or the coupon is missing, every coupon text stays null
            // and the received status stays false.
            if (CouponFieldGet != null) {
                CouponFieldGetCouponTypeName = CouponFieldGet.getCouponTypeName();
                CouponFieldIsReceivedCouponTitleStatus = CouponFieldGet.isReceivedCouponTitleStatus();
                CouponFieldGetShortTitle = CouponFieldGet.getShortTitle();
                CouponFieldGetExpiredAt = CouponFieldGet.getExpiredAt();
            }
            if (couponDirty != 0) {
                // Bit 0x8 records that the received status was false; it gates the read of the
                // unreceived status further down.
                if (CouponFieldIsReceivedCouponTitleStatus) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The status title string depends only on the received status: one resource is used
            // for true and another for false.
            mboundView1StatusTitle = mboundView1.getResources().getString(CouponFieldIsReceivedCouponTitleStatus
                    ? R.string.str_coupon_available : R.string.str_coupon_received);
            // Colors, value text, status text and background come from the view model; they are
            // not read when only the coupon changed (bit 0x1 alone), so the views keep their last
            // values.
            if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                ViewModelPrimaryColor = ViewModel.getPrimaryColor();
                ViewModelTypeBackgroundColor = ViewModel.getBackgroundColor();
                ViewModelValueText = ViewModel.buildValueText();
                ViewModelStatusText = ViewModel.getStatusText();
                ViewModelBackgroundDrawable = ViewModel.getBackgroundDrawable();
            }
        }
        // the unreceived status is only read when the received status is false
        boolean CouponFieldUnreceivedCouponTitleStatus = (dirtyFlags & 0x8L) != 0 && CouponFieldGet != null
                ? CouponFieldGet.isUnreceivedCouponTitleStatus() : false;
        long statusDirty = dirtyFlags & 0x7L;
        // The status title is visible when the coupon is received, and otherwise only when it is
        // unreceived. For example, received false with unreceived false hides it, and a null
        // coupon hides it too.
        boolean StatusTitleVisible = statusDirty != 0
                ? (CouponFieldIsReceivedCouponTitleStatus ? true : CouponFieldUnreceivedCouponTitleStatus) : false;
        if (statusDirty != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView1, StatusTitleVisible);
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1StatusTitle);
            TextViewBindingAdapter.setText(this.expiredView, CouponFieldGetExpiredAt);
            TextViewBindingAdapter.setText(this.typeView, CouponFieldGetCouponTypeName);
            TextViewBindingAdapter.setText(this.shortTitleView, CouponFieldGetShortTitle);
        }
        // The primary color tints every text view in this block, and the type view's background is
        // the background color wrapped as a drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, ViewModelBackgroundDrawable);
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelStatusText);
            this.mboundView3.setTextColor(ViewModelPrimaryColor);
            this.expiredView.setTextColor(ViewModelPrimaryColor);
            ViewBindingAdapter.setBackground(this.typeView, Converters.convertColorToDrawable(ViewModelTypeBackgroundColor));
            this.typeView.setTextColor(ViewModelPrimaryColor);
            TextViewBindingAdapter.setText(this.valueView, ViewModelValueText);
            this.valueView.setTextColor(ViewModelPrimaryColor);
            this.shortTitleView.setTextColor(ViewModelPrimaryColor);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ReceiveCouponDetailViewModel ViewModel = mViewModel;

        // A click before any view model is bound does nothing.
        if (ViewModel != null) {
            ViewModel.notifyStatusReceived();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
