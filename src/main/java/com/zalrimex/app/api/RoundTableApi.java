package com.zalrimex.app.api;

import com.google.gson.JsonObject;
import com.zalrimex.app.entity.RoundTableCollectListEntity;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.RoundTableCommentListEntity;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.entity.RoundTableListEntity;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RoundTableApi {

    /**
     * 会话发现 文章列表
     */
    String ROUND_TABLE_LIST = "/v1/blog/list";

    /**
     * 会话发现 详情
     */
    String ROUND_TABLE_DETAIL = "/v1/blog/detail";

    /**
     * 会话发现 评论列表
     */
    String ROUND_TABLE_COMMENT_LIST = "/v1/blog/comment/list";

    /**
     * 会话发现 添加评论
     */
    String ROUND_TABLE_ADD_COMMENT = "/v1/blog/comment/add";

    /**
     * 会话发现 回复评论
     */
    String ROUND_TABLE_REPLY_COMMENT = "/v1/blog/comment/reply";

    /**
     * 会话发现 添加分享次数
     */
    String ROUND_TABLE_SHARE_ADD = "/v1/blog/share/add";

    /**
     * 会话发现 文章点赞 添加到收藏夹
     */
    String ROUND_TABLE_ADD_COLLECT = "/v1/user/favorite/add";

    /**
     * 会话发现 取消点赞 从收藏夹删除
     */
    String ROUND_TABLE_DEL_COLLECT = "/v1/user/favorite/del";

    /**
     * 会话发现 收藏夹内容
     */
    String COLLECT_LIST = "/v1/user/favorite/list";

    /**
     * 会话发现 评论点赞
     */
    String ROUND_TABLE_COMMENT_FAVOR = "/v1/blog/comment/favor";

    /**
     * 会话发现 评论详情
     */
    String ROUND_TABLE_COMMENT_DETAIL = "/v1/blog/comment/detail";

    //文章投票
    String BLOG_VOTE = "/v1/blog/vote";

    //文章选择
    String BLOG_PK = "/v1/blog/pk";

    /**
     * 会话发现-文章列表
     *
     * @param page  页码
     * @param size  每页数量
     * @param query 文章类型
     * @return
     */
    @GET(ROUND_TABLE_LIST)
    io.reactivex.Observable<HttpResponse<RoundTableListEntity>> getRoundTableList(@Query("page") int page, @Query("page_size") int size, @Query("blog_type") int query);

    /**
     * 会话发现-文章详情
     *
     * @param id 文章id
     * @return
     */
    @GET(ROUND_TABLE_DETAIL)
    io.reactivex.Observable<HttpResponse<RoundTableDetailEntity>> getRoundTableDetail(@Query("blog_id") int id);

    /**
     * 会话发现-评论列表
     *
     * @param map 查询参数
     * @return
     */
    @GET(ROUND_TABLE_COMMENT_LIST)
    io.reactivex.Observable<HttpResponse<RoundTableCommentListEntity>> getRoundTableCommentList(@QueryMap TreeMap<String, Integer> map);

    /**
     * 会话发现-评论详情
     *
     * @param id 评论id
     * @return
     */
    @GET(ROUND_TABLE_COMMENT_DETAIL)
    io.reactivex.Observable<HttpResponse<RoundTableDetailEntity>> getRoundTableCommentDetail(@Query("comment_id") int id);

    /**
     * 会话发现-添加评论
     *
     * @param data json
     * @return
     */
    @POST(ROUND_TABLE_ADD_COMMENT)
    io.reactivex.Observable<HttpResponse<RoundTableCommentEntity>> addComment(@Body JsonObject data);

    /**
     * 会话发现-回复评论
     *
     * @param data json
     * @return
     */
    @POST(ROUND_TABLE_REPLY_COMMENT)
    io.reactivex.Observable<HttpResponse<RoundTableCommentEntity>> replyComment(@Body JsonObject data);

    /**
     * 会话发现-添加分享
     *
     * @param data json
     * @return
     */
    @POST(ROUND_TABLE_SHARE_ADD)
    io.reactivex.Observable<HttpResponse> shareAdd(@Body JsonObject data);

    /**
     * 会话发现-点赞添加到收藏夹
     *
     * @param data json
     * @return
     */
    @POST(ROUND_TABLE_ADD_COLLECT)
    io.reactivex.Observable<HttpResponse> addCollect(@Body JsonObject data);

    /**
     * 会话发现-点赞删除收藏夹
     *
     * @param data json
     * @return
     */
    @POST(ROUND_TABLE_DEL_COLLECT)
    io.reactivex.Observable<HttpResponse> delCollect(@Body JsonObject data);

    /**
     * 收藏列表
     *
     * @param page 分页
     * @param size 页数 是次数不是分页数
     * @param type 是(blog)内容，记录(product)商品 文章传入参数blog
     * @return
     */
    @GET(COLLECT_LIST)
    io.reactivex.Observable<HttpResponse<RoundTableCollectListEntity>> getCollectList(@Query("page") int page, @Query("size") int size, @Query("type") String type);


    /**
     * 会话发现-评论点赞
     *
     * @param params 参数
     * @return
     */
    @POST(ROUND_TABLE_COMMENT_FAVOR)
    io.reactivex.Observable<HttpResponse> commentFavor(@Body HashMap<String, Integer> params);

    /**
     * 文章投票
     * map 参数 {"blog_id":*, "vote_title":""}
     *
     * @return
     */
    @POST(BLOG_VOTE)
    io.reactivex.Observable<HttpResponse> blogVote(@Body JsonObject body);

    /**
     * 文章选择
     * map 参数 {"blog_id":*, "choice_id":""}
     *
     * @return
     */
    @POST(BLOG_PK)
    io.reactivex.Observable<HttpResponse> blogPk(@Body JsonObject body);


}
