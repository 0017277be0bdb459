/*
 * Opens app screens from two kinds of input. Numeric page-type codes go through openPage and
 * openPageByType, and link strings go through openLink, which splits "key=value&..." text with
 * parseQueryParams and switches on its "type" entry. Many branches call ensureLoggedIn first and
 * start their activity only when it returns true. An unrecognised code or type falls to
 * showUpdatePrompt, except for codes that arrive from a deep link. Every route runs inside a try
 * block that prints and swallows exceptions, so an id that makes Integer.parseInt throw just opens
 * nothing.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.view.activity.AddonsSearchResultActivity;
import com.zalrimex.app.view.activity.BrandDetailActivity;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.ExchangeGoodsActivity;
import com.zalrimex.app.view.activity.ExchangeRecordActivity;
import com.zalrimex.app.view.activity.HelpCustomerServiceActivity;
import com.zalrimex.app.view.activity.LuckDrawActivity;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.MyGrowthActivity;
import com.zalrimex.app.view.activity.MyPointsActivity;
import com.zalrimex.app.view.activity.MyPrizeActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;
import com.zalrimex.app.view.activity.PointsProductDetailActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.activity.RightInterestActivity;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;
import com.zalrimex.app.view.activity.RoundTableListActivity;
import com.zalrimex.app.view.activity.SearchActivity;
import com.zalrimex.app.view.activity.SearchResultActivity;
import com.zalrimex.app.view.activity.ShareCouponActivity;
import com.zalrimex.app.view.activity.ShopDetailActivity;
import com.zalrimex.app.view.activity.UserInfoActivity;
import com.zalrimex.app.view.activity.WebViewActivity;

import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.util.RegexUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.UrlUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.reactivex.internal.functions.Functions;

import java.util.HashMap;

public class PageRouter {

    /**
     * Defaults to an empty title and zero delay.
     */
    public static void openPage(Context context, int page_type, String page_param) {
        openPage(context, page_type, page_param, "", 0);
    }

    public static void openPage(Context context, int page_type, String page_param, String page_title) {
        openPage(context, page_type, page_param, page_title, 0);
    }

    /**
     * Always routes with from_deep_link false, so an unknown page_type reached from here shows the
     * update prompt.
     */
    public static void openPage(Context context, int page_type, String page_param, String page_title, int delay_second) {
        openPageByType(context, false, page_type, page_param, page_title, delay_second);
    }

    /**
     * Routes one numeric code, and page_param carries the id or URL the target needs, parsed per
     * case. Example: page_type 3 with page_param "42" opens product detail for "42". Page_type 99
     * with from_deep_link true does nothing at all.
     */
    public static void openPageByType(Context context, boolean from_deep_link, int page_type, String page_param, String page_title, int delay_second) {
        try {
            switch (page_type) {
                case 1:
                    // Code 1 opens the main screen at tab 0, and code 15 opens it at tab 4 behind
                    // a login check. These are the same indexes openLink uses for "home" and
                    // "mine".
                    MainActivity.start(context, 0);
                    break;
                case 2:
                    if (ensureLoggedIn(context)) {
                        CouponListActivity.start(context);
                    }
                    break;
                case 3:
                    ProductDetailActivity.start(context, page_param);
                    break;
                case 4:
                    // RegexUtils turns the param into the category id, and page_title is passed on
                    // alongside it.
                    SearchResultActivity.start(context, RegexUtils.stringToInt(page_param), page_title);
                    break;
                case 5:
                    WebViewActivity.start(context, "", page_param, BaseWebViewModel.WebContentType.URL);
                    break;
                case 6:
                    int topicId = RegexUtils.stringToInt(page_param);
                    // This is the only route that passes delay_second on to its target.
                    RoundTableDetailActivity.start(context, topicId, delay_second, true);
                    break;
                case 7:
                    if (ensureLoggedIn(context)) {
                        MemberCenterActivity.start(context);
                    }
                    break;
                case 8: {
                    if (ensureLoggedIn(context)) {
                        // With a non-blank param the rights page is started with that id and the
                        // "ID" tag. Otherwise the no-argument start is used.
                        if (StringUtils.isAllNotBlank(page_param)) {
                            RightInterestActivity.start(context, page_param, "ID");
                        } else {
                            RightInterestActivity.start(context);
                        }
                    }
                    break;
                }
                case 9:
                    if (ensureLoggedIn(context)) {
                        MyPointsActivity.start(context, true);
                    }
                    break;
                case 10:
                    if (ensureLoggedIn(context)) {
                        MyGrowthActivity.start(context);
                    }
                    break;
                case 11:
                    if (ensureLoggedIn(context)) {
                        PointsCenterActivity.start(context);
                    }
                    break;
                case 12:
                    if (ensureLoggedIn(context)) {
                        ExchangeGoodsActivity.start(context);
                    }
                    break;
                case 13:
                    if (ensureLoggedIn(context)) {
                        SearchResultActivity.start(context);
                    }
                    break;
                case 14:
                    if (ensureLoggedIn(context)) {
                        ExchangeRecordActivity.start(context);
                    }
                    break;
                case 15:
                    if (ensureLoggedIn(context)) {
                        MainActivity.start(context, 4);
                    }
                    break;
                case 16:
                    AddonsSearchResultActivity.start(context, page_param);
                    break;
                case 17:
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // param. The catch at the end swallows it, so no lottery page opens.
                    LuckDrawActivity.Companion.start(context, Integer.parseInt(page_param));
                    break;
                case 18:
                    if (ensureLoggedIn(context)) {
                        MyPrizeActivity.Companion.start(context, 0);
                    }
                    break;
                case 19:
                    BrandsEntity.BrandsItem.Brand brand = new BrandsEntity.BrandsItem.Brand();
                    // A blank param leaves the Brand with its default id instead of failing.
                    if (StringUtils.isAllNotBlank(page_param)) {
                        brand.setId(RegexUtils.stringToInt(page_param));
                    }
                    BrandDetailActivity.start(context, brand);
                    break;
                case 20: {
                    // An empty or null param opens store 0. A non-numeric one throws and is
                    // swallowed, so nothing opens.
                    int storeId = 0;
                    if (!TextUtils.isEmpty(page_param)) {
                        storeId = Integer.parseInt(page_param);
                    }
                    ShopDetailActivity.start(context, storeId, "");
                    break;
                }
                default:
                    // Codes that this switch does not handle stay silent when they come from a
                    // deep link. In-app calls show the update prompt instead.
                    if (!from_deep_link) {
                        showUpdatePrompt(context);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a link string. A full URL goes straight to the web view. Anything else is split into
     * parameters and switched on "type". A blank link or a blank type opens nothing, and an
     * unknown type always shows the update prompt because this path has no deep-link flag.
     */
    public static void openLink(Context appContext, String pageLink) {
        Logger.d("page link:  " + pageLink);
        try {
            if (StringUtils.isAllNotBlank(pageLink)) {
                if (UrlUtils.isUrl(pageLink)) {
                    WebViewActivity.start(appContext, "", pageLink, BaseWebViewModel.WebContentType.URL);
                    return;
                }
                HashMap<String, String> params = parseQueryParams(pageLink);
                final String pageType = params.get("type");
                if (StringUtils.isAllNotBlank(pageType)) {
                    switch (pageType) {
                        case "webview":
                            if (pageLink.contains("url=")) {
                                // Takes everything after the first "url=" rather than the parsed
                                // "url" value, because parseQueryParams would have cut the value
                                // at the next "&". Example: "type=webview&url=page?a=1&b=2" opens
                                // "page?a=1&b=2".
                                pageLink = pageLink.substring(pageLink.indexOf("url=") + 4);
                                WebViewActivity.start(appContext, "", pageLink, BaseWebViewModel.WebContentType.URL);
                            }
                            break;
                        case "member_center":  //会员中心
                            if (ensureLoggedIn(appContext)) {
                                MemberCenterActivity.start(appContext);
                            }
                            break;
                        case "user_points":  // 积分明细
                            if (ensureLoggedIn(appContext)) {
                                MyPointsActivity.start(appContext);
                            }
                            break;
                        case "exchange_goods":  //兑换商品
                            if (ensureLoggedIn(appContext)) {
                                ExchangeGoodsActivity.start(appContext);
                            }
                            break;
                        case "double_points_list":  //双倍积分商品
                            if (ensureLoggedIn(appContext)) {
                                SearchResultActivity.start(appContext);
                            }
                            break;
                        case "exchange_record":  //兑换记录
                            if (ensureLoggedIn(appContext)) {
                                ExchangeRecordActivity.start(appContext);
                            }
                            break;
                        case "rights_interests": {
                            if (ensureLoggedIn(appContext)) {
                                String couponId = params.get("id");
                                if (StringUtils.isAllNotBlank(couponId)) {
                                    RightInterestActivity.start(appContext, couponId, "ID");
                                } else {
                                    RightInterestActivity.start(appContext);
                                }
                            }
                            break;
                        }
                        // Tab indexes used by these cases: 0 home, 1 category, 2 brand, 3 cart, 4
                        // mine.
                        case "category_list":  //分类tab
                            MainActivity.start(appContext, 1);
                            break;
                        case "brand_list":   //品牌tab
                            MainActivity.start(appContext, 2);
                            break;
                        case "home": //首页tab
                            MainActivity.start(appContext, 0);
                            break;
                        case "mine":  //我的tab
                            MainActivity.start(appContext, 4);
                            break;
                        case "shopping_cart": //购物车tab
                            MainActivity.start(appContext, 3);
                            break;
                        case "user_info":  //个人信息
                            if (ensureLoggedIn(appContext)) {
                                UserInfoActivity.start(appContext);
                            }
                            break;
                        case "user_growth":  // 我的成长值
                            if (ensureLoggedIn(appContext)) {
                                MyGrowthActivity.start(appContext);
                            }
                            break;
                        case "points_center":  //积分中心
                            if (ensureLoggedIn(appContext)) {
                                PointsCenterActivity.start(appContext);
                            }
                            break;
                        case "points_center_product_detail":  //积分商品详情
                            if (ensureLoggedIn(appContext)) {
                                String productId = params.get("id");
                                PointsProductDetailActivity.start(appContext, productId);
                            }
                            break;
                        case "search":  //搜索
                            SearchActivity.start(appContext, 0);
                            break;
                        case "product_detail":  //商品详情
                            String productId = params.get("id");
                            ProductDetailActivity.start(appContext, productId);
                            break;
                        case "product_list":  // 某个分类id的商品列表
                            String categoryId = params.get("category_id");
                            String categoryName = params.get("category_name");
                            SearchResultActivity.start(appContext, RegexUtils.stringToInt(categoryId), categoryName);
                            break;
                        case "coupon_list":  //优惠券列表
                            if (ensureLoggedIn(appContext)) {
                                CouponListActivity.start(appContext);
                            }
                            break;
                        case "brand_detail": //品牌详情
                            String brandId = params.get("brand_id");
                            String brandName = params.get("brand_name");
                            BrandsEntity.BrandsItem.Brand brand = new BrandsEntity.BrandsItem.Brand();
                            brand.setId(RegexUtils.stringToInt(brandId));
                            brand.setName(brandName);
                            BrandDetailActivity.start(appContext, brand);
                            break;
                        case "login":  //登录
                            // A user who is already logged in is sent to the mine tab. Otherwise
                            // only requireLogin is called and no page is started here.
                            if (UserSession.getInstance().isLoggedIn()) {
                                MainActivity.start(appContext, 4);
                            } else {
                                UserSession.getInstance().requireLogin(appContext);
                            }
                            break;
                        case "round_table_list":
                            RoundTableListActivity.start(appContext);
                            break;
                        case "round_table_detail": {
                            String topicId = params.get("id");
                            int id = RegexUtils.stringToInt(topicId);
                            // Only a positive id opens the topic. Any other result of stringToInt
                            // opens nothing.
                            if (id > 0) {
                                RoundTableDetailActivity.start(appContext, id);
                            }
                            break;
                        }
                        case "addons_product_list":  //加价购换购
                            AddonsSearchResultActivity.start(appContext, params.get("id"));
                            break;
                        case "lottery":  //幸运大抽奖
                        {
                            String id = params.get("id");
                            // As with code 17, a missing or non-numeric id throws from parseInt,
                            // and the catch swallows it.
                            LuckDrawActivity.Companion.start(appContext, Integer.parseInt(id));
                            break;
                        }
                        case "lottery_awards":  // 我的抽奖
                            if (ensureLoggedIn(appContext)) {
                                String PullDrawId = params.get("id");
                                int pullPrizeId = 0;
                                // A missing or empty id falls back to 0 instead of throwing. A
                                // non-numeric one still throws.
                                if (!TextUtils.isEmpty(PullDrawId)) {
                                    pullPrizeId = Integer.parseInt(PullDrawId);
                                }
                                MyPrizeActivity.Companion.start(appContext, pullPrizeId);
                            }
                            break;
                        case "share_coupon": {
                            String couponId = params.get("id");
                            ShareCouponActivity.start(appContext, RegexUtils.stringToInt(couponId));
                            break;
                        }
                        case "store_detail": {
                            String storeId = params.get("store_id");
                            String storeName = params.get("store_name");
                            // store_id goes through Integer.parseInt, so a missing one throws and
                            // no shop opens. Code 20 differs: it falls back to store 0.
                            ShopDetailActivity.start(appContext, Integer.parseInt(storeId), storeName);
                        }
                        // This break sits after the block but still ends the case.
                        break;

                        case "help_contact":
                            HelpCustomerServiceActivity.Companion.start(appContext);
                            break;

                        default:
                            showUpdatePrompt(appContext);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the update check on the current top activity with the "please update" text. The empty
     * consumer drops the result, and ErrorConsumers receives any error, so a failed check never
     * reaches the router's callers.
     */
    private static void showUpdatePrompt(Context appContext) {
        AppUpdater.checkUpdateInfo(ActivityUtils.getTopActivity(), appContext.getString(R.string.str_please_update_new_version), false, false)
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer());
    }

    /**
     * Returns true only when UserSession.requireLogin returns false. Callers open the gated page
     * only on true.
     */
    private static boolean ensureLoggedIn(Context appContext) {
        if (!UserSession.getInstance().requireLogin(appContext)) {
            return true;
        }
        return false;
    }

    /**
     * Splits on "&", then splits each piece at its first "=". The key is the part before it and
     * the value is everything after it, both trimmed. Example:
     * "type=product_detail&id=42&note=a=b" gives type "product_detail", id "42" and note "a=b". A
     * null string gives an empty map, and blank pieces are skipped.
     */
    public static HashMap<String, String> parseQueryParams(String uri) {
        HashMap<String, String> params = new HashMap();
        if (uri != null) {
            String[] array = uri.split("&");
            for (String param : array) {
                if (StringUtils.isAllNotBlank(param)) {
                    String[] pair = param.split("=");
                    String key = pair[0];
                    String value;
                    // A piece with no "=", or with nothing after it, such as "id" or "id=", gets
                    // an empty value.
                    if (pair.length <= 1 || param.length() <= (param.indexOf("=") + 1)) {
                        value = "";
                    } else {
                        value = param.substring(param.indexOf("=") + 1);
                    }
                    // When a key repeats as written, the first value is kept.
                    if (!params.containsKey(key)) {
                        params.put(StringUtils.nullToEmpty(key).trim(), StringUtils.nullToEmpty(value).trim());
                    }
                }
            }
        }
        return params;
    }

}
