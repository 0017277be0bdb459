/*
 * Drives a dialog's send-SMS-code button and its resend countdown for a phone number that the
 * caller supplies. requestSmsCode validates the number, raises actionChecked while the request
 * runs and, on success, stores sentTime. The one-second ticker started in onViewBound then
 * recomputes countdownSeconds from sentTime and the wall clock. A single callback on actionChecked
 * and countdownSeconds derives the button's actionText and actionLocked, so both values must
 * change only through those two observables.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.binding.ContentBinding;
import com.zalrimex.app.util.InputValidator;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.pritatec.utils.action.Action;
import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class BindPhoneCodeViewModel extends BaseViewModel<BindingHolder<ContentBinding>> {

    /**
     * Shared with the caller and read only when a code is requested, so it sees the latest value
     * the owner wrote.
     */
    public ObservableField<String> phoneField;

    /**
     * Epoch milliseconds of the last successful send; at 0 remainingSeconds is far below zero, so
     * the button stays idle.
     */
    public long sentTime = 0;

    public ObservableField<String> inputText = new ObservableField<>();
    public ObservableField<String> actionText = new ObservableField<>(getString(R.string.str_get_sms_code));
    public ObservableLong countdownSeconds = new ObservableLong();
    public ObservableBoolean actionChecked = new ObservableBoolean();
    /**
     * True while a request is in flight or the countdown is above zero; the layout can bind it to
     * block taps.
     */
    public ObservableBoolean actionLocked = new ObservableBoolean();

    public BindPhoneCodeViewModel(ObservableField<String> phone) {
        this.phoneField = phone;
    }

    /**
     * Kept so startCountdown can dispose a running ticker before starting another, leaving one
     * ticker at most.
     */
    private Disposable countdownDisposable;

    /**
     * Called from doFinally, so the in-flight flag drops after success, error or disposal, and the
     * callback then picks the countdown or idle label.
     */
    private void stopSending() throws Exception {
        actionChecked.set(false);
    }

    /**
     * sentTime is set before the recompute, so the countdown starts at 60 at once and the label
     * reads "60s".
     */
    private void onSmsSent(HttpResult<String> r) throws Exception {
        sentTime = new Date().getTime();
        ToastUtils.showResText(R.string.str_getting_sms_code_success);
        countdownSeconds.set(remainingSeconds());
    }

    /**
     * The tick count is ignored; each value comes from the clock, so delayed ticks do not skew the
     * countdown.
     */
    private void onTick(Long aLong) throws Exception {
        countdownSeconds.set(remainingSeconds());
    }

    private void startCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        // interval with an initial delay of 0 emits at once and then every second, bound to the
        // view model lifecycle.
        addDisposable(countdownDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxVMLifecycle.<Long>bindToLifecycle(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }
                }, ErrorConsumers.errorConsumer()));
    }

    private long remainingSeconds() {
        // Integer division truncates: a send 12,500 ms ago gives 60 - 12 = 48; after 61 s it gives
        // -1, which the callback treats as idle.
        return 60L - (new Date().getTime() - sentTime) / 1000;
    }

    public void bindStateListeners() {
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // The in-flight state wins over the countdown, and only a positive countdown shows
                // seconds, as in "48s".
                if (actionChecked.get()) {
                    actionText.set(getString(R.string.str_getting));
                    actionLocked.set(true);
                } else if (countdownSeconds.get() > 0) {
                    actionText.set(countdownSeconds.get() + "s");
                    actionLocked.set(true);
                } else {
                    actionText.set(getString(R.string.str_get_sms_code));
                    actionLocked.set(false);
                }
            }
        };
        // The same callback listens to both fields, so a change to either recomputes the label and
        // lock together.
        actionChecked.addOnPropertyChangedCallback(callback);
        countdownSeconds.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void onViewBound(View view) {
        bindStateListeners();

        // Sets the value before the ticker starts so a countdown still running from an earlier
        // send shows immediately.
        countdownSeconds.set(remainingSeconds());
        startCountdown();
    }

    public void requestSmsCode() {
        try {
            // Taps during the countdown do nothing.
            if (countdownSeconds.get() <= 0) {
                // Any exception thrown before the request is subscribed, including one from
                // checkPhone, is caught below and its message is shown as a toast.
                InputValidator.checkPhone(phoneField.get());
                actionChecked.set(true);
                addDisposable(UserApi.getInstance()
                        .sendSmsCode(phoneField.get(), 6).compose(RxVMLifecycle.<HttpResult>bindToLifecycle(this))
                        .doFinally(new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                stopSending();
                            }
                        }).subscribe(new Consumer<HttpResult>() {
                            @Override
                            public void accept(HttpResult r) throws Exception {
                                onSmsSent(r);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only printed; sentTime stays unchanged, so no
                                // countdown starts and the button returns to idle.
                                throwable.printStackTrace();
                            }
                        }));
            }
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_dialog_bind_phone_code;
    }
}
