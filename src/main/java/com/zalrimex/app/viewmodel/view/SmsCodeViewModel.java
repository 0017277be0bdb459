/*
 * Manages a verification-code input and a resend button with a 60-second cooldown. onViewBound
 * registers a listener on sending and countdownSeconds, starts a one-second timer that recomputes
 * the remaining seconds from lastSendTime, and sends the first code right away. A successful send
 * sets lastSendTime to now, so the countdown restarts at 60. The listener turns the sending and
 * countdown state into the button label and enabled flag. Whether the code comes by text message
 * or voice call is fixed at construction.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.EditTextBinding;
import com.zalrimex.app.api.client.UserApi;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 短信验证码
 */
public class SmsCodeViewModel extends BaseViewModel<BindingHolder<EditTextBinding>> {

    public static final int SEND_CODE_INTERVAL = 60; // 发送间隔 60 秒

    /**
     * Epoch milliseconds of the last successful send. The initial 0 makes the remaining time far
     * below zero, so the first send is allowed.
     */
    public long lastSendTime = 0;

    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> inputCode = new ObservableField<>();

    public ObservableField<String> buttonText = new ObservableField<>(getString(R.string.str_get_sms_code));

    /**
     * Keeps falling below zero after the cooldown; only a value above 0 blocks a send.
     */
    public ObservableLong countdownSeconds = new ObservableLong(); // 单位秒

    public ObservableBoolean sending = new ObservableBoolean(); // 是否正在发送验证码

    public ObservableBoolean buttonEnabled = new ObservableBoolean();

    public ObservableBoolean voiceCode = new ObservableBoolean();

    private Disposable timerDisposable;

    private void resetSending() {
        sending.set(false);
    }

    private void onSmsSent(HttpResult result) throws Exception {
        ToastUtils.showResText(R.string.str_getting_sms_code_success);
        lastSendTime = new Date().getTime();
        // Sets the countdown to 60 at once instead of waiting for the next tick.
        countdownSeconds.set(getRemainingSeconds());
    }

    private void onTick(Long tick) throws Exception {
        countdownSeconds.set(getRemainingSeconds());
    }

    private void startCountdown() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) timerDisposable.dispose();
        // Fires first at 0 seconds and then every second for the life of the view model, so the
        // value keeps falling after it reaches 0.
        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        tick -> onTick(tick),
                        ErrorConsumers.errorConsumer()
                );
        addDisposable(timerDisposable);
    }

    private long getRemainingSeconds() {
        // Integer division truncates. For example, 59,500 ms after a send gives 60 - 59 = 1.
        return SEND_CODE_INTERVAL - (new Date().getTime() - lastSendTime) / 1000;
    }

    public void sendSmsCode() {
        try {
            // Sends only after the cooldown has ended; a tap during the countdown does nothing.
            if (countdownSeconds.get() <= 0) {
                sending.set(true);
                addDisposable(UserApi.getInstance().sendSmsCode(
                        phone.get(),
                        voiceCode.get() ? 2 : 1
                ).compose(RxVMLifecycle.bindToLifecycle(this))
                        .doFinally(() -> resetSending())
                        .subscribe(
                                result -> onSmsSent(result),
                                e -> e.printStackTrace()
                        ));
            }
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    public void observeStateChanges() {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Sending takes priority: while a request is in flight, the label shows the
                // in-progress text even during a countdown. With 42 seconds left and no request,
                // it shows "42s".
                if (sending.get()) {
                    buttonText.set(getString(R.string.str_getting));
                    buttonEnabled.set(true);
                } else if (countdownSeconds.get() > 0) {
                    buttonText.set(countdownSeconds.get() + "s");
                    buttonEnabled.set(true);
                } else {
                    buttonText.set(getString(R.string.str_get_sms_code));
                    buttonEnabled.set(false);
                }
            }
        };
        sending.addOnPropertyChangedCallback(callback);
        countdownSeconds.addOnPropertyChangedCallback(callback);
    }

    private SmsCodeViewModel() {
    }

    @Override
    public void onViewBound(View view) {
        // Registered before countdownSeconds is set and the send starts, so those first changes
        // already update the button.
        observeStateChanges();
        countdownSeconds.set(getRemainingSeconds());
        startCountdown();
        sendSmsCode();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_sms_code;
    }

    /**
     * 监听验证码变化
     */
    public void addCodeChangedCallback(Observable.OnPropertyChangedCallback callback) {
        inputCode.addOnPropertyChangedCallback(callback);
    }

    public SmsCodeViewModel(String phone, boolean voiceCode) {
        this.phone.set(phone);
        this.voiceCode.set(voiceCode);
    }
}
