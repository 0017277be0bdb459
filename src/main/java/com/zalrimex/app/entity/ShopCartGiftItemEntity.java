/*
 * Holds one gift line as Gson binds it, plus a transient qty that exists only on the client.
 * Parceler makes the object passable between Android components. giftToCartItemEntity turns the
 * gift into a ShopCartItemEntity so the gift can be shown as a cart item, labelled with the
 * str_gift string resource.
 */
package com.zalrimex.app.entity;

import com.azoya.cecsfn.R;
import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.core.ResourceHelper;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ShopCartGiftItemEntity {

    @SerializedName("checked")
    boolean checked;

    /**
     * checkedNum is the value that becomes the quantity when the gift is converted into a cart
     * item.
     */
    @SerializedName("checked_num")
    int checkedNum;

    @SerializedName("error_tips")
    String errorTips;

    @SerializedName("final_price")
    double finalPrice;

    @SerializedName("group_id")
    int groupId;

    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("item_id")
    int itemId;

    @SerializedName("name")
    String name;

    @SerializedName("num")
    int num;

    @SerializedName("product_id")
    String productId;

    @SerializedName("status")
    int status;

    @SerializedName("attributes")
    List<ShopCartItemAttrEntity> attributes;

    /**
     * Marked transient, so Gson neither reads it from nor writes it to JSON. It starts at 0 and
     * changes only through setQty.
     */
    transient int qty;

    public List<ShopCartItemAttrEntity> getAttributes() {
        return attributes;
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public String getErrorTips() {
        return errorTips;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getProductId() {
        return productId;
    }

    public int getQty() {
        return qty;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Builds a new ShopCartItemEntity and copies status, productId, name, errorTips, imageUrl,
     * attributes, finalPrice and itemId into it. The type name is set from the str_gift resource,
     * so the result reads as a gift. The checked flag, groupId, num and the transient qty are not
     * carried over.
     */
    public ShopCartItemEntity giftToCartItemEntity() {
        ShopCartItemEntity shopCartItemEntity = new ShopCartItemEntity();
        shopCartItemEntity.setStatus(status);
        shopCartItemEntity.setProductId(productId);
        shopCartItemEntity.setName(name);
        shopCartItemEntity.setErrorTips(errorTips);
        shopCartItemEntity.setImageUrl(imageUrl);
        shopCartItemEntity.setAttributes(attributes);
        shopCartItemEntity.setFinalPrice(finalPrice);
        shopCartItemEntity.setTypeName(ResourceHelper.getString(R.string.str_gift));
        shopCartItemEntity.setItemId(itemId);
        // The quantity comes from checkedNum, not from num or qty. A gift with num 3 and
        // checkedNum 1 becomes a cart item with quantity 1.
        shopCartItemEntity.setQty(checkedNum);

        return shopCartItemEntity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAttributes(List<ShopCartItemAttrEntity> attributes) {
        this.attributes = attributes;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
    }

    public void setErrorTips(String errorTips) {
        this.errorTips = errorTips;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
