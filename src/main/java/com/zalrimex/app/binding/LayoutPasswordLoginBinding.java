/*
 * Connects the password-login layout to a PasswordLoginViewModel in both directions.
 * executeBindings registers the view model and six of its observable fields as local fields 0 to
 * 6. It then pushes their values into the inputs, captcha row, login button, find-password link
 * and agreement text, and on a full rebind it installs the text watchers and click listeners.
 * Typing runs an InverseBindingListener that copies the input back into the matching field. Clicks
 * go through PositionClickListener to _internalCallbackOnClick, which picks the view-model action
 * by source id. Any observed change only marks the binding dirty, so every update redraws the
 * whole layout.
 */
package com.zalrimex.app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.PasswordLoginViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;

/**
 * Binds layout_password_login to a PasswordLoginViewModel: account, image captcha (shown once a
 * captcha is required) and password two-way, the login button (bind button in bind mode), find
 * password and the agreement text. Every change of a watched field rebinds the whole page.
 */
public class LayoutPasswordLoginBinding extends CheckableCardBinding implements PositionClickListener.ClickCallback2 {

    /**
     * There are no included layouts or id-only views, so all twelve views are found through
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private EditText accountInput;
    private final LinearLayout captchaRow;
    private EditText captchaInput;
    private EditText passwordInput;
    private final TextView loginButton;
    private final TextView findPasswordText;
    /**
     * The second argument must match the source ids tested in _internalCallbackOnClick: 1 login, 2
     * captcha image, 3 find password.
     */
    private final View.OnClickListener loginClick = new PositionClickListener(this, 1);
    private final View.OnClickListener captchaClick = new PositionClickListener(this, 2);
    private final View.OnClickListener findPasswordClick = new PositionClickListener(this, 3);
    /**
     * These are the inverse halves of the two-way bindings. Each copies its input's current text
     * into the view-model field, and does nothing while no view model is set.
     */
    private final InverseBindingListener accountChanged = () -> copyBack(this.accountInput, mViewModel == null ? null : mViewModel.account);
    private final InverseBindingListener captchaChanged = () -> copyBack(this.captchaInput, mViewModel == null ? null : mViewModel.captchaCode);
    private final InverseBindingListener passwordChanged = () -> copyBack(this.passwordInput, mViewModel == null ? null : mViewModel.password);

    public LayoutPasswordLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutPasswordLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match the registrations 0 to 6 in executeBindings. Views 1 to 5
        // belong to CheckableCardBinding.
        super(bindingComponent, root, 7
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.zalrimex.app.view.widget.ShadowLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountInput = (EditText) bindings[6];
        this.captchaRow = (LinearLayout) bindings[7];
        this.captchaInput = (EditText) bindings[8];
        this.passwordInput = (EditText) bindings[9];
        this.loginButton = (TextView) bindings[10];
        this.findPasswordText = (TextView) bindings[11];
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings also installs the watchers and listeners.
        invalidateAll();
    }

    /**
     * Writes the input's text into the field as a String. A null field, which means there is no
     * view model, is skipped.
     */
    private static void copyBack(EditText input, @Nullable ObservableField<String> field) {
        if (field != null) {
            field.set(TextViewBindingAdapter.getTextString(input));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.PasswordLoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.PasswordLoginViewModel viewModel) {
        // The view model is only stored here. Its registration as local field 0 happens in the
        // next executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every watched field sets the same bit, so which field changed does not matter. Returning
        // true asks for a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordLoginViewModel viewModel = mViewModel;
        // Registrations are redone on each pass so they follow the current view model. With a null
        // view model, all seven are released.
        updateRegistration(0, viewModel);
        updateRegistration(1, viewModel != null ? viewModel.account : null);
        updateRegistration(2, viewModel != null ? viewModel.captchaCode : null);
        updateRegistration(3, viewModel != null ? viewModel.password : null);
        updateRegistration(4, viewModel != null ? viewModel.captchaBitmap : null);
        updateRegistration(5, viewModel != null ? viewModel.agreementText : null);
        updateRegistration(6, viewModel != null ? viewModel.bindMode : null);
        // Watchers and listeners depend on no observed value, so they are set only when a full
        // rebind is pending.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(accountInput, null, null, null, accountChanged);
            TextViewBindingAdapter.setTextWatcher(captchaInput, null, null, null, captchaChanged);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordChanged);
            iv7.setOnClickListener(captchaClick);
            loginButton.setOnClickListener(loginClick);
            findPasswordText.setOnClickListener(findPasswordClick);
        }
        // Without a view model, the views keep whatever the last pass put in them.
        if (viewModel == null) {
            return;
        }
        // After a keystroke, the inverse listener sets the field, which rebinds and reaches this
        // line with the same text. TextViewBindingAdapter.setText leaves the input unchanged when
        // the text is equal, so the cursor stays put and no loop starts.
        TextViewBindingAdapter.setText(accountInput, viewModel.account.get());
        TextViewBindingAdapter.setText(captchaInput, viewModel.captchaCode.get());
        TextViewBindingAdapter.setText(passwordInput, viewModel.password.get());
        // The captcha row shows only while the view model reports that a captcha is required.
        ViewBindingAdapters.setVisibilityBoolean(captchaRow, viewModel.isCaptchaRequired());
        Bitmap captcha = viewModel.captchaBitmap.get();
        iv7.setImageBitmap(captcha);
        // Bind mode changes the button label to str_bind_now and hides the find-password link.
        // _internalCallbackOnClick follows the same flag.
        loginButton.setText(viewModel.bindMode.get() ? R.string.str_bind_now : R.string.str_login);
        ViewBindingAdapter.setBackground(loginButton, viewModel.getButtonBackground());
        ViewBindingAdapters.setVisibilityBoolean(findPasswordText, !viewModel.bindMode.get());
        TextViewBindingAdapter.setText(agreementTextView, viewModel.agreementText.get());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PasswordLoginViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        if (sourceId == 1) {
            // In bind mode, the button goes straight to submitLogin. Otherwise onLoginClick
            // handles it.
            if (viewModel.bindMode.get()) {
                viewModel.submitLogin();
            } else {
                viewModel.onLoginClick();
            }
        } else if (sourceId == 2) {
            viewModel.refreshCaptcha();
        } else if (sourceId == 3) {
            viewModel.goToFindPassword();
        }
    }

    // Dirty flags: 0x1 view model or one of its fields, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
