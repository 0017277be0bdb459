/*
 * Binds an AccountAuthViewModel to a screen that includes a header binding and an auth-code
 * binding, and whose own views show an image, several texts, a code input, and submit and skip
 * buttons. Each observable the view model exposes is registered in its own slot, and a change
 * there sets one bit in mDirtyFlags. executeBindings then re-reads and applies only the values
 * whose masks contain a set bit. Text typed into inputView flows back to viewModel.verifyCode
 * through textWatcher, and clicks on three views return by id through _internalCallbackOnClick to
 * the view model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class LoginBinding extends com.zalrimex.app.binding.BaseLoginBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 binding slots: 0–11 are this layout's own views, 12 and 13 hold the included titleBar
        // and auth-code layouts, and 14 is the sl_login view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // include_header sits inside view 1 (buttonFrame), and its binding goes into slot 12,
        // which the constructor passes up as titleBar.
        sIncludes.setIncludes(1, 
            new String[] {"include_header"},
            new int[] {12},
            new int[] {R.layout.include_header});
        // view_account_auth_code sits inside view 2 (formLayout), and its binding goes into slot
        // 13, which becomes contentView.
        sIncludes.setIncludes(2, 
            new String[] {"view_account_auth_code"},
            new int[] {13},
            new int[] {R.layout.view_account_auth_code});
        sViewsWithIds = new android.util.SparseIntArray();
        // sl_login has an id but no expressions of its own, so it is located by id and placed in
        // slot 14 for the base class.
        sViewsWithIds.put(R.id.sl_login, 14);
    }
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.FrameLayout buttonFrame;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.LinearLayout formLayout;
    private final android.widget.TextView codeView;
    private final android.widget.TextView actionView;
    private final android.widget.LinearLayout inputLayout;
    /**
     * inputView is the only two-way view: executeBindings writes verifyCode into it, and
     * textWatcher copies typed text back out.
     */
    private final android.widget.EditText inputView;
    private final android.widget.TextView submitView;
    private final android.widget.TextView skipView;
    // listeners
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        // Runs when inputView's text changes and copies that text into viewModel.verifyCode. If
        // the view model or its verifyCode field is null, the edit is not stored anywhere. Setting
        // verifyCode marks slot 7 dirty, so the next pass writes the same text back to inputView.
        // The adapter's setText leaves an unchanged text alone, which keeps the two directions
        // from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
             String inputViewgetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputView);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel
            com.zalrimex.app.page.AccountAuthViewModel viewModel = mViewModel;
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCode = viewModel.verifyCode;

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    // The cast is only nominal, since getTextString already returns a String.
                    viewModelVerifyCode.set(((java.lang.String) (inputViewgetTextString)));
                }
            }
        }
    };
    // callbacks
    private final android.view.View.OnClickListener submitClick;
    /**
     * The ids tell _internalCallbackOnClick which view was clicked: 1 is the avatar, 2 is submit
     * and 3 is skip.
     */
    private final android.view.View.OnClickListener backClick;
    private final android.view.View.OnClickListener skipClick;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root once and fills the array that the private constructor
     * unpacks.
     */
    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Declares 13 observable slots, matching cases 0–12 in onFieldChange. It also passes the base
     * class its four views: the header binding (12), the avatar ImageView (7), the ShadowLayout
     * (14) and the auth-code binding (13). The remaining indexes are cast to the private view
     * fields, and each tag is cleared once mapBindings has used it.
     */
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.zalrimex.app.view.widget.ShadowLayout) bindings[14]
            , (com.zalrimex.app.binding.ViewAccountAuthCodeBinding) bindings[13]
            );
        // Links the header binding as a child; contentView is linked the same way after the view
        // fields are set.
        setContainedBinding(this.titleBar);
        // avatarView is held by the base class, so only its tag is cleared here.
        this.avatarView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.buttonFrame = (android.widget.FrameLayout) bindings[1];
        this.buttonFrame.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.formLayout = (android.widget.LinearLayout) bindings[2];
        this.formLayout.setTag(null);
        this.codeView = (android.widget.TextView) bindings[3];
        this.codeView.setTag(null);
        this.actionView = (android.widget.TextView) bindings[4];
        this.actionView.setTag(null);
        this.inputLayout = (android.widget.LinearLayout) bindings[5];
        this.inputLayout.setTag(null);
        this.inputView = (android.widget.EditText) bindings[6];
        this.inputView.setTag(null);
        this.submitView = (android.widget.TextView) bindings[8];
        this.submitView.setTag(null);
        this.skipView = (android.widget.TextView) bindings[9];
        this.skipView.setTag(null);
        setContainedBinding(this.contentView);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        submitClick = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        backClick = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        skipClick = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        // Replaces the initial all-ones flags with 0x4000 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Only 0x4000 is set, and every read and apply mask in executeBindings contains it, so one
     * pass rebinds everything. Both included bindings are invalidated as well, so they also rebind
     * in full.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        titleBar.invalidateAll();
        contentView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any own bit is set, or while either included binding still has work; the flag
     * read uses the same lock as every flag update.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted, and its value must be an AccountAuthViewModel or the
     * cast throws; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.AccountAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model in slot 8, so its own property changes reach onProfileChanged, and
     * then sets 0x100. Every read mask in executeBindings contains 0x100, so a new view model
     * re-reads all its fields and moves each field registration to the new model's observables.
     * Only the 0x4000-only setup step is skipped.
     */
    public void setViewModel(com.zalrimex.app.page.AccountAuthViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration. As registered in executeBindings, slot
     * 0 is captchaImage, 1 hintText, 2 switchText, 3 blockContent, 4 formValid, 6 blockTitle, 7
     * verifyCode, 8 the view model, 9 captchaEnabled, 10 bothBound and 12 accountHint. A true
     * result marks the binding for a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAvatarChanged((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onDetailChanged((com.zalrimex.app.binding.ViewAccountAuthCodeBinding) object, fieldId);
            case 6 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onProfileChanged((com.zalrimex.app.page.AccountAuthViewModel) object, fieldId);
            case 9 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
            case 12 :
                return onSpanChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds captchaImage, and its bit 0x1 re-reads the bitmap shown in avatarView.
     */
    private boolean onAvatarChanged(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelAvatar, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered on hintText, so 0x2 re-reads hintText and sets codeView's text.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered on switchText, so 0x4 re-reads it into skipView's text.
     */
    private boolean onInputChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInput, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered on blockContent, so 0x8 refreshes subtitleView's text.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered on formValid, so 0x10 re-reads it and updates whether submitView is
     * clickable.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in neither the read mask 0x77df nor any apply mask, so by itself it only keeps
     * hasPendingBindings true until the next pass.
     */
    private boolean onDetailChanged(com.zalrimex.app.binding.ViewAccountAuthCodeBinding ViewModelObj, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered on blockTitle, so 0x40 refreshes titleView's text.
     */
    private boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered on verifyCode, so 0x80 writes the code back into inputView.
     */
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHintText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * ALL sets 0x100 just as setViewModel does. Property id 8 sets only 0x2000, which appears in
     * the read and apply mask 0x6100 alone, so just getButtonBackground() is re-read and applied
     * to submitView.
     */
    private boolean onProfileChanged(com.zalrimex.app.page.AccountAuthViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is registered on captchaEnabled, so 0x200 refreshes inputLayout's visibility.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is registered on bothBound, so 0x400 refreshes skipView's visibility.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in neither 0x77df nor any apply mask, so on its own it leads to no view model
     * reads or view writes here.
     */
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is registered on accountHint, so 0x1000 refreshes actionView's spannable text.
     */
    private boolean onSpanChanged(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAccountHint, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then reads values in one phase and writes views
     * in a second. A change arriving mid-pass sets new bits for another pass. Example:
     * captchaEnabled toggles and slot 9 sets 0x200. 0x77df & 0x200 is non-zero, so the 0x4300
     * block re-reads and re-registers captchaEnabled. In the write phase only inputLayout's
     * visibility changes, since no other apply mask holds 0x200.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String viewModelCodeGet = null;
        int colorsMainColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintText = null;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelBothBound = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        android.graphics.Bitmap viewModelAvatarGet = null;
        android.text.SpannableString viewModelAccountHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        android.graphics.drawable.Drawable viewModelGetButtonBackground = null;
        java.lang.String viewModelHintTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.graphics.drawable.Drawable viewModelButtonBackground = null;
        com.zalrimex.app.page.AccountAuthViewModel viewModel = mViewModel;
        boolean viewModelBothBoundGet = false;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelAccountHint = null;
        boolean viewModelCaptchaEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelCaptchaEnabled = null;
        java.lang.String viewModelBlockContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBlockContent = null;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelAvatar = null;

        // Nothing here observes the theme, so the main color is re-read only when invalidateAll
        // sets 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read the theme's main color
                colorsMainColor = com.zalrimex.app.api3.ThemeManager.getInstance().getMainColor();
        }
        // 0x77df covers every bit in use except 0x20 and 0x800, so a change reported only by those
        // slots skips all view model reads.
        if ((dirtyFlags & 0x77dfL) != 0) {


            // With a null view model every value below stays null or false, so the matching views
            // are cleared, hidden or made unclickable by the adapters.
            if ((dirtyFlags & 0x4101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.captchaImage;
                    }
                    // Re-registers slot 0 on the current captchaImage field, so a new bitmap set
                    // on it reaches onAvatarChanged.
                    updateRegistration(0, viewModelAvatar);
                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                }
            // hintText is read when slot 1 changes (0x2), when the view model changes (0x100) or
            // on a full refresh (0x4000).
            if ((dirtyFlags & 0x4102L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintText = viewModel.hintText;
                    }
                    updateRegistration(1, viewModelHintText);
                    if (viewModelHintText != null) {
                        // read viewModel.hintText.get()
                        viewModelHintTextGet = viewModelHintText.get();
                    }
                }
            // switchText follows the same pattern, with 0x4 as its own bit.
            if ((dirtyFlags & 0x4104L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchText
                        viewModelSubtitle = viewModel.switchText;
                    }
                    updateRegistration(2, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        // read viewModel.switchText.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
            // blockContent is re-read on 0x8, 0x100 or 0x4000.
            if ((dirtyFlags & 0x4108L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.blockContent
                        viewModelBlockContent = viewModel.blockContent;
                    }
                    updateRegistration(3, viewModelBlockContent);
                    if (viewModelBlockContent != null) {
                        // read viewModel.blockContent.get()
                        viewModelBlockContentGet = viewModelBlockContent.get();
                    }
                }
            // formValid is re-read on 0x10, and its value decides whether submitView is clickable.
            if ((dirtyFlags & 0x4110L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.formValid
                        viewModelEnabled = viewModel.formValid;
                    }
                    updateRegistration(4, viewModelEnabled);
                    if (viewModelEnabled != null) {
                        // read viewModel.formValid.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }
                }
            // Slot 6 is re-registered on blockTitle; its own bit is 0x40.
            if ((dirtyFlags & 0x4140L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.blockTitle
                        viewModelTitle = viewModel.blockTitle;
                    }
                    updateRegistration(6, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.blockTitle.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            // verifyCode is re-registered in slot 7 on every read, so a view model replaced by
            // setViewModel moves the registration along with it.
            if ((dirtyFlags & 0x4180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelCode = viewModel.verifyCode;
                    }
                    updateRegistration(7, viewModelCode);
                    if (viewModelCode != null) {
                        // read viewModel.verifyCode.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
                }
            // captchaEnabled is re-read on 0x200, 0x100 or 0x4000.
            if ((dirtyFlags & 0x4300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.captchaEnabled
                        viewModelCaptchaEnabled = viewModel.captchaEnabled;
                    }
                    updateRegistration(9, viewModelCaptchaEnabled);
                    if (viewModelCaptchaEnabled != null) {
                        // read viewModel.captchaEnabled.get()
                        viewModelCaptchaEnabledGet = viewModelCaptchaEnabled.get();
                    }
                }
            // buttonBackground is a plain field read with no registration, so a change to it alone
            // is not seen; it is re-read only on 0x100 or 0x4000.
            if ((dirtyFlags & 0x4100L) != 0) {
                    // read viewModel.buttonBackground
                    viewModelButtonBackground = ((viewModel) != null) ? viewModel.buttonBackground : null;
                }
            // bothBound is re-registered in slot 10 and re-read on 0x400.
            if ((dirtyFlags & 0x4500L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bothBound
                        viewModelBothBound = viewModel.bothBound;
                    }
                    updateRegistration(10, viewModelBothBound);
                    if (viewModelBothBound != null) {
                        // read viewModel.bothBound.get()
                        viewModelBothBoundGet = viewModelBothBound.get();
                    }
                }
            // getButtonBackground() is called on a view model change, on a full refresh, or when
            // the view model reports property id 8, which sets 0x2000.
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel.getButtonBackground()
                    viewModelGetButtonBackground = ((viewModel) != null) ? viewModel.getButtonBackground() : null;
                }
            // accountHint carries a SpannableString, so any styling in it reaches actionView
            // intact.
            if ((dirtyFlags & 0x5100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountHint
                        viewModelAccountHint = viewModel.accountHint;
                    }
                    updateRegistration(12, viewModelAccountHint);
                    if (viewModelAccountHint != null) {
                        // read viewModel.accountHint.get()
                        viewModelAccountHintGet = viewModelAccountHint.get();
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x4101L) != 0) {
            io.pritatec.library.imagebinding.ImageBindingAdapter.setImageBitmap(this.avatarView, viewModelAvatarGet);
        }
        // One-time setup runs only on a full refresh, because none of these values come from the
        // view model. It covers the avatar click listener, the themed buttonFrame color, the inset
        // drawable behind inputLayout, the inverse watcher on inputView and the skip listener.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.avatarView.setOnClickListener(backClick);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsMainColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.inputLayout, com.zalrimex.app.ui.DrawableFactory.createHairlineInsetDrawable());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.skipView.setOnClickListener(skipClick);
        }
        if ((dirtyFlags & 0x4140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelBlockContentGet);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, viewModelAccountHintGet);
        }
        // inputLayout's visibility is driven by captchaEnabled through the shared visibility
        // adapter.
        if ((dirtyFlags & 0x4300L) != 0) {
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.inputLayout, viewModelCaptchaEnabledGet);
        }
        // Writing verifyCode into inputView can fire textWatcher, which stores the same text back,
        // as described in onChange.
        if ((dirtyFlags & 0x4180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputView, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitView, viewModelGetButtonBackground);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            // submitClick stays attached whatever formValid is; formValid only sets whether
            // submitView is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.submitView, submitClick, viewModelEnabledGet);
        }
        // skipView uses the buttonBackground field, while submitView uses getButtonBackground(),
        // which is refreshed separately by 0x2000.
        if ((dirtyFlags & 0x4100L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.skipView, viewModelButtonBackground);
        }
        // skipView's visibility follows bothBound, and its text is updated by the next step.
        if ((dirtyFlags & 0x4500L) != 0) {
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.skipView, viewModelBothBoundGet);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipView, viewModelSubtitleGet);
        }
        // Included bindings run after this binding's own views, the header first and then the
        // auth-code layout.
        executeBindingsOn(titleBar);
        executeBindingsOn(contentView);
    }
    /**
     * sourceId picks the handler, and an unknown id does nothing. Any click while no view model is
     * set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zalrimex.app.page.AccountAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 2 comes from submitView, which is clickable only while formValid is true.
            case 2: {
                // viewModel.onSubmitClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick();
                }
                break;
            }
            // Id 1 comes from avatarView's listener, which is attached during the full-refresh
            // setup.
            case 1: {
                // viewModel.onAvatarClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAvatarClick();
                }
                break;
            }
            // Id 3 comes from skipView.
            case 3: {
                // viewModel.onSkipClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSkipClick();
                }
                break;
            }
        }
    }
}
