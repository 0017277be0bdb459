/*
 * Drives the bind-email screen. When the view is bound, it attaches the header, creates a code
 * sub-model that shares the email field, watches both input fields and loads the page's
 * explanatory text. Every edit to the email or the code recomputes canBind, recolours the button
 * shadow and fires a property notification, so the button background is rebuilt from the same
 * flag. bindEmail validates both inputs, posts the binding request behind a loading dialog and, on
 * success, updates the session's cached email, opens the security center and closes the top
 * activity.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ShadowItemBinding;
import com.zalrimex.app.entity.AccountAuthPageEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.SecurityCenterActivity;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.BindEmailCodeViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.BindingView;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

public class BindEmailViewModel extends BaseViewModel<BindingView<ShadowItemBinding>> {

    /**
     * The same instance is handed to the code sub-model, so both read and write one email value.
     */
    public ObservableField<String> email = new ObservableField<>();

    public ObservableField<String> blockTitle = new ObservableField<>();

    public ObservableField<String> blockContent = new ObservableField<>();

    /**
     * True only when both the email and the code are non-blank. It starts false, so the shadow and
     * the button start grey.
     */
    public ObservableBoolean canBind = new ObservableBoolean(false);

    public BindEmailCodeViewModel captchaViewModel;

    /**
     * One callback instance is registered on both the email and the code field, so a change to
     * either runs the same recomputation.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new BindEmailPropertyCallback();

    private AccountAuthPageEntity authPage;

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    private void loadAuthPage() {
        // The dialog is dismissed in doOnNext as soon as a result arrives, which is before
        // onAuthPageLoaded runs.
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
        addDisposable(UserApi.getInstance()
                .fetchBindEmailPage()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                .subscribe(this::onAuthPageLoaded, Throwable::printStackTrace));
    }

    /**
     * Each content line gets a trailing newline, so ["a", "b"] becomes "a\nb\n", and an empty list
     * gives an empty string.
     */
    private void onAuthPageLoaded(HttpResult result) throws Exception {
        authPage = (AccountAuthPageEntity) result.getResult();
        blockTitle.set(authPage.getBlockTitle());

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < authPage.getBlockContent().size(); i++) {
            stringBuilder.append(authPage.getBlockContent().get(i));
            stringBuilder.append("\n");
        }

        blockContent.set(stringBuilder.toString());
    }

    /**
     * The email is read from the field when the response arrives, so the session stores whatever
     * the field holds at that moment.
     */
    private void onBindSuccess(HttpResult result) throws Exception {
        // 绑定成功提示
        ToastUtils.showText(getString(R.string.str_bind_email_success));

        // 更新当前账号信息
        UserSession.getInstance().getUserInfo().setEmail(email.get());

        // The security center is started first, and then whichever activity is on top is finished.
        SecurityCenterActivity.start(getContext());
        ActivityUtils.getTopActivity().finish();
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel title = new TitleBarModel.NumberedTitleModel(getString(R.string.str_bind_email));
        builder.addRightItem(title);

        TitleBarModel backButton = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        builder.addLeftItem(backButton);

        return builder.build();
    }

    /**
     * Runs once on bind and again on every field change, so the shadow always matches canBind.
     */
    private void updateShadow() {
        if (canBind.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    /**
     * Data binding calls this again after each notification. It tests the same flag as
     * updateShadow, so the fill and the shadow stay in step, and the corner radius is 22dp.
     */
    @Bindable
    public Drawable getButtonBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                canBind.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22)
        );
    }

    /**
     * InputValidator signals failure by throwing. The catch below shows the message as a toast, so
     * the request is sent only when both checks pass.
     */
    public void bindEmail() {
        try {
            InputValidator.checkEmail(email.get());
            InputValidator.checkEmailCode(captchaViewModel.codeText.get());

            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_binding);
            String captchaCode = captchaViewModel.codeText.get();
            addDisposable(UserApi.getInstance()
                    .securityBindAccount(email.get(), captchaCode, 1)
                    .doOnNext(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult result) throws Exception {
                            LoadingDialog.INSTANCE.dismiss();
                        }
                    })
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onBindSuccess, Throwable::printStackTrace));

        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, buildTitleBar());

        // captchaViewModel exists only after this line, and both bindEmail and the change callback
        // dereference it, so it must be created before the callbacks are registered.
        captchaViewModel = new BindEmailCodeViewModel(email);
        captchaViewModel.codeText.addOnPropertyChangedCallback(propertyCallback);
        email.addOnPropertyChangedCallback(propertyCallback);
        ViewPagerBinder.bind(getViewInterface().getBinding().content, this, captchaViewModel);

        // Paints the initial grey shadow, because canBind is still false at this point.
        updateShadow();

        loadAuthPage();
    }

    public void clearEmail() {
        // Setting an empty string fires the change callback, which turns canBind off and greys the
        // button.
        email.set("");
    }

    public class BindEmailPropertyCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The sender and propertyId are ignored; every change re-evaluates both fields
            // together.
            canBind.set(StringUtils.isAllNotBlank(email.get(), captchaViewModel.codeText.get()));
            updateShadow();
            notifyPropertyChanged(8);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_bind_email;
    }
}
