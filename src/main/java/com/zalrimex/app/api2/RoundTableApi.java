/*
 * Builds round-table requests for blog posts: listing and detail, comments and replies, votes,
 * shares, comment likes and collections. Each request method turns its arguments into a
 * JsonObject, a HashMap, a TreeMap or plain parameters, calls the nested holder, and composes the
 * HttpResponse stream through a new HttpResultTransformer. The comment, vote, share and
 * collect-list calls also turn the general error flag off. Comment lists all go through
 * queryCommentList, which getReplyList and getCommentListBySort fill with -1 for the filters they
 * leave out. The holder forwards each call to getOrCreate() and also holds the shared instance.
 */
package com.zalrimex.app.api2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrimex.app.entity.RoundTableCollectListEntity;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.RoundTableCommentListEntity;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.entity.RoundTableListEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Parameterized by the nested holder. The service field is filled through get() during
 * construction, so building the instance also obtains the holder.
 */
public class RoundTableApi extends LazyValue<RoundTableApi.RoundTableHolder> {

    /** The service the calls below go through (the lazily created holder). */
    private final RoundTableHolder service = get();

    /**
     * Touching RoundTableHolder runs its static initializer, where the one shared instance is
     * created.
     */
    public static RoundTableApi getInstance() {
        return RoundTableHolder.INSTANCE;
    }


    /**
     * The third argument is fixed at 999 on every call and goes into the interface parameter named
     * isShow. Callers cannot change it through this method.
     */
    public Observable<HttpResult<RoundTableListEntity>> getRoundTableList(int page, int page_size) {
        return service
                .getRoundTableList(page, page_size, 999)
                .compose(new HttpResultTransformer<RoundTableListEntity>());
    }

    public Observable<HttpResult<RoundTableDetailEntity>> getRoundTableDetail(int blogId) {
        return service
                .getRoundTableDetail(blogId)
                .compose(new HttpResultTransformer<RoundTableDetailEntity>());
    }

    public Observable<HttpResult<RoundTableCommentEntity>> addComment(int blogId, String content, List<String> imgs) {
        JsonObject json = new JsonObject();
        json.addProperty("blog_id", blogId);
        // comment_type is always 1 for both new comments and replies.
        json.addProperty("comment_type", 1);
        json.addProperty("content", content);
        JsonArray array = new JsonArray();
        // imgs is iterated without a null check, so a null list throws NullPointerException before
        // any request exists. An empty list sends images as an empty array.
        for (String img : imgs) {
            array.add(img);
        }
        json.add("images", array);
        BaseTransformer transformer = new HttpResultTransformer<RoundTableCommentEntity>();
        // Turns the general error flag off for this transformer, as the reply, vote, share and
        // collect-list calls also do.
        transformer.setNotifyError(false);
        return service
                .addComment(json)
                .compose(transformer);
    }

    /**
     * Same body as addComment plus parent_id, with the same null rule for imgs.
     */
    public Observable<HttpResult<RoundTableCommentEntity>> replyComment(int blogId, int parentId, String content, List<String> imgs) {
        JsonObject json = new JsonObject();
        json.addProperty("blog_id", blogId);
        json.addProperty("parent_id", parentId);
        json.addProperty("comment_type", 1);
        json.addProperty("content", content);
        JsonArray array = new JsonArray();
        for (String img : imgs) {
            array.add(img);
        }
        json.add("images", array);
        BaseTransformer transformer = new HttpResultTransformer<RoundTableCommentEntity>();
        transformer.setNotifyError(false);
        return service
                .replyComment(json)
                .compose(transformer);
    }

    /**
     * voteId is a String here, so it goes out as a JSON string. blogPk sends the same key as a
     * number.
     */
    public Observable<HttpResult> blogVote(int blogId, String voteId) {
        JsonObject json = new JsonObject();
        json.addProperty("blog_id", blogId);
        json.addProperty("vote_id", voteId);
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyError(false);
        return service
                .blogVote(json)
                .compose(transformer);
    }

    /**
     * voteId is an int here, so vote_id goes out as a JSON number. The body otherwise matches
     * blogVote.
     */
    public Observable<HttpResult> blogPk(int blogId, int voteId) {
        JsonObject json = new JsonObject();
        json.addProperty("blog_id", blogId);
        json.addProperty("vote_id", voteId);
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyError(false);
        return service
                .blogPk(json)
                .compose(transformer);
    }

    /**
     * The body carries only blog_id, and the error flag is off as in the other blog actions.
     */
    public Observable<HttpResult> shareAdd(int blogId) {
        JsonObject json = new JsonObject();
        json.addProperty("blog_id", blogId);
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyError(false);
        return service
                .shareAdd(json)
                .compose(transformer);
    }

    public Observable<HttpResult> commentFavor(int commentId, int status) {
        // The values go as a HashMap of Integers rather than JSON. status is sent as given, with
        // no range check here.
        final HashMap<String, Integer> map = new HashMap<>();
        map.put("comment_id", commentId);
        map.put("status", status);
        return service.commentFavor(map).compose(new HttpResultTransformer<>());
    }

    /**
     * Passes sort 0 and a commentId of -1, so no comment_id is sent, and parent_id goes out only
     * when parentId is positive. For example, (7, 12, 1, 20) sends blog_id=7, page=1,
     * page_size=20, parent_id=12, sort=0.
     */
    public Observable<HttpResult<RoundTableCommentListEntity>> getReplyList(int blogId, int parentId, int page, int page_size) {
        return queryCommentList(blogId, 0, parentId, -1, page, page_size);
    }

    /**
     * Both filters are -1, so neither parent_id nor comment_id is sent. Only blog_id, sort, page
     * and page_size go out.
     */
    public Observable<HttpResult<RoundTableCommentListEntity>> getCommentListBySort(int blogId, int sort, int page, int page_size) {
        return queryCommentList(blogId, sort, -1, -1, page, page_size);
    }

    public Observable<HttpResult<RoundTableCommentListEntity>> queryCommentList(int blogId, int sort, int parentId, int commentId, int page, int page_size) {
        // A TreeMap iterates its keys in sorted order, so the parameters come out as blog_id,
        // comment_id, page, page_size, parent_id, sort, whatever order they were put in.
        final TreeMap<String, Integer> map = new TreeMap<>();
        map.put("blog_id", blogId);
        map.put("sort", sort);
        // Zero and negative values both count as absent, which is why callers pass -1 for filters
        // they don't use. An id of 0 can never be sent through this method.
        if (parentId > 0) {
            map.put("parent_id", parentId);
        }
        if (commentId > 0) {
            map.put("comment_id", commentId);
        }
        map.put("page", page);
        map.put("page_size", page_size);
        // The interface takes the TreeMap type itself, so the map is passed to the holder as
        // built.
        return service.getRoundTableCommentList(map).compose(new HttpResultTransformer<>());
    }

    /**
     * The type argument is fixed to "blog", matching the type sent by addCollect and delCollect.
     */
    public Observable<HttpResult<RoundTableCollectListEntity>> getCollectList(int page, int page_size) {
        BaseTransformer transformer = new HttpResultTransformer<RoundTableCollectListEntity>();
        transformer.setNotifyError(false);
        return service
                .getCollectList(page, page_size, "blog")
                .compose(transformer);
    }

    /**
     * The blog id goes under the key product_id, with type fixed to "blog". delCollect sends the
     * same body.
     */
    public Observable<HttpResult> addCollect(int blogId) {
        JsonObject json = new JsonObject();
        json.addProperty("product_id", blogId);
        json.addProperty("type", "blog");
        // No notify flag is set here, unlike getCollectList, which turns the error flag off.
        return service.addCollect(json).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> delCollect(int blogId) {
        JsonObject json = new JsonObject();
        json.addProperty("product_id", blogId);
        json.addProperty("type", "blog");
        return service.delCollect(json).compose(new HttpResultTransformer<>());
    }

    /**
     * Takes a comment id but returns RoundTableDetailEntity, the same type as
     * getRoundTableDetail.
     */
    public Observable<HttpResult<RoundTableDetailEntity>> getCommentDetail(int commentId) {
        // Calls getRoundTableCommentDetail on the holder, not getRoundTableDetail, even though
        // both produce the same result type.
        return service.getRoundTableCommentDetail(commentId).compose(new HttpResultTransformer<>());
    }

    @Override
    protected RoundTableHolder create() {
        return new RoundTableHolder();
    }

    /**
     * Pure forwarding to getOrCreate(). Each method added to com.zalrimex.app.api.RoundTableApi
     * needs a matching override here.
     */
    static class RoundTableHolder extends CachedServiceProvider<com.zalrimex.app.api.RoundTableApi> implements com.zalrimex.app.api.RoundTableApi {
        /**
         * Holding the instance here means it is created when getInstance() first touches this
         * class. Its construction then calls get() for the service field.
         */
        final static RoundTableApi INSTANCE = new RoundTableApi();

        @Override
        protected Class<com.zalrimex.app.api.RoundTableApi> getServiceClass() {
            // Names the interface that getOrCreate() hands back an implementation of.
            return com.zalrimex.app.api.RoundTableApi.class;
        }

        @Override
        public Observable<HttpResponse<RoundTableListEntity>> getRoundTableList(int page, int pageSize, int isShow) {
            // isShow receives the fixed 999 from the outer getRoundTableList.
            return getOrCreate().getRoundTableList(page, pageSize, isShow);
        }

        @Override
        public Observable<HttpResponse<RoundTableDetailEntity>> getRoundTableDetail(int blogId) {
            return getOrCreate().getRoundTableDetail(blogId);
        }

        @Override
        public Observable<HttpResponse<RoundTableCommentEntity>> addComment(JsonObject param) {
            return getOrCreate().addComment(param);
        }

        @Override
        public Observable<HttpResponse<RoundTableCommentEntity>> replyComment(JsonObject param) {
            return getOrCreate().replyComment(param);
        }

        @Override
        public Observable<HttpResponse> blogVote(JsonObject param) {
            return getOrCreate().blogVote(param);
        }

        @Override
        public Observable<HttpResponse> blogPk(JsonObject param) {
            return getOrCreate().blogPk(param);
        }

        @Override
        public Observable<HttpResponse> shareAdd(JsonObject param) {
            return getOrCreate().shareAdd(param);
        }

        @Override
        public Observable<HttpResponse> commentFavor(HashMap<String, Integer> param) {
            // The Integer map built by commentFavor is forwarded as is.
            return getOrCreate().commentFavor(param);
        }

        @Override
        public Observable<HttpResponse<RoundTableCommentListEntity>> getRoundTableCommentList(TreeMap<String, Integer> param) {
            // The sorted map from queryCommentList reaches the interface method as the same
            // TreeMap type.
            return getOrCreate().getRoundTableCommentList(param);
        }

        @Override
        public Observable<HttpResponse<RoundTableCollectListEntity>> getCollectList(int page, int pageSize, String type) {
            // type receives the fixed "blog" from the outer getCollectList.
            return getOrCreate().getCollectList(page, pageSize, type);
        }

        @Override
        public Observable<HttpResponse> addCollect(JsonObject param) {
            return getOrCreate().addCollect(param);
        }

        @Override
        public Observable<HttpResponse> delCollect(JsonObject param) {
            return getOrCreate().delCollect(param);
        }

        @Override
        public Observable<HttpResponse<RoundTableDetailEntity>> getRoundTableCommentDetail(int commentId) {
            return getOrCreate().getRoundTableCommentDetail(commentId);
        }
    }
}
