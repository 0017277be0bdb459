/*
 * A shopping-cart row view model for one cart product, gifts included. On bind it fills observable
 * fields from the entity (prices, quantity, badges, warnings), adds attribute tags and child pack
 * rows, and hooks up the quantity editor and a soft-keyboard observer. Each user action (select,
 * unselect, quantity change, delete) calls CartRepository on the io scheduler behind a loading
 * dialog. On success it posts the returned cart data under "rx_event_update_cart". currentQty
 * holds the last confirmed quantity and qtyInput holds what the editor shows; the two differ until
 * a change request succeeds.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.binding.ItemShopCartProductBinding;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartItemAttrEntity;
import com.zalrimex.app.entity.ShopCartItemChildEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.dialog.MessageDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.RxUtils;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.keyboard.SoftKeyboardObserver;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.InputUtils;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.Arrays;
import java.util.Collections;

import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ShopCartProductItem extends BaseViewModel<ViewInterface<ItemShopCartProductBinding>> implements DiffItem<ShopCartItemEntity> {

    //是否赠品
    public ObservableBoolean isGift = new ObservableBoolean(false);
    //商品剩余时间
    public ObservableField<String> remainTime = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<String> qtyText = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> titleText = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableBoolean showVipPrice = new ObservableBoolean(false);
    public ObservableField<text.span.builder.CouponText> priceText = new ObservableField<>();
    public ObservableField<text.span.builder.CouponText> originalPriceText = new ObservableField<>();
    public ObservableField<String> qtyInput = new ObservableField<>();
    public ObservableField<String> badgeText = new ObservableField<>();
    public ObservableBoolean hasAttributes = new ObservableBoolean(false);
    public ObservableBoolean canDecrease = new ObservableBoolean(false);
    public ObservableBoolean showLimitWarning = new ObservableBoolean(false);
    public ObservableBoolean noChildren = new ObservableBoolean(true);
    public ObservableBoolean visibleFlag = new ObservableBoolean(true);
    public ObservableBoolean showStrikePrice = new ObservableBoolean(false);
    public ObservableField<String> vipPriceText = new ObservableField<>();
    public ObservableInt verticalSpace = new ObservableInt(0);
    public ObservableBoolean showDivider = new ObservableBoolean(false);
    public ObservableBoolean hideHint = new ObservableBoolean(true);
    public ObservableBoolean invalid = new ObservableBoolean(false);
    public ObservableBoolean canIncrease = new ObservableBoolean(true);
    /**
     * Source entity, read by every bind step and every request.
     */
    public ShopCartItemEntity item;
    /**
     * Quantity last taken from the entity or confirmed by a successful change. modifyQty compares
     * against it to skip requests that change nothing.
     */
    private int currentQty;
    /**
     * Shared by select and unselect, so starting either one disposes a pending call of either
     * kind.
     */
    private Disposable updateDisposable;
    /**
     * Used only for quantity changes. A new change disposes the previous request.
     */
    private Disposable modifyDisposable;
    /**
     * Passed to selectCartItems only.
     */
    private int type;
    /**
     * deleteGift picks this value or freeSampleType, depending on whether the item is a free
     * sample.
     */
    private int giftType;
    private int freeSampleType;
    private String currencyCode;
    /**
     * Set once the keyboard observer is created, so a rebind of this item does not register a
     * second one.
     */
    private boolean keyboardListening;

    public ShopCartProductItem(String badgeText, int type, int giftType, int freeSampleType, String currencyCode, ShopCartItemEntity item) {
        this.badgeText.set(badgeText);
        this.type = type;
        this.giftType = giftType;
        this.freeSampleType = freeSampleType;
        this.currencyCode = currencyCode;
        this.item = item;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_product;
    }

    @Override
    public void onViewBound(View view) {
        // Draws the original-price view with a strike-through line.
        getStrikePriceView().setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Order matters: bindData sets isGift, and updateNumLayout reads it to choose its anchor
        // views.
        bindData();
        bindAttributes();
        updateNumLayout();
        bindChildren();
        bindEditListeners();
        registerKeyboardListener();
    }

    private void bindEditListeners() {
        getEditText().setOnEditorActionListener(this::onEditorAction);
        getEditText().setOnFocusChangeListener(this::onEditFocusChange);
    }

    private void registerKeyboardListener() {
        // Needs a top activity. If there is none, or creation throws, the flag stays false and the
        // next bind tries again.
        if (!keyboardListening && ActivityUtils.getTopActivity() != null) {
            try {
                SoftKeyboardObserver.create(ActivityUtils.getTopActivity(), new SoftKeyboardObserver.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        try {
                            getEditText().clearFocus();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                keyboardListening = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The Done key submits the typed quantity and consumes the action. Other actions return
        // false and fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            normalizeQty();
            return true;
        }
        return false;
    }

    private void onEditFocusChange(View view, boolean haveFocus) {
        if (!haveFocus) {
            normalizeQty();
        }
    }

    @Override
    public ShopCartItemEntity getDiffCompareObject() {
        return item;
    }

    @Override
    public boolean isDataEquals(ShopCartItemEntity otherObj) {
        // Only product id, name, image URL, final price and price are compared. TextUtils.equals
        // treats two nulls as equal.
        return TextUtils.equals(otherObj.getProductId(), item.getProductId()) && TextUtils.equals(otherObj.getName(), item.getName()) &&
                TextUtils.equals(otherObj.getImageUrl(), item.getImageUrl()) && otherObj.getFinalPrice() == item.getFinalPrice() && otherObj.getPrice() == item.getPrice();
    }

    /**
     * Returns this so callers can chain it after construction.
     */
    public ShopCartProductItem setShowFooter(boolean toShow) {
        visibleFlag.set(toShow);
        return this;
    }

    public Drawable getMinusBackground() {
        return DrawableFactory.createBorderDrawable(ThemeManager.getInstance().getMainColor(), Color.TRANSPARENT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    public Drawable getPlusBackground() {
        return DrawableFactory.createStrokeRingPressDrawable(R.dimen.dp_32);
    }

    public Drawable getAddButtonBackground() {
        return DrawableFactory.createGradientDrawable(R.dimen.dp_32);
    }

    public Drawable getTagBackground() {
        return DrawableFactory.createShadowDrawable(ThemeManager.getInstance().getMainColor(), getColor(R.color.white), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    public Drawable getInputBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    public Drawable getDividerBackground() {
        StateListDrawableBuilder drawableCreator = new StateListDrawableBuilder();
        drawableCreator.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        // The selected state fills with the theme color. Otherwise the shape is a gray stroke.
        drawableCreator.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getMainColor()));
        return drawableCreator.build();
    }

    public Drawable getQtyBackground() {
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.rectangle();
        drawableBuilder.solidColor(ThemeManager.getInstance().getMainColor());
        // Only the left corners are rounded, by 4dp. The right side stays square.
        drawableBuilder.topLeftRadius(getDimensionPixelSize(R.dimen.dp_4));
        drawableBuilder.bottomLeftRadius(getDimensionPixelSize(R.dimen.dp_4));
        return drawableBuilder.build();
    }

    public Drawable getDisabledBackground() {
        return DrawableFactory.createDefaultBorderDrawable(ResourceHelper.getColor(R.color.color_cccccc), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32));
    }

    public void onItemClick() {
        clearEditFocus();
        // Status 2 is the same value that sets invalid. Such items show their error tip instead of
        // opening the detail screen.
        if (item.getStatus() == 2) {
            ToastUtils.showText(item.getErrorTips());
        } else {
            ProductDetailActivity.start(getContext(), item.getProductId());
        }
    }

    public TextViewBindingAdapter.AfterTextChanged getQtyWatcher() {
        // Used through data binding. Each text change in the quantity editor goes to
        // onQtyTextChanged.
        return editable -> onQtyTextChanged(editable);
    }

    public void bindData() {
        priceText.set(PriceFormatter.buildPriceSpan(item.getFinalPrice(), currencyCode));
        // For gifts, the vertical space is 35dp with no attributes and 2dp with attributes. For
        // other items it is 10dp with no attributes and 2dp with attributes. Gifts show their
        // quantity as text, while other items clear that text and use the editor.
        if (item.isGift()) {
            //已选赠品
            verticalSpace.set(ResourceHelper.getDimensionPixelOffset(item.getAttributes() == null || item.getAttributes().size() == 0 ? R.dimen.dp_35 : R.dimen.dp_2));
            isGift.set(true);
            qtyText.set(getFormattedString(R.string.str_product_num_value, item.getQty()));
            titleText.set(com.zalrimex.app.ui.PriceFormatter.buildColoredSpans(item.getName(), item.getTypeName(), ThemeManager.getInstance().getMainColor()));
        } else {
            verticalSpace.set(ResourceHelper.getDimensionPixelOffset(item.getAttributes() == null || item.getAttributes().size() == 0 ? R.dimen.dp_10 : R.dimen.dp_2));
            isGift.set(false);
            qtyText.set("");
            titleText.set(new text.span.builder.CouponText(item.getName()));
        }
        if (item.getPromotion() != null && StringUtils.isAllNotBlank(item.getPromotion().getRemainTime())) {
            remainTime.set(item.getPromotion().getRemainTime());
        }
        // The struck original price shows only when the final price is below the price. For
        // example, final 80 against price 100 shows 100 struck; equal prices hide it.
        if (item.getFinalPrice() >= item.getPrice()) {
            showStrikePrice.set(false);
            originalPriceText.set(new text.span.builder.CouponText());
        } else {
            showStrikePrice.set(true);
            originalPriceText.set(PriceFormatter.buildPriceSpan(item.getPrice(), currencyCode, 1.0f));
        }
        errorMessage.set(item.getErrorTips());
        invalid.set(item.getStatus() == 2);
        // Increase is enabled only when there is no error tip. increaseQty checks the same
        // condition again before sending.
        canIncrease.set(StringUtils.hasBlank(item.getErrorTips()));

        // A negative quantity is treated as 1. Zero is kept as 0.
        currentQty = item.getQty() < 0 ? 1 : item.getQty();
        qtyInput.set(String.valueOf(currentQty));
        // Uses the entity's raw quantity, not the adjusted currentQty.
        canDecrease.set(item.getQty() > 1);
        // Shown only with a positive buy limit, a quantity below it and no error tip. For example,
        // with limit 5 a quantity of 2 shows it and 5 hides it. hideHint is always set to the
        // opposite.
        showLimitWarning.set(item.getBuyLimit() > 0 && item.getQty() < item.getBuyLimit() && StringUtils.hasBlank(item.getErrorTips()));
        hideHint.set(!showLimitWarning.get());
        checked.set(item.isChecked());
        showVipPrice.set(item.isShowVipPrice());
        // The CNY reference price is filled only when the theme enables it. Otherwise vipPriceText
        // keeps its previous value.
        if (ThemeManager.getInstance().isCnyPriceInCartShown()) {
            vipPriceText.set(getFormattedString(R.string.str_symbol_reference_price_value, item.getFinalPriceCny()));
        }
    }

    public void toggleSelect() {
        // Chooses the request from the current checked state. checked is not flipped here; it is
        // only set in bindData.
        if (checked.get()) {
            unselectItem();
        } else {
            selectItem();
        }
    }

    public void clearEditFocus() {
        getEditText().clearFocus();
        KeyboardUtils.hideSoftInputFromView(getEditText());
    }

    public void decreaseQty() {
        // Works from the editor text, not currentQty. A result below 1 is dropped, so a quantity
        // of 1 cannot go to 0.
        int newQty = NumberUtils.parseInt(qtyInput.get()) - 1;
        if (newQty < 1) {
            return;
        }
        modifyQty(newQty);
    }

    public void increaseQty() {
        // Blocked while the item has an error tip.
        if (StringUtils.isAllNotBlank(item.getErrorTips())) {
            return;
        }
        int newQty = NumberUtils.parseInt(qtyInput.get()) + 1;
        modifyQty(newQty);
    }

    public void selectItem() {
        RxUtils.disposeQuietly(updateDisposable);
        // The request runs on io and shows the loading dialog on subscribe. It then switches to
        // the main thread, unwraps the result, drops null results, broadcasts the cart data,
        // dismisses the dialog in every outcome, and ends with the view model's lifecycle. Errors
        // go to a tagged error consumer.
        updateDisposable = CartRepository.getInstance().selectCartItems(Collections.singletonList(item.getItemId()), type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showSelectLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCartDataEnttiy -> EventBus.getInstance().post(shopCartDataEnttiy, "rx_event_update_cart"))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartProductItem.class.getSimpleName() + "_selectItem_"));
        addDisposable(updateDisposable);
    }

    private void unselectItem() {
        RxUtils.disposeQuietly(updateDisposable);
        // Same chain as selectItem, but without the type argument and with its own error tag.
        updateDisposable = CartRepository.getInstance().unselectCartItems(Collections.singletonList(item.getItemId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showUnselectLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCartDataEnttiy -> EventBus.getInstance().post(shopCartDataEnttiy, "rx_event_update_cart"))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartProductItem.class.getSimpleName() + "_unselectItem_"));
        addDisposable(updateDisposable);
    }

    private void showUnselectLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void showSelectLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void normalizeQty() {
        String newQty = qtyInput.get();
        // A blank value or "0" becomes "1" in both the editor and the request. For example,
        // clearing the field and pressing Done submits 1.
        if (StringUtils.hasBlank(newQty) || StringUtils.equalsNotNull(newQty, "0")) {
            newQty = String.valueOf(1);
            qtyInput.set(newQty);
        }
        modifyQty(NumberUtils.parseInt(newQty));
    }

    private void onQtyTextChanged(Editable editable) {
        String value = editable.toString();
        if (StringUtils.isAllNotBlank(value)) {
            int intValue = NumberUtils.parseInt(value);
            // A typed value above the buy limit is clamped to it, so with limit 5, typing 9 shows
            // 5. After the editor text is reset, showKeyboard is posted to run later on the UI
            // thread.
            if (intValue > item.getBuyLimit()) {
                intValue = item.getBuyLimit();
            }
            qtyInput.set(String.valueOf(intValue));
            getEditText().post(this::showKeyboard);
        }
    }

    private void showKeyboard() {
        InputUtils.showKeyboard(getEditText());
    }

    private void modifyQty(int newQty) {
        // A value equal to the confirmed quantity sends nothing.
        if (newQty == currentQty) {
            return;
        }
        // Going above the limit always sets the limit message. An increase stops there, but a
        // decrease still goes ahead: with limit 5, current 8 and new 7, the message is set and the
        // request is sent.
        if (newQty > item.getBuyLimit()) {
            errorMessage.set(getFormattedString(R.string.str_product_buy_limit, item.getBuyLimit()));
            if (newQty > currentQty) {
                return;
            }
        }
        // Focus is cleared and the keyboard hidden before the request starts.
        clearEditFocus();
        RxUtils.disposeQuietly(modifyDisposable);
        // Only a successful response with non-null cart data moves currentQty and the editor to
        // newQty, through onQtyModified. On error both keep their old values.
        modifyDisposable = CartRepository.getInstance().modifyCartQuantity(item.getItemId(), newQty)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showModifyLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCartDataEnttiy -> onQtyModified(newQty, shopCartDataEnttiy))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartProductItem.class.getSimpleName() + "_modifyItemQty_"));
        addDisposable(modifyDisposable);
    }

    private void onQtyModified(int newQty, ShopCartDataEnttiy result) throws Exception {
        EventBus.getInstance().post(result, "rx_event_update_cart");
        bindQty(newQty);
    }

    private void showModifyLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void bindQty(int newQty) {
        // Records the quantity as confirmed, so a later modifyQty with the same number is skipped.
        currentQty = newQty;
        qtyInput.set(String.valueOf(newQty));
        canDecrease.set(newQty > 1);
        int buyLimit = item.getBuyLimit();
        // Here the warning depends only on the new quantity being below the limit and on there
        // being no error tip.
        showLimitWarning.set(newQty < buyLimit && StringUtils.hasBlank(item.getErrorTips()));
        hideHint.set(!showLimitWarning.get());
    }

    private TextView getStrikePriceView() {
        return getViewInterface().getBinding().tvSubPrice;
    }

    private LinearLayout getChildContainer() {
        return getViewInterface().getBinding().llyChildren;
    }

    private FlexboxLayout getAttrContainer() {
        return getViewInterface().getBinding().flexTags;
    }

    private ImageView getImageView() {
        return getViewInterface().getBinding().ivProduct;
    }

    private EditText getEditText() {
        return getViewInterface().getBinding().qtyEdit;
    }

    private void bindChildren() {
        // Cleared first so a rebind does not stack duplicate child rows.
        getChildContainer().removeAllViews();
        if (CollectionUtils.isEmpty(item.getChildren())) {
            noChildren.set(true);
        } else {
            for (ShopCartItemChildEntity child : item.getChildren()) {
                // Each child gets its own ShopCartPackViewModel, bound into the container with
                // this item as parent.
                ViewPagerBinder.bind(getChildContainer(), this, new ShopCartPackViewModel(child));
            }
            noChildren.set(false);
        }
    }

    private void bindAttributes() {
        getAttrContainer().removeAllViews();
        if (CollectionUtils.isEmpty(item.getAttributes())) {
            hasAttributes.set(false);
        } else {
            for (ShopCartItemAttrEntity attrEntity : item.getAttributes()) {
                // Each tag reads "name : value".
                getAttrContainer().addView(createTagView(attrEntity.getName() + " : " + attrEntity.getValue()));
            }
            hasAttributes.set(true);
        }
    }

    private View createTagView(String tagName) {
        // Inflated without a parent, so the XML root's layout params are not applied until the
        // view is added to the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_product_tag, null, false);
        TextView textView = view.findViewById(R.id.tv_tag);
        textView.setText(tagName);
        return view;
    }

    public void onDeleteClick() {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_delete_product_hint);
        builder.setCancelText(R.string.str_cancel_delete_product);
        builder.setConfirmText(R.string.str_accept);
        builder.setConfirmAction(this::onDeleteConfirmed);
        builder.setShowCancel(true);
        builder.build().show();
    }

    private void onDeleteConfirmed() throws Exception {
        // Gifts are cancelled through cancelGift. All other items are deleted by item id.
        if (item.isGift()) {
            deleteGift();
        } else {
            deleteCartItem();
        }

    }

    private void deleteCartItem() {
        // This chain keeps the whole HttpResult instead of unwrapping it. The dialog is dismissed
        // in doOnNext and again in doFinally.
        addDisposable(CartRepository.getInstance().deleteCartItems(Arrays.asList(item.getItemId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showDeletingLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(new Consumer<HttpResult<ShopCartDataEnttiy>>() {
                    @Override
                    public void accept(HttpResult<ShopCartDataEnttiy> shopCartDataEnttiyHttpResult) throws Exception {
                        // A null result is replaced by a new entity marked empty, so the update
                        // event is still posted with data.
                        if (shopCartDataEnttiyHttpResult.getResult() == null) {
                            ShopCartDataEnttiy dataEnttiy = new ShopCartDataEnttiy();
                            dataEnttiy.setEmpty(true);
                            shopCartDataEnttiyHttpResult.setResult(dataEnttiy);
                        }
                        EventBus.getInstance().post(shopCartDataEnttiyHttpResult.getResult(), "rx_event_update_cart");
                        LoadingDialog.INSTANCE.dismiss();
                    }
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartProductItem.class.getSimpleName() + "_deleteCartItem_")));
    }

    private void showDeletingLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_deleting);
    }

    private void deleteGift() {
        //删除赠品
        int giftProductId = NumberUtils.parseInt(item.getProductId());
        // The product id is parsed to an int. The type sent is freeSampleType for free samples and
        // giftType otherwise.
        addDisposable(CartRepository.getInstance().cancelGift(giftProductId, item.isFreeSample() ? freeSampleType : giftType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showGiftLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(giftResp -> {
                    EventBus.getInstance().post(giftResp, "rx_event_update_cart");
                    LoadingDialog.INSTANCE.dismiss();
                })
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartProductItem.class.getSimpleName() + "_deleteGift_")));
    }

    private void showGiftLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void updateNumLayout() {
        // The image is aligned vertically to the gift quantity text for gifts and to the quantity
        // controls otherwise. isGift must already be set by bindData.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getImageView().getLayoutParams();
        if (isGift.get()) {
            params.topToTop = R.id.tv_gift_num;
            params.bottomToBottom = R.id.tv_gift_num;
        } else {
            params.topToTop = R.id.lly_num;
            params.bottomToBottom = R.id.lly_num;
        }
        getImageView().setLayoutParams(params);
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider.set(showDivider);
    }
}
