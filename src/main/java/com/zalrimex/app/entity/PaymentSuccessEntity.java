/*
 * Holds a payment-result response read by Gson from its "order" and "block" keys and made
 * parcelable by Parceler. Order carries the paid order's number, id, price, points and
 * identity-upload status, with a list of PointsDesc rows that pair a description with a points
 * string; Block carries two text strings. Either nested object stays null when its key is absent,
 * so getOrder and getBlock can return null.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PaymentSuccessEntity {

    @SerializedName("order")
    Order order;

    @SerializedName("block")
    Block block;

    public Block getBlock() {
        return block;
    }

    public Order getOrder() {
        return order;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Two strings stored as sent; nothing here parses or shortens them.
     */
    @Parcel
    public static class Block{
        @SerializedName("pay_success_tips")
        String paySuccessTips;
        @SerializedName("pay_success_ad")
        String paySuccessAd;

        public String getPaySuccessAd() {
            return paySuccessAd;
        }

        public String getPaySuccessTips() {
            return paySuccessTips;
        }

        public void setPaySuccessAd(String paySuccessAd) {
            this.paySuccessAd = paySuccessAd;
        }

        public void setPaySuccessTips(String paySuccessTips) {
            this.paySuccessTips = paySuccessTips;
        }
    }

    @Parcel
    public static class Order{

        @SerializedName("order_number")
        String orderNumber;

        /**
         * An int, so a JSON number above 2147483647 makes Gson fail with a JsonSyntaxException
         * instead of wrapping; orderNumber is a separate String key.
         */
        @SerializedName("order_id")
        int orderId;
        @SerializedName("currency_symbol")
        String currencySymbol;

        @SerializedName("payment_method_name")
        String paymentMethodName;

        /**
         * exchangePoints is an int here, while each PointsDesc keeps its points as a String.
         */
        @SerializedName("exchange_points")
        int exchangePoints;
        /**
         * Gson fills this from the "finalPrice" key or, failing that, "exchange_price"; if both
         * appear the one read last wins, and writing JSON always uses "finalPrice". A missing
         * value leaves 0.0.
         */
        @SerializedName(value = "finalPrice",
                alternate = {"exchange_price"})
        double finalPrice;

        /**
         * Null when the key is missing; the getter returns the live list, not a copy.
         */
        @SerializedName("points_descs")
        List<PointsDesc> pointsDesc;

        /**
         * An int status that defaults to 0 when absent, so an absent key and a real 0 look the
         * same.
         */
        @SerializedName("upload_identity_status")
        int uploadIdentityStatus;

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public int getExchangePoints() {
            return exchangePoints;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public List<PointsDesc> getPointsDesc() {
            return pointsDesc;
        }

        public int getUploadIdentityStatus() {
            return uploadIdentityStatus;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public void setExchangePoints(int exchangePoints) {
            this.exchangePoints = exchangePoints;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public void setPointsDesc(List<PointsDesc> pointsDesc) {
            this.pointsDesc = pointsDesc;
        }

        public void setUploadIdentityStatus(int uploadIdentityStatus) {
            this.uploadIdentityStatus = uploadIdentityStatus;
        }

        /**
         * One line of a points breakdown; its points text is not summed or checked against
         * exchangePoints.
         */
        @Parcel
        public static class PointsDesc {

            @SerializedName("desc")
            String desc;

            @SerializedName("points")
            String points;

            public String getDesc() {
                return desc;
            }

            public String getPoints() {
                return points;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setPoints(String points) {
                this.points = points;
            }
        }
    }
}
