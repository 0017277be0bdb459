/*
 * Retrofit declarations for product reviews. The calls under /v1/user cover a user's own reviews:
 * listing the reviewable products of an order by order number, uploading images, posting a review,
 * paging through pending and completed reviews, and opening one review by id. The calls under
 * /v1/product list every review of a product, filtered by a type code and paged, and fetch that
 * product's review counts. Every method returns an RxJava Observable of the HttpResponse wrapper.
 */
package com.zalrimex.app.api;

import com.zalrimex.app.entity.CommentCompletedListEntity;
import com.zalrimex.app.entity.CommentCountEntity;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.entity.CommentPendingListEntity;
import com.zalrimex.app.entity.UploadImgEntity;
import com.zalrimex.app.entity.param.CommentAddParam;

import io.pritatec.http.entity.HttpResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentApi {
    /**
     * The image goes inside a map body rather than as a separate upload part, so the caller fills
     * in the keys the endpoint reads.
     */
    String UPLOAD_IMG = "/v1/user/upload_img";
    String COMMENT_ORDER_PRODUCTS = "/v1/user/comment/list_by_order_product";
    String COMMENT_ADD = "/v1/user/comment/add";
    /**
     * The pending and completed lists are both paged with page and page_size query parameters.
     */
    String COMMENT_PENDING_LIST = "/v1/user/comment/pending";
    String COMMENT_DETAIL = "/v1/user/comment/detail";
    String COMMENT_COMPLETED_LIST = "/v1/user/comment/completed";

    /**
     * The product-level paths sit outside /v1/user. The full review list reuses
     * CommentCompletedListEntity as its result type.
     */
    String PRODUCT_ALL_COMMENT_LIST = "/v1/product/comment_list";

    String COMMENT_COUNT = "/v1/product/comment_count";

    /**
     * 上传图片
     */
    @POST(UPLOAD_IMG)
    io.reactivex.Observable<HttpResponse<UploadImgEntity>> uploadImg(@Body HashMap<String, Object> map);

    /**
     * 查询订单可评论商品列表
     */
    @GET(COMMENT_ORDER_PRODUCTS)
    io.reactivex.Observable<HttpResponse<List<CommentEntity>>> getCommentOrderProducts(@Query("order_number") String orderNumber);

    /**
     * 新增评论
     */
    @POST(COMMENT_ADD)
    io.reactivex.Observable<HttpResponse> commentAdd(@Body CommentAddParam commentEntity);

    /**
     * 待评论列表
     */
    @GET(COMMENT_PENDING_LIST)
    io.reactivex.Observable<HttpResponse<CommentPendingListEntity>> getCommentPendingList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 已评论列表
     */
    @GET(COMMENT_COMPLETED_LIST)
    io.reactivex.Observable<HttpResponse<CommentCompletedListEntity>> getCommentCompletedList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 评论详情
     */
    @GET(COMMENT_DETAIL)
    io.reactivex.Observable<HttpResponse<CommentEntity>> getCommentDetail(@Query("comment_id") String comment_id);

    /**
     * 商品全部评论列表
     */
    @GET(PRODUCT_ALL_COMMENT_LIST)
    io.reactivex.Observable<HttpResponse<CommentCompletedListEntity>> getProductAllCommentList(@Query("product_id") String productId, @Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * 评论统计
     */
    @GET(COMMENT_COUNT)
    io.reactivex.Observable<HttpResponse<CommentCountEntity>> getCommentCount(@Query("product_id") String productId);
}
