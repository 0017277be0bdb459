/*
 * Wraps the share-coupon endpoints of ShareCouponApi as Observables of HttpResult. Each public
 * method assembles its request body, a JsonObject or a sorted TreeMap, and omits or fixes fields
 * according to its arguments. It then calls the nested ShareApi through the value field and
 * composes the response with a new HttpResultTransformer. ShareApi forwards each interface call to
 * the instance from getOrCreate() and holds the singleton repository in a static final field.
 */
package com.zalrimex.app.api2;

import com.google.gson.JsonObject;
import com.zalrimex.app.api.ShareCouponApi;
import com.zalrimex.app.entity.CreateTeamEntity;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.entity.ShareParamEntity;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.Observable;

import java.util.TreeMap;

public class ShareRepository extends LazyValue<ShareRepository.ShareApi> {

    public static ShareRepository getInstance() {
        return ShareApi.instance;
    }

    @Override
    protected ShareApi create() {
        return new ShareApi();
    }

    /**
     * 创建团队，id 非空时一并提交
     */
    public Observable<HttpResult<CreateTeamEntity>> createTeamById(String id) {
        JsonObject parmas = new JsonObject();//参数的集合
        // With a null or empty id, the endpoint receives an empty JsonObject. Otherwise the id is
        // converted by NumberUtils.parseInt and sent as a number.
        if (StringUtils.isNotEmpty(id)) {
            parmas.addProperty("id", NumberUtils.parseInt(id));
        }
        Observable<HttpResponse<CreateTeamEntity>> team = value.createTeam(parmas);
        BaseTransformer transformer = new HttpResultTransformer<>();
        // This is the only method here that touches a transformer flag, and it explicitly sets
        // network-error notification to false.
        transformer.setNotifyNetworkError(false);
        return team.compose(transformer);
    }

    /**
     * 优惠券送好友信息
     */
    public Observable<HttpResult<ShareCouponDetailEntity>> getShareCoupon(int id, int sc_team_id) {
        // A TreeMap keeps its keys sorted. Each id is added only when it is greater than zero, so
        // for example id = 5 with sc_team_id = 0 sends {id=5}, and two non-positive values send an
        // empty map.
        TreeMap<String, Integer> parmas = new TreeMap<>();
        if (id > 0) {
            parmas.put("id", id);
        }

        if (sc_team_id > 0) {
            parmas.put("sc_team_id", sc_team_id);
        }
        return value
                .getShareCouponDetail(parmas)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * 获取分享参数
     */
    public Observable<HttpResult<HttpResponse<ShareParamEntity>>> fetchShareParams(String path, int sc_team_id, String scene) {
        // Four of the seven entries are constants; only path, sc_team_id and scene come from the
        // caller. The TreeMap orders the keys alphabetically, from mp_type to share_type. A
        // TreeMap accepts null values, so a null path or scene is stored as null.
        TreeMap<String, Object> parmas = new TreeMap<>();
        parmas.put("path", path);
        parmas.put("sc_team_id", sc_team_id);
        parmas.put("page_type", 1);
        parmas.put("need_qr_code", 1);
        parmas.put("share_type", 3);
        parmas.put("scene", scene);
        parmas.put("mp_type", "wmp");
        // The endpoint's payload is itself an HttpResponse, which is why the result nests
        // HttpResponse inside HttpResult.
        return value.getShareParams(parmas)
                .compose(new HttpResultTransformer<>());
    }

    /**
     * Adapter implementing ShareCouponApi by forwarding each argument unchanged to getOrCreate().
     * getServiceClass returns ShareCouponApi.class to match the implemented interface.
     */
    static class ShareApi extends CachedServiceProvider<ShareCouponApi> implements ShareCouponApi {

        static final ShareRepository instance = new ShareRepository();


        @Override
        protected Class<ShareCouponApi> getServiceClass() {
            return ShareCouponApi.class;
        }

        @Override
        public Observable<HttpResponse<CreateTeamEntity>> createTeam(JsonObject params) {
            return getOrCreate().createTeam(params);
        }

        @Override
        public Observable<HttpResponse<ShareCouponDetailEntity>> getShareCouponDetail(TreeMap<String, Integer> parmas) {
            return getOrCreate().getShareCouponDetail(parmas);
        }

        @Override
        public Observable<HttpResponse<HttpResponse<ShareParamEntity>>> getShareParams(TreeMap<String, Object> parmas) {
            return getOrCreate().getShareParams(parmas);
        }

        @Override
        public Observable<HttpResponse> shareCouponAssist(JsonObject params) {
            return getOrCreate().shareCouponAssist(params);
        }
    }
}
