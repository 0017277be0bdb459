/*
 * Writes ThemeTable objects into an ObjectBox store through the library's cursor API. The nested
 * factory builds a cursor from a transaction and a native cursor handle. The static fields read
 * each property's numeric id from ThemeTable_ once, when the class loads. put then sends the
 * entity to the native side in a fixed sequence of collect calls: 28 calls of four String
 * properties each, then one call that carries four numeric properties and the key. The key
 * returned by that last call is written back into the entity before put returns it.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Each instance wraps the transaction and native cursor handle it is built with, so it is only
 * usable within that transaction. The ThemeTable type argument ties getId and put to that entity
 * class.
 */
public final class ThemeTableCursor extends Cursor<ThemeTable> {

    /**
     * Shared accessor that reads the key from a ThemeTable. getId delegates to it, so the rule for
     * where the key lives is kept in ThemeTable_ and not repeated here.
     */
    private final static ThemeTable_.ThemeTableIdGetter properties = ThemeTable_.ID_GETTER;
    /**
     * Each static int from here down holds the model id of one property, read once at class load
     * so put never looks it up per call. put pairs these ids with values so the native side knows
     * which property each value fills. Only the id values matter for storage; the order in which
     * these fields are declared has no effect on it. There are 116 of them: 112 used by the String
     * batches and four by the closing numeric call.
     */
    private final static int mainColorId = ThemeTable_.mainColor.id;
    private final static int promotionColorId = ThemeTable_.promotionColor.id;
    private final static int highlightColorId = ThemeTable_.highlightColor.id;
    private final static int secondaryColorId = ThemeTable_.secondaryColor.id;
    /**
     * isShowCny, couponDisplayPage, discountStyle and isEnableGat are the only ids declared here
     * that no String batch in put uses. All four go into the final collect004000 call as long
     * values.
     */
    private final static int isShowCnyId = ThemeTable_.isShowCny.id;
    private final static int couponDisplayPageId = ThemeTable_.couponDisplayPage.id;
    private final static int packingInstructionId = ThemeTable_.packingInstruction.id;
    private final static int discountStyleId = ThemeTable_.discountStyle.id;
    private final static int productPlaceHolderId = ThemeTable_.productPlaceHolder.id;
    private final static int outOfStockIconId = ThemeTable_.outOfStockIcon.id;
    private final static int guideImgId = ThemeTable_.guideImg.id;
    private final static int avatarPlaceHolderId = ThemeTable_.avatarPlaceHolder.id;
    private final static int pendingOrderIconId = ThemeTable_.pendingOrderIcon.id;
    private final static int paidOrderIconId = ThemeTable_.paidOrderIcon.id;
    private final static int shippingOrderIconId = ThemeTable_.shippingOrderIcon.id;
    private final static int completedOrderIconId = ThemeTable_.completedOrderIcon.id;
    private final static int canceledOrderIconId = ThemeTable_.canceledOrderIcon.id;
    private final static int couponIconId = ThemeTable_.couponIcon.id;
    private final static int addressIconId = ThemeTable_.addressIcon.id;
    private final static int homepageFavoriteIconId = ThemeTable_.homepageFavoriteIcon.id;
    private final static int customerServiceIconId = ThemeTable_.customerServiceIcon.id;
    private final static int homepageCommentIconId = ThemeTable_.homepageCommentIcon.id;
    private final static int appShortcutLoginId = ThemeTable_.appShortcutLogin.id;
    private final static int profileIconId = ThemeTable_.profileIcon.id;
    private final static int securityCenterIconId = ThemeTable_.securityCenterIcon.id;
    private final static int appUserCenterIconId = ThemeTable_.appUserCenterIcon.id;
    private final static int shareCommissionStatusId = ThemeTable_.shareCommissionStatus.id;
    private final static int userLevelStatusId = ThemeTable_.userLevelStatus.id;
    private final static int userPointStatusId = ThemeTable_.userPointStatus.id;
    private final static int settingIconId = ThemeTable_.settingIcon.id;
    private final static int cartEmptyIconId = ThemeTable_.cartEmptyIcon.id;
    private final static int orderListEmptyIconId = ThemeTable_.orderListEmptyIcon.id;
    private final static int couponListEmptyIconId = ThemeTable_.couponListEmptyIcon.id;
    private final static int searchResultEmptyIconId = ThemeTable_.searchResultEmptyIcon.id;
    private final static int addressListEmptyIconId = ThemeTable_.addressListEmptyIcon.id;
    private final static int isEnableGatId = ThemeTable_.isEnableGat.id;
    private final static int appRecommendContentId = ThemeTable_.appRecommendContent.id;
    private final static int appRecommendImageUrlId = ThemeTable_.appRecommendImageUrl.id;
    private final static int appRecommendTitleId = ThemeTable_.appRecommendTitle.id;
    private final static int appRecommendUrlId = ThemeTable_.appRecommendUrl.id;
    private final static int appLogoImgId = ThemeTable_.appLogoImg.id;
    private final static int appLogoDisplayId = ThemeTable_.appLogoDisplay.id;
    private final static int appHomepageRecToFriendIconId = ThemeTable_.appHomepageRecToFriendIcon.id;
    private final static int appMessagePagePromotionIconId = ThemeTable_.appMessagePagePromotionIcon.id;
    private final static int appMessagePagePromotionEmptyIconId = ThemeTable_.appMessagePagePromotionEmptyIcon.id;
    private final static int appShortcutHomeIconId = ThemeTable_.appShortcutHomeIcon.id;
    private final static int appShortcutCartIconId = ThemeTable_.appShortcutCartIcon.id;
    private final static int appShortcutServiceIconId = ThemeTable_.appShortcutServiceIcon.id;
    private final static int appNoNetworkIconId = ThemeTable_.appNoNetworkIcon.id;
    private final static int wechatLoginStatusId = ThemeTable_.wechatLoginStatus.id;
    private final static int wechatLoginKeyId = ThemeTable_.wechatLoginKey.id;
    private final static int wmpAppidId = ThemeTable_.wmpAppid.id;
    private final static int wmpOriginalIdId = ThemeTable_.wmpOriginalId.id;
    private final static int websiteDomainId = ThemeTable_.websiteDomain.id;
    private final static int shareCouponStatusId = ThemeTable_.shareCouponStatus.id;
    private final static int appBottomTabBrandCheckedIconId = ThemeTable_.appBottomTabBrandCheckedIcon.id;
    private final static int appBottomTabBrandDefaultIconId = ThemeTable_.appBottomTabBrandDefaultIcon.id;
    private final static int appBottomTabCartCheckedIconId = ThemeTable_.appBottomTabCartCheckedIcon.id;
    private final static int appBottomTabCartDefaultIconId = ThemeTable_.appBottomTabCartDefaultIcon.id;
    private final static int appBottomTabCategoryCheckedIconId = ThemeTable_.appBottomTabCategoryCheckedIcon.id;
    private final static int appBottomTabCategoryDefaultIconId = ThemeTable_.appBottomTabCategoryDefaultIcon.id;
    private final static int appBottomTabHomeCheckedIconId = ThemeTable_.appBottomTabHomeCheckedIcon.id;
    private final static int appBottomTabHomeDefaultIconId = ThemeTable_.appBottomTabHomeDefaultIcon.id;
    private final static int appBottomTabMyCheckedIconId = ThemeTable_.appBottomTabMyCheckedIcon.id;
    private final static int appBottomTabMyDefaultIconId = ThemeTable_.appBottomTabMyDefaultIcon.id;
    private final static int appMessagePageAssetIconId = ThemeTable_.appMessagePageAssetIcon.id;
    private final static int appMessagePageSysmsgIconId = ThemeTable_.appMessagePageSysmsgIcon.id;
    private final static int appDetailPageServiceIconId = ThemeTable_.appDetailPageServiceIcon.id;
    private final static int appDetailPageHomeIconId = ThemeTable_.appDetailPageHomeIcon.id;
    private final static int appDetailPageCartIconId = ThemeTable_.appDetailPageCartIcon.id;
    private final static int appShareImageSiteIconId = ThemeTable_.appShareImageSiteIcon.id;
    private final static int appProductListAddCartIconId = ThemeTable_.appProductListAddCartIcon.id;
    private final static int appDetailFavoriteIconId = ThemeTable_.appDetailFavoriteIcon.id;
    private final static int appDetailNotInFavoriteIconId = ThemeTable_.appDetailNotInFavoriteIcon.id;
    private final static int alertStockStatusId = ThemeTable_.alertStockStatus.id;
    private final static int commentShareStatusId = ThemeTable_.commentShareStatus.id;
    private final static int registerTermsDefaultCheckedId = ThemeTable_.registerTermsDefaultChecked.id;
    private final static int isShowPriceForCnyInCartId = ThemeTable_.isShowPriceForCnyInCart.id;
    private final static int pointsNameId = ThemeTable_.pointsName.id;
    private final static int showAppWechatShareId = ThemeTable_.showAppWechatShare.id;
    private final static int pointsCenterStatusId = ThemeTable_.pointsCenterStatus.id;
    private final static int isOpenEntryId = ThemeTable_.isOpenEntry.id;
    private final static int appHomePageRmaIconId = ThemeTable_.appHomePageRmaIcon.id;
    private final static int appHomepageShareCommissionIconId = ThemeTable_.appHomepageShareCommissionIcon.id;
    private final static int generalShareStatusId = ThemeTable_.generalShareStatus.id;
    private final static int brandNavId = ThemeTable_.brandNav.id;
    private final static int defaultBrandNavId = ThemeTable_.defaultBrandNav.id;
    private final static int productListDefaultStyleId = ThemeTable_.productListDefaultStyle.id;
    private final static int appProductPageBrandStoreShowId = ThemeTable_.appProductPageBrandStoreShow.id;
    private final static int listIsShowStoreId = ThemeTable_.listIsShowStore.id;
    private final static int reducePriceNotificationStatusId = ThemeTable_.reducePriceNotificationStatus.id;
    private final static int reducePriceNotificationTipsId = ThemeTable_.reducePriceNotificationTips.id;
    private final static int appMyAwardIconId = ThemeTable_.appMyAwardIcon.id;
    private final static int appSearchIconUrlId = ThemeTable_.appSearchIconUrl.id;
    private final static int appKeyPlaceholderId = ThemeTable_.appKeyPlaceholder.id;
    private final static int appScanShowId = ThemeTable_.appScanShow.id;
    private final static int appScanImgUrlId = ThemeTable_.appScanImgUrl.id;
    private final static int appBackgroundColorId = ThemeTable_.appBackgroundColor.id;
    private final static int appSearchBoxColorId = ThemeTable_.appSearchBoxColor.id;
    private final static int appProductListLayoutStyleId = ThemeTable_.appProductListLayoutStyle.id;
    private final static int appCategoryFilterStyleId = ThemeTable_.appCategoryFilterStyle.id;
    private final static int appProductListStyleId = ThemeTable_.appProductListStyle.id;
    private final static int appProductListTagShowId = ThemeTable_.appProductListTagShow.id;
    private final static int appProductListNewTagShowId = ThemeTable_.appProductListNewTagShow.id;
    private final static int appProductListSaleNumShowId = ThemeTable_.appProductListSaleNumShow.id;
    private final static int appProductListCartNumShowId = ThemeTable_.appProductListCartNumShow.id;
    private final static int appProductListBrandShowId = ThemeTable_.appProductListBrandShow.id;
    private final static int appProductListBrandCnShowId = ThemeTable_.appProductListBrandCnShow.id;
    private final static int appProductListTitleShowStyleId = ThemeTable_.appProductListTitleShowStyle.id;
    private final static int appProductListLinePriceShowId = ThemeTable_.appProductListLinePriceShow.id;
    private final static int appProductListPromotionTagShowId = ThemeTable_.appProductListPromotionTagShow.id;
    private final static int appProductListStoreShowId = ThemeTable_.appProductListStoreShow.id;
    private final static int appProductListCartShowId = ThemeTable_.appProductListCartShow.id;
    private final static int appProductListDiscountTagShowId = ThemeTable_.appProductListDiscountTagShow.id;
    private final static int appSalePriceColorId = ThemeTable_.appSalePriceColor.id;
    private final static int appHomepageIdentityIconId = ThemeTable_.appHomepageIdentityIcon.id;

    /**
     * Lets the store create this cursor type for a transaction. createCursor only forwards its
     * three arguments to the public constructor, so any setup later added to the constructor also
     * applies to cursors made through the factory.
     */
    static final class ThemeTableCursorFactory implements CursorFactory<ThemeTable> {
        @Override
        public Cursor<ThemeTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ThemeTableCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Passes ThemeTable_.ENTITY_INFO to the base class so it knows which entity type this cursor
     * serves. The handle passed as cursor becomes the inherited cursor field that every collect
     * call in put sends as its first argument.
     */
    public ThemeTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeTable_.ENTITY_INFO, boxStore);
    }

    /**
     * Reports an entity's key by delegating to the cached id getter. After a successful put this
     * equals the value put returned, because put writes that value into entity.id before
     * returning.
     */
    @Override
    public final long getId(ThemeTable entity) {
        return properties.getId(entity);
    }

    /**
     * Sends the entity in 29 calls: 28 String batches of four slots, then one call with four
     * numeric values and the key. The first call must carry flag 1, the last flag 2, and every
     * call in between flag 0. Moving the key call earlier, or dropping the flag-1 call, breaks the
     * sequence the native side expects. The second argument is 0 in every String batch because
     * only the completing call uses it as the key.
     */
    @Override
    public final long put(ThemeTable entity) {
        // Every String property follows the same pattern: read the field once into a local, then
        // keep its property id if the value is non-null, or use 0 if it is null. For example, with
        // mainColor null and promotionColor set, __id1 is 0 and __id2 is promotionColorId. The
        // first call then writes promotionColor and leaves mainColor unset.
        String mainColor = entity.mainColor;
        int __id1 = mainColor != null ? mainColorId : 0;
        String promotionColor = entity.promotionColor;
        int __id2 = promotionColor != null ? promotionColorId : 0;
        String highlightColor = entity.highlightColor;
        int __id3 = highlightColor != null ? highlightColorId : 0;
        String secondaryColor = entity.secondaryColor;
        int __id4 = secondaryColor != null ? secondaryColorId : 0;

        // flag 1 marks the first call of a multi-part put
        collect400000(cursor, 0, 1, __id1, mainColor, __id2, promotionColor, __id3, highlightColor, __id4, secondaryColor);

        // The __idN locals number the String slots in the order they are sent; they do not hold N
        // itself. __id5 holds packingInstructionId or 0, never 5, and __id5 to __id8 feed the
        // second batch.
        String packingInstruction = entity.packingInstruction;
        int __id5 = packingInstruction != null ? packingInstructionId : 0;
        String productPlaceHolder = entity.productPlaceHolder;
        int __id6 = productPlaceHolder != null ? productPlaceHolderId : 0;
        String outOfStockIcon = entity.outOfStockIcon;
        int __id7 = outOfStockIcon != null ? outOfStockIconId : 0;
        String guideImg = entity.guideImg;
        int __id8 = guideImg != null ? guideImgId : 0;

        // This and every later String batch carry flag 0 and add to the put opened by the flag-1
        // call above. Moving any of them ahead of that call would send values before the put has
        // started.
        collect400000(cursor, 0, 0, __id5, packingInstruction, __id6, productPlaceHolder, __id7, outOfStockIcon, __id8, guideImg);

        // Reading each field into a local first means the null test and the value passed to
        // collect400000 come from the same read of the field.
        String avatarPlaceHolder = entity.avatarPlaceHolder;
        int __id9 = avatarPlaceHolder != null ? avatarPlaceHolderId : 0;
        String pendingOrderIcon = entity.pendingOrderIcon;
        int __id10 = pendingOrderIcon != null ? pendingOrderIconId : 0;
        String paidOrderIcon = entity.paidOrderIcon;
        int __id11 = paidOrderIcon != null ? paidOrderIconId : 0;
        String shippingOrderIcon = entity.shippingOrderIcon;
        int __id12 = shippingOrderIcon != null ? shippingOrderIconId : 0;

        // Each call has exactly four String slots. The 112 String properties fill 28 calls evenly,
        // so no call has a spare slot; any slot left unused would need id 0 and a null value,
        // which the null rule already treats as empty.
        collect400000(cursor, 0, 0, __id9, avatarPlaceHolder, __id10, pendingOrderIcon, __id11, paidOrderIcon, __id12, shippingOrderIcon);

        // For example, if completedOrderIcon and addressIcon are null but the other two are set,
        // __id13 and __id16 become 0. The next call then writes only canceledOrderIcon and
        // couponIcon, and still sends all eight arguments.
        String completedOrderIcon = entity.completedOrderIcon;
        int __id13 = completedOrderIcon != null ? completedOrderIconId : 0;
        String canceledOrderIcon = entity.canceledOrderIcon;
        int __id14 = canceledOrderIcon != null ? canceledOrderIconId : 0;
        String couponIcon = entity.couponIcon;
        int __id15 = couponIcon != null ? couponIconId : 0;
        String addressIcon = entity.addressIcon;
        int __id16 = addressIcon != null ? addressIconId : 0;

        // Arguments alternate between an id and its value. Pairing an id with another property's
        // value would store that value under the wrong property, and nothing in this method would
        // detect the mismatch.
        collect400000(cursor, 0, 0, __id13, completedOrderIcon, __id14, canceledOrderIcon, __id15, couponIcon, __id16, addressIcon);

        // The ids come from the cached statics, never from slot numbers. __id17 is
        // homepageFavoriteIconId or 0, whatever number the model gave that property.
        String homepageFavoriteIcon = entity.homepageFavoriteIcon;
        int __id17 = homepageFavoriteIcon != null ? homepageFavoriteIconId : 0;
        String customerServiceIcon = entity.customerServiceIcon;
        int __id18 = customerServiceIcon != null ? customerServiceIconId : 0;
        String homepageCommentIcon = entity.homepageCommentIcon;
        int __id19 = homepageCommentIcon != null ? homepageCommentIconId : 0;
        String appShortcutLogin = entity.appShortcutLogin;
        int __id20 = appShortcutLogin != null ? appShortcutLoginId : 0;

        collect400000(cursor, 0, 0, __id17, homepageFavoriteIcon, __id18, customerServiceIcon, __id19, homepageCommentIcon, __id20, appShortcutLogin);

        // shareCommissionStatus is a String like its neighbours. Its value is sent as text, and a
        // null status is skipped rather than replaced by any default.
        String profileIcon = entity.profileIcon;
        int __id21 = profileIcon != null ? profileIconId : 0;
        String securityCenterIcon = entity.securityCenterIcon;
        int __id22 = securityCenterIcon != null ? securityCenterIconId : 0;
        String appUserCenterIcon = entity.appUserCenterIcon;
        int __id23 = appUserCenterIcon != null ? appUserCenterIconId : 0;
        String shareCommissionStatus = entity.shareCommissionStatus;
        int __id24 = shareCommissionStatus != null ? shareCommissionStatusId : 0;

        // The sixth batch covers slots 21 to 24. A null in one slot does not affect the other
        // three, because each slot's id is worked out on its own.
        collect400000(cursor, 0, 0, __id21, profileIcon, __id22, securityCenterIcon, __id23, appUserCenterIcon, __id24, shareCommissionStatus);

        // userLevelStatus and userPointStatus follow the same String rule as the icon fields: a
        // non-null value keeps its id, and null gives 0.
        String userLevelStatus = entity.userLevelStatus;
        int __id25 = userLevelStatus != null ? userLevelStatusId : 0;
        String userPointStatus = entity.userPointStatus;
        int __id26 = userPointStatus != null ? userPointStatusId : 0;
        String settingIcon = entity.settingIcon;
        int __id27 = settingIcon != null ? settingIconId : 0;
        String cartEmptyIcon = entity.cartEmptyIcon;
        int __id28 = cartEmptyIcon != null ? cartEmptyIconId : 0;

        collect400000(cursor, 0, 0, __id25, userLevelStatus, __id26, userPointStatus, __id27, settingIcon, __id28, cartEmptyIcon);

        // A put writes a whole object, so a property skipped here for being null reads back as
        // null, not as any value stored earlier for the same key.
        String orderListEmptyIcon = entity.orderListEmptyIcon;
        int __id29 = orderListEmptyIcon != null ? orderListEmptyIconId : 0;
        String couponListEmptyIcon = entity.couponListEmptyIcon;
        int __id30 = couponListEmptyIcon != null ? couponListEmptyIconId : 0;
        String searchResultEmptyIcon = entity.searchResultEmptyIcon;
        int __id31 = searchResultEmptyIcon != null ? searchResultEmptyIconId : 0;
        String addressListEmptyIcon = entity.addressListEmptyIcon;
        int __id32 = addressListEmptyIcon != null ? addressListEmptyIconId : 0;

        collect400000(cursor, 0, 0, __id29, orderListEmptyIcon, __id30, couponListEmptyIcon, __id31, searchResultEmptyIcon, __id32, addressListEmptyIcon);

        // The four appRecommend fields fill the ninth batch, slots 33 to 36. Being in the same
        // call does not make them all-or-nothing: each is kept or skipped by its own null test.
        String appRecommendContent = entity.appRecommendContent;
        int __id33 = appRecommendContent != null ? appRecommendContentId : 0;
        String appRecommendImageUrl = entity.appRecommendImageUrl;
        int __id34 = appRecommendImageUrl != null ? appRecommendImageUrlId : 0;
        String appRecommendTitle = entity.appRecommendTitle;
        int __id35 = appRecommendTitle != null ? appRecommendTitleId : 0;
        String appRecommendUrl = entity.appRecommendUrl;
        int __id36 = appRecommendUrl != null ? appRecommendUrlId : 0;

        collect400000(cursor, 0, 0, __id33, appRecommendContent, __id34, appRecommendImageUrl, __id35, appRecommendTitle, __id36, appRecommendUrl);

        // appLogoImg and appLogoDisplay are both Strings, so both can be null independently. One
        // can be written while the other is skipped.
        String appLogoImg = entity.appLogoImg;
        int __id37 = appLogoImg != null ? appLogoImgId : 0;
        String appLogoDisplay = entity.appLogoDisplay;
        int __id38 = appLogoDisplay != null ? appLogoDisplayId : 0;
        String appHomepageRecToFriendIcon = entity.appHomepageRecToFriendIcon;
        int __id39 = appHomepageRecToFriendIcon != null ? appHomepageRecToFriendIconId : 0;
        String appMessagePagePromotionIcon = entity.appMessagePagePromotionIcon;
        int __id40 = appMessagePagePromotionIcon != null ? appMessagePagePromotionIconId : 0;

        collect400000(cursor, 0, 0, __id37, appLogoImg, __id38, appLogoDisplay, __id39, appHomepageRecToFriendIcon, __id40, appMessagePagePromotionIcon);

        // Slots 41 to 44. Nothing in put checks a value's length or content; any non-null string
        // is sent as it is.
        String appMessagePagePromotionEmptyIcon = entity.appMessagePagePromotionEmptyIcon;
        int __id41 = appMessagePagePromotionEmptyIcon != null ? appMessagePagePromotionEmptyIconId : 0;
        String appShortcutHomeIcon = entity.appShortcutHomeIcon;
        int __id42 = appShortcutHomeIcon != null ? appShortcutHomeIconId : 0;
        String appShortcutCartIcon = entity.appShortcutCartIcon;
        int __id43 = appShortcutCartIcon != null ? appShortcutCartIconId : 0;
        String appShortcutServiceIcon = entity.appShortcutServiceIcon;
        int __id44 = appShortcutServiceIcon != null ? appShortcutServiceIconId : 0;

        collect400000(cursor, 0, 0, __id41, appMessagePagePromotionEmptyIcon, __id42, appShortcutHomeIcon, __id43, appShortcutCartIcon, __id44, appShortcutServiceIcon);

        // wechatLoginKey and wmpAppid get no special handling. put treats every String field the
        // same way, whatever its name or content.
        String appNoNetworkIcon = entity.appNoNetworkIcon;
        int __id45 = appNoNetworkIcon != null ? appNoNetworkIconId : 0;
        String wechatLoginStatus = entity.wechatLoginStatus;
        int __id46 = wechatLoginStatus != null ? wechatLoginStatusId : 0;
        String wechatLoginKey = entity.wechatLoginKey;
        int __id47 = wechatLoginKey != null ? wechatLoginKeyId : 0;
        String wmpAppid = entity.wmpAppid;
        int __id48 = wmpAppid != null ? wmpAppidId : 0;

        collect400000(cursor, 0, 0, __id45, appNoNetworkIcon, __id46, wechatLoginStatus, __id47, wechatLoginKey, __id48, wmpAppid);

        // Batches group fields only by position. This one mixes wmpOriginalId, websiteDomain,
        // shareCouponStatus and appBottomTabBrandCheckedIcon, which shows that sharing a call
        // implies no relation between properties.
        String wmpOriginalId = entity.wmpOriginalId;
        int __id49 = wmpOriginalId != null ? wmpOriginalIdId : 0;
        String websiteDomain = entity.websiteDomain;
        int __id50 = websiteDomain != null ? websiteDomainId : 0;
        String shareCouponStatus = entity.shareCouponStatus;
        int __id51 = shareCouponStatus != null ? shareCouponStatusId : 0;
        String appBottomTabBrandCheckedIcon = entity.appBottomTabBrandCheckedIcon;
        int __id52 = appBottomTabBrandCheckedIcon != null ? appBottomTabBrandCheckedIconId : 0;

        collect400000(cursor, 0, 0, __id49, wmpOriginalId, __id50, websiteDomain, __id51, shareCouponStatus, __id52, appBottomTabBrandCheckedIcon);

        // The Checked and Default variants of a tab icon may fall into different calls; for
        // example, appBottomTabCategoryChecked is in slot 56 and its Default in slot 57. This
        // makes no difference, because each value carries its own property id.
        String appBottomTabBrandDefaultIcon = entity.appBottomTabBrandDefaultIcon;
        int __id53 = appBottomTabBrandDefaultIcon != null ? appBottomTabBrandDefaultIconId : 0;
        String appBottomTabCartCheckedIcon = entity.appBottomTabCartCheckedIcon;
        int __id54 = appBottomTabCartCheckedIcon != null ? appBottomTabCartCheckedIconId : 0;
        String appBottomTabCartDefaultIcon = entity.appBottomTabCartDefaultIcon;
        int __id55 = appBottomTabCartDefaultIcon != null ? appBottomTabCartDefaultIconId : 0;
        String appBottomTabCategoryCheckedIcon = entity.appBottomTabCategoryCheckedIcon;
        int __id56 = appBottomTabCategoryCheckedIcon != null ? appBottomTabCategoryCheckedIconId : 0;

        collect400000(cursor, 0, 0, __id53, appBottomTabBrandDefaultIcon, __id54, appBottomTabCartCheckedIcon, __id55, appBottomTabCartDefaultIcon, __id56, appBottomTabCategoryCheckedIcon);

        // Slots 57 to 60. The put is still open here, and nothing is final until the flag-2 call
        // at the end of the method.
        String appBottomTabCategoryDefaultIcon = entity.appBottomTabCategoryDefaultIcon;
        int __id57 = appBottomTabCategoryDefaultIcon != null ? appBottomTabCategoryDefaultIconId : 0;
        String appBottomTabHomeCheckedIcon = entity.appBottomTabHomeCheckedIcon;
        int __id58 = appBottomTabHomeCheckedIcon != null ? appBottomTabHomeCheckedIconId : 0;
        String appBottomTabHomeDefaultIcon = entity.appBottomTabHomeDefaultIcon;
        int __id59 = appBottomTabHomeDefaultIcon != null ? appBottomTabHomeDefaultIconId : 0;
        String appBottomTabMyCheckedIcon = entity.appBottomTabMyCheckedIcon;
        int __id60 = appBottomTabMyCheckedIcon != null ? appBottomTabMyCheckedIconId : 0;

        collect400000(cursor, 0, 0, __id57, appBottomTabCategoryDefaultIcon, __id58, appBottomTabHomeCheckedIcon, __id59, appBottomTabHomeDefaultIcon, __id60, appBottomTabMyCheckedIcon);

        // appBottomTabMyDefaultIcon closes the run of tab icons that started in slot 52. The other
        // three slots of this batch hold message-page and detail-page icons.
        String appBottomTabMyDefaultIcon = entity.appBottomTabMyDefaultIcon;
        int __id61 = appBottomTabMyDefaultIcon != null ? appBottomTabMyDefaultIconId : 0;
        String appMessagePageAssetIcon = entity.appMessagePageAssetIcon;
        int __id62 = appMessagePageAssetIcon != null ? appMessagePageAssetIconId : 0;
        String appMessagePageSysmsgIcon = entity.appMessagePageSysmsgIcon;
        int __id63 = appMessagePageSysmsgIcon != null ? appMessagePageSysmsgIconId : 0;
        String appDetailPageServiceIcon = entity.appDetailPageServiceIcon;
        int __id64 = appDetailPageServiceIcon != null ? appDetailPageServiceIconId : 0;

        collect400000(cursor, 0, 0, __id61, appBottomTabMyDefaultIcon, __id62, appMessagePageAssetIcon, __id63, appMessagePageSysmsgIcon, __id64, appDetailPageServiceIcon);

        // Slots 65 to 68. As in every batch, the four ternaries run before the call, so all four
        // ids are settled before any of this batch is sent.
        String appDetailPageHomeIcon = entity.appDetailPageHomeIcon;
        int __id65 = appDetailPageHomeIcon != null ? appDetailPageHomeIconId : 0;
        String appDetailPageCartIcon = entity.appDetailPageCartIcon;
        int __id66 = appDetailPageCartIcon != null ? appDetailPageCartIconId : 0;
        String appShareImageSiteIcon = entity.appShareImageSiteIcon;
        int __id67 = appShareImageSiteIcon != null ? appShareImageSiteIconId : 0;
        String appProductListAddCartIcon = entity.appProductListAddCartIcon;
        int __id68 = appProductListAddCartIcon != null ? appProductListAddCartIconId : 0;

        collect400000(cursor, 0, 0, __id65, appDetailPageHomeIcon, __id66, appDetailPageCartIcon, __id67, appShareImageSiteIcon, __id68, appProductListAddCartIcon);

        // alertStockStatus and commentShareStatus share a call with two icon fields. Status text
        // and icon references use the same String slots and the same null rule.
        String appDetailFavoriteIcon = entity.appDetailFavoriteIcon;
        int __id69 = appDetailFavoriteIcon != null ? appDetailFavoriteIconId : 0;
        String appDetailNotInFavoriteIcon = entity.appDetailNotInFavoriteIcon;
        int __id70 = appDetailNotInFavoriteIcon != null ? appDetailNotInFavoriteIconId : 0;
        String alertStockStatus = entity.alertStockStatus;
        int __id71 = alertStockStatus != null ? alertStockStatusId : 0;
        String commentShareStatus = entity.commentShareStatus;
        int __id72 = commentShareStatus != null ? commentShareStatusId : 0;

        collect400000(cursor, 0, 0, __id69, appDetailFavoriteIcon, __id70, appDetailNotInFavoriteIcon, __id71, alertStockStatus, __id72, commentShareStatus);

        // registerTermsDefaultChecked and isShowPriceForCnyInCart are Strings, unlike isShowCny,
        // which goes in the closing numeric call. These two can be skipped when null, while
        // isShowCny is always sent.
        String registerTermsDefaultChecked = entity.registerTermsDefaultChecked;
        int __id73 = registerTermsDefaultChecked != null ? registerTermsDefaultCheckedId : 0;
        String isShowPriceForCnyInCart = entity.isShowPriceForCnyInCart;
        int __id74 = isShowPriceForCnyInCart != null ? isShowPriceForCnyInCartId : 0;
        String pointsName = entity.pointsName;
        int __id75 = pointsName != null ? pointsNameId : 0;
        String showAppWechatShare = entity.showAppWechatShare;
        int __id76 = showAppWechatShare != null ? showAppWechatShareId : 0;

        // The 19th String batch covers slots 73 to 76, which includes pointsName. A null name is
        // left unset rather than stored as an empty value.
        collect400000(cursor, 0, 0, __id73, registerTermsDefaultChecked, __id74, isShowPriceForCnyInCart, __id75, pointsName, __id76, showAppWechatShare);

        // isOpenEntry and pointsCenterStatus are text fields here. Any flag-like meaning they have
        // is not checked or converted by put.
        String pointsCenterStatus = entity.pointsCenterStatus;
        int __id77 = pointsCenterStatus != null ? pointsCenterStatusId : 0;
        String isOpenEntry = entity.isOpenEntry;
        int __id78 = isOpenEntry != null ? isOpenEntryId : 0;
        String appHomePageRmaIcon = entity.appHomePageRmaIcon;
        int __id79 = appHomePageRmaIcon != null ? appHomePageRmaIconId : 0;
        String appHomepageShareCommissionIcon = entity.appHomepageShareCommissionIcon;
        int __id80 = appHomepageShareCommissionIcon != null ? appHomepageShareCommissionIconId : 0;

        collect400000(cursor, 0, 0, __id77, pointsCenterStatus, __id78, isOpenEntry, __id79, appHomePageRmaIcon, __id80, appHomepageShareCommissionIcon);

        // brandNav and defaultBrandNav are independent slots. put does not require both, or
        // either, to be set.
        String generalShareStatus = entity.generalShareStatus;
        int __id81 = generalShareStatus != null ? generalShareStatusId : 0;
        String brandNav = entity.brandNav;
        int __id82 = brandNav != null ? brandNavId : 0;
        String defaultBrandNav = entity.defaultBrandNav;
        int __id83 = defaultBrandNav != null ? defaultBrandNavId : 0;
        String productListDefaultStyle = entity.productListDefaultStyle;
        int __id84 = productListDefaultStyle != null ? productListDefaultStyleId : 0;

        collect400000(cursor, 0, 0, __id81, generalShareStatus, __id82, brandNav, __id83, defaultBrandNav, __id84, productListDefaultStyle);

        // Slots 85 to 88. reducePriceNotificationStatus and reducePriceNotificationTips may be
        // written together, singly or not at all, depending only on which of them are null.
        String appProductPageBrandStoreShow = entity.appProductPageBrandStoreShow;
        int __id85 = appProductPageBrandStoreShow != null ? appProductPageBrandStoreShowId : 0;
        String listIsShowStore = entity.listIsShowStore;
        int __id86 = listIsShowStore != null ? listIsShowStoreId : 0;
        String reducePriceNotificationStatus = entity.reducePriceNotificationStatus;
        int __id87 = reducePriceNotificationStatus != null ? reducePriceNotificationStatusId : 0;
        String reducePriceNotificationTips = entity.reducePriceNotificationTips;
        int __id88 = reducePriceNotificationTips != null ? reducePriceNotificationTipsId : 0;

        collect400000(cursor, 0, 0, __id85, appProductPageBrandStoreShow, __id86, listIsShowStore, __id87, reducePriceNotificationStatus, __id88, reducePriceNotificationTips);

        // appScanShow is a String slot and is stored as text, not as a boolean. It is skipped
        // entirely when null.
        String appMyAwardIcon = entity.appMyAwardIcon;
        int __id89 = appMyAwardIcon != null ? appMyAwardIconId : 0;
        String appSearchIconUrl = entity.appSearchIconUrl;
        int __id90 = appSearchIconUrl != null ? appSearchIconUrlId : 0;
        String appKeyPlaceholder = entity.appKeyPlaceholder;
        int __id91 = appKeyPlaceholder != null ? appKeyPlaceholderId : 0;
        String appScanShow = entity.appScanShow;
        int __id92 = appScanShow != null ? appScanShowId : 0;

        collect400000(cursor, 0, 0, __id89, appMyAwardIcon, __id90, appSearchIconUrl, __id91, appKeyPlaceholder, __id92, appScanShow);

        // appBackgroundColor and appSearchBoxColor are Strings, like mainColor. put sends them
        // without checking their format.
        String appScanImgUrl = entity.appScanImgUrl;
        int __id93 = appScanImgUrl != null ? appScanImgUrlId : 0;
        String appBackgroundColor = entity.appBackgroundColor;
        int __id94 = appBackgroundColor != null ? appBackgroundColorId : 0;
        String appSearchBoxColor = entity.appSearchBoxColor;
        int __id95 = appSearchBoxColor != null ? appSearchBoxColorId : 0;
        String appProductListLayoutStyle = entity.appProductListLayoutStyle;
        int __id96 = appProductListLayoutStyle != null ? appProductListLayoutStyleId : 0;

        collect400000(cursor, 0, 0, __id93, appScanImgUrl, __id94, appBackgroundColor, __id95, appSearchBoxColor, __id96, appProductListLayoutStyle);

        // The 25th group covers slots 97 to 100. Four appProductList display fields begin here,
        // and they run on to the final String batch.
        String appCategoryFilterStyle = entity.appCategoryFilterStyle;
        int __id97 = appCategoryFilterStyle != null ? appCategoryFilterStyleId : 0;
        String appProductListStyle = entity.appProductListStyle;
        int __id98 = appProductListStyle != null ? appProductListStyleId : 0;
        String appProductListTagShow = entity.appProductListTagShow;
        int __id99 = appProductListTagShow != null ? appProductListTagShowId : 0;
        String appProductListNewTagShow = entity.appProductListNewTagShow;
        int __id100 = appProductListNewTagShow != null ? appProductListNewTagShowId : 0;

        collect400000(cursor, 0, 0, __id97, appCategoryFilterStyle, __id98, appProductListStyle, __id99, appProductListTagShow, __id100, appProductListNewTagShow);

        // Slots 101 to 104. For each of these show fields, a null means no value is stored; no
        // false or hidden state is stored in its place.
        String appProductListSaleNumShow = entity.appProductListSaleNumShow;
        int __id101 = appProductListSaleNumShow != null ? appProductListSaleNumShowId : 0;
        String appProductListCartNumShow = entity.appProductListCartNumShow;
        int __id102 = appProductListCartNumShow != null ? appProductListCartNumShowId : 0;
        String appProductListBrandShow = entity.appProductListBrandShow;
        int __id103 = appProductListBrandShow != null ? appProductListBrandShowId : 0;
        String appProductListBrandCnShow = entity.appProductListBrandCnShow;
        int __id104 = appProductListBrandCnShow != null ? appProductListBrandCnShowId : 0;

        collect400000(cursor, 0, 0, __id101, appProductListSaleNumShow, __id102, appProductListCartNumShow, __id103, appProductListBrandShow, __id104, appProductListBrandCnShow);

        // Slots 105 to 108. appProductListTitleShowStyle is a String like the other style fields,
        // so the same null rule applies.
        String appProductListTitleShowStyle = entity.appProductListTitleShowStyle;
        int __id105 = appProductListTitleShowStyle != null ? appProductListTitleShowStyleId : 0;
        String appProductListLinePriceShow = entity.appProductListLinePriceShow;
        int __id106 = appProductListLinePriceShow != null ? appProductListLinePriceShowId : 0;
        String appProductListPromotionTagShow = entity.appProductListPromotionTagShow;
        int __id107 = appProductListPromotionTagShow != null ? appProductListPromotionTagShowId : 0;
        String appProductListStoreShow = entity.appProductListStoreShow;
        int __id108 = appProductListStoreShow != null ? appProductListStoreShowId : 0;

        collect400000(cursor, 0, 0, __id105, appProductListTitleShowStyle, __id106, appProductListLinePriceShow, __id107, appProductListPromotionTagShow, __id108, appProductListStoreShow);

        // The last String group covers slots 109 to 112. Once its call runs, every String property
        // has been sent, but nothing is complete until the flag-2 call that follows.
        String appProductListCartShow = entity.appProductListCartShow;
        int __id109 = appProductListCartShow != null ? appProductListCartShowId : 0;
        String appProductListDiscountTagShow = entity.appProductListDiscountTagShow;
        int __id110 = appProductListDiscountTagShow != null ? appProductListDiscountTagShowId : 0;
        String appSalePriceColor = entity.appSalePriceColor;
        int __id111 = appSalePriceColor != null ? appSalePriceColorId : 0;
        String appHomepageIdentityIcon = entity.appHomepageIdentityIcon;
        int __id112 = appHomepageIdentityIcon != null ? appHomepageIdentityIconId : 0;

        // Last flag-0 call. Any String property added later needs its own id and value pair in a
        // call placed before the completing call, or it will never be written. The completing call
        // after this one sends the four numeric properties with their ids always set. They have no
        // null path and are written on every put.
        collect400000(cursor, 0, 0, __id109, appProductListCartShow, __id110, appProductListDiscountTagShow, __id111, appSalePriceColor, __id112, appHomepageIdentityIcon);

        // flag 2 completes the put and yields the stored id
        long __id = collect004000(cursor, entity.id, 2, isShowCnyId, entity.isShowCny, couponDisplayPageId, entity.couponDisplayPage, discountStyleId, entity.discountStyle, isEnableGatId, entity.isEnableGat);
        // Writing the returned key back means a second put of the same object passes this key as
        // entity.id. That put updates the same record instead of adding a new one. For a new
        // object the store chooses the key, and this line makes it visible to the caller.
        entity.id = __id;
        // Returns the key just stored in entity.id, so callers can read it either from the result
        // or from the entity.
        return __id;
    }
}
