/*
 * Builds the per-store footer of the cart from a ShopCartGroupEntity. It shows weight, freight and
 * tax lines as styled CouponText, plus delivery and purchase-limit tips taken from the selected
 * shipping line. bindData does all derivation once in the constructor, and the has* and isVisible
 * checks then read the resulting observable state. Diffing compares only the group's weight,
 * shipping, tax amount and tax type. The info button delegates to an optional infoAction.
 */
package com.zalrimex.app.item;

import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemShopCartStoreFooterBinding;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.entity.ShopCartGroupEntity;
import com.zalrimex.app.entity.ShopLineEntity;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.BindingViewHolder;
import io.reactivex.functions.Action;

import text.span.builder.CouponText;

import java.util.List;

public class CartStoreFooterViewModel extends BaseViewModel<BindingViewHolder<ItemShopCartStoreFooterBinding>> implements DiffItem<ShopCartGroupEntity> {
    public ObservableField<CouponText> weightText = new ObservableField<>();
    public ObservableField<CouponText> freightText = new ObservableField<>();
    public ObservableField<CouponText> taxText = new ObservableField<>();
    public ObservableField<String> deliveryTips = new ObservableField<>();
    public ObservableField<ShopLineEntity> selectedLine = new ObservableField<>();
    public ObservableBoolean hasMultiLines = new ObservableBoolean();
    public ObservableBoolean showWeight = new ObservableBoolean(true);
    public ObservableBoolean showTax = new ObservableBoolean(true);
    public ObservableBoolean hideFooter = new ObservableBoolean(false);
    public ObservableInt paddingTop = new ObservableInt(0);
    public Action infoAction;
    private ShopCartGroupEntity group;

    public CartStoreFooterViewModel(boolean showWeight, ShopCartGroupEntity group, String currency, boolean showTax) {
        // bindData runs before showTax is assigned, so its tax check sees the field's initial true
        // and builds the tax text whenever the group tax is positive.
        bindData(group, currency);
        this.showWeight.set(showWeight);
        this.showTax.set(showTax && group.getTaxAmount() > 0);
        // The footer hides only when the caller switched off both weight and tax, regardless of
        // the tax amount.
        this.hideFooter.set(!showWeight && !showTax);
        // Top padding of dp_20 only accompanies the weight line.
        this.paddingTop.set(showWeight ? getDimensionPixelOffset(R.dimen.dp_20) : 0);
    }

    private void bindData(ShopCartGroupEntity group, String currency) {
        this.group = group;
        weightText.set(buildSpan(R.string.str_weight_title, getFormattedString(R.string.str_weight_value, String.valueOf(group.getTotalWeight()))));
        freightText.set(buildSpan(R.string.str_freight_title, currency + NumberUtils.formatAmount(group.getShippingAmount())));
        List<ShopLineEntity> lines = this.group.getShopLines();
        if (lines != null) {
            // The loop does not stop at the first match, so if several lines are flagged selected
            // the last one wins.
            for (ShopLineEntity shopLineEntity : lines) {
                if (shopLineEntity.isSelected()) {
                    selectedLine.set(shopLineEntity);
                }
            }
        }
        // Two or more shipping lines mark the group as having a choice; a null list or a single
        // line does not.
        if (lines != null && lines.size() >= 2) {
            hasMultiLines.set(true);
        } else {
            hasMultiLines.set(false);
        }
        StringBuilder builder = new StringBuilder();
        // Delivery description and buy-limit tip are joined by a newline after the description:
        // "2-3 days" with a blank limit tip gives "2-3 days\n", and no selected line gives an
        // empty string.
        if (selectedLine.get() != null && StringUtils.isAllNotBlank(selectedLine.get().getDeliveryDesc())) {
            builder.append(selectedLine.get().getDeliveryDesc());
            builder.append("\n");
        }
        if (selectedLine.get() != null && StringUtils.isAllNotBlank(selectedLine.get().getBuyLimitTips())) {
            builder.append(selectedLine.get().getBuyLimitTips());
        }
        deliveryTips.set(builder.toString());
        double tax = group.getTaxAmount();
        if (showTax.get() && tax > 0) {
            // A selected line's own tax amount replaces the group total, so group tax 12.5 with a
            // selected line taxed 10 shows 10.
            tax = selectedLine.get() != null ? selectedLine.get().getTaxAmount() : tax;
            taxText.set(buildSpan(R.string.str_tax_title, currency + NumberUtils.formatAmount(tax)));
        } else {
            // Uses an empty CouponText rather than null when no tax is shown.
            this.taxText.set(new CouponText());
        }
    }

    private CouponText buildSpan(int resId, String content) {
        // Title from the string resource in the default colour, followed by the content in
        // color_151515.
        CouponText text = new CouponText(getString(resId));
        text.append(content, new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_151515)));
        return text;
    }

    @Bindable
    public boolean isVisible() {
        return !hideFooter.get() && (showWeight.get() || showTax.get());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_shop_cart_store_footer;
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public ShopCartGroupEntity getDiffCompareObject() {
        return group;
    }

    @Override
    public boolean isDataEquals(ShopCartGroupEntity shopCartGroupEntity) {
        // Shipping lines and the selected line are not compared, so a change only in the selected
        // line does not mark the footer as changed.
        return group.getTotalWeight() == shopCartGroupEntity.getTotalWeight()
                && group.getShippingAmount() == shopCartGroupEntity.getShippingAmount()
                && group.getTaxAmount() == shopCartGroupEntity.getTaxAmount()
                && group.getTaxType() == shopCartGroupEntity.getTaxType();
    }

    public View.OnClickListener getInfoClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (infoAction != null) {
                    try {
                        // Exceptions from the action are printed and swallowed.
                        infoAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public boolean hasBuyLimit() {
        if (selectedLine.get() == null) {
            return false;
        }
        return StringUtils.isAllNotBlank(selectedLine.get().getBuyLimitTips());
    }

    public boolean hasDelivery() {
        if (selectedLine.get() == null) {
            return false;
        }
        return StringUtils.isAllNotBlank(selectedLine.get().getDeliveryDesc());
    }

    public boolean hasAnyTips(){
        // True when any of the four kinds of footer content is present.
        return hasTitle()||isVisible()||hasDelivery()||hasBuyLimit();
    }

    public void showTaxDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_tax_detail_title);
        builder.setStyledMessage(R.string.str_tax_detail_hint);
        builder.setButtonHeight(R.dimen.dp_37);
        builder.setMessageFontSize(R.dimen.font_16);
        builder.setTitleFontSize(R.dimen.font_12);
        builder.setConfirmText(R.string.str_know_it);
        builder.setTitleMargin(R.dimen.dp_32);
        builder.setContentHeight(R.dimen.dp_50);
        builder.setGravity(49);
        builder.setMessageColor(R.color.color_999999);
        builder.setCancelable(false);
        builder.setShowCancel(true);
        builder.build().show();
    }

    public boolean hasTitle() {
        if (selectedLine.get() == null) {
            return false;
        }
        return StringUtils.isAllNotBlank(selectedLine.get().getTitle());
    }
}
