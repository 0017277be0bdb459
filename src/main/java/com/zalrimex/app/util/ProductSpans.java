/*
 * Builds signed numbers, their colour, and the combined points-and-money price text, in which the
 * points name, the "+" and the money prefix are drawn smaller than the numbers.
 */
package com.zalrimex.app.util;

import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.azoya.cecsfn.R;

import text.span.builder.CouponText;

import io.pritatec.utils.core.ResourceHelper;

import com.zalrimex.app.api3.ThemeManager;

public class ProductSpans {

    /**
     * Type 1 adds "+", type 2 adds "-", and any other type shows the bare number, so (1, 5) gives
     * "+5".
     */
    public static String formatSigned(int type, int value) {
        if (type == 1) {
            return "+" + value;
        } else if (type == 2) {
            return "-" + value;
        } else {
            return "" + value;
        }
    }

    public static int colorForType(int type) {
        // Only type 1 uses the promotion colour; every other type uses color_333333.
        return (type != 1) ? ResourceHelper.getColor(R.color.color_333333) : ThemeManager.getInstance().getPromotionColor();
    }

    public static CouponText buildDiscountText(int points, double money, String prefix) {
        return buildDiscountTextSized(points, money, prefix, 0.75f);
    }

    public static CouponText buildDiscountText(int points, String money, String prefix) {
        // Null or empty money counts as 0. A non-numeric string makes parseDouble throw here,
        // before the builder's try block is reached.
        return buildDiscountText(points, TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money), prefix);
    }

    /**
     * Points and money each appear only when positive. For example, 120 points and 9.5 money give
     * 120, the scaled points name, a scaled "+", the scaled prefix and then the formatted money.
     * If both are zero the text is empty. If an exception occurs it is printed and whatever was
     * appended so far is returned. PriceFormatter here is the util package's class.
     */
    public static CouponText buildDiscountTextSized(int points, double money, String prefix, float scale) {
        CouponText spans = new CouponText();
        boolean hasPoint = false;

        // 积分部分
        try {
            if (points > 0) {
                String pointsStr = String.valueOf(points);
                spans.append(pointsStr);
                spans.append(ThemeManager.getInstance().getPointsName(), new RelativeSizeSpan(scale));
                hasPoint = true;
            }

            if (money > 0) {
                if (hasPoint) {
                    spans.append("+",new RelativeSizeSpan(scale));
                }
                spans.append(prefix, new RelativeSizeSpan(scale));
                spans.append(PriceFormatter.formatPrice(money));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return spans;
    }
}
