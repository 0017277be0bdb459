package com.zalrimex.app.database.table;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.f_2;

/**
 * Builds the schema for the seven tables in this package. The bytes from buildModelBytes and the
 * entity list in getModel describe the same tables, so both must change together.
 */
public class DatabaseModel {

    /**
     * ChannelTable layout. Its properties do not use the first numbers in declaration order:
     * user_id is 7 but is declared before w_tag (4). Keep each number fixed to its property rather
     * than renumbering by position.
     */
    private static void addChannelTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("ChannelTable");
        entity.e(6, 7771116718731352139L);
        // This pair equals the one given to expiration_time below (8 and the same long). 8 is the
        // highest first number among this table's properties (1 to 8, each used once). The shown
        // code keeps the pair in f equal to the pair of the highest-numbered property in every
        // table.
        entity.f(8, 4241345687000136844L);
        // Every table makes this d(1) call, and each table's "id" property gets the matching c(1)
        // call.
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 4782932548497679147L);
        id.c(1);
        // The name given to g is the snake_case spelling. e then carries the camelCase spelling of
        // the same field. Properties whose g name is already camelCase, such as those in
        // KeyWordTable and TokenTable, have no e call.
        f_2.b promotionSource = entity.g("promotion_source", 9);
        promotionSource.e("promotionSource");
        promotionSource.d(2, 2236157787173392921L);
        f_2.b trackCode = entity.g("track_code", 9);
        trackCode.e("trackCode");
        trackCode.d(3, 9066148419168821295L);
        f_2.b userId = entity.g("user_id", 9);
        userId.e("userId");
        userId.d(7, 4252269228670032834L);
        f_2.b wTag = entity.g("w_tag", 9);
        wTag.e("wTag");
        wTag.d(4, 6491750481281843142L);
        f_2.b iTag = entity.g("i_tag", 9);
        iTag.e("iTag");
        iTag.d(5, 9009838897757495632L);
        // update_time and expiration_time share the code 6 with id, while the text-like columns
        // above use 9.
        f_2.b updateTime = entity.g("update_time", 6);
        updateTime.e("updateTime");
        updateTime.d(6, 8905172054600007100L);
        f_2.b expirationTime = entity.g("expiration_time", 6);
        expirationTime.e("expirationTime");
        expirationTime.d(8, 4241345687000136844L);
        entity.c();
    }

    /**
     * KeyWordTable layout. Its first numbers run 1 to 4 in declaration order, so f(4, ...) matches
     * landingPageUrl's pair. None of its names need an e call because the g names are used as they
     * stand.
     */
    private static void addKeyWordTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("KeyWordTable");
        entity.e(1, 2969025907000542425L);
        entity.f(4, 5156113030640907946L);
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 8519498909501350224L);
        id.c(1);
        f_2.b keyword = entity.g("keyword", 9);
        keyword.d(2, 1083639702649886753L);
        f_2.b timestamp = entity.g("timestamp", 6);
        timestamp.d(3, 8856539424580309225L);
        f_2.b landingPageUrl = entity.g("landingPageUrl", 9);
        landingPageUrl.d(4, 5156113030640907946L);
        entity.c();
    }

    /**
     * SensorsDataProductPropertyTable layout. All numbers 1 to 15 are used once each. update_time
     * holds 9 but is declared last, so number and position differ here as well.
     */
    private static void addSensorsDataProductPropertyTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("SensorsDataProductPropertyTable");
        entity.e(7, 6967890591616007881L);
        // Matches recommend_source_id (15), the highest number, not update_time, which is the last
        // declared.
        entity.f(15, 5564035938601927357L);
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 4910197157915408267L);
        id.c(1);
        f_2.b productId = entity.g("product_id", 9);
        productId.e("productId");
        productId.d(2, 2951733378330722170L);
        // from_search, is_first_search, search_filter and from_recommend use code 1.
        // search_page_num and search_result_num use 5.
        f_2.b fromSearch = entity.g("from_search", 1);
        fromSearch.e("fromSearch");
        fromSearch.d(3, 8726529983704188504L);
        f_2.b searchKeyword = entity.g("search_keyword", 9);
        searchKeyword.e("searchKeyword");
        searchKeyword.d(4, 5901658231077924856L);
        f_2.b searchPageNum = entity.g("search_page_num", 5);
        searchPageNum.e("searchPageNum");
        searchPageNum.d(5, 6555243745851084224L);
        f_2.b searchResultNum = entity.g("search_result_num", 5);
        searchResultNum.e("searchResultNum");
        searchResultNum.d(6, 6931158756990284096L);
        f_2.b isFirstSearch = entity.g("is_first_search", 1);
        isFirstSearch.e("isFirstSearch");
        isFirstSearch.d(7, 6506300909675796678L);
        f_2.b searchFilter = entity.g("search_filter", 1);
        searchFilter.e("searchFilter");
        searchFilter.d(8, 2441625590819953060L);
        f_2.b fromRecommend = entity.g("from_recommend", 1);
        fromRecommend.e("fromRecommend");
        fromRecommend.d(10, 895135865798909966L);
        f_2.b recommendId = entity.g("recommend_id", 9);
        recommendId.e("recommendId");
        recommendId.d(11, 460251141564711482L);
        f_2.b recommendSource = entity.g("recommend_source", 9);
        recommendSource.e("recommendSource");
        recommendSource.d(12, 7016428517922034387L);
        f_2.b recommendMark = entity.g("recommend_mark", 9);
        recommendMark.e("recommendMark");
        recommendMark.d(13, 2673178018807827567L);
        f_2.b recommendSourceType = entity.g("recommend_source_type", 9);
        recommendSourceType.e("recommendSourceType");
        recommendSourceType.d(14, 1288472996859119270L);
        f_2.b recommendSourceId = entity.g("recommend_source_id", 9);
        recommendSourceId.e("recommendSourceId");
        recommendSourceId.d(15, 5564035938601927357L);
        f_2.b updateTime = entity.g("update_time", 6);
        updateTime.e("updateTime");
        updateTime.d(9, 2420976001363977483L);
        entity.c();
    }

    /**
     * SplashTable layout. The first numbers are 1, 2, 3, 5 and 6; 4 is not used by any property
     * here.
     */
    private static void addSplashTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("SplashTable");
        entity.e(5, 464611339445681181L);
        // Matches category_name's pair (6). This table keeps the f pair equal to its
        // highest-numbered property even though 4 is skipped.
        entity.f(6, 3309831990008536691L);
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 1868595486266770608L);
        id.c(1);
        f_2.b targetType = entity.g("target_type", 5);
        targetType.e("targetType");
        targetType.d(2, 215182710290057999L);
        f_2.b targetUrl = entity.g("target_url", 9);
        targetUrl.e("targetUrl");
        targetUrl.d(3, 3828727813987396893L);
        f_2.b imageUrl = entity.g("image_url", 9);
        imageUrl.e("imageUrl");
        imageUrl.d(5, 3466842208244572630L);
        f_2.b categoryName = entity.g("category_name", 9);
        categoryName.e("categoryName");
        categoryName.d(6, 3309831990008536691L);
        entity.c();
    }

    /**
     * ThemeTable layout. Its property numbers go as high as 169 with many gaps. id is 1,
     * enable_gat is 27, and the rest start at 30. Several properties are declared out of numeric
     * order, for example 118 to 120 sit between 48 and 49.
     */
    private static void addThemeTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("ThemeTable");
        entity.e(2, 5634863432850153553L);
        // Equals app_sale_price_color's pair (169), the highest number in this table.
        // app_homepage_identity_icon (153) is declared after it, so the f pair follows the number,
        // not the position.
        entity.f(169, 5333527750788874462L);
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 1944949874800281183L);
        id.c(1);
        // From here the column names carry an "app_" prefix that the e names drop. The e value
        // therefore is not a mechanical camelCase of the g name.
        f_2.b mainColor = entity.g("app_main_color", 9);
        mainColor.e("mainColor");
        mainColor.d(30, 3695151747713230937L);
        f_2.b promotionColor = entity.g("app_promotion_color", 9);
        promotionColor.e("promotionColor");
        promotionColor.d(31, 4978495388411028124L);
        f_2.b highlightColor = entity.g("app_highlight_color", 9);
        highlightColor.e("highlightColor");
        highlightColor.d(32, 5189014349226583919L);
        f_2.b secondaryColor = entity.g("app_secondary_color", 9);
        secondaryColor.e("secondaryColor");
        secondaryColor.d(33, 4519888910843520167L);
        f_2.b isShowCny = entity.g("app_is_show_cny", 5);
        isShowCny.e("isShowCny");
        isShowCny.d(34, 4786150276203605498L);
        f_2.b couponDisplayPage = entity.g("app_coupon_display_page", 5);
        couponDisplayPage.e("couponDisplayPage");
        couponDisplayPage.d(35, 7749720986368100046L);
        f_2.b packingInstruction = entity.g("app_packing_instruction", 9);
        packingInstruction.e("packingInstruction");
        packingInstruction.d(36, 8624388708423172134L);
        f_2.b discountStyle = entity.g("app_product_discount_style", 5);
        discountStyle.e("discountStyle");
        discountStyle.d(37, 200794487213217622L);
        f_2.b productPlaceHolder = entity.g("app_global_default_product_img", 9);
        productPlaceHolder.e("productPlaceHolder");
        productPlaceHolder.d(38, 3001945196819576012L);
        f_2.b outOfStockIcon = entity.g("app_out_of_stock_icon", 9);
        outOfStockIcon.e("outOfStockIcon");
        outOfStockIcon.d(39, 6869199590755356141L);
        f_2.b guideImg = entity.g("app_guide_img", 9);
        guideImg.e("guideImg");
        guideImg.d(40, 791294292146446984L);
        f_2.b avatarPlaceHolder = entity.g("app_default_avatar", 9);
        avatarPlaceHolder.e("avatarPlaceHolder");
        avatarPlaceHolder.d(41, 7462918015005457409L);
        f_2.b pendingOrderIcon = entity.g("app_homepage_order_pending_icon", 9);
        pendingOrderIcon.e("pendingOrderIcon");
        pendingOrderIcon.d(42, 7403878490141729732L);
        f_2.b paidOrderIcon = entity.g("app_order_paid_icon", 9);
        paidOrderIcon.e("paidOrderIcon");
        paidOrderIcon.d(43, 2644934833053056397L);
        f_2.b shippingOrderIcon = entity.g("app_homepage_order_shipping_icon", 9);
        shippingOrderIcon.e("shippingOrderIcon");
        shippingOrderIcon.d(44, 8410690445634471701L);
        f_2.b completedOrderIcon = entity.g("app_homepage_order_completed_icon", 9);
        completedOrderIcon.e("completedOrderIcon");
        completedOrderIcon.d(45, 7042282542466393874L);
        f_2.b canceledOrderIcon = entity.g("app_homepage_order_canceled_icon", 9);
        canceledOrderIcon.e("canceledOrderIcon");
        canceledOrderIcon.d(46, 6777135836731493108L);
        f_2.b couponIcon = entity.g("app_homepage_coupon_icon", 9);
        couponIcon.e("couponIcon");
        couponIcon.d(47, 1062701413744415952L);
        f_2.b addressIcon = entity.g("app_homepage_address_icon", 9);
        addressIcon.e("addressIcon");
        addressIcon.d(48, 4165944345538154979L);
        f_2.b homepageFavoriteIcon = entity.g("app_homepage_favorite_icon", 9);
        homepageFavoriteIcon.e("homepageFavoriteIcon");
        homepageFavoriteIcon.d(118, 8825620915519337680L);
        f_2.b customerServiceIcon = entity.g("app_homepage_customer_service_icon", 9);
        customerServiceIcon.e("customerServiceIcon");
        customerServiceIcon.d(49, 6443683999478034127L);
        f_2.b homepageCommentIcon = entity.g("app_homepage_comment_icon", 9);
        homepageCommentIcon.e("homepageCommentIcon");
        homepageCommentIcon.d(119, 6033840271231731136L);
        f_2.b appShortcutLogin = entity.g("app_shortcut_login_logo", 9);
        appShortcutLogin.e("appShortcutLogin");
        appShortcutLogin.d(120, 4872892535198328226L);
        f_2.b profileIcon = entity.g("app_homepage_profile_icon", 9);
        profileIcon.e("profileIcon");
        profileIcon.d(50, 285404356400432792L);
        f_2.b securityCenterIcon = entity.g("app_homepage_security_icon", 9);
        securityCenterIcon.e("securityCenterIcon");
        securityCenterIcon.d(95, 1336457339679956060L);
        f_2.b appUserCenterIcon = entity.g("app_user_center_icon", 9);
        appUserCenterIcon.e("appUserCenterIcon");
        appUserCenterIcon.d(117, 4680482019397553902L);
        f_2.b shareCommissionStatus = entity.g("share_commission_status", 9);
        shareCommissionStatus.e("shareCommissionStatus");
        shareCommissionStatus.d(109, 5592176268938656555L);
        f_2.b userLevelStatus = entity.g("user_level_status", 9);
        userLevelStatus.e("userLevelStatus");
        userLevelStatus.d(110, 2017331702907600608L);
        f_2.b userPointStatus = entity.g("user_point_status", 9);
        userPointStatus.e("userPointStatus");
        userPointStatus.d(111, 3043935383667405413L);
        f_2.b settingIcon = entity.g("app_homepage_setting_icon", 9);
        settingIcon.e("settingIcon");
        settingIcon.d(62, 9162556759648268948L);
        f_2.b cartEmptyIcon = entity.g("app_cart_empty_icon", 9);
        cartEmptyIcon.e("cartEmptyIcon");
        cartEmptyIcon.d(51, 5951935011062416317L);
        f_2.b orderListEmptyIcon = entity.g("app_order_list_empty_icon", 9);
        orderListEmptyIcon.e("orderListEmptyIcon");
        orderListEmptyIcon.d(52, 1289434642072852808L);
        f_2.b couponListEmptyIcon = entity.g("app_coupon_list_empty_icon", 9);
        couponListEmptyIcon.e("couponListEmptyIcon");
        couponListEmptyIcon.d(53, 1305165880842245777L);
        f_2.b searchResultEmptyIcon = entity.g("app_search_result_empty_icon", 9);
        searchResultEmptyIcon.e("searchResultEmptyIcon");
        searchResultEmptyIcon.d(54, 7173632488163935922L);
        f_2.b addressListEmptyIcon = entity.g("app_address_list_empty_icon", 9);
        addressListEmptyIcon.e("addressListEmptyIcon");
        addressListEmptyIcon.d(55, 5107045678001827750L);
        // The e name adds an "is" prefix that the column name lacks. Keep the pairing exactly as
        // written when editing.
        f_2.b enableGat = entity.g("enable_gat", 5);
        enableGat.e("isEnableGat");
        enableGat.d(27, 5718814567891801099L);
        f_2.b appRecommendContent = entity.g("app_recommend_content", 9);
        appRecommendContent.e("appRecommendContent");
        appRecommendContent.d(56, 2421914444365285639L);
        f_2.b appRecommendImageUrl = entity.g("app_recommend_image_url", 9);
        appRecommendImageUrl.e("appRecommendImageUrl");
        appRecommendImageUrl.d(57, 7191792075729569416L);
        f_2.b appRecommendTitle = entity.g("app_recommend_title", 9);
        appRecommendTitle.e("appRecommendTitle");
        appRecommendTitle.d(58, 8177410852777383718L);
        f_2.b appRecommendUrl = entity.g("app_recommend_url", 9);
        appRecommendUrl.e("appRecommendUrl");
        appRecommendUrl.d(59, 4631005471247646373L);
        f_2.b appLogoImg = entity.g("app_logo_img", 9);
        appLogoImg.e("appLogoImg");
        appLogoImg.d(60, 5420741778292591784L);
        f_2.b appLogoDisplay = entity.g("app_logo_display", 9);
        appLogoDisplay.e("appLogoDisplay");
        appLogoDisplay.d(61, 8861027571512607053L);
        f_2.b appHomepageRecToFriendIcon = entity.g("app_homepage_rec_to_friend_icon", 9);
        appHomepageRecToFriendIcon.e("appHomepageRecToFriendIcon");
        appHomepageRecToFriendIcon.d(74, 2165746369047108010L);
        f_2.b appMessagePagePromotionIcon = entity.g("app_message_page_promotion_icon", 9);
        appMessagePagePromotionIcon.e("appMessagePagePromotionIcon");
        appMessagePagePromotionIcon.d(75, 5574305180004763319L);
        f_2.b appMessagePagePromotionEmptyIcon = entity.g("app_message_page_promotion_empty_icon", 9);
        appMessagePagePromotionEmptyIcon.e("appMessagePagePromotionEmptyIcon");
        appMessagePagePromotionEmptyIcon.d(80, 2373577245617632855L);
        f_2.b appShortcutHomeIcon = entity.g("app_shortcut_home_icon", 9);
        appShortcutHomeIcon.e("appShortcutHomeIcon");
        appShortcutHomeIcon.d(82, 8951899179370025832L);
        f_2.b appShortcutCartIcon = entity.g("app_shortcut_cart_icon", 9);
        appShortcutCartIcon.e("appShortcutCartIcon");
        appShortcutCartIcon.d(83, 2199642496905536100L);
        f_2.b appShortcutServiceIcon = entity.g("app_shortcut_service_icon", 9);
        appShortcutServiceIcon.e("appShortcutServiceIcon");
        appShortcutServiceIcon.d(84, 8129865531171305281L);
        f_2.b appNoNetworkIcon = entity.g("app_no_network_icon", 9);
        appNoNetworkIcon.e("appNoNetworkIcon");
        appNoNetworkIcon.d(85, 2977166790062417508L);
        f_2.b wechatLoginStatus = entity.g("wechat_login_status", 9);
        wechatLoginStatus.e("wechatLoginStatus");
        wechatLoginStatus.d(88, 4555469523096089297L);
        f_2.b wechatLoginKey = entity.g("wechat_login_key", 9);
        wechatLoginKey.e("wechatLoginKey");
        wechatLoginKey.d(89, 4326384339550392374L);
        f_2.b wmpAppid = entity.g("wmp_appid", 9);
        wmpAppid.e("wmpAppid");
        wmpAppid.d(121, 2021142478376111068L);
        f_2.b wmpOriginalId = entity.g("wmp_original_id", 9);
        wmpOriginalId.e("wmpOriginalId");
        wmpOriginalId.d(122, 3059248478578435610L);
        f_2.b websiteDomain = entity.g("website_domain", 9);
        websiteDomain.e("websiteDomain");
        websiteDomain.d(123, 4150540571948185614L);
        f_2.b shareCouponStatus = entity.g("share_coupon_status", 9);
        shareCouponStatus.e("shareCouponStatus");
        shareCouponStatus.d(124, 5376652075585650058L);
        f_2.b appBottomTabBrandCheckedIcon = entity.g("app_bottom_tab_brand_checked_icon", 9);
        appBottomTabBrandCheckedIcon.e("appBottomTabBrandCheckedIcon");
        appBottomTabBrandCheckedIcon.d(64, 8240661754339400416L);
        f_2.b appBottomTabBrandDefaultIcon = entity.g("app_bottom_tab_brand_default_icon", 9);
        appBottomTabBrandDefaultIcon.e("appBottomTabBrandDefaultIcon");
        appBottomTabBrandDefaultIcon.d(65, 3142309385534823464L);
        f_2.b appBottomTabCartCheckedIcon = entity.g("app_bottom_tab_cart_checked_icon", 9);
        appBottomTabCartCheckedIcon.e("appBottomTabCartCheckedIcon");
        appBottomTabCartCheckedIcon.d(66, 3166780188477005252L);
        f_2.b appBottomTabCartDefaultIcon = entity.g("app_bottom_tab_cart_default_icon", 9);
        appBottomTabCartDefaultIcon.e("appBottomTabCartDefaultIcon");
        appBottomTabCartDefaultIcon.d(67, 1778190635832826552L);
        f_2.b appBottomTabCategoryCheckedIcon = entity.g("app_bottom_tab_category_checked_icon", 9);
        appBottomTabCategoryCheckedIcon.e("appBottomTabCategoryCheckedIcon");
        appBottomTabCategoryCheckedIcon.d(68, 444906179365688096L);
        f_2.b appBottomTabCategoryDefaultIcon = entity.g("app_bottom_tab_category_default_icon", 9);
        appBottomTabCategoryDefaultIcon.e("appBottomTabCategoryDefaultIcon");
        appBottomTabCategoryDefaultIcon.d(69, 7236245312599303871L);
        f_2.b appBottomTabHomeCheckedIcon = entity.g("app_bottom_tab_home_checked_icon", 9);
        appBottomTabHomeCheckedIcon.e("appBottomTabHomeCheckedIcon");
        appBottomTabHomeCheckedIcon.d(70, 3937379052703176224L);
        f_2.b appBottomTabHomeDefaultIcon = entity.g("app_bottom_tab_home_default_icon", 9);
        appBottomTabHomeDefaultIcon.e("appBottomTabHomeDefaultIcon");
        appBottomTabHomeDefaultIcon.d(71, 8639198582767528309L);
        f_2.b appBottomTabMyCheckedIcon = entity.g("app_bottom_tab_my_checked_icon", 9);
        appBottomTabMyCheckedIcon.e("appBottomTabMyCheckedIcon");
        appBottomTabMyCheckedIcon.d(72, 5368547615204408703L);
        f_2.b appBottomTabMyDefaultIcon = entity.g("app_bottom_tab_my_default_icon", 9);
        appBottomTabMyDefaultIcon.e("appBottomTabMyDefaultIcon");
        appBottomTabMyDefaultIcon.d(73, 8001361371255200219L);
        f_2.b appMessagePageAssetIcon = entity.g("app_message_page_asset_icon", 9);
        appMessagePageAssetIcon.e("appMessagePageAssetIcon");
        appMessagePageAssetIcon.d(76, 4186730508031477246L);
        f_2.b appMessagePageSysmsgIcon = entity.g("app_message_page_sysmsg_icon", 9);
        appMessagePageSysmsgIcon.e("appMessagePageSysmsgIcon");
        appMessagePageSysmsgIcon.d(125, 2288835634610633905L);
        f_2.b appDetailPageServiceIcon = entity.g("app_detail_page_service_icon", 9);
        appDetailPageServiceIcon.e("appDetailPageServiceIcon");
        appDetailPageServiceIcon.d(77, 1004265894123258440L);
        f_2.b appDetailPageHomeIcon = entity.g("app_detail_page_home_icon", 9);
        appDetailPageHomeIcon.e("appDetailPageHomeIcon");
        appDetailPageHomeIcon.d(78, 482745928651959445L);
        f_2.b appDetailPageCartIcon = entity.g("app_detail_page_cart_icon", 9);
        appDetailPageCartIcon.e("appDetailPageCartIcon");
        appDetailPageCartIcon.d(79, 4634724065952391230L);
        f_2.b appShareImageSiteIcon = entity.g("app_share_image_site_icon", 9);
        appShareImageSiteIcon.e("appShareImageSiteIcon");
        appShareImageSiteIcon.d(86, 4337698092592103799L);
        f_2.b appProductListAddCartIcon = entity.g("app_product_list_add_cart_icon", 9);
        appProductListAddCartIcon.e("appProductListAddCartIcon");
        appProductListAddCartIcon.d(87, 1461168417255273919L);
        f_2.b appDetailFavoriteIcon = entity.g("app_detail_favorite_icon", 9);
        appDetailFavoriteIcon.e("appDetailFavoriteIcon");
        appDetailFavoriteIcon.d(126, 1364255734707385190L);
        f_2.b appDetailNotInFavoriteIcon = entity.g("app_detail_not_in_favorite_icon", 9);
        appDetailNotInFavoriteIcon.e("appDetailNotInFavoriteIcon");
        appDetailNotInFavoriteIcon.d(127, 2824591327834098743L);
        // The column name and the e name differ in wording, not just casing. The same holds for
        // comment_status / commentShareStatus and app_global_default_product_img /
        // productPlaceHolder.
        f_2.b alertStockStatus = entity.g("arrival_notice_enable", 9);
        alertStockStatus.e("alertStockStatus");
        alertStockStatus.d(128, 3594120520464835566L);
        f_2.b commentShareStatus = entity.g("comment_status", 9);
        commentShareStatus.e("commentShareStatus");
        commentShareStatus.d(129, 671990517696360951L);
        f_2.b registerTermsDefaultChecked = entity.g("register_terms_default_checked", 9);
        registerTermsDefaultChecked.e("registerTermsDefaultChecked");
        registerTermsDefaultChecked.d(130, 4523958930223422360L);
        f_2.b isShowPriceForCnyInCart = entity.g("is_show_price_for_cny_in_cart", 9);
        isShowPriceForCnyInCart.e("isShowPriceForCnyInCart");
        isShowPriceForCnyInCart.d(136, 25755899334252686L);
        f_2.b pointsName = entity.g("points_name", 9);
        pointsName.e("pointsName");
        pointsName.d(131, 99312901699578520L);
        f_2.b showAppWechatShare = entity.g("show_app_wechat_share", 9);
        showAppWechatShare.e("showAppWechatShare");
        showAppWechatShare.d(132, 6448992095106398576L);
        f_2.b pointsCenterStatus = entity.g("points_center_status", 9);
        pointsCenterStatus.e("pointsCenterStatus");
        pointsCenterStatus.d(133, 9216718723394967585L);
        f_2.b isOpenEntry = entity.g("is_open_entry", 9);
        isOpenEntry.e("isOpenEntry");
        isOpenEntry.d(134, 3143059317501046648L);
        f_2.b appHomePageRmaIcon = entity.g("app_homepage_rma_icon", 9);
        appHomePageRmaIcon.e("appHomePageRmaIcon");
        appHomePageRmaIcon.d(135, 3126880219258880621L);
        f_2.b appHomepageShareCommissionIcon = entity.g("app_homepage_share_commission_icon", 9);
        appHomepageShareCommissionIcon.e("appHomepageShareCommissionIcon");
        appHomepageShareCommissionIcon.d(137, 4979349029899746067L);
        f_2.b generalShareStatus = entity.g("general_share_status", 9);
        generalShareStatus.e("generalShareStatus");
        generalShareStatus.d(138, 6718387285713147252L);
        f_2.b brandNav = entity.g("brand_nav", 9);
        brandNav.e("brandNav");
        brandNav.d(139, 6438145161793912890L);
        f_2.b defaultBrandNav = entity.g("default_brand_nav", 9);
        defaultBrandNav.e("defaultBrandNav");
        defaultBrandNav.d(140, 153069550945844435L);
        f_2.b productListDefaultStyle = entity.g("product_list_default_style", 9);
        productListDefaultStyle.e("productListDefaultStyle");
        productListDefaultStyle.d(141, 7887307318457874437L);
        f_2.b appProductPageBrandStoreShow = entity.g("app_productpage_brand_store_show", 9);
        appProductPageBrandStoreShow.e("appProductPageBrandStoreShow");
        appProductPageBrandStoreShow.d(142, 1909902042779160823L);
        f_2.b listIsShowStore = entity.g("list_is_show_store", 9);
        listIsShowStore.e("listIsShowStore");
        listIsShowStore.d(143, 8020749862139260264L);
        f_2.b reducePriceNotificationStatus = entity.g("reduce_price_notification_status", 9);
        reducePriceNotificationStatus.e("reducePriceNotificationStatus");
        reducePriceNotificationStatus.d(144, 8333682241983728034L);
        f_2.b reducePriceNotificationTips = entity.g("reduce_price_notification_tips", 9);
        reducePriceNotificationTips.e("reducePriceNotificationTips");
        reducePriceNotificationTips.d(145, 4018006097599574796L);
        f_2.b appMyAwardIcon = entity.g("app_my_award_icon", 9);
        appMyAwardIcon.e("appMyAwardIcon");
        appMyAwardIcon.d(146, 4879525255917940130L);
        f_2.b appSearchIconUrl = entity.g("app_search_icon_url", 9);
        appSearchIconUrl.e("appSearchIconUrl");
        appSearchIconUrl.d(147, 4876792480255220273L);
        f_2.b appKeyPlaceholder = entity.g("app_key_placeholder", 9);
        appKeyPlaceholder.e("appKeyPlaceholder");
        appKeyPlaceholder.d(148, 6341602948368404735L);
        f_2.b appScanShow = entity.g("app_scan_show", 9);
        appScanShow.e("appScanShow");
        appScanShow.d(149, 4826404407505182941L);
        f_2.b appScanImgUrl = entity.g("app_scan_img_url", 9);
        appScanImgUrl.e("appScanImgUrl");
        appScanImgUrl.d(150, 7698517919434644496L);
        f_2.b appBackgroundColor = entity.g("app_background_color", 9);
        appBackgroundColor.e("appBackgroundColor");
        appBackgroundColor.d(151, 876635881208479650L);
        f_2.b appSearchBoxColor = entity.g("app_searchbox_color", 9);
        appSearchBoxColor.e("appSearchBoxColor");
        appSearchBoxColor.d(152, 8930539927538983502L);
        f_2.b appProductListLayoutStyle = entity.g("app_product_list_layout_style", 9);
        appProductListLayoutStyle.e("appProductListLayoutStyle");
        appProductListLayoutStyle.d(154, 2011474613239798767L);
        f_2.b appCategoryFilterStyle = entity.g("app_category_filter_style", 9);
        appCategoryFilterStyle.e("appCategoryFilterStyle");
        appCategoryFilterStyle.d(155, 8123125715565471453L);
        f_2.b appProductListStyle = entity.g("app_product_list_style", 9);
        appProductListStyle.e("appProductListStyle");
        appProductListStyle.d(156, 1930481908372975737L);
        f_2.b appProductListTagShow = entity.g("app_product_list_tag_show", 9);
        appProductListTagShow.e("appProductListTagShow");
        appProductListTagShow.d(157, 1567993211224443107L);
        f_2.b appProductListNewTagShow = entity.g("app_product_list_new_tag_show", 9);
        appProductListNewTagShow.e("appProductListNewTagShow");
        appProductListNewTagShow.d(158, 451466660924142203L);
        f_2.b appProductListSaleNumShow = entity.g("app_product_list_sale_num_show", 9);
        appProductListSaleNumShow.e("appProductListSaleNumShow");
        appProductListSaleNumShow.d(159, 1763746430904574856L);
        f_2.b appProductListCartNumShow = entity.g("app_product_list_cart_num_show", 9);
        appProductListCartNumShow.e("appProductListCartNumShow");
        appProductListCartNumShow.d(160, 3639595438388364739L);
        f_2.b appProductListBrandShow = entity.g("app_product_list_brand_show", 9);
        appProductListBrandShow.e("appProductListBrandShow");
        appProductListBrandShow.d(161, 6829429085921439761L);
        f_2.b appProductListBrandCnShow = entity.g("app_product_list_brand_cn_show", 9);
        appProductListBrandCnShow.e("appProductListBrandCnShow");
        appProductListBrandCnShow.d(162, 1052457058586171308L);
        f_2.b appProductListTitleShowStyle = entity.g("app_product_list_title_show_style", 9);
        appProductListTitleShowStyle.e("appProductListTitleShowStyle");
        appProductListTitleShowStyle.d(163, 1860038847095580633L);
        f_2.b appProductListLinePriceShow = entity.g("app_product_list_line_price_show", 9);
        appProductListLinePriceShow.e("appProductListLinePriceShow");
        appProductListLinePriceShow.d(164, 4883168061345189499L);
        f_2.b appProductListPromotionTagShow = entity.g("app_product_list_promotion_tag_show", 9);
        appProductListPromotionTagShow.e("appProductListPromotionTagShow");
        appProductListPromotionTagShow.d(165, 5903033962606215233L);
        f_2.b appProductListStoreShow = entity.g("app_product_list_store_show", 9);
        appProductListStoreShow.e("appProductListStoreShow");
        appProductListStoreShow.d(166, 7279787229160954168L);
        f_2.b appProductListCartShow = entity.g("app_product_list_cart_show", 9);
        appProductListCartShow.e("appProductListCartShow");
        appProductListCartShow.d(167, 5548111195425766419L);
        f_2.b appProductListDiscountTagShow = entity.g("app_product_list_discount_tag_show", 9);
        appProductListDiscountTagShow.e("appProductListDiscountTagShow");
        appProductListDiscountTagShow.d(168, 8947641098151042028L);
        f_2.b appSalePriceColor = entity.g("app_sale_price_color", 9);
        appSalePriceColor.e("appSalePriceColor");
        appSalePriceColor.d(169, 5333527750788874462L);
        f_2.b appHomepageIdentityIcon = entity.g("app_homepage_identity_icon", 9);
        appHomepageIdentityIcon.e("appHomepageIdentityIcon");
        // Declared last but numbered 153, below the 169 recorded in f above.
        appHomepageIdentityIcon.d(153, 4688347568959090995L);
        entity.c();
    }

    /**
     * TokenTable layout. Its numbers run 1 to 3 in order, so f(3, ...) matches sessionId.
     */
    private static void addTokenTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("TokenTable");
        entity.e(4, 4987710534241465976L);
        entity.f(3, 1361040410928389865L);
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 9136617236242184752L);
        id.c(1);
        f_2.b token = entity.g("token", 9);
        token.d(2, 3731178644970777458L);
        f_2.b sessionId = entity.g("sessionId", 9);
        sessionId.d(3, 1361040410928389865L);
        entity.c();
    }

    /**
     * UserTable layout. nickname through email (2 to 5) have no e call because their g names are
     * already single words.
     */
    private static void addUserTable(f_2 modelBuilder) {
        f_2.a entity = modelBuilder.c("UserTable");
        entity.e(3, 7193062371134413448L);
        // Matches user_type (15), the highest number and also the last declared here.
        entity.f(15, 4534717430501671662L);
        entity.d(1);
        f_2.b id = entity.g("id", 6);
        id.d(1, 7015552217722029615L);
        id.c(1);
        // user_id uses code 6 here but 9 in ChannelTable, so the two tables' user_id columns are
        // not interchangeable.
        f_2.b userId = entity.g("user_id", 6);
        userId.e("userId");
        userId.d(6, 6365269985481814297L);
        f_2.b nickname = entity.g("nickname", 9);
        nickname.d(2, 8507619563397043723L);
        f_2.b avatar = entity.g("avatar", 9);
        avatar.d(3, 8397054986351421052L);
        f_2.b cellphone = entity.g("cellphone", 9);
        cellphone.d(4, 4708951954607644434L);
        f_2.b email = entity.g("email", 9);
        email.d(5, 2929276356508960648L);
        f_2.b currencySymbol = entity.g("currency_symbol", 9);
        currencySymbol.e("currencySymbol");
        currencySymbol.d(7, 3048784169478367662L);
        f_2.b levelTitle = entity.g("level_title", 9);
        levelTitle.e("levelTitle");
        levelTitle.d(8, 1573533359553572076L);
        // level_id and user_type use code 5, like target_type in SplashTable and the integer-style
        // ThemeTable fields.
        f_2.b levelId = entity.g("level_id", 5);
        levelId.e("levelId");
        levelId.d(9, 219973411212133396L);
        f_2.b fontColor = entity.g("font_color", 9);
        fontColor.e("fontColor");
        fontColor.d(10, 8399481889953453742L);
        f_2.b bgUrl = entity.g("bg_url", 9);
        bgUrl.e("bgUrl");
        bgUrl.d(11, 2706554416265314558L);
        f_2.b levelCardUrl = entity.g("level_card_url", 9);
        levelCardUrl.e("levelCardUrl");
        levelCardUrl.d(12, 7329235057079467972L);
        f_2.b levelIconUrl = entity.g("level_icon_url", 9);
        levelIconUrl.e("levelIconUrl");
        levelIconUrl.d(13, 6537747983214653325L);
        f_2.b showType = entity.g("show_type", 9);
        showType.e("showType");
        showType.d(14, 6083776317811087980L);
        f_2.b userType = entity.g("user_type", 5);
        userType.e("userType");
        userType.d(15, 4534717430501671662L);
        entity.c();
    }

    /**
     * Wraps the model bytes in a BoxStoreBuilder and registers one entity per table added in
     * buildModelBytes, in the same order. A table added there needs a matching entity(...) call
     * here, and the reverse.
     */
    public static BoxStoreBuilder getModel() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModelBytes());
        builder.entity(ChannelTable_.INSTANCE);
        builder.entity(KeyWordTable_.INSTANCE);
        builder.entity(SensorsDataProductPropertyTable_.INSTANCE);
        builder.entity(SplashTable_.INSTANCE);
        builder.entity(ThemeTable_.INSTANCE);
        builder.entity(TokenTable_.INSTANCE);
        builder.entity(UserTable_.INSTANCE);
        return builder;
    }

    /**
     * Produces the byte form of the whole model. It is called once per getModel call, and each
     * call builds a fresh f_2.
     */
    private static byte[] buildModelBytes() {
        f_2 modelBuilder = new f_2();
        // Same pair as SensorsDataProductPropertyTable's e call (7 and the same long). 7 is the
        // highest first number among the seven tables' e calls, which use 1 to 7 once each
        // (KeyWordTable 1, ThemeTable 2, UserTable 3, TokenTable 4, SplashTable 5, ChannelTable 6,
        // SensorsDataProductPropertyTable 7).
        modelBuilder.d(7, 6967890591616007881L);
        modelBuilder.e(1, 1473686153866637720L);
        // Passes zero for both values; no other call in the shown code supplies a different pair
        // here.
        modelBuilder.f(0, 0L);
        // Tables are added in alphabetical order, matching the registration order in getModel.
        // Every add method ends with entity.c() before the next table starts.
        addChannelTable(modelBuilder);
        addKeyWordTable(modelBuilder);
        addSensorsDataProductPropertyTable(modelBuilder);
        addSplashTable(modelBuilder);
        addThemeTable(modelBuilder);
        addTokenTable(modelBuilder);
        addUserTable(modelBuilder);
        // The returned array is passed straight to the BoxStoreBuilder constructor in getModel.
        return modelBuilder.a();
    }
}
