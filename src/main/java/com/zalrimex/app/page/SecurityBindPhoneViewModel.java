/*
 * Backs a screen that binds a phone number to the signed-in account using an SMS code. onViewBound
 * binds the header and an SMS-code child model that shares the phone field. One property callback
 * is registered on both the phone and the code fields, so the submit button's state, background
 * and shadow follow whether both are filled. The page then loads its texts from the server.
 * submitBindPhone checks the input and calls the bind endpoint; on success it stores the new phone
 * in the user session, posts an event and closes the top activity.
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
import com.zalrimex.app.binding.ActivitySecurityBindPhoneBinding;
import com.zalrimex.app.entity.AccountAuthPageEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.SecuritySmsCodeViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.event.EventBus;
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

public class SecurityBindPhoneViewModel extends BaseViewModel<ViewInterface<ActivitySecurityBindPhoneBinding>> {
    /**
     * Shared with smsCodeViewModel, which receives this same field in its constructor.
     */
    public ObservableField<String> phone = new ObservableField<>();
    public SecuritySmsCodeViewModel smsCodeViewModel;
    private AccountAuthPageEntity authPage;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> tips = new ObservableField<>();
    /**
     * A single instance is registered on both phone and smsCode, so a change to either recomputes
     * the same state.
     */
    private Observable.OnPropertyChangedCallback changeCallback = new PropertyChangeCallback();
    public ObservableBoolean canSubmit = new ObservableBoolean(false);

    public class PropertyChangeCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // Phone filled and code empty gives false; both filled gives true.
            canSubmit.set(StringUtils.isAllNotBlank(phone.get(), smsCodeViewModel.smsCode.get()));
            updateShadowColor();
            notifyPropertyChanged(8);
        }
    }

    private IncludeHeaderModel createHeader() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_bind_phone)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    @Bindable
    public Drawable getSubmitBackground() {
        // The button uses the theme's main color when it can submit and grey otherwise, with dp_22
        // corners.
        int roundWidth = canSubmit.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb);
        return DrawableFactory.createSolidCornerDrawable(roundWidth,
                getDimensionPixelOffset(R.dimen.dp_22));
    }

    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(getViewInterface().getBinding().pickerView, this, createHeader());
        // Must be created before the callback is registered, because the callback reads
        // smsCodeViewModel.smsCode whenever phone changes.
        smsCodeViewModel = new SecuritySmsCodeViewModel(phone, 6);

        smsCodeViewModel.smsCode.addOnPropertyChangedCallback(changeCallback);
        phone.addOnPropertyChangedCallback(changeCallback);
        // The child SMS model is bound into the actionBar slot of the layout.
        ViewPagerBinder.bind(getViewInterface().getBinding().actionBar, this, smsCodeViewModel);
        // Sets the shadow to match canSubmit's starting value before the user types anything.
        updateShadowColor();
        loadAuthPage();
    }


    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowContainer;
    }

    private void updateShadowColor() {
        if (canSubmit.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.activity_security_bind_phone;
    }


    private void loadAuthPage() {
        // The dialog is closed in doOnNext on success.
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
        addDisposable(UserApi.getInstance().fetchBindPhonePage()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(httpResult -> LoadingDialog.INSTANCE.dismiss())
                .subscribe(httpResult -> onAuthPageLoaded(httpResult), throwable -> throwable.printStackTrace()));
    }

    private void onAuthPageLoaded(HttpResult httpResult) throws Exception {
        authPage = (AccountAuthPageEntity) httpResult.getResult();
        tips.set(authPage.getBlockSecurityBindCellphoneTips());
        title.set(authPage.getBlockTitle());
        StringBuilder builder = new StringBuilder();
        // Each content line ends with a newline, so ["A","B"] gives "A\nB\n". The cast means every
        // element must be a String.
        for (int i = 0; i < authPage.getBlockContent().size(); i++) {
            builder.append((String) authPage.getBlockContent().get(i));
            builder.append("\n");
        }
        content.set(builder.toString());
    }


    public void submitBindPhone() {
        try {
            // InputValidator throws on bad input; the catch shows its message and no request is
            // sent.
            InputValidator.checkPhone(phone.get());
            InputValidator.checkSmsCode(smsCodeViewModel.smsCode.get());
            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_changing);
            String imageCode = smsCodeViewModel.smsCode.get();
            // The SMS code is sent in the imageCode argument.
            addDisposable(UserApi.getInstance().securityBindAccount(phone.get(), imageCode, 0)
                    .doOnNext(new Consumer<HttpResult>() {
                        @Override
                        public void accept(HttpResult hrApiResult) throws Exception {
                            LoadingDialog.INSTANCE.dismiss();
                        }
                    })
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(httpResult -> onBindPhoneSuccess(httpResult), throwable -> throwable.printStackTrace()));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }

    }

    private void onBindPhoneSuccess(HttpResult httpResult) throws Exception {
        ToastUtils.showText(getString( R.string.str_bind_phone_success));
        // Updates the cached user's phone before the event goes out, so listeners read the new
        // number.
        UserSession.getInstance().getUserInfo().setCellphone(phone.get());
        EventBus.getInstance().post("", "RX_EVENT_BIND_PHONE_SUCCESS");
        ActivityUtils.getTopActivity().finish();
    }
}
