/*
 * Drives an SMS-code button with a 60-second cooldown. On bind, an interval timer re-derives
 * countdown each second from lastSendTime, and one property callback turns requesting and
 * countdown into buttonText and countingDown. sendSmsCode checks the phone, sets requesting, calls
 * the API and stamps lastSendTime on success. A sendType of 10 sends automatically on bind.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewSecuritySmsCodeBindingBase;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.util.InputValidator;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SecuritySmsCodeViewModel extends BaseViewModel<BindingHolder<ViewSecuritySmsCodeBindingBase>> {
    /**
     * Shared with the caller's form; it is read only when a code is sent.
     */
    public ObservableField<String> phone;
    public ObservableField<String> smsCode = new ObservableField<>();
    public ObservableField<String> buttonText = new ObservableField<>(getString(R.string.str_get_sms_code));
    public ObservableLong countdown = new ObservableLong();
    public ObservableBoolean requesting = new ObservableBoolean();
    public ObservableBoolean countingDown = new ObservableBoolean();
    /**
     * Epoch milliseconds of the last successful send. The initial 0 makes the remaining seconds
     * far below zero, so no cooldown applies.
     */
    public long lastSendTime = 0;
    public int sendType = 0;
    private Disposable timerDisposable;

    /**
     * Called from doFinally, so requesting is cleared on success, error or disposal alike.
     */
    private void resetSending() {
        requesting.set(false);
    }

    /**
     * Setting countdown here, besides stamping the time, updates the button at once without
     * waiting for the next tick.
     */
    private void onSendSuccess(HttpResult httpResult) throws Exception {
        lastSendTime = new Date().getTime();
        ToastUtils.showResText(R.string.str_getting_sms_code_success);
        countdown.set(getRemainingSeconds());
    }

    private void onTick(Long aLong) throws Exception {
        countdown.set(getRemainingSeconds());
    }

    /**
     * Disposing the old timer stops a second bind from running two timers. The interval emits at
     * once and then every second for the model's lifecycle, and it keeps writing zero or negative
     * values after the cooldown ends.
     */
    private void startCountdown() {
        // dispose exist
        if ((timerDisposable != null) && (!timerDisposable.isDisposed())) {
            timerDisposable.dispose();
        }

        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(aLong -> onTick(aLong), ErrorConsumers.errorConsumer());

        addDisposable(timerDisposable);
    }

    /**
     * Integer division truncates: a send 12.5 s ago gives 60 - 12 = 48, and the value shows 60 for
     * the whole first second. After 60 s it goes to zero and below.
     */
    private long getRemainingSeconds() {
        return 60 - ((new Date().getTime() - lastSendTime) / 1000);
    }

    /**
     * Requesting takes precedence and shows the "getting" text. Otherwise a positive countdown
     * shows e.g. "48s", and zero or less restores the default text. countingDown is true in the
     * first two cases.
     */
    public void observeButtonState() {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (requesting.get()) {
                    buttonText.set(getString(R.string.str_getting));
                    countingDown.set(true);
                } else {
                    if (countdown.get() > 0) {
                        buttonText.set(countdown.get() + "s");
                        countingDown.set(true);
                    } else {
                        buttonText.set(getString(R.string.str_get_sms_code));
                        countingDown.set(false);
                    }
                }
            }
        };

        requesting.addOnPropertyChangedCallback(callback);
        countdown.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void onViewBound(View view) {
        // The callback is registered before countdown is set, so the first value already updates
        // buttonText.
        observeButtonState();
        countdown.set(getRemainingSeconds());
        startCountdown();
        if (sendType == 10) {
            sendSmsCode();
        }
    }

    public void sendSmsCode() {
        try {
            // Returns silently during the cooldown, so repeated taps send nothing.
            if (countdown.get() > 0) {
                return;
            }

            // A validation failure throws, and its message is shown as a toast by the catch below;
            // requesting is left false.
            InputValidator.checkPhone(phone.get());

            requesting.set(true);

            // An API error is only printed; doFinally still clears requesting, and no countdown
            // starts because lastSendTime is unchanged.
            addDisposable(UserApi.getInstance().sendSmsCode(phone.get(), sendType)
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .doFinally(() -> resetSending())
                    .subscribe(result -> onSendSuccess(result), e1 -> e1.printStackTrace()));
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    public SecuritySmsCodeViewModel(ObservableField<String> phone, int sendType) {
        this.phone = phone;
        this.sendType = sendType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_security_sms_code;
    }
}
