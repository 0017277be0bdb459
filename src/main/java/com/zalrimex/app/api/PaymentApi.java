/*
 * Declares the payment endpoints as a Retrofit service, so Retrofit builds the implementation from
 * the annotations. Each method maps to one GET on a path constant, and every call is keyed by the
 * order number, sent as the order_number query parameter. Each method returns an RxJava Observable
 * of the shared HttpResponse envelope; callers subscribe to run the request and read the typed
 * payload from it.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.CashierEntity;
import com.zalrimex.app.entity.PaymentParamsEntity;
import com.zalrimex.app.entity.PaymentSuccessEntity;

import io.pritatec.http.entity.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The path strings are implicitly public static final constants, which is what lets the
 * annotations use them; each starts with a slash, so Retrofit resolves it from the host root of
 * the base URL. checkPaymentStatus and repay declare no payload type. A null order_number is
 * dropped from the query, while int values such as type are always sent.
 */
public interface PaymentApi {
    //支付中继
    String CASHIER = "/v1/payment/cashier";
    //订单支付successs
    String PAYMENT_SUCCESS = "/v1/payment/success";
    //JSAPI参数获取
    String PAYMENT_PARAMS = "/v1/payment/app/params";
    //【积分中心】【订单支付后获取支付结果及ab组配置信息】
    String POINTS_CENTER_PAYMENT_SUCCESS = "/v1/points_center/success";
    //查询订单是否支付成功
    String CHECK_PAYMENT_STATUS = "/v1/payment/ispay";
    //服务器重新创建交易参数
    String REPAY = "/v1/payment/repay";

    /**
     * 支付中继
     *
     * @param order_number 订单号
     * @return
     */
    @GET(CASHIER)
    io.reactivex.Observable<HttpResponse<CashierEntity>> getCashier(@Query("order_number") String order_number);

    /**
     * JSAPI参数获取
     *
     * @param order_number 订单号
     * @return
     */
    @GET(PAYMENT_PARAMS)
    io.reactivex.Observable<HttpResponse<PaymentParamsEntity>> getPaymentParams(@Query("order_number") String order_number, @Query("org_code") String org_code, @Query("method_code") String method_code);

    /**
     * 订单支付successs
     *
     * @param order_number 订单number
     */
    @GET(PAYMENT_SUCCESS)
    io.reactivex.Observable<HttpResponse<PaymentSuccessEntity>> getPaymentSuccess(@Query("order_number") String order_number);

    /**
     * 【积分中心】【订单支付后获取支付结果及ab组配置信息】
     *
     * @param order_number
     */
    @GET(POINTS_CENTER_PAYMENT_SUCCESS)
    io.reactivex.Observable<HttpResponse<PaymentSuccessEntity>> getPointsCenterPaymentSuccess(@Query("order_number") String order_number);

    /**
     * 查询订单是否支付成功
     *
     * @param order_number 订单number
     */
    @GET(CHECK_PAYMENT_STATUS)
    io.reactivex.Observable<HttpResponse> checkPaymentStatus(@Query("order_number") String order_number);

    /**
     * 服务器重新创建交易参数
     *
     * @param order_number 订单number
     * @param type         订单类型
     */
    @GET(REPAY)
    io.reactivex.Observable<HttpResponse> repay(@Query("order_number") String order_number, @Query("type") int type);
}
