/*
 * Builds product requests (favorites, detail, promotions, recommendations, share parameters and
 * price-drop submissions) and returns them as Observables of HttpResult. Each request method
 * assembles a JsonObject, a HashMap or plain arguments, passes them to the nested holder, and
 * composes the holder's HttpResponse stream through a new HttpResultTransformer, some with a
 * notify flag set. Some bodies take values at call time from elsewhere: SensorsTracker supplies
 * the distinct id and ThemeManager the comment share status. The holder forwards each interface
 * call to getOrCreate() and also holds the shared instance.
 */
package com.zalrimex.app.api2;

import com.google.gson.JsonObject;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.AsyncProductDetailEntity;
import com.zalrimex.app.entity.ExchangeRateModel;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductPromotionEntity;
import com.zalrimex.app.entity.RecommendsEntity;
import com.zalrimex.app.entity.ReducePriceModel;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Product endpoints. The holder below implements com.zalrimex.app.api.ProductApi, which shares
 * this class's simple name, so it is always fully qualified there.
 */
public class ProductApi extends LazyValue<ProductApi.ProductHolder> {

    /** The service the calls below go through (the lazily created holder). */
    private final ProductHolder service = get();
    /**
     * Touching ProductHolder runs its static initializer, where the one shared instance is
     * created.
     */
    public static ProductApi getInstance() {
        return ProductHolder.INSTANCE;
    }

    public Observable<HttpResult> addFavorite(String productId) {
        JsonObject jsonObject = new JsonObject();
        // Integer.parseInt makes the id go out as a JSON number, so "42" becomes 42. A null or
        // non-numeric id throws NumberFormatException here, before any Observable exists, so the
        // error reaches the caller directly and not through the stream.
        jsonObject.addProperty("product_id", Integer.parseInt(productId));

        BaseTransformer transformer = new HttpResultTransformer<>();
        // Only the network-error flag is set, as in the detail, promotion and share-parameter
        // calls.
        transformer.setNotifyNetworkError(true);
        return service
                .addFavorite(jsonObject)
                .compose(transformer);
    }

    /**
     * Same parsing rule and same failure as addFavorite. The body is identical, and only the
     * endpoint differs.
     */
    public Observable<HttpResult> delFavorite(String productId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("product_id", Integer.parseInt(productId));

        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        return service
                .delFavorite(jsonObject)
                .compose(transformer);
    }

    public Observable<HttpResult<AsyncProductDetailEntity>> getAsyncProductDetail(String productId) {
        // Read from the current theme on each call, so the request carries whatever value the
        // theme holds at that moment.
        String commentShareStatus = ThemeManager.getInstance().getTheme().commentShareStatus;
        BaseTransformer transformer = new HttpResultTransformer<AsyncProductDetailEntity>();
        transformer.setNotifyNetworkError(true);
        // SensorsTracker's user id fills the interface parameter named distinctId.
        return service
                .getAsyncProductDetail(productId, SensorsTracker.getTrackUserId(), commentShareStatus)
                .compose(transformer);
    }

    public Observable<HttpResult<ExchangeRateModel>> getExchangeRate() {
        BaseTransformer transformer = new HttpResultTransformer<ExchangeRateModel>();
        // The general error flag, which is also set by both recommendation calls.
        // submitReducePrice sets no flag, and the other methods use the network-error flag.
        transformer.setNotifyError(true);
        return service
                .getExchangeRate()
                .compose(transformer);
    }

    public Observable<HttpResult<ProductDetailData>> getProductDetail(String productId) {
        BaseTransformer transformer = new HttpResultTransformer<ProductDetailData>();
        transformer.setNotifyNetworkError(true);
        return service
                .getProductDetail(productId)
                .compose(transformer);
    }

    public Observable<HttpResult<RecommendsEntity>> getProductRecommendList(String productId, String pageType, String cat) {
        JsonObject jsonObject = new JsonObject();
        // distinct_id and page_type are always added. Gson's addProperty records a null String as
        // JSON null instead of dropping the key.
        jsonObject.addProperty("distinct_id", SensorsTracker.getTrackUserId());
        jsonObject.addProperty("page_type", pageType);
        // The optional keys are left out of the body entirely unless StringUtils.isAllNotBlank
        // accepts the value. productId stays a string here, unlike the favorite calls, which parse
        // it to a number.
        if (StringUtils.isAllNotBlank(productId)) {
            jsonObject.addProperty("product_id", productId);
        }
        if (StringUtils.isAllNotBlank(cat)) {
            jsonObject.addProperty("cat", cat);
        }
        BaseTransformer transformer = new HttpResultTransformer<RecommendsEntity>();
        transformer.setNotifyError(true);
        return service
                .getProductRecommendList(jsonObject)
                .compose(transformer);
    }

    /**
     * The holder's stream already carries a nested HttpResponse, so the result is an HttpResult
     * wrapped around an HttpResponse of the promotion.
     */
    public Observable<HttpResult<HttpResponse<ProductPromotionEntity>>> getProductPromotion(String productId) {
        BaseTransformer transformer = new HttpResultTransformer<HttpResponse<ProductPromotionEntity>>();
        transformer.setNotifyNetworkError(true);
        return service
                .getProductPromotion(productId)
                .compose(transformer);
    }

    /**
     * Uses the same endpoint as getProductRecommendList, but with a fixed rec_limit of "5_30" and
     * no product_id or cat.
     */
    public Observable<HttpResult<RecommendsEntity>> getProductRecommendListByPageType(String pageType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("rec_limit", "5_30");
        jsonObject.addProperty("distinct_id", SensorsTracker.getTrackUserId());
        jsonObject.addProperty("page_type", pageType);

        BaseTransformer transformer = new HttpResultTransformer<RecommendsEntity>();
        transformer.setNotifyError(true);
        return service
                .getProductRecommendList(jsonObject)
                .compose(transformer);
    }

    /**
     * The arguments pass by position. The holder's interface names the second, sixth and seventh
     * parameters distinctId, scene and title, so groupOrderId, canvasType and randomCode arrive
     * under those names.
     */
    public Observable<HttpResult<HttpResponse<ShareParamEntity>>> getShareParams(String productId, String groupOrderId, String page_type, int share_type, int sharechannel, int canvasType, String randomCode, String imgUrl) {
        BaseTransformer transformer = new HttpResultTransformer<HttpResponse<ShareParamEntity>>();
        transformer.setNotifyNetworkError(true);
        return service
                .getShareParams(productId, groupOrderId, page_type, share_type, sharechannel, canvasType, randomCode, imgUrl)
                .compose(transformer);
    }

    public Observable<HttpResult<ReducePriceModel>> submitReducePrice(int productId, double reducedPrice, String page_type) {
        // reducedPrice goes under the key expect_price as a boxed Double, next to an Integer id
        // and the page type. No notify flag is set on the transformer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("expect_price", reducedPrice);
        map.put("page_type", page_type);
        return service.submitReducePrice(map).compose(new HttpResultTransformer<>());
    }

    /**
     * Each call builds a new holder. Any reuse of that holder happens in LazyValue.
     */
    @Override
    protected ProductHolder create() {
        return new ProductHolder();
    }

    static class ProductHolder extends CachedServiceProvider<com.zalrimex.app.api.ProductApi> implements com.zalrimex.app.api.ProductApi {
        /**
         * The one shared instance lives in this nested class, so getInstance() is what first
         * creates it. Building it runs the outer field initializer that calls get().
         */
        static ProductApi INSTANCE = new ProductApi();

        @Override
        protected Class<com.zalrimex.app.api.ProductApi> getServiceClass() {
            // Names the interface that getOrCreate() hands back an implementation of.
            return com.zalrimex.app.api.ProductApi.class;
        }

        @Override
        public Observable<HttpResponse> addFavorite(JsonObject jsonObject) {
            // addFavorite and delFavorite use the raw HttpResponse type, which is why the outer
            // methods return a raw HttpResult.
            return getOrCreate().addFavorite(jsonObject);
        }

        @Override
        public Observable<HttpResponse> delFavorite(JsonObject jsonObject) {
            return getOrCreate().delFavorite(jsonObject);
        }

        @Override
        public Observable<HttpResponse<ProductDetailData>> getProductDetail(String productId) {
            return getOrCreate().getProductDetail(productId);
        }

        @Override
        public Observable<HttpResponse<AsyncProductDetailEntity>> getAsyncProductDetail(String productId, String distinctId, String commentShareStatus) {
            return getOrCreate().getAsyncProductDetail(productId, distinctId, commentShareStatus);
        }

        @Override
        public Observable<HttpResponse<HttpResponse<ProductPromotionEntity>>> getProductPromotion(String productId) {
            return getOrCreate().getProductPromotion(productId);
        }

        @Override
        public Observable<HttpResponse<RecommendsEntity>> getProductRecommendList(JsonObject jsonObject) {
            // Shared by getProductRecommendList and getProductRecommendListByPageType. Only the
            // JsonObject each one builds differs.
            return getOrCreate().getProductRecommendList(jsonObject);
        }

        @Override
        public Observable<HttpResponse<ExchangeRateModel>> getExchangeRate() {
            return getOrCreate().getExchangeRate();
        }

        @Override
        public Observable<HttpResponse<HttpResponse<ShareParamEntity>>> getShareParams(String productId, String distinctId, String pageType, int shareType, int channel, int scene, String title, String imgUrl) {
            // The values are forwarded by position, exactly as the outer getShareParams passes
            // them.
            return getOrCreate().getShareParams(productId, distinctId, pageType, shareType, channel, scene, title, imgUrl);
        }

        @Override
        public Observable<HttpResponse<ReducePriceModel>> submitReducePrice(HashMap<String, Object> param) {
            return getOrCreate().submitReducePrice(param);
        }
    }
}
