/*
 * Shows the new-user zone: a title, then for each flash sale model a coupon item followed by its
 * product list. Tapping a coupon runs couponCallback, which stores the rule id, sign and adapter
 * position of that coupon. It claims the coupon at once when requireLoginWithTarget returns false;
 * otherwise the login event observer claims it later if the session's jump target matches.
 * receiveCoupon then calls the API and, on success, switches the coupon at the stored position to
 * its use-now state.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.NewUserZoneBinding
import com.zalrimex.app.entity.FlashSaleModel
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.entity.NewUserCouponModel
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.api3.UserSession
import com.zalrimex.app.util.ColorParser
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.core.ToastUtils
import io.pritatec.viewmodel.helper.LoadingDialog
import io.pritatec.viewmodel.common.RecyclerViewModel
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer

class NewUserZoneVModel(private val content: HomeContentEntity, private val showNewUserTag: Boolean) :
    BaseViewModel<BindingHolder<NewUserZoneBinding>>() {
    /**
     * Keeps the default grey until onViewBound parses the content's blank color.
     */
    var blankColor = ResourceHelper.getColor(R.color.color_f4f4f4)
        private set
    private var ruleId = ""
    private var sign = ""
    private lateinit var rvViewModel: RecyclerViewModel<NewUserZoneVModel, NewUserZoneBinding>
    /**
     * Adapter index of the tapped coupon; receiveCoupon reads the item at this index.
     */
    private var selectedPosition = 0
    private val couponCallback =
        BiConsumer<NewUserCouponModel, Int> { model: NewUserCouponModel, position: Int ->
            ruleId = model.rule_id.toString()
            sign = model.sign
            selectedPosition = position
            // The same target string is checked in subscribeLoginEvent, which resumes the claim
            // after login.
            if (!UserSession.getInstance().requireLoginWithTarget(context, "new_user_zone_get_coupon")) {
                receiveCoupon()
            }
        }

    /**
     * The adapter size is the index this item will get, since it is read before the item is added:
     * title at 0, first coupon 1, its product list 2, second coupon 3.
     */
    private fun createCouponViewModel(model: FlashSaleModel): NewUserCouponViewModel {
        return NewUserCouponViewModel(
            model, content, showNewUserTag,
            couponCallback, rvViewModel.adapter.size
        )
    }

    private fun createFlashSaleItem(flashSale: FlashSaleModel): ProductListViewModel {
        val flashSaleVModel = ProductListViewModel(content.tplType, showNewUserTag)
        flashSaleVModel.setFlashSale(flashSale)
        flashSaleVModel.setBtnEntity(content.isShowBtn)
        flashSaleVModel.setDiscountVisible(content.isShowDiscount)
        flashSaleVModel.setTabOnlyMore(flashSale.isShowMore)
        flashSaleVModel.setContent(content)
        return flashSaleVModel
    }


    private fun createRecyclerViewModel(): RecyclerViewModel<NewUserZoneVModel, NewUserZoneBinding> {
        val viewModel = RecyclerViewModel<NewUserZoneVModel, NewUserZoneBinding>(context)
        viewModel.isOverScroll(false)
        viewModel.layoutManager(object : LinearLayoutManager(context, VERTICAL, false) {})
        return viewModel
    }

    /**
     * Reacts to login events on the main thread, but claims only while the view is attached, the
     * user is logged in and the login was started from this zone.
     */
    private fun subscribeLoginEvent() {
        addDisposable(
            EventBus.getInstance().observe(String::class.java, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { message: String? ->
                        if (isAttached
                            && UserSession.getInstance().isLoggedIn
                            && "new_user_zone_get_coupon" == UserSession.getInstance().jumpTarget
                        ) {
                            receiveCoupon()
                        }
                    }, ErrorConsumers.errorConsumerWithTag(
                        "${NewUserZoneVModel::class.java.getSimpleName()}_initLoginObserver_"
                    )
                )
        )
    }

    private fun receiveCoupon() {
        // An empty rule id means no coupon has been tapped yet.
        if (TextUtils.isEmpty(ruleId)) {
            return
        }
        // user type 2 is not allowed to receive new-user coupons
        if (UserSession.getInstance().userInfo.userType == 2) {
            ToastUtils.showText(getString(R.string.only_new_users_can_receive_coupons))
            return
        }
        // The dialog shows on subscribe, and doFinally hides it on success, error or disposal.
        addDisposable(
            UserApi.getInstance().receiveCoupon(ruleId, sign)
                .doOnSubscribe { LoadingDialog.showById(context, R.string.str_receiving) }
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doFinally { LoadingDialog.dismiss() }
                .subscribe(
                    {
                        ToastUtils.showResText(R.string.receive_success)
                        // The cast holds because selectedPosition came from
                        // createCouponViewModel's own index.
                        val itemViewModel =
                            rvViewModel.adapter.get(selectedPosition) as NewUserCouponViewModel
                        itemViewModel.showUseNow()
                    },
                    {
                        // Failures are only printed; the coupon item keeps its state.
                        it.printStackTrace()
                    }
                )
        )
    }

    override fun onViewBound(view: View?) {
        // Subscribed before the list is built so a login that returns later can still finish a
        // claim.
        subscribeLoginEvent()
        rvViewModel = createRecyclerViewModel()
        val headerVModel =
            viewInterface.binding.recyclerInclude
        ViewPagerBinder.bind(headerVModel, this, rvViewModel)
        blankColor = ColorParser.parseColor(content.blankColor)
        rvViewModel.adapter.clear()
        // The title takes position 0, which the coupon indexes above depend on.
        rvViewModel.adapter.add(HomeTitleViewModel(content))
        val itemModels: List<FlashSaleModel>? = content.flashSaleModel
        // A null flashSaleModel leaves only the title in the list.
        itemModels?.forEach {
            rvViewModel.adapter.add(createCouponViewModel(it))
            rvViewModel.adapter.add(createFlashSaleItem(it))
        }
        rvViewModel.adapter.notifyDataSetChanged()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.view_new_user_zone
    }
}
