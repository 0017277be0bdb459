/*
 * Shows one expired or invalid cart entry with its name, type and quantity, and lets the user open
 * or delete it. Deleting asks for confirmation, then removes the item on a background thread while
 * a loading dialog is shown. It posts the resulting cart on the event bus under
 * "rx_event_update_cart" for other subscribers. The request is bound to the view model's
 * lifecycle.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.binding.ItemShopCartExpireBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.ui.PriceFormatter;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import text.span.builder.CouponText;

import java.util.Arrays;

public class ShopCartExpireItem extends BaseViewModel<BindingView<ItemShopCartExpireBinding>> {
    public ShopCartItemEntity cartItem;
    /**
     * Field initializers run before this body, so the observables declared below already exist
     * here. A blank type name gives the plain product name. Otherwise, the name and type name are
     * combined into colored spans using the color_666666 resource.
     */
    public ShopCartExpireItem(ShopCartItemEntity cartItem) {
        this.cartItem = cartItem;
        if(StringUtils.hasBlank(cartItem.getTypeName())){
            productNameSpan.set(new CouponText(cartItem.getName()));
        }else{
            productNameSpan.set(PriceFormatter.buildColoredSpans(cartItem.getName(), cartItem.getTypeName(),
                    ResourceHelper.getColor(R.color.color_666666)));
        }
        qtyText.set(getFormattedString(R.string.str_product_num_value,cartItem.getQty()));
    }

    public ObservableField<CouponText> productNameSpan = new ObservableField<>();
    public ObservableField<String> qtyText = new ObservableField<>();

    @Override
    public void onViewBound(View itemView) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_expire;
    }

    public void onDeleteClick(){
        confirmDelete();
    }
    /**
     * An item whose status name equals the invalid tag string only shows a toast and never opens
     * the product page.
     */
    public void onItemClick(){
        if (StringUtils.equalsNotNull(cartItem.getStatusName(), getString(R.string.str_invalid_tag))) {
            ToastUtils.showResText(R.string.str_product_down_line);
            return;
        }
        ProductDetailActivity.start(getContext(),cartItem.getProductId());
    }

    /**
     * Only the confirm button triggers deletion; cancel just closes the dialog.
     */
    private void confirmDelete(){
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_delete_product_hint);
        builder.setCancelText(R.string.str_cancel_delete_product);
        builder.setConfirmText(R.string.str_accept);
        builder.setConfirmAction(this::deleteItem);
        builder.setShowCancel(true);
        builder.build().show();
    }

    private void deleteItem() throws Exception {
        deleteCartItem();
    }

    /**
     * Sends a one-element id list. doOnSubscribe sits after subscribeOn, so the loading dialog is
     * shown on the subscribing thread rather than on the io thread. Errors go to a consumer tagged
     * with the class and method name.
     */
    private void deleteCartItem() {
        addDisposable(CartRepository.getInstance().deleteCartItems(Arrays.asList(cartItem.getItemId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showDeleting)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(cartEntityHttpResult -> {
                    // A null result is replaced with an entity flagged empty, so subscribers to
                    // the update event always receive a non-null cart.
                    if (null == cartEntityHttpResult.getResult()) {
                        ShopCartDataEnttiy shopCartDataEnttiy = new ShopCartDataEnttiy();
                        shopCartDataEnttiy.setEmpty(true);
                        cartEntityHttpResult.setResult(shopCartDataEnttiy);
                    }
                    EventBus.getInstance().post(cartEntityHttpResult.getResult(), "rx_event_update_cart");
                    LoadingDialog.INSTANCE.dismiss();
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartExpireItem.class.getSimpleName()+"_deleteCartItem_")));
    }

    private void showDeleting(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_deleting);
    }
}
