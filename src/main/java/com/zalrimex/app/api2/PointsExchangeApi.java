/*
 * Wraps the points-center HTTP interface as Observables of HttpResult, behind one shared instance.
 * Each request method builds its arguments, calls the matching method on the nested holder, and
 * composes the holder's HttpResponse stream through a new HttpResultTransformer. The holder
 * implements PointsCenterApi by forwarding every call to getOrCreate(), so callers of this class
 * never touch the interface directly. The shared instance sits in a static field of the holder,
 * and building that instance already runs the field initializer that calls get().
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.PointsCenterApi;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.SubmitOrderEntity;
import com.zalrimex.app.entity.points.ExchangeGoodsEntity;
import com.zalrimex.app.entity.points.ExchangeRecordEntity;
import com.zalrimex.app.entity.points.IndexEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The type argument is the nested holder, so get() and create() deal in PointsExchangeHolder
 * rather than in PointsCenterApi itself.
 */
public class PointsExchangeApi extends LazyValue<PointsExchangeApi.PointsExchangeHolder> {

    /** The service the calls below go through (the lazily created holder). */
    private final PointsExchangeHolder service = get();
    /**
     * Touching PointsExchangeHolder runs its static initializer, which builds the one instance;
     * every call returns that same object.
     */
    public static PointsExchangeApi getInstance() {
        return PointsExchangeHolder.INSTANCE;
    }

    public Observable<HttpResult<ConfirmOrderDataEntity>> getPointsExchangeConfirmOrderData() {
        BaseTransformer transformer = new HttpResultTransformer<ConfirmOrderDataEntity>();
        // Only this method sets the general error flag. getPointsProductDetail sets the
        // network-error flag, and the other request methods here leave the transformer's flags as
        // they are.
        transformer.setNotifyError(true);
        // Goes through get() rather than the service field; both are typed as the holder.
        return get()
                .getPointsExchangeConfirmOrderData()
                .compose(transformer);
    }

    /**
     * The arguments pass to the holder unchanged and in the same order, and no transformer flag is
     * set.
     */
    public Observable<HttpResult<ExchangeGoodsEntity>> getExchangeProduct(int productId, int nums, String distinct_id, String page_type) {
        return service
                .getExchangeProduct(productId, nums, distinct_id, page_type)
                .compose(new HttpResultTransformer<ExchangeGoodsEntity>());
    }

    public Observable<HttpResult<ExchangeRecordEntity>> getExchangeRecord(int page, int page_size) {
        return service
                .getExchangeRecord(page, page_size)
                .compose(new HttpResultTransformer<ExchangeRecordEntity>());
    }

    public Observable<HttpResult<IndexEntity>> getIndexData() {
        return service
                .getIndexData()
                .compose(new HttpResultTransformer<IndexEntity>());
    }

    public Observable<HttpResult<ProductDetailData>> getPointsProductDetail(String productId) {
        BaseTransformer transformer = new HttpResultTransformer<ProductDetailData>();
        // This is the network-error flag, not the general error flag that the confirm-order call
        // sets.
        transformer.setNotifyNetworkError(true);
        return service
                .getPointsProductDetail(productId)
                .compose(transformer);
    }

    public Observable<HttpResult<Object>> exchangeCoupon(int pointsProductId, int linkId, int exchangeNum) {
        // The three ints are boxed into a HashMap keyed by request field name. For example, (3, 8,
        // 1) sends points_product_id=3, link_id=8, exchange_num=1. exchangeProduct builds the
        // identical map; only the holder method it calls differs.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("points_product_id", pointsProductId);
        map.put("link_id", linkId);
        map.put("exchange_num", exchangeNum);
        // The diamond makes the transformer's type Object, inferred from the declared return type.
        return get().pointsExchangeCoupon(map).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<Object>> exchangeProduct(int pointsProductId, int linkId, int exchangeNum) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("points_product_id", pointsProductId);
        map.put("link_id", linkId);
        map.put("exchange_num", exchangeNum);
        return get().pointsExchangeProduct(map).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<SubmitOrderEntity>> submitOrder(int addressId) {
        final HashMap<String, Object> map = new HashMap<>();
        // The body carries only address_id and nothing else.
        map.put("address_id", addressId);
        return get().pointsExchangeSubmitOrder(map).compose(new HttpResultTransformer<>());
    }


    /**
     * Each call builds a new holder. Any reuse of that holder happens in LazyValue.
     */
    @Override
    protected PointsExchangeHolder create() {
        return new PointsExchangeHolder();
    }

    /**
     * The holder extends CachedServiceProvider for the interface and also implements it, so it can
     * stand in wherever PointsCenterApi is expected while it delegates each call.
     */
    static class PointsExchangeHolder extends CachedServiceProvider<PointsCenterApi> implements PointsCenterApi {
        /**
         * The instance is held here rather than in the outer class, so it is built when this
         * nested class is first initialized, and getInstance() is what triggers that.
         */
        final static PointsExchangeApi INSTANCE = new PointsExchangeApi();

        @Override
        protected Class<PointsCenterApi> getServiceClass() {
            // Names the interface that getOrCreate() hands back an implementation of.
            return PointsCenterApi.class;
        }

        @Override
        public Observable<HttpResponse<IndexEntity>> getIndexData() {
            // Each override only forwards its arguments to getOrCreate(). A new interface method
            // needs a matching override here, or this class no longer compiles.
            return getOrCreate().getIndexData();
        }

        @Override
        public Observable<HttpResponse<ExchangeRecordEntity>> getExchangeRecord(int page, int pageSize) {
            return getOrCreate().getExchangeRecord(page, pageSize);
        }

        @Override
        public Observable<HttpResponse<ExchangeGoodsEntity>> getExchangeProduct(int productId, int nums, String distinct_id, String page_type) {
            return getOrCreate().getExchangeProduct(productId, nums, distinct_id, page_type);
        }

        @Override
        public Observable<HttpResponse<ConfirmOrderDataEntity>> getPointsExchangeConfirmOrderData() {
            return getOrCreate().getPointsExchangeConfirmOrderData();
        }

        @Override
        public Observable<HttpResponse<ProductDetailData>> getPointsProductDetail(String productId) {
            return getOrCreate().getPointsProductDetail(productId);
        }

        @Override
        public Observable<HttpResponse<Object>> pointsExchangeCoupon(HashMap<String, Object> param) {
            return getOrCreate().pointsExchangeCoupon(param);
        }

        @Override
        public Observable<HttpResponse<Object>> pointsExchangeProduct(HashMap<String, Object> param) {
            return getOrCreate().pointsExchangeProduct(param);
        }

        @Override
        public Observable<HttpResponse<SubmitOrderEntity>> pointsExchangeSubmitOrder(HashMap<String, Object> param) {
            return getOrCreate().pointsExchangeSubmitOrder(param);
        }
    }
}
