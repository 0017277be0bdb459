/*
 * Wraps the payment HTTP calls as RxJava Observables of HttpResult: cashier data, the
 * payment-success page, payment parameters, status checks and repayment. PaymentApi is a LazyValue
 * whose create() builds a PaymentService. PaymentService forwards each call unchanged to the
 * interface instance that getOrCreate() returns. Each public method composes an
 * HttpResultTransformer over the HttpResponse stream, sometimes with a notify flag turned on. The
 * shared instance is held in PaymentService.INSTANCE.
 */
package com.zalrimex.app.api.remote;

import com.zalrimex.app.entity.CashierEntity;
import com.zalrimex.app.entity.PaymentParamsEntity;
import com.zalrimex.app.entity.PaymentSuccessEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

public class PaymentApi extends LazyValue<PaymentApi.PaymentService> {
    public static PaymentApi getInstance() {
        return PaymentService.INSTANCE;
    }

    public Observable<HttpResult<CashierEntity>> getCashier(String orderNumber) {
        BaseTransformer transformer = new HttpResultTransformer<CashierEntity>();
        // Only network-error notification is turned on for the cashier call.
        transformer.setNotifyNetworkError(true);
        return get().getCashier(orderNumber).compose(transformer);
    }

    public Observable<HttpResult<PaymentSuccessEntity>> getPaymentSuccess(int orderType, String orderNumber) {
        // Only orderType 3 uses the points-center success endpoint. Any other value, such as 1 or
        // 0, uses the regular getPaymentSuccess endpoint. Both branches use default transformer
        // flags.
        if (orderType == 3) {
            return get().getPointsCenterPaymentSuccess(orderNumber)
                    .compose(new HttpResultTransformer<>());
        } else {
            return get().getPaymentSuccess(orderNumber).compose(new HttpResultTransformer<>());
        }
    }

    public Observable<HttpResult<PaymentParamsEntity>> getPaymentParams(String orderNumber, String paymentId, String jumpUrl) {
        // The three strings are forwarded in order as the service's orderNumber, payment_id and
        // jump_url.
        return get().getPaymentParams(orderNumber, paymentId, jumpUrl)
                .compose(new HttpResultTransformer<PaymentParamsEntity>());
    }


    public Observable<HttpResult> checkPaymentStatus(String orderNumber) {
        // The raw HttpResult return carries no typed body for callers. Only the general error flag
        // is set.
        BaseTransformer transformer = new HttpResultTransformer<PaymentParamsEntity>();
        transformer.setNotifyError(true);
        return get().checkPaymentStatus(orderNumber)
                .compose(transformer);
    }

    /**
     * orderId is a string while paymentId is an int, unlike getPaymentParams, which takes the
     * payment id as a string.
     */
    public Observable<HttpResult> repay(String orderId, int paymentId) {
        BaseTransformer transformer = new HttpResultTransformer<PaymentParamsEntity>();
        transformer.setNotifyError(true);
        // The error-notify flag is on, as in checkPaymentStatus.
        return get().repay(orderId, paymentId).compose(transformer);
    }

    @Override
    protected PaymentService create() {
        return new PaymentService();
    }

    /**
     * The interface is fully qualified because it shares the simple name PaymentApi with the
     * enclosing class.
     */
    static class PaymentService extends CachedServiceProvider<com.zalrimex.app.api.PaymentApi> implements com.zalrimex.app.api.PaymentApi {
        /**
         * Shared PaymentApi instance, returned by the static getInstance().
         */
        final static PaymentApi INSTANCE = new PaymentApi();

        @Override
        protected Class<com.zalrimex.app.api.PaymentApi> getServiceClass() {
            return com.zalrimex.app.api.PaymentApi.class;
        }

        @Override
        public Observable<HttpResponse<CashierEntity>> getCashier(String orderNumber) {
            return getOrCreate().getCashier(orderNumber);
        }

        @Override
        public Observable<HttpResponse<PaymentSuccessEntity>> getPaymentSuccess(String orderNumber) {
            return getOrCreate().getPaymentSuccess(orderNumber);
        }

        @Override
        public Observable<HttpResponse<PaymentSuccessEntity>> getPointsCenterPaymentSuccess(String orderNumber) {
            // This is the endpoint that getPaymentSuccess selects when orderType is 3.
            return getOrCreate().getPointsCenterPaymentSuccess(orderNumber);
        }

        @Override
        public Observable<HttpResponse<PaymentParamsEntity>> getPaymentParams(String orderNumber, String payment_id, String jump_url) {
            return getOrCreate().getPaymentParams(orderNumber, payment_id, jump_url);
        }

        @Override
        public Observable<HttpResponse> checkPaymentStatus(String orderNumber) {
            return getOrCreate().checkPaymentStatus(orderNumber);
        }

        @Override
        public Observable<HttpResponse> repay(String orderId, int paymentId) {
            return getOrCreate().repay(orderId, paymentId);
        }
    }
}
