package com.zalrimex.app.util;

import android.text.style.RelativeSizeSpan;

import com.azoya.cecsfn.R;

import f.a.a.a;

import io.pritatec.utils.core.ResourceHelper;

import com.zalrimex.app.api3.ThemeManager;

public class ProductSpans {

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
        return (type != 1) ? ResourceHelper.getColor3(R.color.color_333333) : ThemeManager.getInstance().getPromotionColor();
    }

    public static a buildDiscountText(int points, double money, String prefix) {
        return buildDiscountTextSized(points, money, prefix, 0.75f);
    }

    public static a buildDiscountTextSized(int points, double money, String prefix, float scale) {
        a spans = new a();
        boolean hasPoint = false;

        // 积分部分
        try {
            if (points > 0) {
                String pointsStr = String.valueOf(points);
                spans.a(pointsStr);
                spans.b(ThemeManager.getInstance().getPointsName(), new RelativeSizeSpan(scale));
                hasPoint = true;
            }

            if (money > 0) {
                if (hasPoint) {
                    spans.b("+",new RelativeSizeSpan(scale));
                }
                spans.b(prefix, new RelativeSizeSpan(scale));
                spans.a(PriceUtils.formatPrice(money));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return spans;
    }
}
