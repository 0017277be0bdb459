/*
 * Wraps user-account network calls as RxJava Observables for the rest of the app. Most public
 * methods on UserApi build their request arguments (a HashMap, TreeMap, Gson JsonObject or a param
 * object), call the matching method on the nested ServiceClient, and compose the result through an
 * HttpResultTransformer, so callers receive HttpResult values instead of HttpResponse.
 * ServiceClient implements the com.zalrimex.app.api.UserApi interface by forwarding each call to
 * the service object that getOrCreate returns for the class named by getServiceClass. UserApi gets
 * its ServiceClient from the LazyValue it extends, reaching it through get() in some methods and
 * through the inherited value field in others. One shared UserApi is held in
 * ServiceClient.instance. Login and binding calls attach the SensorsTracker user id as
 * distinct_id, and a few calls set notify flags on their transformer.
 */
package com.zalrimex.app.api.client;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrimex.app.entity.AccountAuthPageEntity;
import com.zalrimex.app.entity.AlertStockEntity;
import com.zalrimex.app.entity.AwardModel;
import com.zalrimex.app.entity.CapitalFlowModel;
import com.zalrimex.app.entity.CollectListEntity;
import com.zalrimex.app.entity.ConsultRecordEntity;
import com.zalrimex.app.entity.GrowthEntity;
import com.zalrimex.app.entity.GrowthRecordEntity;
import com.zalrimex.app.entity.IdentityCardListModel;
import com.zalrimex.app.entity.ImageCodeEntity;
import com.zalrimex.app.entity.LevelEntity;
import com.zalrimex.app.entity.LoginTermEntity;
import com.zalrimex.app.entity.LogisticCompanyEntity;
import com.zalrimex.app.entity.LogoutAccountPreEntity;
import com.zalrimex.app.entity.LuckDrawDetailsModel;
import com.zalrimex.app.entity.LuckDrawModel;
import com.zalrimex.app.entity.MyWalletModel;
import com.zalrimex.app.entity.PointsEntity;
import com.zalrimex.app.entity.PointsRecordEntity;
import com.zalrimex.app.entity.PopupWindowModel;
import com.zalrimex.app.entity.PostSaleDetailEntity;
import com.zalrimex.app.entity.PostSaleItemEntity;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.entity.PostSaleReasonEntity;
import com.zalrimex.app.entity.PostSaleUpdateItemEntity;
import com.zalrimex.app.entity.PromotionChannelModel;
import com.zalrimex.app.entity.QueryShareCashBackModel;
import com.zalrimex.app.entity.ReceiveCouponEntity;
import com.zalrimex.app.entity.RightInterestEntity;
import com.zalrimex.app.entity.ScreenHotModel;
import com.zalrimex.app.entity.SecurityCenterPageEntity;
import com.zalrimex.app.entity.ShareCashBackInfoModel;
import com.zalrimex.app.entity.ShareCashBackUrlModel;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.entity.SimplePointsEntity;
import com.zalrimex.app.entity.UserEntity;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.entity.VipUserIndexEntity;
import com.zalrimex.app.entity.WithdrawOrderListModel;
import com.zalrimex.app.entity.WithdrawValidateModel;
import com.zalrimex.app.entity.param.AddPostSaleOrderParam;
import com.zalrimex.app.entity.param.PostSaleReturnGoodParam;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.InputValidator;

import io.pritatec.http.base.CachedServiceProvider;
import io.pritatec.http.base.LazyValue;
import io.pritatec.http.entity.HttpResponse;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.transform.HttpResultTransformer;
import io.pritatec.http.transform.base.BaseTransformer;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.util.StringUtils;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Client-facing half of the pair: each method turns plain Java arguments into the body or query
 * shape the service interface expects. The LazyValue type argument ties this class to
 * ServiceClient, so get() and value both have that type.
 */
public class UserApi extends LazyValue<UserApi.ServiceClient> {

    /**
     * The shared instance is a static final field of the nested ServiceClient class, so the JVM
     * creates it when ServiceClient is first initialized. Every call then returns that same
     * object.
     */
    public static UserApi getInstance() {
        return ServiceClient.instance;
    }

    /**
     * LazyValue hook that builds the ServiceClient the wrappers below use. It takes no arguments,
     * so every ServiceClient it builds is configured the same way.
     */
    @Override
    protected ServiceClient create() {
        return new ServiceClient();
    }

    /**
     * Pattern used by most wrappers below: call the ServiceClient method for the endpoint, then
     * compose with a new HttpResultTransformer. That turns Observable<HttpResponse<T>> into
     * Observable<HttpResult<T>> with the same T. A fresh transformer is built per call, so flags
     * set on one never leak into another request.
     */
    public Observable<HttpResult<LogisticCompanyEntity>> fetchLogisticCompanies() {
        return get().getLogisticCompany().compose(new HttpResultTransformer<>());
    }

    /**
     * page and pageSize reach the service's currentPage and currentPageSize parameters unchanged.
     * No range check is made, so zero or negative values are sent as given.
     */
    public Observable<HttpResult<IdentityCardListModel>> fetchIdentityCardList(int page, int pageSize) {
        return get().getIdentityCardList(page, pageSize).compose(new HttpResultTransformer<>());
    }

    /** One page of wallet records of the given type (GET /v1/user/wallet/records). */
    public Observable<HttpResult<CapitalFlowModel>> getCapitalFlowList(int userType, int page, int pageSize) {
        return get().getCapitalFlowList(userType, page, pageSize).compose(new HttpResultTransformer<>());
    }

    /**
     * The id is passed as the service's rmaId parameter with no conversion.
     */
    public Observable<HttpResult<PostSaleDetailEntity>> fetchPostSaleDetail(int id) {
        return get().getPostSaleDetail(id).compose(new HttpResultTransformer<>());
    }

    /**
     * Same rmaId parameter as fetchPostSaleDetail, but the call returns the consult record entity
     * instead.
     */
    public Observable<HttpResult<ConsultRecordEntity>> fetchConsultRecord(int id) {
        return get().getConsultRecord(id).compose(new HttpResultTransformer<>());
    }

    /**
     * type is forwarded unchanged; it is the only input for this config lookup.
     */
    public Observable<HttpResult<QueryShareCashBackModel>> fetchShareCashbackConfig(int type) {
        return get().getShareCashbackConfig(type).compose(new HttpResultTransformer<>());
    }

    /**
     * id is forwarded unchanged to getActiveSnapshot.
     */
    public Observable<HttpResult<ScreenHotModel>> fetchActiveSnapshot(int id) {
        return get().getActiveSnapshot(id).compose(new HttpResultTransformer<>());
    }

    /**
     * Takes no arguments; the wallet data depends only on whatever session state the service layer
     * carries.
     */
    public Observable<HttpResult<MyWalletModel>> fetchMyWallet() {
        return get().getMyWallet().compose(new HttpResultTransformer<>());
    }

    /**
     * path becomes the service's source argument unchanged; a null path is passed on as null.
     */
    public Observable<HttpResult<ShareCashBackUrlModel>> fetchShareCashbackUrl(String path) {
        return get().getShareCashbackUrl(path).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<ShareCashBackInfoModel>> fetchShareCashbackInfo() {
        return get().getShareCashbackInfo().compose(new HttpResultTransformer<>());
    }

    /**
     * status, page and page_size go through in the same order the service method declares them.
     */
    public Observable<HttpResult<AwardModel>> fetchMyAwardList(int status, int page, int page_size) {

        return get().getMyAwardList(status, page, page_size).compose(new HttpResultTransformer<>());
    }

    /**
     * id is forwarded unchanged and the payload type is ImageCodeEntity.
     */
    public Observable<HttpResult<ImageCodeEntity>> fetchImageCode(int id) {
        return get().getImageCode(id).compose(new HttpResultTransformer<>());
    }

    /**
     * Takes no arguments. Its result is the WithdrawValidateModel the caller checks before
     * submitWithdraw.
     */
    public Observable<HttpResult<WithdrawValidateModel>> fetchWithdrawValidate() {
        return get().withdrawValidate().compose(new HttpResultTransformer<>());
    }

    /**
     * The payload is a bare String rather than an entity class.
     */
    public Observable<HttpResult<String>> fetchHelpCustomerService() {
        return get().getHelpCustomerService().compose(new HttpResultTransformer<>());
    }

    /**
     * This post-sale item lookup takes its purchase id as a String, while the other post-sale
     * calls here take int ids.
     */
    public Observable<HttpResult<PostSaleItemEntity>> fetchPostSaleItem(String purchaseId) {
        return get().getPostSaleItem(purchaseId).compose(new HttpResultTransformer<>());
    }

    /**
     * Reads the inherited value field directly instead of calling get(), as several methods in
     * this class do.
     */
    public Observable<HttpResult<SecurityCenterPageEntity>> fetchSecurityCenterPage(){
        return value.getSecurityCenterPage().compose(new HttpResultTransformer<>());
    }
    /**
     * The body carries one numeric field. For example, productId 42 gives {"product_id":42}, sent
     * as a JSON number, not a string.
     */
    public Observable<HttpResult<AlertStockEntity>> addAlertStock (int productId){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("product_id", productId);
        return value.alertStockAdd(jsonObject).compose(new HttpResultTransformer<>());
    }

    /**
     * The service method is typed HttpResponse<ReceiveCouponEntity>, but this wrapper returns a
     * raw HttpResult, so callers see no payload type.
     */
    public Observable<HttpResult> receiveInterest(String rightsInterestsType){
        HashMap<String ,String> map = new HashMap<>();
        map.put("rights_interests_type", rightsInterestsType);
        return value.receiveInterest(map).compose(new HttpResultTransformer<>());
    }

    /**
     * No arguments; returns the same AccountAuthPageEntity type as fetchBindPhonePage and
     * fetchAccountAuthPage.
     */
    public Observable<HttpResult<AccountAuthPageEntity>> fetchBindEmailPage(){
        return value.getBindEmailPage().compose(new HttpResultTransformer<>());
    }
    /**
     * Same shape as fetchBindEmailPage but calls the bind-phone page endpoint.
     */
    public Observable<HttpResult<AccountAuthPageEntity>> fetchBindPhonePage(){
        return value.getBindPhonePage().compose(new HttpResultTransformer<>());
    }
    /**
     * A TreeMap keeps its keys sorted, so the parameters iterate as mp_type, need_qr_code,
     * page_type, path, product_id, share_type whatever order they are put in. need_qr_code,
     * share_type and mp_type are fixed; only product_id, path and page_type come from the caller.
     * The payload is itself an HttpResponse, so callers unwrap two envelopes.
     */
    public Observable<HttpResult<HttpResponse<ShareParamEntity>>> fetchShareParams(String path, String productId, int pageType) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("product_id", productId);
        map.put("path", path);
        map.put("page_type", pageType);
        map.put("need_qr_code", 1);
        map.put("share_type", 2);
        map.put("mp_type", "wmp");
        return value.getShareParams(map).compose(new HttpResultTransformer<>());
    }
    /**
     * scene picks the endpoint. 2 asks getChangePhoneAuthPage for next step "changephone", 4 asks
     * it for "bindemail", and any other value goes to getFindPwdAuthPage with captcha as its
     * account argument. For example, scene 3 with captcha "x" calls getFindPwdAuthPage(type, "x").
     * captcha is ignored for scenes 2 and 4.
     */
    public Observable<HttpResult<AccountAuthPageEntity>> fetchAccountAuthPage(int scene, String type, String captcha) {
        if (scene == 2) {
            return value.getChangePhoneAuthPage(type, "changephone").compose(new HttpResultTransformer<>());
        } else if (scene == 4) {
            return value.getChangePhoneAuthPage(type, "bindemail").compose(new HttpResultTransformer<>());
        } else {
            return value.getFindPwdAuthPage(type, captcha).compose(new HttpResultTransformer<>());
        }
    }
    /**
     * Sends only the new password under key "password"; unlike pwdChange there is no current
     * password or confirmation field.
     */
    public Observable<HttpResult> resetPassword(String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("password", password);
        return value.pwdReset(map).compose(new HttpResultTransformer<>());
    }
    /**
     * Takes no arguments; the withdraw order list is not paged here.
     */
    public Observable<HttpResult<WithdrawOrderListModel>> fetchWithdrawOrders() {
        return get().getWithdrawOrders().compose(new HttpResultTransformer<>());
    }

    /**
     * Reads value directly; the payload is LevelEntity.
     */
    public Observable<HttpResult<LevelEntity>> fetchLevel() {
        return value.getLevel().compose(new HttpResultTransformer<>());
    }

    /**
     * Sets the transformer's network-error notify flag before composing. The transformer is held
     * as raw BaseTransformer, so compose yields an unchecked Observable that is assigned to the
     * typed result.
     */
    public Observable<HttpResult<UserIndexEntity>> fetchUserIndex() {
        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        Observable<HttpResult<UserIndexEntity>> observable = get().getUserIndex().compose(transformer);
        return observable;
    }

    /**
     * Same flag and raw-transformer pattern as fetchUserIndex, applied to the VIP index endpoint.
     */
    public Observable<HttpResult<VipUserIndexEntity>> fetchVipUserIndex() {

        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        Observable<HttpResult<VipUserIndexEntity>> observable = get().getVipUserIndex().compose(transformer);

        return observable;
    }

    /**
     * The payload is a List of LoginTermEntity, so a null or empty list is possible and is passed
     * through to the caller as is.
     */
    public Observable<HttpResult<List<LoginTermEntity>>> fetchLoginTerms() {
        return get().getLoginTerms().compose(new HttpResultTransformer<>());
    }

    /**
     * No arguments; the payload is GrowthEntity.
     */
    public Observable<HttpResult<GrowthEntity>> fetchGrowth() {
        return value.getGrowth().compose(new HttpResultTransformer<>());
    }

    /**
     * page and rows pass straight to getGrowthRecord in that order.
     */
    public Observable<HttpResult<GrowthRecordEntity>> fetchGrowthRecord(int page, int rows) {
        return value.getGrowthRecord(page, rows).compose(new HttpResultTransformer<>());
    }

    /**
     * No arguments; the payload is PointsEntity.
     */
    public Observable<HttpResult<PointsEntity>> fetchPoints() {
        return value.getPoints().compose(new HttpResultTransformer<>());
    }

    /**
     * type is left out entirely when TextUtils.isEmpty is true, which covers both null and "".
     * page_size and page are always sent. For example, type null with page 1 and size 20 sends
     * only {page_size:20, page:1}.
     */
    public Observable<HttpResult<PointsRecordEntity>> fetchPointsRecords(String type, int pageIndex, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("page_size", pageSize);
        params.put("page", pageIndex);
        return value.getPointsRecord(params).compose(new HttpResultTransformer<>());
    }

    /**
     * Sets the network-error notify flag, as fetchUserIndex does, for the profile request.
     */
    public Observable<HttpResult<UserEntity>> fetchUserProfile() {

        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        Observable<HttpResult<UserEntity>> observable = get().getUserProfile().compose(transformer);
        return observable;
    }

    /**
     * Sends one key, activity_id, boxed as an Integer in an Object-valued map, and sets the
     * network-error notify flag like the index calls.
     */
    public Observable<HttpResult<LuckDrawModel>> luckDraw(int activity_id) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("activity_id", activity_id);

        BaseTransformer transformer = new HttpResultTransformer<>();
        transformer.setNotifyNetworkError(true);
        Observable<HttpResult<LuckDrawModel>> observable = get().luckDraw(map).compose(transformer);
        return observable;
    }

    /**
     * activity_id is passed as a path or query value here, not in a map as in luckDraw.
     */
    public Observable<HttpResult<LuckDrawDetailsModel>> fetchLuckDrawDetails(int activity_id) {

        return get().getLuckDrawDetails(activity_id).compose(new HttpResultTransformer<>());
    }

    /**
     * type is forwarded unchanged to getPopupWindowContent.
     */
    public Observable<HttpResult<PopupWindowModel>> fetchPopupWindow(String type) {

        return get().getPopupWindowContent(type).compose(new HttpResultTransformer<>());
    }

    /**
     * productId is passed as the service method's first int argument with no conversion.
     */
    public Observable<HttpResult<PostSaleUpdateItemEntity>> fetchUpdatePostSaleItem(int productId) {

        return get().getUpdatePostSaleItem(productId).compose(new HttpResultTransformer<>());
    }

    /**
     * productId and page_size are forwarded in that order.
     */
    public Observable<HttpResult<PostSaleReasonEntity>> fetchPostSaleReasons(int productId, int page_size) {

        return get().getPostSaleReason(productId, page_size).compose(new HttpResultTransformer<>());
    }

    /**
     * The body has the single key rma_master_id. The String payload is whatever the service
     * returns on success.
     */
    public Observable<HttpResult<String>> cancelPostSaleOrder(int rma_master_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rma_master_id", rma_master_id);

        return get().cancelPostSaleOrder(map).compose(new HttpResultTransformer<>());
    }

    /**
     * pageIndex and pageSize go through unchanged.
     */
    public Observable<HttpResult<PostSaleListEntity>> fetchPostSaleList(int pageIndex, int pageSize) {

        return get().getPostSaleList(pageIndex, pageSize).compose(new HttpResultTransformer<>());
    }

    /**
     * Reads value directly; the result feeds the screen shown before logoutAccount is called.
     */
    public Observable<HttpResult<LogoutAccountPreEntity>> fetchLogoutAccountTip() {
        return value.getLogoutAccountTip().compose(new HttpResultTransformer<>());
    }

    /**
     * All three arguments are Strings, including page, and are forwarded unchanged.
     */
    public Observable<HttpResult<PromotionChannelModel>> fetchPromotionChannel(String path, String productId, String page) {
        return get().getPromotionChannel(path, productId, page).compose(new HttpResultTransformer<>());
    }

    /**
     * No arguments; the payload is RightInterestEntity.
     */
    public Observable<HttpResult<RightInterestEntity>> fetchRightInterest() {
        return value.getRightInterest().compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<CapitalFlowModel>> fetchCapitalFlowList(int currentPage, int currentPageSize, int userType) {
        // The arguments are passed in the same order as ServiceClient.getCapitalFlowList declares
        // them: currentPage, currentPageSize, userType.
        return get().getCapitalFlowList(currentPage, currentPageSize, userType).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<CollectListEntity>> fetchCollectList(int currentPage, int currentPageSize, int userType) {
        // Same three-argument order as fetchCapitalFlowList, read through value.
        return value.getCollectList(currentPage, currentPageSize, userType).compose(new HttpResultTransformer<>());
    }

    /**
     * Adapts the service interface to LazyValue. It is both a CachedServiceProvider for the
     * interface and an implementation of it, so UserApi can call interface methods on it directly.
     */
    static class ServiceClient extends CachedServiceProvider<com.zalrimex.app.api.UserApi> implements com.zalrimex.app.api.UserApi {

        /**
         * The single shared UserApi, built when ServiceClient is first initialized.
         */
        static final UserApi instance = new UserApi();

        /**
         * Tells CachedServiceProvider which interface to build the cached service object for.
         */
        @Override
        protected Class<com.zalrimex.app.api.UserApi> getServiceClass() {
            return com.zalrimex.app.api.UserApi.class;
        }

        /**
         * Each override in this class has the same one-line body: fetch the service through
         * getOrCreate and call the method of the same name with the same arguments. No argument is
         * changed or checked here.
         */
        @Override
        public Observable<HttpResponse> getSMSCode(JsonObject map) {
            return getOrCreate().getSMSCode(map);
        }

        @Override
        public Observable<HttpResponse> getEmailCode(JsonObject map) {
            return getOrCreate().getEmailCode(map);
        }

        @Override
        public Observable<HttpResponse> loginByPhone(HashMap<String, String> map) {
            return getOrCreate().loginByPhone(map);
        }

        @Override
        public Observable<HttpResponse> loginByPassword(HashMap<String, String> map) {
            return getOrCreate().loginByPassword(map);
        }

        @Override
        public Observable<HttpResponse> bindAccount(JsonObject map) {
            return getOrCreate().bindAccount(map);
        }

        @Override
        public Observable<HttpResponse> flashLogin(HashMap<String, String> map) {
            return getOrCreate().flashLogin(map);
        }

        @Override
        public Observable<HttpResponse> loginByWechat(JsonObject jsonObject) {
            return getOrCreate().loginByWechat(jsonObject);
        }

        @Override
        public Observable<HttpResponse> securityAuth(JsonObject jsonObject) {
            return getOrCreate().securityAuth(jsonObject);
        }

        @Override
        public Observable<HttpResponse> securityBindAccount(JsonObject jsonObject) {
            return getOrCreate().securityBindAccount(jsonObject);
        }

        @Override
        public Observable<HttpResponse> userCheck(HashMap<String, String> map) {
            return getOrCreate().userCheck(map);
        }

        @Override
        public Observable<HttpResponse> bindPhone(JsonObject map) {
            return getOrCreate().bindPhone(map);
        }

        @Override
        public Observable<HttpResponse> pwdReset(HashMap<String, Object> map) {
            return getOrCreate().pwdReset(map);
        }

        @Override
        public Observable<HttpResponse> pwdChange(HashMap<String, Object> map) {
            return getOrCreate().pwdChange(map);
        }

        @Override
        public Observable<HttpResponse<UserIndexEntity>> getUserIndex() {
            return getOrCreate().getUserIndex();
        }

        @Override
        public Observable<HttpResponse<UserEntity>> getUserProfile() {
            return getOrCreate().getUserProfile();
        }

        @Override
        public Observable<HttpResponse<VipUserIndexEntity>> getVipUserIndex() {
            return getOrCreate().getVipUserIndex();
        }

        @Override
        public Observable<HttpResponse<List<LoginTermEntity>>> getLoginTerms() {
            return getOrCreate().getLoginTerms();
        }

        @Override
        public Observable<HttpResponse<GrowthEntity>> getGrowth() {
            return getOrCreate().getGrowth();
        }

        @Override
        public Observable<HttpResponse<GrowthRecordEntity>> getGrowthRecord(int page, int rows) {
            return getOrCreate().getGrowthRecord(page, rows);
        }

        @Override
        public Observable<HttpResponse<LevelEntity>> getLevel() {
            return getOrCreate().getLevel();
        }

        @Override
        public Observable<HttpResponse<SimplePointsEntity>> getPointLevel() {
            return getOrCreate().getPointLevel();
        }

        @Override
        public Observable<HttpResponse<PointsEntity>> getPoints() {
            return getOrCreate().getPoints();
        }

        /**
         * Accepts any Map, so the HashMap built by fetchPointsRecords, with optional keys left
         * out, is passed through unchanged.
         */
        @Override
        public Observable<HttpResponse<PointsRecordEntity>> getPointsRecord(Map<String, Object> map) {
            return getOrCreate().getPointsRecord(map);
        }

        /**
         * The nested HttpResponse type matches fetchShareParams, which keeps the inner envelope in
         * its result.
         */
        @Override
        public Observable<HttpResponse<HttpResponse<ShareParamEntity>>> getShareParams(TreeMap<String, Object> map) {
            return getOrCreate().getShareParams(map);
        }

        @Override
        public Observable<HttpResponse<MyWalletModel>> getMyWallet() {
            return getOrCreate().getMyWallet();
        }

        @Override
        public Observable<HttpResponse<LuckDrawModel>> luckDraw(HashMap<String, Object> map) {
            return getOrCreate().luckDraw(map);
        }

        @Override
        public Observable<HttpResponse<LuckDrawDetailsModel>> getLuckDrawDetails(int id) {
            return getOrCreate().getLuckDrawDetails(id);
        }

        @Override
        public Observable<HttpResponse<PopupWindowModel>> getPopupWindowContent(String type) {
            return getOrCreate().getPopupWindowContent(type);
        }

        @Override
        public Observable<HttpResponse<ShareCashBackInfoModel>> getShareCashbackInfo() {
            return getOrCreate().getShareCashbackInfo();
        }

        @Override
        public Observable<HttpResponse> receiveCoupon(HashMap<String, String> map) {
            return getOrCreate().receiveCoupon(map);
        }

        /**
         * The map's single "coupons" entry holds a JsonArray, which is the shape receiveCoupon in
         * the outer class builds.
         */
        @Override
        public Observable<HttpResponse<ReceiveCouponEntity>> receiveCouponNew(HashMap<String, JsonArray> map) {
            return getOrCreate().receiveCouponNew(map);
        }

        @Override
        public Observable<HttpResponse<AwardModel>> getMyAwardList(int status, int page, int page_size) {
            return getOrCreate().getMyAwardList(status, page, page_size);
        }

        @Override
        public Observable<HttpResponse<PostSaleUpdateItemEntity>> getUpdatePostSaleItem(int purchaseId) {
            return getOrCreate().getUpdatePostSaleItem(purchaseId);
        }

        @Override
        public Observable<HttpResponse<PostSaleReasonEntity>> getPostSaleReason(int purchaseId, int page_size) {
            return getOrCreate().getPostSaleReason(purchaseId, page_size);
        }

        @Override
        public Observable<HttpResponse<JsonObject>> createPostSaleOrder(AddPostSaleOrderParam param) {
            return getOrCreate().createPostSaleOrder(param);
        }

        @Override
        public Observable<HttpResponse<String>> updatePostSaleOrder(AddPostSaleOrderParam param) {
            return getOrCreate().updatePostSaleOrder(param);
        }

        @Override
        public Observable<HttpResponse<PostSaleListEntity>> getPostSaleList(int pageIndex, int pageSize) {
            return getOrCreate().getPostSaleList(pageIndex, pageSize);
        }

        @Override
        public Observable<HttpResponse<WithdrawValidateModel>> withdrawValidate() {
            return getOrCreate().withdrawValidate();
        }

        @Override
        public Observable<HttpResponse> submitWithdraw(HashMap<String, Object> map) {
            return getOrCreate().submitWithdraw(map);
        }

        @Override
        public Observable<HttpResponse<String>> getHelpCustomerService() {
            return getOrCreate().getHelpCustomerService();
        }

        @Override
        public Observable<HttpResponse<ShareCashBackUrlModel>> getShareCashbackUrl(String source) {
            return getOrCreate().getShareCashbackUrl(source);
        }

        @Override
        public Observable<HttpResponse<LogisticCompanyEntity>> getLogisticCompany() {
            return getOrCreate().getLogisticCompany();
        }

        @Override
        public Observable<HttpResponse<String>> returnPostSaleGood(PostSaleReturnGoodParam param) {
            return getOrCreate().returnPostSaleGood(param);
        }

        @Override
        public Observable<HttpResponse<PostSaleDetailEntity>> getPostSaleDetail(int rmaId) {
            return getOrCreate().getPostSaleDetail(rmaId);
        }

        @Override
        public Observable<HttpResponse<WithdrawOrderListModel>> getWithdrawOrders() {
            return getOrCreate().getWithdrawOrders();
        }

        @Override
        public Observable<HttpResponse<ConsultRecordEntity>> getConsultRecord(int rmaId) {
            return getOrCreate().getConsultRecord(rmaId);
        }

        @Override
        public Observable<HttpResponse<QueryShareCashBackModel>> getShareCashbackConfig(int type) {
            return getOrCreate().getShareCashbackConfig(type);
        }

        @Override
        public Observable<HttpResponse<ScreenHotModel>> getActiveSnapshot(int id) {
            return getOrCreate().getActiveSnapshot(id);
        }

        @Override
        public Observable<HttpResponse<String>> cancelPostSaleOrder(HashMap<String, Object> object) {
            return getOrCreate().cancelPostSaleOrder(object);
        }

        @Override
        public Observable<HttpResponse<PostSaleItemEntity>> getPostSaleItem(String purchaseId) {
            return getOrCreate().getPostSaleItem(purchaseId);
        }

        @Override
        public Observable<HttpResponse<CapitalFlowModel>> getCapitalFlowList(int currentPage, int currentPageSize, int userType) {
            return getOrCreate().getCapitalFlowList(currentPage, currentPageSize, userType);
        }

        @Override
        public Observable<HttpResponse<PromotionChannelModel>> getPromotionChannel(String path, String product_id, String page) {
            return getOrCreate().getPromotionChannel(path, product_id, page);
        }

        @Override
        public Observable<HttpResponse<CollectListEntity>> getCollectList(int currentPage, int currentPageSize, int userType) {
            return getOrCreate().getCollectList(currentPage, currentPageSize, userType);
        }

        @Override
        public Observable<HttpResponse<AlertStockEntity>> alertStockAdd(JsonObject jsonObject) {
            return getOrCreate().alertStockAdd(jsonObject);
        }

        @Override
        public Observable<HttpResponse<SecurityCenterPageEntity>> getSecurityCenterPage() {
            return getOrCreate().getSecurityCenterPage();
        }

        @Override
        public Observable<HttpResponse<ReceiveCouponEntity>> receiveInterest(HashMap<String, String> map){
            return getOrCreate().receiveInterest(map);
        }

        @Override
        public Observable<HttpResponse<AccountAuthPageEntity>> getBindEmailPage(){
            return getOrCreate().getBindEmailPage();
        }

        @Override
        public Observable<HttpResponse<AccountAuthPageEntity>> getBindPhonePage(){
            return getOrCreate().getBindPhonePage();
        }
        @Override
        public Observable<HttpResponse<AccountAuthPageEntity>> getFindPwdAuthPage(String type, String account){
            return getOrCreate().getFindPwdAuthPage(type,account);
        }
        @Override
        public Observable<HttpResponse<AccountAuthPageEntity>> getChangePhoneAuthPage(String type, String nextStep) {
            return getOrCreate().getChangePhoneAuthPage(type, nextStep);
        }
        @Override
        public Observable<HttpResponse<IdentityCardListModel>> getIdentityCardList(int currentPage, int currentPageSize) {
            return getOrCreate().getIdentityCardList(currentPage, currentPageSize);
        }

        @Override
        public Observable<HttpResponse<LogoutAccountPreEntity>> getLogoutAccountTip() {
            return getOrCreate().getLogoutAccountTip();
        }

        @Override
        public Observable<HttpResponse> logoutAccount(JsonObject jsonObject) {
            return getOrCreate().logoutAccount(jsonObject);
        }

        @Override
        public Observable<HttpResponse<ImageCodeEntity>> getImageCode(int id) {
            return getOrCreate().getImageCode(id);
        }

        @Override
        public Observable<HttpResponse<Object>> verifyIdentityCard(HashMap<String, Object> param) {
            return getOrCreate().verifyIdentityCard(param);
        }

        @Override
        public Observable<HttpResponse> modifyInfo(HashMap<String, Object> map) {
            return getOrCreate().modifyInfo(map);
        }

        @Override
        public Observable<HttpResponse> modifyAvatar(JsonObject map) {
            return getOrCreate().modifyAvatar(map);
        }

        @Override
        public Observable<HttpResponse<RightInterestEntity>> getRightInterest() {
            return getOrCreate().getRightInterest();
        }

    }

    public Observable<HttpResult> sendSmsCode(String cellphone, int type) {
         // Passes an empty captcha, which StringUtils.isAllNotBlank rejects, so no captcha field
         // is sent.
         return sendSmsCodeWithCaptcha(cellphone, type, "");
    }
    public Observable<HttpResult> sendEmailCode(String email, int type) {
        // Passes an empty captcha too, but sendEmailCodeWithCaptcha adds the captcha field
        // regardless, so the body carries captcha "".
        return sendEmailCodeWithCaptcha(email, type, "");
    }

    /**
     * cellphone and type are always sent. captcha is added only when StringUtils.isAllNotBlank
     * accepts it, so "" and a blank string both leave the key out.
     */
    public Observable<HttpResult> sendSmsCodeWithCaptcha(String cellphone, int type, String captcha) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cellphone", cellphone);
        jsonObject.addProperty("type", type);
        if (StringUtils.isAllNotBlank(captcha)) {
            jsonObject.addProperty("captcha", captcha);
        }
        return get().getSMSCode(jsonObject).compose(new HttpResultTransformer<>());
    }

    /**
     * Unlike the SMS path, captcha is added unconditionally, so the email body always has all
     * three keys.
     */
    public Observable<HttpResult> sendEmailCodeWithCaptcha(String email, int type, String captcha) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("captcha", captcha);
        jsonObject.addProperty("email", email);
        return get().getEmailCode(jsonObject).compose(new HttpResultTransformer<>());
    }

    /**
     * Chooses the channel from the account text: a non-empty account that InputValidator.isEmail
     * accepts goes to email, and anything else, including null or "", goes to SMS. captcha and
     * type go through the chosen path unchanged.
     */
    public Observable<HttpResult> sendVerificationCode(String account, int type, String captcha) {
        if (!TextUtils.isEmpty(account) && InputValidator.isEmail(account)) {
            return sendEmailCodeWithCaptcha(account, type, captcha);
        }
        return sendSmsCodeWithCaptcha(account, type, captcha);
    }

    public Observable<HttpResult> loginByPhone(String cellphone, String smsCode) {

        // A string map, so the service receives cellphone, sms_code and distinct_id as String
        // values.
        HashMap<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("sms_code", smsCode);

        // distinct_id is the user id SensorsTracker reports at the moment of the call.
        params.put("distinct_id", SensorsTracker.getTrackUserId());

        return get().loginByPhone(params).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> bindPhone(String cellphone, String smsCode) {

        JsonObject params = new JsonObject();
        params.addProperty("cellphone", cellphone);
        params.addProperty("sms_code", smsCode);
        // Same cellphone and sms_code as loginByPhone, but sent as a JSON body with state
        // "wechat" added.
        params.addProperty("state", "wechat");

        params.addProperty("distinct_id", SensorsTracker.getTrackUserId());

        // Same endpoint style as the other bind calls: a JsonObject body through
        // ServiceClient.bindPhone.
        return get().bindPhone(params).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> checkUser(String account) {
        // Sends only the account under the key "username"; the account type is not sent.
        HashMap<String, String> param = new HashMap<>();
        param.put("username", account);
        return value.userCheck(param).compose(new HttpResultTransformer<>());
    }
    /**
     * 登录
     */
    public Observable<HttpResult> loginByPassword(String username, String password, String captcha) {

        // captcha is always put, even when null or empty; HashMap allows a null value, so the key
        // is present either way.
        HashMap<String,String> param = new HashMap<>();
        param.put("username",username);
        param.put("password",password);
        param.put("captcha",captcha);

        param.put("distinct_id", SensorsTracker.getTrackUserId());

        return get().loginByPassword(param).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> bindAccount(String username, String password, String captcha) {

        JsonObject param = new JsonObject();
        param.addProperty("username",username);
        param.addProperty("password",password);
        param.addProperty("captcha",captcha);
        // Same fields as loginByPassword plus state "wechat", sent as a JSON body rather than a
        // string map.
        param.addProperty("state", "wechat");

        // Adds the SensorsTracker id, as loginByPassword does, so both routes report the same
        // distinct_id.
        param.addProperty("distinct_id", SensorsTracker.getTrackUserId());

        return get().bindAccount(param).compose(new HttpResultTransformer<>());
    }

    /**
     * The one-time login token is sent under key "token" along with distinct_id.
     */
    public Observable<HttpResult> flashLogin(String loginToken) {

        HashMap<String,String> param = new HashMap<>();
        param.put("token",loginToken);
        param.put("distinct_id", SensorsTracker.getTrackUserId());
        BaseTransformer transformer = new HttpResultTransformer<>();
        // Sets the general error notify flag, not the network-error flag used by the index and
        // profile calls.
        transformer.setNotifyError(true);
        Observable<HttpResult> ob = get().flashLogin(param).compose(transformer);
        return ob;
    }

    /**
     * Sends the authorization code as the single field "code".
     */
    public Observable<HttpResult> loginByWechat(String code) {

        JsonObject param = new JsonObject();
        param.addProperty("code", code);

        // An anonymous subclass of the raw HttpResultTransformer. It hooks toException so that one
        // status turns the notify-error flag on before the normal exception is built. Since a new
        // transformer is created per call, the flag change affects only this request.
        Observable<HttpResult> ob = get().loginByWechat(param).compose(new HttpResultTransformer() {
            @Override
            protected BaseException toException(HttpResponse response) {
                // this status code is reported to the user
                if (StringUtils.equalsNotNull(response.getStatus(), "4001026")) {
                    setNotifyError(true);
                }
                // The parent still builds the exception, so this override changes only the notify
                // flag, never the error passed downstream.
                return super.toException(response);
            }
        });

        return ob;
    }

    /**
     * cancel_type, username and type are always sent. cancel_reason and verify_code are added only
     * when StringUtils.isAllNotBlank accepts them.
     */
    public Observable<HttpResult> logoutAccount(int cancelType, String cancelReason, String username, String type, String verifyCode) {

        JsonObject param = new JsonObject();
        param.addProperty("cancel_type", cancelType);
        if (StringUtils.isAllNotBlank(cancelReason)) {
            param.addProperty("cancel_reason", cancelReason);
        }
        param.addProperty("username", username);
        param.addProperty("type", type);
        // verify_code is optional in the body, so an empty code leaves the key out rather than
        // sending "".
        if (StringUtils.isAllNotBlank(verifyCode)) {
            param.addProperty("verify_code", verifyCode);
        }

        return value.logoutAccount(param).compose(new HttpResultTransformer<>());
    }

    /**
     * The param object is passed as is; its serialized form is whatever AddPostSaleOrderParam
     * defines. The payload is a bare JsonObject.
     */
    public Observable<HttpResult<JsonObject>> createPostSaleOrder(AddPostSaleOrderParam param) {
        return get().createPostSaleOrder(param).compose(new HttpResultTransformer<>());
    }

    /**
     * Takes the same param type as createPostSaleOrder but yields a String payload.
     */
    public Observable<HttpResult<String>> updatePostSaleOrder(AddPostSaleOrderParam param) {
        return get().updatePostSaleOrder(param).compose(new HttpResultTransformer<>());
    }

    /**
     * PostSaleReturnGoodParam is forwarded unchanged and the result carries a String payload.
     */
    public Observable<HttpResult<String>> returnPostSaleGood(PostSaleReturnGoodParam param) {
        return get().returnPostSaleGood(param).compose(new HttpResultTransformer<>());
    }

    /**
     * Only supplied fields are sent: empty or null nickname and birthday are skipped, and gender
     * -1 means leave gender unchanged. For example, modifyInfo(null, null, 1) sends just
     * {gender:1}, and modifyInfo("", "", -1) sends an empty map.
     */
    public Observable<HttpResult> modifyInfo(String nickname, String birthday, int gender) {

        HashMap<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(nickname))
            param.put("nickname", nickname);
        if (!TextUtils.isEmpty(birthday))
            param.put("birthday", birthday);
        if (gender != -1)
            param.put("gender", gender);
        return value.modifyInfo(param).compose(new HttpResultTransformer<>());
    }

    /**
     * img is sent as the single field "avatar" without any check, so a null img is passed to
     * addProperty as null.
     */
    public Observable<HttpResult> modifyAvatar(String img) {
        JsonObject param = new JsonObject();
        param.addProperty("avatar", img);
        return value.modifyAvatar(param).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult<Object>> verifyIdentityCard(String name, String number, String frontImg, String backImg, int needVerify) {
        // Five keys are always sent, in the field names the service expects. needVerify is an int
        // flag forwarded unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("identify_name", name);
        map.put("identify_no", number);
        map.put("id_front_img", frontImg);
        map.put("id_back_img", backImg);
        map.put("need_verify_identity_no", needVerify);
        BaseTransformer transformer = new HttpResultTransformer<>();
        // All failures are flagged for notification. The raw Observable is returned as
        // Observable<HttpResult<Object>> through an unchecked conversion.
        transformer.setNotifyError(true);
        Observable ob = get().verifyIdentityCard(map).compose(transformer);
        return ob;
    }

    /**
     * No client-side comparison of newPwd and enterpwd is made; both are sent, as password and
     * confirmation, for the service to check.
     */
    public Observable<HttpResult> pwdChange(String oldPwd, String newPwd, String enterpwd) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("current_password", oldPwd);
        param.put("password", newPwd);
        param.put("confirmation", enterpwd);
        return value.pwdChange(param).compose(new HttpResultTransformer<>());
    }

    public Observable<HttpResult> securityAuth(String account, String verificationCode, int scene, String captcha) {
        JsonObject param = new JsonObject();
        // type is derived from the account text by InputValidator.getAccountType, so the same
        // account string always yields the same type.
        param.addProperty("type", InputValidator.getAccountType(account));
        param.addProperty("username", account);
        param.addProperty("code", verificationCode);
        param.addProperty("scene", scene);
        // captcha is always sent here, even when empty; securityBindAccount below sends no
        // captcha field at all.
        param.addProperty("captcha", captcha);
        return value.securityAuth(param).compose(new HttpResultTransformer<>());
    }
    /**
     * Same body as securityAuth except that it has no captcha field.
     */
    public Observable<HttpResult> securityBindAccount(String account, String verificationCode, int scene) {
        JsonObject param = new JsonObject();
        param.addProperty("type", InputValidator.getAccountType(account));
        param.addProperty("username", account);
        param.addProperty("code", verificationCode);
        param.addProperty("scene", scene);
        return value.securityBindAccount(param).compose(new HttpResultTransformer<>());
    }


    public Observable<HttpResult<String>> submitWithdraw(String order_id, String type, String captcha, String cellphone) {
        HashMap<String, Object> param = new HashMap<>();
        // All four keys are put whatever their value. Nothing is dropped when blank, unlike the
        // optional fields in logoutAccount.
        param.put("order_id", order_id);
        param.put("type", type);
        param.put("captcha", captcha);
        param.put("cellphone", cellphone);
        return get().submitWithdraw(param).compose(new HttpResultTransformer<>());
    }

    /**
     * id must be decimal integer text: Integer.valueOf throws NumberFormatException for null or
     * non-numeric input, at call time, before any Observable exists. The body is
     * {"coupons":[{"id":<int>,"sign":<sign>}]}, a one-element array sent through receiveCouponNew.
     */
    public Observable<HttpResult<ReceiveCouponEntity>> receiveCoupon(String id, String sign) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", Integer.valueOf(id));
        jsonObject.addProperty("sign", sign);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        HashMap<String, JsonArray> hashMap = new HashMap<>();
        hashMap.put("coupons", jsonArray);
        return value.receiveCouponNew(hashMap).compose(new HttpResultTransformer<>());
    }
}
