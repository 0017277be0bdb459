/*
 * Drives one gift or free-sample row in the shopping cart from a ShopCartGiftItemEntity. The
 * constructor normalises the entity: it sets a default checked count and quantity, caps stock at
 * 99, and derives the observable flags the layout reads. onViewBound then lays out the attribute
 * tags. In gift-cart mode only, it also wires the number view, so quantity edits flow through
 * onQtyChanged to the qty listener and back into errorTips. Selection and quantity changes go out
 * through the two Consumer listeners, which callers attach with the chained setters.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemCartGiftBinding;
import com.zalrimex.app.entity.ShopCartGiftItemEntity;
import com.zalrimex.app.entity.ShopCartItemAttrEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.widget.CartNumberView;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.holder.BindingViewHolder;
import io.reactivex.functions.Consumer;

import text.span.builder.CouponText;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class CartGiftViewModel extends BaseViewModel<BindingViewHolder<ItemCartGiftBinding>> {
    public ShopCartGiftItemEntity gift;
    public ObservableBoolean showAttributes = new ObservableBoolean();
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableField<String> errorTips = new ObservableField<>();
    public ObservableBoolean canCheck = new ObservableBoolean(false);
    public CouponText priceText;

    /**
     * Stays at -1 until onViewBound copies the entity quantity in gift-cart mode; outside that
     * mode it is never set here.
     */
    public ObservableInt qty = new ObservableInt(-1);
    public ObservableInt num = new ObservableInt();
    public boolean isGiftCart;
    public Consumer<CartGiftViewModel> selectListener;
    public ObservableBoolean editable = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(false);
    public ObservableInt topMargin = new ObservableInt(0);
    private Consumer<Integer> qtyListener;
    private final boolean isFreeSample;
    private int checkedPosition = -1;

    public CartGiftViewModel(ShopCartGiftItemEntity gift, String currency, boolean isGiftCart, boolean isFreeSample, boolean editable) {
        this.gift = gift;
        this.isFreeSample = isFreeSample;
        this.isGiftCart = isGiftCart;
        this.priceText = PriceFormatter.buildPriceSpan(gift.getFinalPrice(), currency);
        this.checked.set(gift.isChecked());
        this.errorTips.set(gift.getErrorTips());
        this.editable.set(editable);
        // A row is active only when its status is 1, it belongs to the gift cart and stock is
        // positive; canCheck below uses the same three conditions.
        this.enabled.set(gift.getStatus() == 1 && isGiftCart && gift.getNum() > 0);
        this.canCheck.set(isGiftCart && gift.getNum() > 0 && gift.getStatus() == 1);
        // Defaults the checked count to 1 only when stock is positive and nothing is checked yet:
        // num 5 with checkedNum 0 gives 1, while num 0 or checkedNum 2 keeps the existing value.
        gift.setCheckedNum(gift.getNum() <= 0 || gift.getCheckedNum() != 0 ? gift.getCheckedNum() : 1);
        gift.setQty(gift.getCheckedNum());
        // Caps the stored stock at 99 after the flags above were computed, so num 150 becomes 99
        // while enabled and canCheck still saw a positive stock.
        gift.setNum(gift.getNum() <= 99 ? gift.getNum() : 99);
        num.set(gift.getNum());
    }

    /**
     * Binding-backed accessors like this one only work once a view is bound, which is why they are
     * reached from onViewBound and view callbacks.
     */
    private CartNumberView getNumberView() {
        return getViewInterface().getBinding().cartNumberView;
    }

    private FlexboxLayout getAttributesLayout() {
        return getViewInterface().getBinding().removeArea;
    }

    @Override
    public void onViewBound(View view) {
        adjustLayoutMargin();
        bindAttributes();
        // Rows without attributes get the larger dp_35 top margin, rows with attribute tags the
        // smaller dp_5.
        this.topMargin.set(ResourceHelper.getDimensionPixelOffset(CollectionUtils.isEmpty(gift.getAttributes()) ? R.dimen.dp_35 : R.dimen.dp_5));
        if (isGiftCart) {
            qty.set(gift.getQty());
            getNumberView().setAfterTextChangedListener(qty -> onQtyChanged(qty));
        } else {
            // Outside the gift cart the number view's text watcher is switched off, so quantity
            // edits never reach onQtyChanged.
            getNumberView().setEnableTextWatcher(false);
        }
    }

    private void adjustLayoutMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getImageView().getLayoutParams();
        // goneStartMargin applies only when the view the image is constrained to is GONE;
        // gift-cart rows use the wider dp_44 offset, others dp_14.
        layoutParams.goneStartMargin = (ResourceHelper.getDimensionPixelOffset(isGiftCart ? R.dimen.dp_44 : R.dimen.dp_14));
        getImageView().setLayoutParams(layoutParams);
    }

    private void bindAttributes() {
        // Clears tags from the previous binding first, since a recycled row would otherwise keep
        // stacking attribute tags.
        getAttributesLayout().removeAllViews();
        if (CollectionUtils.isEmpty(gift.getAttributes())) {
            showAttributes.set(false);
        } else {
            for (ShopCartItemAttrEntity attr : gift.getAttributes()) {
                // Each attribute becomes one tag reading "name : value", for example "Size : M".
                ViewPagerBinder.bind(getAttributesLayout(), this, new ProductTagItem(attr.getName() + " : " + attr.getValue()));
            }
            showAttributes.set(true);
        }
    }

    private void onQtyChanged(int qty) {
        try {
            // Without a qty listener the change is ignored entirely, leaving the entity quantity
            // and the error tips untouched.
            if (qtyListener != null) {
                gift.setQty(qty);
                qtyListener.accept(qty);
                // Runs after the listener, so if the listener throws, the limit check is skipped
                // and the exception is only printed.
                checkQtyLimit(qty);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkQtyLimit(int qty) {
        // Tips are recomputed only for available gifts with stock; other rows keep the entity's
        // original error tip. With num 3, qty 4 sets the not-enough message and qty 3 clears it to
        // an empty string.
        if (gift.getNum() > 0 && gift.getStatus() == 1) {
            if (qty > gift.getNum()) {
                String tips = getString(isFreeSample ? R.string.free_sample_num_not_enough : R.string.gift_num_not_enough);
                errorTips.set(tips);
            } else {
                errorTips.set("");
            }
        }
    }

    private ImageView getImageView() {
        return getViewInterface().getBinding().backgroundImage;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_cart_gift;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * set any valid position of checked item if set multiple times, only first time will be recorded
     */
    public void setCheckedPosition(int checkedPosition) {
        if (this.checkedPosition == -1) {
            this.checkedPosition = checkedPosition;
        }
    }

    public Drawable getDividerDrawable() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        builder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }

    public void notifySelected() {
        // Selection is reported only in gift-cart mode for rows that can be checked; listener
        // exceptions are printed and swallowed.
        if (selectListener != null && isGiftCart && canCheck.get()) {
            try {
                selectListener.accept(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public CartGiftViewModel setQtyListener(Consumer<Integer> qtyListener) {
        this.qtyListener = qtyListener;
        return this;
    }

    public CartGiftViewModel setSelectListener(Consumer<CartGiftViewModel> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void onItemClick() {
        // Status 2 rows show their error tip as a toast instead of opening the product page.
        if (this.gift.getStatus() == 2) {
            ToastUtils.showText(this.gift.getErrorTips());
        } else {
            ProductDetailActivity.start(getContext(), gift.getProductId());
        }
    }

    public int getQty() {
        return gift != null ? gift.getQty() : 0;
    }
}
