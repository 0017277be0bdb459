/*
 * Runs a send-verification-code widget. sendCode validates input, sends a request through UserApi
 * and, on success, stores the send time. A one-second timer then turns that time into a 60-second
 * countdown. One property callback, registered on isLoading and countdownSeconds, sets the button
 * text and enabled flag from those two values. The timer and callback start only in onViewBound.
 * The account and target fields are ObservableField instances passed in by the caller and are read
 * at send time.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewAccountAuthCodeBinding;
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

public class AccountAuthCodeVModel extends BaseViewModel<BindingHolder<ViewAccountAuthCodeBinding>> {
    /**
     * Code type for this screen. resolveCodeType translates it before sending, and value 1 also
     * turns on checkBeforeSend.
     */
    private int codeType;
    /**
     * Epoch milliseconds of the last successful send. The default 0 makes remainingSeconds hugely
     * negative, so the widget starts idle.
     */
    public long lastSendTime = 0;

    public ObservableField<String> account;
    public ObservableField<String> target;
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<String> sendButtonText = new ObservableField<>(getString(R.string.str_get_sms_code));

    public ObservableLong countdownSeconds = new ObservableLong();
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableBoolean buttonEnabled = new ObservableBoolean();

    public ObservableBoolean isSmsMode = new ObservableBoolean();

    public ObservableBoolean checkBeforeSend = new ObservableBoolean(false);

    private Disposable timerDisposable;

    public AccountAuthCodeVModel(int codeType,
                                 ObservableField<String> account,
                                 ObservableField<String> target,
                                 boolean isSmsMode) {
        this.codeType = codeType;
        this.account = account;
        this.target = target;
        this.isSmsMode.set(isSmsMode);
        if (this.codeType == 1) {
            checkBeforeSend.set(true);
        }
    }

    // Maps the screen's code type to the type sent with the request
    private int resolveCodeType() {
        // Examples: SMS mode with codeType 4 sends 8, email mode with codeType 6 sends 3, and any
        // unlisted type in either mode sends 0.
        if (isSmsMode.get()) {
            if (codeType == 1) {
                return 5;
            }
            if (codeType == 2) {
                return 7;
            }
            if (codeType == 4) {
                return 8;
            }
            if (codeType == 6) {
                return 10;
            }
            return 0;
        }
        if (codeType == 2) {
            return 2;
        }
        if (codeType == 6) {
            return 3;
        }
        return 0;
    }

    private void onRequestFinished() throws Exception {
        isLoading.set(false);
    }

    private void onSendSuccess(HttpResult result) throws Exception {
        lastSendTime = new Date().getTime();
        if (isSmsMode.get()) {
            ToastUtils.showResText(R.string.str_getting_sms_code_success);
        } else {
            ToastUtils.showResText(R.string.str_getting_email_code_success);
        }
        // Sets the countdown at once (about 60) instead of waiting for the next tick, so the
        // button switches as soon as the response arrives.
        countdownSeconds.set(remainingSeconds());
    }

    @Override
    public void onViewBound(View view) {
        // The callback is registered before the first set, so the initial value already updates
        // the button text.
        observeState();
        countdownSeconds.set(remainingSeconds());
        startCountdown();
    }

    private void onTick(Long i) throws Exception {
        countdownSeconds.set(remainingSeconds());
    }

    private void startCountdown() {
        // Disposes any earlier timer so a second bind does not leave two intervals writing the
        // same field.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Emits at once and then every second. Each tick recomputes from lastSendTime, so late or
        // missed ticks do not shift the count.
        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onTick, ErrorConsumers.errorConsumer());
        addDisposable(timerDisposable);
    }

    private long remainingSeconds() {
        // Whole seconds left of a 60-second window, truncated by integer division. For example,
        // 12,500 ms after the send gives 60 - 12 = 48. After the window the result goes negative
        // and is not clamped.
        return 60L - ((new Date().getTime() - lastSendTime) / 1000);
    }

    public void observeState() {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                // Loading wins over the countdown. The last branch is reached once the countdown
                // is zero or negative.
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
            // Taps are ignored while the countdown is still positive.
            if (countdownSeconds.get() <= 0) {
                if (checkBeforeSend.get()) {
                    // Runs only when checkBeforeSend is set (codeType 1). If validation throws,
                    // the catch below shows the message as a toast and no request is made.
                    InputValidator.checkImageCode(target.get());
                }
                isLoading.set(true);
                // doFinally clears isLoading on success or failure. Failures are only printed and
                // leave lastSendTime unchanged, so no countdown starts.
                addDisposable(UserApi.getInstance()
                        .sendVerificationCode(account.get(), resolveCodeType(), target.get())
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .doFinally(this::onRequestFinished)
                        .subscribe(this::onSendSuccess, Throwable::printStackTrace));
            }
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_account_auth_code;
    }
}
