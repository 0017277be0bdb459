/*
 * Drives the coupon row of the cart and order-confirmation screens. It shows either the number of
 * available coupons or the applied discount, opens UseCouponActivity to pick a coupon, and applies
 * or removes a typed code. isCouponApplied marks a picked coupon and isCouponCodeApplied a typed
 * code; each success handler sets one and clears the other, and resetCouponState clears both. The
 * ThemeManager page flags decide whether the cart requests, the order requests or both are sent.
 * Results are posted on the EventBus, and four subscriptions opened in onViewBound update this row
 * when another screen selects or cancels a coupon.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.blankj.utilcode.util.LogUtils;
import com.zalrimex.app.binding.ChangePasswordBinding;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.api2.CouponRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.UseCouponActivity;

import text.span.builder.CouponText;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.functions.Functions;

public class SelectCouponViewModel extends BaseViewModel<BindingView<ChangePasswordBinding>> implements DiffItem<SelectCouponViewModel> {

    public ObservableField<String> promotionHint = new ObservableField<>();
    /**
     * Holds either the available-count text or the applied-discount text, each with a part colored
     * in the promotion color.
     */
    public ObservableField<CouponText> discountText = new ObservableField<>();
    public ObservableField<String> couponCodeInput = new ObservableField<>();

    public ObservableBoolean isCouponApplied = new ObservableBoolean(false);
    public ObservableBoolean isCouponCodeApplied = new ObservableBoolean(false);

    /**
     * couponType and couponValue identify the applied coupon and are passed to UseCouponActivity.
     * updateCouponInfo sets them and notifies changeListener; resetCouponState blanks them without
     * notifying.
     */
    public String couponValue;
    public String couponType;
    private String currencySymbol;
    /**
     * Called with (type, value) after each updateCouponInfo, including ("", "") when a coupon is
     * canceled.
     */
    public BiConsumer<String, String> changeListener;
    private boolean manualCancel;

    /**
     * Used by the two diff methods at the end of the class.
     */
    public SelectCouponViewModel self() {
        return this;
    }

    @Override
    public void onViewBound(View view) {

        // Each subscription is registered with addDisposable and bound to this view model's
        // lifecycle.
        observeSelectCartCoupon();
        observeSelectOrderCoupon();
        observeCancelCartCoupon();
        observeCancelOrderCoupon();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_select_coupon;
    }

    private void cancelCartCouponUse(Action onSuccess) {

        // A loading dialog opens on subscribe, the request runs on the io scheduler, and the
        // handlers run on the main thread. Null results are filtered out, so onCartCouponCanceled
        // only ever gets data. On error only the dialog is dismissed; on success, onSuccess or
        // onCartCouponCanceled closes it.
        addDisposable(CouponRepository.getInstance().cancelCouponUse()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showCancelCartLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCartDataEnttiy -> onCartCouponCanceled(onSuccess, shopCartDataEnttiy))
                .doOnError(throwable -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_cancelCartCouponUse_"))
        );
    }

    private void useCartCouponCode() {

        // Sends the typed code with type "coupon_code". doFinally closes the loading dialog after
        // success, error or disposal.
        addDisposable(CouponRepository.getInstance().useCoupon("coupon_code", couponCodeInput.get())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showCartCodeLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onCartCodeApplied)
                .doOnError((this::onCodeError))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_cartUseCouponCode_"))
        );
    }

    private void onCodeError(Throwable throwable) throws Exception {

    }

    /**
     * The two flags are checked separately. When both are true, both cancel requests are sent and
     * each success runs onSuccess. When neither is true, no request is sent and onSuccess never
     * runs.
     */
    private void cancelCouponUse(Action onSuccess) {

        if (ThemeManager.getInstance().isCouponDisplayPageOne()) {

            cancelCartCouponUse(onSuccess);
        }

        if (ThemeManager.getInstance().isCouponDisplayPageTwo()) {

            cancelOrderCouponUse(onSuccess);
        }
    }

    private void cancelOrderCouponUse(Action onSuccess) {

        addDisposable(CouponRepository.getInstance().orderCancelCoupon()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showCancelOrderLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(orderCouponUseEntity -> onOrderCouponCanceled(onSuccess, orderCouponUseEntity))
                .doOnError(throwable -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_cancelOrderUseCoupon_"))
        );
    }

    /**
     * The int parameter is the message's string resource; confirming runs action, and the dialog
     * can be dismissed without running it.
     */
    private void showConfirmDialog(int str_coupon_error_hint, Action action) {

        MessageDialog.Builder builder;
        builder = new MessageDialog.Builder(getContext());
        builder.setMessage(str_coupon_error_hint);
        builder.setConfirmAction(action);
        builder.setCancelable(true);
        builder.build().show();
    }

    private CouponText buildAvailableCouponText(int availableCount) {

        CouponText availableCouponText = new CouponText();
        // The count is formatted into the resource string, and then its digits are colored; for
        // example, 3 produces the formatted line with "3" in the promotion color.
        availableCouponText.append(getFormattedString(R.string.str_available_coupon_num, availableCount));
        availableCouponText.spanText(String.valueOf(availableCount),
                () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));
        return availableCouponText;
    }

    private CouponText buildCouponText(String normalString, String highlightString) {

        CouponText availableCouponText = new CouponText();
        availableCouponText.append(normalString);
        // highlightString is expected to occur inside normalString; the callers pass the
        // symbol-plus-amount suffix of the full text.
        availableCouponText.spanText(highlightString,
                () -> new ForegroundColorSpan(ThemeManager.getInstance().getPromotionColor()));

        return availableCouponText;
    }

    /**
     * The setters return this so they can be chained while the row is built.
     */
    public SelectCouponViewModel setAvailableCount(int availableCount) {
        discountText.set(buildAvailableCouponText(availableCount));

        return this;
    }

    public SelectCouponViewModel setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;

        return this;
    }

    public SelectCouponViewModel setChangeListener(BiConsumer<String, String> changeListener) {

        this.changeListener = changeListener;

        return this;
    }

    public void onCouponClick() {
        // If requireLogin returns true, the click stops here.
        if (UserSession.getInstance().requireLogin(getContext())) {
            return;
        }

        // While a typed code is applied, the user must confirm. The code is then canceled on the
        // server, the local state is reset, and the picker opens.
        if (this.isCouponCodeApplied.get()) {
            showConfirmDialog(R.string.str_coupon_error_hint, new Action() {

                @Override
                public void run() throws Exception {
                    cancelCouponUse(() -> navigateToUseCoupon());
                }

                private void navigateToUseCoupon() {

                    resetCouponState();

                    LoadingDialog.INSTANCE.dismiss();

                    // resetCouponState has just blanked couponType and couponValue, so the picker
                    // opens with empty type and value.
                    UseCouponActivity.start(SelectCouponViewModel.this.getContext(), couponType, couponValue);
                }
            });

        } else {

            // With no code applied, the picker opens with the current coupon type and value, which
            // may be empty.
            UseCouponActivity.start(getContext(), couponType, couponValue);
        }
    }

    private void observeCancelCartCoupon() {

        // Reacts when another screen cancels a cart coupon; null payloads are filtered out.
        addDisposable(EventBus.getInstance().observe(ShopCartDataEnttiy.class, "rx_event_cancel_use_coupon")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCartDataEnttiy -> onCartCouponCancelEvent(shopCartDataEnttiy))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_initCancelUseCouponObserver_"))
        );
    }

    private void observeCancelOrderCoupon() {

        // The order-page counterpart, keyed on the order cancel event.
        addDisposable(EventBus.getInstance().observe(OrderCouponUseEntity.class, "rx_event_cancel_use_coupon_order")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(orderCouponUseEntity -> onOrderCouponCancelEvent(orderCouponUseEntity))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_initCancelUseCouponObserver_"))
        );
    }

    private void observeSelectCartCoupon() {

        // Reacts when a cart coupon is chosen elsewhere, for example on UseCouponActivity.
        addDisposable(EventBus.getInstance().observe(ShopCartDataEnttiy.class, "rx_event_select_coupon")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCartDataEnttiy -> onCartCouponSelected(shopCartDataEnttiy))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_initSelectCouponObserver_"))
        );
    }

    private void observeSelectOrderCoupon() {

        addDisposable(EventBus.getInstance().observe(OrderCouponUseEntity.class, "rx_event_select_coupon_order")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(orderCouponUseEntity -> onOrderCouponSelected(orderCouponUseEntity))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_initSelectCouponObserver_"))
        );
    }

    public void hideKeyboard(View view) {

        // Focus is cleared first, so the input does not keep its cursor once the keyboard is
        // hidden.
        getViewInterface().getBinding().inputField.clearFocus();
        KeyboardUtils.hideSoftInputFromView(view);
    }

    public void onApplyCodeClick() {
        if (UserSession.getInstance().requireLogin(getContext())) {
            return;
        }

        // A blank code is rejected with a hint toast before any state is checked.
        if (StringUtils.hasBlank(couponCodeInput.get())) {

            ToastUtils.showResText(R.string.str_promotion_code_hint);
            return;
        }

        if (isCouponCodeApplied.get()) {

            // While a code is applied, this button removes it: cancel on the server, then reset.
            cancelCouponUse(() -> onCouponRemoved());

        } else if (isCouponApplied.get()) {

            // The code is captured here because resetCouponState in retryWithCode clears
            // couponCodeInput. It is written back before applyCouponCode reads it.
            String code = couponCodeInput.get();
            showConfirmDialog(R.string.str_code_error_hint, new Action() {

                @Override
                public void run() throws Exception {

                    manualCancel = true;

                    cancelCouponUse(() -> retryWithCode(code));
                }

                private void retryWithCode(String code) throws Exception {

                    resetCouponState();
                    LoadingDialog.INSTANCE.dismiss();

                    couponCodeInput.set(code);
                    applyCouponCode();
                }
            });

        } else {

            applyCouponCode();
        }
    }

    private void applyCouponCode() {

        // Like cancelCouponUse, each page flag is checked on its own, so both, one or neither
        // request may be sent.
        if (ThemeManager.getInstance().isCouponDisplayPageOne()) {

            useCartCouponCode();
        }

        if (ThemeManager.getInstance().isCouponDisplayPageTwo()) {

            useOrderCouponCode();
        }
    }

    private void showCancelCartLoading(Disposable disposable) throws Exception {

        LoadingDialog.INSTANCE.showById(getContext(),
                R.string.str_loading);
    }

    private void onCartCouponCanceled(Action onSuccess, ShopCartDataEnttiy shopCartDataEnttiy) throws Exception {

        // Blanks the coupon info, which notifies the listener, and posts the returned cart so the
        // cart screen can refresh.
        updateCouponInfo("", "");
        EventBus.getInstance().post(shopCartDataEnttiy, "rx_event_update_cart");

        // Both callers pass an onSuccess that closes the loading dialog itself; the dialog is
        // closed here only when onSuccess is null.
        if (onSuccess != null) {

            onSuccess.run();

        } else {

            LoadingDialog.INSTANCE.dismiss();
        }
    }

    private void showCancelOrderLoading(Disposable disposable) throws Exception {

        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void onOrderCouponCanceled(Action onSuccess, OrderCouponUseEntity orderCouponUseEntity) throws Exception {

        updateCouponInfo("", "");
        // Posts the order result on the same event that a successfully applied order code uses.
        EventBus.getInstance().post(orderCouponUseEntity, "rx_event_order_use_coupon");

        if (onSuccess != null) {

            onSuccess.run();

        } else {

            LoadingDialog.INSTANCE.dismiss();
        }
    }

    private void showCartCodeLoading(Disposable disposable) throws Exception {

        LoadingDialog.INSTANCE.showById(getContext(),
                R.string.str_loading);
    }

    private void onCartCodeApplied(ShopCartDataEnttiy shopCartDataEnttiy) throws Exception {

        // A typed code is recorded with type "coupon_code" and the entered text as its value.
        updateCouponInfo("coupon_code", couponCodeInput.get());

        this.isCouponApplied.set(false);
        this.isCouponCodeApplied.set(true);

        // Other cart views receive the updated totals through this event.
        EventBus.getInstance().post(shopCartDataEnttiy, "rx_event_update_cart");
        LoadingDialog.INSTANCE.dismiss();
    }

    private void onCartCouponCancelEvent(ShopCartDataEnttiy shopCartDataEnttiy) throws Exception {

        // Runs when another screen canceled the cart coupon. The info is blanked first so the
        // listener hears ("", ""), and then the input and flags are cleared.
        LogUtils.d("******receiveEvent*****");

        updateCouponInfo("", "");
        resetCouponState();

        LoadingDialog.INSTANCE.dismiss();
    }

    /**
     * Same as the cart version, except that it does not close the loading dialog.
     */
    private void onOrderCouponCancelEvent(OrderCouponUseEntity orderCouponUseEntity) throws Exception {

        LogUtils.d("******receiveEvent*****");

        updateCouponInfo("", "");
        resetCouponState();
    }

    private void onCartCouponSelected(ShopCartDataEnttiy shopCartDataEnttiy) throws Exception {

        // The event is ignored when it has no discount (an amount of zero or less) or no used
        // coupon, so the row keeps its previous text.
        if (shopCartDataEnttiy == null || shopCartDataEnttiy.getCouponDiscountAmount() <= 0 || shopCartDataEnttiy.getUseCoupon() == null) {

            return;
        }

        // Builds tips + symbol + formatted amount, with the symbol-plus-amount suffix highlighted.
        // The amount goes through String.valueOf and parseDouble, so it reaches formatPrice as a
        // double. The cart version takes its symbol from the entity.
        discountText.set(buildCouponText(
                shopCartDataEnttiy.getUseCoupon().getTips() + shopCartDataEnttiy.getCurrencySymbol() + PriceFormatter.formatPrice(
                        Double.parseDouble(String.valueOf(shopCartDataEnttiy.getCouponDiscountAmount()))),
                shopCartDataEnttiy.getCurrencySymbol() + PriceFormatter.formatPrice(
                        Double.parseDouble(String.valueOf(shopCartDataEnttiy.getCouponDiscountAmount())))));
        updateCouponInfo(shopCartDataEnttiy.getUseCoupon().getType(), shopCartDataEnttiy.getUseCoupon().getValue());

        this.isCouponApplied.set(true);
        this.isCouponCodeApplied.set(false);
    }

    private void onOrderCouponSelected(OrderCouponUseEntity orderCouponUseEntity) throws Exception {

        if (orderCouponUseEntity == null || orderCouponUseEntity.getCouponDiscountAmount() <= 0 || orderCouponUseEntity.getUseCoupon() == null) {

            return;
        }

        // The order version takes its symbol from the field set by setCurrencySymbol, which must
        // be called first.
        discountText.set(buildCouponText(
                orderCouponUseEntity.getUseCoupon().getTips() + currencySymbol + PriceFormatter.formatPrice(
                        Double.parseDouble(String.valueOf(orderCouponUseEntity.getCouponDiscountAmount()))),
                currencySymbol + PriceFormatter.formatPrice(
                        Double.parseDouble(String.valueOf(orderCouponUseEntity.getCouponDiscountAmount())))));
        updateCouponInfo(orderCouponUseEntity.getUseCoupon().getType(), orderCouponUseEntity.getUseCoupon().getValue());

        this.isCouponApplied.set(true);
        this.isCouponCodeApplied.set(false);
    }

    private void showOrderCodeLoading(Disposable disposable) throws Exception {

        LoadingDialog.INSTANCE.showById(getContext(),
                R.string.str_loading);
    }

    private void onOrderCodeApplied(OrderCouponUseEntity orderCouponUseEntity) throws Exception {

        // Mirrors onCartCodeApplied, but posts the order event instead of the cart update.
        updateCouponInfo("coupon_code", couponCodeInput.get());

        this.isCouponApplied.set(false);
        this.isCouponCodeApplied.set(true);

        EventBus.getInstance().post(orderCouponUseEntity, "rx_event_order_use_coupon");
        LoadingDialog.INSTANCE.dismiss();
    }

    private void onCouponRemoved() {

        // Runs after a typed code was canceled on the server, and leaves the row with no coupon.
        resetCouponState();
        LoadingDialog.INSTANCE.dismiss();
    }

    private void updateCouponInfo(String type, String value) {

        couponType = type;
        couponValue = value;

        if (changeListener != null) {
            // An exception from the listener is printed and swallowed, so the Rx chain that called
            // this keeps running.
            try {

                changeListener.accept(couponType, couponValue);

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the input, both flags and the coupon fields, but does not notify changeListener;
     * callers that need a notification call updateCouponInfo first.
     */
    public void resetCouponState() {

        promotionHint.set("");
        couponCodeInput.set("");

        isCouponCodeApplied.set(false);
        isCouponApplied.set(false);

        couponType = "";
        couponValue = "";
    }

    private void useOrderCouponCode() {

        // Sends the typed code to the order endpoint. Failures close the loading dialog through
        // doFinally and are reported by the tagged error consumer.
        addDisposable(CouponRepository.getInstance().orderUseCoupon("coupon_code", couponCodeInput.get())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showOrderCodeLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::onOrderCodeApplied)
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(SelectCouponViewModel.class.getSimpleName() + "_orderUseCouponCode_"))
        );
    }

    public Drawable getLeftIcon() {

        // Both icons are built the same way from the main color with dp_18 corners, and each call
        // creates a new drawable.
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
    }

    public Drawable getRightIcon() {

        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
    }

    public void bindConfirmOrderCoupon(ConfirmOrderDataEntity confirmOrderDataEntity) {

        // With no entity, no used coupon or no available coupons, the row falls back to the
        // available-count text with 0.
        if (confirmOrderDataEntity == null || confirmOrderDataEntity.getUseCoupon() == null ||
                confirmOrderDataEntity.getAvailableNum() <= 0) {

            discountText.set(buildAvailableCouponText(0));
            return;
        }

        // The discount amount here comes from the optimal-coupon entity, while the tips, type and
        // value come from the used coupon.
        discountText.set(buildCouponText(
                confirmOrderDataEntity.getUseCoupon().getTips() + currencySymbol + PriceFormatter.formatPrice(
                        Double.parseDouble(String.valueOf(confirmOrderDataEntity.getOptimalCouponEntity().getDiscountAmount()))),
                currencySymbol + PriceFormatter.formatPrice(
                        Double.parseDouble(String.valueOf(confirmOrderDataEntity.getOptimalCouponEntity().getDiscountAmount())))));

        updateCouponInfo(confirmOrderDataEntity.getUseCoupon().getType(), confirmOrderDataEntity.getUseCoupon().getValue());

        this.isCouponApplied.set(true);
        this.isCouponCodeApplied.set(false);
    }

    @Override
    public Object getDiffCompareObject() {

        // Returns the instance itself, so diffing identifies the row by its own identity.
        return self();
    }

    @Override
    public boolean isDataEquals(SelectCouponViewModel selectCouponViewModel) {

        // Content equality is decided by equals against this instance, with no field-by-field
        // comparison.
        return selectCouponViewModel.equals(self());
    }
}
