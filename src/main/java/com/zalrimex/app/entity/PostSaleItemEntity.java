/*
 * Holds a list of order items as Gson parses them. Every nested type implements Serializable, so
 * the whole tree can go through Java serialization, for example into a Bundle or Intent extra.
 * Items nest recursively through childItem, and each item carries name/value attribute pairs.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostSaleItemEntity implements Serializable {

    /**
     * The JSON key is "items" while the field and accessors are singular; only the annotation
     * string has to match the payload.
     */
    @SerializedName("items")
    List<ItemDTO> item;

    public List<ItemDTO> getItem() {
        return item;
    }

    public void setItem(List<ItemDTO> item) {
        this.item = item;
    }

    /**
     * Each field is a primitive, a String, a List, or another Serializable DTO, and Gson fills
     * List fields with ArrayList, which is serializable. A new field of a non-serializable type
     * would make Java serialization throw NotSerializableException.
     */
    public static class ItemDTO implements Serializable {
        @SerializedName("attr")
        List<AttrDTO> attr;
        /**
         * Nests the same ItemDTO type, so items form a tree of any depth; it is null when the key
         * is absent, and serialization walks it recursively.
         */
        @SerializedName("child_item")
        List<ItemDTO> childItem;
        @SerializedName("image_url")
        String imageUrl;
        @SerializedName("item_id")
        int itemId;
        /**
         * Nothing here bounds qty by maxItemNum, so any limit has to be enforced by whatever code
         * changes qty.
         */
        @SerializedName("max_item_num")
        int maxItemNum;
        @SerializedName("name")
        String name;
        @SerializedName("paid_symbol")
        String paidSymbol;
        /**
         * price and refundAmount are strings as sent, not numbers.
         */
        @SerializedName("price")
        String price;
        @SerializedName("product_id")
        String productId;
        @SerializedName("qty")
        int qty;
        @SerializedName("refund_amount")
        String refundAmount;

        public List<AttrDTO> getAttr() {
            return attr;
        }

        public List<ItemDTO> getChildItem() {
            return childItem;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getItemId() {
            return itemId;
        }

        public int getMaxItemNum() {
            return maxItemNum;
        }

        public String getName() {
            return name;
        }

        public String getPaidSymbol() {
            return paidSymbol;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public int getQty() {
            return qty;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setAttr(List<AttrDTO> attr) {
            this.attr = attr;
        }

        public void setChildItem(List<ItemDTO> childItem) {
            this.childItem = childItem;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setMaxItemNum(int maxItemNum) {
            this.maxItemNum = maxItemNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaidSymbol(String paidSymbol) {
            this.paidSymbol = paidSymbol;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public static class AttrDTO implements Serializable{
            /**
             * The JSON "name" key is stored as key, so getKey returns the attribute's name.
             */
            @SerializedName("name")
            String key;
            @SerializedName("value")
            String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
