/*
 * Retrofit declarations for the home screen. They cover the index layout, a product fetch driven
 * by FetchProductParam, recommended products, limited-time promotion products, products grouped
 * under a promotion rule, and gift-zone products. Each call returns an RxJava Observable of
 * HttpResponse. Request bodies are either typed parameter objects or plain maps whose keys the
 * caller chooses.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.ActivityProductListModel;
import com.zalrimex.app.entity.GiftZoneProductModel;
import com.zalrimex.app.entity.HomeIndexEntity;
import com.zalrimex.app.entity.HomeProductDataEntity;
import com.zalrimex.app.entity.HomeRecommendDataEntity;
import com.zalrimex.app.entity.ProductByRuleIdParaModel;
import com.zalrimex.app.entity.ProductListByRuleModel;
import com.zalrimex.app.entity.param.FetchProductParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {
	String HOME_INDEX = "/v1/home/index";
	String COUPON_RECEIVE = "/v1/user/coupon/get";
	String COUPON_RECEIVE_NEW = "/v1/user/coupon/draw";
	String ACTIVITY_PRODUCT_LIST = "/v1/promotion/limit_time/products";
	String GET_PRODUCT_BY_RULE_PRODUCT_ID = "/v1/promotion/products-by-rule-id";
	String HOME_PRODUCT = "/v1/fetch";
	String HOME_RECOMMEND = "/v1/recommend/product_list";
	String HOME_GIFT_ZONE_PRODUCT = "/v1/promotion/gifts";

	@GET(HOME_INDEX)
	io.reactivex.Observable<HttpResponse<HomeIndexEntity>> getHomeData();

	@POST(HOME_PRODUCT)
	io.reactivex.Observable<HttpResponse<HomeProductDataEntity>> getHomeProduct(@Body FetchProductParam param);

	/**
	 * The recommendation map holds only String values.
	 */
	@POST(HOME_RECOMMEND)
	io.reactivex.Observable<HttpResponse<HomeRecommendDataEntity>> getHomeRecommend(@Body HashMap<String, String> map);

	/**
	 * Limited-time products are chosen by a rule_id query string, while getProductListByRuleId
	 * sends its rule in a POST body.
	 */
	@GET(ACTIVITY_PRODUCT_LIST)
	io.reactivex.Observable<HttpResponse<ActivityProductListModel>> getActivityProductList(@Query("rule_id") String rule_id);

	@POST(GET_PRODUCT_BY_RULE_PRODUCT_ID)
	io.reactivex.Observable<HttpResponse<ProductListByRuleModel>> getProductListByRuleId(@Body ProductByRuleIdParaModel fetchProductParam);

	/**
	 * Each key in the gift-zone map carries an array of ints rather than a single value.
	 */
	@POST(HOME_GIFT_ZONE_PRODUCT)
	io.reactivex.Observable<HttpResponse<GiftZoneProductModel>> getGiftProductList(@Body HashMap<String, int[]> map);
}
