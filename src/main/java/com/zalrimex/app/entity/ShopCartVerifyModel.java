/*
 * Holds the server's answer to a cart check: whether it matches, the delivery method string that
 * matched, and a tips message. All three are plain Gson-bound fields, and a key missing from the
 * JSON leaves Java's default of false or null.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

public class ShopCartVerifyModel {

    @SerializedName("is_match")
    boolean isMatch;

    @SerializedName("match_delivery_method")
    String matchDeliveryMethod;

    @SerializedName("tips")
    String tips;

    public String getMatchDeliveryMethod() {
        return matchDeliveryMethod;
    }

    public String getTips() {
        return tips;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public void setMatchDeliveryMethod(String matchDeliveryMethod) {
        this.matchDeliveryMethod = matchDeliveryMethod;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
