/*
 * Binds a layout with an address card, an identity-number input, a notice row and front and back
 * ID image upload panels to a ConfirmOrderAddressViewModel, and keeps the views in step with the
 * model's observable fields. Each observable is registered under a local id from 0 to 24, and a
 * change to it sets the bit of the same number in mDirtyFlags. Bit 18 marks a new view model and
 * bit 25 a full rebind. executeBindings takes and clears those bits, re-reads only what they
 * cover, adds derived bits to its local copy to choose which further values to read, then writes
 * the results to the views. Clicks reach the view model through _internalCallbackOnClick, and text
 * typed into etInput returns through editTextInverseListener.
 */
package com.zalrimex.app.binding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ConfirmOrderAddressEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.viewmodel.view.ConfirmOrderAddressViewModel;
import io.pritatec.library.binding.adapter.image.ImageAdapter;
import io.pritatec.library.binding.adapter.style.StyleAdapter;
import io.pritatec.library.binding.adapter.view.ViewAdapter;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so that each PositionClickListener built in the constructor can call
 * back into _internalCallbackOnClick with its own numeric id. That one method then chooses which
 * view model action to run.
 */
public class IdCardVerifyBinding extends IdCardVerifyBindingBase implements PositionClickListener.ClickCallback2 {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding slots 48 to 53. These views carry an id but no binding
     * tag, so mapBindings finds them by id and stores them at the listed indices. The private
     * constructor then passes them on as ivArrow, ivUploadFront, ivUploadReverse and three text
     * views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 48);
        sViewsWithIds.put(R.id.tv_verify_success, 49);
        sViewsWithIds.put(R.id.tv_id_picture_verify_success, 50);
        sViewsWithIds.put(R.id.tvIdCardImageTitle, 51);
        sViewsWithIds.put(R.id.iv_upload_front, 52);
        sViewsWithIds.put(R.id.iv_upload_reverse, 53);
    }

    /**
     * Two-way half of the input binding: copies the EditText text into viewModel.identityNumber. If the
     * view model or its inputText field is null, the typed text is dropped. set() triggers
     * onInputTextChanged, which marks bit 17 and writes the text back on the next pass.
     */
    private InverseBindingListener editTextInverseListener = new InverseBindingListener() {
        // Called from the text watcher that executeBindings installs on etInput during a full
        // rebind, so it fires once the first pass has run. It reads the current text and pushes it
        // into the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.identityNumber
            //         is viewModel.identityNumber = callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel.identityNumber != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.identityNumber
            ObservableField<String> viewModelInputText = null;
            // viewModel
            ConfirmOrderAddressViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInputText = viewModel.identityNumber;

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {
                    viewModelInputText.set(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Views that carry a binding tag but no id in the base class. They are kept here because
     * executeBindings sets their visibility, text, images, backgrounds or click listeners. The
     * number in each name is the view's slot in the bindings array.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView11;
    private final ConstraintLayout mboundView14;
    private final ImageView mboundView2;
    private final Group mboundView22;
    private final View mboundView23;
    private final ConstraintLayout mboundView26;
    private final ConstraintLayout mboundView28;
    private final TextView mboundView30;
    private final ImageView mboundView31;
    private final View mboundView32;
    private final TextView mboundView33;
    private final ConstraintLayout mboundView34;
    private final TextView mboundView36;
    private final ImageView mboundView37;
    private final View mboundView38;
    private final TextView mboundView39;
    private final LinearLayout mboundView4;
    private final ConstraintLayout mboundView40;
    private final LinearLayout mboundView47;
    private final ConstraintLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Each mCallbackN is a PositionClickListener holding this binding and the id N. A click on the
     * view it is attached to calls _internalCallbackOnClick(N, view). The listeners are attached
     * only in the full-rebind block of executeBindings.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the view tree under root and fills an array of 54 slots, one per tagged or
     * id-mapped view. The private constructor then casts those slots into fields.
     */
    public IdCardVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private IdCardVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 tells the base class how many observable registrations to reserve, which matches
        // local ids 0 to 24 in onFieldChange. The casts that follow must match the view types at
        // those indices in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 25
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[18]
                , (EditText) bindings[16]
                , (ImageView) bindings[48]
                , (ImageView) bindings[44]
                , (ImageView) bindings[6]
                , (ImageView) bindings[25]
                , (ImageView) bindings[52]
                , (ImageView) bindings[29]
                , (ImageView) bindings[53]
                , (ImageView) bindings[35]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[27]
                , (TextView) bindings[13]
                , (TextView) bindings[51]
                , (TextView) bindings[46]
                , (TextView) bindings[45]
                , (TextView) bindings[41]
                , (TextView) bindings[50]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[8]
                , (TextView) bindings[43]
                , (TextView) bindings[17]
                , (TextView) bindings[49]
                , (View) bindings[15]
        );
        // Clears the tags that mapBindings used to find each bound view, leaving the views' tags
        // empty once binding is set up.
        this.layoutUploadDone.setTag(null);
        this.layoutVerified.setTag(null);
        this.etInput.setTag(null);
        this.ivArrow.setTag(null);
        this.ivIcon.setTag(null);
        this.ivFrontBackground.setTag(null);
        this.ivUploadFront.setTag(null);
        this.ivUploadReverse.setTag(null);
        this.ivReverseBackground.setTag(null);
        this.ivToggle.setTag(null);
        this.layoutAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (Group) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (ConstraintLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (ConstraintLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (ConstraintLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (ImageView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (ConstraintLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView47 = (LinearLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.layoutHeader.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDefaultTag.setTag(null);
        this.tvIdCardTip.setTag(null);
        this.tvNotice.setTag(null);
        this.tvCollapsedHint.setTag(null);
        this.tvCollapsedTitle.setTag(null);
        this.tvSubmitIdCard.setTag(null);
        this.tvInvalidTag.setTag(null);
        this.tvName.setTag(null);
        this.tvSelect.setTag(null);
        this.tvSelectLabel.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVerify.setTag(null);
        this.vBackground.setTag(null);
        // Ties this binding to the root view so that the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        // Replaces the initial -1L with the full-rebind bit alone and schedules the first
        // executeBindings. Because of this the first pass takes the all-views path, not every bit.
        invalidateAll();
    }

    /**
     * Reports true while any bit is set, whether from a field change, a new view model or a full
     * rebind. The check is made under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 25 is part of every mask that executeBindings tests, so after this call every view block
     * runs. The block that attaches click listeners, installs the text watcher and applies theme
     * colors runs only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL, and any other id returns false. A value of the wrong
     * type for that id makes the cast throw ClassCastException, and a null value is passed on to
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ConfirmOrderAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration under id 18 moves the property listener from the old view model to the
     * new one, or drops it when null is passed. Bit 18 is in every view-model mask, so all
     * model-dependent views are refreshed. Theme colors and click listeners stay as they are,
     * since those need bit 25.
     */
    public void setViewModel(ConfirmOrderAddressViewModel ViewModel) {
        updateRegistration(18, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Routes a change notification from the observable registered under localFieldId to its
     * handler. A handler returns true only when it marked a bit, which makes the base class
     * schedule a rebind. Ids outside 0 to 24 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onAddressHighlightedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onFrontBitmapChanged((ObservableField<Bitmap>) object, fieldId);
            case 3 :
                return onVerifiedChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onEditableChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onAddressEntityChanged((ObservableField<ConfirmOrderAddressEntity>) object, fieldId);
            case 7 :
                return onIdCardUploadedChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onReverseLabelVisibleChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onButtonStatusChanged((ObservableInt) object, fieldId);
            case 10 :
                return onNoticeTextChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onReverseMaskVisibleChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onSelectTextChanged((ObservableField<String>) object, fieldId);
            case 13 :
                return onSelectLabelChanged((ObservableField<String>) object, fieldId);
            case 14 :
                return onReverseBitmapChanged((ObservableField<Bitmap>) object, fieldId);
            case 15 :
                return onGroupVisibleChanged((ObservableBoolean) object, fieldId);
            case 16 :
                return onFrontLabelVisibleChanged((ObservableBoolean) object, fieldId);
            case 17 :
                return onInputTextChanged((ObservableField<String>) object, fieldId);
            case 18 :
                return onViewModelChanged((ConfirmOrderAddressViewModel) object, fieldId);
            case 19 :
                return onFrontMaskVisibleChanged((ObservableBoolean) object, fieldId);
            case 20 :
                return onUploadDoneChanged((ObservableBoolean) object, fieldId);
            case 21 :
                return onInputVisibleChanged((ObservableBoolean) object, fieldId);
            case 22 :
                return onNoAddressChanged((ObservableBoolean) object, fieldId);
            case 23 :
                return onExpandedChanged((ObservableBoolean) object, fieldId);
            case 24 :
                return onUploadVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 is viewModel.verifyButtonText. Only a whole-object notification (BindingIds.ALL) sets
     * the bit, while a change to a specific property returns false and triggers no rebind. The
     * same pattern holds in every handler below. Bit 0 drives tvVerify's text.
     */
    private boolean onButtonTextChanged(ObservableField<String> viewModelButtonText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 is viewModel.addressValid, whose bit recolors tvAddress and tvName.
     */
    private boolean onAddressHighlightedChanged(ObservableBoolean viewModelAddressHighlighted, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is viewModel.frontImageBitmap, whose bit refreshes the front preview image in
     * mboundView31.
     */
    private boolean onFrontBitmapChanged(ObservableField<Bitmap> viewModelFrontBitmap, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is viewModel.identityVerified, whose bit toggles layoutVerified and tvVerify. Bit 3 is
     * also part of the mask that re-reads addressFilled.
     */
    private boolean onVerifiedChanged(ObservableBoolean viewModelVerified, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is viewModel.verifyButtonEnabled, whose bit enables etInput and sets tvVerify's
     * clickability.
     */
    private boolean onEditableChanged(ObservableBoolean viewModelEditable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is viewModel.identityHint, shown as etInput's hint.
     */
    private boolean onHintChanged(ObservableField<String> viewModelHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is viewModel.address, whose bit refreshes the name, phone and address texts, the
     * default tag and the two invalid markers.
     */
    private boolean onAddressEntityChanged(ObservableField<ConfirmOrderAddressEntity> viewModelAddressEntity, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is viewModel.identityPhotoUploaded, whose bit swaps the two upload icons and the two
     * tip strings.
     */
    private boolean onIdCardUploadedChanged(ObservableBoolean viewModelIdCardUploaded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is viewModel.backImageError, whose bit shows or hides mboundView39 on the reverse
     * panel.
     */
    private boolean onReverseLabelVisibleChanged(ObservableBoolean viewModelReverseLabelVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is viewModel.buttonStatus, passed to ViewAdapter.setStatus for tvVerify.
     */
    private boolean onButtonStatusChanged(ObservableInt viewModelButtonStatus, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is viewModel.identityTips, the text of tvNotice.
     */
    private boolean onNoticeTextChanged(ObservableField<String> viewModelNoticeText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is viewModel.backImageSet, whose bit shows or hides the reverse mask view
     * mboundView38.
     */
    private boolean onReverseMaskVisibleChanged(ObservableBoolean viewModelReverseMaskVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is viewModel.paymentIdentityDisplay, the text of tvSelect. Its bit also refreshes the
     * empty-text style flag.
     */
    private boolean onSelectTextChanged(ObservableField<String> viewModelSelectText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is viewModel.identityButtonText, the text of tvSelectLabel.
     */
    private boolean onSelectLabelChanged(ObservableField<String> viewModelSelectLabel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is viewModel.backImageBitmap, whose bit refreshes the reverse preview in mboundView37.
     */
    private boolean onReverseBitmapChanged(ObservableField<Bitmap> viewModelReverseBitmap, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is viewModel.showVerifyGroup, whose bit drives the Group mboundView22. It also feeds
     * notice-row visibility whenever addressFilled is false.
     */
    private boolean onGroupVisibleChanged(ObservableBoolean viewModelGroupVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is viewModel.frontImageError, whose bit shows or hides mboundView33 on the front
     * panel.
     */
    private boolean onFrontLabelVisibleChanged(ObservableBoolean viewModelFrontLabelVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 is viewModel.identityNumber. The inverse listener writes to this same field, so typing
     * also comes back through here.
     */
    private boolean onInputTextChanged(ObservableField<String> viewModelInputText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 is the view model object itself, observed for whole-object changes. Its bit has the
     * same effect as calling setViewModel again with the same instance.
     */
    private boolean onViewModelChanged(ConfirmOrderAddressViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 is viewModel.frontImageSet, whose bit shows or hides the front mask view mboundView32.
     */
    private boolean onFrontMaskVisibleChanged(ObservableBoolean viewModelFrontMaskVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 also reads viewModel.identityPhotoUploaded, as id 7 does. This bit feeds the
     * upload-panel visibility chain instead of the icons and tips.
     */
    private boolean onUploadDoneChanged(ObservableBoolean viewModelUploadDone, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 is viewModel.addressFilled, the inputVisible value that gates the input, the notice
     * row and every upload panel.
     */
    private boolean onInputVisibleChanged(ObservableBoolean viewModelInputVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 is viewModel.noAddress, whose bit switches between the address card and the no-address
     * view mboundView4.
     */
    private boolean onNoAddressChanged(ObservableBoolean viewModelNoAddress, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 is viewModel.uploadDelayed, the expanded flag. Its bit drives ivToggle's selection,
     * the collapsed title and hint, tvSubmitIdCard and the two upload sub-panels.
     */
    private boolean onExpandedChanged(ObservableBoolean viewModelExpanded, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 is viewModel.showUploadGroup. Its value only counts while addressFilled is true.
     */
    private boolean onUploadVisibleChanged(ObservableBoolean viewModelUploadVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases. First it reads every observable whose bit or the view-model or full
     * bit is set, re-pointing each registration to the current field. Next it works out dependent
     * values, adding derived bits above bit 25 to the local dirtyFlags so that later steps read
     * values only when they matter. Last it writes to each view whose mask matches. The default
     * values given in the else branches are never applied, because the write for a value is
     * guarded by the same bits that caused it to be read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local so that every step of this pass sees the same
        // instance, even if setViewModel runs at the same time.
        ConfirmOrderAddressViewModel viewModel = mViewModel;
        int themeColor;
        int backgroundColor;
        // Theme colors come from the ThemeManager singleton only on a full rebind and are not
        // observed. A later theme change shows only after invalidateAll. The zero defaults are
        // never applied, because the block that uses them also needs bit 25.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            backgroundColor = ThemeManager.getInstance().getBackgroundColor();
            themeColor = ThemeManager.getInstance().getThemeColor();
        } else {
            backgroundColor = 0;
            themeColor = 0;
        }
        boolean frontMaskVisible;
        int nameTextColor;
        Bitmap frontBitmap;
        boolean editable;
        String hint;
        Drawable selectDrawable;
        boolean verified;
        boolean isDefault;
        String address;
        String cellphone;
        Drawable uploadReverseDrawable;
        String name;
        String frontTip;
        String reverseTip;
        Drawable uploadFrontDrawable;
        boolean reverseLabelVisible;
        boolean reverseMaskVisible;
        String buttonText;
        int addressTextColor;
        Bitmap reverseBitmap;
        String selectLabel;
        boolean frontLabelVisible;
        int selectTextEmpty;
        boolean inputVisible;
        boolean noAddress;
        boolean addressVisible;
        int inputTextEmpty;
        Drawable invalidTagBackground;
        Drawable submitBackground;
        Drawable defaultTagBackground;
        boolean notVerified;
        int buttonStatus;
        String noticeText;
        String inputText;
        Drawable noticeBackground;
        String selectText;
        Drawable addressBackground;
        ObservableBoolean groupVisibleField;
        boolean groupVisible;
        Drawable iconBackground;
        ObservableBoolean expandedField;
        boolean expanded;
        Drawable cardBackground;
        Drawable maskBackground;
        Drawable buttonBackground;
        boolean collapsed;
        boolean invalid;
        // 0x3ffffff covers bits 0 to 25, so this branch runs whenever any field, the view model or
        // a full rebind is marked. If nothing is set, the else branch gives every value its
        // default, and no view block below runs, since each one tests a bit that would be clear.
        if ((0x3ffffffL & dirtyFlags) != 0L) {
            // These drawables come from plain getters and are not observed, so they refresh only
            // on a new view model or a full rebind. With a null view model they stay null, and the
            // later setBackground calls then clear those backgrounds.
            if ((dirtyFlags & 0x2040000L) != 0L && viewModel != null) {
                addressBackground = viewModel.getLightGrayCornerDrawable();
                invalidTagBackground = viewModel.getErrorBorderDrawable();
                submitBackground = viewModel.getSecondaryMainPressDrawable();
                noticeBackground = viewModel.getSecondaryCornerDrawable();
                defaultTagBackground = viewModel.getMainSolidDrawable();
                iconBackground = viewModel.getMainSolidDrawableAlt();
                selectDrawable = viewModel.getSelectedBorderDrawable();
                buttonBackground = viewModel.getMainPressDrawable();
                cardBackground = viewModel.getGrayCornerDrawable();
                maskBackground = viewModel.getPromotionCornerDrawable();
            } else {
                addressBackground = null;
                invalidTagBackground = null;
                submitBackground = null;
                noticeBackground = null;
                defaultTagBackground = null;
                iconBackground = null;
                selectDrawable = null;
                buttonBackground = null;
                cardBackground = null;
                maskBackground = null;
            }
            // Every field read below follows the mask pattern of full bit, view-model bit and the
            // field's own bit. For example 0x2040001 is bits 25, 18 and 0. updateRegistration then
            // moves listener id 0 onto whichever field the current view model holds, and a null
            // field drops it.
            if ((dirtyFlags & 0x2040001L) != 0L) {
                ObservableField<String> buttonTextField;
                if (viewModel != null) {
                    buttonTextField = viewModel.verifyButtonText;
                } else {
                    buttonTextField = null;
                }
                updateRegistration(0, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = buttonTextField.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // The mask is kept in a local because the same bits are tested again just below.
            long highlightFlags = dirtyFlags & 0x2040002L;
            if (highlightFlags != 0L) {
                ObservableBoolean addressHighlightedField;
                if (viewModel != null) {
                    addressHighlightedField = viewModel.addressValid;
                } else {
                    addressHighlightedField = null;
                }
                updateRegistration(1, addressHighlightedField);
                boolean addressHighlighted;
                if (addressHighlightedField != null) {
                    addressHighlighted = addressHighlightedField.get();
                } else {
                    addressHighlighted = false;
                }
                if (highlightFlags != 0L) {
                    long flagsWithColor;
                    long colorFlag;
                    if (addressHighlighted) {
                        flagsWithColor = dirtyFlags | 0x800000000L;
                        colorFlag = 2199023255552L;
                    } else {
                        flagsWithColor = dirtyFlags | 0x400000000L;
                        colorFlag = 1099511627776L;
                    }
                    dirtyFlags = flagsWithColor | colorFlag;
                }
                // Both text colors come from the same test. When addressValid is true, tvAddress
                // and tvName take color_333333. When it is false, or the field or view model is
                // null, they take color_999999.
                addressTextColor = ViewDataBinding.getColorFromResource(this.tvAddress,
                        addressHighlighted ? R.color.color_333333 : R.color.color_999999);
                TextView nameView;
                int nameColorRes;
                if (addressHighlighted) {
                    nameView = this.tvName;
                    nameColorRes = R.color.color_333333;
                } else {
                    nameView = this.tvName;
                    nameColorRes = R.color.color_999999;
                }
                nameTextColor = ViewDataBinding.getColorFromResource(nameView, nameColorRes);
            } else {
                addressTextColor = 0;
                nameTextColor = 0;
            }
            if ((dirtyFlags & 0x2040004L) != 0L) {
                ObservableField<Bitmap> frontBitmapField;
                if (viewModel != null) {
                    frontBitmapField = viewModel.frontImageBitmap;
                } else {
                    frontBitmapField = null;
                }
                updateRegistration(2, frontBitmapField);
                if (frontBitmapField != null) {
                    frontBitmap = frontBitmapField.get();
                } else {
                    frontBitmap = null;
                }
            } else {
                frontBitmap = null;
            }
            // The mask adds bit 21, addressFilled, so that identityVerified is also re-read when
            // the input's visibility changes, since tvVerify's visibility depends on both values.
            if ((dirtyFlags & 0x2240008L) != 0L) {
                ObservableBoolean verifiedField;
                if (viewModel != null) {
                    verifiedField = viewModel.identityVerified;
                } else {
                    verifiedField = null;
                }
                updateRegistration(3, verifiedField);
                if (verifiedField != null) {
                    verified = verifiedField.get();
                } else {
                    verified = false;
                }
                notVerified = !verified;
            } else {
                verified = false;
                notVerified = false;
            }
            if ((dirtyFlags & 0x2040010L) != 0L) {
                ObservableBoolean editableField;
                if (viewModel != null) {
                    editableField = viewModel.verifyButtonEnabled;
                } else {
                    editableField = null;
                }
                updateRegistration(4, editableField);
                if (editableField != null) {
                    editable = editableField.get();
                } else {
                    editable = false;
                }
            } else {
                editable = false;
            }
            if ((dirtyFlags & 0x2040020L) != 0L) {
                ObservableField<String> hintField;
                if (viewModel != null) {
                    hintField = viewModel.identityHint;
                } else {
                    hintField = null;
                }
                updateRegistration(5, hintField);
                if (hintField != null) {
                    hint = hintField.get();
                } else {
                    hint = null;
                }
            } else {
                hint = null;
            }
            // A null view model, field or entity leaves every text null and valid false. Because
            // invalid is the negation of valid, both invalid markers are then shown.
            if ((dirtyFlags & 0x2040040L) != 0L) {
                ObservableField<ConfirmOrderAddressEntity> addressEntityField;
                if (viewModel != null) {
                    addressEntityField = viewModel.address;
                } else {
                    addressEntityField = null;
                }
                updateRegistration(6, addressEntityField);
                ConfirmOrderAddressEntity entity;
                if (addressEntityField != null) {
                    entity = addressEntityField.get();
                } else {
                    entity = null;
                }
                boolean valid;
                if (entity != null) {
                    valid = entity.isValid();
                    isDefault = entity.isDefault();
                    address = entity.getAddress();
                    cellphone = entity.getCellphone();
                    name = entity.getName();
                } else {
                    name = null;
                    valid = false;
                    isDefault = false;
                    address = null;
                    cellphone = null;
                }
                invalid = !valid;
            } else {
                name = null;
                invalid = false;
                isDefault = false;
                address = null;
                cellphone = null;
            }
            // identityPhotoUploaded picks the icon and tip string for each upload panel. The icons
            // and strings are loaded fresh on each pass, using the context or resources of the
            // view they are meant for.
            long uploadedFlags = dirtyFlags & 0x2040080L;
            if (uploadedFlags != 0L) {
                ObservableBoolean idCardUploadedField;
                if (viewModel != null) {
                    idCardUploadedField = viewModel.identityPhotoUploaded;
                } else {
                    idCardUploadedField = null;
                }
                updateRegistration(7, idCardUploadedField);
                boolean idCardUploaded;
                if (idCardUploadedField != null) {
                    idCardUploaded = idCardUploadedField.get();
                } else {
                    idCardUploaded = false;
                }
                if (uploadedFlags != 0L) {
                    long flagsWithIcon;
                    long iconFlag;
                    if (idCardUploaded) {
                        flagsWithIcon = dirtyFlags | 0x80000000L | 0x8000000000L | 0x80000000000L;
                        iconFlag = 2251799813685248L;
                    } else {
                        flagsWithIcon = dirtyFlags | 0x40000000L | 0x4000000000L | 0x40000000000L;
                        iconFlag = 1125899906842624L;
                    }
                    dirtyFlags = flagsWithIcon | iconFlag;
                }
                // When uploaded is true both panels get ic_upload_id_had, and when false both get
                // the camera icon. The reverse and front icons are chosen by the same test.
                if (idCardUploaded) {
                    uploadReverseDrawable = AppCompatResources.getDrawable(ivUploadReverse.getContext(), R.drawable.ic_upload_id_had);
                } else {
                    uploadReverseDrawable = AppCompatResources.getDrawable(ivUploadReverse.getContext(),
                            R.drawable.ic_upload_id_card_camera);
                }
                uploadFrontDrawable = AppCompatResources.getDrawable(ivUploadFront.getContext(),
                        idCardUploaded ? R.drawable.ic_upload_id_had
                        : R.drawable.ic_upload_id_card_camera);
                // When uploaded is true both tips read str_upload_id_card_had. Otherwise each
                // panel gets its own front or reverse tip string.
                if (idCardUploaded) {
                    reverseTip = mboundView36.getResources().getString(R.string.str_upload_id_card_had);
                } else {
                    reverseTip = mboundView36.getResources().getString(R.string.str_upload_id_card_tip_reverse);
                }
                Resources resources;
                int frontTipRes;
                if (idCardUploaded) {
                    resources = mboundView30.getResources();
                    frontTipRes = R.string.str_upload_id_card_had;
                } else {
                    resources = mboundView30.getResources();
                    frontTipRes = R.string.str_upload_id_card_tip_front;
                }
                frontTip = resources.getString(frontTipRes);
            } else {
                reverseTip = null;
                uploadFrontDrawable = null;
                uploadReverseDrawable = null;
                frontTip = null;
            }
            if ((dirtyFlags & 0x2040100L) != 0L) {
                ObservableBoolean reverseLabelVisibleField;
                if (viewModel != null) {
                    reverseLabelVisibleField = viewModel.backImageError;
                } else {
                    reverseLabelVisibleField = null;
                }
                updateRegistration(8, reverseLabelVisibleField);
                if (reverseLabelVisibleField != null) {
                    reverseLabelVisible = reverseLabelVisibleField.get();
                } else {
                    reverseLabelVisible = false;
                }
            } else {
                reverseLabelVisible = false;
            }
            if ((dirtyFlags & 0x2040200L) != 0L) {
                ObservableInt buttonStatusField;
                if (viewModel != null) {
                    buttonStatusField = viewModel.buttonStatus;
                } else {
                    buttonStatusField = null;
                }
                updateRegistration(9, buttonStatusField);
                if (buttonStatusField != null) {
                    buttonStatus = buttonStatusField.get();
                } else {
                    buttonStatus = 0;
                }
            } else {
                buttonStatus = 0;
            }
            if ((dirtyFlags & 0x2040400L) != 0L) {
                ObservableField<String> noticeTextField;
                if (viewModel != null) {
                    noticeTextField = viewModel.identityTips;
                } else {
                    noticeTextField = null;
                }
                updateRegistration(10, noticeTextField);
                if (noticeTextField != null) {
                    noticeText = noticeTextField.get();
                } else {
                    noticeText = null;
                }
            } else {
                noticeText = null;
            }
            if ((dirtyFlags & 0x2040800L) != 0L) {
                ObservableBoolean reverseMaskVisibleField;
                if (viewModel != null) {
                    reverseMaskVisibleField = viewModel.backImageSet;
                } else {
                    reverseMaskVisibleField = null;
                }
                updateRegistration(11, reverseMaskVisibleField);
                if (reverseMaskVisibleField != null) {
                    reverseMaskVisible = reverseMaskVisibleField.get();
                } else {
                    reverseMaskVisible = false;
                }
            } else {
                reverseMaskVisible = false;
            }
            // paymentIdentityDisplay is read together with an emptiness flag. For example, an
            // empty or null string gives selectTextEmpty 1 and "abc" gives 0, and
            // StyleAdapter.setTextStyle on tvSelect receives that flag.
            long selectTextFlags = dirtyFlags & 0x2041000L;
            if (selectTextFlags != 0L) {
                ObservableField<String> selectTextField;
                if (viewModel != null) {
                    selectTextField = viewModel.paymentIdentityDisplay;
                } else {
                    selectTextField = null;
                }
                updateRegistration(12, selectTextField);
                if (selectTextField != null) {
                    selectText = selectTextField.get();
                } else {
                    selectText = null;
                }
                selectTextEmpty = StringUtils.isEmpty(selectText) ? 1 : 0;
                if (selectTextFlags != 0L) {
                    dirtyFlags |= selectTextEmpty != 0 ? 35184372088832L : 17592186044416L;
                }
            } else {
                selectText = null;
                selectTextEmpty = 0;
            }
            if ((dirtyFlags & 0x2042000L) != 0L) {
                ObservableField<String> selectLabelField;
                if (viewModel != null) {
                    selectLabelField = viewModel.identityButtonText;
                } else {
                    selectLabelField = null;
                }
                updateRegistration(13, selectLabelField);
                if (selectLabelField != null) {
                    selectLabel = selectLabelField.get();
                } else {
                    selectLabel = null;
                }
            } else {
                selectLabel = null;
            }
            if ((dirtyFlags & 0x2044000L) != 0L) {
                ObservableField<Bitmap> reverseBitmapField;
                if (viewModel != null) {
                    reverseBitmapField = viewModel.backImageBitmap;
                } else {
                    reverseBitmapField = null;
                }
                updateRegistration(14, reverseBitmapField);
                if (reverseBitmapField != null) {
                    reverseBitmap = reverseBitmapField.get();
                } else {
                    reverseBitmap = null;
                }
            } else {
                reverseBitmap = null;
            }
            // When this block does not run, groupVisibleField is left null so that the lazy read
            // after the main branch fetches it from the view model itself.
            if ((dirtyFlags & 0x2048000L) != 0L) {
                if (viewModel != null) {
                    groupVisibleField = viewModel.showVerifyGroup;
                } else {
                    groupVisibleField = null;
                }
                updateRegistration(15, groupVisibleField);
                if (groupVisibleField != null) {
                    groupVisible = groupVisibleField.get();
                } else {
                    groupVisible = false;
                }
            } else {
                groupVisible = false;
                groupVisibleField = null;
            }
            if ((dirtyFlags & 0x2050000L) != 0L) {
                ObservableBoolean frontLabelVisibleField;
                if (viewModel != null) {
                    frontLabelVisibleField = viewModel.frontImageError;
                } else {
                    frontLabelVisibleField = null;
                }
                updateRegistration(16, frontLabelVisibleField);
                if (frontLabelVisibleField != null) {
                    frontLabelVisible = frontLabelVisibleField.get();
                } else {
                    frontLabelVisible = false;
                }
            } else {
                frontLabelVisible = false;
            }
            // identityNumber follows the same pattern as the select text: the value itself plus a
            // 1 or 0 flag for an empty string, which styles etInput.
            long inputTextFlags = dirtyFlags & 0x2060000L;
            if (inputTextFlags != 0L) {
                ObservableField<String> inputTextField;
                if (viewModel != null) {
                    inputTextField = viewModel.identityNumber;
                } else {
                    inputTextField = null;
                }
                updateRegistration(17, inputTextField);
                if (inputTextField != null) {
                    inputText = inputTextField.get();
                } else {
                    inputText = null;
                }
                inputTextEmpty = StringUtils.isEmpty(inputText) ? 1 : 0;
                if (inputTextFlags != 0L) {
                    dirtyFlags |= inputTextEmpty != 0 ? 137438953472L : 68719476736L;
                }
            } else {
                inputTextEmpty = 0;
                inputText = null;
            }
            if ((dirtyFlags & 0x20c0000L) != 0L) {
                ObservableBoolean frontMaskVisibleField;
                if (viewModel != null) {
                    frontMaskVisibleField = viewModel.frontImageSet;
                } else {
                    frontMaskVisibleField = null;
                }
                updateRegistration(19, frontMaskVisibleField);
                if (frontMaskVisibleField != null) {
                    frontMaskVisible = frontMaskVisibleField.get();
                } else {
                    frontMaskVisible = false;
                }
            } else {
                frontMaskVisible = false;
            }
            // inputVisible gates the notice row and the whole upload chain. It is therefore
            // re-read when any input to those results changes: groupVisible, the view model,
            // uploadDone, inputVisible, expanded, uploadVisible, verified (验证 shows with the input), or a full rebind.
            if ((dirtyFlags & 0x3b48008L) != 0L) {
                // A null view model or field makes inputVisible false, which hides the input,
                // tvVerify and every upload panel.
                ObservableBoolean inputVisibleField;
                if (viewModel != null) {
                    inputVisibleField = viewModel.addressFilled;
                } else {
                    inputVisibleField = null;
                }
                updateRegistration(21, inputVisibleField);
                if (inputVisibleField != null) {
                    inputVisible = inputVisibleField.get();
                } else {
                    inputVisible = false;
                }
                // Under the upload mask, inputVisible picks bit 53 when true or bit 52 when false.
                // Only bit 53 leads to reading showUploadGroup, so that field is not read at all
                // while addressFilled is false.
                if ((dirtyFlags & 0x3b40000L) != 0L) {
                    if (inputVisible) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Under the notice mask, a false inputVisible sets bit 54, which asks for
                // showVerifyGroup to be read below. When the input is visible the notice row shows
                // regardless of that group.
                if ((dirtyFlags & 0x2248000L) != 0L) {
                    if (inputVisible) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            } else {
                inputVisible = false;
            }
            // noAddress and its negation drive the two exclusive address views, and a null field
            // gives noAddress false, which shows the address card.
            if ((dirtyFlags & 0x2440000L) != 0L) {
                ObservableBoolean noAddressField;
                if (viewModel != null) {
                    noAddressField = viewModel.noAddress;
                } else {
                    noAddressField = null;
                }
                updateRegistration(22, noAddressField);
                if (noAddressField != null) {
                    noAddress = noAddressField.get();
                } else {
                    noAddress = false;
                }
                addressVisible = !noAddress;
            } else {
                noAddress = false;
                addressVisible = false;
            }
            // uploadDelayed is read here when bit 23, the view model or a full rebind is dirty.
            // The later lazy reads cover passes where only the upload chain needs it.
            if ((dirtyFlags & 0x2840000L) != 0L) {
                if (viewModel != null) {
                    expandedField = viewModel.uploadDelayed;
                } else {
                    expandedField = null;
                }
                updateRegistration(23, expandedField);
                if (expandedField != null) {
                    expanded = expandedField.get();
                } else {
                    expanded = false;
                }
                collapsed = !expanded;
            } else {
                collapsed = false;
                expandedField = null;
                expanded = false;
            }
        } else {
            notVerified = false;
            inputText = null;
            verified = false;
            iconBackground = null;
            addressBackground = null;
            editable = false;
            hint = null;
            inputTextEmpty = 0;
            inputVisible = false;
            cardBackground = null;
            expandedField = null;
            buttonStatus = 0;
            selectText = null;
            noticeText = null;
            expanded = false;
            reverseLabelVisible = false;
            reverseMaskVisible = false;
            reverseBitmap = null;
            name = null;
            noAddress = false;
            addressVisible = false;
            reverseTip = null;
            uploadFrontDrawable = null;
            invalidTagBackground = null;
            submitBackground = null;
            noticeBackground = null;
            defaultTagBackground = null;
            groupVisible = false;
            groupVisibleField = null;
            collapsed = false;
            selectLabel = null;
            frontMaskVisible = false;
            frontLabelVisible = false;
            selectTextEmpty = 0;
            buttonText = null;
            addressTextColor = 0;
            nameTextColor = 0;
            frontBitmap = null;
            invalid = false;
            selectDrawable = null;
            buttonBackground = null;
            maskBackground = null;
            isDefault = false;
            address = null;
            cellphone = null;
            uploadReverseDrawable = null;
            frontTip = null;
        }
        // Lazy read of showVerifyGroup. For example, if only addressFilled changed to false, the
        // block that reads bit 15 was skipped, but the notice row now depends on the group. Bit 54
        // makes this block fetch and register it.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            if (viewModel != null) {
                groupVisibleField = viewModel.showVerifyGroup;
            }
            updateRegistration(15, groupVisibleField);
            if (groupVisibleField != null) {
                groupVisible = groupVisibleField.get();
            }
        }
        boolean uploadVisible;
        // showUploadGroup is fetched only when bit 53 was set, that is, when addressFilled is
        // true. Otherwise uploadVisible stays false, and id 24 keeps whatever registration it had.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            ObservableBoolean uploadVisibleField;
            if (viewModel != null) {
                uploadVisibleField = viewModel.showUploadGroup;
            } else {
                uploadVisibleField = null;
            }
            updateRegistration(24, uploadVisibleField);
            if (uploadVisibleField != null) {
                uploadVisible = uploadVisibleField.get();
            } else {
                uploadVisible = false;
            }
        } else {
            uploadVisible = false;
        }
        // This gives uploadVisible as addressFilled and showUploadGroup both true. It then sets
        // bits 27 and 47 when true, or 26 and 46 when false. Bit 27 asks for uploadDelayed and bit
        // 47 asks for identityPhotoUploaded in the steps below.
        long uploadFlags = dirtyFlags & 0x3b40000L;
        if (uploadFlags != 0L) {
            if (!inputVisible) {
                uploadVisible = false;
            }
            if (uploadFlags != 0L) {
                if (uploadVisible) {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x800000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x400000000000L;
                }
            }
            // Bit 49 is set when uploadVisible is true and the done-panel mask is dirty. It is the
            // other trigger for reading identityPhotoUploaded, this time for layoutUploadDone.
            if ((dirtyFlags & 0x3340000L) != 0L) {
                dirtyFlags |= uploadVisible ? 562949953421312L : 281474976710656L;
            }
        } else {
            uploadVisible = false;
        }
        // The notice row is shown when the input is visible, or else when showVerifyGroup is true.
        // For example, addressFilled false with showVerifyGroup true still shows it, while both
        // false hide it.
        boolean noticeVisible = (dirtyFlags & 0x2248000L) != 0L ? inputVisible ? true : groupVisible : false;
        boolean notUploadDone;
        boolean uploadDone;
        ObservableBoolean uploadDoneField;
        // 0x2800000000000 is bits 47 and 49, so the upload state is fetched only when
        // uploadVisible is true. notUploadDone is worked out only under bit 47.
        if ((dirtyFlags & 0x2800000000000L) != 0L) {
            if (viewModel != null) {
                uploadDoneField = viewModel.identityPhotoUploaded;
            } else {
                uploadDoneField = null;
            }
            updateRegistration(20, uploadDoneField);
            if (uploadDoneField != null) {
                uploadDone = uploadDoneField.get();
            } else {
                uploadDone = false;
            }
            if ((dirtyFlags & 0x800000000000L) != 0L) {
                notUploadDone = !uploadDone;
            } else {
                notUploadDone = false;
            }
        } else {
            uploadDone = false;
            uploadDoneField = null;
            notUploadDone = false;
        }
        // Bit 27 re-reads uploadDelayed when uploadVisible is true, so that collapsed is current
        // even if bit 23 itself was not dirty this pass.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                expandedField = viewModel.uploadDelayed;
            }
            updateRegistration(23, expandedField);
            if (expandedField != null) {
                expanded = expandedField.get();
            }
            collapsed = !expanded;
        }
        long uploadStateFlags = dirtyFlags & 0x3b40000L;
        boolean collapsedUpload;
        boolean uploadNotDone;
        // collapsedUpload and uploadNotDone are both forced false when the upload section is
        // hidden. Bits 33 and 29 then ask for the extra reads that the two sub-panels need.
        if (uploadStateFlags != 0L) {
            if (uploadVisible) {
                collapsedUpload = collapsed;
            } else {
                collapsedUpload = false;
            }
            if (uploadVisible) {
                uploadNotDone = notUploadDone;
            } else {
                uploadNotDone = false;
            }
            if (uploadStateFlags != 0L) {
                dirtyFlags |= collapsedUpload ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x3b40000L) != 0L) {
                dirtyFlags |= uploadNotDone ? 536870912L : 268435456L;
            }
        } else {
            uploadNotDone = false;
            collapsedUpload = false;
        }
        // The done panel shows only when uploadVisible and identityPhotoUploaded are both true.
        // The not-done panel uses uploadNotDone from just above.
        long uploadDoneFlags = dirtyFlags & 0x3340000L;
        boolean uploadDoneVisible;
        if (uploadDoneFlags != 0L) {
            uploadDoneVisible = uploadVisible ? uploadDone : false;
        } else {
            uploadDoneVisible = false;
        }
        // Bit 33, set when collapsedUpload is true, re-reads the uploaded state to get
        // notUploadDone for the collapsed sub-panel. If the field is null it falls back to the
        // uploadDone read earlier.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                uploadDoneField = viewModel.identityPhotoUploaded;
            }
            updateRegistration(20, uploadDoneField);
            notUploadDone = !(uploadDoneField != null ? uploadDoneField.get() : uploadDone);
        }
        // Bit 29, set when uploadNotDone is true, fetches uploadDelayed so that expandedNotDone
        // can be worked out just below.
        if ((0x20000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                expandedField = viewModel.uploadDelayed;
            }
            updateRegistration(23, expandedField);
            if (expandedField != null) {
                expanded = expandedField.get();
            }
        }
        long uploadViewFlags = dirtyFlags & 0x3b40000L;
        boolean collapsedNotDone;
        boolean expandedNotDone;
        // Example: with addressFilled, showUploadGroup and uploadDelayed all true and the photo
        // not uploaded, expandedNotDone is true and collapsedNotDone false, so mboundView26 shows.
        // With uploadDelayed false the two swap, and mboundView47 shows instead.
        if (uploadViewFlags != 0L) {
            expandedNotDone = uploadNotDone ? expanded : false;
            collapsedNotDone = !collapsedUpload ? false : notUploadDone;
        } else {
            expandedNotDone = false;
            collapsedNotDone = false;
        }
        // The two upload status views are exclusive while the upload section is visible, and both
        // are hidden when it is not.
        if (uploadDoneFlags != 0L) {
            ViewAdapter.setVisible(layoutUploadDone, uploadDoneVisible);
            ViewAdapter.setVisible(mboundView40, uploadNotDone);
        }
        // layoutVerified and tvVerify always show opposite states; tvVerify shows with the input.
        if ((dirtyFlags & 0x2240008L) != 0L) {
            // tvVerify also needs addressFilled true, so with the input hidden neither it nor the
            // input is shown, while layoutVerified follows identityVerified alone.
            ViewAdapter.setVisible(layoutVerified, verified);
            ViewAdapter.setVisible(tvVerify, notVerified && inputVisible);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged. So
        // when text typed here comes back through identityNumber, it is not rewritten and the
        // cursor stays where it is.
        if ((0x2060000L & dirtyFlags) != 0L) {
            StyleAdapter.setTextStyle(etInput, inputTextEmpty);
            TextViewBindingAdapter.setText(etInput, inputText);
        }
        if ((0x2240000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(etInput, inputVisible);
        }
        // verifyButtonEnabled controls both whether the input can be edited and whether tvVerify
        // reacts to clicks. setOnClick attaches mCallback3 and sets clickable from the same flag.
        if ((0x2040010L & dirtyFlags) != 0L) {
            etInput.setEnabled(editable);
            ViewBindingAdapter.setOnClick(tvVerify, mCallback3, editable);
        }
        if ((0x2040020L & dirtyFlags) != 0L) {
            etInput.setHint(hint);
        }
        // These listeners and theme settings are applied only on a full rebind. A new view model
        // keeps them, because every listener reads mViewModel at click time.
        if ((0x2000000L & dirtyFlags) != 0L) {
            // Hooks editTextInverseListener so that typing writes back to viewModel.identityNumber.
            TextViewBindingAdapter.setTextWatcher(etInput, null, null, null, editTextInverseListener);
            this.ivToggle.setOnClickListener(mCallback10);
            layoutAddress.setOnClickListener(mCallback1);
            mboundView28.setOnClickListener(mCallback7);
            mboundView34.setOnClickListener(mCallback8);
            mboundView5.setOnClickListener(mCallback2);
            StyleAdapter.setTint(this.layoutHeader, themeColor);
            this.tvIdCardTip.setOnClickListener(mCallback6);
            tvSubmitIdCard.setOnClickListener(mCallback9);
            this.tvSelect.setOnClickListener(mCallback4);
            tvSelectLabel.setOnClickListener(mCallback5);
            tvTitle.setTextColor(themeColor);
            ViewBindingAdapter.setBackground(vBackground, Converters.convertColorToDrawable(backgroundColor));
            // setImageTintList needs API 21 or higher, so on older devices the arrow and
            // mboundView2 keep their own color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ivArrow.setImageTintList(Converters.convertColorToColorStateList(themeColor));
                mboundView2.setImageTintList(Converters.convertColorToColorStateList(themeColor));
            }
        }
        // All the view-model drawables are applied together. Both image panels share
        // cardBackground, both mask views share maskBackground, and tvSelectLabel and tvVerify
        // share buttonBackground.
        if ((dirtyFlags & 0x2040000L) != 0L) {
            ViewBindingAdapter.setBackground(this.ivIcon, iconBackground);
            ViewBindingAdapter.setBackground(this.ivFrontBackground, cardBackground);
            ViewBindingAdapter.setBackground(this.ivReverseBackground, cardBackground);
            ViewBindingAdapter.setBackground(layoutAddress, addressBackground);
            ViewBindingAdapter.setBackground(mboundView32, maskBackground);
            ViewBindingAdapter.setBackground(mboundView38, maskBackground);
            ViewBindingAdapter.setBackground(this.tvDefaultTag, defaultTagBackground);
            ViewBindingAdapter.setBackground(this.tvNotice, noticeBackground);
            ViewBindingAdapter.setBackground(tvSubmitIdCard, submitBackground);
            ViewBindingAdapter.setBackground(tvInvalidTag, invalidTagBackground);
            ViewAdapter.setDrawable(this.tvSelect, selectDrawable);
            ViewBindingAdapter.setBackground(tvSelectLabel, buttonBackground);
            ViewBindingAdapter.setBackground(tvVerify, buttonBackground);
        }
        // The icons and tips for the front and reverse panels are always updated together, because
        // they come from the same uploaded flag.
        if ((0x2040080L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivUploadFront, uploadFrontDrawable);
            ImageViewBindingAdapter.setImageDrawable(ivUploadReverse, uploadReverseDrawable);
            TextViewBindingAdapter.setText(mboundView30, frontTip);
            TextViewBindingAdapter.setText(mboundView36, reverseTip);
        }
        // Only one set shows at a time: when uploadDelayed is true, tvSubmitIdCard shows and
        // ivToggle is selected. Otherwise the collapsed title and hint show instead.
        if ((0x2840000L & dirtyFlags) != 0L) {
            ViewAdapter.setSelected(this.ivToggle, expanded);
            ViewAdapter.setVisible(this.tvCollapsedHint, collapsed);
            ViewAdapter.setVisible(tvCollapsedTitle, collapsed);
            ViewAdapter.setVisible(tvSubmitIdCard, expanded);
        }
        // The address card and the no-address view mboundView4 are never visible together.
        if ((0x2440000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(layoutAddress, addressVisible);
            ViewAdapter.setVisible(mboundView4, noAddress);
        }
        // mboundView11 and tvInvalidTag share the invalid flag, so they show and hide together.
        if ((0x2040040L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView11, invalid);
            TextViewBindingAdapter.setText(this.tvAddress, address);
            ViewAdapter.setVisible(this.tvDefaultTag, isDefault);
            ViewAdapter.setVisible(tvInvalidTag, invalid);
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvPhone, cellphone);
        }
        // mboundView14 and tvNotice share noticeVisible, so the row and its text show and hide as
        // one.
        if ((dirtyFlags & 0x2248000L) != 0L) {
            ViewAdapter.setVisible(mboundView14, noticeVisible);
            ViewAdapter.setVisible(this.tvNotice, noticeVisible);
        }
        if ((0x2048000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView22, groupVisible);
        }
        // mboundView23 follows uploadVisible, which is true only when addressFilled and
        // showUploadGroup are both true.
        if ((0x3240000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView23, uploadVisible);
        }
        // The masks for these two sub-panels also cover bits 24, 23, 21, 20, 18 and 25, since each
        // depends on the upload section, the delay flag and the uploaded state.
        if (uploadViewFlags != 0L) {
            ViewAdapter.setVisible(mboundView26, expandedNotDone);
            ViewAdapter.setVisible(mboundView47, collapsedNotDone);
        }
        // A null bitmap, from a null field or view model, is passed straight to ImageAdapter.
        if ((dirtyFlags & 0x2040004L) != 0L) {
            ImageAdapter.setImageBitmap(mboundView31, frontBitmap);
        }
        // The front and reverse panels each pair an image, a mask view and a label. The mask views
        // follow frontImageSet and backImageSet, and the labels follow the matching error flags.
        if ((0x20c0000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView32, frontMaskVisible);
        }
        if ((0x2050000L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView33, frontLabelVisible);
        }
        if ((0x2044000L & dirtyFlags) != 0L) {
            ImageAdapter.setImageBitmap(mboundView37, reverseBitmap);
        }
        if ((0x2040800L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView38, reverseMaskVisible);
        }
        if ((0x2040100L & dirtyFlags) != 0L) {
            ViewAdapter.setVisible(mboundView39, reverseLabelVisible);
        }
        // Both colors were worked out from addressValid in the same step, so they always change
        // together.
        if ((dirtyFlags & 0x2040002L) != 0L) {
            this.tvAddress.setTextColor(addressTextColor);
            this.tvName.setTextColor(nameTextColor);
        }
        if ((0x2040400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvNotice, noticeText);
        }
        // The style flag is applied before the text, and both come from the same read of
        // paymentIdentityDisplay.
        if ((0x2041000L & dirtyFlags) != 0L) {
            StyleAdapter.setTextStyle(this.tvSelect, selectTextEmpty);
            TextViewBindingAdapter.setText(this.tvSelect, selectText);
        }
        if ((0x2042000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tvSelectLabel, selectLabel);
        }
        // buttonStatus is an int passed unchanged to ViewAdapter.setStatus. Its meaning is set
        // there, not here.
        if ((0x2040200L & dirtyFlags) != 0L) {
            ViewAdapter.setStatus(tvVerify, buttonStatus);
        }
        // tvVerify's text is written last among its properties. Its visibility, clickability,
        // background and status are set in the blocks above.
        if ((dirtyFlags & 0x2040001L) != 0L) {
            TextViewBindingAdapter.setText(tvVerify, buttonText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConfirmOrderAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The switch is keyed by the PositionClickListener id given in the constructor. The view
        // model is read at click time, so a click with no view model set does nothing. Ids 4
        // (tvSelect) and 5 (tvSelectLabel) both call showPaymentInfo.
        switch (sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showPaymentInfo();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openWebView();
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitIdentityImages();
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleUploadDelay();
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFrontImageClick();
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackImageClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editAddress();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSelectAddress();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.verifyIdentityNumber();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showPaymentInfo();
                }
                break;
            }
        }
    }
}
