/*
 * Binds the SMS-code login screen's views to a LoginSmsCodeViewModel using AndroidX data binding.
 * The model's observable fields and the two contained bindings report changes through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings then takes and clears those bits,
 * updates only the views whose bits are set, and finally runs the contained bindings. A full
 * rebind (bit 0x80) also applies the theme's main color. Clicks on the action text come back
 * through _internalCallbackOnClick, which asks the model either to request or to verify a code
 * depending on bindMode.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.LoginSmsCodeViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Acts as the ClickCallback2 for the PositionClickListener built in the constructor;
 * _internalCallbackOnClick is where that listener's clicks arrive.
 */
public class ActivityLoginSmsCodeBindingImpl extends ShadowContentBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Tells mapBindings which included layouts sit inside which parent views and which binding
     * slots they fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 8 binding slots: 0–4 are this layout's own views, 5 and 6 are the two included
        // layouts, and 7 is the view looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // include_header is placed inside the view at index 1 (backgroundFrame), and its binding
        // lands in slot 5.
        sIncludes.setIncludes(1, new String[] { "include_header" }, new int[] { 5 }, new int[] { R.layout.include_header });
        // view_sms_code is placed inside the view at index 2 (loginRow), and its binding lands in
        // slot 6.
        sIncludes.setIncludes(2, new String[] { "view_sms_code" }, new int[] { 6 }, new int[] { R.layout.view_sms_code });
        sViewsWithIds = new SparseIntArray();
        // The R.id.sl_login view has no binding expression, so it is found by id and stored in
        // slot 7; the constructor passes it to the superclass as a ShadowLayout.
        sViewsWithIds.put(R.id.sl_login, 7);
    }
    /**
     * Bit layout: 0x1 canSubmit, 0x2 hintText, 0x4 bindMode, 0x8 SMS-code include, 0x10 model
     * replaced, 0x20 header include, 0x40 model property 8, 0x80 full rebind. The field starts at
     * -1, but invalidateAll in the constructor overwrites it with 0x80. Every access is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout backgroundFrame;
    private final android.widget.LinearLayout loginRow;
    private final android.widget.TextView titleText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView actionText;
    // listeners
    private final View.OnClickListener loginClickListener;

    /**
     * mapBindings walks the inflated root once and returns the 8-slot array that the private
     * constructor casts into fields.
     */
    public ActivityLoginSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching localFieldId 0–5 in onFieldChange.
        super(bindingComponent, root, 6
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[5]
            , (com.zalrimex.app.view.widget.ShadowLayout) bindings[7]
            , (EditTextBinding) bindings[6]
            );
        // Marks the included binding as contained by this one, so its rebinds are coordinated
        // through this binding.
        setContainedBinding(this.pager);
        this.backgroundFrame = (android.widget.FrameLayout) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to locate the view.
        this.backgroundFrame.setTag(null);
        this.loginRow = (android.widget.LinearLayout) bindings[2];
        this.loginRow.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[4];
        this.actionText.setTag(null);
        setContainedBinding(this.header);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        loginClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind; without it the views would show no model data until
        // something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, and every mask tested in executeBindings includes 0x80, so a
                // full rebind refreshes all of this binding's views.
                mDirtyFlags = 0x80L;
        }
        // The contained bindings are invalidated too, so a full rebind covers them as well.
        pager.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pager.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setLoginModel((LoginSmsCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginModel(LoginSmsCodeViewModel LoginModel) {
        // Registers the model as local field 4 so its property changes reach onLoginModelChanged.
        // Passing null removes the listener from the previous model.
        updateRegistration(4, LoginModel);
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // 0x10 is part of every model-reading mask (0x91, 0x92, 0x94, 0xd0), so replacing the
            // model rereads every model value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pager.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<SpannableString>) object, fieldId);
            case 2 :
                return onToggleChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onSmsCodeChanged((EditTextBinding) object, fieldId);
            case 4 :
                return onLoginModelChanged((LoginSmsCodeViewModel) object, fieldId);
            case 5 :
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoginModelChanged(LoginSmsCodeViewModel LoginModel, int fieldId) {
        // A whole-model notification marks 0x10, which rereads every model value.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // property id of the button background
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other property id of the model is ignored and triggers no rebind.
        return false;
    }
    /**
     * Marks 0x1 so the next pass rereads canSubmit and reapplies the click handling on actionText.
     */
    private boolean onEnabledChanged(ObservableBoolean EnabledObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 so the next pass rereads hintText into titleText.
     */
    private boolean onTitleChanged(ObservableField<SpannableString> TitleObservableField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 so the next pass rereads bindMode and relabels actionText.
     */
    private boolean onToggleChanged(ObservableBoolean ToggleObservableBoolean, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmsCodeChanged(EditTextBinding SmsCode, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding Header, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on a single model
        // reference.
        LoginSmsCodeViewModel loginModel = mLoginModel;
        // the theme color is only read on a full rebind
        int themeColor = (dirtyFlags & 0x80L) != 0 ? ThemeManager.getInstance().getMainColor() : 0;
        boolean loginModelCanSubmitGet = false;
        SpannableString loginModelHintTextGet = null;
        Drawable loginModelButtonBackground = null;
        String actionTextString = null;

        // 0xd7 is the union of every mask that reads the model. If only 0x8 or 0x20 is set, model
        // reading is skipped and only the contained bindings run.
        if ((dirtyFlags & 0xd7L) != 0) {

            // Example: canSubmit turning true marks 0x1; since 0x1 & 0x91 is nonzero, only this
            // read and the setOnClick step run.
            if ((dirtyFlags & 0x91L) != 0) {
                        // read loginModel.canSubmit.get()
                        ObservableBoolean canSubmit = loginModel != null ? loginModel.canSubmit : null;
                        // Registration is redone on each pass, so the listener follows the current
                        // model's field or is dropped when the model is null.
                        updateRegistration(0, canSubmit);

                        if (canSubmit != null) {
                            loginModelCanSubmitGet = canSubmit.get();
                        }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                        // read loginModel.hintText.get()
                        ObservableField<SpannableString> title = loginModel != null ? loginModel.hintText : null;
                        updateRegistration(1, title);

                        if (title != null) {
                            loginModelHintTextGet = title.get();
                        }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                        // read loginModel.bindMode.get()
                        ObservableBoolean toggle = loginModel != null ? loginModel.bindMode : null;
                        updateRegistration(2, toggle);

                        boolean loginModelBindModeGet = false;
                        if (toggle != null) {
                            loginModelBindModeGet = toggle.get();
                        }
                if((dirtyFlags & 0x94L) != 0) {
                    if(loginModelBindModeGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // With no model or no bindMode field the flag stays false, so the label falls
                    // back to R.string.str_login; true selects R.string.str_bind_now.
                    actionTextString = actionText.getResources().getString(loginModelBindModeGet ? R.string.str_bind_now : R.string.str_login);
            }
            // The background is read when the model is replaced, property 8 changes, or on a full
            // rebind. With no model it stays null and null is applied.
            if ((dirtyFlags & 0xd0L) != 0 && loginModel != null) {
                        // read loginModel.getButtonBackground()
                        loginModelButtonBackground = loginModel.getButtonBackground();
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // The theme color becomes a ColorDrawable for backgroundFrame. It is applied only on a
            // full rebind because the color is not observed.
            ViewBindingAdapter.setBackground(this.backgroundFrame, Converters.convertColorToDrawable(themeColor));
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // With no model or no hintText field, null is passed as the title text.
            TextViewBindingAdapter.setText(this.titleText, loginModelHintTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindingAdapter.setBackground(this.actionText, loginModelButtonBackground);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextString);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The listener is set, and actionText is made clickable only when canSubmit is true;
            // with no model it is not clickable.
            ViewBindingAdapter.setOnClick(this.actionText, loginClickListener, loginModelCanSubmitGet);
        }
        // Contained bindings run after this binding's own views, and each applies only its own
        // pending changes.
        executeBindingsOn(pager);
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // loginModel.bindMode
        ObservableBoolean loginModelBindMode = null;
        // loginModel.bindMode != null
        boolean loginModelBindModeJavaLangObjectNull = false;
        // loginModel
        LoginSmsCodeViewModel loginModel = mLoginModel;

        // loginModel != null
        boolean loginModelJavaLangObjectNull = (loginModel) != (null);
        // Both the model and its bindMode field must exist; otherwise the click does nothing.
        // sourceId is not checked because only listener id 1 is created.
        if (loginModelJavaLangObjectNull) {

            loginModelBindMode = loginModel.bindMode;

            loginModelBindModeJavaLangObjectNull = (loginModelBindMode) != (null);
        }
        if (loginModelBindModeJavaLangObjectNull) {

            // loginModel.bindMode.get()
            boolean loginModelBindModeGet = loginModelBindMode.get();

            // bindMode true calls requestSmsCode; false calls verifySmsCode.
            if (loginModelBindModeGet) {
                loginModel.requestSmsCode();
            }
            else {
                loginModel.verifySmsCode();
            }
        }
    }
}
