/*
 * Holds the app's theme and feature settings (colors, image addresses, label text and on/off
 * switches) that Gson decodes from a JSON payload, where each @SerializedName annotation binds a
 * field to its snake_case key. The @Parcel annotation lets Parceler copy the whole object between
 * Android components. Nothing here checks or fills in values. A key missing from the JSON leaves
 * null in a String field and 0 in an int field, and every accessor passes the stored value through
 * unchanged. Getters and setters cover only some fields, but all fields are public and can be read
 * or written directly.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ThemeEntity {
    /**
     * The JSON key comes from the annotation, not from the field name. Renaming the Java field
     * keeps decoding working, but editing the quoted key breaks the link to the payload. Example:
     * {"app_main_color":"X"} sets mainColor to "X", and a payload without that key leaves
     * mainColor null.
     */
    @SerializedName("app_main_color")
    public String mainColor;

    /**
     * Stored exactly as the JSON sent it, and never parsed into a color here. Any code that turns
     * it into a color value must handle null when the key is absent.
     */
    @SerializedName("app_secondary_color")
    public String secondaryColor;

    /**
     * Decoded like the other color strings: a JSON string is kept verbatim and a JSON null becomes
     * null. Malformed text is not detected until some consumer parses it.
     */
    @SerializedName("app_promotion_color")
    public String promotionColor;

    /**
     * No default is applied, so getHighlightColor returns null whenever the payload omits this
     * key.
     */
    @SerializedName("app_highlight_color")
    public String highlightColor;

    // 售价颜色
    @SerializedName("app_sale_price_color")
    public String appSalePriceColor;

    /**
     * 首页app地址栏图标
     */
    @SerializedName("app_homepage_address_icon")
    public String addressIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_security_icon")
    public String securityCenterIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_coupon_icon")
    public String couponIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_share_commission_icon")
    public String appHomepageShareCommissionIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_rec_to_friend_icon")
    public String appHomepageRecToFriendIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_identity_icon")
    public String appHomepageIdentityIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_order_pending_icon")
    public String pendingOrderIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_order_paid_icon")
    public String paidOrderIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_order_shipping_icon")
    public String shippingOrderIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_order_completed_icon")
    public String completedOrderIcon;

    /**
     * app用户中心（我的账户页）图标
     */
    @SerializedName("app_homepage_order_canceled_icon")
    public String canceledOrderIcon;

    /**
     * app用户中心（我的账户页）收藏图标
     */
    @SerializedName("app_homepage_favorite_icon")
    public String homepageFavoriteIcon;

    /**
     * app用户中心（我的账户页）评论图标
     */
    @SerializedName("app_homepage_comment_icon")
    public String homepageCommentIcon;

    /**
     * app用户中心（个人信息页）图标
     */
    @SerializedName("app_homepage_customer_service_icon")
    public String customerServiceIcon;

    /**
     * app用户中心（个人信息页）图标
     */
    @SerializedName("app_homepage_setting_icon")
    public String settingIcon;

    /**
     * app用户中心（个人信息页）图标
     */
    @SerializedName("app_homepage_profile_icon")
    public String profileIcon;

    /**
     * app购物车页为空时显示图标
     */
    @SerializedName("app_cart_empty_icon")
    public String cartEmptyIcon;

    /**
     * APP全局(除商品列表外的其它商品优惠展示样式：原价(原价1折优惠)，若为0则显示为该样式)
     */
    @SerializedName("app_product_discount_style")
    public int discountStyle;

    /**
     * APP首页底部导航栏---我的（默认状态显示）
     */
    @SerializedName("app_bottom_tab_my_default_icon")
    public String appBottomTabMyDefaultIcon;

    /**
     * APP首页底部导航栏---我的（选中状态显示）
     */
    @SerializedName("app_bottom_tab_my_checked_icon")
    public String appBottomTabMyCheckedIcon;

    /**
     * APP首页底部导航栏---购物车（默认状态显示）
     */
    @SerializedName("app_bottom_tab_cart_default_icon")
    public String appBottomTabCartDefaultIcon;

    /**
     * APP首页底部导航栏---购物车（选中状态显示）
     */
    @SerializedName("app_bottom_tab_cart_checked_icon")
    public String appBottomTabCartCheckedIcon;

    /**
     * APP首页底部导航栏---品牌（默认状态显示）
     */
    @SerializedName("app_bottom_tab_brand_default_icon")
    public String appBottomTabBrandDefaultIcon;

    /**
     * APP首页底部导航栏---品牌（选中状态显示）
     */
    @SerializedName("app_bottom_tab_brand_checked_icon")
    public String appBottomTabBrandCheckedIcon;

    /**
     * APP首页底部导航栏---品类(分类默认图标)
     */
    @SerializedName("app_bottom_tab_category_default_icon")
    public String appBottomTabCategoryDefaultIcon;

    /**
     * APP首页底部导航栏---品类(分类选中图标)
     */
    @SerializedName("app_bottom_tab_category_checked_icon")
    public String appBottomTabCategoryCheckedIcon;

    /**
     * APP首页底部导航栏---判断是否展示店铺（今日新品，品牌）
     */
    @SerializedName("list_is_show_store")
    public String listIsShowStore;

    /**
     * APP首页底部导航栏---首页默认按钮（未选中状态）
     */
    @SerializedName("app_bottom_tab_home_default_icon")
    public String appBottomTabHomeDefaultIcon;

    /**
     * APP首页底部导航栏---首页按钮（选中状态）
     */
    @SerializedName("app_bottom_tab_home_checked_icon")
    public String appBottomTabHomeCheckedIcon;

    /**
     * APP首页底部导航栏---品牌导航名字
     */
    @SerializedName("brand_nav")
    public String brandNav;

    /**
     * APP首页底部导航栏---品牌默认导航名字
     */
    @SerializedName("default_brand_nav")
    public String defaultBrandNav;

    /**
     * APP背景色
     */
    @SerializedName("app_background_color")
    public String appBackgroundColor;

    /**
     * APP---消息页-活动-默认物的图标
     */
    @SerializedName("app_message_page_promotion_icon")
    public String appMessagePagePromotionIcon;

    /**
     * APP---消息页-活动-默认无消息的图标
     */
    @SerializedName("app_message_page_promotion_empty_icon")
    public String appMessagePagePromotionEmptyIcon;

    /**
     * APP---消息页-系统消息-默认无消息的图标
     */
    @SerializedName("app_message_page_sysmsg_icon")
    public String appMessagePageSysmsgIcon;

    /**
     * APP---消息页-资产-默认有消息的图标
     */
    @SerializedName("app_message_page_asset_icon")
    public String appMessagePageAssetIcon;

    /**
     * APP---消息页-资产-默认无消息的图标
     */
    @SerializedName("app_message_page_asset_empty_icon")
    public String appMessagePageAssetEmptyIcon;

    /**
     * APP---默认头像
     */
    @SerializedName("app_default_avatar")
    public String avatarPlaceHolder;

    /**
     * APP---商品默认图片（商品缺少
     * 主图时显示）
     */
    @SerializedName("app_global_default_product_img")
    public String productPlaceHolder;

    /**
     * APP---首页搜索框对应placeholder（颜色）
     */
    @SerializedName("app_key_placeholder")
    public String appKeyPlaceholder;

    /**
     * APP---搜索结果为空时显示图标
     */
    @SerializedName("app_search_result_empty_icon")
    public String searchResultEmptyIcon;

    /**
     * APP---首页搜索框对应给的框（颜色）
     */
    @SerializedName("app_searchbox_color")
    public String appSearchBoxColor;

    /**
     * APP---头部下拉出现的搜索框图标
     */
    @SerializedName("app_search_icon_url")
    public String appSearchIconUrl;

    /**
     * APP--- 用户中心图标
     */
    @SerializedName("app_user_center_icon")
    public String appUserCenterIcon;

    /**
     * APP--- APP分享商品推荐内容
     */
    @SerializedName("app_recommend_content")
    public String appRecommendContent;

    /**
     * APP--- APP分享商品推荐标题
     */
    @SerializedName("app_recommend_title")
    public String appRecommendTitle;

    /**
     * APP--- APP分享商品推荐图片Url
     */
    @SerializedName("app_recommend_image_url")
    public String appRecommendImageUrl;

    /**
     * APP--- APP分享商品URl
     */
    @SerializedName("app_recommend_url")
    public String appRecommendUrl;

    /**
     * APP--- 分享标识图
     */
    @SerializedName("app_share_image_site_icon")
    public String appShareImageSiteIcon;

    /**
     * APP--- 扫一扫图片
     */
    @SerializedName("app_scan_img_url")
    public String appScanImgUrl;

    /**
     * APP--- 是否显示扫一扫 ，1显示/其他不显示
     */
    @SerializedName("app_scan_show")
    public String appScanShow;

    /**
     * APP--- 购物流程向导页 图片url
     */
    @SerializedName("app_guide_img")
    public String guideImg;

    /**
     * APP--- 是否显示微信分享按钮 ，1显示/其他不显示
     */
    @SerializedName("show_app_wechat_share")
    public String showAppWechatShare;

    /**
     * APP--- 是否显示 ，1显示/其他不显示
     */
    @SerializedName("is_show_price_for_cny_in_cart")
    public String isShowPriceForCnyInCart;

    /**
     * APP--- 是否开启分享赚佣金功能 ，1显示/其他不显示
     */
    @SerializedName("is_open_entry")
    public String isOpenEntry;

    /**
     * APP--- 是否显示人民币价格
     */
    @SerializedName("app_is_show_cny")
    public int isShowCny;

    /**
     * APP--- 设置免邮包邮说明
     */
    @SerializedName("app_packing_instruction")
    public String packingInstruction;

    /**
     * APP--- 选择优惠券的时候去哪里展示
     */
    @SerializedName("app_coupon_display_page")
    public int couponDisplayPage;

    /**
     * 商品到货提醒
     */
    @SerializedName("arrival_notice_enable")
    public String alertStockStatus;

    /**
     * 商品降价提醒
     */
    @SerializedName("reduce_price_notification_status")
    public String reducePriceNotificationStatus;

    /**
     * 商品降价通知语
     */
    @SerializedName("reduce_price_notification_tips")
    public String reducePriceNotificationTips;

    // 商品列表默认样式
    @SerializedName("product_list_default_style")
    public String productListDefaultStyle;

    // 商品列表商品的标签是否显示：1显示，其它不显示
    @SerializedName("app_product_list_tag_show")
    public String appProductListTagShow;

    // 商品列表是否显示折扣标签 ：1显示，其它不显示
    @SerializedName("app_product_list_discount_tag_show")
    public String appProductListDiscountTagShow;

    // 商品列表是否显示最新标签 ：1显示，其它不显示
    @SerializedName("app_product_list_new_tag_show")
    public String appProductListNewTagShow;

    // 商品列表是否显示促销标签 ：1显示，其它不显示
    @SerializedName("app_product_list_promotion_tag_show")
    public String appProductListPromotionTagShow;

    // 商品列表是否显示划线价：1显示，其它不显示
    @SerializedName("app_product_list_line_price_show")
    public String appProductListLinePriceShow;

    /**
     * APP--- 所有列表商品是否显示英文品牌
     */
    @SerializedName("app_product_list_brand_show")
    public String appProductListBrandShow;

    /**
     * APP--- 所有列表商品是否显示中文品牌
     */
    @SerializedName("app_product_list_brand_cn_show")
    public String appProductListBrandCnShow;

    /**
     * APP--- 所有列表商品是否显示加入购物车按钮---
     */
    @SerializedName("app_product_list_add_cart_icon")
    public String appProductListAddCartIcon;

    /**
     * APP--- 商品列表中，是否显示店铺名称.---
     */
    @SerializedName("app_product_list_store_show")
    public String appProductListStoreShow;

    /**
     * APP--- 搜索列表加入购物车按钮图标
     */
    @SerializedName("app_product_list_cart_show")
    public String appProductListCartShow;

    /**
     * APP--- 商品详情页品牌和店铺位置页面展示（BRAND店铺在前品牌在后，STORE品牌在前店铺在前，空：显示店铺 不显示品牌）
     */
    @SerializedName("app_productpage_brand_store_show")
    public String appProductPageBrandStoreShow;

    // 商品列表已售数量是否显示：1显示，其它不显示
    @SerializedName("app_product_list_sale_num_show")
    public String appProductListSaleNumShow;

    // 商品列表购物车商品数量列表是否显示：1显示，其它不显示
    @SerializedName("app_product_list_cart_num_show")
    public String appProductListCartNumShow;

    // APP---商品列表页商品标题标示方式
    @SerializedName("app_product_list_title_show_style")
    public String appProductListTitleShowStyle;

    // APP---商品列表页商品样式
    @SerializedName("app_product_list_layout_style")
    public String appProductListLayoutStyle;

    // APP---商品列表页商品排列样式
    @SerializedName("app_product_list_style")
    public String appProductListStyle;

    // 注册条款是否默认选中
    @SerializedName("register_terms_default_checked")
    public String registerTermsDefaultChecked;

    // 详情页主页图标
    @SerializedName("app_detail_page_home_icon")
    public String appDetailPageHomeIcon;

    // 详情页购物车图标
    @SerializedName("app_detail_page_cart_icon")
    public String appDetailPageCartIcon;

    // 详情页客服图标
    @SerializedName("app_detail_page_service_icon")
    public String appDetailPageServiceIcon;

    // 详情页已收藏图标
    @SerializedName("app_detail_favorite_icon")
    public String appDetailFavoriteIcon;

    // 详情页未收藏图标
    @SerializedName("app_detail_not_in_favorite_icon")
    public String appDetailNotInFavoriteIcon;

    // 是否支持比较 1 true
    @SerializedName("enable_gat")
    public int isEnableGat;

    // 商品分类展现样式
    @SerializedName("app_category_filter_style")
    public String appCategoryFilterStyle;

    // RMA图标
    @SerializedName("app_homepage_rma_icon")
    public String appHomePageRmaIcon;

    //订单列表页的空订单图标
    @SerializedName("app_order_list_empty_icon")
    public String orderListEmptyIcon;

    //地址列表页的空列表图标
    @SerializedName("app_address_list_empty_icon")
    public String addressListEmptyIcon;

    //优惠券列表页的空列表图标
    @SerializedName("app_coupon_list_empty_icon")
    public String couponListEmptyIcon;

    //商品已下架时显示图标
    @SerializedName("app_out_of_stock_icon")
    public String outOfStockIcon;

    /**
     * Free text that Gson copies as is. When the key is absent it stays null, and getPointsName
     * returns that null rather than an empty string.
     */
    @SerializedName("points_name")
    public String pointsName;

    //关闭积分中心（0：开/1：关）
    @SerializedName("points_center_status")
    public String pointsCenterStatus;

    //关闭积分（0：开/1：关）
    @SerializedName("user_point_status")
    public String userPointStatus;

    //关闭等级（0：开/1：关）
    @SerializedName("user_level_status")
    public String userLevelStatus;

    //关闭微信登陆（0：开/1：关）
    @SerializedName("wechat_login_status")
    public String wechatLoginStatus;

    //通用分享开关(0：开/1：关)
    @SerializedName("general_share_status")
    public String generalShareStatus;

    //分享优惠券开关(0：开/1：关)
    @SerializedName("share_coupon_status")
    public String shareCouponStatus;

    //评论返现开关(0：开/1：关)
    @SerializedName("comment_status")
    public String commentShareStatus;

    //微信登录开放平台key
    @SerializedName("wechat_login_key")
    public String wechatLoginKey;

    //微信小程序appid
    @SerializedName("wmp_appid")
    public String wmpAppid;

    /**
     * Exposed through getAppLogoImg and setAppLogoImg. The value is whatever string the payload
     * supplied under app_logo_img.
     */
    @SerializedName("app_logo_img")
    public String appLogoImg;

    /**
     * Decoded like every other String field. A JSON number under this key would also be accepted,
     * because Gson's string reading keeps the number's literal text, so 123 becomes "123".
     */
    @SerializedName("wmp_original_id")
    public String wmpOriginalId;

    /**
     * No comment in this class states which value means on. It is a String, so comparisons must be
     * made against string values, and an absent key gives null.
     */
    @SerializedName("share_commission_status")
    public String shareCommissionStatus;

    /**
     * Held as a String, not a boolean. If the payload sends JSON true, Gson stores the text
     * "true", so checks written against "1" would not match it.
     */
    @SerializedName("app_logo_display")
    public String appLogoDisplay;

    /**
     * Read and written only through the paired accessors near the end of the class, or through the
     * public field.
     */
    @SerializedName("app_no_network_icon")
    public String appNoNetworkIcon;

    /**
     * Kept as the raw domain text with no normalisation, so any trailing slash or missing scheme
     * is passed through as received.
     */
    @SerializedName("website_domain")
    public String websiteDomain;

    /**
     * This field has a getter but no setter; code that needs to change it assigns the public
     * field.
     */
    @SerializedName("app_my_award_icon")
    public String appMyAwardIcon;

    /**
     * One of four shortcut fields declared together; each has a getter and setter, and none falls
     * back to another when null.
     */
    @SerializedName("app_shortcut_service_icon")
    public String appShortcutServiceIcon;

    /**
     * Maps key app_shortcut_cart_icon; null until a payload carrying that key is decoded.
     */
    @SerializedName("app_shortcut_cart_icon")
    public String appShortcutCartIcon;

    /**
     * Maps key app_shortcut_home_icon; setAppShortcutHomeIcon overwrites it with no check,
     * including with null.
     */
    @SerializedName("app_shortcut_home_icon")
    public String appShortcutHomeIcon;

    /**
     * The field name drops the "_logo" suffix of its JSON key, so a search for the key text will
     * not find getAppShortcutLogin.
     */
    @SerializedName("app_shortcut_login_logo")
    public String appShortcutLogin;

    /**
     * All getters in this class are plain field reads with no caching or defaulting. Calling one
     * before decoding, or on a payload without the key, gives null or 0.
     */
    public String getMainColor() {
        return mainColor;
    }

    /**
     * Returns the same reference that is stored. Strings are immutable, so callers cannot change
     * the entity through it.
     */
    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getPromotionColor() {
        return promotionColor;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    /**
     * The address icon, like the other icons, is only a string here; nothing in this class loads
     * or checks the image it points to.
     */
    public String getAddressIcon() {
        return addressIcon;
    }

    public String getSecurityCenterIcon() {
        return securityCenterIcon;
    }

    public String getCouponIcon() {
        return couponIcon;
    }

    /**
     * Returns the field decoded from app_homepage_order_pending_icon. The five order-state icons
     * are independent fields with no shared fallback.
     */
    public String getPendingOrderIcon() {
        return pendingOrderIcon;
    }

    /**
     * Unlike its neighbours, the JSON key for this field is app_order_paid_icon, without the
     * "homepage" segment, so a payload built by the sibling naming pattern would leave this null.
     */
    public String getPaidOrderIcon() {
        return paidOrderIcon;
    }

    public String getShippingOrderIcon() {
        return shippingOrderIcon;
    }

    public String getCompletedOrderIcon() {
        return completedOrderIcon;
    }

    public String getCanceledOrderIcon() {
        return canceledOrderIcon;
    }

    public String getCustomerServiceIcon() {
        return customerServiceIcon;
    }

    public String getSettingIcon() {
        return settingIcon;
    }

    public String getProfileIcon() {
        return profileIcon;
    }

    /**
     * Returns the empty-cart icon decoded from app_cart_empty_icon, or null if that key was
     * missing.
     */
    public String getCartEmptyIcon() {
        return cartEmptyIcon;
    }

    /**
     * A missing or JSON-null key leaves the int at 0. Because of that, an omitted setting cannot
     * be told apart from an explicit 0, and both select the style tied to 0. A quoted number such
     * as "2" is still read as 2, but non-numeric text makes Gson reject the payload.
     */
    public int getDiscountStyle() {
        return discountStyle;
    }

    /**
     * Stores any int with no range check. Values other than those a consumer handles are kept as
     * given.
     */
    public void setDiscountStyle(int discountStyle) {
        this.discountStyle = discountStyle;
    }

    /**
     * Setters here are single assignments with no listener or validation. Changing a value only
     * affects this instance, not copies already sent through a Parcel.
     */
    public void setAddressIcon(String addressIcon) {
        this.addressIcon = addressIcon;
    }

    public void setCouponIcon(String couponIcon) {
        this.couponIcon = couponIcon;
    }

    public void setPendingOrderIcon(String pendingOrderIcon) {
        this.pendingOrderIcon = pendingOrderIcon;
    }

    public void setPaidOrderIcon(String paidOrderIcon) {
        this.paidOrderIcon = paidOrderIcon;
    }

    public void setShippingOrderIcon(String shippingOrderIcon) {
        this.shippingOrderIcon = shippingOrderIcon;
    }

    public void setCompletedOrderIcon(String completedOrderIcon) {
        this.completedOrderIcon = completedOrderIcon;
    }

    public void setCanceledOrderIcon(String canceledOrderIcon) {
        this.canceledOrderIcon = canceledOrderIcon;
    }

    /**
     * Overwrites the main color in place. Screens that already read the old value are not told
     * about the change.
     */
    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setPromotionColor(String promotionColor) {
        this.promotionColor = promotionColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setSecurityCenterIcon(String securityCenterIcon) {
        this.securityCenterIcon = securityCenterIcon;
    }

    public void setCustomerServiceIcon(String customerServiceIcon) {
        this.customerServiceIcon = customerServiceIcon;
    }

    public void setSettingIcon(String settingIcon) {
        this.settingIcon = settingIcon;
    }

    public void setProfileIcon(String profileIcon) {
        this.profileIcon = profileIcon;
    }

    public void setCartEmptyIcon(String cartEmptyIcon) {
        this.cartEmptyIcon = cartEmptyIcon;
    }

    /**
     * brandNav and defaultBrandNav are separate fields, and neither accessor falls back to the
     * other. When brandNav is null, this returns null even if defaultBrandNav holds text.
     */
    public String getBrandNav() {
        return brandNav;
    }

    public void setBrandNav(String brandNav) {
        this.brandNav = brandNav;
    }

    /**
     * Returns only the value decoded from default_brand_nav. Choosing between it and brandNav is
     * left to the caller.
     */
    public String getDefaultBrandNav() {
        return defaultBrandNav;
    }

    public void setDefaultBrandNav(String defaultBrandNav) {
        this.defaultBrandNav = defaultBrandNav;
    }

    /**
     * Plain read of the domain string; null when website_domain was absent.
     */
    public String getWebsiteDomain() {
        return websiteDomain;
    }

    public void setWebsiteDomain(String websiteDomain) {
        this.websiteDomain = websiteDomain;
    }

    /**
     * Each bottom tab has a default and a checked icon held in separate fields. The class does not
     * pair them, so setting one state leaves the other untouched.
     */
    public String getAppBottomTabMyDefaultIcon() {
        return appBottomTabMyDefaultIcon;
    }

    public void setAppBottomTabMyDefaultIcon(String appBottomTabMyDefaultIcon) {
        this.appBottomTabMyDefaultIcon = appBottomTabMyDefaultIcon;
    }

    public String getAppBottomTabCartDefaultIcon() {
        return appBottomTabCartDefaultIcon;
    }

    public void setAppBottomTabCartDefaultIcon(String appBottomTabCartDefaultIcon) {
        this.appBottomTabCartDefaultIcon = appBottomTabCartDefaultIcon;
    }

    /**
     * Returns the checked-state cart tab icon. If only the default-state key was sent, this stays
     * null.
     */
    public String getAppBottomTabCartCheckedIcon() {
        return appBottomTabCartCheckedIcon;
    }

    public void setAppBottomTabCartCheckedIcon(String appBottomTabCartCheckedIcon) {
        this.appBottomTabCartCheckedIcon = appBottomTabCartCheckedIcon;
    }

    public String getAppBottomTabBrandDefaultIcon() {
        return appBottomTabBrandDefaultIcon;
    }

    public void setAppBottomTabBrandDefaultIcon(String appBottomTabBrandDefaultIcon) {
        this.appBottomTabBrandDefaultIcon = appBottomTabBrandDefaultIcon;
    }

    public String getAppBottomTabMyCheckedIcon() {
        return appBottomTabMyCheckedIcon;
    }

    public void setAppBottomTabMyCheckedIcon(String appBottomTabMyCheckedIcon) {
        this.appBottomTabMyCheckedIcon = appBottomTabMyCheckedIcon;
    }

    public String getAppBottomTabBrandCheckedIcon() {
        return appBottomTabBrandCheckedIcon;
    }

    public void setAppBottomTabBrandCheckedIcon(String appBottomTabBrandCheckedIcon) {
        this.appBottomTabBrandCheckedIcon = appBottomTabBrandCheckedIcon;
    }

    /**
     * The category tab follows the same default/checked split as the other tabs, decoded from its
     * own two keys.
     */
    public String getAppBottomTabCategoryDefaultIcon() {
        return appBottomTabCategoryDefaultIcon;
    }

    public void setAppBottomTabCategoryDefaultIcon(String appBottomTabCategoryDefaultIcon) {
        this.appBottomTabCategoryDefaultIcon = appBottomTabCategoryDefaultIcon;
    }

    public String getAppBottomTabCategoryCheckedIcon() {
        return appBottomTabCategoryCheckedIcon;
    }

    public void setAppBottomTabCategoryCheckedIcon(String appBottomTabCategoryCheckedIcon) {
        this.appBottomTabCategoryCheckedIcon = appBottomTabCategoryCheckedIcon;
    }

    /**
     * A getter with no setter. The background color can only be changed by decoding a new payload
     * or by assigning the public field.
     */
    public String getAppBackgroundColor() {
        return appBackgroundColor;
    }

    /**
     * Message-page icons come in pairs, one for when messages exist and one for the empty case.
     * Each comes from its own key, with no fallback between them.
     */
    public String getAppMessagePagePromotionIcon() {
        return appMessagePagePromotionIcon;
    }

    public void setAppMessagePagePromotionIcon(String appMessagePagePromotionIcon) {
        this.appMessagePagePromotionIcon = appMessagePagePromotionIcon;
    }

    public String getAppMessagePageSysmsgIcon() {
        return appMessagePageSysmsgIcon;
    }

    public void setAppMessagePageSysmsgIcon(String appMessagePageSysmsgIcon) {
        this.appMessagePageSysmsgIcon = appMessagePageSysmsgIcon;
    }

    public String getAppMessagePagePromotionEmptyIcon() {
        return appMessagePagePromotionEmptyIcon;
    }

    public void setAppMessagePagePromotionEmptyIcon(String appMessagePagePromotionEmptyIcon) {
        this.appMessagePagePromotionEmptyIcon = appMessagePagePromotionEmptyIcon;
    }

    public String getAppMessagePageAssetIcon() {
        return appMessagePageAssetIcon;
    }

    public void setAppMessagePageAssetIcon(String appMessagePageAssetIcon) {
        this.appMessagePageAssetIcon = appMessagePageAssetIcon;
    }

    public String getAppMessagePageAssetEmptyIcon() {
        return appMessagePageAssetEmptyIcon;
    }

    public void setAppMessagePageAssetEmptyIcon(String appMessagePageAssetEmptyIcon) {
        this.appMessagePageAssetEmptyIcon = appMessagePageAssetEmptyIcon;
    }

    /**
     * Returns the avatar placeholder string; null when app_default_avatar is missing, and no
     * built-in image is substituted here.
     */
    public String getAvatarPlaceHolder() {
        return avatarPlaceHolder;
    }

    public void setAvatarPlaceHolder(String avatarPlaceHolder) {
        this.avatarPlaceHolder = avatarPlaceHolder;
    }

    /**
     * Returns the product placeholder from app_global_default_product_img, unchanged.
     */
    public String getProductPlaceHolder() {
        return productPlaceHolder;
    }

    public void setProductPlaceHolder(String productPlaceHolder) {
        this.productPlaceHolder = productPlaceHolder;
    }

    /**
     * Returns the text stored under app_key_placeholder. It has no setter.
     */
    public String getAppKeyPlaceholder() {
        return appKeyPlaceholder;
    }

    /**
     * Getter-only access to the search box value decoded from app_searchbox_color.
     */
    public String getAppSearchBoxColor() {
        return appSearchBoxColor;
    }

    public String getSearchResultEmptyIcon() {
        return searchResultEmptyIcon;
    }

    public void setSearchResultEmptyIcon(String searchResultEmptyIcon) {
        this.searchResultEmptyIcon = searchResultEmptyIcon;
    }

    public String getAppUserCenterIcon() {
        return appUserCenterIcon;
    }

    public void setAppUserCenterIcon(String appUserCenterIcon) {
        this.appUserCenterIcon = appUserCenterIcon;
    }

    /**
     * The four recommend fields (content, title, image address, link) are decoded separately. Any
     * subset may be null when the payload omits keys.
     */
    public String getAppRecommendContent() {
        return appRecommendContent;
    }

    public void setAppRecommendContent(String appRecommendContent) {
        this.appRecommendContent = appRecommendContent;
    }

    public String getAppRecommendTitle() {
        return appRecommendTitle;
    }

    public void setAppRecommendTitle(String appRecommendTitle) {
        this.appRecommendTitle = appRecommendTitle;
    }

    public String getAppRecommendImageUrl() {
        return appRecommendImageUrl;
    }

    public void setAppRecommendImageUrl(String appRecommendImageUrl) {
        this.appRecommendImageUrl = appRecommendImageUrl;
    }

    /**
     * Returns the share link text with no encoding or validation applied.
     */
    public String getAppRecommendUrl() {
        return appRecommendUrl;
    }

    public void setAppRecommendUrl(String appRecommendUrl) {
        this.appRecommendUrl = appRecommendUrl;
    }

    public String getAppShareImageSiteIcon() {
        return appShareImageSiteIcon;
    }

    public void setAppShareImageSiteIcon(String appShareImageSiteIcon) {
        this.appShareImageSiteIcon = appShareImageSiteIcon;
    }

    public String getAppShortcutServiceIcon() {
        return appShortcutServiceIcon;
    }

    public void setAppShortcutServiceIcon(String appShortcutServiceIcon) {
        this.appShortcutServiceIcon = appShortcutServiceIcon;
    }

    public String getAppShortcutCartIcon() {
        return appShortcutCartIcon;
    }

    public void setAppShortcutCartIcon(String appShortcutCartIcon) {
        this.appShortcutCartIcon = appShortcutCartIcon;
    }

    public String getAppShortcutHomeIcon() {
        return appShortcutHomeIcon;
    }

    public void setAppShortcutHomeIcon(String appShortcutHomeIcon) {
        this.appShortcutHomeIcon = appShortcutHomeIcon;
    }

    /**
     * Returns the field mapped from app_shortcut_login_logo; see the name note at the field.
     */
    public String getAppShortcutLogin() {
        return appShortcutLogin;
    }

    public void setAppShortcutLogin(String appShortcutLogin) {
        this.appShortcutLogin = appShortcutLogin;
    }

    public String getAppBottomTabHomeDefaultIcon() {
        return appBottomTabHomeDefaultIcon;
    }

    public void setAppBottomTabHomeDefaultIcon(String appBottomTabHomeDefaultIcon) {
        this.appBottomTabHomeDefaultIcon = appBottomTabHomeDefaultIcon;
    }

    public String getAppBottomTabHomeCheckedIcon() {
        return appBottomTabHomeCheckedIcon;
    }

    public void setAppBottomTabHomeCheckedIcon(String appBottomTabHomeCheckedIcon) {
        this.appBottomTabHomeCheckedIcon = appBottomTabHomeCheckedIcon;
    }

    /**
     * Despite the field's position among the tab settings, its key is list_is_show_store, and the
     * value is returned as the raw string.
     */
    public String getListIsShowStore() {
        return listIsShowStore;
    }

    public void setListIsShowStore(String listIsShowStore) {
        this.listIsShowStore = listIsShowStore;
    }

    public String getAppScanImgUrl() {
        return appScanImgUrl;
    }

    /**
     * The switch is a String, so code must test it as text, for example
     * "1".equals(getAppScanShow()). That form also treats a null from a missing key as off instead
     * of throwing.
     */
    public String getAppScanShow() {
        return appScanShow;
    }

    public String getAppSearchIconUrl() {
        return appSearchIconUrl;
    }

    public String getGuideImg() {
        return guideImg;
    }

    public void setGuideImg(String guideImg) {
        this.guideImg = guideImg;
    }

    /**
     * Returns the WeChat share switch as text. A JSON number 1 under show_app_wechat_share is also
     * stored as "1", because Gson keeps a number's literal text in a String field.
     */
    public String getShowAppWechatShare() {
        return showAppWechatShare;
    }

    public void setShowAppWechatShare(String showAppWechatShare) {
        this.showAppWechatShare = showAppWechatShare;
    }

    /**
     * A String flag, while the similar getIsShowCny below is an int. The two CNY switches need
     * different comparisons.
     */
    public String getIsShowPriceForCnyInCart() {
        return isShowPriceForCnyInCart;
    }

    public void setIsShowPriceForCnyInCart(String isShowPriceForCnyInCart) {
        this.isShowPriceForCnyInCart = isShowPriceForCnyInCart;
    }

    public String getIsOpenEntry() {
        return isOpenEntry;
    }

    public void setIsOpenEntry(String isOpenEntry) {
        this.isOpenEntry = isOpenEntry;
    }

    /**
     * Returns 0 when app_is_show_cny is absent or null, so an omitted value reads the same as an
     * explicit 0.
     */
    public int getIsShowCny() {
        return isShowCny;
    }

    public void setIsShowCny(int isShowCny) {
        this.isShowCny = isShowCny;
    }

    /**
     * The product-list tag switches are independent Strings. Turning the general tag switch off
     * does not change the discount, new or promotion tag values.
     */
    public String getAppProductListTagShow() {
        return appProductListTagShow;
    }

    public String getAppProductListDiscountTagShow() {
        return appProductListDiscountTagShow;
    }

    public String getAppProductListNewTagShow() {
        return appProductListNewTagShow;
    }

    public String getAppProductListPromotionTagShow() {
        return appProductListPromotionTagShow;
    }

    public String getAppProductListLinePriceShow() {
        return appProductListLinePriceShow;
    }

    /**
     * English and Chinese brand display are separate switches, read from
     * app_product_list_brand_show and app_product_list_brand_cn_show.
     */
    public String getAppProductListBrandShow() {
        return appProductListBrandShow;
    }

    public String getAppProductListBrandCnShow() {
        return appProductListBrandCnShow;
    }

    public String getAppProductListAddCartIcon() {
        return appProductListAddCartIcon;
    }

    public void setAppProductListAddCartIcon(String appProductListAddCartIcon) {
        this.appProductListAddCartIcon = appProductListAddCartIcon;
    }

    public String getAppProductListStoreShow() {
        return appProductListStoreShow;
    }

    /**
     * Returns the string under app_product_list_cart_show, which differs from the add-cart icon
     * stored under app_product_list_add_cart_icon.
     */
    public String getAppProductListCartShow() {
        return appProductListCartShow;
    }

    /**
     * An absent key yields null, not an empty string. Any logic that acts on the empty case must
     * decide whether null counts as empty too.
     */
    public String getAppProductPageBrandStoreShow() {
        return appProductPageBrandStoreShow;
    }

    public void setAppProductPageBrandStoreShow(String appProductPageBrandStoreShow) {
        this.appProductPageBrandStoreShow = appProductPageBrandStoreShow;
    }

    public String getPackingInstruction() {
        return packingInstruction;
    }

    public void setPackingInstruction(String packingInstruction) {
        this.packingInstruction = packingInstruction;
    }

    public String getAppProductListSaleNumShow() {
        return appProductListSaleNumShow;
    }

    public String getAppProductListCartNumShow() {
        return appProductListCartNumShow;
    }

    /**
     * The JSON key is arrival_notice_enable, which does not resemble the field name
     * alertStockStatus.
     */
    public String getAlertStockStatus() {
        return alertStockStatus;
    }

    public void setAlertStockStatus(String alertStockStatus) {
        this.alertStockStatus = alertStockStatus;
    }

    /**
     * An int defaulting to 0 when app_coupon_display_page is missing; any other number is stored
     * as sent.
     */
    public int getCouponDisplayPage() {
        return couponDisplayPage;
    }

    public void setCouponDisplayPage(int couponDisplayPage) {
        this.couponDisplayPage = couponDisplayPage;
    }

    /**
     * The price-drop switch and the price-drop message are separate fields. The message may be
     * present while the switch is absent, or the reverse.
     */
    public String getReducePriceNotificationStatus() {
        return reducePriceNotificationStatus;
    }

    public void setReducePriceNotificationStatus(String reducePriceNotificationStatus) {
        this.reducePriceNotificationStatus = reducePriceNotificationStatus;
    }

    public String getReducePriceNotificationTips() {
        return reducePriceNotificationTips;
    }

    public void setReducePriceNotificationTips(String reducePriceNotificationTips) {
        this.reducePriceNotificationTips = reducePriceNotificationTips;
    }

    public String getProductListDefaultStyle() {
        return productListDefaultStyle;
    }

    public void setProductListDefaultStyle(String productListDefaultStyle) {
        this.productListDefaultStyle = productListDefaultStyle;
    }

    /**
     * Title style, layout style and arrangement style come from three distinct keys and are
     * returned as raw strings, with no mapping to named constants.
     */
    public String getAppProductListTitleShowStyle() {
        return appProductListTitleShowStyle;
    }

    public String getAppProductListLayoutStyle() {
        return appProductListLayoutStyle;
    }

    public String getAppProductListStyle() {
        return appProductListStyle;
    }

    /**
     * Returns the stored text of register_terms_default_checked; no boolean conversion is done
     * here.
     */
    public String getRegisterTermsDefaultChecked() {
        return registerTermsDefaultChecked;
    }

    public void setRegisterTermsDefaultChecked(String registerTermsDefaultChecked) {
        this.registerTermsDefaultChecked = registerTermsDefaultChecked;
    }

    public String getAppDetailPageHomeIcon() {
        return appDetailPageHomeIcon;
    }

    public void setAppDetailPageHomeIcon(String appDetailPageHomeIcon) {
        this.appDetailPageHomeIcon = appDetailPageHomeIcon;
    }

    public String getAppDetailPageCartIcon() {
        return appDetailPageCartIcon;
    }

    public void setAppDetailPageCartIcon(String appDetailPageCartIcon) {
        this.appDetailPageCartIcon = appDetailPageCartIcon;
    }

    public String getAppDetailPageServiceIcon() {
        return appDetailPageServiceIcon;
    }

    public void setAppDetailPageServiceIcon(String appDetailPageServiceIcon) {
        this.appDetailPageServiceIcon = appDetailPageServiceIcon;
    }

    /**
     * The detail-page favorite state uses two fields, one for favorited and one for not, returned
     * independently.
     */
    public String getAppDetailFavoriteIcon() {
        return appDetailFavoriteIcon;
    }

    public void setAppDetailFavoriteIcon(String appDetailFavoriteIcon) {
        this.appDetailFavoriteIcon = appDetailFavoriteIcon;
    }

    public String getAppDetailNotInFavoriteIcon() {
        return appDetailNotInFavoriteIcon;
    }

    public void setAppDetailNotInFavoriteIcon(String appDetailNotInFavoriteIcon) {
        this.appDetailNotInFavoriteIcon = appDetailNotInFavoriteIcon;
    }

    public String getHomepageFavoriteIcon() {
        return homepageFavoriteIcon;
    }

    public void setHomepageFavoriteIcon(String homepageFavoriteIcon) {
        this.homepageFavoriteIcon = homepageFavoriteIcon;
    }

    public String getHomepageCommentIcon() {
        return homepageCommentIcon;
    }

    public void setHomepageCommentIcon(String homepageCommentIcon) {
        this.homepageCommentIcon = homepageCommentIcon;
    }

    public String getAppHomepageRecToFriendIcon() {
        return appHomepageRecToFriendIcon;
    }

    public void setAppHomepageRecToFriendIcon(String appHomepageRecToFriendIcon) {
        this.appHomepageRecToFriendIcon = appHomepageRecToFriendIcon;
    }

    public String getAppHomepageShareCommissionIcon() {
        return appHomepageShareCommissionIcon;
    }

    public void setAppHomepageShareCommissionIcon(String appHomepageShareCommissionIcon) {
        this.appHomepageShareCommissionIcon = appHomepageShareCommissionIcon;
    }

    /**
     * Has no matching setter, unlike most icon fields near it.
     */
    public String getAppHomepageIdentityIcon() {
        return appHomepageIdentityIcon;
    }

    /**
     * A missing enable_gat key leaves 0, which falls outside the value the field's comment marks
     * as true.
     */
    public int getIsEnableGat() {
        return isEnableGat;
    }

    public void setIsEnableGat(int isEnableGat) {
        this.isEnableGat = isEnableGat;
    }

    public String getAddressListEmptyIcon() {
        return addressListEmptyIcon;
    }

    public void setAddressListEmptyIcon(String addressListEmptyIcon) {
        this.addressListEmptyIcon = addressListEmptyIcon;
    }

    public String getCouponListEmptyIcon() {
        return couponListEmptyIcon;
    }

    public void setCouponListEmptyIcon(String couponListEmptyIcon) {
        this.couponListEmptyIcon = couponListEmptyIcon;
    }

    public String getOrderListEmptyIcon() {
        return orderListEmptyIcon;
    }

    public void setOrderListEmptyIcon(String orderListEmptyIcon) {
        this.orderListEmptyIcon = orderListEmptyIcon;
    }

    /**
     * Returns the icon mapped from app_homepage_rma_icon, unchanged.
     */
    public String getAppHomePageRmaIcon() {
        return appHomePageRmaIcon;
    }

    public void setAppHomePageRmaIcon(String appHomePageRmaIcon) {
        this.appHomePageRmaIcon = appHomePageRmaIcon;
    }

    public String getAppLogoDisplay() {
        return appLogoDisplay;
    }

    public void setAppLogoDisplay(String appLogoDisplay) {
        this.appLogoDisplay = appLogoDisplay;
    }

    public String getAppNoNetworkIcon() {
        return appNoNetworkIcon;
    }

    public void setAppNoNetworkIcon(String appNoNetworkIcon) {
        this.appNoNetworkIcon = appNoNetworkIcon;
    }

    /**
     * Getter only; changes go through the public field.
     */
    public String getAppMyAwardIcon() {
        return appMyAwardIcon;
    }

    /**
     * Returns the raw category filter style string from app_category_filter_style.
     */
    public String getAppCategoryFilterStyle() {
        return appCategoryFilterStyle;
    }

    public String getOutOfStockIcon() {
        return outOfStockIcon;
    }

    public void setOutOfStockIcon(String outOfStockIcon) {
        this.outOfStockIcon = outOfStockIcon;
    }

    public String getPointsName() {
        return pointsName;
    }

    public void setPointsName(String pointsName) {
        this.pointsName = pointsName;
    }

    /**
     * The status switches here use "0" for open and "1" for closed, the reverse sense of the "1
     * shows" flags. A null from a missing key is neither: a test like "1".equals(value) treats it
     * as open, while "0".equals(value) treats it as closed.
     */
    public String getPointsCenterStatus() {
        return pointsCenterStatus;
    }

    public void setPointsCenterStatus(String pointsCenterStatus) {
        this.pointsCenterStatus = pointsCenterStatus;
    }

    public String getUserPointStatus() {
        return userPointStatus;
    }

    public void setUserPointStatus(String userPointStatus) {
        this.userPointStatus = userPointStatus;
    }

    public String getUserLevelStatus() {
        return userLevelStatus;
    }

    public void setUserLevelStatus(String userLevelStatus) {
        this.userLevelStatus = userLevelStatus;
    }

    public String getWechatLoginStatus() {
        return wechatLoginStatus;
    }

    public void setWechatLoginStatus(String wechatLoginStatus) {
        this.wechatLoginStatus = wechatLoginStatus;
    }

    /**
     * The general share switch and the coupon share switch are separate fields, so turning one off
     * in the payload does not change the other.
     */
    public String getGeneralShareStatus() {
        return generalShareStatus;
    }

    public void setGeneralShareStatus(String generalShareStatus) {
        this.generalShareStatus = generalShareStatus;
    }

    public String getShareCouponStatus() {
        return shareCouponStatus;
    }

    public void setShareCouponStatus(String shareCouponStatus) {
        this.shareCouponStatus = shareCouponStatus;
    }

    public String getShareCommissionStatus() {
        return shareCommissionStatus;
    }

    public void setShareCommissionStatus(String shareCommissionStatus) {
        this.shareCommissionStatus = shareCommissionStatus;
    }

    /**
     * This field is decoded from the key comment_status, not a key containing "share".
     */
    public String getCommentShareStatus() {
        return commentShareStatus;
    }

    public void setCommentShareStatus(String commentShareStatus) {
        this.commentShareStatus = commentShareStatus;
    }

    /**
     * Returns the login key text exactly as decoded from wechat_login_key, with no masking applied
     * by this class.
     */
    public String getWechatLoginKey() {
        return wechatLoginKey;
    }

    public void setWechatLoginKey(String wechatLoginKey) {
        this.wechatLoginKey = wechatLoginKey;
    }

    /**
     * Returns the value mapped from wmp_appid, null when absent.
     */
    public String getWmpAppid() {
        return wmpAppid;
    }

    public void setWmpAppid(String wmpAppid) {
        this.wmpAppid = wmpAppid;
    }

    public String getAppLogoImg() {
        return appLogoImg;
    }

    public void setAppLogoImg(String appLogoImg) {
        this.appLogoImg = appLogoImg;
    }

    /**
     * Returns the value decoded from wmp_original_id. It is separate from wmpAppid, and neither is
     * derived from the other.
     */
    public String getWmpOriginalId() {
        return wmpOriginalId;
    }

    /**
     * The last setter, a plain assignment like the rest. After construction, the object's state is
     * changed only by Gson, by Parceler's generated code, by these setters or by direct writes to
     * the public fields.
     */
    public void setWmpOriginalId(String wmpOriginalId) {
        this.wmpOriginalId = wmpOriginalId;
    }
}
