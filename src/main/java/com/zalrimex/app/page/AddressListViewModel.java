/*
 * Drives an address list screen that works either as a picker (mode 1) or as a management list.
 * onViewBound turns off load-more, loads the list, and subscribes to the address-changed event.
 * loadAddresses picks the order-address endpoint or the plain endpoint from sourcePage, and both
 * success paths feed bindAddresses, which rebuilds the adapter and posts selection events. Load
 * failures show the error view, whose retry reloads the list. Item clicks either post the chosen
 * address and close the screen, or open the editor; the footer's add action is capped at 30
 * entries.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.OrderAddressListModel;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.DeliveryAddressItemViewModel;
import com.zalrimex.app.view.activity.EditDeliveryAddressActivity;
import com.zalrimex.app.view.activity.LuckDrawActivity;
import com.zalrimex.app.view.activity.MyPrizeActivity;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.SelectAddressFooterViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.mvvm.view.ActivityBindingView;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddressListViewModel
        extends BaseHFSRecyclerVModel<ActivityBindingView<HFSRecyclerBinding>> {
    // mode 1: picking an address for the caller
    private int mode;
    /**
     * Id of the address the caller has currently chosen; 0 means none, which makes bindAddresses
     * skip the match check.
     */
    private int selectedAddressId;
    private boolean editable;
    private String sourcePage;

    private AddressListViewModel() {}

    /**
     * 构建 item ViewModel
     */
    private DeliveryAddressItemViewModel createItemViewModel(AddressEntity address) {
        DeliveryAddressItemViewModel itemViewModel = new DeliveryAddressItemViewModel(address, mode, editable, sourcePage);
        // Only picker mode highlights the chosen item: with selectedAddressId 7, the item with id
        // 7 is selected in mode 1 but not in any other mode.
        itemViewModel.setSelected((mode == 1) && selectedAddressId == address.getId());
        // Item clicks are routed back here, so the picker-or-edit decision lives in
        // onAddressClicked.
        itemViewModel.selectCallback = this::onAddressClicked;
        return itemViewModel;
    }

    /**
     * 构建 footer
     */
    private SelectAddressFooterViewModel createFooterViewModel() {
        SelectAddressFooterViewModel footer = new SelectAddressFooterViewModel();
        footer.action = this::onAddAddress;
        return footer;
    }

    /**
     * 构建 header
     */
    private IncludeHeaderModel createHeaderViewModel() {
        // The title follows mode: picker mode shows the select-address title, and every other mode
        // shows the management title.
        String title = getString(mode == 1 ? R.string.str_select_delivery_address : R.string.str_address_management);
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(title));
        builder.setBackgroundColor(R.color.white);
        return builder.build();
    }

    /**
     * 订阅地址变化事件
     */
    private void subscribeAddressChanges() {
        // Null events are filtered out and the list is reloaded on the main thread because the
        // handler touches the refresh layout. The work happens in doOnNext, so the subscribe
        // consumer is empty, and the lifecycle binding ends the stream with the view model.
        addDisposable(EventBus
                .getInstance()
                .observe(AddressEntity.class, "rx_event_addresses_changed")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onAddressChanged)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), this::onAddressChangeError)
        );
    }

    /**
     * 地址点击回调
     */
    private void onAddressClicked(AddressEntity address) throws Exception {
        if (mode == 1) {
            // Picker mode hands the address to whoever listens on the selected-address event, then
            // closes this screen so the caller is shown again.
            EventBus.getInstance().post(address, "rx_event_address_selected");
            getViewInterface().getActivity().finish();
        } else {
            EditDeliveryAddressActivity.start(getContext(), address, editable, sourcePage);
        }
    }

    /**
     * 添加地址回调
     */
    private void onAddAddress() throws Exception {
        // The adapter holds only address items because the footer is bound separately, so this is
        // a cap of 30 saved addresses.
        if (getAdapter().size() >= 30) {
            ToastUtils.showResText(R.string.str_max_address_hint);
        } else {
            Activity previousActivity = ActivityUtils.getPreviousActivity();
            // When the screen before this one is the prize or lucky-draw screen, the editor opens
            // with the lucky-draw source and this list closes, so finishing the editor skips past
            // it. Otherwise the list stays underneath and the editor receives this screen's
            // sourcePage.
            if (previousActivity instanceof MyPrizeActivity || previousActivity instanceof LuckDrawActivity) {
                EditDeliveryAddressActivity.start(getContext(), "luck_draw_page");
                getViewInterface().getActivity().finish();
            } else
                EditDeliveryAddressActivity.start(getContext(), sourcePage);
        }
    }

    /**
     * 地址变化
     */
    private void onAddressChanged(AddressEntity address) throws Exception {
        // autoRefresh fires onRefresh, which calls loadAddresses, so every change event reloads
        // the whole list from the server.
        getSmartRefreshLayout().autoRefresh();
    }

    /**
     * 地址变化发生异常
     */
    private void onAddressChangeError(Throwable error) throws Exception {
        // An error terminates the Rx stream, so after logging it the subscription is rebuilt to
        // keep receiving change events.
        ErrorConsumers.errorConsumerWithTag(AddressListViewModel.class.getSimpleName() + "_initAddressesChangedObserver_").accept(error);
        subscribeAddressChanges();
    }

    /**
     * 获取订单地址列表完成
     */
    private void onOrderAddressLoaded(HttpResult<OrderAddressListModel> response) throws Exception {
        // The order endpoint wraps the addresses in rows; unwrapping them lets both endpoints
        // share bindAddresses.
        bindAddresses(response.getResult().getRows());
    }

    /**
     * 获取订单地址列表失败
     */
    private void onOrderAddressError(Throwable error) throws Exception {
        error.printStackTrace();
        // The refresh spinner is stopped before the error view replaces the list;
        // onAddressLoadError follows the same steps.
        getSmartRefreshLayout().finishRefresh();
        showErrorView();
    }

    /**
     * 获取地址列表完成
     */
    private void onAddressLoaded(HttpResult<List<AddressEntity>> response) throws Exception {
        bindAddresses(response.getResult());
    }

    /**
     * 获取地址列表失败
     */
    private void onAddressLoadError(Throwable error) throws Exception {
        error.printStackTrace();
        getSmartRefreshLayout().finishRefresh();
        showErrorView();
    }

    /**
     * 加载地址列表
     */
    private void loadAddresses() {
        // Only the confirm-order source uses the order address endpoint, called with argument 0;
        // every other source uses the plain list.
        if ("confirm_order_page".equals(sourcePage)) {
            addDisposable(AddressRepository
                    .getInstance()
                    .getOrderAddressList(0)
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onOrderAddressLoaded, this::onOrderAddressError)
            );
        } else {
            addDisposable(AddressRepository
                    .getInstance()
                    .getAddressList()
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onAddressLoaded, this::onAddressLoadError)
            );
        }
    }

    /**
     * 绑定地址数据
     */
    private void bindAddresses(List<AddressEntity> addressEntities) {
        // hasExist records whether the caller's chosen address is still in the fresh list;
        // defaultAddress keeps the last default-flagged entry seen.
        boolean hasExist = false;
        AddressEntity defaultAddress = null;
        // A null or empty result still posts the empty event, and then clears the adapter so stale
        // entries disappear.
        if (CollectionUtils.isEmpty(addressEntities)) {
            EventBus.getInstance().post("", "rx_event_address_empty");
        }
        getAdapter().clear();
        if (addressEntities != null) {
            for (AddressEntity address : addressEntities) {
                if (selectedAddressId != 0 && address.getId() == selectedAddressId) {
                    hasExist = true;
                    // The chosen address is re-posted so the caller receives the server's current
                    // copy of it.
                    EventBus.getInstance().post(address, "rx_event_update_select_address");
                }

                if (address.isDefaultAddress()) {
                    defaultAddress = address;
                }

                getAdapter().add(createItemViewModel(address));
            }
        }

        // If the chosen id is missing, for example because it was deleted, the default address is
        // posted instead. With a chosen id of 7 and a list of ids 3 (default) and 5, address 3 is
        // posted.
        if (!hasExist && defaultAddress != null) {
            EventBus.getInstance().post(defaultAddress, "rx_event_update_select_address");
        }

        getAdapter().notifyDataChanged();

        refreshState();
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets a 12dp top gap, and every row gets a 1dp bottom gap that acts
                // as a divider.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
                }
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }
        });
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        CommonEmptyViewModel emptyViewModel = new CommonEmptyViewModel();
        emptyViewModel.setSelection(ThemeManager.getInstance().getAddressListEmptyIcon());
        emptyViewModel.setEmptyTextResource(R.string.str_address_empty_hint);
        emptyViewModel.setItemWidth(R.dimen.dp_148);
        emptyViewModel.setItemHeight(R.dimen.dp_26);
        return emptyViewModel;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel networkErrorViewModel = new NetworkErrorViewModel();
        networkErrorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                // Retry switches to the loading view and then repeats the same endpoint choice as
                // the first load.
                showLoadingView();
                loadAddresses();
            }
        });
        return networkErrorViewModel;
    }

    @Override
    public void initFooter(@NotNull ViewGroup viewGroup) {
        super.initFooter(viewGroup);
        ViewPagerBinder.bind(viewGroup, this, createFooterViewModel());
    }

    @Override
    public void initHeader(@NotNull ViewGroup viewGroup) {
        super.initHeader(viewGroup);
        ViewPagerBinder.bind(viewGroup, this, createHeaderViewModel());
    }

    /**
     * The arguments are only stored here; the view model does no loading until onViewBound runs.
     */
    public AddressListViewModel(int mode, int selectedAddressId, boolean editable, String sourcePage) {
        super();
        this.mode = mode;
        this.selectedAddressId = selectedAddressId;
        this.editable = editable;
        this.sourcePage = sourcePage;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        refreshState();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadAddresses();
    }

    @Override
    public void onViewBound(View view) {
        // Load-more is turned off because each endpoint returns the whole list in one response.
        getSmartRefreshLayout().setEnableLoadMore(false);
        loadAddresses();
        // Loading starts before the change subscription, and any later change event triggers a
        // refresh.
        subscribeAddressChanges();
    }
}
