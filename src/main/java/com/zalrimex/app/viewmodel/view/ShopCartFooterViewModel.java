/*
 * Drives the shopping cart footer bar. bindCart turns a cart snapshot into observable texts, flags
 * and a layout height, and the settle click either shows the purchase-restriction dialog or passes
 * a settle mode to the pay callback. buildSettleText picks the settle label and mode, switching to
 * receive-coupon or use-coupon wording when the cart's optimal coupon is available but not
 * applied. Select-all requests go to the cart repository on the IO thread, show a loading dialog
 * while they run and post the returned cart on the event bus. A property callback registered in
 * onViewBound ties the settle button's selected look and shadow to settleEnabled.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ProfileCardBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.api2.CartRepository;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.dialog.HomeScrollDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import text.span.builder.CouponText;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ShopCartFooterViewModel extends BaseViewModel<BindingHolder<ProfileCardBinding>> {
    public ObservableField<CouponText> settleText = new ObservableField<>();
    public ObservableBoolean settleEnabled = new ObservableBoolean(false);
    public ObservableField<CouponText> grandTotalText = new ObservableField<>();
    /**
     * True when the bound cart has at least one checked item.
     */
    public ObservableBoolean hasCheckedItems = new ObservableBoolean(false);

    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableField<String> discountText = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public ObservableField<String> restrictionText = new ObservableField<>();
    public Action payAction;
    public ObservableBoolean selectAllChecked = new ObservableBoolean(false);
    public ObservableBoolean payTogether = new ObservableBoolean();
    /**
     * The last bound cart; null until bindCart runs, and the settle click reads its limit tips.
     */
    public ShopCartDataEnttiy shopCart;
    /**
     * Kept from the last cart with non-empty tips, with newlines doubled; neither resetState nor a
     * later cart with empty tips clears it.
     */
    private String limitTips;
    /**
     * Null at construction and "" after resetState, until bindCart copies the cart's symbol.
     */
    private String currencySymbol;
    /**
     * 0 means plain settle, 1 means receive the coupon and settle, 2 means use the coupon and
     * settle. It is rewritten on each buildSettleText call and passed to payCallback on click.
     */
    private int settleType;
    private Consumer<Integer> payCallback;

    /**
     * shopCart is still null here, so the label is plain settle with a count of 0, and the zero
     * total is built with a null currency symbol.
     */
    public ShopCartFooterViewModel(Action payAction) {
        this.payAction = payAction;
        settleText.set(buildSettleText(0));
        grandTotalText.set(PriceFormatter.buildPriceSpan(0f, currencySymbol));
    }

    /**
     * Coupon wording applies only when the cart's optimal coupon has isGet above 0 and the cart is
     * not already using a coupon. Example: if the coupon has not been received yet, the result is
     * the receive wording and type 1. If it has been received and the theme allows coupon use, the
     * result is type 2. If it has been received but the theme disallows use, the result stays type
     * 0. The count is appended at 0.81 of the text size.
     */
    private CouponText buildSettleText(int checkedCount) {
        String text = getString(R.string.str_to_settle);
        // Reset on each call so a mode left over from an earlier cart cannot survive a rebuild.
        settleType = 0;
        if (null != shopCart && null != shopCart.getOptimalCouponEntity() && shopCart.getOptimalCouponEntity().getIsGet() > 0 && !shopCart.isUseCoupon()) {
            if (!shopCart.getOptimalCouponEntity().isGetOptimalCoupon()) {
                text = getString(R.string.str_to_receive_coupon_settle);
                settleType = 1;
            } else if (ThemeManager.getInstance().isCouponUsable()) {
                text = getString(R.string.str_to_use_coupon_settle);
                settleType = 2;
            }
        }
        CouponText couponText = new CouponText();
        couponText.setText(text);
        couponText.append(getFormattedString(R.string.str_cart_num_value, checkedCount), new RelativeSizeSpan(0.81f));
        return couponText;
    }

    private ConstraintLayout getRootLayout() {
        return getViewInterface().getBinding().root;
    }

    private LinearLayout getLimitTipsLayout() {
        return getViewInterface().getBinding().secondRow;
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowContainer;
    }

    /**
     * Each change of settleEnabled either gives firstText the promotion-color shadow and the
     * selected state, or clears both using shadow color 0. It is registered from onViewBound, once
     * per binding, so the binding exists when the callback runs.
     */
    private void observeSelectAll() {
        settleEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (settleEnabled.get()) {
                    applyShadowColor(ThemeManager.getInstance().getPromotionColor());
                    getViewInterface().getBinding().firstText.setSelected(true);
                } else {
                    applyShadowColor(0);
                    getViewInterface().getBinding().firstText.setSelected(false);
                }
            }
        });
    }

    /**
     * Shaped as a doOnSubscribe consumer so the Rx chain can reference it; it only shows the
     * loading dialog.
     */
    private void showLoadingDialog(Disposable throwable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void applyShadowColor(int color) {
        getShadowLayout().setShadowColor(color);
    }

    /**
     * Cart limit tips select a 95dp-high root with the second row visible; no tips select 60dp
     * with the row gone. Reads the argument because bindCart calls this before assigning shopCart.
     */
    private void updateLayoutHeight(ShopCartDataEnttiy shopCartDataEnttiy) {
        LinearLayout.LayoutParams layoutParams;
        if (!TextUtils.isEmpty(shopCartDataEnttiy.getLimitTips())) {
            layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ViewLocationUtil.dpToPx(getContext(),
                                    95f));
            getLimitTipsLayout().setVisibility(View.VISIBLE);
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewLocationUtil.dpToPx(getContext(), 60f));
            getLimitTipsLayout().setVisibility(View.GONE);
        }
        getRootLayout().setLayoutParams(layoutParams);
    }

    public Drawable getDefaultBackground() {
        return DrawableFactory.createSolidCornerDrawable(getColor(R.color.white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    public Drawable getSettleBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getHighlightColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
    }

    /**
     * The selected state uses the promotion color and the normal state grey, both with 20dp
     * corners; the observer's setSelected call switches between them.
     */
    public Drawable getEnabledBackground() {
        StateListDrawableBuilder drawableBuilder = new StateListDrawableBuilder();
        drawableBuilder.selected(DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        drawableBuilder.normal(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20)));
        return drawableBuilder.build();
    }

    public Drawable getDisabledBackground() {
        StateListDrawableBuilder drawableBuilder = new StateListDrawableBuilder();
        drawableBuilder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        drawableBuilder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return drawableBuilder.build();
    }

    /**
     * Restores the empty-cart footer: count 0, a zero total with an empty currency symbol, no
     * discount and settle disabled. Other fields keep their last bound values, including shopCart,
     * which buildSettleText still consults.
     */
    public void resetState() {
        currencySymbol = "";
        settleText.set(buildSettleText(0));
        grandTotalText.set(PriceFormatter.buildPriceSpan(0f, currencySymbol));
        hasCheckedItems.set(false);
        discountText.set("");
        settleEnabled.set(false);
    }

    public void selectOrUnselectAll() {
        // Sends 2 when select-all is currently checked, otherwise 1.
        int action = selectAllChecked.get() ? 2 : 1;
        // doOnSubscribe sits below subscribeOn, so the dialog opens on the calling thread. Null
        // results are filtered out before the event bus post. doFinally dismisses the dialog on
        // success, error or disposal. The result itself is dropped here; the footer changes only
        // through whoever receives the posted cart.
        addDisposable(CartRepository.getInstance().selectAllCartItems(action)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .map(HttpResult::getResult)
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(shopCart -> EventBus.getInstance().post(shopCart, "rx_event_update_cart"))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShopCartFooterViewModel.class.getSimpleName() + "_selectOrUnselectAllCart_")));
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public ShopCartFooterViewModel setPayCallback(Consumer<Integer> callback) {
        this.payCallback = callback;
        return this;
    }

    public View.OnClickListener getSettleClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The restriction dialog opens only when settle is disabled and the cart has limit
                // tips; otherwise payCallback gets the current settleType. shopCart must be bound
                // before a click, because its tips are read on the first branch. Exceptions from
                // the callback are printed, not rethrown.
                if (!settleEnabled.get() && !TextUtils.isEmpty(shopCart.getLimitTips())) {
                    showRestrictionDialog();
                } else if (payCallback != null) {
                    try {
                        payCallback.accept(settleType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * loading is set to true before the action runs, and nothing here sets it back; setLoading
     * does that.
     */
    public void startPay() {
        if (payAction != null) {
            loading.set(true);
            try {
                payAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns without a dialog when no tips have been stored. The dialog is not cancelable, so
     * only its own controls close it.
     */
    public void showRestrictionDialog() {
        if (TextUtils.isEmpty(limitTips))
            return;

        Dialog dialog = new HomeScrollDialog(getContext(), getString(R.string.str_description_purchase_restriction), limitTips);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(null);
        dialog.show();
    }

    /**
     * The order matters: the height is applied from the argument, then shopCart is assigned before
     * buildSettleText so the coupon checks see the new cart. Example: 3 checked items with
     * verification passed enables settle, while 3 items failing verification leave it disabled.
     */
    public void bindCart(ShopCartDataEnttiy enttiy) {
        updateLayoutHeight(enttiy);
        shopCart = enttiy;
        currencySymbol = enttiy.getCurrencySymbol();
        settleText.set(buildSettleText(enttiy.getCheckedCount()));
        double discount = enttiy.getDiscountAmount();
        double grandTotal = enttiy.getGrandTotal();
        grandTotalText.set(PriceFormatter.buildTotalPriceSpan(grandTotal, currencySymbol));
        boolean hasChecked = enttiy.getCheckedCount() > 0;
        hasCheckedItems.set(hasChecked);
        // A positive discount such as 5.5 becomes the formatted text with the currency symbol
        // prefixed; 0 or less clears the text.
        if (discount > 0) {
            discountText.set(getFormattedString(R.string.str_discount_amount_value, enttiy.getCurrencySymbol() + PriceFormatter.trimPrice(discount)));
        } else {
            discountText.set("");
        }
        settleEnabled.set(hasChecked && enttiy.isVerification());
        // When the theme does not show the CNY price, the previous reference text is left
        // untouched.
        if (ThemeManager.getInstance().isCnyPriceInCartShown()) {
            referencePriceText.set(getFormattedString(R.string.str_symbol_reference_price_value, PriceFormatter.trimPrice(enttiy.getGrandTotalCny())));
        }
        if (!TextUtils.isEmpty(enttiy.getLimitTips())) {
            limitTips = enttiy.getLimitTips();
            if (limitTips.contains("\n")) {
                // A tip such as "a\nb" becomes "a\n\nb", adding a blank line between entries.
                limitTips = limitTips.replace("\n", "\n\n");
            }
            restrictionText.set(getString(R.string.str_description_purchase_restriction) + "   " + limitTips);
        }
        selectAllChecked.set(enttiy.isSelectAllCart());
        payTogether.set(enttiy.isPayTogether());
        // firstText is disabled only when settle is off and there are no limit tips. With tips it
        // stays enabled, so a click can open the restriction dialog.
        if (!settleEnabled.get() && TextUtils.isEmpty(shopCart.getLimitTips()))
            getViewInterface().getBinding().firstText.setEnabled(false);
        else
            getViewInterface().getBinding().firstText.setEnabled(true);
    }

    @Override
    public void onViewBound(View view) {
        // Hooks the settleEnabled observer once the binding exists.
        observeSelectAll();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_shop_cart_footer;
    }
}
