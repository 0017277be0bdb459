/*
 * Drives the SMS-code step of phone login or phone binding; bindMode picks the title, the toasts
 * and the tracking codes. The constructor builds a hint that shows the phone number in a darker
 * colour. onViewBound creates the code-input model and links its text to canSubmit. canSubmit in
 * turn refreshes the bindable button background and the shadow colour. The two submit paths,
 * requestSmsCode (bindPhone) and verifySmsCode (loginByPhone), both end in submitLogin.
 * submitLogin fetches the user index, announces success and closes the screens.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ShadowContentBinding;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.LoginActivity;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.SmsCodeViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.base.view.ActivityInterface;
import io.pritatec.rx.ErrorConsumers;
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
import io.reactivex.functions.Action;

public class LoginSmsCodeViewModel
    extends BaseViewModel<ActivityInterface<ShadowContentBinding>> {

  public ObservableField<String> phoneNumber = new ObservableField<>();
  public ObservableBoolean bindMode = new ObservableBoolean(false);
  public ObservableField<SpannableString> hintText = new ObservableField<>();
  public ObservableBoolean canSubmit = new ObservableBoolean();
  public SmsCodeViewModel phoneInput;

  public LoginSmsCodeViewModel(String phoneNumber, boolean bindMode) {
    this.phoneNumber.set(phoneNumber);
    this.bindMode.set(bindMode);
    SpannableString hint = new SpannableString(getFormattedString(R.string.str_please_input_received_sms_coed, phoneNumber));
    // The span runs from offset 3 to 3 plus the phone length, so the formatted string must place
    // the number at offset 3. phoneNumber must not be null, because its length is read here.
    hint.setSpan(new ForegroundColorSpan(getColor(R.color.color_151515)), 3, phoneNumber.length() + 3,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    this.hintText.set(hint);
  }

  @Override public int getItemLayoutId() {
    return R.layout.activity_login_sms_code;
  }

  @Override public void onViewBound(View view) {
    ViewPagerBinder.bind(getViewInterface().getBinding().pager,
        this, createTitleBar());
    // phoneInput exists only after onViewBound. requestSmsCode and verifySmsCode read it, so they
    // must not run before the view is bound.
    phoneInput = new SmsCodeViewModel(phoneNumber.get(), bindMode.get());
    phoneInput.addCodeChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable observable, int propertyId) {
        String validationCode = phoneInput.inputCode.get();
        // The button becomes submittable as soon as the entered code is not blank. Length and
        // format are checked later, in verifySmsCode.
        canSubmit.set(StringUtils.isAllNotBlank(validationCode));
      }
    });
    ViewPagerBinder.bind(getViewInterface().getBinding().header, this, phoneInput);
    canSubmit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override public void onPropertyChanged(Observable sender, int propertyId) {
        // 8 is the binding id of the button background property
        notifyPropertyChanged(8);
        updateShadowColor();
      }
    });
    // This runs once by hand because the callback above fires only on changes, and the shadow
    // would otherwise keep its layout colour until the first edit.
    updateShadowColor();
  }

  private void updateShadowColor() {
    if (canSubmit.get()) {
      getShadowView().setShadowColor(ThemeManager.getInstance().getMainColor());
    } else {
      getShadowView().setShadowColor(getColor(R.color.color_999999));
    }
  }

  /**
   * Recomputed whenever property 8 is notified: the theme's main colour when submittable,
   * otherwise grey, with dp_22 corners.
   */
  @Bindable public Drawable getButtonBackground() {
    return DrawableFactory.createSolidCornerDrawable(
        canSubmit.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
        getDimensionPixelOffset(R.dimen.dp_22));
  }

  private ShadowLayout getShadowView() {
    return getViewInterface().getBinding().shadow;
  }

  private IncludeHeaderModel createTitleBar() {
    String text = getString(bindMode.get() ? R.string.str_bind_phone : R.string.str_phone_login);
    IncludeHeaderModel.HeaderBuilder headerBuilder =
        new IncludeHeaderModel.HeaderBuilder();
    headerBuilder.setBackgroundColor(R.color.transparent);
    TitleBarModel titleText = new TitleBarModel.NumberedTitleModel(text);
    titleText.setTextColorRes(R.color.white);
    headerBuilder.addRightItem(titleText);
    TitleBarModel backTitleBarView = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
    backTitleBarView.setIconPadding(R.color.white);
    headerBuilder.addLeftItem(backTitleBarView);
    return headerBuilder.build();
  }

  /**
   * Despite the name, this sends the phone and the entered code to bindPhone. The loading dialog
   * shown here is dismissed later by submitLogin's doFinally.
   */
  public void requestSmsCode() {

    LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);

    String validationCode = phoneInput.inputCode.get();

    // Sends the phone and code to bindPhone and runs submitLogin when it returns.
    addDisposable(UserApi.getInstance().bindPhone(phoneNumber.get(), validationCode)
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .subscribe(result -> {
          onSmsCodeSent(result);
        }, ErrorConsumers.errorConsumer()));
  }

  private void onSmsCodeSent(HttpResult result) throws Exception {
    submitLogin();
  }

  public void submitLogin() {
    addDisposable(UserSession.getInstance().fetchUserIndex()
        .compose(RxVMLifecycle.bindToLifecycle(this))
        .doFinally(new Action() {
          @Override public void run() throws Exception {
            LoadingDialog.INSTANCE.dismiss();
          }
        })
        .doOnError(throwable -> onLoginError(throwable))
        .subscribe(httpResult -> {
          onLoginSuccess(httpResult);
        }, ErrorConsumers.errorConsumer()));
  }

  private void onLoginSuccess(HttpResult result) throws Exception {
    EventBus.getInstance().post(result.getResult(), "rx_event_login_success");
    ToastUtils.showResText(bindMode.get() ?
        R.string.str_bind_successfully : R.string.str_login_success);
    // The feedback event code differs by mode. One code is used for phone login and another for
    // binding.
    if(!bindMode.get()){
      SensorsTracker.trackLoginFeedback(8,"0",null);
    }else {
      SensorsTracker.trackLoginFeedback(6,"0",null);
    }
    // If the activity beneath is a LoginActivity it is finished first. Then whatever activity is
    // on top is finished, so both screens close together after success.
    Activity activity = ActivityUtils.getPreviousActivity();
    if (activity instanceof LoginActivity) {
      activity.finish();
    }
    ActivityUtils.getTopActivity().finish();
  }

  public void verifySmsCode() {
    try {
      // If validation throws, the catch shows the exception message and tracks the error. In that
      // case no request is sent and no loading dialog appears, because the dialog is shown only
      // after the check passes.
      InputValidator.checkSmsCode(phoneInput.inputCode.get());
      LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
      String smsCode = phoneInput.inputCode.get();
      addDisposable(UserApi.getInstance().loginByPhone(phoneNumber.get(), smsCode)
              .compose(RxVMLifecycle.bindToLifecycle(this))
              .subscribe(result -> {
                      onPhoneVerified(result);
              }, throwable -> {
                      onSmsError(throwable);
                  }));
    } catch (Exception e) {
      ToastUtils.showText(e.getMessage());
      SensorsTracker.trackLoginError(8,e);
      reportError(e);
    }
  }

  private void onPhoneVerified(HttpResult result) throws Exception {
    submitLogin();
  }

  private void onSmsError(Throwable throwable) throws Exception {
    throwable.printStackTrace();
    reportError(throwable);
    SensorsTracker.trackLoginError(8,throwable);
  }

  private void onLoginError(Throwable throwable) throws Exception {
    if (!bindMode.get()) {
      SensorsTracker.trackLoginError(8,throwable);
      reportError(throwable);
    }
  }

  /**
   * Only the message is sent, so an exception without a message is reported as null.
   */
  private void reportError(Throwable throwable) {
    SensorsTracker.trackSystemError(1, throwable.getMessage());
  }

}
