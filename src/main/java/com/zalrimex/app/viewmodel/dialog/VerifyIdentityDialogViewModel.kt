/*
 * Runs an identity check before a withdrawal. The user types an image captcha to request an SMS
 * code to the session's cellphone, then enters that code to submit the withdrawal for the given
 * order. A once-per-second timer recomputes the seconds left from the last send time. One property
 * callback on the sending flag and that countdown sets the send button text and the submit state.
 * Success posts a withdraw event and dismisses; request errors are only logged.
 */
package com.zalrimex.app.viewmodel.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.azoya.cecsfn.R
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.api3.UserSession
import com.zalrimex.app.binding.VerificationDialogBindingBase
import com.zalrimex.app.entity.ImageCodeEntity
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.BitmapDecoder
import com.zalrimex.app.util.InputValidator
import io.pritatec.http.entity.HttpResult
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.core.ToastUtils
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.disposables.Disposable
import top.defaults.drawabletoolbox.StateListDrawableBuilder
import java.util.Date
import java.util.concurrent.TimeUnit

class VerifyIdentityDialogViewModel(private val withdrawOrderId: String) : BaseRecyclerBindingVModel<VerificationDialogBindingBase>() {
    private val captchaBitmap = ObservableField<Bitmap>()
    private val countingDown = ObservableBoolean()
    /**
     * Length in whole seconds of the resend lock after a successful send.
     */
    private val countdownSeconds: Long = 60 // Seconds
    private val sending = ObservableBoolean()
    /**
     * Holds the SMS code the user types; captchaCode holds the image captcha text.
     */
    val captchaField = ObservableField<String>()
    private val sendButtonText = ObservableField(getString(R.string.str_get_sms_code))
    /**
     * Seconds left before another SMS can be requested; zero or negative means sending is open.
     */
    private val remainingSeconds = ObservableLong()
    private val tipText = ObservableField<SpannableString>()
    private val captchaCode = ObservableField("")
    private val submitEnabled = ObservableBoolean()
    private var timerDisposable: Disposable? = null
    /**
     * Stays zero until the first successful send, so the first computeRemainingSeconds gives a
     * large negative value and sending is open at once.
     */
    private var sendTimeMillis: Long = 0
    private var hasSentSms = false

    val captchaCodeField: ObservableField<String>
        get() = captchaCode

    val captchaBitmapField: ObservableField<Bitmap>
        get() = captchaBitmap

    val sendingField: ObservableBoolean
        get() = sending

    val remainingSecondsField: ObservableLong
        get() = remainingSeconds

    val tipTextField: ObservableField<SpannableString>
        get() = tipText

    val submitEnabledField: ObservableBoolean
        get() = submitEnabled

    val countingDownField: ObservableBoolean
        get() = countingDown

    val sendButtonTextField: ObservableField<String>
        get() = sendButtonText

    private fun onCaptchaLoaded(result: HttpResult<*>) {
        // The captcha arrives as a data URI string inside an ImageCodeEntity and is decoded into
        // the bitmap the layout shows.
        val bitmap = BitmapDecoder.decodeDataUri((result.result as ImageCodeEntity).captcha)
        captchaBitmap.set(bitmap)
    }

    private fun onCaptchaError(error: Throwable) {
        error.printStackTrace()
    }

    /**
     * Uses wall-clock time and integer division. Computing 15.7 seconds after a send gives an
     * elapsed of 15 and returns 45; past 60 seconds the result keeps falling below zero.
     */
    private fun computeRemainingSeconds(): Long {
        val elapsedSeconds = (Date().time - sendTimeMillis) / 1000
        return countdownSeconds - elapsedSeconds
    }

    private fun onSendFinished() {
        sending.set(false)
    }

    private fun onSmsSent(result: HttpResult<*>) {
        hasSentSms = true
        // The send time is stored before remainingSeconds is set, so the listener receives the
        // full 60 rather than a value from the old send time.
        setSendTime(Date().time)
        ToastUtils.showResText(R.string.str_getting_sms_code_success2)
        remainingSeconds.set(computeRemainingSeconds())
    }

    private fun onSmsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onWithdrawSucceeded(result: HttpResult<*>) {
        EventBus.getInstance().post("", "RX_EVENT_WITHDRAW_SUCCESS")
        viewInterface.dialog.dismiss()
    }

    private fun onWithdrawFailed(error: Throwable) {
        error.printStackTrace()
    }

    private fun startCountdown() {
        // Disposes any earlier timer so that only one ticks at a time.
        if (timerDisposable != null && !timerDisposable!!.isDisposed()) {
            timerDisposable!!.dispose()
        }

        // The first tick fires at once and then once per second. The tick count is ignored,
        // because each tick recomputes from sendTimeMillis and so follows the clock.
        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe(this::onCountdownTick, ErrorConsumers.errorConsumer())
        addDisposable(timerDisposable)
    }

    private fun onCountdownTick(tick: Long) {
        remainingSeconds.set(computeRemainingSeconds())
    }

    fun createButtonBackground(): Drawable? {
        return DrawableFactory.createRoundCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    }

    fun createOutlineBackground(): Drawable? {
        return DrawableFactory.createCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    }

    fun createSolidBackground(): Drawable? {
        return DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    }

    fun createStrokeBackground(): Drawable? {
        return DrawableFactory.createStrokeCornerDrawable(
            getColor(R.color.white),
            getColor(R.color.cd4d4d4),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)
        )
    }

    fun requestCaptcha() {
        addDisposable(
            UserApi.getInstance().fetchImageCode(4)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result: HttpResult<*> -> onCaptchaLoaded(result) }) { error: Throwable -> onCaptchaError(error) })
    }

    /**
     * Sends only when no countdown is running; otherwise the call does nothing. If validation
     * throws, its message is shown as a toast and no request is made. The sending flag shows
     * in-progress text, and doFinally clears it on success or failure.
     */
    fun sendSmsCode() {
        try {
            if (remainingSeconds.get() <= 0) {
                InputValidator.checkImageCodeError(captchaCode.get())
                sending.set(true)
                addDisposable(
                    UserApi.getInstance().sendVerificationCode(
                        UserSession.getInstance().userInfo.cellphone,
                        4,
                        captchaCode.get()
                    )
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .doFinally { this.onSendFinished() }
                        .subscribe({ result: HttpResult<*> -> this.onSmsSent(result) }) { throwable: Throwable ->
                            this.onSmsError(
                                throwable
                            )
                        })
            }
        } catch (e: Exception) {
            ToastUtils.showText(e.message)
        }
    }

    fun createSubmitBackground(): Drawable? {
        // Grey when disabled and the theme's secondary color otherwise, following submitEnabled.
        val drawableBuilder = StateListDrawableBuilder()
        drawableBuilder.disabled(DrawableFactory.createSolidCornerDrawable(getColor(R.color.color_f4f4f4), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)))
        val drawable = DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().secondaryColor, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4))
        drawableBuilder.normal(drawable)
        return drawableBuilder.build()
    }

    fun addFieldListeners() {
        // Sending takes priority over the countdown, and the countdown over the idle state; for
        // example, with sending false and 42 seconds left the button reads 42s. Submit is enabled
        // only while a countdown runs and no send is in progress.
        val callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sending.get()) {
                    sendButtonText.set(getString(R.string.str_getting))
                    countingDown.set(true)
                } else if (remainingSeconds.get() > 0) {
                    sendButtonText.set(remainingSeconds.get().toString() + "s")
                    countingDown.set(true)
                } else {
                    sendButtonText.set(
                        getString(R.string.str_get_sms_code)
                    )
                    countingDown.set(false)
                }
                submitEnabled.set(countingDown.get() && !sending.get()
                )
            }
        }
        // These observables notify only when the value changes, so ticks within the same whole
        // second do not rerun the callback.
        sending.addOnPropertyChangedCallback(callback)
        remainingSeconds.addOnPropertyChangedCallback(callback)
    }

    fun closeDialog() {
        viewInterface.dialog.dismiss()
    }

    fun submitWithdraw() {
        try {
            InputValidator.checkImageCodeError(captchaCode.get())
            // Both the image captcha and the SMS code must pass validation before the request; a
            // failure shows the validator's message as a toast.
            InputValidator.checkSmsCodeInput(captchaField.get())
            addDisposable(
                UserApi.getInstance().submitWithdraw(
                    withdrawOrderId,
                    "cellphone",
                    captchaField.get(),
                    UserSession.getInstance().userInfo.cellphone
                )
                    .subscribe({ result: HttpResult<*> -> this.onWithdrawSucceeded(result) }) { error: Throwable ->
                        this.onWithdrawFailed(error)
                    })
        } catch (e: Exception) {
            ToastUtils.showText(e.message)
        }
    }

    /**
     * Sets the instant the countdown measures from; onSmsSent calls it with the current time.
     */
    fun setSendTime(time: Long) {
        this.sendTimeMillis = time
    }

    override fun onViewBound(view: View?) {
        val cellphone = UserSession.getInstance().userInfo.cellphone
        // Mask the middle digits of the phone number
        val substring = cellphone.substring(3, cellphone.length - 2)
        // For 12345678901 the slice is 456789, which gives 123******01; a number shorter than five
        // characters makes substring throw.
        val maskedCellphone = cellphone.replace(substring, "******")
        val tipMessage = SpannableString(getFormattedString(R.string.verify_info_sent_to, maskedCellphone))
        tipText.set(tipMessage)
        // Listeners are added before the first remainingSeconds set, so that set already produces
        // the initial button text and submit state.
        addFieldListeners()
        remainingSeconds.set(computeRemainingSeconds())
        startCountdown()
        requestCaptcha()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_verify_identity
    }
}
