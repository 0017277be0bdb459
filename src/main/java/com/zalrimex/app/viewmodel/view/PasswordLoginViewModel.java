/*
 * Runs a password login form that can also bind an account: it validates the account, password
 * and, when required, an image captcha, sends the request through UserApi, then loads the user
 * index and closes the login screens. Whether a captcha is required is a static flag shared by
 * every instance; a failed login or bind request sets it, and its listener fetches a new captcha
 * image and recomputes whether login is enabled. Edits to account, captcha or password recompute
 * the same state. onViewBound must run before the other actions, since setup and validation read
 * views from the binding.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.CheckableCardBinding;
import com.zalrimex.app.dialog.IndexedCloseDialog;
import com.zalrimex.app.entity.ImageCodeEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.BitmapDecoder;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.BindPhoneActivity;
import com.zalrimex.app.view.activity.FindPwdPreActivity;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;

public class PasswordLoginViewModel extends BaseViewModel<BindingHolder<CheckableCardBinding>> {
    /**
     * Static, so it outlives this instance and a later screen starts with captcha already required
     * after an earlier failure; the listener added to it is removed in detach.
     */
    private static ObservableBoolean captchaRequired = new ObservableBoolean();
    private WechatLoginItem agreementHelper;
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> captchaCode = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    public ObservableField<Bitmap> captchaBitmap = new ObservableField<>();
    public ObservableBoolean loginEnabled = new ObservableBoolean(false);
    public ObservableBoolean bindMode = new ObservableBoolean(false);
    /**
     * Built once at construction from dimension resource ids; it is a separate drawable from the
     * one getButtonBackground returns.
     */
    public Drawable buttonBackground = DrawableFactory.createLayeredBorderDrawable(
            getColor(R.color.color_333333),
            getColor(R.color.white),
            R.dimen.dp_0_5,
            R.dimen.dp_0_5,
            R.dimen.dp_0_5,
            R.dimen.dp_0_5,
            R.dimen.dp_44
    );
    public ObservableField<SpannableString> agreementText = new ObservableField<>();
    private Observable.OnPropertyChangedCallback captchaCallback = new CaptchaRefreshCallback();

    private PasswordLoginViewModel() {
    }

    public PasswordLoginViewModel(boolean bindMode) {
        this.bindMode.set(bindMode);
    }

    @Override
    public void onViewBound(View view) {
        registerCallbacks();
    }

    /**
     * Callbacks are attached before the rest of setup so later edits update state, and
     * onCaptchaRequiredCheck runs last so a flag that is already true fetches a captcha now, since
     * its listener only fires on a change.
     */
    private void registerCallbacks() {
        ViewPagerBinder.bind(
                getViewInterface().getBinding().wechatLoginContainer,
                this,
                createAgreementHelper()
        );
        account.addOnPropertyChangedCallback(captchaCallback);
        captchaCode.addOnPropertyChangedCallback(captchaCallback);
        password.addOnPropertyChangedCallback(captchaCallback);
        captchaRequired.addOnPropertyChangedCallback(propertyListener);
        updateShadowColor();
        setupAgreementText();
        onCaptchaRequiredCheck();
    }

    private WechatLoginItem createAgreementHelper() {
        // checkAgreement is handed over as the callback, letting the helper tick the agreement
        // checkbox.
        agreementHelper = new WechatLoginItem(0, this::checkAgreement);
        return agreementHelper;
    }

    private void setupAgreementText() {
        String fullText = getString(R.string.str_login_terms_tip2);
        String privacyLink = getString(R.string.privacy_agreement_tip1);
        // Both link strings must occur in the full text: indexOf returns -1 otherwise, and setSpan
        // rejects a negative start.
        int privacyStart = fullText.indexOf(privacyLink);

        SpannableString spannableString = new SpannableString(fullText);
        // The first span opens the service URL and the second the privacy URL; both drop the
        // underline and use the same link color.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(ThemeManager.getInstance().getServiceUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getColor(R.color.color_2b73e7));
            }
        }, privacyStart, privacyStart + privacyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String registrationLink = getString(R.string.privacy_agreement_tip2);
        int registrationStart = fullText.indexOf(registrationLink);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(ThemeManager.getInstance().getPrivacyUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getColor(R.color.color_2b73e7));
            }
        }, registrationStart, registrationStart + registrationLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.set(spannableString);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        getViewInterface().getBinding().agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The initial checked state comes from theme configuration; each later change is forwarded
        // to the helper's setNeedDialog.
        getAgreementCheckBox().setChecked(ThemeManager.getInstance().isRegisterTermsDefaultChecked());
        getAgreementCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (agreementHelper != null) {
                agreementHelper.setNeedDialog(isChecked);
            }
        });
    }

    private CheckBox getAgreementCheckBox() {
        return getViewInterface().getBinding().agreementCheckBox;
    }

    public void goToBindPhone() {
        BindPhoneActivity.start(getContext());
        ActivityUtils.getTopActivity().finish();
    }

    public void clearAccount() {
        account.set("");
    }

    public void goToFindPassword() {
        FindPwdPreActivity.start(getContext());
    }

    private void openWebPage(String url) {
        WebViewActivity.start(getContext(), null, url, BaseWebViewModel.WebContentType.URL);
    }

    /**
     * Bind-mode submit: a validation failure throws with a user message shown as a toast, a
     * request error marks the captcha as required, and success continues into loadUserInfo, whose
     * doFinally closes the loading dialog shown here.
     */
    public void submitLogin() {
        try {
            KeyboardUtils.hideSoftInputFromActivity(getContext());
            validateInputs();
            LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
            Disposable disposable = UserApi.getInstance()
                    .bindAccount(account.get(), password.get(), captchaCode.get())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onPasswordLoginResult, error -> {
                        captchaRequired.set(true);
                        error.printStackTrace();
                    });
            addDisposable(disposable);
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    public void refreshCaptcha() {
        Disposable disposable = UserApi.getInstance()
                .fetchImageCode(bindMode.get() ? 2 : 3)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onCaptchaResult, Throwable::printStackTrace);
        addDisposable(disposable);
    }

    @Bindable
    public Drawable getButtonBackground() {
        // Enabled state uses the theme main color, disabled a fixed color resource; the corner
        // radius is 22dp.
        return DrawableFactory.createSolidCornerDrawable(
                loginEnabled.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22)
        );
    }

    /**
     * Final step of both login flows: the loading dialog is dismissed on success or failure, and
     * errors are reported to the tracker with code 9 before reaching the shared error consumer.
     */
    public void loadUserInfo() {
        Disposable disposable = UserSession.getInstance()
                .fetchUserIndex()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doFinally(() -> LoadingDialog.INSTANCE.dismiss())
                .doOnError(error -> {
                    SensorsTracker.trackLoginError(9, error);
                    SensorsTracker.trackSystemError(1, error.getMessage());
                })
                .subscribe(this::onLoginSuccess, ErrorConsumers.errorConsumer());
        addDisposable(disposable);
    }

    @Override
    public void detach() {
        super.detach();
        // The static flag keeps a reference to this listener, so it has to be removed when the
        // model detaches.
        captchaRequired.removeOnPropertyChangedCallback(propertyListener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_password_login;
    }

    public boolean isCaptchaRequired() {
        return captchaRequired.get();
    }

    private void onPasswordLoginResult(HttpResult result) throws Exception {
        loadUserInfo();
    }

    private void onCaptchaResult(HttpResult result) throws Exception {
        // Expects the result to be an ImageCodeEntity whose captcha string is a data URI that
        // BitmapDecoder can turn into a bitmap.
        ImageCodeEntity entity = (ImageCodeEntity) result.getResult();
        Bitmap bitmap = BitmapDecoder.decodeDataUri(entity.getCaptcha());
        captchaBitmap.set(bitmap);
    }

    private void onLoginSuccess(HttpResult result) throws Exception {
        // Posts the result under the login-success tag for other subscribers, then tracks feedback
        // with 9 for login and 6 for bind.
        EventBus.getInstance().post(result.getResult(), "rx_event_login_success");
        ToastUtils.showResText(bindMode.get() ? R.string.str_bind_successfully : R.string.str_login_success);
        if (!bindMode.get()) {
            SensorsTracker.trackLoginFeedback(9, "0", null);
        } else {
            SensorsTracker.trackLoginFeedback(6, "0", null);
        }
        // The previous activity is looked up before the top one is finished, so a LoginActivity
        // under this screen closes as well.
        Activity previousActivity = ActivityUtils.getPreviousActivity();
        if (previousActivity instanceof LoginActivity) {
            previousActivity.finish();
        }
        ActivityUtils.getTopActivity().finish();
    }

    private void checkAgreement() throws Exception {
        getAgreementCheckBox().setChecked(true);
    }

    /**
     * An unchecked agreement opens a dialog whose confirm callback ticks the box and logs in; a
     * checked box logs in directly.
     */
    public void onLoginClick() {
        KeyboardUtils.hideSoftInputFromActivity(getContext());
        if (!getAgreementCheckBox().isChecked()) {
            new IndexedCloseDialog(getContext(), 0, () -> {
                getAgreementCheckBox().setChecked(true);
                doLogin();
            }).show();
        } else {
            doLogin();
        }
    }

    /**
     * Plain login path: the first failing check's message is toasted and tracked, a request error
     * marks the captcha as required and is tracked, and success continues into loadUserInfo.
     */
    private void doLogin() {
        try {
            validateInputs();
            LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
            Disposable disposable = UserApi.getInstance()
                    .loginByPassword(account.get(), password.get(), captchaCode.get())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onLoginResult, error -> {
                        captchaRequired.set(true);
                        error.printStackTrace();
                        SensorsTracker.trackLoginError(9, error);
                        SensorsTracker.trackSystemError(1, error.getMessage());
                    });
            addDisposable(disposable);
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
            SensorsTracker.trackLoginFeedback(9, null, e.getMessage());
            SensorsTracker.trackSystemError(1, e.getMessage());
        }
    }

    private void onLoginResult(HttpResult result) throws Exception {
        loadUserInfo();
    }

    private void onCaptchaRequiredCheck() {
        if (captchaRequired.get()) {
            refreshCaptcha();
        }
    }

    private void updateShadowColor() {
        if (loginEnabled.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    /**
     * Login is enabled when every required field is non-blank: without a captcha, account "a" and
     * password "p" suffice, while with a captcha required a blank captchaCode keeps it disabled;
     * the shadow color then follows the result.
     */
    private void refreshLoginEnabled() {
        if (captchaRequired.get()) {
            loginEnabled.set(StringUtils.isAllNotBlank(account.get(), captchaCode.get(), password.get()));
        } else {
            loginEnabled.set(StringUtils.isAllNotBlank(account.get(), password.get()));
        }
        updateShadowColor();
        notifyPropertyChanged(8);
    }

    public void togglePasswordVisible() {
        passwordVisible.set(!passwordVisible.get());
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    /**
     * Runs when captchaRequired changes; ObservableBoolean notifies only on an actual change, so a
     * second failure while the flag is already true fetches no new image here.
     */
    private Observable.OnPropertyChangedCallback propertyListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            refreshCaptcha();
            notifyChange();
            PasswordLoginViewModel.this.refreshLoginEnabled();
        }
    };

    /**
     * An empty account fails first; a value such as "abc" then fails as neither a phone number nor
     * an email.
     */
    private void checkAccount() throws Exception {
        if (TextUtils.isEmpty(account.get())) {
            throw new Exception(getString(R.string.str_please_input_phone_or_email));
        }
        if (!InputValidator.isPhoneNumber(account.get()) && !InputValidator.isEmail(account.get())) {
            throw new Exception(getString(R.string.str_please_input_correct_phone_or_email));
        }
    }

    /**
     * Checks run account, captcha (only when required), then password, and the first failure's
     * message is the one shown.
     */
    private void validateInputs() throws Exception {
        checkAccount();
        if (captchaRequired.get()) {
            checkCaptcha();
        }
        checkPassword();
    }

    private void checkCaptcha() throws Exception {
        if (TextUtils.isEmpty(captchaCode.get())) {
            throw new Exception(getString(R.string.str_please_input_image_code_click_switch));
        }
        if (!InputValidator.isValidCaptcha(captchaCode.get())) {
            throw new Exception(getString(R.string.str_please_input_correct_image_code));
        }
    }

    private void checkPassword() throws Exception {
        if (TextUtils.isEmpty(password.get())) {
            throw new Exception(getString(R.string.str_please_input_password));
        }
        if (!InputValidator.isValidPassword(password.get())) {
            throw new Exception(getString(R.string.str_please_input_correct_password));
        }
    }

    /**
     * Attached to account, captchaCode and password, so any edit recomputes the login button
     * state.
     */
    public class CaptchaRefreshCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            refreshLoginEnabled();
        }
    }
}
