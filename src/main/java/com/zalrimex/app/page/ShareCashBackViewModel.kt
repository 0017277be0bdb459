/*
 * Backs the share-cashback page. On binding, it builds a title bar with a home shortcut and
 * requests the cashback info, whose response fills the observable fields and loads the rule HTML
 * into the WebView. Sharing starts at loadShareParamsIfNeeded, which goes on only when the login
 * check says no login is needed. It then reuses cached share parameters or fetches them with a
 * loading dialog around the call. Those parameters and the info's share image feed
 * ShareProductDialog, and each time the dialog is shown a share event goes to SensorsTracker.
 */
package com.zalrimex.app.page

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.api3.UserSession
import com.zalrimex.app.binding.HtmlWebBinding
import com.zalrimex.app.entity.ShareCashBackInfoModel
import com.zalrimex.app.entity.ShareParamEntity
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.sensorsdata.SensorsTracker
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.view.activity.MainActivity
import com.zalrimex.app.view.activity.MyWalletActivity
import com.zalrimex.app.dialog.ShareProductDialog
import io.pritatec.http.entity.HttpResponse
import io.pritatec.http.entity.HttpResult
import io.pritatec.library.base.view.ActivityInterface
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.utils.action.Action1
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.viewmodel.helper.LoadingDialog
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.bindHeader
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 分享返利页面 ViewModel
 */
class ShareCashBackViewModel : BaseViewModel<ActivityInterface<HtmlWebBinding>>() {

    val cashBackInfo = ObservableField<ShareCashBackInfoModel>()
    val accumulatedAmountText = ObservableField<String>()
    /**
     * True for status 1 and false for status 2; any other status leaves the previous value, which
     * is null at first.
     */
    val statusFlag = ObservableField<Boolean>()
    val loading = ObservableField<Boolean>(true)
    /**
     * Cached after the first non-null fetch, so later share taps open the dialog at once without
     * another request.
     */
    private var shareParams: ShareParamEntity? = null
    override fun onViewBound(contentView: View?) {
        viewInterface.binding.titleBar.bindHeader(this, buildTitleBar())

        requestShareCashBackInfo()
    }

    override fun getItemLayoutId(): Int = R.layout.activity_share_cash_back

    /**
     * Wraps the rule fragment in a full document with a non-scalable device-width viewport, CSS
     * that stretches images to full width, zero margins everywhere, and 16px text for p, h3, h4
     * and ol.
     */
    private fun wrapHtml(html: String): String {
        val html_meta = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
        val content = " <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}" +
                "p{ font-size: 16px;}h3{ font-size: 16px;}h4{font-size: 16px;}ol{font-size: 16px;}</style>"
        val html_end = "</body></html>"
        return html_meta + content + "</head><body>" + html + html_end
    }

    private fun requestShareCashBackInfo() {
        val disposable = UserApi.getInstance().fetchShareCashbackInfo()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ onShareCashBackInfoLoaded(it) }) { onShareCashBackInfoError(it) }
        addDisposable(disposable)
    }

    /**
     * Clears loading, stores the info, and joins the symbol directly to the raw accumulated
     * amount, e.g. "$" and "12.50" give "$12.50", with no price formatting; the rule then loads
     * into the WebView.
     */
    private fun onShareCashBackInfoLoaded(result: HttpResult<ShareCashBackInfoModel>) {
        loading!!.set(false)
        cashBackInfo.set(result.result)
        accumulatedAmountText.set(result.result.currrency_symbol + result.result.accumulated_amount)
        loadRule(result)
        if (result.result.status == 1) {
            statusFlag.set(true)
        } else if (result.result.status == 2) {
            statusFlag.set(false)
        }
    }

    private fun onShareCashBackInfoError(t: Throwable) {
        t.printStackTrace()
        loading!!.set(false)
    }

    /**
     * requireLogin returning true means a login is needed, so the share request runs only when it
     * returns false.
     */
    fun loadShareParamsIfNeeded() {
        val needLogin = UserSession.getInstance().requireLogin(context)
        if (!needLogin) {
            requestShareParams()
        }
    }
    private fun requestShareParams() {
        if (shareParams != null) {
            showShareDialog(shareParams!!)
            return
        }

        // The loading dialog appears on subscribe and is dismissed in doFinally, so it closes on
        // success, error or disposal; null results are filtered out before reaching
        // onShareParamsLoaded.
        val disposable = UserApi.getInstance().fetchShareParams("pages/index", "", 1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showLoadingDialog() }
                .doFinally { hideLoadingDialog() }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ onShareParamsLoaded(it) }, ErrorConsumers.errorConsumerWithTag(ShareCashBackViewModel::class.java.simpleName + "_shareParams_"))
        addDisposable(disposable)
    }

    private fun showLoadingDialog() {
        LoadingDialog.showById(context, R.string.str_loading)
    }

    private fun hideLoadingDialog() {
        LoadingDialog.dismiss()
    }

    /**
     * The result is cast to HttpResponse and its data to ShareParamEntity; null data leaves the
     * cache empty and shows no dialog.
     */
    private fun onShareParamsLoaded(result: HttpResult<*>) {
        val data = (result.result as HttpResponse<*>).data
        shareParams = data as ShareParamEntity?
        if (shareParams != null) {
            showShareDialog(shareParams!!)
        }
    }
    /**
     * Falls back to an empty image string when the cashback info has not loaded yet; the share is
     * tracked after the dialog is shown, with the cashback title and the literal arguments as they
     * stand.
     */
    private fun showShareDialog(params: ShareParamEntity) {
        val dialog = ShareProductDialog(context, cashBackInfo.get()?.share_img ?: "", viewInterface.activity, params)
        dialog.show()

        SensorsTracker.trackShare("0", getString(R.string.share_cashback), 2, 2)

    }
    /**
     * Overview mode together with a wide viewport fits the page to the screen width; with a null
     * base URL, the wrapped HTML loads as UTF-8 data.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadRule(result: HttpResult<ShareCashBackInfoModel>) {
        val webSettings = viewInterface.binding.webView.settings
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        viewInterface.binding.webView.loadDataWithBaseURL(null, wrapHtml(result.result.rule), "text/html", "UTF-8", null)
    }

    /**
     * Title on the right, back on the left, and a 30dp home icon in the centre whose click starts
     * MainActivity with 0.
     */
    private fun buildTitleBar(): IncludeHeaderModel {
        val builder = IncludeHeaderModel.HeaderBuilder()
        builder.addRightItem(TitleBarModel.NumberedTitleModel(getString(R.string.share_cashback)))
        builder.addLeftItem(TitleBarModel.BackButtonModel(viewInterface.activity))
        val right = TitleBarModel()

                .setIcon(R.drawable.ic_home)
                .setIconPadding(R.color.color_333333)
                .setHeight(getDimensionPixelSize(R.dimen.dp_30))
                .setWidth(getDimensionPixelSize(R.dimen.dp_30))
                .setTitleMargin(getDimensionPixelSize(R.dimen.dp_12))
                .setClickCallback(object : Action1<View> {
                    override fun call(data: View) {
                        MainActivity.start(context, 0)
                    }
                })
        builder.addCenterItem(right)
        return builder.build()
    }

    fun openMyWallet() {
        MyWalletActivity.start(context)
    }

    /**
     * Light fill with dp_6 corners; the two outlined variants below share a white fill and dp_6
     * corners and differ only in stroke width, dp_1 against dp_2.
     */
    fun getYellowRoundedBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(getColor(R.color.cffefbe), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6))
    }

    fun getThinOutlinedRedBackground(): Drawable {
        return DrawableFactory.createStrokeCornerDrawable(getColor(R.color.white), getColor(R.color.cff1502f), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6))
    }

    fun getOutlinedRedBackground(): Drawable {
        return DrawableFactory.createStrokeCornerDrawable(getColor(R.color.white), getColor(R.color.cff1502f), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6))
    }

    /**
     * Solid red-colour fill with the dp_20 corner radius.
     */
    fun getRedRoundedBackground(): Drawable {
        return DrawableFactory.createSolidCornerDrawable(getColor(R.color.cff1502f), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20))
    }
}
