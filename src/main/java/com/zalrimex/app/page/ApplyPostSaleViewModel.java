/*
 * Drives the after-sales application screen: it loads order items from UserApi, turns the chosen
 * ones into ApplyPostSaleItemViewModel rows in items, and hands the final list to
 * ApplyPostSaleActivity. applyType picks the path. The value 867 edits an existing application by
 * postSaleId, and any other value starts a new one from orderNo. That choice sets the title, the
 * loader, whether the add button shows and which launcher submitApply calls. orderItems holds the
 * whole order so SelectPostSaleActivity can offer more items, and the result it returns replaces
 * the rows. A refresh event on the event bus closes the page.
 */
package com.zalrimex.app.page;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemApplyPostSaleBinding;
import com.zalrimex.app.binding.NestedRecyclerBinding;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.entity.PostSaleUpdateItemEntity;
import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.view.activity.ApplyPostSaleActivity;
import com.zalrimex.app.view.activity.SelectPostSaleActivity;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class ApplyPostSaleViewModel extends BaseBindingVModel<NestedRecyclerBinding> {
    private String orderNo;//订单编号

    private int postSaleId; // 售后单 id
    /**
     * The full item list of the order or application, kept for the selection screen and for the
     * add-button rule; it stays empty until a load succeeds.
     */
    private List<PostSaleItemEntity.ItemDTO> orderItems = new ArrayList<>();

    /**
     * Created in onViewBound, so it is null until the view is bound.
     */
    public RecyclerConfig adapter;
    // 867: edit an existing application, 0: new application
    public int applyType;

    //显示添加列表
    public ObservableBoolean showAddItem = new ObservableBoolean(false);
    //item容器
    public ObservableArrayList<ApplyPostSaleItemViewModel> items = new ObservableArrayList<>();
    /**
     * False only when the order status is exactly "processing"; set again after each load.
     */
    public ObservableBoolean editable = new ObservableBoolean(false);
    /**
     * The edit constructor leaves this empty, and onUpdateLoaded then replaces it with the
     * server's status.
     */
    private String orderStatus = "";
    private String productId;

    /**
     * Seeds each row's quantity stepper from its item and writes edits straight back into that
     * same item object before refreshing the row. Because submitApply reads model.item, the
     * quantities it sends are the edited ones.
     */
    public BindingRecyclerAdapter.OnItemBindListener<ApplyPostSaleItemViewModel, ItemApplyPostSaleBinding> itemBinder = (itemModel, binding, position) -> {
        binding.numberView.setCartNumber(itemModel.item.get().getQty());//订单数量
        binding.numberView.setAfterTextChangedListener(quantity -> {
            itemModel.item.get().setQty(quantity);
            itemModel.refreshChildViews();
        });
    };

    /**
     * 新订单
     */
    public ApplyPostSaleViewModel(String orderNo, String productId, String orderStatus) {
        // applyType stays at its default 0 here, so this instance takes the new-application path
        // everywhere.
        this.orderNo = orderNo;
        this.productId = productId;
        this.orderStatus = orderStatus;
    }

    /**
     * 修改订单
     */
    public ApplyPostSaleViewModel(int postSaleId, int applyType) {
        // Only the value 867 sends onViewBound to loadEditOrder, and postSaleId is the key that
        // load uses.
        this.applyType = applyType;
        this.postSaleId = postSaleId;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_apply_post_sale_type;
    }

    @Override
    public void detach() {
        // Closes any loading dialog still showing before the base class tears the page down.
        LoadingDialog.INSTANCE.dismiss();
        super.detach();
    }

    @Override
    public void onViewBound(View view) {
        // Subscribed before any load starts, so a refresh event posted during loading already
        // finishes the page.
        subscribeRefreshEvent();
        // The list config exists before the header's bind runs this page's pending bindings.
        adapter = new RecyclerConfig(getContext(), R.layout.item_apply_post_sale);
        String title = getString(applyType == 867 ? R.string.modify_apply_post_sale : R.string.apply_post_sale);
        PostSaleTitleBarViewModel header = new PostSaleTitleBarViewModel(title, getViewInterface().getActivity());
        ViewPagerBinder.bind(getViewInterface().getBinding().includedBar, this, header);

        if (applyType == 867) {
            loadEditOrder();
        } else {
            loadNewOrder();
        }
    }

    private void subscribeRefreshEvent() {
        // Any non-null String posted under this key finishes the hosting activity, whatever its
        // content. Delivery moves to the main thread before finish is called, and the subscription
        // ends with the page's lifecycle.
        addDisposable(EventBus.getInstance().observe(String.class, "RX_EVENT_POST_SALE_HANDLE_REFRESH")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onRefreshEvent)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ApplyPostSaleViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_")));
    }

    private void onRefreshEvent(String action) throws Exception {
        getViewInterface().getActivity().finish();
    }

    public void loadNewOrder() {
        addDisposable(UserApi.getInstance().fetchPostSaleItem(orderNo)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onDetailLoaded, this::onDetailError));
    }

    private void onDetailLoaded(HttpResult<PostSaleItemEntity> result) throws Exception {
        // On this path the status comes from the constructor; only the exact value "processing"
        // locks the rows.
        editable.set(!"processing".equals(orderStatus));
        PostSaleItemEntity entity = result.getResult();
        if (null != entity) {
            List<PostSaleItemEntity.ItemDTO> list = entity.getItem();
            if (null != list) {
                for (PostSaleItemEntity.ItemDTO dto : list) {
                    // Every item starts at its maximum quantity, including the items that do not
                    // become rows.
                    dto.setQty(dto.getMaxItemNum());
                    // Only the product the page was opened for becomes a row. Example: in an order
                    // of three items where the second matches, one row appears while orderItems
                    // keeps all three.
                    if (productId.equals(dto.getProductId())) {
                        // 主要选中带入进来的产品
                        ApplyPostSaleItemViewModel model = new ApplyPostSaleItemViewModel(dto, getContext());
                        items.add(model);
                    }
                }
                orderItems = list;
                // With those three order items, a new application shows the add button.
                updateShowAddItem();
            }
            // The dialog is closed here only when the result body is present.
            LoadingDialog.INSTANCE.dismiss();
        }
    }

    private void onDetailError(Throwable throwable) throws Exception {
        // A failed load leaves nothing to apply for, so the page closes.
        LoadingDialog.INSTANCE.dismiss();
        getViewInterface().getActivity().finish();
    }

    public void loadEditOrder() {
        addDisposable(UserApi.getInstance().fetchUpdatePostSaleItem(postSaleId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onUpdateLoaded, this::onUpdateError));
    }

    private void onUpdateLoaded(HttpResult<PostSaleUpdateItemEntity> result) throws Exception {
        PostSaleUpdateItemEntity entity = result.getResult();
        // The server's status replaces the empty one from the edit constructor, so editable
        // reflects the stored application.
        orderStatus = entity.getOrderStatus();
        editable.set(!"processing".equals(orderStatus));
        List<PostSaleItemEntity.ItemDTO> list = entity.getItem();
        if (null != list) {
            // Unlike a new order, every returned item becomes a row, and quantities are kept as
            // returned.
            for (PostSaleItemEntity.ItemDTO dto : list) {
                ApplyPostSaleItemViewModel model = new ApplyPostSaleItemViewModel(dto, getContext());
                items.add(model);
            }
            orderItems = list;
            updateShowAddItem();
        }
        LoadingDialog.INSTANCE.dismiss();
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        getViewInterface().getActivity().finish();
    }

    /**
     * 跳转
     */
    public void selectItems() {
        // Collects the DTOs currently shown so the selection screen receives them next to
        // orderItems, the pool to choose from.
        List<PostSaleItemEntity.ItemDTO> selectItemList = new ArrayList<>();
        for (ApplyPostSaleItemViewModel model : items) {
            selectItemList.add(model.item.get());
        }
        // 802 goes out as the request code, and onSelectResult expects the same number back as the
        // result code.
        SelectPostSaleActivity.start(getViewInterface().getActivity(), 802, selectItemList, orderItems);
    }

    public void onSelectResult(int requestCode, int resultCode, Intent data) {
        // The match is on resultCode; requestCode is not read.
        if (802 == resultCode) {
            try {
                // An exception thrown here leaves the current rows untouched because clearing
                // comes after it. One thrown later, such as from a null list, leaves the rows
                // empty. Either way it is only printed.
                ArrayList<PostSaleItemEntity.ItemDTO> selectList = (ArrayList<PostSaleItemEntity.ItemDTO>) data.getSerializableExtra("data");
                items.clear();
                for (PostSaleItemEntity.ItemDTO dto : selectList) {
                    ApplyPostSaleItemViewModel model = new ApplyPostSaleItemViewModel(dto, getContext());
                    items.add(model);
                }
                // Posted with a short delay so the list has laid out the new rows before the view
                // scrolls to its bottom.
                getScrollView().postDelayed(this::scrollToBottom, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void scrollToBottom() {
        getScrollView().scrollTo(0, getViewInterface().getBinding().recyclerView.getBottom());
    }

    private NestedScrollView getScrollView() {
        return getViewInterface().getBinding().scrollView;
    }

    public void updateShowAddItem() {
        // Example: applyType 0 with two order items shows the button. One order item, or any edit,
        // hides it.
        if (applyType == 0 && orderItems.size() > 1) {
            showAddItem.set(true);
        } else {
            showAddItem.set(false);
        }
    }

    public void submitApply(int reissueType) {
        // With no rows nothing happens, and no message is shown.
        if (items.size() > 0) {
            List<PostSaleItemEntity.ItemDTO> itemList = new ArrayList<>();
            for (ApplyPostSaleItemViewModel model : items) {
                itemList.add(model.item.get());
            }
            if (applyType == 867) {
                ApplyPostSaleActivity.startForEdit(getContext(), postSaleId, reissueType, itemList);
            } else {
                // The two launchers take their arguments in different orders: for edit the item
                // list comes last, and for add it comes before reissueType.
                ApplyPostSaleActivity.startForAdd(getContext(), orderNo, itemList, reissueType);
            }
        }
    }
}
