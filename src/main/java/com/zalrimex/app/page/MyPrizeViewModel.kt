/*
 * Shows a paged list of the user's awards for one activity, with a title-bar header, and lets an
 * award's delivery address be filled in. Refresh and load-more both go through loadAwards, which
 * appends PrizeViewModel rows and a footer to the shared adapter. Each row gets
 * changeAwardCallback, which records the award and row position. A later address event from
 * EventBus then saves that address for the recorded award and patches the same row in place. An
 * address event therefore needs a row to have called the callback first, because
 * currentChangeAward is lateinit.
 */
package com.zalrimex.app.page

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.azoya.cecsfn.R
import com.zalrimex.app.api2.AddressRepository
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.entity.AddressEntity
import com.zalrimex.app.entity.AwardModel
import com.zalrimex.app.entity.Awards
import com.zalrimex.app.item.PrizeViewModel
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel
import com.zalrimex.app.viewmodel.view.NoMoreViewModel
import com.zalrimex.app.viewmodel.view.PrizeTopViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.pritatec.vmodel.view.ViewInterface
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ToastUtils
import io.pritatec.viewmodel.binding.HFSRecyclerBinding
import io.pritatec.viewmodel.common.HFSRecyclerViewModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.internal.functions.Functions

class MyPrizeViewModel(activityId: Int) : HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>>() {

    private var activityId = 0
    /**
     * Last page loaded successfully. loadAwards only advances it after a success, so a failed
     * load-more retries the same page next time.
     */
    private var currentPage = 1
    private val pageSize = 20//一页显示数据量
    /**
     * Number of awards appended since the last refresh, compared with the server total to decide
     * the divider and footer.
     */
    private var loadedCount = 0
    private lateinit var currentChangeAward: Awards
    private var currentChangePosition = 0

    init {
        this.activityId = activityId
        ArrayList<Any>()
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.color_f0f0f0
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        loadAwards(true)
    }

    override fun initHeader(container: ViewGroup) {
        super.initHeader(container)
        // Binds the title bar, with its back button and divider, into the header container
        // supplied by the base class.
        ViewPagerBinder.bind(container, this, createHeaderViewModel())
    }

    private fun createHeaderViewModel(): IncludeHeaderModel {
        val headerBuilder = IncludeHeaderModel.HeaderBuilder()
        val title = TitleBarModel.NumberedTitleModel(getString(R.string.str_my_prize))
        headerBuilder.addRightItem(title)
        headerBuilder.addLeftItem(TitleBarModel.BackButtonModel(viewInterface.activity))
        headerBuilder.showDivider(true)
        return headerBuilder.build()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        loadAwards(false)
    }

    override fun onViewBound(view: View?) {
        // Both address observers are subscribed before the first load and are disposed with the
        // view model's lifecycle.
        initAddressesChangedObserver()
        initAddressesSelectedObserver()
        loadAwards(true)
    }

    private fun initAddressesChangedObserver() {
        addDisposable(EventBus
                .getInstance()
                .observe<AddressEntity>(AddressEntity::class.java, "rx_event_addresses_changed")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext { addressEntity ->
                    if (addressEntity != null) {
                        val phone = addressEntity.phone
                        // The changed-address event saves the entity's phone field, while the
                        // selected-address event below uses realCellphone.
                        saveWinPrizeAddress(addressEntity, phone)
                    }
                }
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(javaClass.simpleName + "_initAddressesChangedObserver_"))
        )
    }

    private fun initAddressesSelectedObserver() {
        addDisposable(EventBus
                .getInstance()
                .observe<AddressEntity>(AddressEntity::class.java, "rx_event_address_selected")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext { addressEntity ->
                    if (addressEntity != null) {
                        val realCellphone = addressEntity.realCellphone
                        saveWinPrizeAddress(addressEntity, realCellphone)
                    }
                }
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(javaClass.simpleName + "_initAddressesSelectedObserver_"))
        )
    }

    private fun saveWinPrizeAddress(addressEntity: AddressEntity, phone: String) {
        // Only awards whose activity_award_type is 2 take a delivery address; events for any other
        // recorded award are ignored.
        if (currentChangeAward.activity_award_type != 2) {
            return
        }
        var phone = phone
        addDisposable(AddressRepository.getInstance().addWinPrizeAddress(
                addressEntity.name,
                phone,
                addressEntity.province,
                addressEntity.city,
                addressEntity.district,
                addressEntity.street,
                currentChangeAward.activity_id,
                currentChangeAward.customer_take_activity_id)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result ->
                    ToastUtils.showText(getString(R.string.add_address_success))
                    // currentChangePosition is the adapter index recorded by changeAwardCallback,
                    // so it must still point at the same PrizeViewModel row.
                    val viewModel = adapter.get(currentChangePosition) as PrizeViewModel

                    viewModel.awards.receiver_name = addressEntity.name
                    // Mask the phone number, keeping the first three and last two digits
                    if (!TextUtils.isEmpty(phone) && phone.length > 3) {
                        // For example, 13812345678 becomes 138******78.
                        phone = phone.substring(0, 3) + "******" + phone.substring(phone.length - 2)
                    }
                    viewModel.awards.receiver_phone = phone
                    // Parts are joined with no separator, so the stored address is province, city,
                    // district and street run together.
                    viewModel.awards.receiver_address = addressEntity.province + addressEntity.city + addressEntity.district + addressEntity.street
                    adapter.notifyItemChanged(currentChangePosition)
                }, { error ->
                    error.printStackTrace()
                }))

    }

    /**
     * Passed to every PrizeViewModel row. A row calls it with its award and position, and the next
     * address event is then applied to that award.
     */
    private val changeAwardCallback = BiConsumer<Awards, Int> { award, position ->
        this.currentChangeAward = award
        currentChangePosition = position
    }

    private fun createEmptyItem(): CommonEmptyViewModel {
        val result = CommonEmptyViewModel()
        result.setEmptyTextResource(R.string.luck_draw_no_data)
        result.setItemWidth(R.dimen.dp_100)
        result.setSelectionValue(R.drawable.ic_message_empty)
        result.setTopMargin(R.color.color_f0f0f0)
        return result
    }

    private fun loadAwards(refresh: Boolean) {
        // A refresh always asks for page 1; otherwise the request is for the page after the last
        // successful one.
        val nextPage = if (refresh) 1 else currentPage + 1
        addDisposable(UserApi.getInstance()
                .fetchMyAwardList(activityId, nextPage, pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe({ result ->
                    if (refresh) {
                        adapter.clear()
                        // The top summary row always occupies adapter index 0 after a refresh,
                        // ahead of the award rows.
                        adapter.add(PrizeTopViewModel(result.result))
                        loadedCount = 0
                    }
                    currentPage = nextPage
                    appendAwards(result.result)
                }, { error ->
                    error.printStackTrace()
                    // A failed refresh swaps in the error view, while a failed load-more only
                    // stops its spinner and keeps the rows already shown.
                    if (refresh) {
                        showErrorView()
                        smartRefreshLayout.finishRefresh()
                    } else {
                        smartRefreshLayout.finishLoadMore()
                    }
                }))
    }

    private fun appendAwards(awardList: AwardModel) {
        val awards = awardList.awards_list
        loadedCount += awards.size
        // Walks the page in order, appending each award after the rows already present.
        for (index in 0..awardList.awards_list.size - 1) {
            // The last item of the last page is added without a divider
            if (awardList.pagination.total == loadedCount && index == awardList.awards_list.size - 1) {
                // adapter.size is read before the add, so it is the index this row will occupy,
                // counting the top row. The first award therefore gets position 1.
                adapter.add(PrizeViewModel(awardList.awards_list[index], false, changeAwardCallback, adapter.size))
            } else {
                adapter.add(PrizeViewModel(awardList.awards_list[index], true, changeAwardCallback, adapter.size))
            }
        }
        updateLoadMoreState(awardList.pagination.total)
        // One full refresh after all rows and the footer are added, rather than per-item
        // notifications.
        adapter.notifyDataSetChanged()
        refreshState()
    }

    private fun updateLoadMoreState(totalCount: Int) {
        // A total of 0 shows the empty placeholder instead of rows. Load-more is disabled so
        // nothing is later appended after it.
        if (totalCount == 0) {
            adapter.add(createEmptyItem())
            smartRefreshLayout.setEnableLoadMore(false)
        } else if (loadedCount >= totalCount) {
            adapter.add(NoMoreViewModel())
            smartRefreshLayout.setEnableLoadMore(false)
        } else {
            smartRefreshLayout.setEnableLoadMore(true)
        }
    }
}
