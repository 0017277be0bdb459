/*
 * Runs the change-phone form, where the user enters a new number and an SMS code. One shared
 * property callback recomputes whether both are filled, and that result drives the submit button's
 * color and shadow. On bind, the screen attaches the title bar and the code-entry sub-model, then
 * fetches a page of explanatory text and fills the title and content. Submitting validates both
 * inputs locally and calls the bind-account API with the new number. On success it stores the
 * number in the user session, opens the security center and finishes the top activity.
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
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ShadowBaseBinding;
import com.zalrimex.app.entity.AccountAuthPageEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.SecurityCenterActivity;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.ChangePhoneCodeVModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ChangePhoneViewModel extends BaseViewModel<ViewInterface<ShadowBaseBinding>> {


    /**
     * One instance is registered on both the phone field and the code field, so a change to either
     * recomputes the submit state. It reads phoneViewModel, so it relies on onViewBound creating
     * that sub-model before registering the callback.
     */
    public class PhoneChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Submit is enabled only when both values pass StringUtils.isAllNotBlank; for example,
            // a filled phone with an empty code gives false.
            ChangePhoneViewModel.this.canSubmit.set(StringUtils.isAllNotBlank(phone.get(),phoneViewModel.code.get()));
            updateShadowColor();
            // binding id of the background drawable property
            notifyPropertyChanged(8);
        }
    }

    public ObservableField<String> phone = new ObservableField();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ChangePhoneCodeVModel phoneViewModel;
    public ObservableBoolean canSubmit = new ObservableBoolean(false);
    private AccountAuthPageEntity accountAuthPage;
    /**
     * Kept in a field so the same callback object is the one held by both observables.
     */
    private Observable.OnPropertyChangedCallback phoneChangeCallback = new PhoneChangeCallback();

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }


    private void loadAuthPage() {
        // The dialog is dismissed in doOnNext, when a response item arrives; the error handler
        // below only prints the stack trace.
        LoadingDialog.showById(getContext(),R.string.str_loading);
        Disposable disposable = UserApi.getInstance().fetchBindPhonePage().compose(RxVMLifecycle.bindToLifecycle(this)).doOnNext(new Consumer<HttpResult<AccountAuthPageEntity>>() {
            @Override
            public void accept(HttpResult<AccountAuthPageEntity> accountAuthPageEntityHttpResult) throws Exception {
                LoadingDialog.INSTANCE.dismiss();
            }
        }).subscribe(this::onAuthPageLoaded, e -> {
            e.printStackTrace();
        });
        addDisposable(disposable);
    }

    private void onAuthPageLoaded(HttpResult httpResult) throws Exception {
        // The result is cast to AccountAuthPageEntity, and the block title becomes the screen
        // title.
        accountAuthPage = (AccountAuthPageEntity) httpResult.getResult();
        title.set(accountAuthPage.getBlockTitle());
        // Each content line is followed by a newline, so ["A", "B"] becomes "A\nB\n" with a
        // trailing newline, and an empty list gives an empty string.
        StringBuilder contentSb = new StringBuilder();
        for (int i = 0; i < accountAuthPage.getBlockContent().size(); i++) {
            contentSb.append((String) accountAuthPage.getBlockContent().get(i));
            contentSb.append("\n");
        }
        content.set(contentSb.toString());
    }

    public void submitChange() {
        try {
            // Each check throws on invalid input. The catch below shows the exception's message as
            // a toast, and neither the loading dialog nor the request is started.
            InputValidator.checkPhone(phone.get());
            InputValidator.checkSmsCode(phoneViewModel.code.get());
            LoadingDialog.showById(getContext(), R.string.str_changing);
            // The code is read again after validation and passed with the phone to the
            // bind-account call.
            String code = phoneViewModel.code.get();
            Disposable disposable = UserApi.getInstance().securityBindAccount(phone.get(), code,0)
                    .doOnNext(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult loginRegisterEntityHttpResult) throws Exception {
                            LoadingDialog.INSTANCE.dismiss();
                        }
                    })
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onPhoneChanged, e -> {
                        e.printStackTrace();
                    });
            addDisposable(disposable);
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    private void onPhoneChanged(HttpResult httpResult) throws Exception {
        ToastUtils.showText(getString(R.string.str_change_phone_success));
        // Updating the session copy means later reads of the session user info, such as in the
        // pre-change screen's openAuthentication, return the new number.
        UserSession.getInstance().getUserInfo().setCellphone(phone.get());
        SecurityCenterActivity.start(getContext());
        ActivityUtils.getTopActivity().finish();
    }

    @Bindable
    public Drawable getBackgroundDrawable() {
        // The button is grey (color_bbbbbb) while the form is incomplete and the theme's main
        // color once it is ready; the corner radius is dp_22 in both cases.
        return DrawableFactory.createSolidCornerDrawable(canSubmit.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb), getDimensionPixelOffset(R.dimen.dp_22));
    }


    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerInclude, this, buildToolbar());
        // The sub-model must exist before the callback is registered on its code field. It
        // receives the same phone field object that this screen edits.
        phoneViewModel = new ChangePhoneCodeVModel(phone);
        phone.addOnPropertyChangedCallback(phoneChangeCallback);
        phoneViewModel.code.addOnPropertyChangedCallback(phoneChangeCallback);
        ViewPagerBinder.bind(getViewInterface().getBinding().toolbarInclude, this,phoneViewModel);
        // Applies the initial shadow color before any input, while canSubmit is still false.
        updateShadowColor();
        loadAuthPage();
    }

    private IncludeHeaderModel buildToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_change_phone)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    public void clearPhone() {
        // Setting the empty string fires the callback, so submit becomes disabled and the button
        // and shadow switch to their grey states.
        phone.set("");
    }

    private void updateShadowColor() {
        // The disabled shadow uses color_999999, while the disabled button background uses
        // color_bbbbbb.
        if(canSubmit.get()){
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        }else{
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_change_phone;
    }

}
