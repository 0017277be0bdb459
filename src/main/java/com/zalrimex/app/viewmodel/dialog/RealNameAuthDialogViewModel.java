/*
 * Collects a payer name and ID number, validates them in onConfirmClick and sends them to
 * OrderApi, creating the payment identity or updating it depending on
 * paymentInfo.isIdentityExist(). The request runs on the io scheduler behind a loading dialog. On
 * success the entered values are written into paymentInfo and posted on the event bus, and the
 * dialog closes. On failure a toast shows the error and the message is reported to SensorsTracker.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.InputDialogBaseBinding;
import com.zalrimex.app.entity.ConfirmOrderAddressEntity;
import com.zalrimex.app.entity.OrderPaymentInfoEntity;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.RegexUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class RealNameAuthDialogViewModel extends BaseRecyclerBindingVModel<InputDialogBaseBinding> {

    public ObservableField<String> payerName = new ObservableField<>();

    public ObservableField<String> identityNo = new ObservableField<>();

    /**
     * Set only by the constructor from dialogId; the create-or-update choice in onConfirmClick
     * reads paymentInfo instead.
     */
    public ObservableBoolean identityExist = new ObservableBoolean();

    /**
     * Updated on a successful save and then posted on the event bus.
     */
    private OrderPaymentInfoEntity paymentInfo;

    /**
     * A dialogId of 1 sets identityExist and prefills the name from a non-null consignee; any
     * other value clears identityExist.
     */
    public RealNameAuthDialogViewModel(OrderPaymentInfoEntity paymentInfo, int dialogId, ConfirmOrderAddressEntity consignee) {
        this.paymentInfo = paymentInfo;
        if (dialogId == 1) {
            identityExist.set(true);
            if (consignee != null) {
                payerName.set(consignee.getName());
            }
        } else {
            identityExist.set(false);
        }
    }

    // Shows the input text in bold once something has been typed
    private void bindTextWatchers() {
        getViewInterface().getBinding().firstInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    getViewInterface().getBinding().firstInput.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    getViewInterface().getBinding().firstInput.setTypeface(Typeface.defaultFromStyle(Typeface
                            .NORMAL));
                }
            }
        });

        getViewInterface().getBinding().secondInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    getViewInterface().getBinding().secondInput.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    getViewInterface().getBinding().secondInput.setTypeface(Typeface.defaultFromStyle(Typeface
                            .NORMAL));
                }
            }
        });
    }

    /**
     * Runs from doOnSubscribe, which sits after subscribeOn, so it executes on the thread that
     * subscribes, the click thread, before the request moves to io.
     */
    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    /**
     * Stores the name as held in payerName, untrimmed, and the ID upper-cased, so a trailing x
     * becomes X. The loading dialog is dismissed before the toast and the close.
     */
    private void onSaveSuccess(HttpResult result) throws Exception {
        paymentInfo.setPaymentName(payerName.get());
        paymentInfo.setIdentityNo(identityNo.get().toUpperCase());
        EventBus.getInstance().post(paymentInfo, "rx_event_save_payment_identity");
        LoadingDialog.INSTANCE.dismiss();
        ToastUtils.showResText(R.string.identity_card_number_verification_successful);
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Runs on the main thread because of observeOn; the error also still reaches the tagged error
     * consumer passed to subscribe.
     */
    private void onSaveError(Throwable err) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        showErrorToast(err);
        reportMessage(err.getMessage());
    }

    /**
     * The subscription is both added to this view model's disposables and bound to its lifecycle.
     * Success and error handling live in doOnNext and doOnError, so the subscriber's success
     * consumer does nothing.
     */
    private void submitIdentity(Observable<HttpResult<Object>> call) {
        addDisposable(call.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((disposable) -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((result) -> onSaveSuccess(result))
                .doOnError((throwable) -> onSaveError(throwable))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(RealNameAuthDialogViewModel.class
                        .getSimpleName
                                () + "_modifyPaymentIdentity_")));
    }

    private void reportResMessage(int strId) {
        String message = getString(strId);
        reportMessage(message);
    }

    /**
     * Every reported failure uses trackSystemError with the same code 8.
     */
    private void reportMessage(String message) {
        SensorsTracker.trackSystemError(8, message);
    }

    public Drawable getWhiteBackground() {
        Drawable drawable = DrawableFactory.createSolidCornerDrawable(Color.WHITE,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
        return drawable;
    }

    public Drawable getOutlineBackground() {
        Drawable drawable = DrawableFactory.createSolidDrawable(ThemeManager
                .getInstance()
                .getMainColor());
        return drawable;
    }

    public Drawable getInputBackground() {
        return DrawableFactory.createDefaultBorderDrawable(ResourceHelper.getColor(R.color
                .color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22));
    }

    /**
     * For an ApiException with status "800406" and a non-empty message, each full-width comma
     * becomes a line break, so the parts show on separate lines. Every other case shows the
     * message unchanged, and a null message becomes an empty string. Toasts are posted to the main
     * thread.
     */
    private void showErrorToast(Throwable err) {
        String message = StringUtils.nullToEmpty(err.getMessage());
        if (err instanceof ApiException) {
            if (TextUtils.equals(((ApiException) err).getStatus(), "800406")) {
                if (!TextUtils.isEmpty(message)) {
                    ThreadUtils.postToMain(() -> ToastUtils.showText(message.replace('，', '\n')));
                } else {
                    ThreadUtils.postToMain(() -> ToastUtils.showText(message));
                }
            } else {
                ThreadUtils.postToMain(() -> ToastUtils.showText(message));
            }
        } else {
            ThreadUtils.postToMain(() -> ToastUtils.showText(message));
        }
    }

    public void onCloseClick(View view) {
        KeyboardUtils.hideSoftInputFromView(view);
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Only hides the keyboard; the dialog stays open.
     */
    public void onHideKeyboard(View view) {
        KeyboardUtils.hideSoftInputFromView(view);
    }

    /**
     * Checks in order and stops at the first failure: name not blank, trimmed name of 2 to 40
     * characters, trimmed name accepted by isChineseName, ID not blank, ID accepted by isIdCard.
     * Each failure shows a toast, and all except the real-name check are also reported. Example: "
     * A " trims to one character and fails the length check.
     */
    public void onConfirmClick(View view) {
        KeyboardUtils.hideSoftInputFromView(view);
        if (StringUtils.hasBlank(payerName.get())) {
            ToastUtils.showResText(R.string.str_payer_name_hint);
            reportResMessage(R.string.str_payer_name_hint);
            return;
        }
        if (payerName.get().trim().length() < 2 || payerName.get().trim().length() > 40) {
            ToastUtils.showResText(R.string.str_payer_id_error);
            reportResMessage(R.string.str_payer_id_error);
            return;
        }
        if (!InputValidator.isChineseName(payerName.get().trim())) {
            ToastUtils.showResText(R.string.please_fill_in_your_real_name);
            return;
        }
        if (StringUtils.hasBlank(identityNo.get())) {
            ToastUtils.showResText(R.string.str_id_hint);
            reportResMessage(R.string.str_id_hint);
            return;
        }
        if (!RegexUtils.isIdCard(identityNo.get())) {
            ToastUtils.showResText(R.string.str_id_invalid_hint);
            reportResMessage(R.string.str_id_invalid_hint);
            return;
        }
        // The ID is sent as typed and the name trimmed; the upper-cased ID is only applied to
        // paymentInfo after success.
        submitIdentity(paymentInfo.isIdentityExist() ? OrderApi
                .getInstance().updatePaymentIdentity(identityNo.get(), payerName
                        .get().trim()) : OrderApi.getInstance().createPaymentIdentity(identityNo.get(),
                payerName
                        .get()
                        .trim()));
    }

    @Override
    public void onViewBound(View view) {
        // Watchers are attached here because the input views exist only once the view is bound.
        bindTextWatchers();
    }

    public Drawable getCardBackground() {
        Drawable drawable = DrawableFactory.createRoundCornerPressDrawable(ResourceHelper
                .getDimensionPixelOffset(R.dimen.dp_10));
        return drawable;
    }

    public Drawable getRoundBackground() {
        Drawable drawable = DrawableFactory.createCornerPressDrawable(ResourceHelper
                .getDimensionPixelOffset(R.dimen.dp_10));
        return drawable;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_real_name_auth;
    }
}
