/*
 * Runs the reset-password form. Edits to the account or password field go through one callback,
 * which sets inputValid when both are non-blank, recolours the button shadow and fires a property
 * notification so the button background follows. submitReset hides the keyboard, validates the
 * input and posts the request behind a loading dialog. On success it finishes a preceding
 * authentication or find-password activity, closes itself and opens the login screen. Two separate
 * flags toggle the visibility of the password fields without affecting validation.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityResetPwdBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.AccountAuthenticationActivity;
import com.zalrimex.app.view.activity.FindPwdPreActivity;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.BindingView;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class ResetPwdViewModel extends BaseViewModel<BindingView<ActivityResetPwdBinding>> {

    public ObservableField<String> account = new ObservableField<>();

    public ObservableField<String> password = new ObservableField<>();

    public ObservableBoolean inputValid = new ObservableBoolean(false);

    /**
     * A single instance is registered on both fields, so either edit runs the same check.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new ResetPwdPropertyCallback();

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    /**
     * Binds the header, registers the callback on both fields, then paints the initial grey
     * shadow, because inputValid starts false.
     */
    private void setupObservers() {
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbar, this, buildTitleBar());

        account.addOnPropertyChangedCallback(propertyCallback);
        password.addOnPropertyChangedCallback(propertyCallback);
        updateShadow();
    }

    /**
     * The previous activity is looked up again before each instanceof test, so each test inspects
     * whatever that call returns at that moment. Afterwards the top activity is finished and the
     * login screen is started.
     */
    private void onResetSuccess(HttpResult result) throws Exception {
        ToastUtils.showText(getString(R.string.str_reset_pwd_success));
        if (ActivityUtils.getPreviousActivity() instanceof AccountAuthenticationActivity) {
            ActivityUtils.getPreviousActivity().finish();
        }
        if (ActivityUtils.getPreviousActivity() instanceof FindPwdPreActivity) {
            ActivityUtils.getPreviousActivity().finish();
        }
        ActivityUtils.getTopActivity().finish();

        LoginActivity.start(getContext());
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setBackgroundColor(R.color.transparent);
        TitleBarModel title = new TitleBarModel.NumberedTitleModel(getString(R.string.str_reset_pwd));
        title.setTextColorRes(R.color.white);
        builder.addRightItem(title);
        TitleBarModel backButton = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        backButton.setIconPadding(R.color.white);
        builder.addLeftItem(backButton);

        return builder.build();
    }

    /**
     * Uses the theme main colour when the input is valid and grey otherwise.
     */
    private void updateShadow() {
        if (inputValid.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    public class ResetPwdPropertyCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The sender is ignored, so any edit re-evaluates both fields; for example, a blank
            // password keeps the button grey.
            inputValid.set(StringUtils.isAllNotBlank(account.get(), password.get()));
            updateShadow();
            notifyPropertyChanged(9);
        }
    }

    /**
     * Checks the same flag as updateShadow, so the fill and the shadow agree; the corner radius is
     * 22dp.
     */
    @Bindable
    public Drawable getButtonBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                inputValid.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22)
        );
    }

    public void submitReset() {
        try {
            // The keyboard is hidden before validation, so it is hidden even when a check fails.
            KeyboardUtils.hideSoftInputFromActivity(getContext());
            // Throws on invalid input. The catch below shows the message as a toast, and no
            // request is sent.
            InputValidator.checkNewPassword(account.get(), password.get());

            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_resetting);
            addDisposable(UserApi.getInstance()
                    .resetPassword(account.get())
                    .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onResetSuccess, Throwable::printStackTrace));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    /**
     * Both flags start false, and each toggle method flips only its own flag.
     */
    public ObservableBoolean pwdVisible = new ObservableBoolean(false);
    public ObservableBoolean confirmPwdVisible = new ObservableBoolean(false);

    public void togglePwdVisible() {
        pwdVisible.set(!pwdVisible.get());
    }

    public void toggleConfirmVisible() {
        confirmPwdVisible.set(!confirmPwdVisible.get());
    }

    @Override
    public void onViewBound(View view) {
        setupObservers();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_reset_pwd;
    }
}
