/*
 * Declares the share-coupon endpoints as a Retrofit service. Creating a team and assisting post a
 * Gson JsonObject body, while coupon details and share parameters are read by GET with a query
 * map. Each method returns an RxJava Observable of the HttpResponse envelope.
 */
package com.zalrimex.app.api;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.CreateTeamEntity;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.entity.ShareParamEntity;

import io.pritatec.http.entity.HttpResponse;

import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Query maps are TreeMaps, so parameters go out in sorted key order, for example activity_id,
 * code, coupon_template_id, and Retrofit rejects a null value in them. ROUND_TABLE_LIST holds the
 * coupon detail path, and getShareParams wraps a second HttpResponse inside the first.
 */
public interface ShareCouponApi {
    //创建团
    String CREATE_TEAM = "/v1/user/share_coupon/create_team";
    //优惠券详情
    String ROUND_TABLE_LIST = "/v1/user/share_coupon/detail";
    //助力
    String SHARE_COUPON_ASSIST = "/v1/user/share_coupon/assist";
    //分享参数
    String PRODUCT_SHARE_PARAMS = "/v1/user/share/params";



    /**
     * 创建团
     * JsonObject body = new JsonObject();
     * body.addProperty("form_id", formId);
     * body.addProperty("activity_id", activityId);
     * body.addProperty("coupon_id", couponId);
     * @return
     */
    @POST(CREATE_TEAM)
    io.reactivex.Observable<HttpResponse<CreateTeamEntity>> createTeam(@Body JsonObject body);

    /**
     * 优惠券详情
     *
     * @param map
     * "activity_id", "coupon_template_id", "code"
     * @return
     */
    @GET(ROUND_TABLE_LIST)
    io.reactivex.Observable<HttpResponse<ShareCouponDetailEntity>> getShareCouponDetail(@QueryMap TreeMap<String, Integer> map);

    /**
     * 助力
     * @param body
     * "coupon_code","coupon_id","sc_team_id"
     * @return
     */
    @POST(SHARE_COUPON_ASSIST)
    io.reactivex.Observable<HttpResponse> shareCouponAssist(@Body JsonObject body);

    /**
     * 分享参数
     *
     * @param map
     *
     * @return
     */
    @GET(PRODUCT_SHARE_PARAMS)
    io.reactivex.Observable<HttpResponse<HttpResponse<ShareParamEntity>>> getShareParams(@QueryMap TreeMap<String, Object> map);
}
