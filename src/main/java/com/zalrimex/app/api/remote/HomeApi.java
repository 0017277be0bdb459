/*
 * Wraps the home-screen HTTP calls as RxJava Observables of HttpResult. HomeApi is a LazyValue
 * whose create() builds a HomeService. HomeService is a CachedServiceProvider that forwards each
 * call, unchanged, to the instance getOrCreate() returns for the interface class named in its
 * getServiceClass(). Each public method of HomeApi builds the request arguments, calls the
 * matching HomeService method and composes an HttpResultTransformer that turns the HttpResponse
 * stream into HttpResult. A single shared HomeApi is held in HomeService.INSTANCE.
 */
package com.zalrimex.app.api.remote;

import com.zalrimex.app.entity.ActivityProductListModel;
import com.zalrimex.app.entity.GiftZoneProductModel;
import com.zalrimex.app.entity.HomeIndexEntity;
import com.zalrimex.app.entity.HomeProductDataEntity;
import com.zalrimex.app.entity.HomeRecommendDataEntity;
import com.zalrimex.app.entity.ProductByRuleIdParaModel;
import com.zalrimex.app.entity.ProductListByRuleModel;
import com.zalrimex.app.entity.param.FetchProductParam;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.HashMap;

public class HomeApi extends LazyValue<HomeApi.HomeService> {
    /**
     * Despite the name, this static method returns the shared HomeApi instance, not a Class. It is
     * unrelated to HomeService.getServiceClass, which returns the interface type.
     */
    public static HomeApi getServiceClass() {
        return HomeService.INSTANCE;
    }

    public Observable<HttpResult<GiftZoneProductModel>> getGiftZoneProducts(int[] ruleIds) {
        // All rule ids travel as one int array under the single key rule_ids. The transformer here
        // keeps its default flags, unlike the other three public methods, which turn both notify
        // flags on.
        HashMap<String, int[]> paraGift = new HashMap<>();
        paraGift.put("rule_ids", ruleIds);
        return value.getGiftProductList(paraGift)
                .compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<HomeIndexEntity>> getHomeData() {
        // The transformer is held as a raw BaseTransformer, so compose returns a raw Observable
        // that Java accepts as the declared typed return with only an unchecked warning.
        BaseTransformer transformer = new HttpResultTransformer<HomeIndexEntity>();
        transformer.setNotifyNetworkError(true);
        transformer.setNotifyError(true);
        return value.getHomeData().compose(transformer);
    }

    public Observable<HttpResult<HomeProductDataEntity>> getHomeProduct(FetchProductParam fetchProductParam) {
        BaseTransformer transformer = new HttpResultTransformer<HomeProductDataEntity>();
        transformer.setNotifyNetworkError(true);
        transformer.setNotifyError(true);
        return value.getHomeProduct(fetchProductParam).compose(transformer);
    }

    public Observable<HttpResult<HomeRecommendDataEntity>> getHomeRecommend(int pCursor, int pageSize, int recType) {
        // Every value is sent as a string and page_type is fixed. For example, pCursor 0, pageSize
        // 20 and recType 1 give rec_type "1", p_cursor "0", page_size "20" and page_type "hp".
        // distinct_id is read from SensorsTracker on each call, so it follows the current tracking
        // user id.
        HashMap<String, String> map = new HashMap<>();
        map.put("rec_type", String.valueOf(recType));
        map.put("p_cursor", String.valueOf(pCursor));
        map.put("distinct_id", SensorsTracker.getTrackUserId());
        map.put("page_size", String.valueOf(pageSize));
        map.put("page_type", "hp");
        BaseTransformer transformer = new HttpResultTransformer<HomeRecommendDataEntity>();
        transformer.setNotifyNetworkError(true);
        transformer.setNotifyError(true);
        return value.getHomeRecommend(map).compose(transformer);
    }

    @Override
    protected HomeService create() {
        return new HomeService();
    }

    /**
     * The interface is written fully qualified because it shares the simple name HomeApi with the
     * enclosing class.
     */
    static class HomeService extends CachedServiceProvider<com.zalrimex.app.api.HomeApi> implements com.zalrimex.app.api.HomeApi {
        /**
         * Java initializes this field when HomeService is first initialized, which happens on the
         * first static getServiceClass() call at the latest.
         */
        final static HomeApi INSTANCE = new HomeApi();

        @Override
        protected Class<com.zalrimex.app.api.HomeApi> getServiceClass() {
            return com.zalrimex.app.api.HomeApi.class;
        }

        @Override
        public Observable<HttpResponse<HomeIndexEntity>> getHomeData() {
            // Every override here only forwards to getOrCreate() and returns the raw HttpResponse
            // stream. Conversion to HttpResult is done by the outer HomeApi methods.
            return getOrCreate().getHomeData();
        }

        @Override
        public Observable<HttpResponse<GiftZoneProductModel>> getGiftProductList(HashMap<String, int[]> paraGift) {
            return getOrCreate().getGiftProductList(paraGift);
        }

        @Override
        public Observable<HttpResponse<HomeProductDataEntity>> getHomeProduct(FetchProductParam fetchProductParam) {
            return getOrCreate().getHomeProduct(fetchProductParam);
        }

        @Override
        public Observable<HttpResponse<HomeRecommendDataEntity>> getHomeRecommend(HashMap<String, String> map) {
            return getOrCreate().getHomeRecommend(map);
        }

        @Override
        public Observable<HttpResponse<ProductListByRuleModel>> getProductListByRuleId(ProductByRuleIdParaModel ruleIds) {
            return getOrCreate().getProductListByRuleId(ruleIds);
        }

        @Override
        public Observable<HttpResponse<ActivityProductListModel>> getActivityProductList(String activityId) {
            return getOrCreate().getActivityProductList(activityId);
        }
    }
}
