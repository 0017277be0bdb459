package com.zalrimex.app.api;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.AsyncProductDetailEntity;
import com.zalrimex.app.entity.ExchangeRateModel;
import com.zalrimex.app.entity.ProductDetailData;
import com.zalrimex.app.entity.ProductPromotionEntity;
import com.zalrimex.app.entity.RecommendsEntity;
import com.zalrimex.app.entity.ReducePriceModel;
import com.zalrimex.app.entity.ShareParamEntity;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Product endpoints. getShareParams and getProductPromotion declare a doubly wrapped HttpResponse,
 * so callers unwrap twice. The product_price in submitReducePrice is counted in the smallest
 * currency unit, for example 8 meaning 0.08.
 */
public interface ProductApi {

    /**
     * The Java parameter comment is sent as the query name "comment_status". Renaming the
     * parameter does not change the wire name.
     */
    String PRODUCT_DETAIL_ASYNC = "/v1/product/async_aggregation";

    /**
     * This is the same path as RoundTableApi.ROUND_TABLE_ADD_COLLECT. The JsonObject body's "type"
     * decides whether a product or a blog is stored.
     */
    String PRODUCT_FAVORITE_ADD = "/v1/user/favorite/add";

    /**
     * This is the same path as RoundTableApi.ROUND_TABLE_DEL_COLLECT, and it takes the same
     * type/id body as the add call.
     */
    String PRODUCT_FAVORITE_DEL = "/v1/user/favorite/del";

    /**
     * Although the name says list, this call is a POST with a free-form JsonObject body, not query
     * parameters.
     */
    String PRODUCT_RECOMMEND_LIST = "/v1/recommend/product_list_by_type";

    /**
     * Parses into ProductDetailData, which PointsCenterApi.getPointsProductDetail also uses.
     */
    String PRODUCT_DETAIL = "/v1/product/detail";

    //分享参数
    String PRODUCT_SHARE_PARAMS = "/v1/user/share/params";

    //商品促销信息
    String PRODUCT_PROMOTION = "/v1/product/promotion";

    //汇率
    String EXCHANGE_RATE = "/v1/page/exchange_rate";

    //提交降价提醒
    String PRODUCT_PRICE_REDUCE="/v1/user/mp/subscribe/product_price_reduce";


    /**
     * 异步获取商品详情
     *
     * @param product_id
     * @param distinct_id
     * @param comment
     * @return
     */
    @GET(PRODUCT_DETAIL_ASYNC)
    io.reactivex.Observable<HttpResponse<AsyncProductDetailEntity>> getAsyncProductDetail(@Query("product_id") String product_id
            , @Query("distinct_id") String distinct_id
            , @Query("comment_status") String comment);

    /**
     * 添加收藏
     * JsonObject that = new JsonObject();
     * that.addProperty("type", "product" );
     * that.addProperty("id", productId);
     *
     * @param id_type
     * @return
     */
    @POST(PRODUCT_FAVORITE_ADD)
    io.reactivex.Observable<HttpResponse> addFavorite(@Body JsonObject id_type);

    /**
     * 删除收藏
     *
     * @param id_type
     * @return
     */
    @POST(PRODUCT_FAVORITE_DEL)
    io.reactivex.Observable<HttpResponse> delFavorite(@Body JsonObject id_type);

    /**
     * 获取商品详情推荐数据
     *
     * @param params
     * @return
     */
    @POST(PRODUCT_RECOMMEND_LIST)
    io.reactivex.Observable<HttpResponse<RecommendsEntity>> getProductRecommendList(@Body JsonObject params);

    /**
     * 分享参数
     *
     * @param path
     * @param product_id
     * @param sc_team_id
     * @param page_type
     * @param need_qr_code
     * @param share_type
     * @param scene
     * @param mp_type      分享类型 0 拼团 1砍价 2助力 3满赠 4满减
     * @return
     */
    @GET(PRODUCT_SHARE_PARAMS)
    io.reactivex.Observable<HttpResponse<HttpResponse<ShareParamEntity>>> getShareParams(@Query("path") String path, @Query("product_id") String product_id, @Query("sc_team_id") String sc_team_id, @Query("page_type") int page_type
            , @Query("need_qr_code") int need_qr_code, @Query("share_type") int share_type, @Query("scene") String scene, @Query("mp_type") String mp_type);

    /**
     * 商品促销信息
     *
     * @param product_id
     * @return
     */
    @GET(PRODUCT_PROMOTION)
    io.reactivex.Observable<HttpResponse<HttpResponse<ProductPromotionEntity>>> getProductPromotion(@Query("product_id") String product_id);

    /**
     * 获取商品详情数据
     *
     * @param product_id
     * @return
     */
    @GET(PRODUCT_DETAIL)
    io.reactivex.Observable<HttpResponse<ProductDetailData>> getProductDetail(@Query("product_id") String product_id);

    /**
     * 汇率
     *
     * @return
     */
    @GET(EXCHANGE_RATE)
    io.reactivex.Observable<HttpResponse<ExchangeRateModel>> getExchangeRate();


    /**
     * 提交降价提醒
     *
     * @param param
     * {
     "form_id": "93",
     "product_id": "138200",
     "product_price": "8"(以分为单位)
     }
     * @return
     */
    @POST(PRODUCT_PRICE_REDUCE)
    io.reactivex.Observable<HttpResponse<ReducePriceModel>> submitReducePrice(@Body HashMap<String, Object> param);

}
