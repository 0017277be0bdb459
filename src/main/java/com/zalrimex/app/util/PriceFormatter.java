/*
 * Turns prices into text in two forms: plain strings rounded to two decimals, and CouponText spans
 * that join a leading text, a smaller currency name and the price. The double, float and String
 * buildPriceSpan overloads all end in the four-argument String version, with 0.75 as the default
 * currency size. Doubles lose trailing zeros through trimPrice, while floats keep two decimals
 * through formatFloatPrice. The named methods further down are thin wrappers over these.
 */
package com.zalrimex.app.util;

import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import text.span.builder.CouponText;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 价格格式化、生成spannableString
 */
public class PriceFormatter {

    public static String formatPrice(double price) {
        // Locale.US makes the decimal mark "." so parseDouble can read it back. Example: 12.004
        // gives "12.00", a whole 12.0, so the result is "12". 12.5 gives "12.50" through the
        // BigDecimal branch.
        String priceString = String.format(Locale.US, "%.2f", price);
        double rounded = Double.parseDouble(priceString);
        if ((Math.round(rounded) - rounded) == 0) {
            return new BigDecimal((long) rounded).toString();
        } else {
            return new BigDecimal(rounded).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public static String formatOneDecimal(double price) {
        // Same idea at one place: 3.04 becomes "3" and 3.26 becomes "3.3".
        String priceString = String.format(Locale.US, "%.1f", price);
        double rounded = Double.parseDouble(priceString);
        if ((Math.round(rounded) - rounded) == 0) {
            return String.valueOf((long) rounded);
        } else {
            return String.valueOf(rounded);
        }
    }

    public static CouponText buildPriceSpan(double price, String currencyName) {
        return buildPriceSpan(price, currencyName, "");
    }

    public static CouponText buildPriceSpan(double price, String currencyName, float currencySizePercent) {
        return buildPriceSpan(price, currencyName, "", currencySizePercent);
    }

    public static CouponText buildPriceSpan(double price, String currencyName, String suffix) {
        float ratio = 0.75f;
        return buildPriceSpan(price, currencyName, suffix, ratio);
    }

    public static CouponText buildPriceSpan(double price, String currencyName, String suffix, float currencySizePercent) {
        // The double path drops trailing zeros, so 12.50 shows as "12.5" and 8.00 as "8".
        return buildPriceSpan(trimPrice(price), currencyName, suffix, currencySizePercent);
    }

    public static CouponText buildPriceSpan(float price, String currencyName) {
        return buildPriceSpan(price, currencyName, "");
    }

    public static CouponText buildPriceSpan(float price, String currencyName, String suffix) {
        float ratio = 0.75f;
        return buildPriceSpan(price, currencyName, suffix, ratio);
    }

    public static CouponText buildPriceSpan(float price, String currencyName, String suffix, float currencySizePercent) {
        // The float path keeps two decimals, so 1.5f shows as "1.50".
        return buildPriceSpan(formatFloatPrice(price), currencyName, suffix, currencySizePercent);
    }

    public static CouponText buildPriceSpan(String priceString, String currencyName) {
        return buildPriceSpan(priceString, currencyName, "");
    }

    public static CouponText buildPriceSpan(String priceString, String currencyName, String suffix) {
        float ratio = 0.75f;
        return buildPriceSpan(priceString, currencyName, suffix, ratio);
    }

    public static CouponText buildPriceSpan(String price, String currencyName, String suffix, float currencySizeRatio) {
        if (currencyName == null) {
            currencyName = "";
        }
        if (suffix == null) {
            suffix = "";
        }
        CouponText couponText = new CouponText();
        // The text passed as suffix is appended first, before the currency name and the price.
        // formatDiscount and buildSavingSpan use it as a leading label.
        couponText.append(suffix);
        // The currency name gets a RelativeSizeSpan of the given ratio, so 0.75 draws it at three
        // quarters of the price text size.
        couponText.append(currencyName, new RelativeSizeSpan(currencySizeRatio));
        couponText.append(price);
        return couponText;
    }

    public static String trimPrice(double price) {
        String value = "0.00";
        try {
            // BigDecimal.valueOf goes through Double.toString, so rounding applies to the shortest
            // decimal form of the double. NaN or infinity throws, and the method returns "0.00".
            value =BigDecimal.valueOf(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
            // The "." check keeps zeros in the integer part. Example: 100 becomes "100.00", then
            // "100.", then "100".
            if (value.indexOf(".") > 0) {
                value = value.replaceAll("0+?$", "");//去掉多余的0
                value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String formatFloatPrice(float price) {
        return formatPriceString(String.valueOf(price));
    }

    public static String formatPriceString(String price){
        try {
            // A null or non-numeric string makes BigDecimal throw, and the method falls back to
            // "0.00".
            return new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        return "0.00";
    }

    public static String formatPriceStringOrZero(String price){
        // Empty or null input returns "0.00" before any parsing.
        if (TextUtils.isEmpty(price)){
            return "0.00";
        }
        try {
            return new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        return "0.00";
    }

    public static String format(double price) {
        return formatPrice(price);
    }

    /** The price after its currency symbol, the symbol smaller. */
    public static CouponText formatPrice(double price, String currencyName) {
        return buildPriceSpan(price, currencyName);
    }

    public static CouponText buildTotalPriceSpan(double total, String currencyName) {
        return buildPriceSpan(total, currencyName);
    }

    public static CouponText buildScaledPriceSpan(double price, String currencyName, float currencySizePercent) {
        return buildPriceSpan(price, currencyName, currencySizePercent);
    }

    public static CouponText buildTaxText(double tax, String currencyName) {
        return buildPriceSpan(tax, currencyName);
    }

    /** A deduction: the prefix (e.g. "-") before the currency symbol and the amount. */
    public static CouponText formatDiscount(double amount, String currencyName, String prefix) {
        return buildPriceSpan(amount, currencyName, prefix);
    }

    /** The label before the saved amount, e.g. "会员省 ¥12". */
    public static CouponText buildSavingSpan(double saving, String currencyName, String label, float currencySizePercent) {
        return buildPriceSpan(saving, currencyName, label, currencySizePercent);
    }

    /** Points with the shop's points name, plus the money part when there is one. */
    public static CouponText formatExchangePrice(int points, double price, String currencyName) {
        CouponText text = new CouponText();
        text.append(String.valueOf(points));
        text.append(com.zalrimex.app.api3.ThemeManager.getInstance().getPointsName());
        // The money part is added only for a positive price. Example: 100 points and 9.9 give
        // "100", the points name, " + ", then the currency span with "9.9".
        if (price > 0) {
            text.append(" + ");
            text.append(buildPriceSpan(price, currencyName));
        }
        return text;
    }
}
