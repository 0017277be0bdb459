/*
 * Drives a lucky-draw result dialog from one LuckDrawModel. When the view binds, the win flag,
 * together with either the award type or the failure code, turns on one hint flag and sets the
 * button text. A button click then runs the action that matches the same case. The address award
 * first fetches the address list, then routes to a select-address or edit-address screen. Closing
 * goes through closeDialog, which runs the caller's callback before dismissing.
 */
package com.zalrimex.app.viewmodel.dialog

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api2.AddressRepository
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.IconGroupBinding
import com.zalrimex.app.entity.LuckDrawModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.AddonsSearchResultActivity
import com.zalrimex.app.view.activity.EditDeliveryAddressActivity
import com.zalrimex.app.view.activity.MainActivity
import com.zalrimex.app.view.activity.SelectDeliveryAddressActivity
import io.pritatec.http.entity.HttpResult
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.functions.Action

class LuckDrawResultDialogViewModel(private val luckDrawModel: LuckDrawModel, private val closeCallback: Action) : BaseRecyclerBindingVModel<IconGroupBinding>() {
    private val showRetryHint = ObservableBoolean(false)
    private val showPlaceOrderHint = ObservableBoolean(false)
    private val showAddressHint = ObservableBoolean(false)
    private val showUseHint = ObservableBoolean(false)
    private val showWinHint = ObservableBoolean(false)
    /**
     * Starts as the acknowledge text, and stays that way for any award type or failure code that
     * applyResultState does not match.
     */
    private val buttonText = ObservableField(getString(R.string.str_know_it))

    fun getButtonText(): ObservableField<String> {
        return buttonText
    }

    fun createButtonBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_666666), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20))
    }

    fun getLuckDrawModel(): LuckDrawModel {
        return luckDrawModel
    }

    /**
     * Runs only for award type 2 clicks; the request is tied to this view model's lifecycle and
     * tracked with its other disposables.
     */
    private fun checkDeliveryAddress() {
        addDisposable(
            AddressRepository.getInstance().getAddressList()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result: HttpResult<*> -> this.onAddressChecked(result) }) { e: Throwable -> this.onAddressCheckFailed(e) })
    }

    private fun onAddressChecked(result: HttpResult<*>) {
        // A null or empty result opens the add-address screen; any other result is read as a list
        // of saved addresses and opens the picker instead.
        if (result.result != null && !(result.result as Collection<*>).isEmpty()) {
            SelectDeliveryAddressActivity.start(context, 0, true, "luck_draw_page")
        } else {
            EditDeliveryAddressActivity.start(context, "luck_draw_page")
        }
        // Closes only after either screen has been started.
        closeDialog()
    }

    private fun onAddressCheckFailed(e: Throwable) {
        // A failed fetch only logs the error and closes, without opening any address screen.
        e.printStackTrace()
        closeDialog()
    }

    private fun applyResultState() {
        val model = luckDrawModel
        // A win is exactly is_win == 1; any other value is handled as a loss and read through
        // failed_code.
        if (model.is_win == 1) {
            val awardType = model.award_type
            // Award types 1 and 3 both show the use hint but differ in button text: 1 says go to
            // use, while 3 only acknowledges.
            when (awardType) {
                0 -> {
                    showWinHint.set(true)
                    buttonText.set(getString(R.string.str_know_it))
                }
                1 -> {
                    showUseHint.set(true)
                    buttonText.set(getString(R.string.str_go_to_use))
                }
                2 -> {
                    showAddressHint.set(true)
                    buttonText.set(getString(R.string.add_the_shipping_address))
                }
                3 -> {
                    showUseHint.set(true)
                    buttonText.set(getString(R.string.str_know_it))
                }
            }
        } else {
            val failedCode = model.failed_code
            // Code 1006 gets the same retry hint and acknowledge text as 1000 and 1001; codes
            // outside 1000 to 1003 and 1006 set no flag.
            if (failedCode != 1006) {
                when (failedCode) {
                    1000 -> {
                        showRetryHint.set(true)
                        buttonText.set(getString(R.string.str_know_it))
                    }
                    1001 -> {
                        showRetryHint.set(true)
                        buttonText.set(getString(R.string.str_know_it))
                    }
                    1002 -> {
                        showPlaceOrderHint.set(true)
                        buttonText.set(getString(R.string.str_know_it))
                    }
                    1003 -> {
                        showPlaceOrderHint.set(true)
                        buttonText.set(getString(R.string.str_place_an_order))
                    }
                }
            } else {
                showRetryHint.set(true)
                buttonText.set(getString(R.string.str_know_it))
            }
        }
    }

    fun getUseHint(): ObservableBoolean {
        return showUseHint
    }

    fun getPlaceOrderHint(): ObservableBoolean {
        return showPlaceOrderHint
    }

    fun getRetryHint(): ObservableBoolean {
        return showRetryHint
    }

    fun getAddressHint(): ObservableBoolean {
        return showAddressHint
    }

    fun getWinHint(): ObservableBoolean {
        return showWinHint
    }

    /**
     * Mirrors the branches of applyResultState so the action fits the button text. For example,
     * award type 1 opens the add-on search for rule_id, and code 1003 opens the main screen at
     * index 0 before closing.
     */
    fun onActionClick() {
        val model = luckDrawModel
        if (model.is_win == 1) {
            val awardType = model.award_type
            when (awardType) {
                0 -> closeDialog()
                1 -> {
                    AddonsSearchResultActivity.start(context, luckDrawModel.rule_id.toString())
                    closeDialog()
                }
                // Closing waits for the address callbacks, after the fetch completes.
                2 -> checkDeliveryAddress()
                3 -> closeDialog()
            }
        } else {
            val failedCode = model.failed_code
            if (failedCode != 1006) {
                when (failedCode) {
                    1000 -> closeDialog()
                    1001 -> closeDialog()
                    1002 -> closeDialog()
                    1003 -> {
                        MainActivity.start(context, 0)
                        closeDialog()
                    }
                }
            } else {
                closeDialog()
            }
        }
    }

    fun createMainBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().mainColor, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20))
    }

    /**
     * Hint state is applied only once the view is bound; before that every hint flag is false.
     */
    override fun onViewBound(view: View?) {
        applyResultState()
    }

    /**
     * When no dialog is attached nothing happens, including the callback; otherwise closeCallback
     * runs before the dismiss.
     */
    fun closeDialog() {
        if (viewInterface.dialog != null) {
            closeCallback.run()
            viewInterface.dialog.dismiss()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.dialog_luck_draw_result
    }
}
