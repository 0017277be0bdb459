/*
 * Holds one page of after-sale requests as Gson parses them: a list of request summaries and a
 * PaginationDTO taken from ExchangeRecordEntity in the points package. Each summary carries its
 * items as a recursive ItemDTO tree with attribute pairs. That ItemDTO is also the item type of
 * PostSaleDetailEntity, so changing it affects both parses. Only the item and attribute types
 * implement Serializable; the page and summary types do not.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import com.zalrimex.app.entity.points.ExchangeRecordEntity.PaginationDTO;

import java.io.Serializable;
import java.util.List;

public class PostSaleListEntity {
    @SerializedName("list")
    List<ListDTO> list;
    /**
     * Shared type defined in ExchangeRecordEntity; changing its fields changes pagination parsing
     * here, in PostSaleReasonEntity and wherever else it is used.
     */
    @SerializedName("pagination")
    PaginationDTO pagination;

    public List<ListDTO> getList() {
        return list;
    }

    public PaginationDTO getPagination() {
        return pagination;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPagination(PaginationDTO pagination) {
        this.pagination = pagination;
    }


    public static class ListDTO {
        @SerializedName("exec_time")
        String execTime;
        /**
         * Gson parses the value into an int, so a fractional or out-of-range number in the JSON
         * makes parsing fail instead of being rounded.
         */
        @SerializedName("id")
        int id;
        /**
         * Null, not empty, when the key is absent; iterate only after a null check.
         */
        @SerializedName("item")
        List<ItemDTO> item;
        @SerializedName("paid_symbol")
        String paidSymbol;
        @SerializedName("process_type")
        int processType;
        @SerializedName("refund_amount")
        String refundAmount;
        /**
         * returnStatus and status are primitive here, so an absent key reads as 0, whereas
         * PostSaleDetailEntity holds the same keys as nullable Integer.
         */
        @SerializedName("return_status")
        int returnStatus;
        @SerializedName("status")
        int status;

        public String getExecTime() {
            return execTime;
        }

        public int getId() {
            return id;
        }

        public List<ItemDTO> getItem() {
            return item;
        }

        public String getPaidSymbol() {
            return paidSymbol;
        }

        public int getProcessType() {
            return processType;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public int getReturnStatus() {
            return returnStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setExecTime(String execTime) {
            this.execTime = execTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem(List<ItemDTO> item) {
            this.item = item;
        }

        public void setPaidSymbol(String paidSymbol) {
            this.paidSymbol = paidSymbol;
        }

        public void setProcessType(int processType) {
            this.processType = processType;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setReturnStatus(int returnStatus) {
            this.returnStatus = returnStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Serializable, unlike the enclosing ListDTO, so an item tree can go through Java
         * serialization without its summary. Its children reuse this same type.
         */
        public static class ItemDTO implements Serializable {
            @SerializedName("attr")
            List<AttrDTO> attr;
            /**
             * Reads the key "children", whereas PostSaleItemEntity.ItemDTO reads "child_item", so
             * JSON for one item type does not fill the other.
             */
            @SerializedName("children")
            List<ItemDTO> children;
            @SerializedName("image_url")
            String imageUrl;
            @SerializedName("name")
            String name;
            @SerializedName("paid_symbol")
            String paidSymbol;
            @SerializedName("qty")
            int qty;
            /**
             * Amount and symbol stay as strings; nothing here parses or formats money.
             */
            @SerializedName("refund_amount")
            String refundAmount;
            /**
             * Identifies the item by sku, whereas PostSaleItemEntity.ItemDTO carries item_id and
             * product_id instead.
             */
            @SerializedName("sku")
            String sku;

            public List<AttrDTO> getAttr() {
                return attr;
            }

            public List<ItemDTO> getChildren() {
                return children;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getPaidSymbol() {
                return paidSymbol;
            }

            public int getQty() {
                return qty;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public String getSku() {
                return sku;
            }

            public void setAttr(List<AttrDTO> attr) {
                this.attr = attr;
            }

            public void setChildren(List<ItemDTO> children) {
                this.children = children;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaidSymbol(String paidSymbol) {
                this.paidSymbol = paidSymbol;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public static class AttrDTO implements Serializable {
                /**
                 * Maps the JSON "name" key onto key, so getKey returns the attribute's name and
                 * getValue its value.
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
}
