/*
 * Describes seven ObjectBox tables in code and hands the result to a BoxStoreBuilder. getModel
 * calls buildModelBytes, which makes one ModelBuilder, sets the model-wide last entity, index and
 * relation pairs, and then passes that builder through the seven add methods in turn. Each add
 * method opens one entity and gives it a number pair, a lastPropertyId pair and flags. It then
 * declares each property with a name, a type code, an optional secondaryName and a number pair,
 * and closes the entity with entityDone. The bytes that build returns seed a new BoxStoreBuilder,
 * and getModel then registers one entity object per table on it.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds no fields and no state, and every method is static, so each getModel call rebuilds the
 * same model from the literals below. Across tables the entity numbers 1 to 7 are each used once.
 * Within each table the first numbers of the property pairs are each used once, so a pair names
 * exactly one table or property wherever its lines sit. Editing a table means editing its add
 * method and, when a new highest property number appears, its lastPropertyId pair as well.
 */
public class DatabaseModel {

    /**
     * Adds ChannelTable, entity number 6, with eight properties. Declaration order and numbering
     * differ here. user_id is declared fourth but takes 7, so w_tag, i_tag and update_time,
     * declared after it, take 4, 5 and 6, and expiration_time ends the list with 8. Following the
     * pattern the shown code keeps, a new property here would take 9 and lastPropertyId would move
     * to its pair.
     */
    private static void addChannelTable(ModelBuilder modelBuilder) {
        // Opens the EntityBuilder that every call up to entityDone at the end of this method
        // configures. No other table's calls fall between them, because each add method holds a
        // whole table.
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ChannelTable");
        // Entity number 6. The seven tables use 1 to 7, and the long beside each number differs
        // from table to table.
        entity.id(6, 7771116718731352139L);
        // This pair equals the one given to expiration_time below (8 and the same long). 8 is the
        // highest first number among this table's properties (1 to 8, each used once). The shown
        // code keeps the pair in lastPropertyId equal to the pair of the highest-numbered property in every
        // table.
        entity.lastPropertyId(8, 4241345687000136844L);
        // Every table makes this flags(1) call, and each table's "id" property gets the matching flags(1)
        // call.
        entity.flags(1);
        // In this table, type code 6 goes to id, update_time and expiration_time, while
        // promotion_source, track_code, user_id, w_tag and i_tag use 9.
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        // Every table's id property takes first number 1, and only the long beside it changes
        // between tables.
        id.id(1, 4782932548497679147L);
        id.flags(1);
        // The name given to property is the snake_case spelling. secondaryName then carries the camelCase spelling of
        // the same field. Properties whose property name is already camelCase, such as those in
        // KeyWordTable and TokenTable, have no secondaryName call.
        ModelBuilder.PropertyBuilder promotionSource = entity.property("promotion_source", 9);
        promotionSource.secondaryName("promotionSource");
        promotionSource.id(2, 2236157787173392921L);
        ModelBuilder.PropertyBuilder trackCode = entity.property("track_code", 9);
        trackCode.secondaryName("trackCode");
        trackCode.id(3, 9066148419168821295L);
        // user_id takes 7, above the 4 to 6 given to the three properties declared after it.
        // UserTable also has a user_id, but with type code 6 and number 6, so the two columns
        // share a name but not a type code or a pair.
        ModelBuilder.PropertyBuilder userId = entity.property("user_id", 9);
        userId.secondaryName("userId");
        userId.id(7, 4252269228670032834L);
        ModelBuilder.PropertyBuilder wTag = entity.property("w_tag", 9);
        wTag.secondaryName("wTag");
        wTag.id(4, 6491750481281843142L);
        ModelBuilder.PropertyBuilder iTag = entity.property("i_tag", 9);
        iTag.secondaryName("iTag");
        iTag.id(5, 9009838897757495632L);
        ModelBuilder.PropertyBuilder updateTime = entity.property("update_time", 6);
        updateTime.secondaryName("updateTime");
        updateTime.id(6, 8905172054600007100L);
        ModelBuilder.PropertyBuilder expirationTime = entity.property("expiration_time", 6);
        expirationTime.secondaryName("expirationTime");
        expirationTime.id(8, 4241345687000136844L);
        // Closes ChannelTable. buildModelBytes starts the next table only after this method
        // returns, so each table's builder calls stay together.
        entity.entityDone();
    }

    /**
     * KeyWordTable layout. Its first numbers run 1 to 4 in declaration order, so lastPropertyId(4, ...) matches
     * landingPageUrl's pair. None of its names need a secondaryName call because the property names are used as they
     * stand.
     */
    private static void addKeyWordTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("KeyWordTable");
        // Entity number 1, the lowest of the seven, while ThemeTable and UserTable hold 2 and 3.
        entity.id(1, 2969025907000542425L);
        entity.lastPropertyId(4, 5156113030640907946L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 8519498909501350224L);
        id.flags(1);
        // keyword and landingPageUrl use type code 9, and timestamp shares 6 with id.
        ModelBuilder.PropertyBuilder keyword = entity.property("keyword", 9);
        keyword.id(2, 1083639702649886753L);
        ModelBuilder.PropertyBuilder timestamp = entity.property("timestamp", 6);
        timestamp.id(3, 8856539424580309225L);
        ModelBuilder.PropertyBuilder landingPageUrl = entity.property("landingPageUrl", 9);
        landingPageUrl.id(4, 5156113030640907946L);
        // Closes KeyWordTable before addSensorsDataProductPropertyTable begins.
        entity.entityDone();
    }

    /**
     * Adds SensorsDataProductPropertyTable, entity number 7, whose pair buildModelBytes repeats in
     * lastEntityId. Its fifteen properties use 1 to 15 once each, but 9 belongs to update_time,
     * which is declared last. Type codes split four ways. id and update_time take 6. from_search,
     * is_first_search, search_filter and from_recommend take 1. search_page_num and
     * search_result_num take 5. The remaining seven properties, product_id, search_keyword and the
     * five recommend_ columns, take 9.
     */
    private static void addSensorsDataProductPropertyTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SensorsDataProductPropertyTable");
        entity.id(7, 6967890591616007881L);
        // Points at recommend_source_id (15). update_time is declared after it but holds 9, so
        // here the last-declared property is not the one whose pair appears in lastPropertyId.
        entity.lastPropertyId(15, 5564035938601927357L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 4910197157915408267L);
        id.flags(1);
        ModelBuilder.PropertyBuilder productId = entity.property("product_id", 9);
        productId.secondaryName("productId");
        productId.id(2, 2951733378330722170L);
        ModelBuilder.PropertyBuilder fromSearch = entity.property("from_search", 1);
        fromSearch.secondaryName("fromSearch");
        fromSearch.id(3, 8726529983704188504L);
        ModelBuilder.PropertyBuilder searchKeyword = entity.property("search_keyword", 9);
        searchKeyword.secondaryName("searchKeyword");
        searchKeyword.id(4, 5901658231077924856L);
        ModelBuilder.PropertyBuilder searchPageNum = entity.property("search_page_num", 5);
        searchPageNum.secondaryName("searchPageNum");
        searchPageNum.id(5, 6555243745851084224L);
        ModelBuilder.PropertyBuilder searchResultNum = entity.property("search_result_num", 5);
        searchResultNum.secondaryName("searchResultNum");
        searchResultNum.id(6, 6931158756990284096L);
        ModelBuilder.PropertyBuilder isFirstSearch = entity.property("is_first_search", 1);
        isFirstSearch.secondaryName("isFirstSearch");
        isFirstSearch.id(7, 6506300909675796678L);
        ModelBuilder.PropertyBuilder searchFilter = entity.property("search_filter", 1);
        searchFilter.secondaryName("searchFilter");
        searchFilter.id(8, 2441625590819953060L);
        // from_recommend takes 10 straight after search_filter's 8. The 9 between them belongs to
        // update_time, declared at the end of this method.
        ModelBuilder.PropertyBuilder fromRecommend = entity.property("from_recommend", 1);
        fromRecommend.secondaryName("fromRecommend");
        fromRecommend.id(10, 895135865798909966L);
        ModelBuilder.PropertyBuilder recommendId = entity.property("recommend_id", 9);
        recommendId.secondaryName("recommendId");
        recommendId.id(11, 460251141564711482L);
        ModelBuilder.PropertyBuilder recommendSource = entity.property("recommend_source", 9);
        recommendSource.secondaryName("recommendSource");
        recommendSource.id(12, 7016428517922034387L);
        ModelBuilder.PropertyBuilder recommendMark = entity.property("recommend_mark", 9);
        recommendMark.secondaryName("recommendMark");
        recommendMark.id(13, 2673178018807827567L);
        ModelBuilder.PropertyBuilder recommendSourceType = entity.property("recommend_source_type", 9);
        recommendSourceType.secondaryName("recommendSourceType");
        recommendSourceType.id(14, 1288472996859119270L);
        ModelBuilder.PropertyBuilder recommendSourceId = entity.property("recommend_source_id", 9);
        recommendSourceId.secondaryName("recommendSourceId");
        recommendSourceId.id(15, 5564035938601927357L);
        ModelBuilder.PropertyBuilder updateTime = entity.property("update_time", 6);
        updateTime.secondaryName("updateTime");
        updateTime.id(9, 2420976001363977483L);
        // Closes SensorsDataProductPropertyTable, the table whose number buildModelBytes records
        // as lastEntityId.
        entity.entityDone();
    }

    /**
     * Adds SplashTable, entity number 5, with five properties numbered 1, 2, 3, 5 and 6 in
     * declaration order. id takes type code 6, target_type takes 5, and target_url, image_url and
     * category_name take 9. Following the pattern the shown code keeps, a property added here
     * would take 7 and lastPropertyId would move to its pair.
     */
    private static void addSplashTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SplashTable");
        entity.id(5, 464611339445681181L);
        // Matches category_name's pair (6). This table keeps the lastPropertyId pair equal to its
        // highest-numbered property even though 4 is skipped.
        entity.lastPropertyId(6, 3309831990008536691L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 1868595486266770608L);
        id.flags(1);
        ModelBuilder.PropertyBuilder targetType = entity.property("target_type", 5);
        targetType.secondaryName("targetType");
        targetType.id(2, 215182710290057999L);
        ModelBuilder.PropertyBuilder targetUrl = entity.property("target_url", 9);
        targetUrl.secondaryName("targetUrl");
        targetUrl.id(3, 3828727813987396893L);
        ModelBuilder.PropertyBuilder imageUrl = entity.property("image_url", 9);
        imageUrl.secondaryName("imageUrl");
        imageUrl.id(5, 3466842208244572630L);
        ModelBuilder.PropertyBuilder categoryName = entity.property("category_name", 9);
        categoryName.secondaryName("categoryName");
        categoryName.id(6, 3309831990008536691L);
        // Closes SplashTable before addThemeTable begins.
        entity.entityDone();
    }

    /**
     * Adds ThemeTable, entity number 2, the largest table here. After id, its property numbers
     * range from 27 to 169 with gaps: 2 to 26, 28, 29, 63, 81, 90 to 94, 96 to 108 and 112 to 116
     * are unused. Declaration order does not follow number order; for example,
     * homepageFavoriteIcon (118) sits between addressIcon (48) and customerServiceIcon (49). id
     * uses type code 6, and app_is_show_cny, app_coupon_display_page, app_product_discount_style
     * and enable_gat use 5. Every other property uses 9.
     */
    private static void addThemeTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ThemeTable");
        entity.id(2, 5634863432850153553L);
        // Equals app_sale_price_color's pair (169), the highest number in this table.
        // app_homepage_identity_icon (153) is declared after it, so the lastPropertyId pair follows the number,
        // not the position.
        entity.lastPropertyId(169, 5333527750788874462L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 1944949874800281183L);
        id.flags(1);
        // From here the column names carry an "app_" prefix that the secondaryName names drop. The secondaryName value
        // therefore is not a mechanical camelCase of the property name.
        ModelBuilder.PropertyBuilder mainColor = entity.property("app_main_color", 9);
        mainColor.secondaryName("mainColor");
        mainColor.id(30, 3695151747713230937L);
        ModelBuilder.PropertyBuilder promotionColor = entity.property("app_promotion_color", 9);
        promotionColor.secondaryName("promotionColor");
        promotionColor.id(31, 4978495388411028124L);
        ModelBuilder.PropertyBuilder highlightColor = entity.property("app_highlight_color", 9);
        highlightColor.secondaryName("highlightColor");
        highlightColor.id(32, 5189014349226583919L);
        ModelBuilder.PropertyBuilder secondaryColor = entity.property("app_secondary_color", 9);
        secondaryColor.secondaryName("secondaryColor");
        secondaryColor.id(33, 4519888910843520167L);
        // app_is_show_cny uses type code 5, while is_show_price_for_cny_in_cart further down uses
        // 9, so is_show names that look alike do not share a type code.
        ModelBuilder.PropertyBuilder isShowCny = entity.property("app_is_show_cny", 5);
        isShowCny.secondaryName("isShowCny");
        isShowCny.id(34, 4786150276203605498L);
        ModelBuilder.PropertyBuilder couponDisplayPage = entity.property("app_coupon_display_page", 5);
        couponDisplayPage.secondaryName("couponDisplayPage");
        couponDisplayPage.id(35, 7749720986368100046L);
        ModelBuilder.PropertyBuilder packingInstruction = entity.property("app_packing_instruction", 9);
        packingInstruction.secondaryName("packingInstruction");
        packingInstruction.id(36, 8624388708423172134L);
        // The column name carries product_, but discountStyle drops it along with app_.
        ModelBuilder.PropertyBuilder discountStyle = entity.property("app_product_discount_style", 5);
        discountStyle.secondaryName("discountStyle");
        discountStyle.id(37, 200794487213217622L);
        ModelBuilder.PropertyBuilder productPlaceHolder = entity.property("app_global_default_product_img", 9);
        productPlaceHolder.secondaryName("productPlaceHolder");
        productPlaceHolder.id(38, 3001945196819576012L);
        ModelBuilder.PropertyBuilder outOfStockIcon = entity.property("app_out_of_stock_icon", 9);
        outOfStockIcon.secondaryName("outOfStockIcon");
        outOfStockIcon.id(39, 6869199590755356141L);
        ModelBuilder.PropertyBuilder guideImg = entity.property("app_guide_img", 9);
        guideImg.secondaryName("guideImg");
        guideImg.id(40, 791294292146446984L);
        // app_default_avatar maps to avatarPlaceHolder, which changes the wording and does more
        // than remove app_.
        ModelBuilder.PropertyBuilder avatarPlaceHolder = entity.property("app_default_avatar", 9);
        avatarPlaceHolder.secondaryName("avatarPlaceHolder");
        avatarPlaceHolder.id(41, 7462918015005457409L);
        // pendingOrderIcon drops both app_ and homepage_. app_order_paid_icon, just below, has no
        // homepage_ segment at all, so the column names in this icon group do not follow one
        // pattern.
        ModelBuilder.PropertyBuilder pendingOrderIcon = entity.property("app_homepage_order_pending_icon", 9);
        pendingOrderIcon.secondaryName("pendingOrderIcon");
        pendingOrderIcon.id(42, 7403878490141729732L);
        ModelBuilder.PropertyBuilder paidOrderIcon = entity.property("app_order_paid_icon", 9);
        paidOrderIcon.secondaryName("paidOrderIcon");
        paidOrderIcon.id(43, 2644934833053056397L);
        ModelBuilder.PropertyBuilder shippingOrderIcon = entity.property("app_homepage_order_shipping_icon", 9);
        shippingOrderIcon.secondaryName("shippingOrderIcon");
        shippingOrderIcon.id(44, 8410690445634471701L);
        ModelBuilder.PropertyBuilder completedOrderIcon = entity.property("app_homepage_order_completed_icon", 9);
        completedOrderIcon.secondaryName("completedOrderIcon");
        completedOrderIcon.id(45, 7042282542466393874L);
        ModelBuilder.PropertyBuilder canceledOrderIcon = entity.property("app_homepage_order_canceled_icon", 9);
        canceledOrderIcon.secondaryName("canceledOrderIcon");
        canceledOrderIcon.id(46, 6777135836731493108L);
        ModelBuilder.PropertyBuilder couponIcon = entity.property("app_homepage_coupon_icon", 9);
        couponIcon.secondaryName("couponIcon");
        couponIcon.id(47, 1062701413744415952L);
        ModelBuilder.PropertyBuilder addressIcon = entity.property("app_homepage_address_icon", 9);
        addressIcon.secondaryName("addressIcon");
        addressIcon.id(48, 4165944345538154979L);
        // homepageFavoriteIcon (118) keeps homepage in its secondaryName, unlike couponIcon and
        // addressIcon just above. It, homepageCommentIcon (119) and appShortcutLogin (120) are
        // declared among properties numbered in the forties and fifties.
        ModelBuilder.PropertyBuilder homepageFavoriteIcon = entity.property("app_homepage_favorite_icon", 9);
        homepageFavoriteIcon.secondaryName("homepageFavoriteIcon");
        homepageFavoriteIcon.id(118, 8825620915519337680L);
        ModelBuilder.PropertyBuilder customerServiceIcon = entity.property("app_homepage_customer_service_icon", 9);
        customerServiceIcon.secondaryName("customerServiceIcon");
        customerServiceIcon.id(49, 6443683999478034127L);
        ModelBuilder.PropertyBuilder homepageCommentIcon = entity.property("app_homepage_comment_icon", 9);
        homepageCommentIcon.secondaryName("homepageCommentIcon");
        homepageCommentIcon.id(119, 6033840271231731136L);
        // The secondaryName keeps app and drops logo from app_shortcut_login_logo.
        ModelBuilder.PropertyBuilder appShortcutLogin = entity.property("app_shortcut_login_logo", 9);
        appShortcutLogin.secondaryName("appShortcutLogin");
        appShortcutLogin.id(120, 4872892535198328226L);
        ModelBuilder.PropertyBuilder profileIcon = entity.property("app_homepage_profile_icon", 9);
        profileIcon.secondaryName("profileIcon");
        profileIcon.id(50, 285404356400432792L);
        // securityCenterIcon (95) adds Center, a word absent from app_homepage_security_icon, and
        // appUserCenterIcon below keeps the app prefix.
        ModelBuilder.PropertyBuilder securityCenterIcon = entity.property("app_homepage_security_icon", 9);
        securityCenterIcon.secondaryName("securityCenterIcon");
        securityCenterIcon.id(95, 1336457339679956060L);
        ModelBuilder.PropertyBuilder appUserCenterIcon = entity.property("app_user_center_icon", 9);
        appUserCenterIcon.secondaryName("appUserCenterIcon");
        appUserCenterIcon.id(117, 4680482019397553902L);
        // These three columns have no app_ prefix, so their secondaryName is the plain camelCase
        // spelling. They take 109 to 111 in order.
        ModelBuilder.PropertyBuilder shareCommissionStatus = entity.property("share_commission_status", 9);
        shareCommissionStatus.secondaryName("shareCommissionStatus");
        shareCommissionStatus.id(109, 5592176268938656555L);
        ModelBuilder.PropertyBuilder userLevelStatus = entity.property("user_level_status", 9);
        userLevelStatus.secondaryName("userLevelStatus");
        userLevelStatus.id(110, 2017331702907600608L);
        ModelBuilder.PropertyBuilder userPointStatus = entity.property("user_point_status", 9);
        userPointStatus.secondaryName("userPointStatus");
        userPointStatus.id(111, 3043935383667405413L);
        // settingIcon takes 62, declared between the 111 above and the run from 51 that follows.
        ModelBuilder.PropertyBuilder settingIcon = entity.property("app_homepage_setting_icon", 9);
        settingIcon.secondaryName("settingIcon");
        settingIcon.id(62, 9162556759648268948L);
        // The five columns ending in _empty_icon take 51 to 55 in declaration order.
        ModelBuilder.PropertyBuilder cartEmptyIcon = entity.property("app_cart_empty_icon", 9);
        cartEmptyIcon.secondaryName("cartEmptyIcon");
        cartEmptyIcon.id(51, 5951935011062416317L);
        ModelBuilder.PropertyBuilder orderListEmptyIcon = entity.property("app_order_list_empty_icon", 9);
        orderListEmptyIcon.secondaryName("orderListEmptyIcon");
        orderListEmptyIcon.id(52, 1289434642072852808L);
        ModelBuilder.PropertyBuilder couponListEmptyIcon = entity.property("app_coupon_list_empty_icon", 9);
        couponListEmptyIcon.secondaryName("couponListEmptyIcon");
        couponListEmptyIcon.id(53, 1305165880842245777L);
        ModelBuilder.PropertyBuilder searchResultEmptyIcon = entity.property("app_search_result_empty_icon", 9);
        searchResultEmptyIcon.secondaryName("searchResultEmptyIcon");
        searchResultEmptyIcon.id(54, 7173632488163935922L);
        ModelBuilder.PropertyBuilder addressListEmptyIcon = entity.property("app_address_list_empty_icon", 9);
        addressListEmptyIcon.secondaryName("addressListEmptyIcon");
        addressListEmptyIcon.id(55, 5107045678001827750L);
        // The secondaryName adds an "is" prefix that the column name lacks. Keep the pairing exactly as
        // written when editing.
        ModelBuilder.PropertyBuilder enableGat = entity.property("enable_gat", 5);
        enableGat.secondaryName("isEnableGat");
        enableGat.id(27, 5718814567891801099L);
        // From here most secondaryNames keep the app prefix, as appRecommendContent does for
        // app_recommend_content, so this table uses both conventions. Check a neighbour's pattern
        // rather than assuming one. Numbers 56 to 61 run in order through appLogoDisplay.
        ModelBuilder.PropertyBuilder appRecommendContent = entity.property("app_recommend_content", 9);
        appRecommendContent.secondaryName("appRecommendContent");
        appRecommendContent.id(56, 2421914444365285639L);
        ModelBuilder.PropertyBuilder appRecommendImageUrl = entity.property("app_recommend_image_url", 9);
        appRecommendImageUrl.secondaryName("appRecommendImageUrl");
        appRecommendImageUrl.id(57, 7191792075729569416L);
        ModelBuilder.PropertyBuilder appRecommendTitle = entity.property("app_recommend_title", 9);
        appRecommendTitle.secondaryName("appRecommendTitle");
        appRecommendTitle.id(58, 8177410852777383718L);
        ModelBuilder.PropertyBuilder appRecommendUrl = entity.property("app_recommend_url", 9);
        appRecommendUrl.secondaryName("appRecommendUrl");
        appRecommendUrl.id(59, 4631005471247646373L);
        ModelBuilder.PropertyBuilder appLogoImg = entity.property("app_logo_img", 9);
        appLogoImg.secondaryName("appLogoImg");
        appLogoImg.id(60, 5420741778292591784L);
        ModelBuilder.PropertyBuilder appLogoDisplay = entity.property("app_logo_display", 9);
        appLogoDisplay.secondaryName("appLogoDisplay");
        appLogoDisplay.id(61, 8861027571512607053L);
        // Numbers jump here: 74 and 75, then 80, then 82 to 85, skipping 81.
        ModelBuilder.PropertyBuilder appHomepageRecToFriendIcon = entity.property("app_homepage_rec_to_friend_icon", 9);
        appHomepageRecToFriendIcon.secondaryName("appHomepageRecToFriendIcon");
        appHomepageRecToFriendIcon.id(74, 2165746369047108010L);
        ModelBuilder.PropertyBuilder appMessagePagePromotionIcon = entity.property("app_message_page_promotion_icon", 9);
        appMessagePagePromotionIcon.secondaryName("appMessagePagePromotionIcon");
        appMessagePagePromotionIcon.id(75, 5574305180004763319L);
        ModelBuilder.PropertyBuilder appMessagePagePromotionEmptyIcon = entity.property("app_message_page_promotion_empty_icon", 9);
        appMessagePagePromotionEmptyIcon.secondaryName("appMessagePagePromotionEmptyIcon");
        appMessagePagePromotionEmptyIcon.id(80, 2373577245617632855L);
        ModelBuilder.PropertyBuilder appShortcutHomeIcon = entity.property("app_shortcut_home_icon", 9);
        appShortcutHomeIcon.secondaryName("appShortcutHomeIcon");
        appShortcutHomeIcon.id(82, 8951899179370025832L);
        ModelBuilder.PropertyBuilder appShortcutCartIcon = entity.property("app_shortcut_cart_icon", 9);
        appShortcutCartIcon.secondaryName("appShortcutCartIcon");
        appShortcutCartIcon.id(83, 2199642496905536100L);
        ModelBuilder.PropertyBuilder appShortcutServiceIcon = entity.property("app_shortcut_service_icon", 9);
        appShortcutServiceIcon.secondaryName("appShortcutServiceIcon");
        appShortcutServiceIcon.id(84, 8129865531171305281L);
        ModelBuilder.PropertyBuilder appNoNetworkIcon = entity.property("app_no_network_icon", 9);
        appNoNetworkIcon.secondaryName("appNoNetworkIcon");
        appNoNetworkIcon.id(85, 2977166790062417508L);
        // The wechat_login columns carry no app_ prefix and take 88 and 89. wmp_appid through
        // share_coupon_status then take 121 to 124.
        ModelBuilder.PropertyBuilder wechatLoginStatus = entity.property("wechat_login_status", 9);
        wechatLoginStatus.secondaryName("wechatLoginStatus");
        wechatLoginStatus.id(88, 4555469523096089297L);
        ModelBuilder.PropertyBuilder wechatLoginKey = entity.property("wechat_login_key", 9);
        wechatLoginKey.secondaryName("wechatLoginKey");
        wechatLoginKey.id(89, 4326384339550392374L);
        ModelBuilder.PropertyBuilder wmpAppid = entity.property("wmp_appid", 9);
        wmpAppid.secondaryName("wmpAppid");
        wmpAppid.id(121, 2021142478376111068L);
        ModelBuilder.PropertyBuilder wmpOriginalId = entity.property("wmp_original_id", 9);
        wmpOriginalId.secondaryName("wmpOriginalId");
        wmpOriginalId.id(122, 3059248478578435610L);
        ModelBuilder.PropertyBuilder websiteDomain = entity.property("website_domain", 9);
        websiteDomain.secondaryName("websiteDomain");
        websiteDomain.id(123, 4150540571948185614L);
        ModelBuilder.PropertyBuilder shareCouponStatus = entity.property("share_coupon_status", 9);
        shareCouponStatus.secondaryName("shareCouponStatus");
        shareCouponStatus.id(124, 5376652075585650058L);
        // The ten bottom-tab icons take 64 to 73 in declaration order, with checked and default
        // alternating for each tab.
        ModelBuilder.PropertyBuilder appBottomTabBrandCheckedIcon = entity.property("app_bottom_tab_brand_checked_icon", 9);
        appBottomTabBrandCheckedIcon.secondaryName("appBottomTabBrandCheckedIcon");
        appBottomTabBrandCheckedIcon.id(64, 8240661754339400416L);
        ModelBuilder.PropertyBuilder appBottomTabBrandDefaultIcon = entity.property("app_bottom_tab_brand_default_icon", 9);
        appBottomTabBrandDefaultIcon.secondaryName("appBottomTabBrandDefaultIcon");
        appBottomTabBrandDefaultIcon.id(65, 3142309385534823464L);
        ModelBuilder.PropertyBuilder appBottomTabCartCheckedIcon = entity.property("app_bottom_tab_cart_checked_icon", 9);
        appBottomTabCartCheckedIcon.secondaryName("appBottomTabCartCheckedIcon");
        appBottomTabCartCheckedIcon.id(66, 3166780188477005252L);
        ModelBuilder.PropertyBuilder appBottomTabCartDefaultIcon = entity.property("app_bottom_tab_cart_default_icon", 9);
        appBottomTabCartDefaultIcon.secondaryName("appBottomTabCartDefaultIcon");
        appBottomTabCartDefaultIcon.id(67, 1778190635832826552L);
        ModelBuilder.PropertyBuilder appBottomTabCategoryCheckedIcon = entity.property("app_bottom_tab_category_checked_icon", 9);
        appBottomTabCategoryCheckedIcon.secondaryName("appBottomTabCategoryCheckedIcon");
        appBottomTabCategoryCheckedIcon.id(68, 444906179365688096L);
        ModelBuilder.PropertyBuilder appBottomTabCategoryDefaultIcon = entity.property("app_bottom_tab_category_default_icon", 9);
        appBottomTabCategoryDefaultIcon.secondaryName("appBottomTabCategoryDefaultIcon");
        appBottomTabCategoryDefaultIcon.id(69, 7236245312599303871L);
        ModelBuilder.PropertyBuilder appBottomTabHomeCheckedIcon = entity.property("app_bottom_tab_home_checked_icon", 9);
        appBottomTabHomeCheckedIcon.secondaryName("appBottomTabHomeCheckedIcon");
        appBottomTabHomeCheckedIcon.id(70, 3937379052703176224L);
        ModelBuilder.PropertyBuilder appBottomTabHomeDefaultIcon = entity.property("app_bottom_tab_home_default_icon", 9);
        appBottomTabHomeDefaultIcon.secondaryName("appBottomTabHomeDefaultIcon");
        appBottomTabHomeDefaultIcon.id(71, 8639198582767528309L);
        ModelBuilder.PropertyBuilder appBottomTabMyCheckedIcon = entity.property("app_bottom_tab_my_checked_icon", 9);
        appBottomTabMyCheckedIcon.secondaryName("appBottomTabMyCheckedIcon");
        appBottomTabMyCheckedIcon.id(72, 5368547615204408703L);
        ModelBuilder.PropertyBuilder appBottomTabMyDefaultIcon = entity.property("app_bottom_tab_my_default_icon", 9);
        appBottomTabMyDefaultIcon.secondaryName("appBottomTabMyDefaultIcon");
        appBottomTabMyDefaultIcon.id(73, 8001361371255200219L);
        // appMessagePageAssetIcon takes 76, but appMessagePageSysmsgIcon next to it takes 125.
        // Numbers 77 to 79 resume with the detail-page icons.
        ModelBuilder.PropertyBuilder appMessagePageAssetIcon = entity.property("app_message_page_asset_icon", 9);
        appMessagePageAssetIcon.secondaryName("appMessagePageAssetIcon");
        appMessagePageAssetIcon.id(76, 4186730508031477246L);
        ModelBuilder.PropertyBuilder appMessagePageSysmsgIcon = entity.property("app_message_page_sysmsg_icon", 9);
        appMessagePageSysmsgIcon.secondaryName("appMessagePageSysmsgIcon");
        appMessagePageSysmsgIcon.id(125, 2288835634610633905L);
        ModelBuilder.PropertyBuilder appDetailPageServiceIcon = entity.property("app_detail_page_service_icon", 9);
        appDetailPageServiceIcon.secondaryName("appDetailPageServiceIcon");
        appDetailPageServiceIcon.id(77, 1004265894123258440L);
        ModelBuilder.PropertyBuilder appDetailPageHomeIcon = entity.property("app_detail_page_home_icon", 9);
        appDetailPageHomeIcon.secondaryName("appDetailPageHomeIcon");
        appDetailPageHomeIcon.id(78, 482745928651959445L);
        ModelBuilder.PropertyBuilder appDetailPageCartIcon = entity.property("app_detail_page_cart_icon", 9);
        appDetailPageCartIcon.secondaryName("appDetailPageCartIcon");
        appDetailPageCartIcon.id(79, 4634724065952391230L);
        // appShareImageSiteIcon and appProductListAddCartIcon take 86 and 87, the numbers just
        // below the wechat pair's 88 and 89, which is declared earlier.
        ModelBuilder.PropertyBuilder appShareImageSiteIcon = entity.property("app_share_image_site_icon", 9);
        appShareImageSiteIcon.secondaryName("appShareImageSiteIcon");
        appShareImageSiteIcon.id(86, 4337698092592103799L);
        ModelBuilder.PropertyBuilder appProductListAddCartIcon = entity.property("app_product_list_add_cart_icon", 9);
        appProductListAddCartIcon.secondaryName("appProductListAddCartIcon");
        appProductListAddCartIcon.id(87, 1461168417255273919L);
        // appDetailFavoriteIcon and appDetailNotInFavoriteIcon take 126 and 127, continuing from
        // appMessagePageSysmsgIcon's 125.
        ModelBuilder.PropertyBuilder appDetailFavoriteIcon = entity.property("app_detail_favorite_icon", 9);
        appDetailFavoriteIcon.secondaryName("appDetailFavoriteIcon");
        appDetailFavoriteIcon.id(126, 1364255734707385190L);
        ModelBuilder.PropertyBuilder appDetailNotInFavoriteIcon = entity.property("app_detail_not_in_favorite_icon", 9);
        appDetailNotInFavoriteIcon.secondaryName("appDetailNotInFavoriteIcon");
        appDetailNotInFavoriteIcon.id(127, 2824591327834098743L);
        // The column name and the secondaryName differ in wording, not just casing. The same holds for
        // comment_status / commentShareStatus and app_global_default_product_img /
        // productPlaceHolder.
        ModelBuilder.PropertyBuilder alertStockStatus = entity.property("arrival_notice_enable", 9);
        alertStockStatus.secondaryName("alertStockStatus");
        alertStockStatus.id(128, 3594120520464835566L);
        ModelBuilder.PropertyBuilder commentShareStatus = entity.property("comment_status", 9);
        commentShareStatus.secondaryName("commentShareStatus");
        commentShareStatus.id(129, 671990517696360951L);
        ModelBuilder.PropertyBuilder registerTermsDefaultChecked = entity.property("register_terms_default_checked", 9);
        registerTermsDefaultChecked.secondaryName("registerTermsDefaultChecked");
        registerTermsDefaultChecked.id(130, 4523958930223422360L);
        // Numbered 136 though declared before points_name (131). Numbers 131 to 135 follow, and
        // 137 resumes after appHomePageRmaIcon. Its type code is 9, unlike the 5 on
        // app_is_show_cny.
        ModelBuilder.PropertyBuilder isShowPriceForCnyInCart = entity.property("is_show_price_for_cny_in_cart", 9);
        isShowPriceForCnyInCart.secondaryName("isShowPriceForCnyInCart");
        isShowPriceForCnyInCart.id(136, 25755899334252686L);
        ModelBuilder.PropertyBuilder pointsName = entity.property("points_name", 9);
        pointsName.secondaryName("pointsName");
        pointsName.id(131, 99312901699578520L);
        ModelBuilder.PropertyBuilder showAppWechatShare = entity.property("show_app_wechat_share", 9);
        showAppWechatShare.secondaryName("showAppWechatShare");
        showAppWechatShare.id(132, 6448992095106398576L);
        ModelBuilder.PropertyBuilder pointsCenterStatus = entity.property("points_center_status", 9);
        pointsCenterStatus.secondaryName("pointsCenterStatus");
        pointsCenterStatus.id(133, 9216718723394967585L);
        ModelBuilder.PropertyBuilder isOpenEntry = entity.property("is_open_entry", 9);
        isOpenEntry.secondaryName("isOpenEntry");
        isOpenEntry.id(134, 3143059317501046648L);
        // appHomePageRmaIcon spells HomePage with a capital P, while
        // appHomepageShareCommissionIcon below uses Homepage, though both columns read
        // app_homepage_. Copy the exact spelling rather than deriving it.
        ModelBuilder.PropertyBuilder appHomePageRmaIcon = entity.property("app_homepage_rma_icon", 9);
        appHomePageRmaIcon.secondaryName("appHomePageRmaIcon");
        appHomePageRmaIcon.id(135, 3126880219258880621L);
        ModelBuilder.PropertyBuilder appHomepageShareCommissionIcon = entity.property("app_homepage_share_commission_icon", 9);
        appHomepageShareCommissionIcon.secondaryName("appHomepageShareCommissionIcon");
        appHomepageShareCommissionIcon.id(137, 4979349029899746067L);
        ModelBuilder.PropertyBuilder generalShareStatus = entity.property("general_share_status", 9);
        generalShareStatus.secondaryName("generalShareStatus");
        generalShareStatus.id(138, 6718387285713147252L);
        ModelBuilder.PropertyBuilder brandNav = entity.property("brand_nav", 9);
        brandNav.secondaryName("brandNav");
        brandNav.id(139, 6438145161793912890L);
        ModelBuilder.PropertyBuilder defaultBrandNav = entity.property("default_brand_nav", 9);
        defaultBrandNav.secondaryName("defaultBrandNav");
        defaultBrandNav.id(140, 153069550945844435L);
        ModelBuilder.PropertyBuilder productListDefaultStyle = entity.property("product_list_default_style", 9);
        productListDefaultStyle.secondaryName("productListDefaultStyle");
        productListDefaultStyle.id(141, 7887307318457874437L);
        // The column joins productpage, but the secondaryName splits it into ProductPage.
        // app_searchbox_color and appSearchBoxColor below do the same.
        ModelBuilder.PropertyBuilder appProductPageBrandStoreShow = entity.property("app_productpage_brand_store_show", 9);
        appProductPageBrandStoreShow.secondaryName("appProductPageBrandStoreShow");
        appProductPageBrandStoreShow.id(142, 1909902042779160823L);
        ModelBuilder.PropertyBuilder listIsShowStore = entity.property("list_is_show_store", 9);
        listIsShowStore.secondaryName("listIsShowStore");
        listIsShowStore.id(143, 8020749862139260264L);
        ModelBuilder.PropertyBuilder reducePriceNotificationStatus = entity.property("reduce_price_notification_status", 9);
        reducePriceNotificationStatus.secondaryName("reducePriceNotificationStatus");
        reducePriceNotificationStatus.id(144, 8333682241983728034L);
        ModelBuilder.PropertyBuilder reducePriceNotificationTips = entity.property("reduce_price_notification_tips", 9);
        reducePriceNotificationTips.secondaryName("reducePriceNotificationTips");
        reducePriceNotificationTips.id(145, 4018006097599574796L);
        ModelBuilder.PropertyBuilder appMyAwardIcon = entity.property("app_my_award_icon", 9);
        appMyAwardIcon.secondaryName("appMyAwardIcon");
        appMyAwardIcon.id(146, 4879525255917940130L);
        ModelBuilder.PropertyBuilder appSearchIconUrl = entity.property("app_search_icon_url", 9);
        appSearchIconUrl.secondaryName("appSearchIconUrl");
        appSearchIconUrl.id(147, 4876792480255220273L);
        ModelBuilder.PropertyBuilder appKeyPlaceholder = entity.property("app_key_placeholder", 9);
        appKeyPlaceholder.secondaryName("appKeyPlaceholder");
        appKeyPlaceholder.id(148, 6341602948368404735L);
        ModelBuilder.PropertyBuilder appScanShow = entity.property("app_scan_show", 9);
        appScanShow.secondaryName("appScanShow");
        appScanShow.id(149, 4826404407505182941L);
        ModelBuilder.PropertyBuilder appScanImgUrl = entity.property("app_scan_img_url", 9);
        appScanImgUrl.secondaryName("appScanImgUrl");
        appScanImgUrl.id(150, 7698517919434644496L);
        ModelBuilder.PropertyBuilder appBackgroundColor = entity.property("app_background_color", 9);
        appBackgroundColor.secondaryName("appBackgroundColor");
        appBackgroundColor.id(151, 876635881208479650L);
        ModelBuilder.PropertyBuilder appSearchBoxColor = entity.property("app_searchbox_color", 9);
        appSearchBoxColor.secondaryName("appSearchBoxColor");
        appSearchBoxColor.id(152, 8930539927538983502L);
        // Numbers 154 to 169 follow declaration order from here to appSalePriceColor. The 153
        // between 152 and 154 goes to the property declared after them.
        ModelBuilder.PropertyBuilder appProductListLayoutStyle = entity.property("app_product_list_layout_style", 9);
        appProductListLayoutStyle.secondaryName("appProductListLayoutStyle");
        appProductListLayoutStyle.id(154, 2011474613239798767L);
        ModelBuilder.PropertyBuilder appCategoryFilterStyle = entity.property("app_category_filter_style", 9);
        appCategoryFilterStyle.secondaryName("appCategoryFilterStyle");
        appCategoryFilterStyle.id(155, 8123125715565471453L);
        ModelBuilder.PropertyBuilder appProductListStyle = entity.property("app_product_list_style", 9);
        appProductListStyle.secondaryName("appProductListStyle");
        appProductListStyle.id(156, 1930481908372975737L);
        ModelBuilder.PropertyBuilder appProductListTagShow = entity.property("app_product_list_tag_show", 9);
        appProductListTagShow.secondaryName("appProductListTagShow");
        appProductListTagShow.id(157, 1567993211224443107L);
        ModelBuilder.PropertyBuilder appProductListNewTagShow = entity.property("app_product_list_new_tag_show", 9);
        appProductListNewTagShow.secondaryName("appProductListNewTagShow");
        appProductListNewTagShow.id(158, 451466660924142203L);
        ModelBuilder.PropertyBuilder appProductListSaleNumShow = entity.property("app_product_list_sale_num_show", 9);
        appProductListSaleNumShow.secondaryName("appProductListSaleNumShow");
        appProductListSaleNumShow.id(159, 1763746430904574856L);
        ModelBuilder.PropertyBuilder appProductListCartNumShow = entity.property("app_product_list_cart_num_show", 9);
        appProductListCartNumShow.secondaryName("appProductListCartNumShow");
        appProductListCartNumShow.id(160, 3639595438388364739L);
        ModelBuilder.PropertyBuilder appProductListBrandShow = entity.property("app_product_list_brand_show", 9);
        appProductListBrandShow.secondaryName("appProductListBrandShow");
        appProductListBrandShow.id(161, 6829429085921439761L);
        ModelBuilder.PropertyBuilder appProductListBrandCnShow = entity.property("app_product_list_brand_cn_show", 9);
        appProductListBrandCnShow.secondaryName("appProductListBrandCnShow");
        appProductListBrandCnShow.id(162, 1052457058586171308L);
        ModelBuilder.PropertyBuilder appProductListTitleShowStyle = entity.property("app_product_list_title_show_style", 9);
        appProductListTitleShowStyle.secondaryName("appProductListTitleShowStyle");
        appProductListTitleShowStyle.id(163, 1860038847095580633L);
        ModelBuilder.PropertyBuilder appProductListLinePriceShow = entity.property("app_product_list_line_price_show", 9);
        appProductListLinePriceShow.secondaryName("appProductListLinePriceShow");
        appProductListLinePriceShow.id(164, 4883168061345189499L);
        ModelBuilder.PropertyBuilder appProductListPromotionTagShow = entity.property("app_product_list_promotion_tag_show", 9);
        appProductListPromotionTagShow.secondaryName("appProductListPromotionTagShow");
        appProductListPromotionTagShow.id(165, 5903033962606215233L);
        ModelBuilder.PropertyBuilder appProductListStoreShow = entity.property("app_product_list_store_show", 9);
        appProductListStoreShow.secondaryName("appProductListStoreShow");
        appProductListStoreShow.id(166, 7279787229160954168L);
        ModelBuilder.PropertyBuilder appProductListCartShow = entity.property("app_product_list_cart_show", 9);
        appProductListCartShow.secondaryName("appProductListCartShow");
        appProductListCartShow.id(167, 5548111195425766419L);
        ModelBuilder.PropertyBuilder appProductListDiscountTagShow = entity.property("app_product_list_discount_tag_show", 9);
        appProductListDiscountTagShow.secondaryName("appProductListDiscountTagShow");
        appProductListDiscountTagShow.id(168, 8947641098151042028L);
        ModelBuilder.PropertyBuilder appSalePriceColor = entity.property("app_sale_price_color", 9);
        appSalePriceColor.secondaryName("appSalePriceColor");
        appSalePriceColor.id(169, 5333527750788874462L);
        ModelBuilder.PropertyBuilder appHomepageIdentityIcon = entity.property("app_homepage_identity_icon", 9);
        appHomepageIdentityIcon.secondaryName("appHomepageIdentityIcon");
        // Declared last but numbered 153, below the 169 recorded in lastPropertyId above.
        appHomepageIdentityIcon.id(153, 4688347568959090995L);
        // Closes ThemeTable before addTokenTable begins.
        entity.entityDone();
    }

    /**
     * TokenTable layout. Its numbers run 1 to 3 in order, so lastPropertyId(3, ...) matches sessionId.
     */
    private static void addTokenTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("TokenTable");
        entity.id(4, 4987710534241465976L);
        entity.lastPropertyId(3, 1361040410928389865L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 9136617236242184752L);
        id.flags(1);
        // token and sessionId both use type code 9, while id keeps the 6 it has in every table.
        ModelBuilder.PropertyBuilder token = entity.property("token", 9);
        token.id(2, 3731178644970777458L);
        ModelBuilder.PropertyBuilder sessionId = entity.property("sessionId", 9);
        sessionId.id(3, 1361040410928389865L);
        // Closes TokenTable. addUserTable is the last table buildModelBytes adds.
        entity.entityDone();
    }

    /**
     * UserTable layout. nickname through email (2 to 5) have no secondaryName call because their property names are
     * already single words.
     */
    private static void addUserTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("UserTable");
        entity.id(3, 7193062371134413448L);
        // 15 is user_type's number, and user_type is the last declared property. Here declaration
        // order and the highest number coincide, unlike in ThemeTable.
        entity.lastPropertyId(15, 4534717430501671662L);
        entity.flags(1);
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 7015552217722029615L);
        id.flags(1);
        // Declared second but numbered 6, because nickname, avatar, cellphone and email, declared
        // after it, hold 2 to 5. Its type code is 6, as for id, while ChannelTable's user_id uses
        // 9.
        ModelBuilder.PropertyBuilder userId = entity.property("user_id", 6);
        userId.secondaryName("userId");
        userId.id(6, 6365269985481814297L);
        ModelBuilder.PropertyBuilder nickname = entity.property("nickname", 9);
        nickname.id(2, 8507619563397043723L);
        ModelBuilder.PropertyBuilder avatar = entity.property("avatar", 9);
        avatar.id(3, 8397054986351421052L);
        ModelBuilder.PropertyBuilder cellphone = entity.property("cellphone", 9);
        cellphone.id(4, 4708951954607644434L);
        ModelBuilder.PropertyBuilder email = entity.property("email", 9);
        email.id(5, 2929276356508960648L);
        ModelBuilder.PropertyBuilder currencySymbol = entity.property("currency_symbol", 9);
        currencySymbol.secondaryName("currencySymbol");
        currencySymbol.id(7, 3048784169478367662L);
        ModelBuilder.PropertyBuilder levelTitle = entity.property("level_title", 9);
        levelTitle.secondaryName("levelTitle");
        levelTitle.id(8, 1573533359553572076L);
        // level_id and user_type use type code 5. Apart from id and user_id, every other property
        // in this table uses 9.
        ModelBuilder.PropertyBuilder levelId = entity.property("level_id", 5);
        levelId.secondaryName("levelId");
        levelId.id(9, 219973411212133396L);
        ModelBuilder.PropertyBuilder fontColor = entity.property("font_color", 9);
        fontColor.secondaryName("fontColor");
        fontColor.id(10, 8399481889953453742L);
        ModelBuilder.PropertyBuilder bgUrl = entity.property("bg_url", 9);
        bgUrl.secondaryName("bgUrl");
        bgUrl.id(11, 2706554416265314558L);
        ModelBuilder.PropertyBuilder levelCardUrl = entity.property("level_card_url", 9);
        levelCardUrl.secondaryName("levelCardUrl");
        levelCardUrl.id(12, 7329235057079467972L);
        ModelBuilder.PropertyBuilder levelIconUrl = entity.property("level_icon_url", 9);
        levelIconUrl.secondaryName("levelIconUrl");
        levelIconUrl.id(13, 6537747983214653325L);
        ModelBuilder.PropertyBuilder showType = entity.property("show_type", 9);
        showType.secondaryName("showType");
        showType.id(14, 6083776317811087980L);
        ModelBuilder.PropertyBuilder userType = entity.property("user_type", 5);
        userType.secondaryName("userType");
        userType.id(15, 4534717430501671662L);
        // Closes UserTable, after which buildModelBytes builds the bytes.
        entity.entityDone();
    }

    /**
     * Returns a BoxStoreBuilder seeded with the bytes from buildModelBytes, with one entity object
     * registered for each of the seven tables. Registration follows the same alphabetical order
     * the add methods run in. build is never called here, so opening the store is left to the
     * caller. Each call makes a new builder and new model bytes, and nothing is cached between
     * calls.
     */
    public static BoxStoreBuilder getModel() {
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModelBytes());
        // Every table added in buildModelBytes has a matching entity call here.
        builder.entity(ChannelTable_.INSTANCE);
        builder.entity(KeyWordTable_.INSTANCE);
        builder.entity(SensorsDataProductPropertyTable_.instance);
        builder.entity(SplashTable_.instance);
        builder.entity(ThemeTable_.INSTANCE);
        builder.entity(TokenTable_.instance);
        // The static field name differs between these classes (INSTANCE, instance, __INSTANCE), so
        // each must be written exactly as its class declares it.
        builder.entity(UserTable_.__INSTANCE);
        return builder;
    }

    /**
     * Produces the byte form of the whole model. It is called once per getModel call, and each
     * call builds a fresh ModelBuilder.
     */
    private static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Same pair as SensorsDataProductPropertyTable's id call (7 and the same long). 7 is the
        // highest first number among the seven tables' id calls, which use 1 to 7 once each
        // (KeyWordTable 1, ThemeTable 2, UserTable 3, TokenTable 4, SplashTable 5, ChannelTable 6,
        // SensorsDataProductPropertyTable 7).
        modelBuilder.lastEntityId(7, 6967890591616007881L);
        modelBuilder.lastIndexId(1, 1473686153866637720L);
        modelBuilder.lastRelationId(0, 0L);
        // Tables are added in alphabetical order, matching the registration order in getModel.
        // Every add method ends with entity.entityDone() before the next table starts.
        addChannelTable(modelBuilder);
        addKeyWordTable(modelBuilder);
        addSensorsDataProductPropertyTable(modelBuilder);
        addSplashTable(modelBuilder);
        addThemeTable(modelBuilder);
        addTokenTable(modelBuilder);
        addUserTable(modelBuilder);
        // Serializes the seven finished tables and the three model-wide pairs into the byte array
        // that the BoxStoreBuilder constructor in getModel takes.
        return modelBuilder.build();
    }
}
