/*
 * Backs the wallet screen. On binding, it sets the title bar and, when share commission is
 * enabled, asks for the share-cashback config to show a draggable floating entry. It then
 * subscribes to the withdraw-success and bind-phone-success events and fires the wallet-info and
 * withdraw-validate requests. The wallet response fills the three amount fields and canWithdraw,
 * while the validate response is kept for onWithdrawClick. A withdraw click goes through a
 * bind-phone dialog or a notice dialog, and either event re-runs both requests so the balance and
 * permissions shown stay current. Every subscription is bound to the view model lifecycle and
 * registered with addDisposable.
 */
package com.zalrimex.app.page

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.FloatingMenuBinding
import com.zalrimex.app.entity.MyWalletModel
import com.zalrimex.app.entity.QueryShareCashBackModel
import com.zalrimex.app.entity.WithdrawValidateModel
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.PriceFormatter
import com.zalrimex.app.view.activity.CapitalFlowActivity
import com.zalrimex.app.view.activity.SecurityBindPhoneActivity
import com.zalrimex.app.view.activity.ShareCashBackActivity
import com.zalrimex.app.view.activity.WithdrawActivity
import com.zalrimex.app.dialog.MessageDialog
import io.pritatec.http.entity.HttpResult
import io.pritatec.image.ImageHelper
import io.pritatec.library.base.view.ActivityInterface
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.util.StatusBarUtils
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.bindHeader
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 我的钱包 ViewModel
 */


class MyWalletViewModel : BaseViewModel<ActivityInterface<FloatingMenuBinding>>() {

    /**
     * Set only by bindWalletData; onWithdrawClick reads its currency symbol and withdrawable
     * amount and passes them into the notice dialog.
     */
    private lateinit var walletData: MyWalletModel
    /**
     * Read by onWithdrawClick and startWithdraw. A withdraw click before a non-null validate
     * result has been stored does nothing.
     */
    private lateinit var withdrawValidateModel: WithdrawValidateModel
    /**
     * 页面加载状态
     */
    val loading = ObservableField<Boolean>(true)
    /**
     * 可提现金额
     */
    val withdrawAmountText = ObservableField<String>()

    /**
     * 冻结中金额
     */
    val frozenAmountText = ObservableField<String>()

    /**
     * 累计金额
     */
    val accumulatedAmountText = ObservableField<String>()

    /**
     * True only when amount_for_withdrawal parses to a nonzero double, as decided in
     * bindWalletData.
     */
    val canWithdraw = ObservableBoolean()

    /**
     * Text for showFrozenAmountRule; stays empty until the first wallet response with a body
     * arrives.
     */
    private var frozenAmountDesc: String = ""

    override fun onViewBound(contentView: View?) {
        viewInterface.binding.menuBar.bindHeader(this, buildTitleBar())

        // The config is fetched only when the theme enables share commission, and the 6 is passed
        // through as the share type as it stands.
        if (ThemeManager.getInstance().isShareCommissionEnabled) {
            requestShareCashBack(6)
        }

        // The event observers are registered before the first requests, so a withdraw or phone
        // binding done later on another page reloads this screen.
        observeWithdrawSuccess()
        observeBindPhoneSuccess()

        requestWalletInfo()
        requestWithdrawValidate()
    }

    private fun requestWalletInfo() {
        val disposable = UserApi.getInstance().fetchMyWallet()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ onWalletInfoLoaded(it) },
                        { onWalletInfoError(it) })
        addDisposable(disposable)
    }

    /**
     * Loading is cleared even when the body is null, and a null body leaves the previously shown
     * amounts in place.
     */
    private fun onWalletInfoLoaded(result: HttpResult<MyWalletModel>) {
        loading.set(false)
        if (result.result != null) {
            bindWalletData(result.result)
        }
    }

    private fun onWalletInfoError(t: Throwable) {
        t.printStackTrace()
        loading.set(false)
    }

    private fun requestShareCashBack(shareType: Int) {
        val disposable = UserApi.getInstance().fetchShareCashbackConfig(shareType)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ onShareCashBackLoaded(it) },
                        ErrorConsumers.errorConsumerWithTag(MyWalletViewModel::class.java.simpleName + "requestShareCashBack"))
        addDisposable(disposable)
    }

    /**
     * The floating entry is shown only for status 1 with a non-empty image URL: the image loads
     * into the floating icon and a click opens the share-cashback page; any other response hides
     * menuIcon instead.
     */
    private fun onShareCashBackLoaded(result: HttpResult<QueryShareCashBackModel>) {
        val model = result.result
        if (model != null && model.status == 1 && !TextUtils.isEmpty(model.share_img)) {
            ImageHelper.getInstance()
                    .getLoader()
                    .displayImageUrl(viewInterface.binding.floatingMenu.floatingIcon, model.share_img, null, null)
            viewInterface.binding.floatingMenu.visibility = View.VISIBLE
            viewInterface.binding.floatingMenu.setDraggable(true)
            viewInterface.binding.floatingMenu.setAutoSnap(true)
            // Right margin 10 and bottom margin 370 (270 + 100), with the status bar height given
            // as the bottom inset.
            viewInterface.binding.floatingMenu.setMargins(0, 0, 10, 270 + 100)
            viewInterface.binding.floatingMenu.setBottomInset(StatusBarUtils.getStatusBarHeight(context))
            viewInterface.binding.floatingMenu.setClickListener { openShareCashBackPage() }
        } else {
            viewInterface.binding.menuIcon.visibility = View.GONE
        }
    }

    private fun requestWithdrawValidate() {
        val disposable = UserApi.getInstance().fetchWithdrawValidate()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ onWithdrawValidateLoaded(it) },
                        ErrorConsumers.errorConsumerWithTag(MyWalletViewModel::class.java.simpleName + "requestWithdrawValidate"))
        addDisposable(disposable)
    }

    private fun onWithdrawValidateLoaded(result: HttpResult<WithdrawValidateModel>?) {
        // A null response or body keeps the previous model. On first load, withdrawValidateModel then
        // stays uninitialised.
        if (result?.result != null) {
            withdrawValidateModel = result.result
        }
    }

    override fun getItemLayoutId(): Int = R.layout.activity_my_wallet

    /**
     * Delivers the withdraw-success event on the main thread; the string payload is not used by
     * onWithdrawSuccess.
     */
    private fun observeWithdrawSuccess() {
        val disposable = EventBus.getInstance()
                .observe(String::class.java, "RX_EVENT_WITHDRAW_SUCCESS")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onWithdrawSuccess(it) },
                        ErrorConsumers.errorConsumerWithTag(MyWalletViewModel::class.java.simpleName + "initWithdrawSuccessObserver"))
        addDisposable(disposable)
    }

    private fun observeBindPhoneSuccess() {
        val disposable = EventBus.getInstance()
                .observe(String::class.java, "RX_EVENT_BIND_PHONE_SUCCESS")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onBindPhoneSuccess(it) },
                        ErrorConsumers.errorConsumerWithTag(MyWalletViewModel::class.java.simpleName + "initBindPhoneSuccessObserver"))
        addDisposable(disposable)
    }

    /**
     * Reloads wallet info and withdraw permissions only while isAttached() is true, so an event
     * arriving without an attached view does nothing.
     */
    private fun onBindPhoneSuccess(s: String) {
        if(isAttached()) {
            requestWalletInfo()
            requestWithdrawValidate()
        }
    }

    /**
     * Same reload as after phone binding, so the new balance and withdraw state appear after a
     * successful withdrawal.
     */
    private fun onWithdrawSuccess(s: String) {
        if(isAttached()) {
            requestWalletInfo()
            requestWithdrawValidate()
        }
    }

    /**
     * The wallet title goes in as a right item and a back button tied to the activity as a left
     * item.
     */
    private fun buildTitleBar(): IncludeHeaderModel {
        val builder = IncludeHeaderModel.HeaderBuilder()
        builder.addRightItem(TitleBarModel.NumberedTitleModel(getString(R.string.my_wallet)))
        builder.addLeftItem(TitleBarModel.BackButtonModel(viewInterface.activity))
        return builder.build()
    }

    private fun bindWalletData(model: MyWalletModel) {
        walletData = model
        // Zero is tested on the toDouble() value (0.5 is not zero), and only nonzero amounts go
        // through PriceFormatter.trimPrice. Zero shows as the symbol plus "0", with the label in
        // the neutral colour and withdrawal off.
        if (model.amount_for_withdrawal.toDouble() == 0.0) {
            viewInterface.binding.menuLabel.setTextColor(getColor(R.color.color_333333))
            withdrawAmountText.set(model.currency_symbol + "0")
            canWithdraw.set(false)
        } else {
            viewInterface.binding.menuLabel.setTextColor(ThemeManager.getInstance().getPromotionColor())
            withdrawAmountText.set(model.currency_symbol + PriceFormatter.trimPrice(model.amount_for_withdrawal.toDouble()))
            canWithdraw.set(true)
        }

        // Frozen and accumulated amounts follow the same zero rule as the withdrawable amount but
        // change neither the label colour nor canWithdraw.
        if (model.frozen_amount.toDouble() == 0.0) {
            frozenAmountText.set(model.currency_symbol + "0")
        } else {
            frozenAmountText.set(model.currency_symbol + PriceFormatter.trimPrice(model.frozen_amount.toDouble()))
        }
        if (model.accumulated_amount.toDouble() == 0.0) {
            accumulatedAmountText.set(model.currency_symbol + "0")
        } else {
            accumulatedAmountText.set(model.currency_symbol + PriceFormatter.trimPrice(model.accumulated_amount.toDouble()))
        }
        frozenAmountDesc = model.frozen_amount_desc
    }

    /**
     * The confirm opens the bind-phone page; when the bind-phone-success event later arrives, both
     * requests run again and the validate model is replaced.
     */
    private fun showBindPhoneDialog() {
        val builder = MessageDialog.Builder(context)
        builder.setMessage(getString(R.string.str_warm_tips))
        builder.setMessageFontSize(R.dimen.font_18)
        builder.setStyledMessage(getString(R.string.withdraw_phone_number_not_bound))
        builder.setGravity(Gravity.CENTER)
        builder.setConfirmText(R.string.withdraw_go_bind)
        builder.setMessageColor(R.color.color_666666)
        builder.setThemeColor(ThemeManager.getInstance().getPromotionColor())
        builder.setConfirmAction { openBindPhone() }
        builder.build().show()
    }

    private fun openBindPhone() {
        SecurityBindPhoneActivity.start(context)
    }

    /**
     * Each line break in the description is doubled, e.g. "a\nb" becomes "a\n\nb", leaving a blank
     * line between paragraphs. The dialog is not cancelable, and its confirm calls startWithdraw
     * with the symbol and amount captured at click time.
     */
    private fun showWithdrawNoticeDialog(withdrawDesc: String, confirmText: String, currencySymbol: String, amount: Double) {
        var desc = withdrawDesc
        if (!TextUtils.isEmpty(desc) && desc.contains("\n")) {
            desc = desc.replace("\n", "\n\n")
        }

        val builder = MessageDialog.Builder(context)
        builder.setMessage(getString(R.string.withdraw_notice))
        builder.setMessageFontSize(R.dimen.font_18)
        builder.setStyledMessage(desc)
        builder.setGravity(Gravity.LEFT)
        builder.setConfirmText(confirmText)
        builder.setMessageColor(R.color.color_666666)
        builder.setThemeColor(ThemeManager.getInstance().getPromotionColor())
        builder.setConfirmAction { startWithdraw(currencySymbol, amount) }
        builder.setCancelable(false)
        builder.build().show()
    }


    private fun doNothing() {}

    /**
     * withdraw_enable is checked again here, so the notice opened for withdraw_enable 0 confirms
     * without navigating; only the value 1 starts WithdrawActivity.
     */
    private fun startWithdraw(currencySymbol: String, amount: Double) {
        if (withdrawValidateModel.withdraw_enable == 1) {
            WithdrawActivity.start(viewInterface.activity, currencySymbol, amount)
        }
    }

    fun openCapitalFlow() {
        CapitalFlowActivity.start(context)
    }

    fun openShareCashBackPage() {
        ShareCashBackActivity.start(context)
    }

    /**
     * Checks run in order: an uninitialised validate model returns, has_bound 0 shows the bind
     * dialog, withdraw_enable 0 shows the notice with the "know it" button, and otherwise the
     * notice shows the agree-and-next button. Example: has_bound 1 and withdraw_enable 1 make
     * confirming the notice open the withdraw page.
     */
    fun onWithdrawClick() {
        if (!::withdrawValidateModel.isInitialized) {
            return
        }

        if (withdrawValidateModel.has_bound == 0) {
            showBindPhoneDialog()
            return
        }

        if (withdrawValidateModel.withdraw_enable == 0) {
            val noticeText = getString(R.string.str_know_it)
            showWithdrawNoticeDialog(withdrawValidateModel.withdraw_desc, noticeText, walletData.currency_symbol, walletData.amount_for_withdrawal.toDouble())
            return
        }

        val noticeText = getString(R.string.withdraw_agreed_next_step)
        showWithdrawNoticeDialog(withdrawValidateModel.withdraw_desc, noticeText, walletData.currency_symbol, walletData.amount_for_withdrawal.toDouble())
    }

    /**
     * White fill with the dp_10 corner radius.
     */
    fun getWhiteRoundedBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    }

    /**
     * Promotion-colour fill with the dp_25 corner radius.
     */
    fun getPromotionRoundedBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_25))
    }

    /**
     * Shows frozenAmountDesc from the last wallet response in a non-cancelable dialog whose
     * confirm action is doNothing.
     */
    fun showFrozenAmountRule() {
        val builder = MessageDialog.Builder(context)
        builder.setMessage(getString(R.string.frozen_amount_rule))
        builder.setMessageFontSize(R.dimen.font_18)
        builder.setStyledMessage(frozenAmountDesc)
        builder.setGravity(Gravity.LEFT)
        builder.setConfirmText(R.string.str_know_it)
        builder.setMessageColor(R.color.color_666666)
        builder.setThemeColor(ThemeManager.getInstance().getPromotionColor())
        builder.setConfirmAction { doNothing() }
        builder.setCancelable(false)
        builder.build().show()
    }
}
