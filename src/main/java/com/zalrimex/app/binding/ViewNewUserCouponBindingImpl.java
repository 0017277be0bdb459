/*
 * Binds a NewUserCouponViewModel to a coupon row of nine views: an icon tinted with the coupon
 * color, a color strip, five text views and a button that forwards clicks to the view model. Bit
 * 0x1 (a new view model or any whole change to it), 0x2 (its property 12) and 0x4 (invalidateAll)
 * are set by the setter and the slot 0 callback. executeBindings reads and clears them. It
 * refreshes text and colors on 0x1 or 0x4, the button background on any bit, and the click
 * listener only on 0x4. Bits 0x8 and 0x10 are added inside executeBindings to record whether the
 * coupon type is 2.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ViewNewUserCouponBindingImpl extends ListItemBindingBase implements PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs lookup by id; all 9 views are collected by mapBindings in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4, so the first
     * executeBindings sets the click listener.
     */
    private long mDirtyFlags = -1L;

    public ViewNewUserCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewNewUserCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by the view model; the indexes follow layout
        // order, so the button is index 8 and the currency symbol index 2.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (View) bindings[7], (TextView) bindings[3],
            (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8],
            (TextView) bindings[6]);
        this.imageView.setTag(null);
        this.colorView.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.couponValueText.setTag(null);
        this.couponNameText.setTag(null);
        this.couponObjectText.setTag(null);
        this.currencySymbolText.setTag(null);
        this.couponButton.setTag(null);
        this.validPeriodText.setTag(null);
        setRootTag(root);
        // Created once and attached to the button only when bit 0x4 is set, which the
        // invalidateAll below ensures for the first pass.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.NewUserCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.viewmodel.view.NewUserCouponViewModel viewModel) {
        // Registering in slot 0 routes the view model's notifications to
        // onChangeListItemViewModel.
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
        switch (localFieldId) {
            case 0:
                return onChangeListItemViewModel((com.zalrimex.app.viewmodel.view.NewUserCouponViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListItemViewModel(com.zalrimex.app.viewmodel.view.NewUserCouponViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1 and rewrites all text and colors; property 12 sets 0x2,
        // which only refreshes the button background.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.zalrimex.app.viewmodel.view.NewUserCouponViewModel viewModel = this.viewModel;
        java.lang.String textCurrencySymbol = null;
        java.lang.String textCouponObject = null;
        int textCouponType = 0;
        int viewModelCouponColor = 0;
        Drawable viewModelCouponButtonBg = null;
        boolean couponTypeIsTwo = false;
        int viewModelGetCouponTextColor = 0;
        java.lang.String textCouponValue = null;
        java.lang.String textCouponName = null;
        java.lang.String textValidPeriod = null;

        if ((dirtyFlags & 0x7L) != 0) {









            // Mask 0x5 (view model or full rebind) rereads every text and color getter; with no
            // view model the values stay null and 0 and the type stays 0, so 0x8 is set.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    textCurrencySymbol = viewModel.getCurrencySymbol();
                    textCouponObject = viewModel.getCouponObject();
                    textCouponType = viewModel.getCouponType();
                    viewModelCouponColor = viewModel.getCouponColor();
                    textCouponValue = viewModel.getCouponValue();
                    textCouponName = viewModel.getCouponName();
                    viewModelGetCouponTextColor = viewModel.getCouponTextColor();
                    textValidPeriod = viewModel.getValidPeriod();
                }
                // Example: type 2 sets 0x10 and the currency symbol shows; type 4 sets 0x8 and
                // passes the check below; type 1 sets 0x8 and fails it.
                couponTypeIsTwo = textCouponType == 2;

                if((dirtyFlags & 0x5L) != 0) {
                    if(couponTypeIsTwo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            // The button background is read on every pass that reaches here, including a bare 0x2
            // change from property 12.
            if (viewModel != null) {
                viewModelCouponButtonBg = viewModel.getCouponBackground();
            }
        }
        // the currency symbol is shown for coupon types 2 and 4
        boolean currencySymbolVisible = ((dirtyFlags & 0x5L) != 0)
            ? (couponTypeIsTwo ? true : ((dirtyFlags & 0x8L) != 0 && textCouponType == 4)) : false;
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists from API 21, so on older builds the icon keeps its untinted
            // look.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageView.setImageTintList(Converters.convertColorToColorStateList(viewModelCouponColor));
            }
            // The text color getter also colors the strip's background and every text, including
            // the button text.
            ViewBindingAdapters.setBgColor(this.colorView, viewModelGetCouponTextColor);
            TextViewBindingAdapter.setText(this.couponValueText, textCouponValue);
            ColorBindingAdapters.setTextColor(this.couponValueText, viewModelGetCouponTextColor);
            TextViewBindingAdapter.setText(this.couponNameText, textCouponName);
            ColorBindingAdapters.setTextColor(this.couponNameText, viewModelGetCouponTextColor);
            TextViewBindingAdapter.setText(this.couponObjectText, textCouponObject);
            ColorBindingAdapters.setTextColor(this.couponObjectText, viewModelGetCouponTextColor);
            TextViewBindingAdapter.setText(this.currencySymbolText, textCurrencySymbol);
            ColorBindingAdapters.setTextColor(this.currencySymbolText, viewModelGetCouponTextColor);
            // Visibility is applied only inside the 0x5 block, so the false computed on a bare 0x2
            // pass never hides the symbol.
            ViewBindingAdapters.setVisibilityBoolean(this.currencySymbolText, currencySymbolVisible);
            ColorBindingAdapters.setTextColor(this.couponButton, viewModelGetCouponTextColor);
            TextViewBindingAdapter.setText(this.validPeriodText, textValidPeriod);
            ColorBindingAdapters.setTextColor(this.validPeriodText, viewModelGetCouponTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of 0x1, 0x2 or 0x4, so a property 12 notification updates the
            // background without touching the text.
            ViewBindingAdapter.setBackground(this.couponButton, viewModelCouponButtonBg);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.couponButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.zalrimex.app.viewmodel.view.NewUserCouponViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not read; a click with no view model bound does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onButtonClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 12 (button background)
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.getCouponType() != 2
        flag 4 (0x10L): viewModel.getCouponType() == 2
    flag mapping end*/
}
