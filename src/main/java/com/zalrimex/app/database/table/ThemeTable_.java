/*
 * Describes the ThemeTable entity to ObjectBox: one Property per persisted field, an array of all
 * of them, the id property, the entity's name and id, a cursor factory and an id getter. Every
 * member is a static constant, built once when the class loads, in declaration order. Each
 * Property takes INSTANCE as its owner, and ALL_PROPERTIES then gathers them so that a property's
 * ordinal equals its index there. The EntityInfo getters at the bottom compute nothing and only
 * return these constants. Most properties pair a Java field name with a different stored name.
 */
package com.zalrimex.app.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info and properties of ThemeTable, as the ObjectBox generator writes them (ids from DatabaseModel).
 */
public final class ThemeTable_ implements EntityInfo<ThemeTable> {
    /**
     * The class object for ThemeTable, and the same reference that getEntityClass returns.
     */
    public static final Class<ThemeTable> ENTITY_CLASS = ThemeTable.class;
    /**
     * One shared factory instance from ThemeTableCursor, and every call to getCursorFactory
     * returns it.
     */
    public static final CursorFactory<ThemeTable> CURSOR_FACTORY = new ThemeTableCursor.ThemeTableCursorFactory();
    /**
     * The getter holds no state, so one shared instance serves all callers through getIdGetter.
     */
    static final ThemeTableIdGetter ID_GETTER = new ThemeTableIdGetter();
    // Declared before the properties, which take it as their owner.
    public static final ThemeTable_ INSTANCE = new ThemeTable_();
    /**
     * A second name for the same object as INSTANCE. It is declared after INSTANCE, so it is never
     * null once the class has loaded.
     */
    public static final ThemeTable_ ENTITY_INFO = INSTANCE;
    /**
     * The constructor arguments are owner, ordinal, property id, Java type, field name, id flag
     * and stored name. This is the only property whose id flag is true and the only long one. Its
     * ordinal 0 matches its first slot in ALL_PROPERTIES.
     */
    public static final Property<ThemeTable> id =
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinals continue from 1 in step with the array slots, while property ids start here at 30,
     * so the two numbers are independent. Field mainColor is stored as app_main_color, and
     * renaming the Java field alone leaves that stored name unchanged.
     */
    public static final Property<ThemeTable> mainColor =
            new Property<>(INSTANCE, 1, 30, String.class, "mainColor", false, "app_main_color");
    /**
     * Ordinal 2 and id 31. Both numbers go up by one from mainColor, but later properties show
     * that only the ordinals are required to stay contiguous.
     */
    public static final Property<ThemeTable> promotionColor =
            new Property<>(INSTANCE, 2, 31, String.class, "promotionColor", false, "app_promotion_color");
    public static final Property<ThemeTable> highlightColor =
            new Property<>(INSTANCE, 3, 32, String.class, "highlightColor", false, "app_highlight_color");
    public static final Property<ThemeTable> secondaryColor =
            new Property<>(INSTANCE, 4, 33, String.class, "secondaryColor", false, "app_secondary_color");
    /**
     * One of four int properties besides the id: isShowCny, couponDisplayPage, discountStyle and
     * isEnableGat. All other non-id properties are String, and each Java type given here has to
     * match the type of the matching ThemeTable field.
     */
    public static final Property<ThemeTable> isShowCny =
            new Property<>(INSTANCE, 5, 34, int.class, "isShowCny", false, "app_is_show_cny");
    /**
     * Another int property. Ordinal 6 means ALL_PROPERTIES[6] is this entry, which is the relation
     * the array order has to keep.
     */
    public static final Property<ThemeTable> couponDisplayPage =
            new Property<>(INSTANCE, 6, 35, int.class, "couponDisplayPage", false, "app_coupon_display_page");
    /**
     * Back to String after two int properties. Ordinal 7 pairs with id 36, still one apart from
     * the ordinal-to-id step that started at mainColor.
     */
    public static final Property<ThemeTable> packingInstruction =
            new Property<>(INSTANCE, 7, 36, String.class, "packingInstruction", false, "app_packing_instruction");
    /**
     * An int property. The stored name app_product_discount_style contains "product", which the
     * field name discountStyle lacks, so searching by field name will not find the stored name.
     */
    public static final Property<ThemeTable> discountStyle =
            new Property<>(INSTANCE, 8, 37, int.class, "discountStyle", false, "app_product_discount_style");
    /**
     * The field and stored names share little: productPlaceHolder is stored as
     * app_global_default_product_img.
     */
    public static final Property<ThemeTable> productPlaceHolder =
            new Property<>(INSTANCE, 9, 38, String.class, "productPlaceHolder", false, "app_global_default_product_img");
    /**
     * Ordinal 10 and id 39. The nine-apart step between ordinal and id that started at mainColor
     * still holds here.
     */
    public static final Property<ThemeTable> outOfStockIcon =
            new Property<>(INSTANCE, 10, 39, String.class, "outOfStockIcon", false, "app_out_of_stock_icon");
    public static final Property<ThemeTable> guideImg =
            new Property<>(INSTANCE, 11, 40, String.class, "guideImg", false, "app_guide_img");
    /**
     * Field avatarPlaceHolder is stored as app_default_avatar, with neither "place" nor "holder"
     * in the stored name.
     */
    public static final Property<ThemeTable> avatarPlaceHolder =
            new Property<>(INSTANCE, 12, 41, String.class, "avatarPlaceHolder", false, "app_default_avatar");
    /**
     * The stored name adds a homepage segment (app_homepage_order_pending_icon) that the field
     * name pendingOrderIcon does not carry.
     */
    public static final Property<ThemeTable> pendingOrderIcon =
            new Property<>(INSTANCE, 13, 42, String.class, "pendingOrderIcon", false, "app_homepage_order_pending_icon");
    /**
     * Unlike its pending, shipping, completed and canceled neighbours, the stored name
     * app_order_paid_icon has no homepage segment.
     */
    public static final Property<ThemeTable> paidOrderIcon =
            new Property<>(INSTANCE, 14, 43, String.class, "paidOrderIcon", false, "app_order_paid_icon");
    public static final Property<ThemeTable> shippingOrderIcon =
            new Property<>(INSTANCE, 15, 44, String.class, "shippingOrderIcon", false, "app_homepage_order_shipping_icon");
    public static final Property<ThemeTable> completedOrderIcon =
            new Property<>(INSTANCE, 16, 45, String.class, "completedOrderIcon", false, "app_homepage_order_completed_icon");
    public static final Property<ThemeTable> canceledOrderIcon =
            new Property<>(INSTANCE, 17, 46, String.class, "canceledOrderIcon", false, "app_homepage_order_canceled_icon");
    public static final Property<ThemeTable> couponIcon =
            new Property<>(INSTANCE, 18, 47, String.class, "couponIcon", false, "app_homepage_coupon_icon");
    public static final Property<ThemeTable> addressIcon =
            new Property<>(INSTANCE, 19, 48, String.class, "addressIcon", false, "app_homepage_address_icon");
    /**
     * Ordinal 20 carries id 118, while the properties on either side have ids 48 and 49. Ids
     * follow no order across ordinals; only the ordinals run without gaps.
     */
    public static final Property<ThemeTable> homepageFavoriteIcon =
            new Property<>(INSTANCE, 20, 118, String.class, "homepageFavoriteIcon", false, "app_homepage_favorite_icon");
    public static final Property<ThemeTable> customerServiceIcon =
            new Property<>(INSTANCE, 21, 49, String.class, "customerServiceIcon", false, "app_homepage_customer_service_icon");
    /**
     * Id 119 sits between ids 49 and 120 at the neighbouring ordinals. A property's place in this
     * list depends on its ordinal, not on its id.
     */
    public static final Property<ThemeTable> homepageCommentIcon =
            new Property<>(INSTANCE, 22, 119, String.class, "homepageCommentIcon", false, "app_homepage_comment_icon");
    /**
     * The field name appShortcutLogin drops the "logo" that ends the stored name
     * app_shortcut_login_logo.
     */
    public static final Property<ThemeTable> appShortcutLogin =
            new Property<>(INSTANCE, 23, 120, String.class, "appShortcutLogin", false, "app_shortcut_login_logo");
    public static final Property<ThemeTable> profileIcon =
            new Property<>(INSTANCE, 24, 50, String.class, "profileIcon", false, "app_homepage_profile_icon");
    /**
     * Field securityCenterIcon is stored as app_homepage_security_icon with id 95, another id far
     * from its neighbours' values.
     */
    public static final Property<ThemeTable> securityCenterIcon =
            new Property<>(INSTANCE, 25, 95, String.class, "securityCenterIcon", false, "app_homepage_security_icon");
    public static final Property<ThemeTable> appUserCenterIcon =
            new Property<>(INSTANCE, 26, 117, String.class, "appUserCenterIcon", false, "app_user_center_icon");
    /**
     * This and the two next properties use stored names without the app_ prefix, such as
     * share_commission_status.
     */
    public static final Property<ThemeTable> shareCommissionStatus =
            new Property<>(INSTANCE, 27, 109, String.class, "shareCommissionStatus", false, "share_commission_status");
    public static final Property<ThemeTable> userLevelStatus =
            new Property<>(INSTANCE, 28, 110, String.class, "userLevelStatus", false, "user_level_status");
    public static final Property<ThemeTable> userPointStatus =
            new Property<>(INSTANCE, 29, 111, String.class, "userPointStatus", false, "user_point_status");
    /**
     * Ordinal 30 has id 62, which lies below the ids of the property before it (111) and after it
     * (51).
     */
    public static final Property<ThemeTable> settingIcon =
            new Property<>(INSTANCE, 30, 62, String.class, "settingIcon", false, "app_homepage_setting_icon");
    public static final Property<ThemeTable> cartEmptyIcon =
            new Property<>(INSTANCE, 31, 51, String.class, "cartEmptyIcon", false, "app_cart_empty_icon");
    public static final Property<ThemeTable> orderListEmptyIcon =
            new Property<>(INSTANCE, 32, 52, String.class, "orderListEmptyIcon", false, "app_order_list_empty_icon");
    public static final Property<ThemeTable> couponListEmptyIcon =
            new Property<>(INSTANCE, 33, 53, String.class, "couponListEmptyIcon", false, "app_coupon_list_empty_icon");
    public static final Property<ThemeTable> searchResultEmptyIcon =
            new Property<>(INSTANCE, 34, 54, String.class, "searchResultEmptyIcon", false, "app_search_result_empty_icon");
    public static final Property<ThemeTable> addressListEmptyIcon =
            new Property<>(INSTANCE, 35, 55, String.class, "addressListEmptyIcon", false, "app_address_list_empty_icon");
    /**
     * An int property. Its id 27 is the lowest of any property here apart from the id property's
     * 1, although it sits at ordinal 36.
     */
    public static final Property<ThemeTable> isEnableGat =
            new Property<>(INSTANCE, 36, 27, int.class, "isEnableGat", false, "enable_gat");
    /**
     * Ids 56 through 61 run in ordinal order for the next six properties, from appRecommendContent
     * to appLogoDisplay.
     */
    public static final Property<ThemeTable> appRecommendContent =
            new Property<>(INSTANCE, 37, 56, String.class, "appRecommendContent", false, "app_recommend_content");
    public static final Property<ThemeTable> appRecommendImageUrl =
            new Property<>(INSTANCE, 38, 57, String.class, "appRecommendImageUrl", false, "app_recommend_image_url");
    public static final Property<ThemeTable> appRecommendTitle =
            new Property<>(INSTANCE, 39, 58, String.class, "appRecommendTitle", false, "app_recommend_title");
    public static final Property<ThemeTable> appRecommendUrl =
            new Property<>(INSTANCE, 40, 59, String.class, "appRecommendUrl", false, "app_recommend_url");
    public static final Property<ThemeTable> appLogoImg =
            new Property<>(INSTANCE, 41, 60, String.class, "appLogoImg", false, "app_logo_img");
    public static final Property<ThemeTable> appLogoDisplay =
            new Property<>(INSTANCE, 42, 61, String.class, "appLogoDisplay", false, "app_logo_display");
    public static final Property<ThemeTable> appHomepageRecToFriendIcon =
            new Property<>(INSTANCE, 43, 74, String.class, "appHomepageRecToFriendIcon", false, "app_homepage_rec_to_friend_icon");
    public static final Property<ThemeTable> appMessagePagePromotionIcon =
            new Property<>(INSTANCE, 44, 75, String.class, "appMessagePagePromotionIcon", false, "app_message_page_promotion_icon");
    public static final Property<ThemeTable> appMessagePagePromotionEmptyIcon =
            new Property<>(INSTANCE, 45, 80, String.class, "appMessagePagePromotionEmptyIcon", false, "app_message_page_promotion_empty_icon");
    public static final Property<ThemeTable> appShortcutHomeIcon =
            new Property<>(INSTANCE, 46, 82, String.class, "appShortcutHomeIcon", false, "app_shortcut_home_icon");
    public static final Property<ThemeTable> appShortcutCartIcon =
            new Property<>(INSTANCE, 47, 83, String.class, "appShortcutCartIcon", false, "app_shortcut_cart_icon");
    public static final Property<ThemeTable> appShortcutServiceIcon =
            new Property<>(INSTANCE, 48, 84, String.class, "appShortcutServiceIcon", false, "app_shortcut_service_icon");
    public static final Property<ThemeTable> appNoNetworkIcon =
            new Property<>(INSTANCE, 49, 85, String.class, "appNoNetworkIcon", false, "app_no_network_icon");
    /**
     * Stored as wechat_login_status, without the app_ prefix. The value is kept as a String, not
     * an int.
     */
    public static final Property<ThemeTable> wechatLoginStatus =
            new Property<>(INSTANCE, 50, 88, String.class, "wechatLoginStatus", false, "wechat_login_status");
    public static final Property<ThemeTable> wechatLoginKey =
            new Property<>(INSTANCE, 51, 89, String.class, "wechatLoginKey", false, "wechat_login_key");
    /**
     * Field wmpAppid is stored as wmp_appid, with id 121.
     */
    public static final Property<ThemeTable> wmpAppid =
            new Property<>(INSTANCE, 52, 121, String.class, "wmpAppid", false, "wmp_appid");
    public static final Property<ThemeTable> wmpOriginalId =
            new Property<>(INSTANCE, 53, 122, String.class, "wmpOriginalId", false, "wmp_original_id");
    public static final Property<ThemeTable> websiteDomain =
            new Property<>(INSTANCE, 54, 123, String.class, "websiteDomain", false, "website_domain");
    public static final Property<ThemeTable> shareCouponStatus =
            new Property<>(INSTANCE, 55, 124, String.class, "shareCouponStatus", false, "share_coupon_status");
    /**
     * The ten bottom-tab icon properties that start here take ids 64 through 73 in ordinal order.
     * Each tab has a checked and a default entry.
     */
    public static final Property<ThemeTable> appBottomTabBrandCheckedIcon =
            new Property<>(INSTANCE, 56, 64, String.class, "appBottomTabBrandCheckedIcon", false, "app_bottom_tab_brand_checked_icon");
    public static final Property<ThemeTable> appBottomTabBrandDefaultIcon =
            new Property<>(INSTANCE, 57, 65, String.class, "appBottomTabBrandDefaultIcon", false, "app_bottom_tab_brand_default_icon");
    public static final Property<ThemeTable> appBottomTabCartCheckedIcon =
            new Property<>(INSTANCE, 58, 66, String.class, "appBottomTabCartCheckedIcon", false, "app_bottom_tab_cart_checked_icon");
    public static final Property<ThemeTable> appBottomTabCartDefaultIcon =
            new Property<>(INSTANCE, 59, 67, String.class, "appBottomTabCartDefaultIcon", false, "app_bottom_tab_cart_default_icon");
    public static final Property<ThemeTable> appBottomTabCategoryCheckedIcon =
            new Property<>(INSTANCE, 60, 68, String.class, "appBottomTabCategoryCheckedIcon", false, "app_bottom_tab_category_checked_icon");
    public static final Property<ThemeTable> appBottomTabCategoryDefaultIcon =
            new Property<>(INSTANCE, 61, 69, String.class, "appBottomTabCategoryDefaultIcon", false, "app_bottom_tab_category_default_icon");
    public static final Property<ThemeTable> appBottomTabHomeCheckedIcon =
            new Property<>(INSTANCE, 62, 70, String.class, "appBottomTabHomeCheckedIcon", false, "app_bottom_tab_home_checked_icon");
    public static final Property<ThemeTable> appBottomTabHomeDefaultIcon =
            new Property<>(INSTANCE, 63, 71, String.class, "appBottomTabHomeDefaultIcon", false, "app_bottom_tab_home_default_icon");
    public static final Property<ThemeTable> appBottomTabMyCheckedIcon =
            new Property<>(INSTANCE, 64, 72, String.class, "appBottomTabMyCheckedIcon", false, "app_bottom_tab_my_checked_icon");
    public static final Property<ThemeTable> appBottomTabMyDefaultIcon =
            new Property<>(INSTANCE, 65, 73, String.class, "appBottomTabMyDefaultIcon", false, "app_bottom_tab_my_default_icon");
    public static final Property<ThemeTable> appMessagePageAssetIcon =
            new Property<>(INSTANCE, 66, 76, String.class, "appMessagePageAssetIcon", false, "app_message_page_asset_icon");
    /**
     * Id 125 interrupts the run of ids 76 to 79 held by the neighbouring message and detail-page
     * icons.
     */
    public static final Property<ThemeTable> appMessagePageSysmsgIcon =
            new Property<>(INSTANCE, 67, 125, String.class, "appMessagePageSysmsgIcon", false, "app_message_page_sysmsg_icon");
    public static final Property<ThemeTable> appDetailPageServiceIcon =
            new Property<>(INSTANCE, 68, 77, String.class, "appDetailPageServiceIcon", false, "app_detail_page_service_icon");
    public static final Property<ThemeTable> appDetailPageHomeIcon =
            new Property<>(INSTANCE, 69, 78, String.class, "appDetailPageHomeIcon", false, "app_detail_page_home_icon");
    public static final Property<ThemeTable> appDetailPageCartIcon =
            new Property<>(INSTANCE, 70, 79, String.class, "appDetailPageCartIcon", false, "app_detail_page_cart_icon");
    public static final Property<ThemeTable> appShareImageSiteIcon =
            new Property<>(INSTANCE, 71, 86, String.class, "appShareImageSiteIcon", false, "app_share_image_site_icon");
    public static final Property<ThemeTable> appProductListAddCartIcon =
            new Property<>(INSTANCE, 72, 87, String.class, "appProductListAddCartIcon", false, "app_product_list_add_cart_icon");
    public static final Property<ThemeTable> appDetailFavoriteIcon =
            new Property<>(INSTANCE, 73, 126, String.class, "appDetailFavoriteIcon", false, "app_detail_favorite_icon");
    public static final Property<ThemeTable> appDetailNotInFavoriteIcon =
            new Property<>(INSTANCE, 74, 127, String.class, "appDetailNotInFavoriteIcon", false, "app_detail_not_in_favorite_icon");
    /**
     * The names differ fully: alertStockStatus is stored as arrival_notice_enable.
     */
    public static final Property<ThemeTable> alertStockStatus =
            new Property<>(INSTANCE, 75, 128, String.class, "alertStockStatus", false, "arrival_notice_enable");
    /**
     * Field commentShareStatus is stored as comment_status, so the stored name has no "share" in
     * it.
     */
    public static final Property<ThemeTable> commentShareStatus =
            new Property<>(INSTANCE, 76, 129, String.class, "commentShareStatus", false, "comment_status");
    public static final Property<ThemeTable> registerTermsDefaultChecked =
            new Property<>(INSTANCE, 77, 130, String.class, "registerTermsDefaultChecked", false, "register_terms_default_checked");
    /**
     * Ordinal 78 has id 136, while ordinal 79 has 131. The ids drop back between adjacent ordinals
     * here as well.
     */
    public static final Property<ThemeTable> isShowPriceForCnyInCart =
            new Property<>(INSTANCE, 78, 136, String.class, "isShowPriceForCnyInCart", false, "is_show_price_for_cny_in_cart");
    public static final Property<ThemeTable> pointsName =
            new Property<>(INSTANCE, 79, 131, String.class, "pointsName", false, "points_name");
    public static final Property<ThemeTable> showAppWechatShare =
            new Property<>(INSTANCE, 80, 132, String.class, "showAppWechatShare", false, "show_app_wechat_share");
    public static final Property<ThemeTable> pointsCenterStatus =
            new Property<>(INSTANCE, 81, 133, String.class, "pointsCenterStatus", false, "points_center_status");
    public static final Property<ThemeTable> isOpenEntry =
            new Property<>(INSTANCE, 82, 134, String.class, "isOpenEntry", false, "is_open_entry");
    /**
     * The field spells HomePage with a capital P, while the stored name is app_homepage_rma_icon.
     * Only the stored-name spelling matches the other homepage entries.
     */
    public static final Property<ThemeTable> appHomePageRmaIcon =
            new Property<>(INSTANCE, 83, 135, String.class, "appHomePageRmaIcon", false, "app_homepage_rma_icon");
    public static final Property<ThemeTable> appHomepageShareCommissionIcon =
            new Property<>(INSTANCE, 84, 137, String.class, "appHomepageShareCommissionIcon", false, "app_homepage_share_commission_icon");
    public static final Property<ThemeTable> generalShareStatus =
            new Property<>(INSTANCE, 85, 138, String.class, "generalShareStatus", false, "general_share_status");
    public static final Property<ThemeTable> brandNav =
            new Property<>(INSTANCE, 86, 139, String.class, "brandNav", false, "brand_nav");
    public static final Property<ThemeTable> defaultBrandNav =
            new Property<>(INSTANCE, 87, 140, String.class, "defaultBrandNav", false, "default_brand_nav");
    public static final Property<ThemeTable> productListDefaultStyle =
            new Property<>(INSTANCE, 88, 141, String.class, "productListDefaultStyle", false, "product_list_default_style");
    /**
     * The stored name writes productpage as one word (app_productpage_brand_store_show), unlike
     * the camel-cased field name.
     */
    public static final Property<ThemeTable> appProductPageBrandStoreShow =
            new Property<>(INSTANCE, 89, 142, String.class, "appProductPageBrandStoreShow", false, "app_productpage_brand_store_show");
    /**
     * Field listIsShowStore is stored as list_is_show_store, with no app_ prefix.
     */
    public static final Property<ThemeTable> listIsShowStore =
            new Property<>(INSTANCE, 90, 143, String.class, "listIsShowStore", false, "list_is_show_store");
    public static final Property<ThemeTable> reducePriceNotificationStatus =
            new Property<>(INSTANCE, 91, 144, String.class, "reducePriceNotificationStatus", false, "reduce_price_notification_status");
    public static final Property<ThemeTable> reducePriceNotificationTips =
            new Property<>(INSTANCE, 92, 145, String.class, "reducePriceNotificationTips", false, "reduce_price_notification_tips");
    public static final Property<ThemeTable> appMyAwardIcon =
            new Property<>(INSTANCE, 93, 146, String.class, "appMyAwardIcon", false, "app_my_award_icon");
    public static final Property<ThemeTable> appSearchIconUrl =
            new Property<>(INSTANCE, 94, 147, String.class, "appSearchIconUrl", false, "app_search_icon_url");
    public static final Property<ThemeTable> appKeyPlaceholder =
            new Property<>(INSTANCE, 95, 148, String.class, "appKeyPlaceholder", false, "app_key_placeholder");
    public static final Property<ThemeTable> appScanShow =
            new Property<>(INSTANCE, 96, 149, String.class, "appScanShow", false, "app_scan_show");
    public static final Property<ThemeTable> appScanImgUrl =
            new Property<>(INSTANCE, 97, 150, String.class, "appScanImgUrl", false, "app_scan_img_url");
    public static final Property<ThemeTable> appBackgroundColor =
            new Property<>(INSTANCE, 98, 151, String.class, "appBackgroundColor", false, "app_background_color");
    /**
     * Field appSearchBoxColor is stored as app_searchbox_color, with no underscore between search
     * and box.
     */
    public static final Property<ThemeTable> appSearchBoxColor =
            new Property<>(INSTANCE, 99, 152, String.class, "appSearchBoxColor", false, "app_searchbox_color");
    /**
     * Ids 154 to 169 follow ordinals 100 to 115 in order. Id 153 is skipped here and given to the
     * last property instead.
     */
    public static final Property<ThemeTable> appProductListLayoutStyle =
            new Property<>(INSTANCE, 100, 154, String.class, "appProductListLayoutStyle", false, "app_product_list_layout_style");
    public static final Property<ThemeTable> appCategoryFilterStyle =
            new Property<>(INSTANCE, 101, 155, String.class, "appCategoryFilterStyle", false, "app_category_filter_style");
    public static final Property<ThemeTable> appProductListStyle =
            new Property<>(INSTANCE, 102, 156, String.class, "appProductListStyle", false, "app_product_list_style");
    public static final Property<ThemeTable> appProductListTagShow =
            new Property<>(INSTANCE, 103, 157, String.class, "appProductListTagShow", false, "app_product_list_tag_show");
    public static final Property<ThemeTable> appProductListNewTagShow =
            new Property<>(INSTANCE, 104, 158, String.class, "appProductListNewTagShow", false, "app_product_list_new_tag_show");
    public static final Property<ThemeTable> appProductListSaleNumShow =
            new Property<>(INSTANCE, 105, 159, String.class, "appProductListSaleNumShow", false, "app_product_list_sale_num_show");
    public static final Property<ThemeTable> appProductListCartNumShow =
            new Property<>(INSTANCE, 106, 160, String.class, "appProductListCartNumShow", false, "app_product_list_cart_num_show");
    public static final Property<ThemeTable> appProductListBrandShow =
            new Property<>(INSTANCE, 107, 161, String.class, "appProductListBrandShow", false, "app_product_list_brand_show");
    public static final Property<ThemeTable> appProductListBrandCnShow =
            new Property<>(INSTANCE, 108, 162, String.class, "appProductListBrandCnShow", false, "app_product_list_brand_cn_show");
    public static final Property<ThemeTable> appProductListTitleShowStyle =
            new Property<>(INSTANCE, 109, 163, String.class, "appProductListTitleShowStyle", false, "app_product_list_title_show_style");
    public static final Property<ThemeTable> appProductListLinePriceShow =
            new Property<>(INSTANCE, 110, 164, String.class, "appProductListLinePriceShow", false, "app_product_list_line_price_show");
    public static final Property<ThemeTable> appProductListPromotionTagShow =
            new Property<>(INSTANCE, 111, 165, String.class, "appProductListPromotionTagShow", false, "app_product_list_promotion_tag_show");
    public static final Property<ThemeTable> appProductListStoreShow =
            new Property<>(INSTANCE, 112, 166, String.class, "appProductListStoreShow", false, "app_product_list_store_show");
    public static final Property<ThemeTable> appProductListCartShow =
            new Property<>(INSTANCE, 113, 167, String.class, "appProductListCartShow", false, "app_product_list_cart_show");
    public static final Property<ThemeTable> appProductListDiscountTagShow =
            new Property<>(INSTANCE, 114, 168, String.class, "appProductListDiscountTagShow", false, "app_product_list_discount_tag_show");
    /**
     * Ordinal 115 and id 169, the highest id in this list.
     */
    public static final Property<ThemeTable> appSalePriceColor =
            new Property<>(INSTANCE, 115, 169, String.class, "appSalePriceColor", false, "app_sale_price_color");
    /**
     * The last property has ordinal 116 and id 153. ALL_PROPERTIES therefore has 117 entries, and
     * this property fills its final slot.
     */
    public static final Property<ThemeTable> appHomepageIdentityIcon =
            new Property<>(INSTANCE, 116, 153, String.class, "appHomepageIdentityIcon", false, "app_homepage_identity_icon");
    /**
     * A raw Property array is assigned to a generic array type, which Java flags as unchecked.
     * Static fields initialize top to bottom, so the array must stay below every property it
     * names; otherwise the slots for later properties would be filled with null. Index i has to
     * hold the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ThemeTable>[] ALL_PROPERTIES = new Property[]{
            id,
            mainColor,
            promotionColor,
            highlightColor,
            secondaryColor,
            isShowCny,
            couponDisplayPage,
            packingInstruction,
            discountStyle,
            productPlaceHolder,
            outOfStockIcon,
            guideImg,
            avatarPlaceHolder,
            pendingOrderIcon,
            paidOrderIcon,
            shippingOrderIcon,
            completedOrderIcon,
            canceledOrderIcon,
            couponIcon,
            addressIcon,
            homepageFavoriteIcon,
            customerServiceIcon,
            homepageCommentIcon,
            appShortcutLogin,
            profileIcon,
            securityCenterIcon,
            appUserCenterIcon,
            shareCommissionStatus,
            userLevelStatus,
            userPointStatus,
            settingIcon,
            cartEmptyIcon,
            orderListEmptyIcon,
            couponListEmptyIcon,
            searchResultEmptyIcon,
            addressListEmptyIcon,
            isEnableGat,
            appRecommendContent,
            appRecommendImageUrl,
            appRecommendTitle,
            appRecommendUrl,
            appLogoImg,
            appLogoDisplay,
            appHomepageRecToFriendIcon,
            appMessagePagePromotionIcon,
            appMessagePagePromotionEmptyIcon,
            appShortcutHomeIcon,
            appShortcutCartIcon,
            appShortcutServiceIcon,
            appNoNetworkIcon,
            wechatLoginStatus,
            wechatLoginKey,
            wmpAppid,
            wmpOriginalId,
            websiteDomain,
            shareCouponStatus,
            appBottomTabBrandCheckedIcon,
            appBottomTabBrandDefaultIcon,
            appBottomTabCartCheckedIcon,
            appBottomTabCartDefaultIcon,
            appBottomTabCategoryCheckedIcon,
            appBottomTabCategoryDefaultIcon,
            appBottomTabHomeCheckedIcon,
            appBottomTabHomeDefaultIcon,
            appBottomTabMyCheckedIcon,
            appBottomTabMyDefaultIcon,
            appMessagePageAssetIcon,
            appMessagePageSysmsgIcon,
            appDetailPageServiceIcon,
            appDetailPageHomeIcon,
            appDetailPageCartIcon,
            appShareImageSiteIcon,
            appProductListAddCartIcon,
            appDetailFavoriteIcon,
            appDetailNotInFavoriteIcon,
            alertStockStatus,
            commentShareStatus,
            registerTermsDefaultChecked,
            isShowPriceForCnyInCart,
            pointsName,
            showAppWechatShare,
            pointsCenterStatus,
            isOpenEntry,
            appHomePageRmaIcon,
            appHomepageShareCommissionIcon,
            generalShareStatus,
            brandNav,
            defaultBrandNav,
            productListDefaultStyle,
            appProductPageBrandStoreShow,
            listIsShowStore,
            reducePriceNotificationStatus,
            reducePriceNotificationTips,
            appMyAwardIcon,
            appSearchIconUrl,
            appKeyPlaceholder,
            appScanShow,
            appScanImgUrl,
            appBackgroundColor,
            appSearchBoxColor,
            appProductListLayoutStyle,
            appCategoryFilterStyle,
            appProductListStyle,
            appProductListTagShow,
            appProductListNewTagShow,
            appProductListSaleNumShow,
            appProductListCartNumShow,
            appProductListBrandShow,
            appProductListBrandCnShow,
            appProductListTitleShowStyle,
            appProductListLinePriceShow,
            appProductListPromotionTagShow,
            appProductListStoreShow,
            appProductListCartShow,
            appProductListDiscountTagShow,
            appSalePriceColor,
            appHomepageIdentityIcon
    };
    /**
     * Must stay below id for the same initialization-order reason. It is the same object as id,
     * not a copy.
     */
    public static final Property<ThemeTable> ID_PROPERTY = id;

    /**
     * Returns the same string as getDbName.
     */
    @Override
    public String getEntityName() {
        return "ThemeTable";
    }

    /**
     * A fixed entity id. The shown code does not derive it from anything, so a change here has to
     * match the model it comes from.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public Class<ThemeTable> getEntityClass() {
        return ENTITY_CLASS;
    }

    /**
     * The stored entity name equals the Java class name here, unlike most of the properties, whose
     * stored names differ from their field names.
     */
    @Override
    public String getDbName() {
        return "ThemeTable";
    }

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * later caller.
     */
    @Override
    public Property<ThemeTable>[] getAllProperties() {
        return ALL_PROPERTIES;
    }

    /**
     * Returns id, the only property whose id flag is set.
     */
    @Override
    public Property<ThemeTable> getIdProperty() {
        return ID_PROPERTY;
    }

    /**
     * Returns the single stateless getter built at class load.
     */
    @Override
    public IdGetter<ThemeTable> getIdGetter() {
        return ID_GETTER;
    }

    /**
     * Returns the shared factory held in CURSOR_FACTORY; a new one is not created per call.
     */
    @Override
    public CursorFactory<ThemeTable> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    /**
     * Reads the public id field of ThemeTable directly, with no accessor. Passing a null object
     * throws NullPointerException.
     */
    static final class ThemeTableIdGetter implements IdGetter<ThemeTable> {
        @Override
        public long getId(ThemeTable object) {
            return object.id;
        }
    }
}
