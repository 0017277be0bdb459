/*
 * Runs a send-SMS-code widget for a phone number. sendCode checks the phone and requests a code
 * with type 6. On success it stores the send time, which a one-second timer turns into a 60-second
 * countdown. A property callback on isLoading and countdownSeconds keeps the button text and
 * enabled flag in step. The timer and callback start only in onViewBound.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BaseInputItemWithSwitchBinding;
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

public class ChangePhoneCodeVModel extends BaseViewModel<BindingHolder<BaseInputItemWithSwitchBinding>> {

    /**
     * Epoch milliseconds of the last successful send. The default 0 yields a large negative
     * remainder, so the widget starts idle.
     */
    public long lastSendTime = 0;

    /**
     * Field supplied by the caller and read when sending, so edits made elsewhere to that field
     * are what get validated and sent.
     */
    public ObservableField<String> phone;
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> sendButtonText = new ObservableField<>(getString(R.string.str_get_sms_code));

    public ObservableLong countdownSeconds = new ObservableLong();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableBoolean buttonEnabled = new ObservableBoolean();

    private Disposable timerDisposable;

    public ChangePhoneCodeVModel(ObservableField<String> phone) {
        this.phone = phone;
    }

    private void onRequestFinished() throws Exception {
        isLoading.set(false);
    }

    private void onSendSuccess(HttpResult result) throws Exception {
        lastSendTime = new Date().getTime();
        ToastUtils.showResText(R.string.str_getting_sms_code_success);
        // Sets about 60 at once so the countdown text appears without waiting for the next tick.
        countdownSeconds.set(remainingSeconds());
    }

    @Override
    public void onViewBound(View view) {
        // The callback must exist before the first set, or the initial value would not reach the
        // button text.
        observeState();
        countdownSeconds.set(remainingSeconds());
        startCountdown();
    }

    private void onTick(Long i) throws Exception {
        countdownSeconds.set(remainingSeconds());
    }

    private void startCountdown() {
        // Stops a timer left by an earlier bind so only one interval updates countdownSeconds.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onTick, ErrorConsumers.errorConsumer());
        addDisposable(timerDisposable);
    }

    private long remainingSeconds() {
        // For example, 59,900 ms after the send gives 60 - 59 = 1, so "1s" still shows. One second
        // later it is 0 and the button returns to idle.
        return 60L - ((new Date().getTime() - lastSendTime) / 1000);
    }

    public void observeState() {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Loading text wins. The countdown shows only while the value is above zero.
                if (isLoading.get()) {
                    sendButtonText.set(getString(R.string.str_getting));
                    buttonEnabled.set(true);
                } else if (countdownSeconds.get() > 0) {
                    sendButtonText.set(countdownSeconds.get() + "s");
                    buttonEnabled.set(true);
                } else {
                    sendButtonText.set(getString(R.string.str_get_sms_code));
                    buttonEnabled.set(false);
                }
            }
        };
        isLoading.addOnPropertyChangedCallback(callback);
        countdownSeconds.addOnPropertyChangedCallback(callback);
    }

    public void sendCode() {
        try {
            // A tap during the countdown does nothing.
            if (countdownSeconds.get() <= 0) {
                // If the phone check throws, the catch below toasts its message and no request is
                // sent.
                InputValidator.checkPhone(phone.get());
                isLoading.set(true);
                // Sends with fixed type 6. doFinally resets isLoading whatever the outcome, and
                // errors are only printed.
                addDisposable(
                        UserApi.getInstance().sendSmsCode(phone.get(), 6)
                                .compose(RxVMLifecycle.bindToLifecycle(this))
                                .doFinally(this::onRequestFinished)
                                .subscribe(this::onSendSuccess, Throwable::printStackTrace)
                );
            }
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.view_change_phone_code;
    }
}
