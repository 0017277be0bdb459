/*
 * Backs the change-password screen: three observable text fields and three visibility toggles feed
 * the layout, and a callback on the new and confirm fields recomputes passwordsMatch, the card's
 * shadow colour and a bindable change notice. onViewBound must run first, since it binds the title
 * bar and registers that callback. submit validates the three values, shows a loading dialog and
 * sends them to UserApi; a success toasts and finishes the activity, while any exception thrown
 * before the request starts is shown as a toast with its message.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ShadowCardBinding;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.mvvm.view.IView;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class ChangePwdViewModel extends BaseViewModel<IView<ShadowCardBinding>> {
    // Form data
    public ObservableField<String> oldPassword = new ObservableField<>();
    public ObservableField<String> newPassword = new ObservableField<>();
    public ObservableField<String> confirmPassword = new ObservableField<>();

    // UI state
    public ObservableBoolean oldPasswordVisible = new ObservableBoolean();
    public ObservableBoolean newPasswordVisible = new ObservableBoolean();
    public ObservableBoolean confirmPasswordVisible = new ObservableBoolean();
    /**
     * Set by ChangeCallback to true only when both the new and the confirm values are non-blank;
     * it picks the shadow and button colours. It starts false, so both start grey.
     */
    public ObservableBoolean passwordsMatch = new ObservableBoolean(false);

    /**
     * One shared instance is registered on newPassword and confirmPassword; oldPassword has no
     * callback, so editing it changes no colours.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new ChangeCallback();

    public class ChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            // Example: new "abc" with an empty confirm gives false; any two non-blank values give
            // true, whatever their contents.
            passwordsMatch.set(StringUtils.isAllNotBlank(newPassword.get(), confirmPassword.get()));
            updateShadowColor();
            // data-binding property id
            notifyPropertyChanged(9);
        }
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    @Override
    public void onViewBound(View view) {

        bindListeners();
    }

    private void bindListeners() {

        ViewPagerBinder.bind(getViewInterface().getBinding().contentBar, this, createToolbarConfig());

        newPassword.addOnPropertyChangedCallback(propertyChangedCallback);
        confirmPassword.addOnPropertyChangedCallback(propertyChangedCallback);

        // Applies the starting grey shadow, since the callback fires only once a watched field
        // changes.
        updateShadowColor();
    }

    public void toggleOldPasswordVisibility() {
        oldPasswordVisible.set(!oldPasswordVisible.get());
    }

    public void toggleNewPasswordVisibility() {
        newPasswordVisible.set(!newPasswordVisible.get());
    }

    public void toggleConfirmPasswordVisibility() {
        confirmPasswordVisible.set(!confirmPasswordVisible.get());
    }

    public void submit() {
        try {
            KeyboardUtils.hideSoftInputFromActivity(getContext());
            // Validate password confirmation
            InputValidator.checkPasswordConfirm(oldPassword.get(), newPassword.get(), confirmPassword.get());
            // Reached only when the validator threw nothing, so rejected input leaves no dialog
            // open and only shows the toast from the catch below.
            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_modifying);
            // The dialog is dismissed on the first emitted result; the subscription follows this
            // view model's lifecycle, and a failed request is only printed.
            addDisposable(
                    UserApi.getInstance()
                            .pwdChange(oldPassword.get(), newPassword.get(), confirmPassword.get())
                            .doOnNext(stringHttpResult -> LoadingDialog.INSTANCE.dismiss())
                            .compose(RxVMLifecycle.bindToLifecycle(this))
                            .subscribe(this::onChangeSuccess, Throwable::printStackTrace));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    private void onChangeSuccess(HttpResult httpResult) throws Exception {
        ToastUtils.showText(getString(R.string.str_change_success));
        getViewInterface().getActivity().finish();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_change_pwd;
    }

    private IncludeHeaderModel createToolbarConfig() {
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(
                getString(R.string.str_modify_pwd)));
        headerBuilder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return headerBuilder.build();
    }

    @Bindable
    public Drawable getButtonBackground() {
        // Main theme colour when passwordsMatch is true, otherwise a light grey, as a solid
        // drawable with 22dp corners.
        return DrawableFactory.createSolidCornerDrawable(passwordsMatch.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb), getDimensionPixelOffset(R.dimen.dp_22));
    }

    private void updateShadowColor() {
        if (passwordsMatch.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }
}
