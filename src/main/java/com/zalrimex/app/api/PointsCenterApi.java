/*
 * Declares the points-center endpoints as a Retrofit service: index data, the product list and
 * details for exchange, exchanging points for products or coupons, the exchange record, and a
 * confirm-then-submit order pair. GET methods send paging and filters as query parameters. POST
 * methods send a HashMap body that the converter serializes key by key, so the caller sets the
 * field names, not a typed class. Every method returns an RxJava Observable of the HttpResponse
 * envelope.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.SubmitOrderEntity;
import com.zalrimex.app.entity.points.ExchangeGoodsEntity;
import com.zalrimex.app.entity.points.ExchangeRecordEntity;
import com.zalrimex.app.entity.points.IndexEntity;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The order pair reuses ConfirmOrderDataEntity and SubmitOrderEntity as result types but calls
 * points_center paths, and getPointsExchangeConfirmOrderData takes no arguments at all.
 * getExchangeProduct and getExchangeRecord always send int page and size; a null sort or link_type
 * string is left out of the query by Retrofit instead of being sent empty.
 */
public interface PointsCenterApi {
    //积分中心首页数据
    String INDEX_DATA = "/v1/points_center/index";
    //积分兑换的商品
    String EXCHANGE_PRODUCT = "/v1/points_center/product/list";
    //商品详情
    String POINTS_PRODUCT_DETAIL = "/v1/points_center/product/detail";
    //积分兑换商品
    String POINTS_EXCHANGE_PRODUCT = "/v1/points_center/exchange";
    //积分兑换优惠券
    String POINTS_EXCHANGE_COUPON = "/v1/points_center/coupon/checkout";

    //积分兑换-兑换记录
    String EXCHANGE_RECORD = "/v1/points_center/exchange/record";

    //积分兑换订单-查看订单
    String POINTS_EXCHANGE_ORDER_MY = "/v1/points_center/order/my";
    //积分兑换订单-提交订单
    String POINTS_EXCHANGE_ORDER_CHECKOUT = "/v1/points_center/order/checkout";

    /**
     * 积分中心首页数据
     * @return
     */
    @GET(INDEX_DATA)
    io.reactivex.Observable<HttpResponse<IndexEntity>> getIndexData();

    /**
     * 积分兑换的商品
     * @return
     */
    @GET(EXCHANGE_PRODUCT)
    io.reactivex.Observable<HttpResponse<ExchangeGoodsEntity>> getExchangeProduct(@Query("page") int page, @Query("size") int size, @Query("sort") String sort, @Query("link_type") String link_type);

    /**
     * 商品详情
     * @return
     */
    @GET(POINTS_PRODUCT_DETAIL)
    io.reactivex.Observable<HttpResponse<ProductDetailData>> getPointsProductDetail(@Query("points_product_id") String points_product_id);

    /**
     * 积分兑换商品
     * @return
     */
    @POST(POINTS_EXCHANGE_PRODUCT)
    io.reactivex.Observable<HttpResponse<Object>> pointsExchangeProduct(@Body HashMap<String, Object> map);

    /**
     * 积分兑换优惠券
     * @return
     */
    @POST(POINTS_EXCHANGE_COUPON)
    io.reactivex.Observable<HttpResponse<Object>> pointsExchangeCoupon(@Body HashMap<String, Object> map);

    /**
     * 积分兑换订单-查看订单
     * @return
     */
    @GET(POINTS_EXCHANGE_ORDER_MY)
    io.reactivex.Observable<HttpResponse<ConfirmOrderDataEntity>> getPointsExchangeConfirmOrderData();

    /**
     * 积分兑换-获取兑换记录
     * @return
     */
    @GET(EXCHANGE_RECORD)
    io.reactivex.Observable<HttpResponse<ExchangeRecordEntity>> getExchangeRecord(@Query("page") int page, @Query("size") int size);

    /**
     * 积分兑换订单-提交订单
     * @return
     */
    @POST(POINTS_EXCHANGE_ORDER_CHECKOUT)
    io.reactivex.Observable<HttpResponse<SubmitOrderEntity>> pointsExchangeSubmitOrder(@Body HashMap<String, Object> map);
}
