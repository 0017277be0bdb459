/*
 * Represents one product in the cart, filled by Gson with price, quantity, purchase limit, status,
 * attributes, child entries and an optional item promotion. Items live inside the item lists of
 * ShopCartPromotionItemEntity buckets. The checked flag here is what ShopCartGroupEntity adds up
 * for a whole group. Three flags are computed rather than stored: free-sample and gift detection
 * both read typeName, and the VIP price flag reads a string field.
 */
package com.zalrimex.app.entity;

import com.azoya.cecsfn.R;
import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;

import java.util.List;

public class ShopCartItemEntity {

    @SerializedName("checked")
    boolean checked;

    @SerializedName("status")
    int status;

    @SerializedName("status_name")
    String statusName;

    @SerializedName("item_id")
    int itemId;

    /**
     * Gson fills this from final_price, or from exchange_price when the JSON uses that key
     * instead, so both kinds of item share one field. If both keys appear, the last one parsed
     * wins, and serializing writes final_price.
     */
    @SerializedName(value = "final_price", alternate = {"exchange_price"})
    double finalPrice;

    @SerializedName("price")
    double price;

    /**
     * A float, unlike the double price fields, so it holds fewer digits of precision.
     */
    @SerializedName("final_price_cny")
    float finalPriceCny;

    @SerializedName("qty")
    int qty;

    @SerializedName("buy_limit")
    int buyLimit;

    @SerializedName("error_tips")
    String errorTips;

    @SerializedName("exchange_points")
    int exchangePoints;

    @SerializedName("product_id")
    String productId;

    @SerializedName("name")
    String name;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * Raw string flag from the server; isShowVipPrice() turns it into a boolean.
     */
    @SerializedName("is_show_vip_price")
    String isShowVipPrice;

    /**
     * Server-provided type label; isFreeSample and isGift both classify the item from this text.
     */
    @SerializedName("cart_product_type_name")
    String typeName;

    @SerializedName("item_promotion")
    ShopCartItemPromotionEntity promotion;

    @SerializedName("reduce_price_tips")
    String reducePriceTips;

    @SerializedName("attributes")
    List<ShopCartItemAttrEntity> attributes;

    @SerializedName("children")
    List<ShopCartItemChildEntity> children;

    public List<ShopCartItemAttrEntity> getAttributes() {
        return attributes;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public List<ShopCartItemChildEntity> getChildren() {
        return children;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public float getFinalPriceCny() {
        return finalPriceCny;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsShowVipPrice() {
        return isShowVipPrice;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public ShopCartItemPromotionEntity getPromotion() {
        return promotion;
    }

    public int getQty() {
        return qty;
    }

    public String getReducePriceTips() {
        return reducePriceTips;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Compares typeName through StringUtils.equalsNotNull with the text of the str_free_sample
     * string resource. The result therefore depends on the server label matching that resource
     * text, and editing the resource changes which items count as free samples.
     */
    public boolean isFreeSample() {
        return StringUtils.equalsNotNull(typeName, ResourceHelper.getString(R.string.str_free_sample));
    }

    /**
     * Decides from typeName alone through StringUtils.isAllNotBlank and does not match any
     * particular label.
     */
    public boolean isGift() {
        return StringUtils.isAllNotBlank(typeName);
    }

    /**
     * Maps the string field to a boolean: only a value equal to "1" yields true, so "0" or "true"
     * give false.
     */
    public boolean isShowVipPrice() {
        return StringUtils.equalsNotNull(isShowVipPrice, "1");
    }

    public void setAttributes(List<ShopCartItemAttrEntity> attributes) {
        this.attributes = attributes;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    /**
     * The flag that ShopCartGroupEntity.isChecked and isContainCheckedProduct read. Changing it
     * affects those checks on any group that holds this same object.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChildren(List<ShopCartItemChildEntity> children) {
        this.children = children;
    }

    public void setErrorTips(String errorTips) {
        this.errorTips = errorTips;
    }

    public void setExchangePoints(int exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFinalPriceCny(float finalPriceCny) {
        this.finalPriceCny = finalPriceCny;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsShowVipPrice(String isShowVipPrice) {
        this.isShowVipPrice = isShowVipPrice;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotion(ShopCartItemPromotionEntity promotion) {
        this.promotion = promotion;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setReducePriceTips(String reducePriceTips) {
        this.reducePriceTips = reducePriceTips;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
