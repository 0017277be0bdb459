package com.zalrimex.app.api;

import com.zalrimex.app.entity.AnotherOrderModel;
import com.zalrimex.app.entity.ConfirmOrderCollectionEntity;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.LogisticsEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.entity.OrderEntity;
import com.zalrimex.app.entity.OrderListEntity;
import com.zalrimex.app.entity.SubmitOrderEntity;
import com.zalrimex.app.entity.param.PaymentIdentityParam;
import com.zalrimex.app.entity.param.SubmitOrderParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApi {

    //查看订单
    String ORDER_MY = "/v1/order/my";

    //获取切换地址后的订单数据
    String GET_SWITCH_ADDRESS_DATA = "/v1/order/address/change";

    //查询身份证验证图片是否必传
    String isNeedIdentityVerify = "/v1/order/identity/verify";

    //上传身份证
    String UPLOAD_ID_CARD = "/v1/user/order/upload_img";

    //提交订单
    String ORDER_CHECKOUT = "/v1/order/checkout";

    //订单列表
    String ORDER_LIST = "/v1/user/order/list";

    //订单详情
    String ORDER_DETAIL = "/v1/user/order/detail";

    //物流信息
    String LOGISTICS = "/v1/user/order/logisticstrack";

    //取消订单
    String CANCEL_ORDER = "/v1/user/order/cancel";

    //订单完成
    String COMPLETE_ORDER = "/v1/user/order/complete";

    //【再次购买】【再次购买检查商品是否有效】
    String CHECK_RE_BUY = "/v1/order/check_re_buy";

    //【再次购买】【将过期商品移至购物车，并下新单词口】
    String RE_BUY = "/v1/order/re_buy";

    // 使用积分抵扣
    String POINTS_USE = "/v1/order/points/use";
    // 取消积分抵扣
    String POINTS_CANCEL = "/v1/order/points/cancel";

    // 身份证上传-创建支付标识
    String PAYMENT_IDENTITY_CREATE = "/v1/payment/identity/create";
    // 身份证上传-更新证件信息
    String PAYMENT_IDENTITY_UPDATE = "/v1/payment/identity/update";



    /**
     * 查看订单
     * @param is_auto_use_coupon 自动使用可用优惠券 默认值 0 不需要
     * @return
     */
    @GET(ORDER_MY)
    io.reactivex.Observable<HttpResponse<ConfirmOrderDataEntity>> getConfirmOrderData(@Query("is_auto_use_coupon") int is_auto_use_coupon);

    /**
     * 获取切换地址后的订单数据
     * @param map 参数 {"address_id": 616729, "order_coupon": "a"}
     * @return
     */
    @POST(GET_SWITCH_ADDRESS_DATA)
    io.reactivex.Observable<HttpResponse<ConfirmOrderCollectionEntity>> getSwitchAddressData(@Body HashMap<String, Object> map);

    /**
     * 身份证是否必选
     * @param address_id 地址id
     * @param authentication_type 验证类型
     * @return
     */
    @GET(isNeedIdentityVerify)
    io.reactivex.Observable<HttpResponse> isNeedIdentityVerify(@Query("address_id") int address_id, @Query("authentication_type") int authentication_type);

    /**
     * 上传身份证
     * @param map url, key, order_number
     * @return
     */
    @POST(UPLOAD_ID_CARD)
    io.reactivex.Observable<HttpResponse<Object>> uploadIdCard(@Body HashMap<String, String> map);

    /**
     * 提交订单
     * @param submitOrderParam SubmitOrderParam
     * @return
     */
    @POST(ORDER_CHECKOUT)
    io.reactivex.Observable<HttpResponse<SubmitOrderEntity>> submitOrder(@Body SubmitOrderParam submitOrderParam);

    /**
     * 订单列表
     * @param status 订单状态（全部直接传空）
     * @param page 页码
     * @param page_size 每页数量
     * @param keyword 商品名称
     * @return
     */
    @GET(ORDER_LIST)
    io.reactivex.Observable<HttpResponse<OrderListEntity>> getOrderList(@Query("status") String status, @Query("page") int page, @Query("page_size") int page_size, @Query("keyword") String keyword);

    /**
     * 订单详情
     * @param order_number 订单编号
     * @return
     */
    @GET(ORDER_DETAIL)
    io.reactivex.Observable<HttpResponse<OrderEntity>> getOrderDetail(@Query("order_number") String order_number);

    /**
     * 获取物流信息
     * @param order_number 订单编号
     * @return
     */
    @GET(LOGISTICS)
    io.reactivex.Observable<HttpResponse<LogisticsEntity>> getLogistics(@Query("order_number") String order_number);

    /**
     * 取消订单
     * @param map 参数 {"order_number":20170510060001,"cancel_reason_id":29}
     * @return
     */
    @POST(CANCEL_ORDER)
    io.reactivex.Observable<HttpResponse> cancelOrder(@Body HashMap<String, String> map);

    /**
     * 订单完成
     * @param map  参数 {"order_number":"2017092000712","term":"1"}
     * @return
     */
    @POST(COMPLETE_ORDER)
    io.reactivex.Observable<HttpResponse> completeOrder(@Body HashMap<String, String> map);

    /**
     * 【再次购买】【再次购买检查商品是否有效】
     * @param increment_id 订单号
     * @return
     */
    @GET(CHECK_RE_BUY)
    io.reactivex.Observable<HttpResponse<AnotherOrderModel>> checkAnotherOrder(@Query("increment_id") String increment_id);

    /**
     * 【再次购买】【将过期商品移至购物车，并下新单词口】
     * @param map
     * @return
     */
    @POST(RE_BUY)
    io.reactivex.Observable<HttpResponse<Object>> anotherOrder(@Body HashMap<String, Object> map);

    /**
     * 订单使用积分抵扣
     * @param map 参数 {"points_number":100,"order_number":"2017092000712"}
     * @return
     */
    @POST(POINTS_USE)
    io.reactivex.Observable<HttpResponse<OrderCouponUseEntity>> pointsUse(@Body HashMap<String, Object> map);

    /**
     * 订单取消积分抵扣
     * @param map 参数 {"order_number":"2017092000712"}
     * @return
     */
    @POST(POINTS_CANCEL)
    io.reactivex.Observable<HttpResponse<OrderCouponUseEntity>> pointsCancel(@Body HashMap<String, Object> map);

    /**
     * 身份证上传-创建支付标识
     * @param param
     * @return
     */
    @POST(PAYMENT_IDENTITY_CREATE)
    io.reactivex.Observable<HttpResponse<Object>> createPaymentIdentity(@Body PaymentIdentityParam param);

    /**
     * 身份证上传-更新证件信息
     * @param param
     * @return
     */
    @POST(PAYMENT_IDENTITY_UPDATE)
    io.reactivex.Observable<HttpResponse<Object>> updatePaymentIdentity(@Body PaymentIdentityParam param);
}
