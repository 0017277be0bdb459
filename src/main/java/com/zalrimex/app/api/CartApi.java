/*
 * Declares the cart endpoints as a Retrofit service. Each method is bound to one path constant
 * below, and calling it only builds an RxJava Observable; the request is sent when that Observable
 * is subscribed. Any @Body is serialized by the configured converter. The select, unselect,
 * select-all, select-line, delete, quantity and gift calls all return ShopCartDataEnttiy, the same
 * model getMyCartInfo returns.
 */
package com.zalrimex.app.api;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.AddCartEntity;
import com.zalrimex.app.entity.AddonItemModel;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.ShopCartVerifyModel;
import com.zalrimex.app.entity.param.AddCartParam;
import com.zalrimex.app.entity.param.AddonCarParam;
import com.zalrimex.app.entity.param.CartQtyParam;
import com.zalrimex.app.entity.param.CartSelectParam;
import com.zalrimex.app.entity.param.ChooseFreeSampleParam;
import com.zalrimex.app.entity.param.ChooseGiftParam;
import com.zalrimex.app.entity.param.DeleteCartParam;

import io.pritatec.http.entity.HttpResponse;
import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CartApi {
    /**
     * The paths start with a slash, so Retrofit resolves each one from the host root of the base
     * URL and drops any path the base URL carries. They stay compile-time constants so the
     * annotations can use them.
     */
    String ADD_CART = "/v1/cart/add";
    String MY_CART = "/v1/cart/my";
    String CART_NUM = "/v1/cart/num";
    String CART_SELECT = "/v1/cart/select";
    String SELECT_ALL_SHOP_CART = "/v1/cart/select-all";
    String CART_VERIFY = "/v1/cart/verify";
    String CART_DELETE = "/v1/cart/delete";
    String CART_QTY = "/v1/cart/qty";
    String ADD_CART_ADDON_ITEM = "/v1/cart/add-on-item";
    String ADDON_ITEM_SUBTOTAL = "/v1/cart/promotion-subtotal";
    String CART_CHOOSE_GIFT = "/v1/cart/choose-gift";
    String CART_SELECT_LINE = "/v1/cart/select-line";
    String CART_CHOOSE_FREE_SAMPLE = "/v1/cart/choose-free-sample";
    String CART_CANCEL_GIFT = "/v1/cart/cancel-gift";
    String CART_UNSELECT = "/v1/cart/unselect";

    @GET(MY_CART)
    Observable<HttpResponse<ShopCartDataEnttiy>> getMyCartInfo();

    @POST(ADD_CART)
    Observable<HttpResponse<AddCartEntity>> addShopCart(@Body AddCartParam data);

    @POST(ADD_CART_ADDON_ITEM)
    Observable<HttpResponse<AddonItemModel>> addonShopCart(@Body AddonCarParam data);

    /**
     * Returns the same AddonItemModel that addonShopCart returns, looked up by rule_id. Retrofit
     * leaves the parameter out of the URL when ruleId is null rather than sending it empty.
     */
    @GET(ADDON_ITEM_SUBTOTAL)
    Observable<HttpResponse<AddonItemModel>> getAddonSubtotal(@Query("rule_id") String ruleId);

    @GET(CART_NUM)
    Observable<HttpResponse<AddCartEntity>> getCartNum();

    /**
     * autoAdd is a primitive int, so auto_add_gift is always sent as decimal text; passing 1
     * yields auto_add_gift=1.
     */
    @GET(CART_VERIFY)
    Observable<HttpResponse<ShopCartVerifyModel>> verifyShopCartData(@Query("auto_add_gift") int autoAdd);

    @POST(SELECT_ALL_SHOP_CART)
    Observable<HttpResponse<ShopCartDataEnttiy>> selectAllShopCart(@Body HashMap<String, Object> data);

    @POST(CART_SELECT)
    Observable<HttpResponse<ShopCartDataEnttiy>> selectCartItem(@Body CartSelectParam data);

    @POST(CART_UNSELECT)
    Observable<HttpResponse<ShopCartDataEnttiy>> unselectCartItem(@Body CartSelectParam data);

    @POST(CART_DELETE)
    Observable<HttpResponse<ShopCartDataEnttiy>> deleteCartItem(@Body DeleteCartParam data);

    @POST(CART_QTY)
    Observable<HttpResponse<ShopCartDataEnttiy>> modifyCartQty(@Body CartQtyParam data);

    /**
     * chooseGift and chooseFreeSample send the same ChooseFreeSampleParam body type but post it to
     * different paths.
     */
    @POST(CART_CHOOSE_GIFT)
    Observable<HttpResponse<ShopCartDataEnttiy>> chooseGift(@Body ChooseFreeSampleParam data);

    @POST(CART_CANCEL_GIFT)
    Observable<HttpResponse<ShopCartDataEnttiy>> cancelGift(@Body ChooseGiftParam data);

    @POST(CART_SELECT_LINE)
    Observable<HttpResponse<ShopCartDataEnttiy>> selectLine(@Body JsonObject data);

    @POST(CART_CHOOSE_FREE_SAMPLE)
    Observable<HttpResponse<ShopCartDataEnttiy>> chooseFreeSample(@Body ChooseFreeSampleParam data);
}
