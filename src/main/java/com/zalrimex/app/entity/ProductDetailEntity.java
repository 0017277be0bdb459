/*
 * Holds a product's detail data, which Gson fills from a JSON object by mapping each snake_case
 * key onto a field through @SerializedName. Three fields (name, buyLimit and id) also accept an
 * alternate key. Most methods are plain accessors. A few turn raw values into display decisions:
 * isUnderStack and isShowStatus test integer codes, isShowDiscount tests the sales percentage
 * string, and getFormatReferenceCurrency rewrites the currency sign. Level prices, coupons,
 * specifications and promotions are nested entities returned as they were parsed. The
 * isPointsOrder flag has no JSON key annotation and is written by callers through setPointsOrder.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import io.pritatec.utils.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailEntity {


    @SerializedName("short_name")
    String shortName;
    @SerializedName("base_image_url")
    String baseImageUrl;
    /**
     * Gson fills name from either "name" or "link_name". If a payload carries both, the key that
     * appears later in the JSON wins, and serialization writes only "name".
     */
    @SerializedName(value = "name", alternate = "link_name")
    String name;
    /**
     * buyLimit is read from "buy_limit" or "exchange_limit". A payload with neither key leaves it
     * at 0, so a missing limit and a limit of zero look the same to callers.
     */
    @SerializedName(value = "buy_limit", alternate = "exchange_limit")
    int buyLimit;
    @SerializedName("images")
    ArrayList<String> images;
    @SerializedName("short_description")
    String shortDesc;
    @SerializedName("description")
    String desc;
    @SerializedName("product_desc")
    String productDesc;
    @SerializedName("nutrition")
    String nutrition;
    @SerializedName("detail_faq")
    String detailFaq;
    @SerializedName("foreign_short_description")
    String foreignShortDesc;
    @SerializedName("foreign_description")
    String foreignDesc;
    @SerializedName("foreign_name")
    String foreignName;
    /**
     * Stock is an integer code rather than a boolean. Only 0 counts as out of stock in
     * isUnderStack, and 0 is also what a missing key leaves behind.
     */
    @SerializedName("is_in_stock")
    int isInStock;
    /**
     * Prices are doubles, so amounts carry binary floating-point rounding; 0.1 + 0.2 does not
     * compare equal to 0.3. Compare or sum these values with a tolerance or a decimal type.
     */
    @SerializedName("price")
    double price;
    @SerializedName("final_price")
    double finalPrice;
    /**
     * The single level price and levelPriceList come from two separate keys, "level_price" and
     * "levels_price". Nothing in this class keeps the two consistent.
     */
    @SerializedName("level_price")
    LevelPriceEntity levelPrice;
    @SerializedName("levels_price")
    List<LevelPriceEntity> levelPriceList;
    @SerializedName("exchange_price")
    double exchangePrice;
    @SerializedName("points_label")
    String pointsLabel;
    @SerializedName("sales_percentage")
    String salesPercent;
    @SerializedName("currency_symbol")
    String currencySymbol;
    @SerializedName("reference_currency")
    String referenceCurrency;
    /**
     * referencePrice is numeric here, whereas ProductEntity stores its reference price as a
     * String. Moving the value between the two classes needs a conversion.
     */
    @SerializedName("reference_price")
    double referencePrice;
    @SerializedName("sales_discount")
    String salesDiscount;
    @SerializedName("coupons_group")
    StoreCouponsGroup storeCouponsGroup;
    /**
     * id accepts "points_product_id" as well as "id", so the same class can receive both payload
     * shapes. When both keys are present, the later one wins.
     */
    @SerializedName(value = "id", alternate = "points_product_id")
    String id;
    @SerializedName("spu")
    String spu;
    @SerializedName("sku")
    String sku;
    @SerializedName("url")
    String url;
    @SerializedName("exchange_desc")
    List<String> exchangeDesc;
    @SerializedName("exchange_points")
    int exchangePoints;
    @SerializedName("link_type")
    int linkType;
    @SerializedName("link_id")
    int linkId;
    /**
     * showStatus is a numeric code. isShowStatus accepts only 1 and 4 as showable.
     */
    @SerializedName("show_status")
    int showStatus;
    @SerializedName("specification_items")
    List<SpecificationEntity> specifications;
    @SerializedName("promotions")
    PromotionEntity promotionEntity;
    @SerializedName("detail_template_id")
    int detailTemplateId;
    @SerializedName("freight_rule")
    String freightRule;
    /**
     * detailPageData is kept as a raw string, and this class never parses its contents.
     */
    @SerializedName("detail_page_data")
    String detailPageData;
    @SerializedName("subscribe_price")
    double subscribePrice;

    boolean isPointsOrder;

    public String getShortName() {
        return shortName;
    }

    public int getDetailTemplateId() {
        return detailTemplateId;
    }

    public String getFreightRule() {
        return freightRule;
    }

    public List<SpecificationEntity> getSpecifications() {
        return specifications;
    }

    public String getDetailPageData() {
        return detailPageData;
    }

    public PromotionEntity getPromotionEntity() {
        return promotionEntity;
    }

    public boolean isPointsOrder() {
        return isPointsOrder;
    }

    public void setPointsOrder(boolean pointsOrder) {
        isPointsOrder = pointsOrder;
    }

    public List<String> getExchangeDesc() {
        return exchangeDesc;
    }

    public String getSku() {
        return sku;
    }

    public String getId() {
        return id;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public String getSalesDiscount() {
        return salesDiscount;
    }

    public String getReferenceCurrency() {
        return referenceCurrency;
    }

    /**
     * Swaps the fullwidth yen sign "￥" for the standard "¥", so a value of "￥" comes back as "¥".
     * Every other character passes through unchanged, and the stored referenceCurrency is not
     * modified.
     */
    public String getFormatReferenceCurrency() {
        return StringUtils.nullToEmpty(referenceCurrency)
                .replace("￥", "¥");
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getLinkId() {
        return linkId;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes images
     * changes this entity's data.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getDesc() {
        return desc;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getDetailFaq() {
        return detailFaq;
    }

    public String getForeignShortDesc() {
        return foreignShortDesc;
    }

    public String getForeignDesc() {
        return foreignDesc;
    }

    public String getForeignName() {
        return foreignName;
    }

    public int getIsInStock() {
        return isInStock;
    }

    public double getPrice() {
        return price;
    }

    public LevelPriceEntity getLevelPrice() {
        return levelPrice;
    }

    public List<LevelPriceEntity> getLevelPriceList() {
        return levelPriceList;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getExchangePrice() {
        return exchangePrice;
    }

    public String getPointsLabel() {
        return pointsLabel;
    }

    public String getSalesPercent() {
        return salesPercent;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public StoreCouponsGroup getStoreCouponsGroup() {
        return storeCouponsGroup;
    }

    public String getSpu() {
        return spu;
    }

    public String getUrl() {
        return url;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    /**
     * The result is true only when isInStock is exactly 0. For example, a code of 1 or 2 gives
     * false, and a payload with no is_in_stock key gives true.
     */
    public boolean isUnderStack() {
        return isInStock == 0;
    }

    /**
     * Negates StringUtils.equalsNotNull against the string "0", so a sales percentage equal to "0"
     * hides the discount. The comparison is between strings, not numbers, and its null handling
     * belongs to that helper.
     */
    public boolean isShowDiscount() {
        return !StringUtils.equalsNotNull(this.salesPercent, "0");
    }

    /**
     * Returns true only for codes 1 and 4. For example, 2 gives false, and so does 0, which is
     * what a missing "show_status" key leaves.
     */
    public boolean isShowStatus() {
        return showStatus == 1 ||
                showStatus == 4;
    }

    public String getNutrition() {
        return nutrition;
    }

    public double getSubscribePrice() {
        return subscribePrice;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list appear here.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setFreightRule(String freightRule) {
        this.freightRule = freightRule;
    }

    public void setDetailTemplateId(int detailTemplateId) {
        this.detailTemplateId = detailTemplateId;
    }

    public void setSpecifications(List<SpecificationEntity> specifications) {
        this.specifications = specifications;
    }

    public void setDetailFaq(String detailFaq) {
        this.detailFaq = detailFaq;
    }

    public void setForeignShortDesc(String foreignShortDesc) {
        this.foreignShortDesc = foreignShortDesc;
    }

    public void setForeignDesc(String foreignDesc) {
        this.foreignDesc = foreignDesc;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public void setIsInStock(int isInStock) {
        this.isInStock = isInStock;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setLevelPrice(LevelPriceEntity levelPrice) {
        this.levelPrice = levelPrice;
    }

    public void setLevelPriceList(List<LevelPriceEntity> levelPriceList) {
        this.levelPriceList = levelPriceList;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setExchangePrice(double exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public void setPointsLabel(String pointsLabel) {
        this.pointsLabel = pointsLabel;
    }

    public void setSalesPercent(String salesPercent) {
        this.salesPercent = salesPercent;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setReferenceCurrency(String referenceCurrency) {
        this.referenceCurrency = referenceCurrency;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public void setSalesDiscount(String salesDiscount) {
        this.salesDiscount = salesDiscount;
    }

    public void setStoreCouponsGroup(StoreCouponsGroup storeCouponsGroup) {
        this.storeCouponsGroup = storeCouponsGroup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExchangeDesc(List<String> exchangeDesc) {
        this.exchangeDesc = exchangeDesc;
    }

    public void setExchangePoints(int exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkId(int linkId) {
        this.linkId = linkId;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setNutrition(String nutrition) {
        this.nutrition = nutrition;
    }
    public void setPromotionEntity(PromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
    }

    public void setDetailPageData(String detailPageData) {
        this.detailPageData = detailPageData;
    }

    public void setSubscribePrice(double subscribePrice) {
        this.subscribePrice = subscribePrice;
    }
}
