/*
 * Wraps CommentApi for several tasks: posting a comment, listing pending and completed comments
 * page by page, reading counts, details and a product's comments, and uploading images. Unlike the
 * neighbouring repositories, every public method here reaches the Proxy through the inherited
 * value field instead of get(). Each reply is composed with a new HttpResultTransformer, and none
 * of them turns on error notification. Proxy forwards each call unchanged to the CommentApi
 * service from getOrCreate(), and getInstance() always returns the single instance in
 * Proxy.INSTANCE.
 */
package com.zalrimex.app.api2;

import com.zalrimex.app.api.CommentApi;
import com.zalrimex.app.entity.CommentCompletedListEntity;
import com.zalrimex.app.entity.CommentCountEntity;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.entity.CommentPendingListEntity;
import com.zalrimex.app.entity.UploadImgEntity;
import com.zalrimex.app.entity.param.CommentAddParam;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class CommentRepository extends LazyValue<CommentRepository.Proxy> {

    public static CommentRepository getInstance() {
        return Proxy.INSTANCE;
    }

    public Observable<HttpResult> addComment(CommentAddParam param) {
        // Posts the comment through commentAdd. The raw HttpResult it returns has no typed
        // payload.
        return value.commentAdd(param).compose(new HttpResultTransformer<>());
    }

    @Override
    protected Proxy create() {
        return new Proxy();
    }

    /**
     * page and limit go through unchanged; no default or bounds are applied here.
     */
    public Observable<HttpResult<CommentCompletedListEntity>> getCommentCompletedList(int page, int limit) {
        return value.getCommentCompletedList(page, limit).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<CommentCountEntity>> getCommentCount(String productId) {
        return value.getCommentCount(productId).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<CommentEntity>> getCommentDetail(String commentId) {
        return value.getCommentDetail(commentId).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<List<CommentEntity>>> getCommentOrderProducts(String orderId) {
        return value.getCommentOrderProducts(orderId).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<CommentPendingListEntity>> getCommentPendingList(int page, int limit) {
        return value.getCommentPendingList(page, limit).compose(new HttpResultTransformer<>());
    }

    /**
     * onlyWithPhoto is an int flag forwarded as is. The reply uses the same
     * CommentCompletedListEntity type as getCommentCompletedList.
     */
    public Observable<HttpResult<CommentCompletedListEntity>> getProductAllCommentList(String productId, int page, int limit, int onlyWithPhoto) {
        return value.getProductAllCommentList(productId, page, limit, onlyWithPhoto).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<UploadImgEntity>> uploadImg(List<String> image) {
        HashMap<String, Object> param = new HashMap<>();
        // The whole list is stored under one "image" key, so the body is a single-entry map, and
        // an empty list is still sent.
        param.put("image", image);
        return value.uploadImg(param).compose(new HttpResultTransformer<>());
    }

    /**
     * Uses the same endpoint as uploadImg and only adds the "type" key. HashMap keeps a null type
     * as an entry.
     */
    public Observable<HttpResult<UploadImgEntity>> uploadImgWithType(List<String> image,String type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("image", image);
        param.put("type", type);
        return value.uploadImg(param).compose(new HttpResultTransformer<>());
    }

    /**
     * Implements CommentApi by delegation only: each method calls getOrCreate() for the service
     * and returns its Observable untouched.
     */
    static class Proxy extends CachedServiceProvider<CommentApi> implements CommentApi {
        /**
         * A static final field of this nested class, built once when Proxy is first initialized;
         * getInstance() hands it out.
         */
        static final CommentRepository INSTANCE = new CommentRepository();


        @Override
        public Observable<HttpResponse> commentAdd(CommentAddParam commentAddParam) {
            return getOrCreate().commentAdd(commentAddParam);
        }

        @Override
        protected Class<CommentApi> getServiceClass() {
            return CommentApi.class;
        }

        @Override
        public Observable<HttpResponse<CommentCompletedListEntity>> getCommentCompletedList(int page, int limit) {
            return getOrCreate().getCommentCompletedList(page, limit);
        }

        @Override
        public Observable<HttpResponse<CommentCountEntity>> getCommentCount(String productId) {
            return getOrCreate().getCommentCount(productId);
        }

        @Override
        public Observable<HttpResponse<CommentEntity>> getCommentDetail(String orderId) {
            return getOrCreate().getCommentDetail(orderId);
        }

        @Override
        public Observable<HttpResponse<List<CommentEntity>>> getCommentOrderProducts(String orderId) {
            return getOrCreate().getCommentOrderProducts(orderId);
        }

        @Override
        public Observable<HttpResponse<CommentPendingListEntity>> getCommentPendingList(int page, int limit) {
            return getOrCreate().getCommentPendingList(page, limit);
        }

        @Override
        public Observable<HttpResponse<CommentCompletedListEntity>> getProductAllCommentList(String productId, int page, int limit, int onlyWithPhoto) {
            return getOrCreate().getProductAllCommentList(productId, page, limit, onlyWithPhoto);
        }

        @Override
        public Observable<HttpResponse<UploadImgEntity>> uploadImg(HashMap<String, Object> image) {
            return getOrCreate().uploadImg(image);
        }
    }
}
