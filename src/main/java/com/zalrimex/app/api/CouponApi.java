/*
 * Retrofit declarations for coupons in three contexts. The first covers the user's own coupons: a
 * paged list filtered by status, and binding a coupon through a JsonObject body. The second
 * applies or cancels a coupon on the cart, and those calls reply with ShopCartDataEnttiy cart
 * data. The third lists, applies or cancels coupons at order checkout, and those calls reply with
 * OrderCouponUseEntity data.
 */
package com.zalrimex.app.api;

import com.google.gson.JsonObject;
import com.zalrimex.app.CouponListModel;
import com.zalrimex.app.entity.CouponListEntity;
import com.zalrimex.app.entity.OrderCouponDataEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.param.UseCouponParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponApi {
    String COUPON_ORDER_LIST_NEW = "/v1/order/coupons";
    String COUPON_LIST = "/v1/user/coupon/list";
    String COUPON_BIND = "/v1/user/coupon/bind";
    String COUPON_USE = "/v1/cart/coupon/use";
    String COUPON_CANCEL_USE = "/v1/cart/coupon/cancel";
    String COUPON_ORDER_LIST = "/v1/order/coupon/list";
    String COUPON_ORDER_CANCEL_USE = "/v1/order/coupon/cancel";
    String COUPON_ORDER_USE = "/v1/order/coupon/use";


    /**
     * Paged by page and page_size and filtered by an integer status; unlike the other calls, this
     * one carries no per-method coupon type header.
     */
    @GET(COUPON_LIST)
    io.reactivex.Observable<HttpResponse<CouponListEntity>> getCouponList(@Query("status") int status, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * This header has the same name and value that HttpConfig.addHeaders sets through
     * couponTypeHeader.
     */
    @Headers("htc-coupon-type: 1")
    @GET(COUPON_ORDER_LIST)
    io.reactivex.Observable<HttpResponse<OrderCouponDataEntity>> getOrderCouponList();

    /**
     * Binding sends a JsonObject body and gets back only an untyped HttpResponse.
     */
    @POST(COUPON_BIND)
    io.reactivex.Observable<HttpResponse> bindCoupon(@Body JsonObject verifyCodeParam);

    @Headers("htc-coupon-type: 1")
    @POST(COUPON_USE)
    io.reactivex.Observable<HttpResponse<ShopCartDataEnttiy>> useCoupon(@Body UseCouponParam UseCouponParam);

    /**
     * Cancelling takes no arguments and is issued as a GET, while applying is a POST with a
     * UseCouponParam body.
     */
    @Headers("htc-coupon-type: 1")
    @GET(COUPON_CANCEL_USE)
    io.reactivex.Observable<HttpResponse<ShopCartDataEnttiy>> cancelCouponUse();

    @Headers("htc-coupon-type: 1")
    @GET(COUPON_ORDER_CANCEL_USE)
    io.reactivex.Observable<HttpResponse<OrderCouponUseEntity>> orderCancelCoupon();

    @Headers("htc-coupon-type: 1")
    @POST(COUPON_ORDER_USE)
    io.reactivex.Observable<HttpResponse<OrderCouponUseEntity>> orderUseCoupon(@Body UseCouponParam UseCouponParam);

    /**
     * This overload of getCouponList POSTs a free-form map to the newer order coupon path and
     * returns a CouponListModel. It is separate from the paged GET above.
     */
    @Headers("htc-coupon-type: 1")
    @POST(COUPON_ORDER_LIST_NEW)
    io.reactivex.Observable<HttpResponse<CouponListModel>> getCouponList(@Body HashMap<String, Object> map);
}
