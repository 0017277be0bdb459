/*
 * Runs a lucky-draw wheel page. When the view is bound it builds the title bar, listens on the
 * event bus for login and address events, and loads the activity details. Those details set the
 * wheel images in award_sort order, the points area, the layout anchors and an auto-scrolling
 * winner list. A draw click checks login, may ask the user to confirm spending points, then
 * requests a result: a win turns the wheel to the matching award, and a loss shows the result
 * dialog at once and reloads the details. The lateinit luckDrawDetails and luckDrawModel must be
 * loaded before the draw, rules and address paths read them.
 */
package com.zalrimex.app.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.LuckyDrawPageBinding
import com.zalrimex.app.entity.AddressEntity
import com.zalrimex.app.entity.Award
import com.zalrimex.app.entity.LuckDrawDetailsModel
import com.zalrimex.app.entity.LuckDrawModel
import com.zalrimex.app.entity.WinnerRecord
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.api3.UserSession
import com.zalrimex.app.api2.AddressRepository
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.sensorsdata.SensorsTracker
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.view.activity.MyPrizeActivity
import com.zalrimex.app.adapter.WinnerListAdapter
import com.zalrimex.app.dialog.LuckDrawDialog
import com.zalrimex.app.dialog.MessageDialog
import com.zalrimex.app.dialog.HomeScrollDialog as RulesDialog
import com.zalrimex.app.dialog.ShareInviteDialog
import io.pritatec.http.entity.HttpResult
import io.pritatec.library.view.lifecycle.AbsLifecycleBinding
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.action.Action1
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.core.ToastUtils
import io.pritatec.utils.util.StringUtils
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.viewmodel.common.TitleBarModel.BackButtonModel
import io.pritatec.viewmodel.common.TitleBarModel.NumberedTitleModel
import io.pritatec.viewmodel.helper.LoadingDialog
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * activityId identifies the activity in every request the model makes: details, draw, and saving
 * the prize address.
 */
class LuckDrawViewModel(val activityId: Int) : BaseViewModel<AbsLifecycleBinding<LuckyDrawPageBinding>>() {
    /**
     * Set only by onLuckDrawLoaded. onWinAnimation and saveWinPrizeAddress read it, so an address
     * event that arrives before any draw result finds it uninitialized.
     */
    lateinit var luckDrawModel: LuckDrawModel
    val loadingState = ObservableField(false)

    /**
     * Filled by applyDetails from award_list. showResult searches it to turn a won award_id into
     * its award_sort position on the wheel.
     */
    val awards: MutableList<Award> = ArrayList()//奖项列表
    /**
     * Wheel images in award_sort order with the draw-button image appended last, handed to
     * luckDrawView.initData.
     */
    private val awardImages = ArrayList<String>()

    /**
     * Replaced on every details load and every winner refresh, so the free-draw count and point
     * cost that startDraw reads are current after each draw.
     */
    lateinit var luckDrawDetails: LuckDrawDetailsModel

    /**
     * The adapter is built over this exact list, so it is always changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    val winnerRecords: MutableList<WinnerRecord> = ArrayList()
    /**
     * The last winner page fetched from the server. The scroll listener appends it again to
     * winnerRecords to lengthen the looping list.
     */
    var tempWinnerList: MutableList<WinnerRecord> = ArrayList()

    /**
     * Starts as white and is overwritten by the parsed background_color in applyDetails.
     */
    private var backgroundColor: Int = ResourceHelper.getColor(R.color.white)

    /** 页面背景图URL */
    val backgroundImage = ObservableField<String>()

    /** 消耗积分提示文案 */
    val consumeHint = ObservableField<String>()

    /** "我的积分" 标题 */
    val myPointsTitle = ObservableField<String>()

    /** 积分数值文案 */
    val pointsValue = ObservableField<String>()

    /** 积分区域可见性（积分抽奖活动时为 true） */
    val pointsVisible = ObservableBoolean(false)

    /** 中奖奖项的排序位置 */
    var awardPosition = 0

    //中奖时通知转盘
    private fun onWinAnimation() {
        // Passed to LuckDrawDialog as onDrawAnimationEnd. The wheel is reset only when the last
        // result was a win, because a loss never turns it.
        if (luckDrawModel.is_win == 1) {
            viewInterface.binding.luckDrawView.resetDraw()
        }
    }

    //分享按钮点击
    private val onShareButtonClick = Action1<View> {
        onShareClicked()
    }

    //转盘抽奖按钮回调
    private val onDrawClick = Action {
        // Given to the wheel view in applyDetails as its draw-button callback.
        onDrawButtonClicked()
    }

    //延迟弹出抽奖结果，并刷新中奖名单
    private val onDrawFinished = Action {
        // Handed to the wheel view as its finish callback. After 800 ms it shows the result dialog
        // and refetches details, which refreshes the winner list and the points balance.
        Handler().postDelayed({
            LuckDrawDialog(context, luckDrawModel, onDrawAnimationEnd).show()
            luckDrawModel.let { refreshWinnerList() }
        }, 800)
    }

    //抽奖结果弹窗的回调
    private val onDrawAnimationEnd = Action {
        onWinAnimation()
    }

    private fun onDrawButtonClicked() {
        // requireLoginWithTarget returns true when the user still has to log in. In that case the
        // draw stops, and the "luck_draw" target is the same string onLogin matches to reload
        // details and resume the draw.
        if (UserSession.getInstance().requireLoginWithTarget(context, "luck_draw")) {
            return
        }
        startDraw()
    }

    private fun onAddressSaved(result: HttpResult<*>) {
        ToastUtils.showText(getString(R.string.add_address_success))
    }

    private fun logAddressError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun getItemLayoutId() = R.layout.activity_luck_draw

    private fun handleError(e: Throwable) {
    }


    /**
     * Asks the server for a draw result off the main thread and delivers it on the main thread.
     * Failures go only to logLuckDrawError, so a failed draw leaves the page unchanged.
     */
    private fun requestLuckDraw() {
        addDisposable(
            UserApi.getInstance().luckDraw(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnError { handleError(it) }
                .subscribe({ result -> onLuckDrawLoaded(result) }, { e -> logLuckDrawError(e) })
        )
    }

    /**
     * result.result is used as non-null. It becomes the current luckDrawModel before showResult
     * reads it.
     */
    private fun onLuckDrawLoaded(result: HttpResult<LuckDrawModel>) {
        luckDrawModel = result.result
        showResult(luckDrawModel)
    }

    /**
     * The header is bound first because createTitleViewModel creates titleItemViewModel, which
     * applyDetails later sets the title on. The observers are registered before the first load,
     * which does a full rebuild.
     */
    override fun onViewBound(view: View?) {
        ViewPagerBinder.bind(viewInterface.binding.header, this, createTitleViewModel())
        initLoginObserver()
        initAddressesChangedObserver()
        initAddressSelectedObserver()
        loadDrawDetails(true, false)//初始化的时候加载刷新
    }

    /**
     * isRefresh true rebuilds the whole page through applyDetails, while false only passes the new
     * details to the wheel view. isGoLuck true starts a draw once the details arrive. The loading
     * dialog opens on subscribe, and doFinally closes it after success, error or disposal.
     */
    private fun loadDrawDetails(isRefresh: Boolean, isGoLuck: Boolean) {
        addDisposable(UserApi.getInstance().fetchLuckDrawDetails(activityId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                showLoading()
            }
            .doFinally {
                hideLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe({ result ->
                onDetailsLoaded(isRefresh, isGoLuck, result)
            }, { e -> logDetailsError(e) })
        )
    }

    /**
     * Layout and points texts are updated on every load, whichever mode is used.
     */
    private fun onDetailsLoaded(isRefresh: Boolean, isGoLuck: Boolean, result: HttpResult<LuckDrawDetailsModel>) {
        luckDrawDetails = result.result
        updateLayoutParams(luckDrawDetails)
        if (isRefresh)
            applyDetails(luckDrawDetails)
        else {
            viewInterface.binding.luckDrawView.updateDetails(luckDrawDetails)
        }
        if (isGoLuck)
            startDraw()
    }


    private fun logLuckDrawError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun logDetailsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun showLoading() {
        LoadingDialog.showById(context, R.string.str_loading)
    }

    private fun hideLoading() {
        LoadingDialog.dismiss()
    }


    private lateinit var titleItemViewModel: NumberedTitleModel

    /**
     * The title starts empty and is filled from short_title in applyDetails. The right button is a
     * 30dp share icon that calls onShareClicked.
     */
    private fun createTitleViewModel(): IncludeHeaderModel {
        titleItemViewModel = NumberedTitleModel("")
        return IncludeHeaderModel.HeaderBuilder().apply {
            setTitleModel(titleItemViewModel)
            setBackButton(BackButtonModel(viewInterface.activity))
            setRightButton(
                TitleBarModel().apply {
                    setIcon(R.drawable.ic_share)
                    setIconPadding(R.color.color_333333)
                    setHeight(getDimensionPixelOffset(R.dimen.dp_30))
                    setWidth(getDimensionPixelOffset(R.dimen.dp_30))
                    setTitleMargin(getDimensionPixelOffset(R.dimen.dp_12))
                    setClickCallback(onShareButtonClick)
                }
            )
        }.build()
    }


    private fun onShareClicked() {
        // Share taps before the first details load are ignored, because the dialog needs the
        // poster and URL fields from luckDrawDetails.
        if (::luckDrawDetails.isInitialized) {
            ShareInviteDialog(
                context,
                viewInterface.activity,
                activityId,
                luckDrawDetails.short_title,
                luckDrawDetails.wmp_poster,
                luckDrawDetails.h5_poster,
                luckDrawDetails.wmp_url,
                luckDrawDetails.h5_url
            ).show()
            SensorsTracker.trackShare(
                activityId.toString(),
                luckDrawDetails.short_title,
                1,
                4
            )
        }
    }

    //开始抽奖
    private fun startDraw() {
        // Only points activities (activity_type 1) with no free draws left ask for confirmation
        // first. For example, type 1 with customer_free_lottery_count 0 shows the cost dialog,
        // type 1 with 2 free draws requests at once, and other types always request at once. The
        // wheel's draw button exists only after applyDetails, so the details are loaded by then.
        if (luckDrawDetails.activity_type == 1 && luckDrawDetails.customer_free_lottery_count == 0) {
            showConsumeConfirm()
        } else {
            requestLuckDraw()
        }
    }

    private fun showConsumeConfirm() {
        MessageDialog.Builder(context).apply {
            // The format fills in the points cost per draw and the theme's points name.
            setStyledMessage(
                String.format(
                    getString(R.string.are_you_sure_to_use_points_lottery),
                    luckDrawDetails.use_points_per_time,
                    pointsNameText()
                )
            )
            setGravity(Gravity.CENTER)
            setConfirmText(R.string.str_accept)
            setMessageColor(R.color.color_333333)
            setTitleFontSize(R.dimen.font_16)
            setCancelText(R.string.str_cancel_delete_product)
            setThemeColor(ThemeManager.getInstance().mainColor)
            setCancelable(true)
            // The draw is requested only on confirm. Cancelling or dismissing the dialog does
            // nothing.
            setConfirmAction { onConfirmDraw() }
        }.build().show()
    }

    private fun onConfirmDraw() {
        requestLuckDraw()
    }

    /**
     * Refetches the details without a loading dialog, only to update winners, points and
     * luckDrawDetails after a draw.
     */
    private fun refreshWinnerList() {
        addDisposable(
            UserApi.getInstance().fetchLuckDrawDetails(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result -> onWinnersRefreshed(result) }, { e -> logWinnersError(e) })
        )
    }

    /**
     * If a list is already shown and new records arrive, the records are replaced in place and
     * auto-scroll restarts. If the list is empty and records arrive, the full setup runs once. If
     * no records arrive, the list is left as it is. Points and luckDrawDetails are updated in
     * every case.
     */
    private fun onWinnersRefreshed(result: HttpResult<LuckDrawDetailsModel>) {
        val details = result.result
        if (winnerRecords.isNotEmpty() && details.winner_records.isNotEmpty()) {
            tempWinnerList = details.winner_records as MutableList<WinnerRecord>
            winnerRecords.clear()
            winnerRecords.addAll(details.winner_records)
            winnerAdapter.notifyDataSetChanged()
            // Auto-scroll runs only when there are more than 4 rows, for example 5 rows scroll and
            // 4 stay still.
            if (winnerRecords.size > 4)
                viewInterface.binding.rvWinner.startAutoPoll()
        } else if (winnerRecords.isEmpty() && details.winner_records.isNotEmpty()) {
            setupWinnerList(details)
        }
        //刷新积分
        pointsValue.set(StringUtils.formatThousands(details.points))
        luckDrawDetails = details
    }

    private fun logWinnersError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    //活动规则
    fun showActivityRules() {
        luckDrawDetails.let {
            val activityDesc = luckDrawDetails.activity_desc
            if (!TextUtils.isEmpty(activityDesc)) {
                // Each line break becomes "\n\r" before the text goes into the rules dialog. Empty
                // rules text shows no dialog at all.
                val rules = if (activityDesc.contains("\n")) activityDesc.replace("\n", "\n\r") else activityDesc
                RulesDialog(context, getString(R.string.activity_rules), rules).show()
            }
        }
    }

    // 切换至我的奖品
    fun openMyPrize() {
        // Same login gate as drawing, with target "my_prize". After login, onLogin reloads the
        // details without drawing, and this method does not reopen the prize page.
        if (UserSession.getInstance().requireLoginWithTarget(context, "my_prize")) {
            return
        }
        MyPrizeActivity.start(context, activityId)
    }

    /**
     * A changed-address event saves the address with entity.phone. The selected-address observer
     * below saves it with realCellphone instead. Both drop null events through NonNullFilter.
     */
    private fun initAddressesChangedObserver() {
        addDisposable(
            EventBus.getInstance().observe(AddressEntity::class.java, "rx_event_addresses_changed")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddressChanged)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), this::onAddressChangedError)
        )
    }

    private fun onAddressChanged(entity: AddressEntity?) {
        entity?.let {
            saveWinPrizeAddress(it, it.phone)
        }
    }

    private fun onAddressChangedError(e: Throwable) {
        // The error tag names the observer, so logged failures can be told apart from the
        // selected-address stream.
        ErrorConsumers.errorConsumerWithTag(javaClass.simpleName + "_initAddressesChangedObserver_").accept(e)
    }

    private fun initAddressSelectedObserver() {
        addDisposable(
            EventBus.getInstance().observe(AddressEntity::class.java, "rx_event_address_selected")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddressSelected)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), this::onAddressSelectedError)
        )
    }

    private fun onAddressSelected(entity: AddressEntity?) {
        entity?.let {
            saveWinPrizeAddress(it, it.realCellphone)
        }
    }

    private fun onAddressSelectedError(e: Throwable) {
        ErrorConsumers.errorConsumerWithTag(javaClass.simpleName + "_initAddressesSelectedObserver_").accept(e)
    }

    private fun initLoginObserver() {
        addDisposable(EventBus.getInstance().observe(String::class.java, "rx_event_login")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLogin, ErrorConsumers.errorConsumerWithTag("${LuckDrawViewModel::class.java.simpleName}_initLoginObserver_")))
    }

    /**
     * Runs only while attached. The stored jumpTarget decides whether to resume a draw
     * ("luck_draw") or only reload ("my_prize"), and other targets are ignored.
     */
    private fun onLogin(s: String) {
        if (isAttached) {
            when (UserSession.getInstance().jumpTarget) {
                "luck_draw" -> loadDrawDetails(false, true)
                "my_prize" -> loadDrawDetails(false, false)
            }
        }
    }

    /**
     * Ties the address to both the activity and the id of the last draw result in
     * luckDrawModel.id, so it needs a draw result to exist.
     */
    private fun saveWinPrizeAddress(entity: AddressEntity, phone: String) {
        addDisposable(
            AddressRepository.getInstance().addWinPrizeAddress(
                entity.name,
                phone,
                entity.province,
                entity.city,
                entity.district,
                entity.street,
                activityId,
                luckDrawModel.id
            )
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result -> onAddressSaved(result) }, { e -> logAddressError(e) })
        )
    }

    /**
     * Rounds only the two left corners with a dp_50 radius and fills with color_40000000.
     */
    fun createBackgroundDrawable(): Drawable {
        val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_50)
        return DrawableBuilder()
            .topLeftRadius(radius)
            .bottomLeftRadius(radius)
            .solidColor(ResourceHelper.getColor(R.color.color_40000000))
            .build()
    }

    private fun pointsNameText(): String {
        return "${ThemeManager.getInstance().pointsName}"
    }

    /**
     * New LayoutParams replace the XML ones on each call, and the bottom is always pinned to the
     * parent with a dp_35 margin. In points mode the content sits right under clPoints and the
     * points texts are filled. Otherwise the points area is hidden and the content sits dp_80
     * below the wheel.
     */
    private fun updateLayoutParams(model: LuckDrawDetailsModel) {
        val contentLayoutLayoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        contentLayoutLayoutParams.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35)
        contentLayoutLayoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        //判断积分模式
        if (model.activity_type == 1) {
            contentLayoutLayoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0)
            contentLayoutLayoutParams.topToBottom = R.id.clPoints
            pointsVisible.set(true)
            myPointsTitle.set(String.format(getString(R.string.my_points_title), pointsNameText()))
            consumeHint.set(
                String.format(
                    getString(R.string.each_draw_consumes_10_points),
                    model.use_points_per_time,
                    pointsNameText()
                )
            )
            pointsValue.set(StringUtils.formatThousands(model.points))
        } else {
            pointsVisible.set(false)
            contentLayoutLayoutParams.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_80)
            contentLayoutLayoutParams.topToBottom = R.id.luckDrawView
        }
        viewInterface.binding.contentLayout.layoutParams = contentLayoutLayoutParams
    }

    private lateinit var winnerAdapter: WinnerListAdapter

    private fun setupWinnerList(model: LuckDrawDetailsModel) {
        // On every scroll callback with more than 4 rows, another copy of tempWinnerList is
        // appended so the auto-scroll never reaches the end. For example, 6 records become 12 and
        // then 18. The append is posted to run after the scroll callback rather than inside it.
        viewInterface.binding.rvWinner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Handler().post(object : Runnable {
                    override fun run() {
                        if (winnerRecords.isNotEmpty() && winnerRecords.size > 4) {
                            winnerRecords.addAll(tempWinnerList)
                            winnerAdapter.notifyDataSetChanged()
                        }
                    }
                })
            }
        })
        // The list is shown only when winners_list_show is 1 and records exist. Otherwise the
        // whole winner block is hidden.
        val isWinnerShow = model.winners_list_show == 1 && model.winner_records != null && model.winner_records.isNotEmpty()
        if (isWinnerShow) {
            viewInterface.binding.winnerLayout.visibility = View.VISIBLE
            if (winnerRecords.isNotEmpty())
                winnerRecords.clear()
            tempWinnerList = model.winner_records as MutableList<WinnerRecord>
            winnerRecords.addAll(model.winner_records)
            viewInterface.binding.rvWinner.setTimeAutoPoll(30)
            viewInterface.binding.rvWinner.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter holds winnerRecords itself, which is why other code mutates that list
            // and then calls notifyDataSetChanged.
            winnerAdapter = WinnerListAdapter(winnerRecords, context)
            viewInterface.binding.rvWinner.adapter = winnerAdapter
            if (model.winner_records.size > 4)
                viewInterface.binding.rvWinner.startAutoPoll()
        } else
            viewInterface.binding.winnerLayout.visibility = View.GONE
    }

    /**
     * A full rebuild: title, background color and image, awards, wheel images and winner list. It
     * runs on the first load and on any load with isRefresh true.
     */
    private fun applyDetails(model: LuckDrawDetailsModel) {
        titleItemViewModel.setTitle(model.short_title)
        backgroundColor = ColorParser.parseColor(model.background_color)
        viewInterface.binding.contentLayout.setBackgroundColor(backgroundColor)
        viewInterface.binding.background.setBackgroundColor(backgroundColor)
        backgroundImage.set(model.background_image)
        if (awards.isNotEmpty()) awards.clear()
        if (awardImages.isNotEmpty()) awardImages.clear()
        awards.addAll(model.award_list)
        //按奖项排序整理转盘图片
        for (i in 0..awards.size - 1) {
            val position = i + 1
            for (j in 0..awards.size - 1) {
                if (awards[j].award_sort == position) {
                    awardImages.add(awards[j].image)
                }
            }
        }
        // The draw-button image always comes last, after the award images.
        awardImages.add(model.draw_button_image)
        viewInterface.binding.luckDrawView.initData(awardImages, model, context, onDrawClick, onDrawFinished)
        //初始化中奖名单列表
        setupWinnerList(model)
    }

    /**
     * On a win the wheel turns to the zero-based index of the won award's award_sort, for example
     * sort 3 becomes startDraw(2). If no award_id matches, awardPosition keeps its earlier value.
     * On a loss the result dialog opens at once and the details reload without a rebuild.
     */
    private fun showResult(model: LuckDrawModel) {
        //中奖时转到对应奖项，否则弹出结果弹窗
        if (model.is_win == 1) {
            for (i in 0..awards.size - 1) {
                if (model.award_id == awards[i].award_id) {
                    awardPosition = awards[i].award_sort
                    break
                }
            }
            viewInterface.binding.luckDrawView.startDraw(awardPosition - 1)
        } else {
            LuckDrawDialog(context, model, onDrawAnimationEnd).show()
            loadDrawDetails(false, false)
        }
    }

    fun createWhiteCornerDrawable(): Drawable {
        // A white fill with dp_16 rounded corners, built through DrawableFactory.
        return DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16))
    }

    override fun onStop() {
        super.onStop()
        if (winnerRecords.isNotEmpty() && winnerRecords.size > 4)
            viewInterface.binding.rvWinner.startAutoPoll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the winner list's auto-scroll when the page is destroyed.
        viewInterface.binding.rvWinner.stopAutoPoll()
    }
}
