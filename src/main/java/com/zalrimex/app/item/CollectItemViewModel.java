/*
 * Backs one favorited-product row. The constructor turns a CollectEntity into bound price,
 * reference-price, discount, VIP and subscription texts, and onViewBound then styles the views,
 * fills the promotion tag row and listens for login events. Clicks lead to the product detail
 * page, a one-unit add-to-cart request with tracking, a confirmed delete that posts an event, or
 * the price-drop notice flow. That flow needs login, and when no cellphone is on file it first
 * shows an IndexPickerDialog whose action opens the ReducePriceDialog. Both dialog fields are
 * reused while open and reset to null on dismiss, so the next request builds a fresh dialog.
 */
package com.zalrimex.app.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.binding.CollectItemBinding;
import com.zalrimex.app.entity.CollectEntity;
import com.zalrimex.app.entity.ProductOperationCategoryEntity;
import com.zalrimex.app.entity.ReducePriceTransferModel;
import com.zalrimex.app.api3.ProductPropertyCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.viewmodel.view.DividerViewModel;
import com.zalrimex.app.viewmodel.view.ProductTagViewModel;
import com.zalrimex.app.dialog.IndexPickerDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.ReducePriceDialog;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.TextViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class CollectItemViewModel extends BaseViewModel<ViewInterface<CollectItemBinding>> implements DiffItem {

    private FragmentActivity activity;
    public CollectEntity collect;

    public ObservableField<text.span.builder.CouponText> cnyPrice = new ObservableField<>();
    public ObservableField<String> displayName = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableBoolean vipVisible = new ObservableBoolean();
    public ObservableField<String> vipPriceText = new ObservableField<>();
    /**
     * Holds either the subscribed target price with the price highlighted, or the plain notice
     * text when no target is set; onSubscribePriceSet replaces it after the user picks a price.
     */
    public ObservableField<text.span.builder.CouponText> subscribePriceText = new ObservableField<>();

    /**
     * Non-null only from creation until dismissal; onReducePriceDismiss clears it, so the next
     * open rebuilds the model from the current collect values, including any updated subscribe
     * price.
     */
    private ReducePriceDialog reducePriceDialog;
    /**
     * Follows the same lifecycle as reducePriceDialog and is cleared by onNotifyDismiss.
     */
    private IndexPickerDialog notifyDialog;
    public CollectItemViewModel(CollectEntity collect) {
        this.collect = collect;
        this.activity = activity;
        cnyPrice.set(PriceFormatter.buildPriceSpan(collect.getFinalPrice(), collect.getCurrency(), 0.73f));
        displayName.set(com.zalrimex.app.ui.PriceFormatter.formatCollectPrice(collect));

        // The reference price is filled only when the theme enables CNY display; otherwise the
        // field stays null.
        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, collect.getFormatReferenceCurrency() + collect.getReferencePrice()));
        }

        if (collect.isShowDiscount()) {
            discountText.set(com.zalrimex.app.ui.PriceFormatter.formatCollectDiscount(collect));
        }

        // A positive VIP price makes the VIP view visible, and initViews later reads vipVisible to
        // choose what the display-name text is anchored to.
        if (collect.getVipPrice() > 0) {
            vipVisible.set(true);
            vipPriceText.set(collect.getCurrency() + PriceFormatter.trimPrice(collect.getVipPrice()));
        }
        // Example: with currency "$" and a formatted price of "25.00", price is "$25.00"; it is
        // substituted into the subscription format string and then recolored by
        // buildClickableText. A price of zero or less falls back to the plain notice text.
        if (collect.getSubscribePrice() >0){
            String title = getString(R.string.subscription_price_collect);
            String price = collect.getCurrency() +  PriceFormatter.formatPrice(collect.getSubscribePrice());
            String formatTitle = String.format(title,price);
            subscribePriceText.set(buildClickableText(formatTitle,price));
        }else {
            text.span.builder.CouponText couponText = new text.span.builder.CouponText();
            couponText.append(getString(R.string.str_reduce_price_notice));
            subscribePriceText.set(couponText);
        }
    }
    private TextView getTitleView() {
        return getViewInterface().getBinding().productName;
    }

    private TextView getDiscountView() {
        return getViewInterface().getBinding().soldOutLabel;
    }

    private DividerViewModel createTagSpacer() {
        DividerViewModel dividerViewModel = new DividerViewModel();
        dividerViewModel.setMarginTop(0);
        dividerViewModel.setHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        return dividerViewModel;
    }

    private TextViewModel createSaleTag(String tag) {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setContent(tag);
        builder.setTextSizeRes(R.dimen.font_11);
        builder.setTextColor(Color.WHITE);
        builder.setPaddingLeftRes(R.dimen.dp_3);
        builder.setPaddingRightRes(R.dimen.dp_3);
        builder.setMaxWidth(R.dimen.dp_151);
        builder.setEllipsize(TextUtils.TruncateAt.END);
        builder.setTextStyle(-1);
        builder.setGravity(Gravity.CENTER_VERTICAL);
        builder.setBackground(getPriceLabelBackground());
        return builder.build();
    }

    private Drawable getPriceLabelBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    private FlexboxLayout getTagLayout() {
        return getViewInterface().getBinding().flPromotion;
    }

    private ConstraintLayout getContainer() {
        return getViewInterface().getBinding().rootLayout;
    }

    private ImageView getImageView() {
        return getViewInterface().getBinding().productImage;
    }

    private TextView getVipPriceView() {
        return getViewInterface().getBinding().tipText;
    }

    /**
     * This is subscribed on every view bind and held through addDisposable. Events are delivered
     * on the main thread so that onLoginSuccess can open a dialog.
     */
    private void initLoginObserver() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, ErrorConsumers.errorConsumerWithTag(CollectItemViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    /**
     * Clears the flexbox first so that rebinding does not duplicate tags. Each sale tag is
     * followed by a 6dp spacer, so three sale tags add six views. Coupon tags are appended
     * afterwards without spacers, each limited to the dp_151 width with dp_18 horizontal padding.
     */
    private void buildFlexboxTags() {
        getTagLayout().removeAllViews();
        if (CollectionUtils.isNotEmpty(collect.getSaleTags())) {
            for (int i = 0; i < collect.getSaleTags().size(); i++) {
                ViewPagerBinder.bind(getTagLayout(), this, createSaleTag(collect.getSaleTags().get(i)));
                ViewPagerBinder.bind(getTagLayout(), this, createTagSpacer());
            }
        }

        if (CollectionUtils.isNotEmpty(collect.getCouponTags())) {
            for (int i = 0; i < collect.getCouponTags().size(); i++) {
                FlexboxLayout layout = getTagLayout();
                ProductTagViewModel tagViewModel = new ProductTagViewModel(collect.getCouponTags().get(i), R.dimen.dp_151);
                tagViewModel.setPaddingHorizontal(R.dimen.dp_18);
                tagViewModel.setTextSize(R.dimen.font_11);
                ViewPagerBinder.bind(layout, this, tagViewModel);
            }
        }
    }

    /**
     * Runs on bind, after the constructor has set vipVisible. It applies themed backgrounds, sets
     * strike-through and anti-alias on the paint of the view returned by getDiscountView, and
     * gives displayNameText new layout params.
     */
    private void initViews() {
        getContainer().setBackground(DrawableFactory.createSolidCornerPressDrawable(
                ResourceHelper.getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)
        ));
        getVipPriceView().setBackground(DrawableFactory.createSolidRingDrawable(ThemeManager.getInstance().getHighlightColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)));
        getDiscountView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        getImageView().setBackground(DrawableFactory.createSolidPressDrawable(ThemeManager.getInstance().getPromotionColor()));
        getTitleView().setBackground(DrawableFactory.createDefaultBorderDrawable(ThemeManager.getInstance().getPromotionColor(),ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2)));
        // These params replace every constraint from the layout file, so each constraint the view
        // needs must be set here. They make it 16dp tall with 7dp start and top margins, place it
        // below tv_name, and start it after the VIP price view when a VIP price exists, or after
        // the original price otherwise.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_16));
        params.setMarginStart(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_7));
        params.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_7);
        params.topToBottom = R.id.tv_name;

        if (vipVisible.get()) {
            params.startToEnd = R.id.cvVipPrice;
        } else {
            params.startToEnd = R.id.tv_origin_price;
        }
        getViewInterface().getBinding().displayNameText.setLayoutParams(params);
    }

    /**
     * Adds one unit of this product. The request runs on the io scheduler with the loading dialog
     * shown on subscribe. On the main thread, a non-null result posts the cart refresh event and
     * shows the success toast. The dialog is dismissed on success, error or disposal.
     */
    private void addToShopCart() {
        addDisposable(CartRepository.getInstance()
                .addToCart(collect.getId(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showLoadingCart)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(r -> {
                    EventBus.getInstance().post("", "rx_event_refresh_shop_cart");
                    ToastUtils.showResWithIcon(R.string.str_add_cart_success, R.drawable.ic_success);
                })
                .doFinally(() -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(CollectItemViewModel.class.getSimpleName() + "_addToShopCart_")));
        // Tracking runs as soon as the request has been started, without waiting for its result.
        trackProductView();
    }

    /**
     * Appends the full text, then applies the color span from createColorSpan to the priceText
     * occurrence within it.
     */
    private text.span.builder.CouponText buildClickableText(String text, String priceText) {
        text.span.builder.CouponText spanEntity = new text.span.builder.CouponText();
        spanEntity.append(text);
        spanEntity.spanText(priceText, this::createColorSpan);
        return spanEntity;
    }
    /**
     * The signature matches the Consumer<Disposable> that doOnSubscribe expects; the disposable
     * itself is not used.
     */
    private void showLoadingCart(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_adding_cart);
    }
    private Object createColorSpan() {
        return new ForegroundColorSpan(getColor(R.color.color_333333));
    }

    /**
     * Ignores events once the view model is detached. Only a login started from the price-drop
     * button, which passes this same target string to requireLoginWithTarget, reopens the dialog.
     * jumpTarget must be non-null here, or equals throws.
     */
    private void onLoginSuccess(String ignored) throws Exception {
        if (!isAttached()) return;
        if (UserSession.getInstance().jumpTarget.equals("collect_list_reduce_price_notice")) {
            showReducePriceDialog();
        }
    }


    /**
     * Reached as the IndexPickerDialog action through the notifyAction field.
     */
    private void onNotifyPermissionGranted() throws Exception {
        showReducePriceDialog();
    }

    /**
     * Callback from ReducePriceDialog; position is not used. A positive price rewrites the
     * subscription text and stores the price on the entity, so a rebuilt dialog starts from it. A
     * price of zero or less changes nothing. In both cases the settings prompt is scheduled.
     */
    private void onSubscribePriceSet(Integer position, Double price) throws Exception {
        if (price > 0) {
            String formatPrice = PriceFormatter.formatPrice(price);
            subscribePriceText.set(buildClickableText(String.format(getString(R.string.subscription_price_collect), collect.getCurrency() + formatPrice), collect.getCurrency() + formatPrice));
            collect.setSubscribePrice(price);
        }
        showDelayedToast(getString(R.string.str_reduce_price_open_notification_permission_tip));
    }

    /**
     * Waits two seconds, then opens the open-settings dialog on the main thread with the given
     * message. getContext() must be an Activity, or the cast throws. Errors are only printed.
     */
    private void showDelayedToast(String permission) {
        addDisposable(
                io.reactivex.Flowable.timer(2L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                PermissionDialogs.showOpenSettingDialog((Activity) getContext(), permission);
                            }
                        },throwable -> throwable.printStackTrace())
        );
    }


    private void onNotifyDismiss(DialogInterface dialog) {
        notifyDialog = null;
    }

    private void onDeleteConfirmed() throws Exception {
        deleteCollect();
    }

    /**
     * Reuses the dialog while the field is set; dismissing the dialog clears it.
     */
    private void showNotifyDialog() {
        if (notifyDialog == null) {
            notifyDialog = new IndexPickerDialog(getContext(), 2, notifyAction);
            notifyDialog.setOnDismissListener(this::onNotifyDismiss);
        }
        notifyDialog.show();
    }

    /**
     * Only the confirm action reaches deleteCollect, through onDeleteConfirmed.
     */
    private void showDeleteDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_delete_collect_hint);
        builder.setCancelText(R.string.str_cancel_delete_product);
        builder.setConfirmText(R.string.str_accept);
        builder.setConfirmAction(this::onDeleteConfirmed);
        builder.setShowCancel(true);
        MessageDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Builds the dialog model from the entity's current values, tagged with the favorites page
     * source. getReferencePrice must parse as a double, or Double.parseDouble throws
     * NumberFormatException before the dialog is created.
     */
    private void showReducePriceDialog() {
        if (reducePriceDialog == null) {
            ReducePriceTransferModel model = new ReducePriceTransferModel(
                    collect.getId(),
                    collect.getFinalPrice(),
                    Double.parseDouble(collect.getReferencePrice()),
                    collect.getSubscribePrice(),
                    collect.getCurrency(),
                    "user_favorite_page",
                    collect.getName()
            );
            reducePriceDialog = new ReducePriceDialog(getContext(), model, subscribeCallback);
            reducePriceDialog.setOnDismissListener(this::onReducePriceDismiss);
        }


        reducePriceDialog.show();
    }

    private void onReducePriceDismiss(DialogInterface dialog) {
        reducePriceDialog = null;
    }

    public void onDeleteClick() {
        showDeleteDialog();
    }

    public void onAddToCartClick() {
        addToShopCart();
    }

    /**
     * The loading dialog is shown synchronously before the request starts and is dismissed in
     * doFinally. A result posts the collect event with an empty payload, and errors go to the
     * tagged error consumer.
     */
    public void deleteCollect() {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_deleting);
        addDisposable(ProductApi.getInstance().delFavorite(collect.getId())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        LoadingDialog.INSTANCE.dismiss();
                    }
                })
                .subscribe(r -> {
                    EventBus.getInstance().post("", "rx_event_collect_success");
                }, ErrorConsumers.errorConsumerWithTag(CollectItemViewModel.class.getSimpleName() + "_deleteCollect_")));
    }

    public Drawable getGrayBackground() {
        return DrawableFactory.createBorderPressDrawable(getColor(R.color.color_999999), getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9));
    }

    public Drawable getPriceBackground() {
        return DrawableFactory.createShadowDrawable(ThemeManager.getInstance().getPromotionColor(), getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /**
     * Draws a rectangle in the promotion color with only the left corners rounded by 4dp; the
     * right corners stay square.
     */
    public Drawable getItemBackground() {
        DrawableBuilder builder = new DrawableBuilder();
        builder.rectangle();
        builder.solidColor(ThemeManager.getInstance().getPromotionColor());
        builder.topLeftRadius(getDimensionPixelSize(R.dimen.dp_4));
        builder.bottomLeftRadius(getDimensionPixelSize(R.dimen.dp_4));
        return builder.build();
    }

    /**
     * Diffing compares the view model object itself, and isDataEquals relies on its equals, so two
     * rows match only when that equals says they do.
     */
    @Override
    public Object getDiffCompareObject() {
        return getSelf();
    }

    public boolean isDataEquals(CollectItemViewModel viewModel) {
        return viewModel.equals(this);
    }

    @Override
    public boolean isDataEquals(Object newItem) {
        // Casts without checking, so any argument that is not a CollectItemViewModel throws
        // ClassCastException.
        return this.isDataEquals((CollectItemViewModel) newItem);
    }

    /**
     * Available and sold-out products both open the detail page, and off-shelf products show a
     * toast. Any other state ignores the click.
     */
    public View.OnClickListener getItemClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (collect.isAvailable() || collect.isSoldOut()) {
                    ProductDetailActivity.start(getContext(), collect.getId());

                } else if (collect.isDown()) {
                    ToastUtils.showResText(R.string.str_product_down_line);
                }
            }
        };
    }

    /**
     * When requireLoginWithTarget returns true the click stops here, and after login
     * onLoginSuccess resumes the flow for the matching target. A logged-in user with a blank
     * cellphone first sees the IndexPickerDialog; otherwise the price dialog opens directly.
     */
    public View.OnClickListener getReducePriceClickListener() {

        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UserSession.getInstance().requireLoginWithTarget(getContext(), "collect_list_reduce_price_notice")) {
                    return;
                }
                if (StringUtils.hasBlank(UserSession.getInstance().getUserInfo().getCellphone())) {
                    showNotifyDialog();
                } else {
                    showReducePriceDialog();
                }
            }
        };
    }

    /**
     * Order matters: initViews needs the bound views and the vipVisible value set in the
     * constructor, and the login observer is added again on every bind.
     */
    @Override
    public void onViewBound(View view) {
        initViews();
        buildFlexboxTags();
        initLoginObserver();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_collect_list_content;
    }

    /**
     * Builds the add-to-cart tracking payload from the entity; a null collect sends nothing. Any
     * exception is printed, and it also skips saving the product property, because both steps
     * share the same try block.
     */
    private void trackProductView() {
        if (collect != null) {
            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("product_qty", 1);
                jsonObject.put("product_id", collect.getId());
                jsonObject.put("product_name", collect.getName());
                jsonObject.put("currency_code", collect.getCurrency());
                jsonObject.put("product_price", collect.getFinalPrice());
                jsonObject.put("product_price_cny", collect.getReferencePrice());
                jsonObject.put("brand_id", collect.getBrandId());
                jsonObject.put("brand_name", collect.getBrandName());

                // With a null list no level keys are added. Two categories, for example, add
                // level_1 and level_2 id and name keys.
                List<ProductOperationCategoryEntity> categories = collect.getOperationCategories();
                if (categories != null) {
                    // category levels are numbered from 1
                    for (int i = 0; i < categories.size(); i++) {
                        ProductOperationCategoryEntity categoryEntity = categories.get(i);
                        jsonObject.put("level_" + (i + 1) + "_operation_category_id", categoryEntity.getId());
                        jsonObject.put("level_" + (i + 1) + "_operation_category_name", categoryEntity.getName());
                    }
                }

                SensorsTracker.trackAddShoppingCart(jsonObject);


                SensorsDataProductProperty productProperty = new SensorsDataProductProperty();
                productProperty.setProductId(collect.getId());
                ProductPropertyCache.getInstance().saveProductProperty(productProperty);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public CollectItemViewModel getSelf() {
        return this;
    }

    /**
     * Field initializers run before the constructor body, so both method references exist before
     * any dialog is built.
     */
    private BiConsumer<Integer, Double> subscribeCallback = this::onSubscribePriceSet;

    private Action notifyAction = this::onNotifyPermissionGranted;
}
