/*
 * Binds a verification-code input row to an AccountAuthCodeVModel. Six observable slots (the
 * model, isLoading, buttonEnabled, sendButtonText, code, isSmsMode) each set one bit in
 * mDirtyFlags, and executeBindings recomputes only the groups those bits touch. The send button's
 * clickable state, background and text colour are worked out in stages from buttonEnabled and
 * isLoading, and theme colours are fetched only for the branch actually used. Text typed into
 * inputField flows back through an inverse listener into viewModel.code, while that field flows
 * forward into the EditText. Taps on the send card call sendCode through PositionClickListener.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import io.pritatec.viewmodel.BindingIds;

public class CodeInputBindingImpl extends ViewAccountAuthCodeBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 view model, 0x2 isLoading, 0x4 buttonEnabled, 0x8 sendButtonText, 0x10 code, 0x20
     * isSmsMode, 0x40 full refresh. Higher bits exist only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout inputViewLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public CodeInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped; index 2 is the EditText passed to the parent as
        // inputField.
        this(bindingComponent, root, ViewAccountAuthCodeBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CodeInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, local ids 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            );
        this.inputField.setTag(null);
        this.inputViewLayout = (android.widget.LinearLayout) bindings[1];
        this.inputViewLayout.setTag(null);
        // The field names do not follow the array index: mboundView2 holds the CardView at index
        // 3, and mboundView4 the TextView at index 4.
        this.mboundView0 =  (android.widget.LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 =  (androidx.cardview.widget.CardView)bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView4 =  (android.widget.TextView)bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 1);
        // Only a full refresh installs the text watcher and the input background, because both are
        // set solely under bit 0x40.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x40, which every source mask in executeBindings contains, so the
     * next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only the view model variable is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local id 0 watches the model object itself. Bit 0x1 lies in every group mask, so a new model
     * re-reads all five observables and re-registers them against it.
     */
    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration. Each handler marks its bit only for
     * BindingIds.ALL and otherwise reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel) object, fieldId);
            case 1 :
                return onSendingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onSendCodeTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onUseSmsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendingChanged(androidx.databinding.ObservableBoolean Sending, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSendCodeTextChanged(androidx.databinding.ObservableField<java.lang.String> SendCodeText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(androidx.databinding.ObservableField<java.lang.String> InputText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onUseSmsChanged(androidx.databinding.ObservableBoolean UseSms, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derives each view's state from the snapshot of bits. The send button styling is resolved in
     * stages, and each stage sets local bits that decide what the next stage reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change made during the pass leaves a
        // new pass pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeGet = null;
        androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
        boolean viewModelButtonEnabledGet = false;
        com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendButtonText = null;
        java.lang.String viewModelSendButtonTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSmsMode = null;
        boolean viewModelIsSmsModeGet = false;
        java.lang.String viewModelIsSmsModeHint = null;
        boolean sendButtonClickable = false;
        boolean sendButtonGrey = false;
        int ThemeManagerGetInstancegetPromotionColor = 0;
        int ThemeManagerGetInstancegetSecondaryColor = 0;
        int sendButtonBackgroundColor = 0;
        int sendButtonTextColor = 0;

        if ((dirtyFlags & 0x7fL) != 0) {

                // Button group: 0x47 includes isLoading's bit 0x2, because the colours below also
                // depend on loading, even though only buttonEnabled is read here.
                if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.buttonEnabled;
                    }
                    // Re-registers local id 2 on the current model's field, or drops it when that
                    // field is null.
                    updateRegistration(2, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.get()
                        viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                    }
                // 0x400 marks enabled and gates the isLoading read below; 0x200 marks disabled and
                // is not tested again.
                if((dirtyFlags & 0x47L) != 0) {
                    if(viewModelButtonEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Clickable is the inverse of buttonEnabled. Example: buttonEnabled true gives
                // clickable false; false, or a missing field, gives clickable true.
                if ((dirtyFlags & 0x45L) != 0) {
                    // read !viewModel.buttonEnabled.get()
                    sendButtonClickable = !(viewModelButtonEnabledGet);
                }
                }


                // Send label group (0x49); a null model or field leaves the label null.
                if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendButtonText
                        viewModelSendButtonText = viewModel.sendButtonText;
                    }
                    updateRegistration(3, viewModelSendButtonText);


                    if (viewModelSendButtonText != null) {
                        // read viewModel.sendButtonText.get()
                        viewModelSendButtonTextGet = viewModelSendButtonText.get();
                    }
                }


                // Code group (0x51): the forward half of the two-way binding on inputField.
                if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCodeGet = viewModel.code;
                    }
                    updateRegistration(4, viewModelCodeGet);


                    if (viewModelCodeGet != null) {
                        // read viewModel.code.get()
                        viewModelCode = viewModelCodeGet.get();
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSmsMode
                        viewModelIsSmsMode = viewModel.isSmsMode;
                    }
                    updateRegistration(5, viewModelIsSmsMode);


                    if (viewModelIsSmsMode != null) {
                        // read viewModel.isSmsMode.get()
                        viewModelIsSmsModeGet = viewModelIsSmsMode.get();
                    }
                // 0x1000 and 0x800 record the SMS branch locally and are not read later.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsSmsModeGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // A null model or field reads as false, so the email-code hint is shown.
            viewModelIsSmsModeHint = ((viewModelIsSmsModeGet) ? (inputField.getResources().getString(R.string.str_please_input_sms_code)) : (inputField.getResources().getString(R.string.str_please_input_email_code)));
                }
        }
        // Runs only when this pass found buttonEnabled true. Only then is isLoading read and
        // registered as local id 1; otherwise its registration is left as it was.
        if ((dirtyFlags & 0x400L) != 0) {

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading;
            }
            updateRegistration(1, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            // Example: enabled and loading gives grey false; enabled and idle gives grey true.
            sendButtonGrey = !(viewModelIsLoadingGet);
        }
        // Outside mask 0x47, grey falls back to false. The colours derived from it are applied
        // only under the same mask, so that default never reaches a view.
        if ((dirtyFlags & 0x47L) != 0) {
            // grey only while buttonEnabled is set and not loading
            sendButtonGrey = ((viewModelButtonEnabledGet) ? (sendButtonGrey) : (false));
            // Grey selects 0x100 and 0x4000, which use fixed resource colours and read no theme.
            // Not grey selects 0x80 and 0x2000, which trigger the two theme colour reads below.
            if((dirtyFlags & 0x47L) != 0) {
                if(sendButtonGrey) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            sendButtonGrey = false;
        }
        // ThemeManager is queried only when the non-grey branch needs its colours.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read ThemeManager.getInstance().getPromotionColor()
            ThemeManagerGetInstancegetPromotionColor = ThemeManager.getInstance().getPromotionColor();
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read ThemeManager.getInstance().getSecondaryColor()
            ThemeManagerGetInstancegetSecondaryColor = ThemeManager.getInstance().getSecondaryColor();
        }
        // Example: enabled and idle gives background color_f4f4f4 with text color_999999.
        // Disabled, or enabled while loading, gives the secondary theme background with promotion
        // theme text.
        if ((dirtyFlags & 0x47L) != 0) {
            sendButtonBackgroundColor = ((sendButtonGrey) ? (ViewDataBinding.getColorFromResource(mboundView4, R.color.color_f4f4f4)) : (ThemeManagerGetInstancegetSecondaryColor));
            sendButtonTextColor = ((sendButtonGrey) ? (ViewDataBinding.getColorFromResource(mboundView4, R.color.color_999999)) : (ThemeManagerGetInstancegetPromotionColor));
        }

        if ((dirtyFlags & 0x61L) != 0) {
            this.inputField.setHint(viewModelIsSmsModeHint);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelCode);
        }
        // Installed once per full refresh. inputFieldandroidTextAttrText runs after each text
        // change and pushes the text into viewModel.code.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFieldandroidTextAttrText);
            // The inset hairline background is fixed and does not depend on the model.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputViewLayout, DrawableFactory.createHairlineInsetDrawable());
        }
        // setOnClick applies mCallback9 and the clickable state together, so the card's clickable
        // state follows sendButtonClickable on every pass of this group.
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView2, mCallback9, sendButtonClickable);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(sendButtonBackgroundColor));
            this.mboundView4.setTextColor(sendButtonTextColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSendButtonTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);


        // Ignored when no model is bound; otherwise asks the model to send the code.
        if (viewModelJavaLangObjectNull) {
            // callback method call
            viewModel.sendCode();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputFieldandroidTextAttrText = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel viewModel = CodeInputBindingImpl.this.viewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode1 = null;
            // inputField text
            java.lang.String inputFieldGetTextToString = null;


            // Reads the current EditText contents as a string. If the model or its code field is
            // null, the text is dropped and nothing is written.
            inputFieldGetTextToString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode1 = viewModel.code;
                viewModelCodeJavaLangObjectNull = (viewModelCode1) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // If the value changed, setting code notifies local id 4, which sets bit 0x10
                    // and schedules a pass that writes this text back to inputField.
                    viewModelCode1.set(inputFieldGetTextToString);
                }
            }
        }
    };
}
