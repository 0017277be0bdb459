/*
 * View model for one gift or free-sample line in the shopping cart. The constructor derives the
 * bindable state (price text, enabled, selectable, stock) from the entity and normalizes its
 * counts. onViewBound then adjusts the icon margin, fills the attribute tags and, for editable
 * items, wires the quantity input. Quantity edits flow through onQuantityChanged to
 * quantityCallback and an inline stock check, and taps go through select to selectCallback when
 * the item is selectable.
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
import com.zalrimex.app.binding.BaseCartGiftItemBinding;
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
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

import text.span.builder.CouponText;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

/**
 * 赠品和免费试用品
 */
public class ShopCartGiftItemViewModel extends BaseViewModel<ViewInterface<BaseCartGiftItemBinding>> {
    public ShopCartGiftItemEntity item;

    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableField<String> errorTips = new ObservableField<>();
    // 有属性
    public ObservableBoolean hasAttributes = new ObservableBoolean();
    // 可选
    public ObservableBoolean selectable = new ObservableBoolean(false);

    /**
     * Stays -1 until an editable item is bound, when it takes the item's qty.
     */
    public ObservableInt quantity = new ObservableInt(-1);
    public ObservableInt stock = new ObservableInt();
    public ObservableBoolean visible = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(false);
    public CouponText priceText;
    public ObservableInt spacing = new ObservableInt(0);

    private Consumer<Integer> quantityCallback;
    public Consumer<ShopCartGiftItemViewModel> selectCallback;
    private final boolean isFreeSample;
    // 可编辑
    public boolean editable;
    /**
     * -1 means no position has been recorded yet; setIndex fills it only once.
     */
    private int index = -1;

    public ShopCartGiftItemViewModel(ShopCartGiftItemEntity item, String currencySymbol, boolean editable,
                                     boolean isFreeSample, boolean visible, boolean enableFrame,
                                     Boolean shouldBeSelected) {
        this.item = item;
        this.isFreeSample = isFreeSample;
        this.editable = editable;
        priceText = PriceFormatter.buildPriceSpan(item.getFinalPrice(), currencySymbol);
        checked.set(item.isChecked());
        errorTips.set(item.getErrorTips());
        this.visible.set(visible);
        // Enabled needs status 1, editable, positive stock, enableFrame and shouldBeSelected;
        // selectable needs the same minus enableFrame. shouldBeSelected is unboxed here, so it
        // must not be null.
        this.enabled.set(item.getStatus() == 1 && editable && item.getNum() > 0 && enableFrame
                && shouldBeSelected);
        selectable.set(editable && item.getNum() > 0 && item.getStatus() == 1 && shouldBeSelected);
        // A checked count of 0 becomes 1 when stock exists: num 5 with checkedNum 0 gives
        // checkedNum 1 and qty 1. The stored quantity then mirrors the checked count.
        item.setCheckedNum(item.getNum() > 0 && item.getCheckedNum() == 0 ? 1 : item.getCheckedNum());
        item.setQty(item.getCheckedNum());
        // Stock is capped at 99 after the checks above, so num 150 becomes 99, and later quantity
        // checks compare against 99.
        item.setNum(item.getNum() <= 99 ? item.getNum() : 99);
        stock.set(item.getNum());
    }

    @Override
    public void onViewBound(View view) {
        updateIconMargin();

        fillAttributes();

        // Spacing is 35dp when the item has no attributes and 5dp when it shows attribute tags.
        spacing.set(ResourceHelper.getDimensionPixelOffset(CollectionUtils.isEmpty(item.getAttributes()) ?
                R.dimen.dp_35 : R.dimen.dp_5));

        if (editable) {
            quantity.set(item.getQty());
            // Only editable items react to typed quantities; for the others the input's text
            // watcher is turned off.
            getCartNumberView().setAfterTextChangedListener(this::onQuantityChanged);
        } else {
            getCartNumberView().setEnableTextWatcher(false);
        }
    }

    private FlexboxLayout getAttributeLayout() {
        return getViewInterface().getBinding().attributeLayout;
    }

    private void updateIconMargin() {
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) getIconView().getLayoutParams();
        // goneStartMargin is the start margin used when the view the icon is constrained to is
        // gone; editable rows reserve 44dp, others 14dp.
        lp.goneStartMargin = ResourceHelper.getDimensionPixelOffset(editable ? R.dimen.dp_44 : R.dimen.dp_14);
        getIconView().setLayoutParams(lp);
    }

    private void fillAttributes() {
        // Cleared first, so rebinding the same view does not stack duplicate tags.
        getAttributeLayout().removeAllViews();
        if (CollectionUtils.isEmpty(item.getAttributes())) {
            hasAttributes.set(false);
            return;
        }
        for (ShopCartItemAttrEntity attr : item.getAttributes()) {
            ProductTagItem productTagItem = new ProductTagItem(attr.getName() + " : " + attr.getValue());
            ViewPagerBinder.bind(getAttributeLayout(), this, productTagItem);
        }
        hasAttributes.set(true);
    }

    private void onQuantityChanged(int number) {
        try {
            // Without a quantity callback, the typed number is not stored on the item and no stock
            // check runs.
            if (quantityCallback != null) {
                item.setQty(number);
                quantityCallback.accept(number);
                checkQuantity(number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkQuantity(int number) {
        // Items with no stock or a status other than 1 keep whatever tip they already have.
        if (item.getNum() <= 0 || item.getStatus() != 1) {
            return;
        }
        if (number > item.getNum()) {
            // Free samples and gifts use different messages; a quantity at or below stock clears
            // the tip.
            int msg = isFreeSample ? R.string.free_sample_num_not_enough : R.string.gift_num_not_enough;
            String msgStr = getString(msg);
            errorTips.set(msgStr);
        } else {
            errorTips.set("");
        }
    }

    private ImageView getIconView() {
        return getViewInterface().getBinding().productImage;
    }

    public CartNumberView getCartNumberView() {
        return getViewInterface().getBinding().cartNumberView;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_multi_sample_gift;
    }

    public int getIndex() {
        return index;
    }

    public Drawable createBackground() {
        StateListDrawableBuilder drawableBuilder = new StateListDrawableBuilder();
        drawableBuilder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        drawableBuilder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return drawableBuilder.build();
    }

    public void select() {
        // Taps do nothing unless a callback is set and the item is both editable and selectable;
        // callback errors are printed and swallowed.
        if (selectCallback == null || !editable) {
            return;
        }
        try {
            if (selectable.get()) {
                selectCallback.accept(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShopCartGiftItemViewModel setQuantityCallback(Consumer<Integer> quantityCallback) {
        this.quantityCallback = quantityCallback;
        return this;
    }

    public ShopCartGiftItemViewModel setSelectCallback(Consumer<ShopCartGiftItemViewModel> selectCallback) {
        this.selectCallback = selectCallback;
        return this;
    }

    public int getQuantity() {
        return item != null ? item.getQty() : 0;
    }

    public void setIndex(int position) {
        if (index == -1) {
            index = position;
        }
    }

    public void openProduct() {
        // Status 2 shows the item's error tip as a toast instead of opening the product page.
        if (item.getStatus() == 2) {
            ToastUtils.showText(item.getErrorTips());
        } else {
            ProductDetailActivity.start(getContext(), item.getProductId());
        }
    }
}
