/*
 * Models one order as Gson reads it from a JSON object: order header values, receiver and tracking
 * details, identity-check flags, money figures, and its products. Products can arrive in two
 * shapes, a flat items list or itemGroup, whose ItemGroup entries each pair a store id and name
 * with their own Item list; nothing here fills one from the other, so a reader uses whichever list
 * the response carries and must allow the other to be null. Item in turn nests Attribute
 * name/value pairs and Child rows. Each nested type is also @Parcel so Parceler can write the
 * whole tree into a Parcel.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler and Gson create instances through the implicit no-argument constructor, which exists
 * only while no other constructor is declared.
 */
@Parcel
public class OrderEntity {
    /**
     * Kept as a String; a missing key leaves null, which getOrderNumber then returns.
     */
    @SerializedName("order_number")
    String orderNumber;

    @SerializedName("created_at")
    String createdAt;

    /**
     * Unlike subtotal and the other amounts this total is a String; Gson stores a JSON number here
     * as its literal text, so 12.50 arrives as "12.50" with the trailing zero kept, and a missing
     * key leaves null.
     */
    @SerializedName("grand_total")
    String grandTotal;

    @SerializedName("currency_symbol")
    String currencySymbol;

    /**
     * Two independent strings from the JSON; no code here maps status to statusName or checks that
     * they agree.
     */
    @SerializedName("status")
    String status;

    @SerializedName("store_name")
    String storeName;
    @SerializedName("status_name")
    String statusName;


    /**
     * An int flag; a missing key or JSON null leaves 0, the same as an explicit 0.
     */
    @SerializedName("commented")
    int commented;

    @SerializedName("business_type")
    int businessType;

    @SerializedName("items")
    List<Item> items;


    /**
     * Read once when the JSON is parsed; nothing here counts it down, so it only reflects the
     * moment the object was filled.
     */
    @SerializedName("payment_time_remaining")
    int paymentTimeRemaining;

    @SerializedName("payment_method")
    String paymentMethod;

    @SerializedName("receiver_name")
    String receiverName;

    @SerializedName("section_name")
    String sectionName;

    @SerializedName("section_code")
    String sectionCode;

    /**
     * Kept as a String, while the related isNeedVerify and idImgCanVerify are ints that default to
     * 0.
     */
    @SerializedName("id_img_verify_status")
    String idImgVerifyStatus;

    /**
     * The latest tracking text and its time are both Strings; the time is not parsed into a date
     * here.
     */
    @SerializedName("last_track_desc")
    String lastTrackDesc;

    @SerializedName("last_track_updated_at")
    String lastTrackUpdatedAt;

    /**
     * Receiver address, phone and postcode are stored exactly as sent; nothing here validates or
     * formats them.
     */
    @SerializedName("receiver_address")
    String receiverAddress;

    @SerializedName("receiver_cellphone")
    String receiverCellphone;

    @SerializedName("postcode")
    String postcode;

    /**
     * A boxed Integer unlike the other flags: a missing key or JSON null leaves it null, and
     * unboxing getIsShowSectionCode() into an int then throws NullPointerException.
     */
    @SerializedName("is_show_section_code")
    Integer isShowSectionCode;

    @SerializedName("is_need_verify")
    int isNeedVerify;

    @SerializedName("id_img_can_verify")
    int idImgCanVerify;

    /**
     * Store-grouped form of the products; ItemGroup entries reuse the same Item type as items.
     */
    @SerializedName("item_group")
    List<ItemGroup> itemGroup;


    /**
     * Amounts are doubles that default to 0.0 when their keys are absent, so a missing figure
     * cannot be told apart from a real zero.
     */
    @SerializedName("subtotal")
    double subtotal;

    @SerializedName("shipping_amount")
    double shippingAmount;

    @SerializedName("tax_amount")
    double taxAmount;

    /**
     * An int that this class does not interpret; 0 when the key is absent.
     */
    @SerializedName("tax_type")
    int taxType;

    /**
     * Discount amounts are separate figures; no method here subtracts them from subtotal to
     * rebuild grandTotal.
     */
    @SerializedName("shipping_discount_amount")
    double shippingDiscountAmount;

    @SerializedName("points_discount_amount")
    double pointsDiscountAmount;

    /**
     * An int count of points, while OrderCouponUseEntity keeps its points as a float read from a
     * different key.
     */
    @SerializedName("total_used_points")
    int totalUsedPoints;

    @SerializedName("product_discount_amount")
    double productDiscountAmount;

    public int getBusinessType() {
        return businessType;
    }

    public int getCommented() {
        return commented;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public int getIdImgCanVerify() {
        return idImgCanVerify;
    }

    public String getIdImgVerifyStatus() {
        return idImgVerifyStatus;
    }

    public int getIsNeedVerify() {
        return isNeedVerify;
    }

    /**
     * Returns the boxed field as it is, so the result can be null.
     */
    public Integer getIsShowSectionCode() {
        return isShowSectionCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this order;
     * null if the key was absent.
     */
    public List<ItemGroup> getItemGroup() {
        return itemGroup;
    }

    /**
     * Same reference rules as getItemGroup: the live list, or null when the key was absent.
     */
    public List<Item> getItems() {
        return items;
    }

    public String getLastTrackDesc() {
        return lastTrackDesc;
    }

    public String getLastTrackUpdatedAt() {
        return lastTrackUpdatedAt;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }


    public int getPaymentTimeRemaining() {
        return paymentTimeRemaining;
    }


    public double getPointsDiscountAmount() {
        return pointsDiscountAmount;
    }

    public String getPostcode() {
        return postcode;
    }

    public double getProductDiscountAmount() {
        return productDiscountAmount;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverCellphone() {
        return receiverCellphone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public String getSectionName() {
        return sectionName;
    }

    public double getShippingAmount() {
        return shippingAmount;
    }

    public double getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public int getTaxType() {
        return taxType;
    }

    public int getTotalUsedPoints() {
        return totalUsedPoints;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setCommented(int commented) {
        this.commented = commented;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setIdImgCanVerify(int idImgCanVerify) {
        this.idImgCanVerify = idImgCanVerify;
    }

    public void setIdImgVerifyStatus(String idImgVerifyStatus) {
        this.idImgVerifyStatus = idImgVerifyStatus;
    }

    public void setIsNeedVerify(int isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }

    public void setItemGroup(List<ItemGroup> itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLastTrackDesc(String lastTrackDesc) {
        this.lastTrackDesc = lastTrackDesc;
    }

    public void setLastTrackUpdatedAt(String lastTrackUpdatedAt) {
        this.lastTrackUpdatedAt = lastTrackUpdatedAt;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentTimeRemaining(int paymentTimeRemaining) {
        this.paymentTimeRemaining = paymentTimeRemaining;
    }

    public void setPointsDiscountAmount(double pointsDiscountAmount) {
        this.pointsDiscountAmount = pointsDiscountAmount;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProductDiscountAmount(double productDiscountAmount) {
        this.productDiscountAmount = productDiscountAmount;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverCellphone(String receiverCellphone) {
        this.receiverCellphone = receiverCellphone;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setShippingAmount(double shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setShippingDiscountAmount(double shippingDiscountAmount) {
        this.shippingDiscountAmount = shippingDiscountAmount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public void setTotalUsedPoints(int totalUsedPoints) {
        this.totalUsedPoints = totalUsedPoints;
    }

    /**
     * One product line of an order, used both in OrderEntity.items and inside each ItemGroup; it
     * also carries the rma values and points data for its line.
     */
    @Parcel
    public static class Item {

        /**
         * Both lists stay null when their keys are missing, so callers check before iterating.
         */
        @SerializedName("attributes")
        List<Attribute> attributes;

        @SerializedName("children")
        List<Child> children;

        @SerializedName("image_url")
        String imageUrl;

        @SerializedName("product_id")
        String productId;

        @SerializedName("product_name")
        String productName;

        @SerializedName("qty_ordered")
        int qtyOrdered;

        /**
         * Price is text while qtyOrdered is an int; no line total is computed here, and a caller
         * multiplying them must parse price first.
         */
        @SerializedName("price")
        String price;

        /**
         * The three rma values are ints that all default to 0, so an absent key and a real 0 look
         * the same; Child repeats them for its own row.
         */
        @SerializedName("is_show_rma")
        int isShowRma;

        @SerializedName("rma_master_id")
        int rmaMasterId;

        @SerializedName("rma_status")
        int rmaStatus;

        /**
         * A String rather than a boolean; its contents are not checked here.
         */
        @SerializedName("free_sample")
        String freeSample;

        /**
         * usedPoints defaults to 0 when absent, and pointsProductId is a separate String id, null
         * when absent.
         */
        @SerializedName("used_points")
        int usedPoints;

        @SerializedName("points_product_id")
        String pointsProductId;

        public List<Attribute> getAttributes() {
            return attributes;
        }

        public List<Child> getChildren() {
            return children;
        }

        public String getFreeSample() {
            return freeSample;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsShowRma() {
            return isShowRma;
        }

        public String getPointsProductId() {
            return pointsProductId;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getQtyOrdered() {
            return qtyOrdered;
        }

        public int getRmaMasterId() {
            return rmaMasterId;
        }

        public int getRmaStatus() {
            return rmaStatus;
        }

        public int getUsedPoints() {
            return usedPoints;
        }

        public void setAttributes(List<Attribute> attributes) {
            this.attributes = attributes;
        }

        public void setChildren(List<Child> children) {
            this.children = children;
        }

        public void setFreeSample(String freeSample) {
            this.freeSample = freeSample;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setIsShowRma(int isShowRma) {
            this.isShowRma = isShowRma;
        }

        public void setPointsProductId(String pointsProductId) {
            this.pointsProductId = pointsProductId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQtyOrdered(int qtyOrdered) {
            this.qtyOrdered = qtyOrdered;
        }

        public void setRmaMasterId(int rmaMasterId) {
            this.rmaMasterId = rmaMasterId;
        }

        public void setRmaStatus(int rmaStatus) {
            this.rmaStatus = rmaStatus;
        }

        public void setUsedPoints(int usedPoints) {
            this.usedPoints = usedPoints;
        }

        /**
         * A name/value pair of strings attached to the item, kept in the order the JSON list gives
         * them.
         */
        @Parcel
        public static class Attribute {
            @SerializedName("name")
            String name;
            @SerializedName("value")
            String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * A row nested under an Item with its own name, quantity, image and rma values; nothing
         * here sums Child qty into the parent's qtyOrdered.
         */
        @Parcel
        public static class Child {

            @SerializedName("name")
            String name;

            @SerializedName("qty")
            int qty;

            @SerializedName("image_url")
            String imageUrl;

            @SerializedName("is_show_rma")
            int isShowRma;

            @SerializedName("rma_master_id")
            int rmaMasterId;

            @SerializedName("rma_status")
            int rmaStatus;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getIsShowRma() {
                return isShowRma;
            }

            public String getName() {
                return name;
            }

            public int getQty() {
                return qty;
            }

            public int getRmaMasterId() {
                return rmaMasterId;
            }

            public int getRmaStatus() {
                return rmaStatus;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIsShowRma(int isShowRma) {
                this.isShowRma = isShowRma;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setRmaMasterId(int rmaMasterId) {
                this.rmaMasterId = rmaMasterId;
            }

            public void setRmaStatus(int rmaStatus) {
                this.rmaStatus = rmaStatus;
            }
        }
    }

    /**
     * Groups Item rows under one store; its storeName is read separately from
     * OrderEntity.storeName and nothing here keeps the two in step.
     */
    @Parcel
    public static class ItemGroup {
        /**
         * storeId is an int; a missing key leaves 0, which cannot be told apart from a store whose
         * id is 0.
         */
        @SerializedName("store_id")
        int storeId;

        @SerializedName("store_name")
        String storeName;

        @SerializedName("items")
        List<Item> items;

        /**
         * Returns the live list or null, like the list getters of OrderEntity.
         */
        public List<Item> getItems() {
            return items;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
