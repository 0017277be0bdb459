/*
 * Wraps the order-flow HTTP calls as RxJava Observables of HttpResult: confirming and submitting
 * orders, listing and inspecting them, cancelling or completing them, identity upload and
 * verification, reordering, and applying or removing points. OrderApi is a LazyValue whose
 * create() builds an OrderService. OrderService forwards each call unchanged to the interface
 * instance from getOrCreate(). Each public method packs its arguments into a map, a param object
 * or plain values, then composes an HttpResultTransformer. Some methods turn on the transformer's
 * notify flags and others keep its defaults. The shared instance is held in OrderService.INSTANCE.
 */
package com.zalrimex.app.api.remote;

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

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.Observable;

import java.util.HashMap;

public class OrderApi extends LazyValue<OrderApi.OrderService> {
    public static OrderApi getInstance() {
        return OrderService.INSTANCE;
    }

    public Observable<HttpResult<ConfirmOrderDataEntity>> getConfirmOrderData(
            boolean useCoupon) {
        // The boolean is sent as an int flag: true becomes 1 and false becomes 0.
        int couponParam = useCoupon ? 1 : 0;
        BaseTransformer transformer = new HttpResultTransformer<ConfirmOrderDataEntity>();
        transformer.setNotifyError(true);
        // Only the general error-notify flag is set for this call.
        return get().getConfirmOrderData(couponParam)
                .compose(transformer);
    }

    public Observable<HttpResult<ConfirmOrderCollectionEntity>> getSwitchAddressData(
            int type, int addressId, String pointsParam, String couponParam) {
        // The argument names and wire keys do not line up: pointsParam is sent as derate_type and
        // couponParam as derate_value. type and addressId are boxed into the Object map as
        // Integers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("address_id", addressId);
        params.put("derate_type", pointsParam);
        params.put("derate_value", couponParam);
        return get().getSwitchAddressData(params)
                .compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<SubmitOrderEntity>> submitOrder(int addressId,
                                                         String dvs, String couponsCode,
                                                         float realLat, float realLong) {

        // SubmitOrderParam takes its arguments positionally, so the order addressId, dvs,
        // couponsCode, realLat, realLong must match its constructor.
        SubmitOrderParam params = new SubmitOrderParam(addressId, dvs, couponsCode,
                realLat, realLong);
        BaseTransformer transformer = new HttpResultTransformer<SubmitOrderEntity>();
        transformer.setNotifyError(true);
        return get().submitOrder(params).compose(transformer);
    }

    public Observable<HttpResult<OrderListEntity>> getOrderList(String state,
                                                        int page, int pageSize, String keyword) {
        // The state argument is forwarded as the service's status parameter. Only network-error
        // notification is turned on.
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        return get().getOrderList(state, page, pageSize, keyword)
                .compose(transformer);
    }

    public Observable<HttpResult<OrderEntity>> getOrderDetail(String orderCode) {
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        return get().getOrderDetail(orderCode)
                .compose(transformer);
    }

    public Observable<HttpResult<LogisticsEntity>> getLogistics(String orderNumber) {
        // This call uses the transformer's default flags, with no notification set.
        return get().getLogistics(orderNumber)
                .compose(new HttpResultTransformer<LogisticsEntity>());
    }


    /**
     * 取消订单
     */
    public Observable<HttpResult> cancelOrder(String orderId) {
        // The order id is sent under the key order_number.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_number", orderId);
        return get().cancelOrder(params).compose(new HttpResultTransformer<>());
    }

    /**
     * 确认收货
     */
    public Observable<HttpResult> completeOrder(String orderId) {
        // Uses the same map shape as cancelOrder; only the service method differs.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_number", orderId);
        // Error flags are left at their defaults, as in cancelOrder.
        return get().completeOrder(params).compose(new HttpResultTransformer<>());
    }

    /**
     * 上传身份证
     */
    public Observable<HttpResult<Object>> uploadIdCard(String orderId,
                                               String idFrontImg,
                                               String idBackImg) {
        // All three values go as strings in one map: the order number plus the front and back
        // image values.
        HashMap<String, String> params = new HashMap<>();
        params.put("order_number", orderId);
        params.put("id_front_img", idFrontImg);
        params.put("id_back_img", idBackImg);
        // The error-notify flag is on, so a failed upload goes through the transformer's error
        // notification.
        BaseTransformer transformer = new HttpResultTransformer<Object>();
        transformer.setNotifyError(true);
        return get().uploadIdCard(params).compose(transformer);
    }

    public Observable<HttpResult<Object>> createPaymentIdentity(String idCard, String realName) {
        // Create and update send the same PaymentIdentityParam built from idCard and realName.
        // Only the service method differs.
        PaymentIdentityParam paymentIdentityParam = new PaymentIdentityParam(idCard, realName);
        BaseTransformer transformer = new HttpResultTransformer<Object>();
        transformer.setNotifyError(true);
        return get().createPaymentIdentity(paymentIdentityParam)
                .compose(transformer);
    }

    public Observable<HttpResult<Object>> updatePaymentIdentity(String idCard, String realName) {
        PaymentIdentityParam paymentIdentityParam = new PaymentIdentityParam(idCard, realName);
        BaseTransformer transformer = new HttpResultTransformer<Object>();
        transformer.setNotifyError(true);
        return get().updatePaymentIdentity(paymentIdentityParam)
                .compose(transformer);
    }

    public Observable<HttpResult> isNeedIdentityVerify(int addressId, int type) {
        // The return type is a raw HttpResult, so callers get no typed body. Only the general
        // error flag is set.
        BaseTransformer transformer = new HttpResultTransformer<Object>();
        transformer.setNotifyError(true);
        return get().isNeedIdentityVerify(addressId, type)
                .compose(transformer);
    }

    public Observable<HttpResult<Object>> anotherOrder(String orderNumber) {
        HashMap<String, Object> map = new HashMap<>();
        // Here the order number is keyed increment_id, not order_number as in cancelOrder and
        // completeOrder.
        map.put("increment_id", orderNumber);
        // Default transformer flags apply.
        return get().anotherOrder(map).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<AnotherOrderModel>> checkAnotherOrder(String orderNumber) {
        // Only the general error flag is set.
        BaseTransformer transformer = new HttpResultTransformer<AnotherOrderModel>();
        transformer.setNotifyError(true);
        return get().checkAnotherOrder(orderNumber).compose(transformer);
    }

    public Observable<HttpResult<OrderCouponUseEntity>> pointsUse(String derate_type, String derate_value, int points, int addressId) {

        HashMap<String, Object> params = new HashMap<>();

        // Each derate key is added only when StringUtils.isAllNotBlank accepts its value, so a
        // blank or null value leaves that key out of the request. For example, derate_type "" and
        // derate_value "C1" send only derate_value, address_id and use_points.
        if (StringUtils.isAllNotBlank(derate_type)) {
            params.put("derate_type", derate_type);
        }
        if (StringUtils.isAllNotBlank(derate_value)) {
            params.put("derate_value", derate_value);
        }
        // address_id and use_points are always sent, whatever the derate values are.
        params.put("address_id", addressId);
        params.put("use_points", points);

        return get().pointsUse(params).compose(new HttpResultTransformer<>());
    }

    /**
     * Unlike pointsUse, both derate keys are always put, even when null or blank.
     */
    public Observable<HttpResult<OrderCouponUseEntity>> pointsCancel(String derate_type, String derate_value, int addressId) {
        // Values are put as given, so a null derate value is still placed in the map as a present
        // key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("derate_type", derate_type);
        params.put("derate_value", derate_value);
        params.put("address_id", addressId);
        return get().pointsCancel(params).compose(new HttpResultTransformer<>());
    }

    @Override
    protected OrderService create() {
        return new OrderService();
    }

    /**
     * The interface is fully qualified because it shares the simple name OrderApi with the
     * enclosing class.
     */
    static class OrderService extends CachedServiceProvider<com.zalrimex.app.api.OrderApi> implements com.zalrimex.app.api.OrderApi {
        /**
         * Shared OrderApi instance, returned by the static getInstance().
         */
        final static OrderApi INSTANCE = new OrderApi();

        @Override
        protected Class<com.zalrimex.app.api.OrderApi> getServiceClass() {
            return com.zalrimex.app.api.OrderApi.class;
        }

        @Override
        public Observable<HttpResponse<ConfirmOrderDataEntity>> getConfirmOrderData(int useEcoupon) {
            // Receives the 0 or 1 flag produced by getConfirmOrderData.
            return getOrCreate().getConfirmOrderData(useEcoupon);
        }

        @Override
        public Observable<HttpResponse<ConfirmOrderCollectionEntity>> getSwitchAddressData(HashMap<String, Object> params) {
            return getOrCreate().getSwitchAddressData(params);
        }

        @Override
        public Observable<HttpResponse<SubmitOrderEntity>> submitOrder(SubmitOrderParam params) {
            return getOrCreate().submitOrder(params);
        }

        @Override
        public Observable<HttpResponse<OrderListEntity>> getOrderList(String status, int page, int pageSize, String keyword) {
            return getOrCreate().getOrderList(status, page, pageSize, keyword);
        }

        @Override
        public Observable<HttpResponse<OrderEntity>> getOrderDetail(String orderNumber) {
            return getOrCreate().getOrderDetail(orderNumber);
        }

        @Override
        public Observable<HttpResponse<LogisticsEntity>> getLogistics(String orderNumber) {
            return getOrCreate().getLogistics(orderNumber);
        }


        @Override
        public Observable<HttpResponse> cancelOrder(HashMap<String, String> orderNumberParams) {
            return getOrCreate().cancelOrder(orderNumberParams);
        }

        @Override
        public Observable<HttpResponse> completeOrder(HashMap<String, String> orderNumberParams) {
            return getOrCreate().completeOrder(orderNumberParams);
        }

        @Override
        public Observable<HttpResponse<Object>> uploadIdCard(HashMap<String, String> map) {
            return getOrCreate().uploadIdCard(map);
        }

        @Override
        public Observable<HttpResponse<Object>> createPaymentIdentity(PaymentIdentityParam paymentIdentityParam) {
            return getOrCreate().createPaymentIdentity(paymentIdentityParam);
        }

        @Override
        public Observable<HttpResponse<Object>> updatePaymentIdentity(PaymentIdentityParam paymentIdentityParam) {
            return getOrCreate().updatePaymentIdentity(paymentIdentityParam);
        }

        @Override
        public Observable<HttpResponse> isNeedIdentityVerify(int addressId, int type) {
            // This forwards the raw HttpResponse; the outer isNeedIdentityVerify adds the
            // transformer.
            return getOrCreate().isNeedIdentityVerify(addressId, type);

        }

        @Override
        public Observable<HttpResponse<Object>> anotherOrder(HashMap<String, Object> map) {
            return getOrCreate().anotherOrder(map);
        }

        @Override
        public Observable<HttpResponse<AnotherOrderModel>> checkAnotherOrder(String orderNumber) {
            return getOrCreate().checkAnotherOrder(orderNumber);
        }

        @Override
        public Observable<HttpResponse<OrderCouponUseEntity>> pointsUse(HashMap<String, Object> params) {
            return getOrCreate().pointsUse(params);
        }

        @Override
        public Observable<HttpResponse<OrderCouponUseEntity>> pointsCancel(HashMap<String, Object> params) {
            return getOrCreate().pointsCancel(params);
        }
    }
}
