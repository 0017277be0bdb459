/*
 * Represents the block of expired cart items and offers a clean action for it. Tapping clean shows
 * a confirm dialog, and confirming runs deleteExpiredItems. That sends the id of every held item
 * to CartRepository, shows a loading dialog while the request runs, and posts the returned cart
 * data on the EventBus under rx_event_update_cart.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SingleViewModelBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.dialog.MessageDialog;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

// 购物车失效商品
public class ShopCartExpireVModel extends BaseViewModel<ViewInterface<SingleViewModelBinding>> implements DiffItem<ShopCartExpireVModel> {

    /**
     * Items supplied at construction. Only their ids are used, when deleting.
     */
    private List<ShopCartItemEntity> items;

    public ShopCartExpireVModel(List<ShopCartItemEntity> items) {
        this.items = items;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * 创建圆角背景
     */
    public Drawable createRoundedBackground() {
        return DrawableFactory.createBorderPressDrawable(ResourceHelper.getColor(R.color.color_999999), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
    }

    @Override
    public boolean isDataEquals(ShopCartExpireVModel data) {
        // Compares via equals against this instance, and getDiffCompareObject returns the instance
        // itself.
        return data.equals(this);
    }

    @Override
    public ShopCartExpireVModel getDiffCompareObject() {
        return getSelf();
    }

    public ShopCartExpireVModel getSelf() {
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_shop_cart_expire;
    }

    public void onCleanClick() {
        showCleanDialog();
    }

    public void trackView(View view) {
        // Hides the soft keyboard for the given view.
        KeyboardUtils.hideSoftInputFromView(view);
    }

    private void deleteExpiredItems() {
        List<Integer> ids = collectItemIds();

        // An empty id list sends no request and shows no dialog.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }

        addDisposable(
                CartRepository.getInstance()
                        .deleteCartItems(ids)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .doOnSubscribe(this::showLoading)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(result -> {
                            // A null result is replaced by an entity flagged empty, so subscribers
                            // always receive non-null cart data.
                            if (result.getResult() == null) {
                                ShopCartDataEnttiy emptyData = new ShopCartDataEnttiy();
                                emptyData.setEmpty(true);
                                result.setResult(emptyData);
                            }
                            EventBus.getInstance().post(result.getResult(), "rx_event_update_cart");
                            // Closes the dialog as soon as data arrives. doFinally closes it
                            // again, which also covers errors and disposal.
                            LoadingDialog.INSTANCE.dismiss();
                        })
                        .doFinally(LoadingDialog.INSTANCE::dismiss)
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartExpireVModel.class.getSimpleName() + "_deleteAllExpiredItems_"))
        );
    }

    private List<Integer> collectItemIds() {
        List<Integer> ids = new ArrayList<>();
        // One id per item, in list order, with duplicates kept.
        for (ShopCartItemEntity item : items) {
            ids.add(item.getItemId());
        }
        return ids;
    }

    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.showById(getContext(), R.string.str_deleting);
    }

    private void showCleanDialog() {
        MessageDialog.Builder dialog = new MessageDialog.Builder(getContext());
        dialog.setMessage(R.string.str_clean_expire_hint);
        dialog.setCancelText(R.string.str_cancel_delete_product);
        dialog.setConfirmText(R.string.str_accept);
        // Deletion starts only on confirm. Cancel just closes the dialog.
        dialog.setConfirmAction(this::deleteExpiredItems);
        dialog.build().show();
    }
}
