/*
 * A Gson model of a payment screen that Parceler can pass between screens. It holds a list of
 * payment methods, a block of tip text, the order being paid and a countdown. Only the countdown
 * has a setter, so it is the one value that can be changed after parsing. Flags on payment methods
 * stay raw ints for the caller to read.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.parceler.Parcel;

/**
 * The cashier of an order (/v1/payment/cashier): payment methods, amount and time left to pay.
 */
@Parcel
public class CashierEntity {

    @SerializedName("payment_methods")
    List<PaymentMethod> paymentMethods;

    @SerializedName("block")
    Block block;

    @SerializedName("order")
    Order order;

    /**
     * Held as a long, so large counts do not overflow an int; it is 0 when the key is absent.
     */
    @SerializedName("count_down")
    long countDownSeconds;

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public Block getBlock() {
        return block;
    }

    public Order getOrder() {
        return order;
    }

    public long getCountDownSeconds() {
        return countDownSeconds;
    }

    /**
     * The only setter in the whole model, letting the remaining time be overwritten after parsing.
     */
    public void setCountDownSeconds(long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    /**
     * A way to pay.
     */
    @Parcel
    public static class PaymentMethod {

        @SerializedName("method_code")
        String methodCode;

        @SerializedName("org_code")
        String orgCode;

        @SerializedName("name")
        String name;

        @SerializedName("icon_url")
        String iconUrl;

        /**
         * Both flags are raw ints from JSON. No helper here turns them into booleans, so callers
         * decide which values mean yes.
         */
        @SerializedName("is_hide")
        int isHide;

        @SerializedName("is_default")
        int isDefault;

        public String getMethodCode() {
            return methodCode;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getIsHide() {
            return isHide;
        }

        public int getIsDefault() {
            return isDefault;
        }

    }

    /**
     * Texts shown on the cashier.
     */
    @Parcel
    public static class Block {

        @SerializedName("pay_cashier_tips")
        String payCashierTips;

        public String getPayCashierTips() {
            return payCashierTips;
        }

    }

    /**
     * The order to pay.
     */
    @Parcel
    public static class Order {

        @SerializedName("order_num")
        String orderNum;

        /**
         * The total is a double, so adding or comparing amounts carries floating-point rounding.
         */
        @SerializedName("grand_total")
        double grandTotal;

        /**
         * The symbol arrives as its own string, apart from the number in grandTotal.
         */
        @SerializedName("original_symbol")
        String originalSymbol;

        @SerializedName("business_type")
        int businessType;

        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName("total_used_points")
        int totalUsedPoints;

        public String getOrderNum() {
            return orderNum;
        }

        public double getGrandTotal() {
            return grandTotal;
        }

        public String getOriginalSymbol() {
            return originalSymbol;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getTotalUsedPoints() {
            return totalUsedPoints;
        }

    }

}
