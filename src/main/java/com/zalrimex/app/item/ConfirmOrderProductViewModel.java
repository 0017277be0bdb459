/*
 * Builds one product row on the order confirmation page from a cart item. The constructor works
 * out every text and layout value once: the store name, the title span, the price span, the
 * quantity, the optional CNY reference price and the attribute margin. When the view is bound, two
 * containers are filled with child view models: attribute tags go into a flexbox, and child pack
 * rows go into a linear layout. The store view model creates one of these rows for each item in a
 * store.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ConfirmOrderProductBinding;
import com.zalrimex.app.entity.ShopCartItemAttrEntity;
import com.zalrimex.app.entity.ShopCartItemChildEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.ui.PriceFormatter;
import com.zalrimex.app.util.ProductSpans;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.BindingView;
import text.span.builder.CouponText;

public class ConfirmOrderProductViewModel extends BaseViewModel<BindingView<ConfirmOrderProductBinding>> {

    public ShopCartItemEntity item;

    public ObservableBoolean showVipPrice = new ObservableBoolean(false);
    public ObservableField<String> nameText = new ObservableField<>();
    public CouponText priceText;
    public ObservableField<String> referencePriceText = new ObservableField<>();
    public String qtyText;
    public CouponText titleSpan;
    public ObservableInt attrMargin = new ObservableInt(0);
    public ObservableBoolean hideTypeName = new ObservableBoolean(false);

    public ConfirmOrderProductViewModel(String store, ShopCartItemEntity item, String countryCode) {
        nameText.set(store);

        this.item = item;

        // Type names are hidden only when the theme shows CNY cart prices and the item has no type
        // name, for example a null or empty getTypeName() with CNY shown.
        this.hideTypeName.set(
                ThemeManager.getInstance().isCnyPriceInCartShown()
                        && TextUtils.isEmpty(item.getTypeName()));

        // Gifts get a two-part title coloured with the theme's promotion colour. Other items get a
        // plain name title, and their margin can be overridden further below.
        if (item.isGift()) {
            // The attribute margin is dp_35 when the attribute list is null or empty and dp_2
            // otherwise. The gift and non-gift branches share this rule.
            attrMargin.set(ResourceHelper.getDimensionPixelOffset(
                    (null == item.getAttributes() || item.getAttributes().size() == 0) ?
                            R.dimen.dp_35 : R.dimen.dp_2));

            CouponText wrap = PriceFormatter.buildColoredSpans(item.getName(), item.getTypeName(), ThemeManager.getInstance().getPromotionColor());
            titleSpan = wrap;
        } else {
            attrMargin.set(ResourceHelper.getDimensionPixelOffset(
                    (null == item.getAttributes() || item.getAttributes().size() == 0) ?
                            R.dimen.dp_35 : R.dimen.dp_2));
            // Hiding the type name takes priority over the attribute-based margin: any non-gift
            // item with a hidden type name ends up with dp_20.
            if (hideTypeName.get()) {
                attrMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20));
            }
            titleSpan = new CouponText(item.getName());
        }

        // The discount text is built from the exchange points, the final price and the country
        // code passed in by the store view model.
        priceText = ProductSpans.buildDiscountText(
                item.getExchangePoints(),
                item.getFinalPrice(),
                countryCode);

        qtyText = getFormattedString(R.string.str_product_num_value, item.getQty());

        showVipPrice.set(item.isShowVipPrice());

        // The reference price is set only when CNY prices are shown, so otherwise it keeps its
        // initial null value.
        if (ThemeManager.getInstance().isCnyPriceInCartShown()) {
            referencePriceText.set(getFormattedString(R.string.str_symbol_reference_price_value, item.getFinalPriceCny()));
        }
    }

    /**
     * The attribute views are built before the child views. Each builder clears its own container
     * first, so binding the same view again does not duplicate rows.
     */
    @Override
    public void onViewBound(View view) {
        addAttrViews();
        addChildViews();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_confirm_order_product;
    }

    private FlexboxLayout getAttrContainer() {
        return getViewInterface().getBinding().attrContainer;
    }

    /**
     * Each tag reads "name : value", for example "Color : Red".
     */
    private ProductTagItem createAttrItem(ShopCartItemAttrEntity attr) {
        String text = attr.getName() + " : " + attr.getValue();
        return new ProductTagItem(text);
    }

    private void addAttrViews() {
        getAttrContainer().removeAllViews();
        if (CollectionUtils.isNotEmpty(item.getAttributes())) {
            for (ShopCartItemAttrEntity attr : item.getAttributes()) {
                // One ProductTagItem is bound per attribute, in list order. A null or empty list
                // leaves the flexbox empty.
                ViewPagerBinder.bind(getAttrContainer(), this, createAttrItem(attr));
            }
        }
    }

    private void addChildViews() {
        getChildContainer().removeAllViews();
        if (CollectionUtils.isNotEmpty(item.getChildren())) {
            for (ShopCartItemChildEntity child : item.getChildren()) {
                // Each child entity becomes a ConfirmOrderProductPackViewModel, which shows that
                // child's own quantity.
                ViewPagerBinder.bind(getChildContainer(), this, new ConfirmOrderProductPackViewModel(child));
            }
        }
    }

    private LinearLayout getChildContainer() {
        return getViewInterface().getBinding().childContainer;
    }

    /**
     * Builds a solid rounded rectangle in the theme's promotion colour with dp_4 corners, and
     * creates a new one on each call.
     */
    public Drawable getBackground() {
        return DrawableFactory.createSolidCornerDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }
}
