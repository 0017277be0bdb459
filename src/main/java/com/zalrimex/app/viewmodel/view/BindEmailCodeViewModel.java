/*
 * Drives the "get code" button of an email-binding form. sendEmailCode checks the address and
 * requests a code, and a successful send records lastSendTime. A one-second timer started in
 * onViewBound recomputes countdownSeconds from that timestamp. A single property callback watches
 * isSending and countdownSeconds and sets the button text and isCountingDown from them. The
 * remaining time is always read from the wall clock rather than counted in ticks, so a late tick
 * does not shift the display.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BaseInputItemBinding;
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

public class BindEmailCodeViewModel extends BaseViewModel<BindingHolder<BaseInputItemBinding>> {

    /**
     * Zero means nothing has been sent yet. getRemainingSeconds then returns a large negative
     * number, which every check treats as "no countdown".
     */
    public long lastSendTime = 0;            // 上次发送时间
    private Disposable countdownDisposable;                    // 倒计时时钟

    public ObservableField<String> codeText = new ObservableField<>();
    public ObservableField<String> buttonText = new ObservableField<>(getString(R.string.str_get_sms_code));
    public ObservableLong countdownSeconds = new ObservableLong();     // 剩余时间

    public ObservableBoolean isSending = new ObservableBoolean();            //是否正在发送中
    public ObservableBoolean isCountingDown = new ObservableBoolean();        //是否是倒计时

    public ObservableField<String> email;

    public BindEmailCodeViewModel(ObservableField<String> email) {
        this.email = email;
    }

    /**
     * Passed to doFinally, so the flag clears whether the request completes, fails or is disposed.
     */
    private void resetSendingFlag() throws Exception {
        isSending.set(false);
    }

    private void onCodeSent(HttpResult result) throws Exception {
        // 发送成功，开启倒数 60s
        lastSendTime = new Date().getTime();
        ToastUtils.showResText(R.string.str_getting_email_code_success);
        countdownSeconds.set(getRemainingSeconds());
    }

    private void onCountdownTick(Long t) throws Exception {
        countdownSeconds.set(getRemainingSeconds());
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // Disposing the earlier timer leaves only one running, so two timers never write
        // countdownSeconds at once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // An initial delay of 0 fires the first tick at once. The timer keeps running after the
        // count reaches zero; values at or below zero leave the button idle.
        countdownDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        this::onCountdownTick,
                        ErrorConsumers.errorConsumer());
        addDisposable(countdownDisposable);
    }

    /**
     * 获取剩余秒数
     */
    private long getRemainingSeconds() {
        // Integer division truncates: 59,999 ms after a send gives 60 - 59 = 1, and 61 s after it
        // gives -1.
        return 60 - (new Date().getTime() - lastSendTime) / 1000;
    }

    public void observeCountdown() {
        // One callback serves both properties. isSending is checked first, so while a request is
        // in flight the button shows "getting" even if a countdown is running.
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isSending.get()) {
                    buttonText.set(getString(R.string.str_getting));
                    isCountingDown.set(true);
                } else if (countdownSeconds.get() > 0) {
                    buttonText.set(countdownSeconds.get() + "s");
                    isCountingDown.set(true);
                } else {
                    buttonText.set(getString(R.string.str_get_sms_code));
                    isCountingDown.set(false);
                }
            }
        };
        isSending.addOnPropertyChangedCallback(callback);
        countdownSeconds.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void onViewBound(View root) {
        // The callback is registered before countdownSeconds is set, so this first value already
        // updates buttonText.
        observeCountdown();
        countdownSeconds.set(getRemainingSeconds());
        startCountdown();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_bind_email_code;
    }

    /**
     * 获取验证码
     */
    public void sendEmailCode() {
        try {
            // A code is requested only when no countdown is active, meaning zero or negative
            // seconds; taps during a countdown do nothing.
            if (countdownSeconds.get() <= 0) {
                // This runs before isSending is set, so a rejected address leaves the button idle.
                // An exception thrown here reaches the catch below and shows its message as a
                // toast.
                InputValidator.checkEmail(email.get());
                isSending.set(true);
                addDisposable(
                        UserApi.getInstance()
                                .sendEmailCode(email.get(),1)
                                .compose(RxVMLifecycle.bindToLifecycle(this))
                                .doFinally(this::resetSendingFlag)
                                .subscribe(
                                        this::onCodeSent,
                                        e -> e.printStackTrace()
                                )
                );
            }

        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }
}
