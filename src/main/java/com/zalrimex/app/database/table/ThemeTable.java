/*
 * Stores one snapshot of app-wide display settings as an ObjectBox entity: colours, image
 * references, status switches and layout styles. Almost all of them are Strings that may be null,
 * and four are ints. The nested Dao copies a ThemeEntity into a new ThemeTable one field at a
 * time, passes it to the insert inherited from ObjectBoxTableHandler, and returns the filled
 * object. The entity declares only fields, so the stored schema follows the field list. Adding,
 * renaming or retyping a field changes the stored model, and a new field stays at its default
 * unless the Dao copies it.
 */
package com.zalrimex.app.database.table;

import com.zalrimex.app.entity.ThemeEntity;

import io.pritatec.ggcache.registry.handler.ObjectBoxTableHandler;

import io.objectbox.annotation.Entity;

import org.jetbrains.annotations.NotNull;

@Entity
public class ThemeTable {
    /**
     * Starts at 0, and insertFromEntity never sets it. The cursors in this package write the id
     * returned by the store back into this field after a put.
     */
    public long id = 0;
    /**
     * Colours are kept as plain Strings, with no parsing or checking here. Whatever format
     * ThemeEntity carries is stored unchanged, and a null in the entity stays null.
     */
    public String mainColor;
    public String promotionColor;
    public String highlightColor;
    public String secondaryColor;
    /**
     * One of only four int settings, together with couponDisplayPage, discountStyle and
     * isEnableGat. The other switches are Strings, so code that reads them must compare values
     * differently.
     */
    public int isShowCny;
    public int couponDisplayPage;
    public String packingInstruction;
    /**
     * As an int this has no null state. A ThemeTable that was never filled from an entity reports
     * 0 here rather than an absent value.
     */
    public int discountStyle;
    /**
     * This and the placeholder and icon fields that follow hold image references as Strings.
     * Nothing in this class checks them, so empty or null values pass through unchanged.
     */
    public String productPlaceHolder;
    public String outOfStockIcon;
    public String guideImg;
    public String avatarPlaceHolder;
    /**
     * Declared here, but the Dao copies it after settingIcon, not in declaration order. To check
     * the copy list for completeness, match fields by name rather than by position.
     */
    public String cartEmptyIcon;
    public String pendingOrderIcon;
    public String paidOrderIcon;
    public String shippingOrderIcon;
    public String completedOrderIcon;
    public String canceledOrderIcon;
    public String couponIcon;
    public String addressIcon;
    public String homepageFavoriteIcon;
    public String customerServiceIcon;
    public String homepageCommentIcon;
    public String appShortcutLogin;
    public String profileIcon;
    public String securityCenterIcon;
    public String appUserCenterIcon;
    /**
     * Status fields such as this one are Strings, not booleans or ints, so their encoding is
     * whatever ThemeEntity supplies. This class does not interpret them.
     */
    public String shareCommissionStatus;
    public String userLevelStatus;
    public String userPointStatus;
    public String settingIcon;
    public String orderListEmptyIcon;
    public String couponListEmptyIcon;
    public String searchResultEmptyIcon;
    public String appRecommendContent;
    public String appRecommendImageUrl;
    public String appRecommendTitle;
    public String appRecommendUrl;
    public String appLogoImg;
    public String appLogoDisplay;
    public String addressListEmptyIcon;
    /**
     * The last int field. It is copied as-is, so if the matching ThemeEntity field were a boxed
     * Integer, a null there would throw while unboxing in the Dao.
     */
    public int isEnableGat;

    //app首页“推荐给好友”图标
    public String appHomepageRecToFriendIcon;
    /**
     * The message-page and detail-page icons from here to appMessagePagePromotionEmptyIcon are
     * copied in the Dao in the same order as they are declared.
     */
    public String appMessagePagePromotionIcon;
    public String appMessagePageAssetIcon;
    public String appMessagePageSysmsgIcon;
    public String appDetailPageServiceIcon;

    public String appDetailPageHomeIcon;

    public String appDetailPageCartIcon;
    public String appMessagePagePromotionEmptyIcon;

    //快捷按键图标
    public String appShortcutHomeIcon;
    public String appShortcutCartIcon;
    public String appShortcutServiceIcon;

    //无网络连接提示
    public String appNoNetworkIcon;

    //分享图片标识
    public String appShareImageSiteIcon;

    //产品加入购物车
    public String appProductListAddCartIcon;

    //微信登录状态
    public String wechatLoginStatus;
    //微信登录KEY
    public String wechatLoginKey;

    public String wmpAppid;
    public String wmpOriginalId;
    public String websiteDomain;
    public String alertStockStatus;
    //评价晒图功能状态
    public String commentShareStatus;
    //分享领券功能状态
    public String shareCouponStatus;
    //首页底部Tab——品牌选中
    public String appBottomTabBrandCheckedIcon;
    //首页底部Tab——品牌默认
    public String appBottomTabBrandDefaultIcon;
    //首页底部Tab——购物车选中
    public String appBottomTabCartCheckedIcon;
    //首页底部Tab——购物车默认
    public String appBottomTabCartDefaultIcon;
    //首页底部Tab——分类选中
    public String appBottomTabCategoryCheckedIcon;
    //首页底部Tab——分类默认
    public String appBottomTabCategoryDefaultIcon;
    //首页底部Tab——首页选中
    public String appBottomTabHomeCheckedIcon;
    //首页底部Tab——首页默认
    public String appBottomTabHomeDefaultIcon;
    //首页底部Tab——我的选中
    public String appBottomTabMyCheckedIcon;
    //首页底部Tab——我的默认
    public String appBottomTabMyDefaultIcon;
    //商品详情收藏图标收藏状态
    public String appDetailFavoriteIcon;
    //商品详情收藏图标未收藏状态
    public String appDetailNotInFavoriteIcon;
    //注册条款默认是否勾选
    public String registerTermsDefaultChecked;
    //购物车人民币金额是否显示
    public String isShowPriceForCnyInCart;
    //积分名称
    public String pointsName;
    //APP端分享微信开关
    public String showAppWechatShare;
    //积分中心开关
    public String pointsCenterStatus;
    //大额清关标签开关
    public String isOpenEntry;
    //退货标识
    public String appHomePageRmaIcon;
    //主页“分享返现”图标
    public String appHomepageShareCommissionIcon;
    //分享功能状态
    public String generalShareStatus;
    //首页品牌导航样式
    public String brandNav;
    //默认品牌样式
    public String defaultBrandNav;
    //产品列表商品默认样式
    public String productListDefaultStyle;
    //产品详情品牌店铺是否显示
    public String appProductPageBrandStoreShow;
    //店铺是否显示
    public String listIsShowStore;
    //降价通知开关
    public String reducePriceNotificationStatus;
    //降价通知提示语
    public String reducePriceNotificationTips;
    //我的-我的奖励图标
    public String appMyAwardIcon;
    //首页搜索图标
    public String appSearchIconUrl;
    //首页搜索提示语
    public String appKeyPlaceholder;
    //首页扫码显示开关
    public String appScanShow;
    //首页扫码图标
    public String appScanImgUrl;
    //App背景色
    public String appBackgroundColor;
    //App搜索框背景色
    public String appSearchBoxColor;
    //商品列表售价颜色
    public String appSalePriceColor;
    //商品列表页面样式
    public String appProductListLayoutStyle;
    //商品列表顶部分类样式
    public String appCategoryFilterStyle;
    //商品列表样式
    public String appProductListStyle;
    //商品列表页面-商品标签
    public String appProductListTagShow;
    //商品列表页面-显示最新产品
    public String appProductListNewTagShow;
    //商品列表页面-商品销量
    public String appProductListSaleNumShow;
    //商品列表页面-商品购物车热度
    public String appProductListCartNumShow;
    //商品列表页面-品牌
    public String appProductListBrandShow;
    //商品列表页面-品牌中文名
    public String appProductListBrandCnShow;
    //商品列表页面-商品标题
    public String appProductListTitleShowStyle;
    //商品列表页面-划线价格
    public String appProductListLinePriceShow;
    //商品列表页面-促销标签
    public String appProductListPromotionTagShow;
    //商品列表页面-店铺
    public String appProductListStoreShow;
    //商品列表页面-加购按钮
    public String appProductListCartShow;
    //商品列表页面-折扣标签
    public String appProductListDiscountTagShow;
    //app首页身份图标
    public String appHomepageIdentityIcon;

    /**
     * Handler that ties ThemeTable to the generic ObjectBoxTableHandler. It adds the copy from
     * ThemeEntity and supplies the table class.
     */
    public static class Dao extends ObjectBoxTableHandler<ThemeTable> {
        /**
         * Builds a new row object from entity, copies its fields, inserts it and returns the same
         * object. entity must not be null, because the first copy dereferences it. Nothing is
         * looked up first, so two calls pass two separate new objects to insert.
         */
        public ThemeTable insertFromEntity(ThemeEntity entity) {
            // A new object on every call. id is never copied from entity, so it still holds its
            // initial 0 when it reaches insert.
            ThemeTable data = new ThemeTable();
            data.mainColor = entity.mainColor;
            data.promotionColor = entity.promotionColor;
            data.highlightColor = entity.highlightColor;
            data.secondaryColor = entity.secondaryColor;
            // A plain int copy. isShowCny, couponDisplayPage, discountStyle and isEnableGat are
            // the only non-String fields copied.
            data.isShowCny = entity.isShowCny;
            data.couponDisplayPage = entity.couponDisplayPage;
            data.packingInstruction = entity.packingInstruction;
            data.discountStyle = entity.discountStyle;
            data.productPlaceHolder = entity.productPlaceHolder;
            data.outOfStockIcon = entity.outOfStockIcon;
            data.guideImg = entity.guideImg;
            data.avatarPlaceHolder = entity.avatarPlaceHolder;
            data.pendingOrderIcon = entity.pendingOrderIcon;
            data.paidOrderIcon = entity.paidOrderIcon;
            data.shippingOrderIcon = entity.shippingOrderIcon;
            data.completedOrderIcon = entity.completedOrderIcon;
            data.canceledOrderIcon = entity.canceledOrderIcon;
            data.couponIcon = entity.couponIcon;
            data.addressIcon = entity.addressIcon;
            data.homepageFavoriteIcon = entity.homepageFavoriteIcon;
            data.customerServiceIcon = entity.customerServiceIcon;
            data.homepageCommentIcon = entity.homepageCommentIcon;
            data.appShortcutLogin = entity.appShortcutLogin;
            data.profileIcon = entity.profileIcon;
            data.securityCenterIcon = entity.securityCenterIcon;
            data.appUserCenterIcon = entity.appUserCenterIcon;
            data.shareCommissionStatus = entity.shareCommissionStatus;
            data.userLevelStatus = entity.userLevelStatus;
            data.userPointStatus = entity.userPointStatus;
            data.settingIcon = entity.settingIcon;
            // Copied out of declaration order. cartEmptyIcon is declared among the avatar and
            // order icons but copied after settingIcon.
            data.cartEmptyIcon = entity.cartEmptyIcon;
            data.orderListEmptyIcon = entity.orderListEmptyIcon;
            data.couponListEmptyIcon = entity.couponListEmptyIcon;
            data.searchResultEmptyIcon = entity.searchResultEmptyIcon;
            data.addressListEmptyIcon = entity.addressListEmptyIcon;
            data.isEnableGat = entity.isEnableGat;
            data.appRecommendTitle = entity.appRecommendTitle;
            data.appRecommendContent = entity.appRecommendContent;
            data.appRecommendImageUrl = entity.appRecommendImageUrl;
            data.appRecommendUrl = entity.appRecommendUrl;
            data.appLogoImg = entity.appLogoImg;
            data.appLogoDisplay = entity.appLogoDisplay;
            data.appHomepageRecToFriendIcon = entity.appHomepageRecToFriendIcon;
            data.appMessagePagePromotionIcon = entity.appMessagePagePromotionIcon;
            data.appMessagePageAssetIcon = entity.appMessagePageAssetIcon;
            data.appMessagePageSysmsgIcon = entity.appMessagePageSysmsgIcon;
            data.appDetailPageServiceIcon = entity.appDetailPageServiceIcon;
            data.appDetailPageHomeIcon = entity.appDetailPageHomeIcon;
            data.appDetailPageCartIcon = entity.appDetailPageCartIcon;
            data.appMessagePagePromotionEmptyIcon = entity.appMessagePagePromotionEmptyIcon;
            data.appShortcutHomeIcon = entity.appShortcutHomeIcon;
            data.appShortcutCartIcon = entity.appShortcutCartIcon;
            data.appShortcutServiceIcon = entity.appShortcutServiceIcon;
            data.appNoNetworkIcon = entity.appNoNetworkIcon;
            data.appShareImageSiteIcon = entity.appShareImageSiteIcon;
            data.appProductListAddCartIcon = entity.appProductListAddCartIcon;
            data.wechatLoginStatus = entity.wechatLoginStatus;
            data.wechatLoginKey = entity.wechatLoginKey;
            data.wmpAppid = entity.wmpAppid;
            data.wmpOriginalId = entity.wmpOriginalId;
            data.websiteDomain = entity.websiteDomain;
            data.alertStockStatus = entity.alertStockStatus;
            // Feature switches such as commentShareStatus and shareCouponStatus are copied as
            // opaque Strings. No default is put in place when the entity value is null.
            data.commentShareStatus = entity.commentShareStatus;
            data.shareCouponStatus = entity.shareCouponStatus;
            data.appBottomTabBrandCheckedIcon = entity.appBottomTabBrandCheckedIcon;
            data.appBottomTabBrandDefaultIcon = entity.appBottomTabBrandDefaultIcon;
            data.appBottomTabCartCheckedIcon = entity.appBottomTabCartCheckedIcon;
            data.appBottomTabCartDefaultIcon = entity.appBottomTabCartDefaultIcon;
            data.appBottomTabCategoryCheckedIcon = entity.appBottomTabCategoryCheckedIcon;
            data.appBottomTabCategoryDefaultIcon = entity.appBottomTabCategoryDefaultIcon;
            data.appBottomTabHomeCheckedIcon = entity.appBottomTabHomeCheckedIcon;
            data.appBottomTabHomeDefaultIcon = entity.appBottomTabHomeDefaultIcon;
            data.appBottomTabMyCheckedIcon = entity.appBottomTabMyCheckedIcon;
            data.appBottomTabMyDefaultIcon = entity.appBottomTabMyDefaultIcon;
            data.appDetailFavoriteIcon = entity.appDetailFavoriteIcon;
            data.appDetailNotInFavoriteIcon = entity.appDetailNotInFavoriteIcon;
            data.registerTermsDefaultChecked = entity.registerTermsDefaultChecked;
            data.isShowPriceForCnyInCart = entity.isShowPriceForCnyInCart;
            data.pointsName = entity.pointsName;
            data.showAppWechatShare = entity.showAppWechatShare;
            data.pointsCenterStatus = entity.pointsCenterStatus;
            data.isOpenEntry = entity.isOpenEntry;
            data.appHomePageRmaIcon = entity.appHomePageRmaIcon;
            data.appHomepageShareCommissionIcon = entity.appHomepageShareCommissionIcon;
            data.generalShareStatus = entity.generalShareStatus;
            data.brandNav = entity.brandNav;
            data.defaultBrandNav = entity.defaultBrandNav;
            data.productListDefaultStyle = entity.productListDefaultStyle;
            data.appProductPageBrandStoreShow = entity.appProductPageBrandStoreShow;
            data.listIsShowStore = entity.listIsShowStore;
            data.reducePriceNotificationStatus = entity.reducePriceNotificationStatus;
            data.reducePriceNotificationTips = entity.reducePriceNotificationTips;
            data.appMyAwardIcon = entity.appMyAwardIcon;
            data.appSearchIconUrl = entity.appSearchIconUrl;
            data.appKeyPlaceholder = entity.appKeyPlaceholder;
            data.appScanShow = entity.appScanShow;
            data.appScanImgUrl = entity.appScanImgUrl;
            data.appBackgroundColor = entity.appBackgroundColor;
            data.appSearchBoxColor = entity.appSearchBoxColor;
            data.appProductListLayoutStyle = entity.appProductListLayoutStyle;
            data.appCategoryFilterStyle = entity.appCategoryFilterStyle;
            data.appProductListStyle = entity.appProductListStyle;
            data.appProductListTagShow = entity.appProductListTagShow;
            data.appProductListNewTagShow = entity.appProductListNewTagShow;
            data.appProductListSaleNumShow = entity.appProductListSaleNumShow;
            data.appProductListCartNumShow = entity.appProductListCartNumShow;
            data.appProductListBrandShow = entity.appProductListBrandShow;
            data.appProductListBrandCnShow = entity.appProductListBrandCnShow;
            data.appProductListTitleShowStyle = entity.appProductListTitleShowStyle;
            data.appProductListLinePriceShow = entity.appProductListLinePriceShow;
            data.appProductListPromotionTagShow = entity.appProductListPromotionTagShow;
            data.appProductListStoreShow = entity.appProductListStoreShow;
            data.appProductListCartShow = entity.appProductListCartShow;
            data.appProductListDiscountTagShow = entity.appProductListDiscountTagShow;
            // Copied out of declaration order. The field is declared between appSearchBoxColor and
            // appProductListLayoutStyle but copied after appProductListDiscountTagShow.
            data.appSalePriceColor = entity.appSalePriceColor;
            // The last field copied. A field added to ThemeTable needs a line in this block, or
            // rows inserted here keep it null or 0.
            data.appHomepageIdentityIcon = entity.appHomepageIdentityIcon;
            // Called only after every copy above, so the object handed to insert already holds the
            // complete set of values.
            insert(data);
            // Returns the same instance that was passed to insert, so the caller sees whatever
            // insert left in it, including its id field.
            return data;
        }

        /**
         * The return type Class<ThemeTable> accepts only ThemeTable.class, which tells the generic
         * base class which entity this handler works with.
         */
        @NotNull
        @Override
        public Class<ThemeTable> getTableClass() {
            return ThemeTable.class;
        }
    }
}
