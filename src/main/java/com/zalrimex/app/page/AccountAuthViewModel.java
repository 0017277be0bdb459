/*
 * Drives an account verification screen that must be passed before resetting a password (authType
 * 1), changing the phone (2) or binding an email (4). The constructor uses authType to pick the
 * title, hint and switch texts and to decide whether an image captcha is needed. onViewBound then
 * binds the title bar and the code-entry sub-model, hooks the form-change callback, loads the page
 * description from UserApi and, for type 1, fetches a captcha. Edits to the code or the captcha
 * recompute formValid, which drives the button background and the shadow color. onSubmitClick
 * validates and calls securityAuth, and on success gotoNextStep opens the screen for authType;
 * onSkipClick reopens this screen with the other bound account.
 */
package com.zalrimex.app.page;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.BaseLoginBinding;
import com.zalrimex.app.entity.AccountAuthPageEntity;
import com.zalrimex.app.entity.ImageCodeEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.BitmapDecoder;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.AccountAuthenticationActivity;
import com.zalrimex.app.view.activity.BindEmailActivity;
import com.zalrimex.app.view.activity.ChangePhoneActivity;
import com.zalrimex.app.view.activity.ResetPwdActivity;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class AccountAuthViewModel extends BaseViewModel<io.pritatec.vmodel.view.ViewInterface<BaseLoginBinding>> {

    /**
     * Text typed for the image captcha, also passed into contentViewModel; it starts empty, so
     * submit sends an empty string when no captcha is shown.
     */
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> blockTitle = new ObservableField<>();
    public ObservableField<String> blockContent = new ObservableField<>();
    /**
     * True only for authType 1. In that case both captcha and code must be filled and checked, the
     * colored title bar is used and a captcha is fetched on bind.
     */
    public ObservableBoolean captchaEnabled = new ObservableBoolean(false);
    public ObservableBoolean isChangePhone = new ObservableBoolean(false);
    public ObservableBoolean isBindEmail = new ObservableBoolean(false);
    public ObservableBoolean formValid = new ObservableBoolean(false);
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> switchText = new ObservableField<>();
    public ObservableField<SpannableString> accountHint = new ObservableField<>();
    public ObservableField<Bitmap> captchaImage = new ObservableField<>();
    /**
     * Holds whether InputValidator.isPhoneNumber accepts the initial account. It selects the
     * switch text, the code check used on submit, the account hint and which address onSkipClick
     * switches to.
     */
    public ObservableBoolean isEmail = new ObservableBoolean();

    /**
     * True only when the loaded page has both a non-blank email and a non-blank cellphone.
     */
    public ObservableBoolean bothBound = new ObservableBoolean();

    /**
     * Created in onViewBound, so anything that reads it, including the change callback, needs the
     * view bound first.
     */
    public AccountAuthCodeVModel contentViewModel;

    public String titleText = "";

    /**
     * Stays null until loadAuthPage succeeds, and onSkipClick does nothing until then.
     */
    private AccountAuthPageEntity authPage;

    /**
     * 1-重置密码验证
     * 2-更换手机验证
     */
    public int authType;

    /**
     * Registered on both contentViewModel.code and verifyCode in onViewBound.
     */
    private Observable.OnPropertyChangedCallback changeListener = new AuthFormChangeCallback();

    /**
     * For a type other than 1, 2 or 4 no mode flag is set, titleText stays empty, and the hint and
     * switch texts stay null.
     */
    public AccountAuthViewModel(int authType, String account) {
        this.authType = authType;
        this.account.set(account);
        isEmail.set(InputValidator.isPhoneNumber(account));
        if (authType == 1) {
            captchaEnabled.set(true);
            titleText = getString(R.string.str_find_pwd);
            hintText.set(getString(R.string.str_please_authentication_before_reset_pwd));
            if (isEmail.get()) {
                switchText.set(getString(R.string.str_use_email_find));
            } else {
                switchText.set(getString(R.string.str_use_phone_find));
            }
        } else if (authType == 2) {
            isChangePhone.set(true);
            titleText = getString(R.string.str_change_phone);
            hintText.set(getString(R.string.str_please_authentication_before_bind_phone));
            if (isEmail.get()) {
                switchText.set(getString(R.string.str_use_email_verify));
            } else {
                switchText.set(getString(R.string.str_use_phone_verify));
            }
        } else if (authType == 4) {
            isBindEmail.set(true);
            titleText = getString(R.string.str_bind_email);
            hintText.set(getString(R.string.str_please_authentication_before_bind_email));
            if (isEmail.get()) {
                switchText.set(getString(R.string.str_use_email_verify));
            } else {
                switchText.set(getString(R.string.str_use_phone_verify));
            }
        }
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    public Drawable buttonBackground = DrawableFactory.createStrokeCornerDrawable(
            getColor(R.color.white),
            getColor(R.color.color_333333),
            getDimensionPixelSize(R.dimen.dp_1),
            getDimensionPixelSize(R.dimen.dp_22)
    );

    /**
     * Rebuilt on each call from formValid: the theme main color when the form is valid, grey
     * otherwise.
     */
    @Bindable
    public Drawable getButtonBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                formValid.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22));
    }

    /**
     * Shows a loading dialog and asks UserApi for the page description, passing authType, the
     * account type derived from the account, and the account. The dialog is dismissed when a
     * result arrives and applyAuthPage fills the fields; errors are only printed.
     */
    private void loadAuthPage() {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);

        addDisposable(
                UserApi.getInstance().fetchAccountAuthPage(authType, InputValidator.getAccountType(account.get()), account.get())
                        .compose(RxVMLifecycle.<HttpResult>bindToLifecycle(this))
                        .doOnNext(httpResult -> LoadingDialog.INSTANCE.dismiss())
                        .subscribe(
                                httpResult -> applyAuthPage(httpResult),
                                throwable -> throwable.printStackTrace()

                        ));
    }

    /**
     * The response's captcha field is decoded as a data URI into a Bitmap for the bound image
     * view.
     */
    private void applyCaptcha(HttpResult httpResult) throws Exception {
        ImageCodeEntity imageCode = (ImageCodeEntity) httpResult.getResult();
        Bitmap bitmap = BitmapDecoder.decodeDataUri(imageCode.getCaptcha());
        captchaImage.set(bitmap);
    }

    /**
     * Any change to the captcha text or the code re-runs validity. With a captcha both must be
     * non-blank, otherwise only the code: code "1234" with an empty captcha gives false for type 1
     * and true for type 2. It then refreshes the shadow and sends a property change with id 8.
     */
    public class AuthFormChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (captchaEnabled.get()) {
                formValid.set(StringUtils.isAllNotBlank(verifyCode.get(), contentViewModel.code.get()));
            } else {
                formValid.set(StringUtils.isAllNotBlank(contentViewModel.code.get()));
            }
            updateShadowColor();
            notifyPropertyChanged(8);
        }
    }

    /**
     * The validation calls throw on bad input; their message is shown as a toast and no request is
     * sent. The captcha check runs first, so a bad captcha is reported before a bad code.
     */
    public void onSubmitClick() {
        try {
            if (captchaEnabled.get()) {
                InputValidator.checkImageCode(verifyCode.get());
            }
            // When isEmail is true the SMS code check is used, otherwise the email code check.
            if (isEmail.get()) {
                InputValidator.checkSmsCode(contentViewModel.code.get());
            } else {
                InputValidator.checkEmailCode(contentViewModel.code.get());
            }
            // auth type 1 -> 0, 2 -> 1, 4 -> 2, anything else -> 0
            int userType = 0;
            if (authType == 1) {
                userType = 0;
            } else if (authType == 2) {
                userType = 1;
            } else if (authType == 4) {
                userType = 2;
            }
            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_verifying);

            String code = contentViewModel.code.get();

            // The dialog is dismissed on a result, gotoNextStep opens the next screen, and errors
            // are only printed.
            addDisposable(
                    UserApi.getInstance().securityAuth(account.get(), code, userType, verifyCode.get())
                            .doOnNext(httpResult -> LoadingDialog.INSTANCE.dismiss())
                            .compose(RxVMLifecycle.<HttpResult>bindToLifecycle(this))
                            .subscribe(
                                    httpResult -> gotoNextStep(httpResult),
                                    throwable -> throwable.printStackTrace()
                            ));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    private void applyAuthPage(HttpResult httpResult) throws Exception {
        authPage = (AccountAuthPageEntity) httpResult.getResult();

        SpannableString spannableString;
        // The hint string is chosen by isEmail and filled with the account returned by the page,
        // not the one typed.
        if (isEmail.get()) {
            spannableString = new SpannableString(getFormattedString(R.string.str_had_bind_phone, authPage.getAccount()));
        } else {
            spannableString = new SpannableString(getFormattedString(R.string.str_had_bind_email, authPage.getAccount()));
        }
        accountHint.set(spannableString);

        if (!StringUtils.hasBlank(authPage.getEmail()) && !StringUtils.hasBlank(authPage.getCellphone())) {
            bothBound.set(true);
        } else {
            bothBound.set(false);
        }

        blockTitle.set(authPage.getBlockTitle());

        // Each content line is followed by a newline, so ["a", "b"] becomes "a\nb\n" and an empty
        // list gives an empty string.
        StringBuilder contentBuilder = new StringBuilder();
        for (int i = 0; i < authPage.getBlockContent().size(); i++) {
            contentBuilder.append((String) authPage.getBlockContent().get(i));
            contentBuilder.append("\n");
        }
        blockContent.set(contentBuilder.toString());
    }

    /**
     * Any other authType opens nothing, and the current activity is not finished here.
     */
    private void gotoNextStep(HttpResult httpResult) throws Exception {
        if (authType == 1) {
            ResetPwdActivity.start(getContext(), account.get());
        } else if (authType == 2) {
            ChangePhoneActivity.start(getContext());
        } else if (authType == 4) {
            BindEmailActivity.start(getContext());
        }
    }

    /**
     * Reopens this screen for the same authType, with the page's email when isEmail is true and
     * its cellphone otherwise. It then finishes the current activity so only the new one remains.
     */
    public void onSkipClick() {
        if (authPage == null) return;
        if (isEmail.get()) {
            AccountAuthenticationActivity.start(getContext(), authType, authPage.getEmail());
        } else {
            AccountAuthenticationActivity.start(getContext(), authType, authPage.getCellphone());
        }
        this.getViewInterface().getActivity().finish();
    }

    /**
     * Used only when captchaEnabled is true (type 1): a transparent background with a white title
     * and a white back item.
     */
    private IncludeHeaderModel buildColoredTitleBar() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.setBackgroundColor(R.color.transparent);

        TitleBarModel titleBarModel = new TitleBarModel.NumberedTitleModel(titleText);
        titleBarModel.setTextColorRes(R.color.white);
        headerBuilder.addRightItem(titleBarModel);

        TitleBarModel backButtonModel = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        backButtonModel.setIconPadding(R.color.white);
        headerBuilder.addLeftItem(backButtonModel);
        return headerBuilder.build();
    }

    /**
     * The plain title bar, with the title on the right and a back button on the left, used for the
     * other types.
     */
    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(titleText));
        headerBuilder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return headerBuilder.build();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_account_authentication;
    }

    /**
     * Order matters here. contentViewModel must exist before listeners are added to its code, and
     * updateShadowColor runs once so the shadow starts grey while the form is empty.
     */
    @Override
    public void onViewBound(View view) {
        if (captchaEnabled.get()) {
            ViewPagerBinder.bind(
                    getViewInterface().getBinding().titleBar,
                    this,
                    buildColoredTitleBar()
            );
        } else {
            ViewPagerBinder.bind(
                    getViewInterface().getBinding().titleBar,
                    this,
                    buildTitleBar()
            );
        }
        contentViewModel = new AccountAuthCodeVModel(authType, account, verifyCode, isEmail.get());
        contentViewModel.code.addOnPropertyChangedCallback(changeListener);
        verifyCode.addOnPropertyChangedCallback(changeListener);
        ViewPagerBinder.bind(getViewInterface().getBinding().contentView, this, contentViewModel);

        updateShadowColor();
        loadAuthPage();
        if (captchaEnabled.get()) {
            onAvatarClick();
        }
    }

    /**
     * Fetches a new image captcha. It runs once on bind for type 1 and again on each tap to
     * refresh; errors are only printed.
     */
    public void onAvatarClick() {
        addDisposable(
                UserApi.getInstance().fetchImageCode(5)
                        .compose(RxVMLifecycle.<HttpResult>bindToLifecycle(this))
                        .subscribe(
                                httpResult -> applyCaptcha(httpResult),
                                throwable -> throwable.printStackTrace()

                        ));
    }

    /**
     * Reads the shadow view from the binding, so it works only after the view is bound.
     */
    private void updateShadowColor() {
        if (formValid.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }
}
