/*
 * View model for a cart row that can be a gift or a free sample. The constructor turns the cart
 * entity into price, quantity, name, padding, promotion-timer and error texts; attribute tags and
 * child pack rows need the bound view and are rebuilt in onViewBound. Deletion goes through a
 * confirm dialog to the cancel-gift request, whose result is posted on the event bus under
 * rx_event_update_cart. Diff checks compare the cart entity.
 */
package com.zalrimex.app.item;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.binding.ShopCartItemBindingBase;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ShopCartItemAttrEntity;
import com.zalrimex.app.entity.ShopCartItemChildEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import text.span.builder.CouponText;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ShopCartGiftViewModel extends BaseViewModel<ViewInterface<ShopCartItemBindingBase>>
        implements DiffItem<ShopCartItemEntity> {

    public ObservableBoolean giftBadgeVisible = new ObservableBoolean(false);//是否设置赠品的标签

    public ObservableField<String> remainTime = new ObservableField<>();

    public ObservableField<String> errorTip = new ObservableField<>();

    public ObservableField<String> qtyText = new ObservableField<>();

    public ObservableField<CouponText> nameText = new ObservableField<>();

    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean showDivider = new ObservableBoolean(false);

    public ObservableField<CouponText> priceText = new ObservableField<>();

    public ObservableBoolean hasAttributes = new ObservableBoolean(false);

    public ObservableBoolean hasNoChildren = new ObservableBoolean(true);

    public ObservableBoolean selectable = new ObservableBoolean(true);

    public ObservableInt attributePaddingTop = new ObservableInt(0);

    public ShopCartItemEntity cartItem;

    /**
     * Source id sent with cancelGift for ordinary gifts; sampleSourceId replaces it when the item
     * is a free sample.
     */
    private int sourceId;

    private int sampleSourceId;

    public ShopCartGiftViewModel(int position,
                                 int sourceId,
                                 int sampleSourceId,
                                 String currency,
                                 ShopCartItemEntity cartItem) {
        super();
        this.sourceId = sourceId;
        this.sampleSourceId = sampleSourceId;
        this.cartItem = cartItem;

        // The currency comes from the caller, not from the cart item.
        priceText.set(PriceFormatter.buildPriceSpan(cartItem.getFinalPrice(), currency));

        // Gifts show a quantity and a name with the type name colored in the promotion color;
        // other items show the plain name and an empty quantity. Without attributes the top
        // padding is 35dp for a gift and 5dp otherwise, and with any attribute it is 2dp in both
        // cases.
        if (cartItem.isGift()) {
            giftBadgeVisible.set(true);
            qtyText.set(getFormattedString(R.string.str_product_num_value, cartItem.getQty()));
            nameText.set(com.zalrimex.app.ui.PriceFormatter.buildColoredSpans(cartItem.getName(), cartItem.getTypeName(), ThemeManager.getInstance().getPromotionColor()));
            attributePaddingTop.set(ResourceHelper.getDimensionPixelSize(
                    cartItem.getAttributes() == null || cartItem.getAttributes().size() == 0 ? R.dimen.dp_35 : R.dimen.dp_2));
        } else {
            giftBadgeVisible.set(false);
            qtyText.set("");
            nameText.set(new CouponText(cartItem.getName()));
            attributePaddingTop.set(ResourceHelper.getDimensionPixelSize(
                    cartItem.getAttributes() == null || cartItem.getAttributes().size() == 0 ? R.dimen.dp_5 : R.dimen.dp_2));
        }
        // Stays null unless there is a promotion with a non-blank remain time.
        if (cartItem.getPromotion() != null && StringUtils.isAllNotBlank(cartItem.getPromotion().getRemainTime()))
            remainTime.set((cartItem.getPromotion()).getRemainTime());
        errorTip.set(StringUtils.nullToEmpty(cartItem.getErrorTips()));

        if (cartItem.getQty() < 0) {
        } else if (cartItem.getQty() == 0) {
        } else {
        }
        checked.set(cartItem.isChecked());
    }

    private LinearLayout getChildContainer() {
        return getViewInterface().getBinding().childrenLayout;
    }

    private FlexboxLayout getAttributeContainer() {
        return getViewInterface().getBinding().tagLayout;
    }

    private View createTagView(String tagText) {
        // Inflated with a null parent and without attaching; addView in bindAttributes then gives
        // it the container's default layout params.
        @SuppressLint("InflateParams") View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_tag, null, false);
        ((TextView) tagView.findViewById(R.id.tv_tag)).setText(tagText);
        return tagView;
    }

    private void bindChildren() {
        // Both bind methods clear their container first so that rebinding a reused view does not
        // stack old rows or tags; an empty list only sets the visibility flag.
        getChildContainer().removeAllViews();
        if (CollectionUtils.isEmpty(cartItem.getChildren())) {
            hasNoChildren.set(true);
            return;
        }
        for (ShopCartItemChildEntity child : cartItem.getChildren()) {
            // Each child becomes its own ShopCartPackViewModel, bound into the children layout in
            // list order.
            ViewPagerBinder.bind(
                    getChildContainer(),
                    this,
                    new ShopCartPackViewModel(child));
        }
        hasNoChildren.set(false);
    }

    private void bindAttributes() {
        getAttributeContainer().removeAllViews();
        if (CollectionUtils.isEmpty(cartItem.getAttributes())) {
            hasAttributes.set(false);
            return;
        }
        for (ShopCartItemAttrEntity child : cartItem.getAttributes()) {
            // Each tag reads name : value, so the name Color with the value Red gives Color : Red.
            getAttributeContainer()
                    .addView(createTagView(child.getName() + " : " + child.getValue()));
        }
        hasAttributes.set(true);
    }

    /**
     * Takes the Disposable so it can serve as the doOnSubscribe callback.
     */
    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void onDeleteConfirmed() {
        // Only gift items are deleted here; confirming for a non-gift item does nothing.
        if (cartItem.isGift()) {
            deleteGift();
        }
    }

    private void showDeleteDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());

        builder.setMessage(R.string.str_delete_product_hint);
        builder.setCancelText(R.string.str_cancel_delete_product);
        builder.setConfirmText(R.string.str_accept);
        builder.setConfirmAction(() -> onDeleteConfirmed());
        builder.setShowCancel(true);

        builder.build().show();
    }

    private void deleteGift() {
        // parseInt runs before the request is built, so a non-numeric product id throws
        // NumberFormatException from the confirm action and nothing is sent.
        int productId = Integer.parseInt(cartItem.getProductId());

        // doOnSubscribe sits below subscribeOn, so the loading dialog opens on the subscribing
        // thread while the request runs on the io scheduler and results return on the main thread.
        // Errors go to a consumer tagged with the class and method name.
        addDisposable(CartRepository.getInstance()
                .cancelGift(productId, cartItem.isFreeSample() ? sampleSourceId : sourceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result.getResult())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(enttiy -> {
                    // The dialog is dismissed here and again in doFinally, which also covers
                    // errors, disposal and a stream that ends without an item reaching doOnNext.
                    EventBus.getInstance().post(enttiy, "rx_event_update_cart");
                    LoadingDialog.INSTANCE.dismiss();
                })
                .doFinally(() -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers
                        .errorConsumerWithTag(ShopCartGiftViewModel.class.getSimpleName() + "_deleteGift_")));
    }

    @Override
    public ShopCartItemEntity getDiffCompareObject() {
        return cartItem;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_gift;
    }

    public Drawable getGiftBackground() {
        return DrawableFactory.createBorderDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                Color.TRANSPARENT,
                ResourceHelper.getDimensionPixelSize(R.dimen.dp_3));
    }

    public Drawable getDividerDrawable() {
        // Unselected draws a dddddd stroke, and selected draws a solid promotion-color fill.
        StateListDrawableBuilder builder = new StateListDrawableBuilder()
                .normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)))
                .selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }

    @Override
    public boolean isDataEquals(ShopCartItemEntity shopCartItemEntity) {
        boolean retValue = true;
        retValue = retValue && TextUtils.equals(shopCartItemEntity.getProductId(), cartItem.getProductId());
        retValue = retValue && TextUtils.equals(shopCartItemEntity.getName(), cartItem.getName());
        retValue = retValue && TextUtils.equals(shopCartItemEntity.getImageUrl(), cartItem.getImageUrl());
        retValue = retValue && (shopCartItemEntity.getFinalPrice() == cartItem.getFinalPrice());
        retValue = retValue && (shopCartItemEntity.getPrice() == cartItem.getPrice());
        return retValue;
    }

    public ShopCartGiftViewModel setSelectable(boolean selectable) {
        this.selectable.set(selectable);
        return this;
    }

    public void onItemClick() {
        // Status 2 shows the item's error tip as a toast instead of opening the product.
        if (cartItem.getStatus() == 2) {
            ToastUtils.showText(cartItem.getErrorTips());
        } else {
            ProductDetailActivity.start(getContext(), cartItem.getProductId());
        }
    }

    @Override
    public void onViewBound(View view) {
        // Tags and children reach into the binding, so they are built here rather than in the
        // constructor, and again on every rebinding.
        bindAttributes();
        bindChildren();
    }

    public void onDeleteClick() {
        showDeleteDialog();
    }


    public void setShowDivider(boolean showDivider) {
        this.showDivider.set(showDivider);
    }
}
