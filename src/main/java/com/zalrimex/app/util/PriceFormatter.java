package com.zalrimex.app.util;

import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import f.a.a.a;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 价格格式化、生成spannableString
 */
public class PriceFormatter {

    public static String formatPrice(double price) {
        String priceString = String.format(Locale.US, "%.2f", price);
        double rounded = Double.parseDouble(priceString);
        if ((Math.round(rounded) - rounded) == 0) {
            return new BigDecimal((long) rounded).toString();
        } else {
            return new BigDecimal(rounded).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public static String formatOneDecimal(double price) {
        String priceString = String.format(Locale.US, "%.1f", price);
        double rounded = Double.parseDouble(priceString);
        if ((Math.round(rounded) - rounded) == 0) {
            return String.valueOf((long) rounded);
        } else {
            return String.valueOf(rounded);
        }
    }

    public static a buildPriceSpan(double price, String currencyName) {
        return buildPriceSpan(price, currencyName, "");
    }

    public static a buildPriceSpan(double price, String currencyName, float currencySizePercent) {
        return buildPriceSpan(price, currencyName, "", currencySizePercent);
    }

    public static a buildPriceSpan(double price, String currencyName, String suffix) {
        float ratio = 0.75f;
        return buildPriceSpan(price, currencyName, suffix, ratio);
    }

    public static a buildPriceSpan(double price, String currencyName, String suffix, float currencySizePercent) {
        return buildPriceSpan(trimPrice(price), currencyName, suffix, currencySizePercent);
    }

    public static a buildPriceSpan(float price, String currencyName) {
        return buildPriceSpan(price, currencyName, "");
    }

    public static a buildPriceSpan(float price, String currencyName, String suffix) {
        float ratio = 0.75f;
        return buildPriceSpan(price, currencyName, suffix, ratio);
    }

    public static a buildPriceSpan(float price, String currencyName, String suffix, float currencySizePercent) {
        return buildPriceSpan(formatFloatPrice(price), currencyName, suffix, currencySizePercent);
    }

    public static a buildPriceSpan(String priceString, String currencyName) {
        return buildPriceSpan(priceString, currencyName, "");
    }

    public static a buildPriceSpan(String priceString, String currencyName, String suffix) {
        float ratio = 0.75f;
        return buildPriceSpan(priceString, currencyName, suffix, ratio);
    }

    public static a buildPriceSpan(String price, String currencyName, String suffix, float currencySizeRatio) {
        if (currencyName == null) {
            currencyName = "";
        }
        if (suffix == null) {
            suffix = "";
        }
        a couponText = new a();
        couponText.a(suffix);
        couponText.b(currencyName, new RelativeSizeSpan(currencySizeRatio));
        couponText.a(price);
        return couponText;
    }

    public static String trimPrice(double price) {
        String value = "0.00";
        try {
            value =new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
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
            return new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        return "0.00";
    }

    public static String formatPriceStringOrZero(String price){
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
}
