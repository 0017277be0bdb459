/*
 * Holds one withdrawal order parsed by Gson: its id, number and status text, its creation time as
 * a string, an amount with its currency symbol, a maximum withdrawal amount, the payment account
 * and a list of item models. Besides the server data it carries an isSelected flag that callers
 * toggle through setSelected, so a list can track which orders are picked. Gson uses the empty
 * constructor, and the full constructor builds instances in code.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawOrderModel {
    @SerializedName("order_id")
    int orderId;

    @SerializedName("currency_symbol")
    String currencySymbol;

    @SerializedName("status_name")
    String statusName;

    @SerializedName("order_number")
    String orderNumber;

    /**
     * Kept as the raw server string; no date parsing happens here.
     */
    @SerializedName("created_at")
    String createdAt;

    @SerializedName("amount")
    double amount;

    /**
     * Parsed from "max_withdrawal_amount". Nothing here checks amount against it, so an amount of
     * 50.0 with a maximum of 30.0 is stored as given.
     */
    @SerializedName("max_withdrawal_amount")
    double withdrawalMaxAmount;

    @SerializedName("payment_account")
    String paymentAccount;

    @SerializedName("items")
    List<WithdrawOrderItemModel> items;

    boolean isSelected=false;

    public WithdrawOrderModel() {
    }

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public List<WithdrawOrderItemModel> getItems() {
        return items;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getStatusName() {
        return statusName;
    }

    public double getWithdrawalMaxAmount() {
        return withdrawalMaxAmount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setItems(List<WithdrawOrderItemModel> items) {
        this.items = items;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setWithdrawalMaxAmount(double withdrawalMaxAmount) {
        this.withdrawalMaxAmount = withdrawalMaxAmount;
    }

    /**
     * Assigns every argument as given. The items list is stored by reference, so later changes to
     * the caller's list show through getItems.
     */
    public WithdrawOrderModel(int orderId, String currencySymbol, String statusName, String orderNumber,
            String createdAt, double amount, double withdrawalMaxAmount, String paymentAccount,
            List<WithdrawOrderItemModel> items, boolean isSelected) {
        this.orderId = orderId;
        this.currencySymbol = currencySymbol;
        this.statusName = statusName;
        this.orderNumber = orderNumber;
        this.createdAt = createdAt;
        this.amount = amount;
        this.withdrawalMaxAmount = withdrawalMaxAmount;
        this.paymentAccount = paymentAccount;
        this.items = items;
        this.isSelected = isSelected;
    }
}
