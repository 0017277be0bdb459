/*
 * Drives a coupon-sharing dialog from a CouponShareDialogVModel. isImageShare switches which share
 * buttons and card are shown, cornerRadius sets margins on an inner layout, the model's activity
 * supplies the share title and image URL, and the theme table supplies a site logo URL. Six click
 * sources map through ids to enableImageShare, requestStoragePermission, shareToWechat,
 * shareToWechatFriend and close, and two of them reach close. Observers and setters only set bits
 * in mDirtyFlags and request a rebind, and executeBindings takes those bits and rewrites only the
 * matching views.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.viewmodel.BindingIds;

public class ShareCouponDialogBinding  extends CouponShareDialogBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cv_share, the share divider, iv_qr and tv_desc take slots 12 to 15 and have no bindings
        // of their own.
        sViewsWithIds.put(R.id.cv_share, 12);
        sViewsWithIds.put(R.id.view_divider_share, 13);
        sViewsWithIds.put(R.id.iv_qr, 14);
        sViewsWithIds.put(R.id.tv_desc, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;

    public ShareCouponDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 to 11 hold bound views, and 12 to 15 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShareCouponDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 is the model, 1 isImageShare and 2 cornerRadius, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        this.cardView.setTag(null);
        this.shareImage.setTag(null);
        this.siteLogoImage.setTag(null);
        this.wechatButton.setTag(null);
        this.saveImageButton.setTag(null);
        this.copyLinkButton.setTag(null);
        this.shareButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.shareTitleText.setTag(null);
        this.shareBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mCallback4 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 6);
        mCallback5 = new com.zalrimex.app.listener.PositionClickListener(this, 4);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback6 = new com.zalrimex.app.listener.PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set; every mask in executeBindings includes it, so a full invalidate
                // rebinds everything, including the logo and the listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel ViewModel) {
        // The model is observed in slot 0, and its whole-object change events come back through
        // onViewModelChanged as bit 0x1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot; only BindingIds.ALL events mark a bit, and
        // other property ids return false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under one lock, so a change during the pass sets bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        int countDp = 0;
        androidx.databinding.ObservableInt viewModelCountDp = null;
        boolean flagShareImage = false;
        androidx.databinding.ObservableBoolean viewModelFlagShareImage = null;
        com.zalrimex.app.entity.ShareCouponDetailEntity.Activity shareEntity = null;
        com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel viewModel = this.viewModel;
        com.zalrimex.app.database.table.ThemeTable themeTable = null;
        boolean flagNotImage = false;
        android.graphics.drawable.Drawable whiteBackDrawable = null;
        android.graphics.drawable.Drawable shareTitleBackground = null;
        java.lang.String shareCouponTitle = null;
        java.lang.String logoUrl = null;
        java.lang.String shareCouponImage = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers the model, cornerRadius and a full invalidate. Example:
                // cornerRadius.set(16) sets 0x4, so only this read and the setMargins call at the
                // end run, with 16 passed twice and 0 in the other two places.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.countDp
                            viewModelCountDp = viewModel.cornerRadius;
                        }
                    // A null cornerRadius, or no model, leaves countDp at 0.
                    updateRegistration(2, viewModelCountDp);
                        if (viewModelCountDp != null) {
                            countDp = viewModelCountDp.get();
                        }
                }
                // 0xb covers the model, isImageShare and a full invalidate. With no model or a
                // null isImageShare, flagShareImage stays false, so the three share-image views
                // get false and wechatButton gets true.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flagShareImage
                            viewModelFlagShareImage = viewModel.isImageShare;
                        }
                    updateRegistration(1, viewModelFlagShareImage);
                        if (viewModelFlagShareImage != null) {
                            flagShareImage = viewModelFlagShareImage.get();
                        }
                    // read !viewModel.flagShareImage

                        flagNotImage = !flagShareImage;
                }
                // The title, image URL and both drawables are read only when the model is set or
                // on a full invalidate; a change inside activity does not trigger this block by
                // itself.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.shareCoupon
                            shareEntity = viewModel.activity;
                            // read viewModel.getShareTitleBackgroundResource()
                            shareTitleBackground = viewModel.getLightGrayRoundBackground();
                            // read viewModel.getClipDrawable()
                            whiteBackDrawable = viewModel.getGrayRoundBackground();
                        }


                    if((dirtyFlags & 0x9L) != 0) {
                        // With no activity, the title and image URL stay null.
                        if(shareEntity != null) {
                            // read viewModel.shareCoupon.shareTitle
                        shareCouponTitle = shareEntity.getShareTitle();
                            // read viewModel.shareCoupon.shareImageUrl
                        shareCouponImage = shareEntity.getShareImageUrl();
                        }
                    }
                }
                if ((dirtyFlags & 0x8L) != 0) {
                        // The logo URL is read only on a full invalidate, and it stays null when
                        // there is no theme table.
                        themeTable = ThemeManager.getInstance().getThemeTable();

                        if (themeTable != null) {
                            // read theme.appShareImageSiteIcon
                        logoUrl = themeTable.appShareImageSiteIcon;
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // cardView, saveImageButton and copyLinkButton receive flagShareImage while
            // wechatButton receives its inverse, so the two groups always get opposite values.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.cardView, flagShareImage);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.wechatButton, flagNotImage);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.saveImageButton, flagShareImage);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.copyLinkButton, flagShareImage);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // getDimension returns dp_10 in pixels as a float; the same gray drawable is passed in
            // both drawable positions.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageRoundUrl(this.shareImage, shareCouponImage, this.shareImage.getResources().getDimension(R.dimen.dp_10), whiteBackDrawable, whiteBackDrawable, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTitleText, shareCouponTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shareBackground, shareTitleBackground);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // A null logoUrl is still passed on, together with the ic_share_logo drawable loaded
            // for this view's context.
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageUrl(this.siteLogoImage, logoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.siteLogoImage.getContext(), R.drawable.ic_share_logo), null);
            // The listeners are fixed objects, so they are attached only on a full invalidate.
            this.wechatButton.setOnClickListener(mCallback5);
            this.saveImageButton.setOnClickListener(mCallback4);
            this.copyLinkButton.setOnClickListener(mCallback6);
            this.shareButton.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setMargins(this.mboundView1, countDp, 0, countDp, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrimex.app.viewmodel.dialog.CouponShareDialogVModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;

        // Both id 1 (the root) and id 6 (mboundView6) call close, and id 5 from copyLinkButton
        // calls shareToWechatFriend. Every case is skipped when no model is set.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.enableImageShare();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel.requestStoragePermission();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {

                    viewModel.close();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {

                    viewModel.shareToWechat();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {

                    viewModel.shareToWechatFriend();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.flagShareImage
        flag 2 (0x4L): viewModel.countDp
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
