/*
 * Drives the identity verification dialog from a VerifyIdentityDialogViewModel: captcha image and
 * input, SMS code input, tip text, send, submit and cancel buttons, and backgrounds built by the
 * view model. The view model is observed in slot 1 and seven of its observable fields in slots 0
 * and 2 to 7; each notification sets one dirty bit, and executeBindings turns a snapshot of the
 * bits into view updates. Text typed into the two EditTexts flows back into the view model through
 * two inverse watchers, and clicks arrive through PositionClickListener ids 1 to 4. Bits 0x1 to
 * 0x80 equal 1 shifted by the slot number, 0x100 is a full rebind, and 0x200 to 0x1000 are branch
 * bits set only on the local copy.
 */
package com.zalrimex.app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.VerifyIdentityDialogViewModel;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

public class VerificationDialogBinding extends VerificationDialogBindingBase implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map views to binding indices 9 to 13; they are passed to the base class and
        // never written here.
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.llGraph, 10);
        sViewsWithIds.put(R.id.llVerificationCode, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.view_divider_middle, 13);
    }

    private final ConstraintLayout rootConstraint;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: 1 captcha
     * image, 2 send, 3 cancel, 4 submit.
     */
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    // Writes the captcha code input back into the view model
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change. Setting the field fires slot 2 and bit 0x4, and the
            // next pass sets the same text back, which TextViewBindingAdapter.setText skips when
            // the text is unchanged.
            String captchaCodeFieldGet = TextViewBindingAdapter.getTextString(captchaCodeInput);
            VerifyIdentityDialogViewModel viewModel = VerificationDialogBinding.this.mViewModel;
            // With no view model or no field the typed text is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelCaptchaCodeField = viewModel.getCaptchaCodeField();
                if (viewModelCaptchaCodeField != null) {
                    viewModelCaptchaCodeField.set(captchaCodeFieldGet);
                }
            }
        }
    };
    // Writes the captcha input back into the view model
    private InverseBindingListener secondInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same round trip as above, through the captcha field, slot 7 and bit 0x80.
            String captchaInputGet = TextViewBindingAdapter.getTextString(captchaInput);
            VerifyIdentityDialogViewModel viewModel = VerificationDialogBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCaptchaField = viewModel.getCaptchaField();
                if (viewModelCaptchaField != null) {
                    viewModelCaptchaField.set(captchaInputGet);
                }
            }
        }
    };
    /**
     * Replaced by 0x100 when the constructor calls invalidateAll; always accessed while holding
     * this.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootFrame;

    private VerificationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observer slots, matching the cases in onFieldChange; bindings[9] to [13] come from
        // sViewsWithIds, the rest from layout tags.
        super(bindingComponent, root, 8
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (View) bindings[12]
                , (View) bindings[13]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.captchaCodeInput.setTag(null);
        this.captchaInput.setTag(null);
        this.captchaImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootConstraint = (ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.tipView.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        clickListener3 = new PositionClickListener(this, 3);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        // The first pass attaches these listeners, since invalidateAll queues a full rebind with
        // 0x100.
        invalidateAll();
    }

    public VerificationDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen binding indices, 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1: the view model as a whole; 0x2 is in every field mask, so all fields are re-read and
     * re-registered.
     */
    private boolean onViewModelChanged(VerifyIdentityDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4: the view model's counting-down flag; sets 0x10.
     */
    private boolean onLoadingFlagChanged(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5: the send button text field; sets 0x20.
     */
    private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: the captcha code field, also written by inputWatcher; sets 0x4.
     */
    private boolean onInputTextChanged(ObservableField<String> InputText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0: the captcha bitmap field; sets 0x1.
     */
    private boolean onImageChanged(ObservableField<Bitmap> Image, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3: the sending flag, registered only on the counting-down branch; sets 0x8, which is in
     * mask 0x11a, so the send button color is recomputed.
     */
    private boolean onEnabledFlagChanged(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7: the captcha text field, also written by secondInputWatcher; sets 0x80.
     */
    private boolean onSecondTextChanged(ObservableField<String> SecondText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6: the tip text field; sets 0x40.
     */
    private boolean onSpannableTextChanged(ObservableField<SpannableString> SpannableText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time; with none bound, every click does nothing.
        VerifyIdentityDialogViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.requestCaptcha();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.sendSmsCode();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.closeDialog();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.submitWithdraw();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VerifyIdentityDialogViewModel viewModel = mViewModel;
        int getPromotionColor;
        // Fetched on a full rebind here and again below on the 0x800 branch, since a plain field
        // change leaves it 0.
        if ((dirtyFlags & 0x100L) != 0L) {
            getPromotionColor = ThemeManager.getInstance().getPromotionColor();
        } else {
            getPromotionColor = 0;
        }
        Bitmap captchaBitmapFieldGet;
        Drawable sendButtonBackground;
        String captchaCodeFieldGet;
        boolean countingDownFieldGet;
        SpannableString tipTextFieldGet;
        String captchaFieldGet;
        Drawable inputBackground;
        Drawable contentBackground;
        boolean sendButtonEnabled;
        String sendButtonTextField;
        Drawable submitButtonBackground;
        Drawable cancelButtonBackground;

        // 0x1ff is any slot bit or a full rebind; each inner mask is one field's bit plus 0x2 and
        // 0x100, so a new view model re-reads everything.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if ((dirtyFlags & 0x103L) != 0L) {
                ObservableField<Bitmap> viewModelCaptchaBitmapField = viewModel != null ? viewModel.getCaptchaBitmapField() : null;
                updateRegistration(0, viewModelCaptchaBitmapField);
                captchaBitmapFieldGet = viewModelCaptchaBitmapField != null ? viewModelCaptchaBitmapField.get() : null;
            } else {
                captchaBitmapFieldGet = null;
            }
            // Backgrounds are rebuilt only for a new view model or a full rebind, and all five are
            // null when no view model is bound.
            if ((dirtyFlags & 0x102L) != 0L && viewModel != null) {
                sendButtonBackground = viewModel.createOutlineBackground();
                inputBackground = viewModel.createStrokeBackground();
                contentBackground = viewModel.createSolidBackground();
                submitButtonBackground = viewModel.createSubmitBackground();
                cancelButtonBackground = viewModel.createButtonBackground();
            } else {
                sendButtonBackground = null;
                inputBackground = null;
                contentBackground = null;
                submitButtonBackground = null;
                cancelButtonBackground = null;
            }
            if ((dirtyFlags & 0x106L) != 0L) {
                ObservableField<String> viewModelCaptchaCodeField = viewModel != null ? viewModel.getCaptchaCodeField() : null;
                updateRegistration(2, viewModelCaptchaCodeField);
                captchaCodeFieldGet = viewModelCaptchaCodeField != null ? viewModelCaptchaCodeField.get() : null;
            } else {
                captchaCodeFieldGet = null;
            }
            // 0x11a is view model, sending, counting down or full rebind. Sending is included so a
            // change of it alone re-runs this branch, which decides whether sending is read at
            // all.
            if ((dirtyFlags & 0x11aL) != 0L) {
                ObservableBoolean countingDownField = viewModel != null ? viewModel.getCountingDownField() : null;
                updateRegistration(4, countingDownField);
                countingDownFieldGet = countingDownField != null ? countingDownField.get() : false;
                if (countingDownFieldGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // Example: counting down true disables the send button, false enables it. The
                // sending bit 0x8 alone never changes enablement, because 0x112 leaves it out.
                sendButtonEnabled = (dirtyFlags & 0x112L) != 0L ? !countingDownFieldGet : false;
            } else {
                sendButtonEnabled = false;
                countingDownFieldGet = false;
            }
            if ((dirtyFlags & 0x122L) != 0L) {
                ObservableField<String> viewModelSendButtonTextField = viewModel != null ? viewModel.getSendButtonTextField() : null;
                updateRegistration(5, viewModelSendButtonTextField);
                sendButtonTextField = viewModelSendButtonTextField != null ? viewModelSendButtonTextField.get() : null;
            } else {
                sendButtonTextField = null;
            }
            if ((dirtyFlags & 0x142L) != 0L) {
                ObservableField<SpannableString> viewModelTipTextField = viewModel != null ? viewModel.getTipTextField() : null;
                updateRegistration(6, viewModelTipTextField);
                tipTextFieldGet = viewModelTipTextField != null ? viewModelTipTextField.get() : null;
            } else {
                tipTextFieldGet = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField<String> viewModelCaptchaField = viewModel != null ? viewModel.getCaptchaField() : null;
                updateRegistration(7, viewModelCaptchaField);
                captchaFieldGet = viewModelCaptchaField != null ? viewModelCaptchaField.get() : null;
            } else {
                captchaFieldGet = null;
            }
        } else {
            captchaCodeFieldGet = null;
            captchaBitmapFieldGet = null;
            contentBackground = null;
            cancelButtonBackground = null;
            sendButtonBackground = null;
            submitButtonBackground = null;
            tipTextFieldGet = null;
            countingDownFieldGet = false;
            captchaFieldGet = null;
            inputBackground = null;
            sendButtonTextField = null;
            sendButtonEnabled = false;
        }
        // Gray text only while counting down and not sending
        boolean useDisabledColor;
        // Only on the counting-down branch 0x400 is the sending field read and registered;
        // otherwise slot 3 keeps its existing registration.
        if ((dirtyFlags & 0x400L) != 0L) {
            ObservableBoolean viewModelSendingField = viewModel != null ? viewModel.getSendingField() : null;
            updateRegistration(3, viewModelSendingField);
            useDisabledColor = !(viewModelSendingField != null ? viewModelSendingField.get() : false);
        } else {
            useDisabledColor = false;
        }
        // Example: counting down with sending false sets 0x1000 and gray text; counting down with
        // sending true, or not counting down, sets 0x800 and the promotion color.
        if ((dirtyFlags & 0x11aL) != 0L) {
            if (!countingDownFieldGet) {
                useDisabledColor = false;
            }
            if (useDisabledColor) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        } else {
            useDisabledColor = false;
        }
        // Needed because on a pass without 0x100 getPromotionColor is still 0 at this point.
        if ((dirtyFlags & 0x800L) != 0L) {
            getPromotionColor = ThemeManager.getInstance().getPromotionColor();
        }
        long sendButtonColorFlags = dirtyFlags & 0x11aL;
        int sendButtonTextColor = sendButtonColorFlags != 0L
                ? (useDisabledColor ? getColorFromResource(sendButton, R.color.color_999999) : getPromotionColor)
                : 0;
        // Both inputs get the same stroke background.
        if ((dirtyFlags & 0x102L) != 0L) {
            ViewBindingAdapter.setBackground(this.captchaCodeInput, inputBackground);
            ViewBindingAdapter.setBackground(this.captchaInput, inputBackground);
            ViewBindingAdapter.setBackground(this.rootConstraint, contentBackground);
            ViewBindingAdapter.setBackground(this.cancelButton, cancelButtonBackground);
            ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
            ViewBindingAdapter.setBackground(this.sendButton, sendButtonBackground);
        }
        if ((dirtyFlags & 0x106L) != 0L) {
            TextViewBindingAdapter.setText(this.captchaCodeInput, captchaCodeFieldGet);
        }
        // Watchers and click listeners are attached only on a full rebind; they read mViewModel
        // when they fire, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.captchaCodeInput, null, null, null, inputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.captchaInput, null, null, null, secondInputWatcher);
            this.captchaImage.setOnClickListener(clickListener1);
            this.cancelButton.setOnClickListener(clickListener3);
            this.submitButton.setTextColor(getPromotionColor);
            this.submitButton.setOnClickListener(clickListener4);
            this.sendButton.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.captchaInput, captchaFieldGet);
        }
        // A null bitmap, from a missing view model or field, is passed on to ImageBindingAdapter
        // as is.
        if ((dirtyFlags & 0x103L) != 0L) {
            ImageBindingAdapter.setImageBitmap(this.captchaImage, captchaBitmapFieldGet);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.tipView, tipTextFieldGet);
        }
        if ((dirtyFlags & 0x112L) != 0L) {
            this.sendButton.setEnabled(sendButtonEnabled);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            TextViewBindingAdapter.setText(this.sendButton, sendButtonTextField);
        }
        // Applied on any 0x11a bit, so a change of sending alone updates the color without
        // touching enablement.
        if (sendButtonColorFlags != 0L) {
            this.sendButton.setTextColor(sendButtonTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((VerifyIdentityDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(VerifyIdentityDialogViewModel ViewModel) {
        // Moves the slot-1 listener to the new view model before storing it; the next pass
        // re-registers its fields because 0x2 is in every field mask.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing; 0x100 alone covers all views because each mask
                // includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; each cast relies on the
        // slot holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onImageChanged((ObservableField<Bitmap>) object, fieldId);
            case 1 :
                return onViewModelChanged((VerifyIdentityDialogViewModel) object, fieldId);
            case 2 :
                return onInputTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onEnabledFlagChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onLabelChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onSpannableTextChanged((ObservableField<SpannableString>) object, fieldId);
            case 7 :
                return onSecondTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

}
