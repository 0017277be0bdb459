/*
 * Turns collect, product and detail entities into display strings: the original price, which
 * appears only when a lower price applies; the discount label in one of two theme styles; the
 * price colour; and the chosen attributes with the quantity. Theme choices come from the
 * ThemeManager singleton on each call. Number trimming is handed to the PriceFormatter in the util
 * package, which is a different class from this one.
 */
package com.zalrimex.app.ui;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.CollectEntity;
import com.zalrimex.app.entity.CurrentProductAttributeEntity;
import com.zalrimex.app.entity.LevelPriceEntity;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.SelectAttrEntity;
import com.zalrimex.app.view.widget.BorderedTagSpan;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.date.DateUtils;

public class PriceFormatter {
    public static String formatDate(long timestamp) {
        return DateUtils.formatDuration(timestamp, new String[]{});
    }

    /**
     * The tag text goes first, wrapped in a BorderedTagSpan of bgColor, and the main text follows
     * unstyled. For example, bgText "New" and text "Shoes" read "NewShoes", with the span over
     * "New" only.
     */
    public static text.span.builder.CouponText buildColoredSpans(String text, String bgText, int bgColor) {
        text.span.builder.CouponText spannableString = new text.span.builder.CouponText();
        BorderedTagSpan span = new BorderedTagSpan(bgColor);
        spannableString.append(bgText, span);
        spannableString.append(text);

        return spannableString;
    }

    /**
     * Returns everything after the first "</style>", so "<style>p{}</style><p>Hi</p>" gives
     * "<p>Hi</p>". Text without the tag comes back unchanged, and a null style throws.
     */
    public static String stripStyleTag(String style) {
        if (!style.contains("</style>")) {
            return style;
        }

        int start = style.indexOf("</style>");
        return style.substring(start + "</style>".length());
    }

    public static String formatCollectPrice(CollectEntity entity) {
        // The original price is returned only when the final price is lower. An equal or higher
        // final price gives an empty string, so nothing is shown.
        if (entity.getFinalPrice() < entity.getPrice()) {
            return entity.getCurrency() + com.zalrimex.app.util.PriceFormatter.trimPrice(entity.getPrice());
        } else {
            return "";
        }
    }

    public static String formatDetailPrice(ProductDetailEntity entity) {
        boolean isHideOrigin = false;

        LevelPriceEntity levelPrice = entity.getLevelPrice();
        // The comparison uses whichever of the final and level prices is lower, and treats a
        // missing or zero level price as absent. For example, price 100, final 90 and level 80
        // take the else branch and, since 80 < 100, show 100. Price 100, final 100 and level 120
        // take the first branch and hide it.
        if (levelPrice == null || levelPrice.getPrice() == 0 || entity.getFinalPrice() < levelPrice.getPrice()) {
            isHideOrigin = entity.getFinalPrice() >= entity.getPrice();
        } else {
            isHideOrigin = levelPrice.getPrice() >= entity.getPrice();
        }

        if (isHideOrigin) {
            return "";
        } else {
            // This entity supplies getCurrencySymbol, not getCurrency, as the prefix.
            return entity.getCurrencySymbol() + com.zalrimex.app.util.PriceFormatter.trimPrice(entity.getPrice());
        }
    }

    public static String formatProductPrice(ProductEntity entity) {
        if (entity.getFinalPrice() < entity.getPrice()) {
            return entity.getCurrency() + com.zalrimex.app.util.PriceFormatter.trimPrice(entity.getPrice());
        } else {
            return "";
        }
    }

    public static String formatCollectDiscount(CollectEntity entity) {
        // The theme decides the format: style two shows the percentage, and otherwise the discount
        // value is shown, each through its own string resource.
        if (ThemeManager.getInstance().isDiscountStyleTwo()) {
            return ResourceHelper.getFormattedString(R.string.str_discount_percent_value, entity.getSalePercent());
        } else {
            return ResourceHelper.getFormattedString(R.string.str_discount_value, entity.getSaleDiscount());
        }
    }

    public static String formatDetailDiscount(ProductDetailEntity entity) {
        // The same choice as formatCollectDiscount, but the detail entity's getters are
        // getSalesPercent and getSalesDiscount.
        if (ThemeManager.getInstance().isDiscountStyleTwo()) {
            return ResourceHelper.getFormattedString(R.string.str_discount_percent_value, entity.getSalesPercent());
        } else {
            return ResourceHelper.getFormattedString(R.string.str_discount_value, entity.getSalesDiscount());
        }
    }

    public static String formatProductDiscount(ProductEntity entity) {
        if (ThemeManager.getInstance().isDiscountStyleTwo()) {
            return ResourceHelper.getFormattedString(R.string.str_discount_percent_value, entity.getSalePercent());
        } else {
            return ResourceHelper.getFormattedString(R.string.str_discount_value, entity.getSaleDiscount());
        }
    }

    public static int getPriceColor(ProductEntity entity) {
        // Only a final price below the list price gets the promotion colour. An equal or higher
        // final price uses the normal sale-price colour.
        if (entity.getFinalPrice() == entity.getPrice()) {
            return ThemeManager.getInstance().getAppSalePriceColor();
        } else {
            if (entity.getFinalPrice() < entity.getPrice()) {
                return ThemeManager.getInstance().getPromotionColor();
            } else {
                return ThemeManager.getInstance().getAppSalePriceColor();
            }
        }
    }

    public static String formatSelectedAttrs(SelectAttrEntity entity) {
        int num = entity.getNum();
        return formatSelectedAttrsWithNum(entity, num);
    }

    public static String formatSelectedAttrsWithNum(SelectAttrEntity attrs, int num) {
        StringBuilder values = new StringBuilder();
        if (CollectionUtils.isNotEmpty(attrs.getAttrs())) {
            for (int i = 0; i < attrs.getAttrs().size(); i++) {
                CurrentProductAttributeEntity entity = attrs.getAttrs().get(i);
                // Blank attribute values are skipped, and the ones kept are joined with no
                // separator. For example, "Red" and "L" with num 2 give "RedL" followed by the
                // quantity text.
                if (StringUtils.isAllNotBlank(entity.getAttributeValueKeyValue())) {
                    values.append(entity.getAttributeValueKeyValue());
                    values.append("");
                }
            }
        }
        // The quantity text is always appended, so an empty attribute list yields that text alone.
        values.append(ResourceHelper.getFormattedString(R.string.str_product_select_value, num));
        return values.toString();
    }

    /** The product's title for sharing: its name, or its foreign name when it has none. */
    public static String buildTitle(ProductDetailEntity entity) {
        return StringUtils.isAllNotBlank(entity.getName()) ? entity.getName() : StringUtils.nullToEmpty(entity.getForeignName());
    }
}
