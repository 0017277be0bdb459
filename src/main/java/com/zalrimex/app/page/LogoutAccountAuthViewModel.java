/*
 * Runs the verification step of account deletion: it shows the bound account, fetches page info
 * for that account, collects a verification code and submits the deletion. The constructor decides
 * from the account string whether it is a phone number. That flag picks the hint text, the label
 * of the button for the other channel, and the verifyType sent on submit. onViewBound creates the
 * loading and code-input view models, binds the toolbar, content and footer, then fetches the page
 * info. A watcher on the code recomputes inputValid, the shadow color and the button background. A
 * successful deletion clears the user session and opens the success screen.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityLogoutAccountAuthenticationBinding;
import com.zalrimex.app.entity.AccountAuthPageEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.LogoutAccountAuthenticationActivity;
import com.zalrimex.app.view.activity.LogoutAccountSuccessActivity;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.AccountAuthCodeVModel;
import com.zalrimex.app.viewmodel.view.LoadingStateViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.holder.BindingViewHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;

public class LogoutAccountAuthViewModel extends BaseViewModel<BindingViewHolder<ActivityLogoutAccountAuthenticationBinding>> {

    /**
     * Created in initBindings; the watcher and the submit listener read its code.
     */
    public AccountAuthCodeVModel inputVModel;
    /**
     * Shared with inputVModel; changes to it also fire the watcher.
     */
    public ObservableField<String> inputText = new ObservableField<>("");
    public ObservableField<String> account = new ObservableField<>();

    public ObservableField<String> blockTitle = new ObservableField<>();
    public ObservableField<String> blockContent = new ObservableField<>();

    /**
     * True only while the code is non-blank; drives the button background and the shadow color.
     */
    public ObservableBoolean inputValid = new ObservableBoolean(false);
    /**
     * White fill with a dark 1dp stroke and 22dp corners, built once when the view model is
     * constructed.
     */
    public Drawable background = DrawableFactory.createStrokeCornerDrawable(getColor(R.color.white), getColor(R.color.color_333333), getDimensionPixelSize(R.dimen.dp_1), getDimensionPixelSize(R.dimen.dp_22));

    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> verifyButtonText = new ObservableField<>();

    private LoadingStateViewModel loadingVModel;
    private AccountAuthPageEntity accountAuth;

    public ObservableField<SpannableString> accountHint = new ObservableField<>();
    public ObservableBoolean isPhone = new ObservableBoolean();
    public ObservableBoolean hasContactInfo = new ObservableBoolean();

    /**
     * requestType and token are passed unchanged to the next verification screen and to the
     * deletion request.
     */
    private int requestType;
    private String verifyType;
    private String token;

    /**
     * Sent both to the code input view model and to fetchAccountAuthPage.
     */
    int pageType = 6;

    public LogoutAccountAuthViewModel(int requestType, String token, String account) {
        this.requestType = requestType;
        this.token = token;

        this.titleText.set(getString(R.string.str_account_security_verification));
        this.account.set(account);

        // A phone account offers email as the other channel, and an email account offers phone.
        this.isPhone.set(InputValidator.isPhoneNumber(account));
        if (this.isPhone.get()) {
            this.verifyButtonText.set(getString(R.string.str_use_email_verify));
        } else {
            this.verifyButtonText.set(getString(R.string.str_use_phone_verify));
        }
    }

    @Override
    public void onViewBound(View view) {
        // initBindings must run first, because requestVerifyCode calls loadingVModel, which
        // initBindings creates.
        initBindings();
        requestVerifyCode();
    }

    private void initBindings() {
        loadingVModel = createLoadingVModel();
        inputVModel = new AccountAuthCodeVModel(pageType, this.account, inputText, isPhone.get());
        // The same callback instance watches both the code and inputText.
        inputVModel.code.addOnPropertyChangedCallback(propertyCallback);

        inputText.addOnPropertyChangedCallback(propertyCallback);
        // The title bar built by createLoadingDialog goes into the toolbar, the loading state into
        // the content, and the code input into the footer.
        ViewPagerBinder.bind(((ActivityLogoutAccountAuthenticationBinding) getViewInterface().getBinding()).toolbarBinding, this, createLoadingDialog());
        ViewPagerBinder.bind(((ActivityLogoutAccountAuthenticationBinding) getViewInterface().getBinding()).contentBinding, this, loadingVModel);
        ViewPagerBinder.bind(((ActivityLogoutAccountAuthenticationBinding) getViewInterface().getBinding()).footerBinding, this, inputVModel);

        // inputValid starts false, so the first shadow color is gray.
        updateShadowColor();
    }

    private LoadingStateViewModel createLoadingVModel() {
        return new LoadingStateViewModel(new Action() {
            @Override
            public void call() {
                // The error view's retry runs the page info request again.
                requestVerifyCode();
            }
        });
    }

    private ShadowLayout getShadowLayout() {
        return ((ActivityLogoutAccountAuthenticationBinding) getViewInterface().getBinding()).shadowLayout;
    }

    private void requestVerifyCode() {
        // Shows loading first; success hides every state, and failure shows the error view whose
        // retry comes back here. The account type sent is derived from the account string.
        loadingVModel.showLoadingView();
        addDisposable(UserApi.getInstance()
                .fetchAccountAuthPage(pageType,
                        InputValidator.getAccountType(this.account.get()),
                        this.account.get())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onAuthLoaded, this::onAuthError));
    }

    private void onAuthLoaded(HttpResult httpResult) throws Exception {
        bindAuthInfo((AccountAuthPageEntity) httpResult.getResult());
        loadingVModel.hideAllStates();
    }

    private void onAuthError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        loadingVModel.showErrorView();
    }

    private IncludeHeaderModel createLoadingDialog() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_authentication)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private void bindAuthInfo(AccountAuthPageEntity entity) {
        // Stored for goNext, which does nothing until this has run.
        this.accountAuth = entity;

        SpannableString spannableString;

        if (this.isPhone.get()) {
            spannableString = new SpannableString(getFormattedString(R.string.str_had_bind_phone, entity.getAccount()));
        } else {
            spannableString = new SpannableString(getFormattedString(R.string.str_had_bind_email, entity.getAccount()));
        }

        this.accountHint.set(spannableString);

        // Set to true only when both email and cellphone are non-blank.
        if (!StringUtils.hasBlank(entity.getEmail()) && !StringUtils.hasBlank(entity.getCellphone())) {
            // 有用户信息
            this.hasContactInfo.set(true);
        } else {
            this.hasContactInfo.set(false);
        }

        this.blockTitle.set(entity.getBlockTitle());

        StringBuilder content = new StringBuilder();
        // Each block line gets a trailing newline, the last one included; ["a", "b"] becomes
        // "a\nb\n", and an empty list gives "".
        for (int i = 0; i < entity.getBlockContent().size(); i++) {
            content.append(entity.getBlockContent().get(i));
            content.append("\n");
        }

        this.blockContent.set(content.toString());
    }

    /**
     * Built fresh on every call: the theme's main color when inputValid is true, gray otherwise,
     * with 22dp corners.
     */
    @Bindable
    public Drawable getButtonBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                inputValid.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22)
        );
    }

    private void updateShadowColor() {
        if (inputValid.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    /**
     * Restarts this screen with the other contact: a phone account continues with the email, an
     * email account with the cellphone. The current activity is finished so only the new one
     * remains.
     */
    public void goNext() {

        if (accountAuth == null) return;

        if (isPhone.get()) {
            LogoutAccountAuthenticationActivity.start(getContext(), this.requestType, this.token, accountAuth.getEmail());
        } else {
            LogoutAccountAuthenticationActivity.start(getContext(), this.requestType, this.token, accountAuth.getCellphone());
        }

        getViewInterface().getActivity().finish();
    }

    /**
     * Its initializer runs during construction, so the callback already exists when initBindings
     * registers it.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new InputWatcher();

    public class InputWatcher extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Validity depends only on the code, even when inputText fired the change.
            inputValid.set(StringUtils.isAllNotBlank(inputVModel.code.get()));
            updateShadowColor();
            // binding id of the button background
            notifyPropertyChanged(8);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_logout_account_authentication;
    }

    /**
     * A new SingleClickListener is built on each call. checkSmsCode throws on a bad code, and its
     * message is shown as a toast with no request sent. Otherwise a loading dialog appears and the
     * deletion request carries the code and the channel given by isPhone.
     */
    public View.OnClickListener getSubmitListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    InputValidator.checkSmsCode(inputVModel.code.get());

                    LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
                    String text = inputVModel.code.get();


                    if (isPhone.get()) {
                        verifyType = "cellphone";
                    } else {
                        verifyType = "email";
                    }

                    Disposable disposable = UserApi.getInstance().logoutAccount(requestType, token,
                            account.get(), verifyType, text)
                            .subscribe(LogoutAccountAuthViewModel.this::onLogoutResult, Throwable::printStackTrace);
                    addDisposable(disposable);
                } catch (Exception e) {
                    ToastUtils.showText(e.getMessage());
                }
            }
        };
    }

    /**
     * Dismisses the loading dialog, clears the user session, then opens the success screen.
     */
    private void onLogoutResult(HttpResult result) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        UserSession.getInstance().logout();
        LogoutAccountSuccessActivity.start(getContext());
    }

}
