/*
 * Declares the Retrofit service for account, login, security, membership, wallet, after-sale,
 * sharing and lottery endpoints. Each String constant is a path, mostly under /v1/user, and is
 * bound to one annotated method. Calling a method only builds an RxJava Observable, and the
 * request goes out when it is subscribed. Lookups put primitive ints, Strings or maps into the
 * query string. Submissions send a @Body through the configured converter, as a typed param class,
 * a Gson JsonObject or JsonArray, or a loose HashMap. Methods declared with the raw HttpResponse
 * type give no payload type, so no model is applied to their data here.
 */
package com.zalrimex.app.api;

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

import io.pritatec.http.entity.HttpResponse;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {
    /**
     * These must be compile-time constants to sit inside the annotations. A leading slash makes
     * Retrofit resolve each one from the host root of the base URL.
     */
    String IMAGE_CODE = "/v1/user/captcha"; //图形验证码
    String BIND_PHONE_PAGE = "/v1/user/security/phone"; //绑定/更改手机号-绑定页
    /**
     * CHANGE_PHONE_AUTH_PAGE and SECURITY_AUTH hold the same path. getChangePhoneAuthPage reads it
     * with GET and securityAuth posts to it, so editing one constant without the other splits the
     * page from its submission.
     */
    String CHANGE_PHONE_AUTH_PAGE = "/v1/user/security/auth"; //更改手机号-验证页
    String BIND_PHONE = "/v1/user/register"; //绑定/更改手机号-绑定提交
    String USER_CHECK = "/v1/user/check"; //用户是否存在
    String WECHAT_LOGIN = "/v1/user/authlogin"; // 微信登录
    String PHONE_LOGIN = "/v1/user/shortcutlogin"; // 快捷登录
    String PASSWORD_LOGIN = "/v1/user/applogin"; // 密码登录
    String FIND_PWD_AUTH_PAGE = "/v1/user/pwd_forgot"; //找回密码-验证页
    String BIND_ACCOUNT = "/v1/user/login"; //绑定/更改邮箱-绑定提交
    String SECURITY_CENTER_INFO = "/v1/user/security"; // 安全中心
    String SECURITY_AUTH = "/v1/user/security/auth"; // 安全验证
    String SECURITY_BIND_ACCOUNT = "/v1/user/security/bind"; // 安全中心绑定账号
    String TOKEN = "/v1/user/token"; //刷新token
    String USER_INDEX = "/v1/user/index"; //用户中心
    String VIP_USER_INDEX = "/v1/user/vip/info"; //vip用户中心
    String POINTS = "/v1/user/vip/points"; //积分概览
    String POINTS_RECORD = "/v1/user/vip/points_records"; //积分明细
    String HELP_CUSTOMER_SERVICE = "/v1/user/help_service"; //帮助与客服
    String COLLECT_LIST = "/v1/user/favorite/list"; //收藏列表
    String USER_PROFILE = "/v1/user/profile"; //个人资料
    String MODIFY_AVATAR = "/v1/user/avatar/modify"; //更换头像
    String MODIFY_INFO = "/v1/user/profile/modify"; //更新个人信息
    String IDENTITY_CARD_LIST = "/v1/user/identity/authentication_user_list"; //身份证列表
    String VERIFY_IDENTITY_CARD = "/v1/user/identity/verify"; //身份证认证
    String SMS_CODE = "/v1/user/sms/send_captcha"; //获取短信验证码
    String EMAIL_CODE = "/v1/user/email/send_captcha"; //获取邮箱验证码
    String LOGIN_TERMS = "/v1/user/terms"; // 登录条款
    String ONE_CLICK_LOGIN = "/v1/user/app/one_click_login"; //闪验登录
    String POST_SALE_REASON_LIST = "/v1/user/rma/reason_list"; // 获取售后原因
    String GET_POST_SALE_ITEM = "/v1/user/rma/order_items"; // 获取售后的具体条目列表
    String GROWTH_RECORD = "/v1/user/vip/growth_records"; //成长值明细
    String GROWTH = "/v1/user/vip/growth"; //成长值
    String LEVELS = "/v1/user/vip/levels"; //等级
    String RIGHT_INTERESTS = "/v1/user/vip/rights_interests"; //可兑换权益
    String GET_MY_WALLET = "/v1/user/wallet/index"; // 获取我的钱包
    String GET_CAPITAL_FLOW_LIST = "/v1/user/wallet/records"; // 获取资金流记录
    String WITHDRAW_VALIDATE = "/v1/user/wallet/withdraw_validate"; // 提现校验
    String GET_WITHDRAW_ORDERS = "/v1/user/wallet/withdrawal_orders"; // 获取提现记录
    String SUBMIT_WITHDRAW = "/v1/user/wallet/withdraw"; // 提交提现
    String POST_SALE_LOGISTIC_COMPANY = "/v1/user/rma/logistics_company"; // 物流公司
    String POST_SALE_LIST = "/v1/user/rma/list"; // 售后列表
    String POST_SALE_DETAIL = "/v1/user/rma/detail"; // 售后详情
    String POST_SALE_RETURN_GOODS = "/v1/user/rma/return"; // 售后退换货
    String RECEIVE_INTEREST = "/v1/user/vip/rights_interests/receive"; // 领取权益
    String GET_POST_SALE_UPDATE_ITEM = " /v1/user/rma/update_info"; // 获取修改售后条目
    String CREATE_POST_SALE_ORDER = "/v1/user/rma/create"; // 提交售后
    String UPDATE_POST_SALE_ORDER = "/v1/user/rma/update"; // 更新售后
    String CANCEL_POST_SALE = "/v1/user/rma/cancel"; // 取消售后
    String GET_CONSULT_RECORD = "/v1/user/rma/consult_list"; // 获取售后沟通记录
    String LOGOUT_ACCOUNT_TIP = "/v1/user/security/cancel_tips"; // 注销账户提示
    String LOGOUT_ACCOUNT = "/v1/user/security/cancel"; // 注销账户
    String BIND_EMAIL_PAGE = "/v1/user/security/email"; //绑定邮箱-绑定页
    String PWD_RESET = "/v1/user/pwd_reset"; //密码重置
    String QUERY_SHARE_CASHBACK_CONFIG = "/v1/user/share_commission/page_config"; //查询分享返现配置
    String GET_SHARE_CASHBACK_INFO = "/v1/user/share_commission/detail"; //返现详情
    String GET_SHARE_CASHBACK_URL = "/v1/user/share_commission/url"; //获取分享返现链接
    String Get_Active_Snapshot = "/v1/page/act/share/screen_hot"; //获取活动截屏分享
    String PROMOTION_CHANNEL = "/v1/cps/promotion_channel"; //获取渠道
    String PRODUCT_SHARE_PARAMS = "/v1/user/share/params"; // 获取商品分享参数
    String PWD_CHANGE = "/v1/user/security/pwd_change"; //密码修改
    String ALERT_STOCK_ADD = "/v1/user/alert_stock/add"; // 提醒有货
    String LOTTERY_DETAIL = "/v1/lottery/detail"; //抽奖页面信息
    String LUCKY_DRAW = "/v1/lottery/lucky-draw"; //抽奖
    String GET_POPUP_WINDOW_CONTENT = "/v1/user/popup_window"; //弹窗内容
    String MY_AWARD = "/v1/lottery/awards"; //我的奖品
    String CURRENT_POINTS_LEVEL = "/v1/user/vip/current_level"; //当前积分等级

    /**
     * The payload is a List, so the data arrives as a JSON array of terms rather than a single
     * object.
     */
    @GET(LOGIN_TERMS)
    Observable<HttpResponse<List<LoginTermEntity>>> getLoginTerms();

    /**
     * The body is a free-form JsonObject, so the caller sets the field names, and the raw
     * HttpResponse leaves the reply's data untyped. getEmailCode follows the same pattern.
     */
    @POST(SMS_CODE)
    Observable<HttpResponse> getSMSCode(@Body JsonObject params);

    @POST(EMAIL_CODE)
    Observable<HttpResponse> getEmailCode(@Body JsonObject params);

    /**
     * Here type is an int and is always sent. In getChangePhoneAuthPage and getFindPwdAuthPage the
     * same parameter name is a String, and there a null value is dropped from the URL.
     */
    @GET(IMAGE_CODE)
    Observable<HttpResponse<ImageCodeEntity>> getImageCode(@Query("type") int type);

    @GET(BIND_PHONE_PAGE)
    Observable<HttpResponse<AccountAuthPageEntity>> getBindPhonePage();

    @GET(BIND_EMAIL_PAGE)
    Observable<HttpResponse<AccountAuthPageEntity>> getBindEmailPage();

    @POST(BIND_PHONE)
    Observable<HttpResponse> bindPhone(@Body JsonObject params);

    @GET(CHANGE_PHONE_AUTH_PAGE)
    Observable<HttpResponse<AccountAuthPageEntity>> getChangePhoneAuthPage(@Query("type") String type, @Query("role") String role);

    @GET(FIND_PWD_AUTH_PAGE)
    Observable<HttpResponse<AccountAuthPageEntity>> getFindPwdAuthPage(@Query("type") String type, @Query("username") String username);

    /**
     * A HashMap<String, String> body allows only string values, so numeric fields must be passed
     * as text.
     */
    @POST(USER_CHECK)
    Observable<HttpResponse> userCheck(@Body HashMap<String, String> data);

    @POST(WECHAT_LOGIN)
    Observable<HttpResponse> loginByWechat(@Body JsonObject data);

    /**
     * Phone, password and one-click login (flashLogin) all post string maps and return the raw
     * HttpResponse. Each caller builds the key names itself, and no login model is decoded here.
     */
    @POST(PHONE_LOGIN)
    Observable<HttpResponse> loginByPhone(@Body HashMap<String, String> data);

    @POST(PASSWORD_LOGIN)
    Observable<HttpResponse> loginByPassword(@Body HashMap<String, String> data);

    @POST(BIND_ACCOUNT)
    Observable<HttpResponse> bindAccount(@Body JsonObject data);

    @GET(USER_INDEX)
    Observable<HttpResponse<UserIndexEntity>> getUserIndex();

    @GET(VIP_USER_INDEX)
    Observable<HttpResponse<VipUserIndexEntity>> getVipUserIndex();

    @GET(POINTS)
    Observable<HttpResponse<PointsEntity>> getPoints();

    /**
     * Each map entry becomes one query parameter, written from the value's string form. Retrofit
     * throws IllegalArgumentException for a null key or value, so an unset filter has to be left
     * out of the map rather than mapped to null.
     */
    @GET(POINTS_RECORD)
    Observable<HttpResponse<PointsRecordEntity>> getPointsRecord(@QueryMap Map<String, Object> map);

    /**
     * The payload is typed as String, so the data is read as text rather than as a model.
     */
    @GET(HELP_CUSTOMER_SERVICE)
    Observable<HttpResponse<String>> getHelpCustomerService();

    /**
     * is_in_stock is a primitive int and is always sent, so this method cannot fetch the list
     * without that filter.
     */
    @GET(COLLECT_LIST)
    Observable<HttpResponse<CollectListEntity>> getCollectList(@Query("page") int page, @Query("size") int size, @Query("is_in_stock") int isInStock);

    @GET(USER_PROFILE)
    Observable<HttpResponse<UserEntity>> getUserProfile();

    @POST(MODIFY_AVATAR)
    Observable<HttpResponse> modifyAvatar(@Body JsonObject data);

    @POST(MODIFY_INFO)
    Observable<HttpResponse> modifyInfo(@Body HashMap<String, Object> data);

    @GET(IDENTITY_CARD_LIST)
    Observable<HttpResponse<IdentityCardListModel>> getIdentityCardList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The data is typed only as Object, so no model class is applied to the verification result.
     */
    @POST(VERIFY_IDENTITY_CARD)
    Observable<HttpResponse<Object>> verifyIdentityCard(@Body HashMap<String, Object> data);

    @POST(ONE_CLICK_LOGIN)
    Observable<HttpResponse> flashLogin(@Body HashMap<String, String> data);

    /**
     * Paging here names the page length limit, as getPostSaleList does. getIdentityCardList,
     * getGrowthRecord and getCapitalFlowList call it page_size, while getCollectList and
     * getMyAwardList call it size.
     */
    @GET(POST_SALE_REASON_LIST)
    Observable<HttpResponse<PostSaleReasonEntity>> getPostSaleReason(@Query("page") int page, @Query("limit") int limit);

    /**
     * The order reference goes out as increment_id. A null orderId drops the parameter from the
     * URL.
     */
    @GET(GET_POST_SALE_ITEM)
    Observable<HttpResponse<PostSaleItemEntity>> getPostSaleItem(@Query("increment_id") String orderId);

    /**
     * The arguments come as pageSize then page, the reverse of getIdentityCardList and
     * getCapitalFlowList, so positional calls must follow this order. For example, (20, 1) asks
     * for page 1 of 20 rows.
     */
    @GET(GROWTH_RECORD)
    Observable<HttpResponse<GrowthRecordEntity>> getGrowthRecord(@Query("page_size") int pageSize, @Query("page") int page);

    @GET(GROWTH)
    Observable<HttpResponse<GrowthEntity>> getGrowth();

    @GET(LEVELS)
    Observable<HttpResponse<LevelEntity>> getLevel();

    @GET(RIGHT_INTERESTS)
    Observable<HttpResponse<RightInterestEntity>> getRightInterest();

    @GET(GET_MY_WALLET)
    Observable<HttpResponse<MyWalletModel>> getMyWallet();

    /**
     * status, page and pageSize are primitive ints, so all three are always sent, including
     * status.
     */
    @GET(GET_CAPITAL_FLOW_LIST)
    Observable<HttpResponse<CapitalFlowModel>> getCapitalFlowList(@Query("status") int status, @Query("page") int page, @Query("page_size") int pageSize);

    @POST(WITHDRAW_VALIDATE)
    Observable<HttpResponse<WithdrawValidateModel>> withdrawValidate();

    @GET(GET_WITHDRAW_ORDERS)
    Observable<HttpResponse<WithdrawOrderListModel>> getWithdrawOrders();

    /**
     * The withdrawal is posted as an untyped map. Only the raw HttpResponse comes back, so no
     * withdrawal record is decoded from the reply.
     */
    @POST(SUBMIT_WITHDRAW)
    Observable<HttpResponse> submitWithdraw(@Body HashMap<String, Object> data);

    @GET(POST_SALE_LOGISTIC_COMPANY)
    Observable<HttpResponse<LogisticCompanyEntity>> getLogisticCompany();

    @GET(POST_SALE_LIST)
    Observable<HttpResponse<PostSaleListEntity>> getPostSaleList(@Query("page") int page, @Query("limit") int limit);

    /**
     * The same rma_master_id key identifies one after-sale request in getUpdatePostSaleItem,
     * cancel-free lookups such as getConsultRecord, and this detail call.
     */
    @GET(POST_SALE_DETAIL)
    Observable<HttpResponse<PostSaleDetailEntity>> getPostSaleDetail(@Query("rma_master_id") int rma_master_id);

    @POST(RECEIVE_INTEREST)
    Observable<HttpResponse<ReceiveCouponEntity>> receiveInterest(@Body HashMap<String, String> data);

    /**
     * Only a String comes back as data, so any updated after-sale state has to be fetched again
     * through getPostSaleDetail.
     */
    @POST(POST_SALE_RETURN_GOODS)
    Observable<HttpResponse<String>> returnPostSaleGood(@Body PostSaleReturnGoodParam data);

    @GET(GET_POST_SALE_UPDATE_ITEM)
    Observable<HttpResponse<PostSaleUpdateItemEntity>> getUpdatePostSaleItem(@Query("rma_master_id") int id);

    /**
     * Create and update post the same AddPostSaleOrderParam to different paths. Create returns a
     * JsonObject while update returns only a String, so anything needed from the new record must
     * be read from this JsonObject.
     */
    @POST(CREATE_POST_SALE_ORDER)
    Observable<HttpResponse<JsonObject>> createPostSaleOrder(@Body AddPostSaleOrderParam addPostSaleOrderParam);

    @POST(UPDATE_POST_SALE_ORDER)
    Observable<HttpResponse<String>> updatePostSaleOrder(@Body AddPostSaleOrderParam addPostSaleOrderParam);

    /**
     * The cancel request is an untyped map, and its reply data is a String, like update and
     * return.
     */
    @POST(CANCEL_POST_SALE)
    Observable<HttpResponse<String>> cancelPostSaleOrder(@Body HashMap<String, Object> data);

    @GET(GET_CONSULT_RECORD)
    Observable<HttpResponse<ConsultRecordEntity>> getConsultRecord(@Query("rma_master_id") int id);

    @GET(LOGOUT_ACCOUNT_TIP)
    Observable<HttpResponse<LogoutAccountPreEntity>> getLogoutAccountTip();

    /**
     * The body is a free-form JsonObject, and the raw HttpResponse carries no typed result.
     * getLogoutAccountTip supplies the separate pre-logout model.
     */
    @POST(LOGOUT_ACCOUNT)
    Observable<HttpResponse> logoutAccount(@Body JsonObject data);

    @GET(SECURITY_CENTER_INFO)
    Observable<HttpResponse<SecurityCenterPageEntity>> getSecurityCenterPage();

    /**
     * This posts to the same path that getChangePhoneAuthPage reads. securityBindAccount then
     * posts to the bind path with its own JsonObject.
     */
    @POST(SECURITY_AUTH)
    Observable<HttpResponse> securityAuth(@Body JsonObject data);

    @POST(SECURITY_BIND_ACCOUNT)
    Observable<HttpResponse> securityBindAccount(@Body JsonObject data);


    /**
     * pwdReset and pwdChange both post HashMap<String, Object> bodies to different paths and
     * return the raw HttpResponse.
     */
    @POST(PWD_RESET)
    Observable<HttpResponse> pwdReset(@Body HashMap<String, Object> data);

    /**
     * page_type is a primitive int and is always sent.
     */
    @GET(QUERY_SHARE_CASHBACK_CONFIG)
    Observable<HttpResponse<QueryShareCashBackModel>> getShareCashbackConfig(@Query("page_type") int pageType);

    @GET(GET_SHARE_CASHBACK_INFO)
    Observable<HttpResponse<ShareCashBackInfoModel>> getShareCashbackInfo();

    @GET(GET_SHARE_CASHBACK_URL)
    Observable<HttpResponse<ShareCashBackUrlModel>> getShareCashbackUrl(@Query("url") String url);

    @GET(Get_Active_Snapshot)
    Observable<HttpResponse<ScreenHotModel>> getActiveSnapshot(@Query("page_id") int pageId);

    /**
     * Each of the three String values is dropped from the URL when null, so the request still goes
     * out with only the parameters that are set.
     */
    @GET(PROMOTION_CHANNEL)
    Observable<HttpResponse<PromotionChannelModel>> getPromotionChannel(@Query("imdi_md5") String imdiMd5, @Query("os_version") String osVersion, @Query("device_info") String deviceInfo);

    /**
     * A TreeMap iterates in ascending key order, so the query parameters appear sorted by key;
     * keys b=2 and a=1 give a=1&b=2. A TreeMap with natural ordering rejects null keys, and
     * Retrofit throws on a null value.
     */
    @GET(PRODUCT_SHARE_PARAMS)
    Observable<HttpResponse<HttpResponse<ShareParamEntity>>> getShareParams(@QueryMap TreeMap<String, Object> params);

    @POST(PWD_CHANGE)
    Observable<HttpResponse> pwdChange(@Body HashMap<String, Object> data);

    @POST(ALERT_STOCK_ADD)
    Observable<HttpResponse<AlertStockEntity>> alertStockAdd(@Body JsonObject data);

    /**
     * The draw request is an untyped map, and its result is decoded into LuckDrawModel.
     */
    @POST(LUCKY_DRAW)
    Observable<HttpResponse<LuckDrawModel>> luckDraw(@Body HashMap<String, Object> data);

    /**
     * activity_id is always sent as an int. getMyAwardList uses the same key to scope the awards
     * list.
     */
    @GET(LOTTERY_DETAIL)
    Observable<HttpResponse<LuckDrawDetailsModel>> getLuckDrawDetails(@Query("activity_id") int activityId);

    @GET(GET_POPUP_WINDOW_CONTENT)
    Observable<HttpResponse<PopupWindowModel>> getPopupWindowContent(@Query("type") String type);

    @GET(MY_AWARD)
    Observable<HttpResponse<AwardModel>> getMyAwardList(@Query("activity_id") int activityId, @Query("page") int page, @Query("size") int size);

    /**
     * The path is written inline rather than as a constant, which Retrofit allows because a string
     * literal is a compile-time constant. receiveCouponNew shares the /v1/user/coupon prefix.
     */
    @POST("/v1/user/coupon/get")
    Observable<HttpResponse> receiveCoupon(@Body HashMap<String, String> data);

    /**
     * This returns SimplePointsEntity, a separate model from the full PointsEntity that getPoints
     * returns.
     */
    @GET(CURRENT_POINTS_LEVEL)
    Observable<HttpResponse<SimplePointsEntity>> getPointLevel();

    /**
     * The body values are Gson JsonArrays, so each key maps to a JSON array in the request. Unlike
     * receiveCoupon, the reply is decoded into ReceiveCouponEntity, the same model receiveInterest
     * returns.
     */
    @POST("/v1/user/coupon/draw")
    Observable<HttpResponse<ReceiveCouponEntity>>  receiveCouponNew(@Body HashMap<String, JsonArray> data);
}
