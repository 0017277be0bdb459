/*
 * Holds the shop's global configuration as a single cached theme row and turns its raw fields into
 * colours, texts, page URLs and on/off switches for the UI. loadTheme fetches the configuration,
 * and once subscribed, saveTheme replaces both the stored row and the in-memory copy. getTheme
 * serves the in-memory copy, falls back to the stored row on first use, and otherwise hands out an
 * empty row so every getter can still answer. Most colour getters parse the row's strings and fall
 * back to built-in colours, and the many alias getters forward to a few base getters, so changing
 * a base getter changes all its aliases.
 */
package com.zalrimex.app.api3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.zalrimex.app.api2.ConfigRepository;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.ThemeEntity;
import com.zalrimex.app.util.ColorParser;

import io.pritatec.ggcache.registry.HandlerRegistry;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.Observable;

/**
 * The shop's global configuration (GET /v1/page/global_configs): colours, icons and feature
 * switches. loadTheme() fetches it and keeps it in the theme table; the getters read the kept
 * row, and give the app's own defaults until a configuration has been loaded.
 */
public class ThemeManager {

    /**
     * Fallback colours as ARGB ints, used by color() when the row's value does not yield a usable
     * colour.
     */
    private static final int DEFAULT_MAIN_COLOR = 0xFF606CFD;
    private static final int DEFAULT_PROMOTION_COLOR = 0xFFFF5672;
    private static final int DEFAULT_HIGHLIGHT_COLOR = 0xFFFA3C3C;
    private static final int DEFAULT_SECONDARY_COLOR = 0xFF999999;
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFF2F2F2;
    /**
     * Fill of the placeholder drawable; it does not follow the configuration.
     */
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;
    /** Alpha of the light tints drawn behind promotion texts (about 10 %). */
    private static final int LIGHT_ALPHA = 26;
    /**
     * Used by getWebsiteDomain when the row has no usable domain, so the page URLs are never built
     * on an empty domain.
     */
    private static final String DEFAULT_WEBSITE = "https://www.shop.example";

    private static volatile ThemeManager instance;

    /**
     * In-memory copy of the stored row; null until getTheme finds a stored row or saveTheme runs.
     * volatile lets getters read it without taking the lock.
     */
    private volatile ThemeTable theme;

    private ThemeManager() {
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the
     * volatile field makes the built object visible to readers that skip the lock.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    private ThemeTable.Dao dao() {
        return HandlerRegistry.getHandler(ThemeTable.Dao.class);
    }

    /**
     * Fetches the global configuration and keeps it as the one theme row.
     */
    public Observable<ThemeTable> loadTheme() {
        // Nothing is fetched or saved until subscribed; map runs saveTheme on the thread
        // delivering the response, and an error from the request or the store reaches the
        // subscriber instead of a row.
        return ConfigRepository.getInstance().getGlobalConfig()
                .map((HttpResult<ThemeEntity> result) -> saveTheme(result.getResult()));
    }

    /**
     * Synchronized with the block in getTheme, so a row read from the store before this save
     * cannot be installed after it and hide the newer row.
     */
    private synchronized ThemeTable saveTheme(ThemeEntity entity) {
        ThemeTable.Dao dao = dao();
        // Clearing first keeps the table at one row, so the first row getTheme queries is the
        // current configuration.
        dao.removeAll();
        ThemeTable table = dao.insertFromEntity(entity);
        // Published only after the insert, so getters keep seeing the previous theme until the new
        // row exists.
        theme = table;
        return table;
    }

    /**
     * The kept theme row; before any configuration was loaded or stored, an empty row.
     */
    public ThemeTable getTheme() {
        // The volatile field is read once into a local so the null check and the return see the
        // same row even if saveTheme swaps it meanwhile.
        ThemeTable current = theme;
        if (current == null) {
            ThemeTable stored = null;
            try {
                // Any RuntimeException from the lookup is swallowed and handled like an empty
                // table.
                stored = dao().queryFirst();
            } catch (RuntimeException e) {
                // no store yet: defaults apply
            }
            if (stored == null) {
                // This empty row is not cached, so every call before a row exists queries the
                // store again and allocates a fresh row; its fields go through the same fallbacks
                // as a loaded row.
                return new ThemeTable();
            }
            synchronized (this) {
                // Only fills the field if it is still empty: if saveTheme ran while the store was
                // being read, its newer row wins and this stale one is discarded.
                if (theme == null) {
                    theme = stored;
                }
                current = theme;
            }
        }
        return current;
    }

    public ThemeTable getThemeTable() {
        return getTheme();
    }

    /**
     * Any parse result of 0 is replaced by the fallback, so a colour whose ARGB value is 0 cannot
     * be configured.
     */
    private static int color(String value, int fallback) {
        int parsed = ColorParser.parseColor(value);
        return parsed != 0 ? parsed : fallback;
    }

    /** A switch of the configuration: on only when it is "1", as the callers that read the row test it. */
    private static boolean isOne(String value) {
        // Trimmed before comparing, so " 1" counts as on, while null, "", "0", "true" or "01"
        // count as off.
        return "1".equals(value == null ? null : value.trim());
    }

    /**
     * Icon and id getters hand out "" instead of null, so callers can test for emptiness without a
     * null check.
     */
    private static String orEmpty(String value) {
        return StringUtils.nullToEmpty(value);
    }

    // ---------------------------------------------------------------- colours

    public int getMainColor() {
        // The row is read through getTheme on every call, so a theme saved later shows up on the
        // next call without any listener.
        return color(getTheme().mainColor, DEFAULT_MAIN_COLOR);
    }

    /**
     * Like the other colour aliases below, this forwards to getMainColor, so all of them change
     * together with the configured main colour.
     */
    public int getThemeColor() {
        return getMainColor();
    }

    public int getPrimaryColor() {
        return getMainColor();
    }

    public int getColorAccent() {
        return getMainColor();
    }

    public int getTitleColor() {
        return getMainColor();
    }

    public int getSortTextColor() {
        return getMainColor();
    }

    public int getThemeTextColor() {
        return getMainColor();
    }

    public int getStatusBarColor() {
        return getMainColor();
    }

    public int getHeaderBackgroundColor() {
        return getMainColor();
    }

    public int getVipBackgroundColor() {
        return getMainColor();
    }

    /**
     * Uses the same LIGHT_ALPHA as the promotion tints, recomputed on each call from the current
     * main colour.
     */
    public int getPrimaryLightColor() {
        return ColorParser.withAlpha(getMainColor(), LIGHT_ALPHA);
    }

    public int getThemeBackgroundColor() {
        return getPrimaryLightColor();
    }

    public int getPromotionColor() {
        return color(getTheme().promotionColor, DEFAULT_PROMOTION_COLOR);
    }

    public int getColorOnPromotion() {
        return getPromotionColor();
    }

    /** The promotion colour with the given alpha (0–255). */
    public int getPromotionTint(int alpha) {
        // The alpha is passed to ColorParser.withAlpha unchecked; this method does not limit it to
        // 0–255.
        return ColorParser.withAlpha(getPromotionColor(), alpha);
    }

    public int getPromotionTintLight() {
        return getPromotionTint(LIGHT_ALPHA);
    }

    public int getPromotionLightColor() {
        return getPromotionTintLight();
    }

    public int getTagBackgroundColor() {
        return getPromotionTintLight();
    }

    public int getTipBackgroundColor() {
        return getPromotionTintLight();
    }

    public int getWarningBackgroundColor() {
        return getPromotionTintLight();
    }

    public int getTitleBackground() {
        return getPromotionTintLight();
    }

    public int getHighlightColor() {
        return color(getTheme().highlightColor, DEFAULT_HIGHLIGHT_COLOR);
    }

    public int getColorHighlight() {
        return getHighlightColor();
    }

    public int getSecondaryColor() {
        return color(getTheme().secondaryColor, DEFAULT_SECONDARY_COLOR);
    }

    public int getNegativeColor() {
        return getSecondaryColor();
    }

    /**
     * An unset or unparseable sale price colour follows the promotion colour, which is itself
     * either configured or its default.
     */
    public int getAppSalePriceColor() {
        return color(getTheme().appSalePriceColor, getPromotionColor());
    }

    public int getBackgroundColor() {
        return color(getTheme().appBackgroundColor, DEFAULT_BACKGROUND_COLOR);
    }

    public int getButtonTextColor() {
        // Fixed white, not taken from the configuration.
        return Color.WHITE;
    }

    public int getVipTextColor() {
        return Color.WHITE;
    }

    // ---------------------------------------------------------------- images and texts

    /** Shown while a product or avatar image loads, and when it has none. */
    public Drawable getPlaceholderDrawable() {
        // A new drawable on every call, so one caller changing its bounds or alpha does not affect
        // another view.
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }

    public Drawable getPlaceHolder() {
        return getPlaceholderDrawable();
    }

    public Drawable getProductPlaceholder() {
        return getPlaceholderDrawable();
    }

    public String getPointsName() {
        String name = getTheme().pointsName;
        // When isAllNotBlank rejects the configured name, the built-in default name is returned
        // instead.
        return StringUtils.isAllNotBlank(name) ? name : "积分";
    }

    public String getOutOfStockIcon() {
        return orEmpty(getTheme().outOfStockIcon);
    }

    public String getSoldOutImageUrl() {
        return getOutOfStockIcon();
    }

    public String getSoldOutIcon() {
        return getOutOfStockIcon();
    }

    public String getSearchResultEmptyIcon() {
        return orEmpty(getTheme().searchResultEmptyIcon);
    }

    public String getOrderListEmptyIcon() {
        return orEmpty(getTheme().orderListEmptyIcon);
    }

    public String getCouponListEmptyIcon() {
        return orEmpty(getTheme().couponListEmptyIcon);
    }

    public String getAddressListEmptyIcon() {
        return orEmpty(getTheme().addressListEmptyIcon);
    }

    public String getEmptyCartIcon() {
        return orEmpty(getTheme().cartEmptyIcon);
    }

    public String getAppProductListAddCartIcon() {
        return orEmpty(getTheme().appProductListAddCartIcon);
    }

    public String getAddCartIconUrl() {
        return getAppProductListAddCartIcon();
    }

    public String getCartIconUrl() {
        return getAppProductListAddCartIcon();
    }

    public String getVipIconUrl() {
        return orEmpty(getTheme().appUserCenterIcon);
    }

    public String getAppLogoImage() {
        return orEmpty(getTheme().appLogoImg);
    }

    /** The order detail's label of the points an order used: the shop's name for its points. */
    public String getHintText() {
        return getPointsName();
    }

    public String getWmpOriginalId() {
        return orEmpty(getTheme().wmpOriginalId);
    }

    public String getWechatLoginKey() {
        return orEmpty(getTheme().wechatLoginKey);
    }

    public String getAppProductListLayoutStyle() {
        return orEmpty(getTheme().appProductListLayoutStyle);
    }

    public String getWebsiteDomain() {
        String domain = getTheme().websiteDomain;
        // Same rule as getPointsName: a domain rejected by isAllNotBlank gives the default
        // website.
        return StringUtils.isAllNotBlank(domain) ? domain : DEFAULT_WEBSITE;
    }

    private String websitePage(String path) {
        String domain = getWebsiteDomain();
        // Joins domain and path with one slash: a domain ending in "/" gets the path appended
        // directly, any other gets "/" in between.
        return domain.endsWith("/") ? domain + path : domain + "/" + path;
    }

    public String getServiceUrl() {
        return websitePage("terms-of-service");
    }

    public String getPrivacyUrl() {
        return websitePage("privacy-policy");
    }

    public String getBlockCancelServiceUrl() {
        return websitePage("account-cancellation-terms");
    }

    public String getMemberVerificationExampleUrl() {
        return websitePage("identity-verification-example");
    }

    /** enable_gat as the address API takes it (1: regions of Greater China included). */
    public int getGatEnabled() {
        // The raw int from the row, passed on unchanged; no default is applied here.
        return getTheme().isEnableGat;
    }

    // ---------------------------------------------------------------- switches

    public boolean isCnyShown() {
        // Some switches are int fields compared with 1 directly, others are strings checked by
        // isOne; the field's type in the row decides which form a getter uses.
        return getTheme().isShowCny == 1;
    }

    public boolean isCnyPriceInCartShown() {
        return isOne(getTheme().isShowPriceForCnyInCart);
    }

    public boolean isCouponDisplayPageOne() {
        return getTheme().couponDisplayPage == 1;
    }

    public boolean isCouponDisplayPageTwo() {
        return getTheme().couponDisplayPage == 2;
    }

    /** Coupons are offered between cart and order (display page 1 or 2). */
    public boolean isCouponEnabled() {
        // Any positive couponDisplayPage enables coupons; value 1 also selects isCartCouponEnabled
        // and value 2 isCouponUsable.
        return getTheme().couponDisplayPage > 0;
    }

    public boolean isCartCouponEnabled() {
        return isCouponDisplayPageOne();
    }

    public boolean isCouponUsable() {
        return isCouponDisplayPageTwo();
    }

    public boolean isDiscountStyleTwo() {
        return getTheme().discountStyle == 2;
    }

    public boolean isAppProductListTagShown() {
        return isOne(getTheme().appProductListTagShow);
    }

    public boolean isAppProductListNewTagShown() {
        return isOne(getTheme().appProductListNewTagShow);
    }

    public boolean isNewTagEnabled() {
        return isAppProductListNewTagShown();
    }

    public boolean isAppProductListBrandShown() {
        return isOne(getTheme().appProductListBrandShow);
    }

    public boolean isAppProductListBrandCnShown() {
        return isOne(getTheme().appProductListBrandCnShow);
    }

    public boolean showBrand() {
        return isAppProductListBrandShown();
    }

    public boolean showBrandText() {
        return isAppProductListBrandCnShown();
    }

    public boolean isAppProductListSaleNumShown() {
        return isOne(getTheme().appProductListSaleNumShow);
    }

    public boolean isAppProductListCartNumShown() {
        return isOne(getTheme().appProductListCartNumShow);
    }

    public boolean isAppProductListCartShown() {
        return isOne(getTheme().appProductListCartShow);
    }

    public boolean isAddCartEnabled() {
        return isAppProductListCartShown();
    }

    public boolean isAppProductListDiscountTagShown() {
        return isOne(getTheme().appProductListDiscountTagShow);
    }

    public boolean isAppProductListDiscountShown() {
        return isAppProductListDiscountTagShown();
    }

    public boolean showDiscount() {
        return isAppProductListDiscountTagShown();
    }

    public boolean isAppProductListLinePriceShown() {
        return isOne(getTheme().appProductListLinePriceShow);
    }

    public boolean showLinePrice() {
        return isAppProductListLinePriceShown();
    }

    public boolean isReferencePriceShown() {
        return isAppProductListLinePriceShown();
    }

    public boolean isPriceSpanVisible() {
        return isAppProductListLinePriceShown();
    }

    public boolean isAppProductListPromotionTagShown() {
        return isOne(getTheme().appProductListPromotionTagShow);
    }

    public boolean isPromotionTagEnabled() {
        return isAppProductListPromotionTagShown();
    }

    public boolean showPromotionTags() {
        return isAppProductListPromotionTagShown();
    }

    public boolean isActivityTagEnabled() {
        return isAppProductListPromotionTagShown();
    }

    public boolean isAppProductListLabelShown() {
        return isAppProductListTagShown();
    }

    public boolean showLabelLayout() {
        return isAppProductListTagShown();
    }

    public boolean showTagLayout() {
        // Either switch shows the tag row; with tags on and promotion tags off this gives true
        // while alwaysShowTagLayout, which needs both, gives false.
        return isAppProductListTagShown() || isAppProductListPromotionTagShown();
    }

    /** The tag row stays even when empty, so list items keep one height. */
    public boolean alwaysShowTagLayout() {
        return isAppProductListTagShown() && isAppProductListPromotionTagShown();
    }

    public boolean isTagBarForced() {
        return alwaysShowTagLayout();
    }

    public boolean isAppProductListStoreShown() {
        return isOne(getTheme().appProductListStoreShow);
    }

    public boolean isStoreNameShown() {
        return isAppProductListStoreShown();
    }

    public boolean showStoreName() {
        return isAppProductListStoreShown();
    }

    public boolean isListShowStore() {
        return isOne(getTheme().listIsShowStore);
    }

    public boolean isAppProductListTitleStyleTwo() {
        // Compared as an exact string without trimming, unlike isOne, so " 2" is not style two.
        return "2".equals(getTheme().appProductListTitleShowStyle);
    }

    public boolean isLayoutStyleFourOrFive() {
        // Goes through orEmpty, so an unset style is "" and gives false.
        String style = getAppProductListLayoutStyle();
        return "4".equals(style) || "5".equals(style);
    }

    public boolean isItemDividerShown() {
        // Reads appProductListStyle, not appProductListLayoutStyle, and needs exactly "1" with no
        // trimming.
        return "1".equals(getTheme().appProductListStyle);
    }

    public boolean showDivider() {
        return isItemDividerShown();
    }

    public boolean isAppCategoryFilterStyleTwo() {
        return "2".equals(getTheme().appCategoryFilterStyle);
    }

    public boolean isProductListDefaultStyleTwo() {
        return "2".equals(getTheme().productListDefaultStyle);
    }

    public boolean isOrderTabVisible() {
        // True whenever the default style is not exactly "2", including when it is unset.
        return !isProductListDefaultStyleTwo();
    }

    public boolean showVipIcon() {
        // Shown only when an icon URL is configured, the same field getVipIconUrl returns.
        return StringUtils.isAllNotBlank(getTheme().appUserCenterIcon);
    }

    public boolean isShareCommissionEnabled() {
        return isOne(getTheme().shareCommissionStatus);
    }

    public boolean isOpenEntryEnabled() {
        return isOne(getTheme().isOpenEntry);
    }

    public boolean isWechatShareShown() {
        return isOne(getTheme().showAppWechatShare);
    }

    public boolean isAlertStockEnabled() {
        return isOne(getTheme().alertStockStatus);
    }

    public boolean isRegisterTermsDefaultChecked() {
        return isOne(getTheme().registerTermsDefaultChecked);
    }

    public boolean isAppScanShown() {
        return isOne(getTheme().appScanShow);
    }

    public boolean isAppLogoDisplayed() {
        return isOne(getTheme().appLogoDisplay);
    }

    public boolean isAppSearchBoxColorEnabled() {
        // Enabled by the presence of a search box colour, not by a switch value.
        return StringUtils.isAllNotBlank(getTheme().appSearchBoxColor);
    }

    public boolean isBrandNavEnabled() {
        return isOne(getTheme().brandNav);
    }

    public boolean isDefaultBrandNavEnabled() {
        return isOne(getTheme().defaultBrandNav);
    }

    public boolean isPointsCenterEnabled() {
        return isOne(getTheme().pointsCenterStatus);
    }

    public boolean isUserPointEnabled() {
        return isOne(getTheme().userPointStatus);
    }

    public boolean isUserLevelEnabled() {
        return isOne(getTheme().userLevelStatus);
    }

    public boolean isWechatLoginEnabled() {
        return isOne(getTheme().wechatLoginStatus);
    }

    public boolean isGeneralShareEnabled() {
        return isOne(getTheme().generalShareStatus);
    }

    public boolean isCommentShareEnabled() {
        return isOne(getTheme().commentShareStatus);
    }
}
