/*
 * Handles coupons: binding a coupon code, listing coupons by status or by discount, and applying
 * or cancelling a coupon either in the cart or on an order. Each method builds its body as a
 * JsonObject, HashMap or UseCouponParam and calls the Proxy from get(). A new
 * HttpResultTransformer then turns the HttpResponse into an HttpResult. Proxy forwards each call
 * unchanged to the CouponApi service from getOrCreate(), and getInstance() always returns the one
 * instance in Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.google.gson.JsonObject;
import com.zalrimex.app.CouponListModel;
import com.zalrimex.app.api.CouponApi;
import com.zalrimex.app.entity.CouponListEntity;
import com.zalrimex.app.entity.OrderCouponDataEntity;
import com.zalrimex.app.entity.OrderCouponUseEntity;
import com.zalrimex.app.entity.ShopCartDataEnttiy;
import com.zalrimex.app.entity.param.UseCouponParam;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.HashMap;

public class CouponRepository extends LazyValue<CouponRepository.Proxy> {

    public static CouponRepository getInstance() {
        return Proxy.INSTANCE;
    }

    public Observable<HttpResult> bindCoupon(String code) {
        JsonObject jsonObject = new JsonObject();
        // The code is sent as a one-property JSON object, so "A1" becomes {"code":"A1"}; with
        // Gson, a null code is stored as a JSON null.
        jsonObject.addProperty("code", code);
        return get().bindCoupon(jsonObject).compose(new HttpResultTransformer<>());
    }

    /**
     * This cancel returns cart data (ShopCartDataEnttiy), while orderCancelCoupon returns
     * OrderCouponUseEntity. The two are not interchangeable.
     */
    public Observable<HttpResult<ShopCartDataEnttiy>> cancelCouponUse() {
        return get().cancelCouponUse().compose(new HttpResultTransformer<>());
    }

    @Override
    protected Proxy create() {
        return new Proxy();
    }

    public Observable<HttpResult<CouponListEntity>> getCouponList(int status, int page, int limit) {
        Observable<HttpResponse<CouponListEntity>> couponList = get().getCouponList(status, page, limit);
        HttpResultTransformer<CouponListEntity> transformer = new HttpResultTransformer<>();
        // Only the status-based list turns on network-error notification; the derate-based list
        // and the use and cancel calls keep the defaults.
        transformer.setNotifyNetworkError(true);
        return couponList.compose(transformer);
    }

    public Observable<HttpResult<CouponListModel>> getCouponListByDerate(String derateType, String derateValue) {
        // Both values stay strings and go under "derate_type" and "derate_value".
        HashMap<String, Object> map = new HashMap<>();
        map.put("derate_type", derateType);
        map.put("derate_value", derateValue);
        // The HashMap argument selects the map overload of getCouponList, which answers with
        // CouponListModel instead of CouponListEntity.
        return get().getCouponList(map).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<OrderCouponUseEntity>> orderCancelCoupon() {
        return get().orderCancelCoupon().compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<OrderCouponUseEntity>> orderUseCoupon(String orderNumber, String couponId) {
        // orderNumber is the first UseCouponParam argument and couponId the second; this
        // order-side call answers with OrderCouponUseEntity.
        return get().orderUseCoupon(new UseCouponParam(orderNumber, couponId)).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<ShopCartDataEnttiy>> useCoupon(String promotionCode, String formNumber) {
        // Uses the same UseCouponParam type as orderUseCoupon, with promotionCode first and
        // formNumber second. This path answers with cart data in ShopCartDataEnttiy.
        return get().useCoupon(new UseCouponParam(promotionCode, formNumber)).compose(new HttpResultTransformer<>());
    }

    static class Proxy extends CachedServiceProvider<CouponApi> implements CouponApi {
        /**
         * Static final holder, built once by the JVM when Proxy is first initialized.
         */
        static final CouponRepository INSTANCE = new CouponRepository();

        @Override
        public Observable<HttpResponse> bindCoupon(JsonObject jsonObject) {
            return getOrCreate().bindCoupon(jsonObject);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> cancelCouponUse() {
            return getOrCreate().cancelCouponUse();
        }

        @Override
        protected Class<CouponApi> getServiceClass() {
            return CouponApi.class;
        }

        @Override
        public Observable<HttpResponse<CouponListEntity>> getCouponList(int status, int page, int limit) {
            return getOrCreate().getCouponList(status, page, limit);
        }

        @Override
        public Observable<HttpResponse<OrderCouponDataEntity>> getOrderCouponList() {
            return getOrCreate().getOrderCouponList();
        }

        @Override
        public Observable<HttpResponse<OrderCouponUseEntity>> orderCancelCoupon() {
            return getOrCreate().orderCancelCoupon();
        }

        @Override
        public Observable<HttpResponse<OrderCouponUseEntity>> orderUseCoupon(UseCouponParam useCouponParam) {
            return getOrCreate().orderUseCoupon(useCouponParam);
        }

        @Override
        public Observable<HttpResponse<ShopCartDataEnttiy>> useCoupon(UseCouponParam useCouponParam) {
            return getOrCreate().useCoupon(useCouponParam);
        }

        @Override
        public Observable<HttpResponse<CouponListModel>> getCouponList(HashMap<String, Object> map) {
            // Overload chosen by the HashMap argument type; the int version above serves the
            // status-based list.
            return getOrCreate().getCouponList(map);
        }
    }
}
