/*
 * Wraps the Sensors Analytics SDK. Each public track method builds a JSONObject of event
 * properties, merges in the shared ones from addCommonProperties, and hands the result to the
 * private track, which logs it and sends it through SensorsDataAPI.sharedInstance().
 * addCommonProperties adds fixed site and platform ids, channel data from ChannelCache and
 * ChannelUtils, and page ids from the top activity through addPageProperties;
 * SuperPropertiesProvider gives the SDK the same set as dynamic super properties. initSensorsData
 * configures the shared SDK instance, and initSensorsFocus starts the popup SDK, whose listener
 * keeps isPopupLoaded current and shows a queued app popup after the focus popup closes.
 * trackLogin ties the analytics identity and profile to the signed-in user and the push
 * registration id.
 */
package com.zalrimex.app.sensorsdata;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zalrimex.app.AppContext;
import com.zalrimex.app.api3.ChannelCache;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.dialog.PopupWindowDialog;
import com.zalrimex.app.util.ChannelUtils;
import com.zalrimex.app.util.PageRouter;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.sensorsdata.sf.core.SFConfigOptions;
import com.sensorsdata.sf.core.SensorsFocusAPI;
import com.sensorsdata.sf.ui.listener.PopupListener;
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

import io.pritatec.http.error.exception.ApiException;
import io.pritatec.log.Logger;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.util.EncodeUtils;
import io.pritatec.utils.util.StringUtils;

import org.json.JSONObject;

public class SensorsTracker {

    /**
     * Set to true by the popup listener in initSensorsFocus when a focus popup loads, and back to
     * false when that popup closes; no other code in this class writes it.
     */
    public static boolean isPopupLoaded = false;

    // 浏览当前页面
    public static void trackActivityPageView( Activity activity ) {
        JSONObject properties = new JSONObject();
        addCommonProperties(properties);
        // Runs after addCommonProperties, which has already filled the page ids from the top
        // activity, so the ids of the given activity overwrite them; subject_id is replaced only
        // when this activity supplies a non-empty one.
        addPageProperties(activity, properties);
        track("$pageview", properties);
    }
    // 积分抵扣
    public static void trackPointDeduction( int pointNum, float deductionAmount, String currencyCode) {
        // JSONObject.put(String, double) throws on NaN or infinite values, so a NaN
        // deductionAmount lands in the catch and no event is sent; the other builders that call
        // put directly use the same try/catch for the checked JSONException.
        try {
            JSONObject properties = new JSONObject();
            properties.put("point_num", pointNum);
            properties.put("deduction_amount", deductionAmount);
            properties.put("currency_code", currencyCode);
            // The common properties are added after the event's own keys, so any key with the same
            // name, such as track_code, ends up with the common value.
            addCommonProperties(properties);
            track("point_deduction", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 推荐曝光
    public static void trackRecommendExposure( JSONObject properties) {
        // The caller's object is filled in place, so the common keys remain in it after the call;
        // it must not be null, because track calls toString on it. Every method here that takes a
        // JSONObject works the same way.
        addCommonProperties(properties);
        track("recommend_exposure", properties);
    }

    // 用户发表留言/评论
    public static void trackComment( JSONObject properties) {
        addCommonProperties(properties);
        track("comment", properties);
    }

    // PK
    public static void trackPk( JSONObject properties) {
        addCommonProperties(properties);
        track("pk", properties);
    }

    // 投票
    public static void trackVote( JSONObject properties) {
        addCommonProperties(properties);
        track("vote", properties);
    }

    // 搜索
    public static void trackSearch( JSONObject properties) {
        addCommonProperties(properties);
        track("search", properties);
    }

    // 从搜索结果进入商品详情页
    public static void trackSearchResultToProduct( JSONObject properties) {
        addCommonProperties(properties);
        track("search_result_to_product", properties);
    }

    // 分享
    public static void trackShare( String shareId, String shareName, int shareType, int sharePositionType ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_id", shareId);
            properties.put("share_name", shareName);
            properties.put("share_type", shareType);
            properties.put("share_position_type", sharePositionType);
            addCommonProperties(properties);
            track("share", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 分享到外部
    public static void trackShareToExternal(String shareId, String shareName, int shareChannelId, int shareDetailType, int shareType, int sharePositionType ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("share_id", shareId);
            properties.put("share_name", shareName);
            properties.put("share_channel_id", shareChannelId);
            properties.put("share_detail_type", shareDetailType);

            properties.put("share_type", shareType);
            properties.put("share_position_type", sharePositionType);
            addCommonProperties(properties);
            track("share_to_external", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 提交订单商品
    public static void trackSubmitOrderItem( JSONObject properties) {
        addCommonProperties(properties);
        track("submit_order_item", properties);
    }

    // 系统错误
    public static void trackSystemError( int errorPosition, String errorMsg ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("error_position", errorPosition);
            properties.put("error_msg", errorMsg);
            addCommonProperties(properties);
            track("system_error", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // table 曝光
    public static void trackTableExposure( JSONObject properties) {
        addCommonProperties(properties);
        track("table_exposure", properties);
    }

    // 查看生成订单的商品
    public static void trackViewGenerateOrderItem( JSONObject properties) {
        addCommonProperties(properties);
        track("view_generate_order_item", properties);
    }

    // 查看生成订单页
    public static void trackViewGenerateOrderPage( JSONObject properties) {
        addCommonProperties(properties);
        track("view_generate_order_page", properties);
    }

    // 查看积分商品
    public static void trackViewPointProduct( JSONObject properties) {
        addCommonProperties(properties);
        track("view_point_product", properties);
    }


    // 查看商品详情
    public static void trackViewProduct( JSONObject properties) {
        addCommonProperties(properties);
        track("view_product", properties);
    }
    // 查看商品列表
    public static void trackViewProductList( JSONObject properties) {
        addCommonProperties(properties);
        track("view_product_list", properties);
    }

    // 设置价格提醒
    public static void trackSetPriceNotice( JSONObject properties) {
        addCommonProperties(properties);
        track("set_price_notice", properties);
    }

    // 查看 table 详情页
    public static void trackViewTableDetail(JSONObject properties) {
        addCommonProperties(properties);
        track("view_table_detail", properties);
    }

    /**
     * Adds the shared keys to properties in place and returns the same object. All the puts share
     * one try, so if one throws, the keys after it are skipped while the earlier ones stay. A null
     * value read from ChannelCache makes org.json's put remove that key, so the key is absent from
     * the event rather than null.
     */
    private static JSONObject addCommonProperties( JSONObject properties) {
        try {
            properties.put("website_id", 89);
            properties.put("platform_id", 3);
			// The page ids come from whatever activity is on top when this runs; if getTopActivity
			// returns null, the instanceof check in addPageProperties fails and both ids are sent
			// as empty strings.
			addPageProperties(ActivityUtils.getTopActivity(), properties);
            properties.put("promotion_source", ChannelCache.getInstance().getPromotionSource());
            properties.put("w_tag", ChannelCache.getInstance().getWTag());
            properties.put("i_tag", ChannelCache.getInstance().getITag());
            properties.put("application_market", ChannelUtils.getChannel());
            properties.put("track_code", ChannelCache.getInstance().getTrackCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Always writes level_1_page_type_id and refer_page_id, using the id when it is above 0 and an
     * empty string otherwise, and adds subject_id only when it is non-empty. Example: a page that
     * reports id 12 and refer id 0 gives level_1_page_type_id 12 and refer_page_id "". An activity
     * that is not a SensorsDataPageInfo, or a null one, gets empty strings for both ids.
     */
    private static JSONObject addPageProperties( Activity activity, JSONObject properties)
    {
        try {
            if (activity instanceof SensorsDataPageInfo) {
            	int pageId = ((SensorsDataPageInfo) activity).getSensorsDataPageId();
            	if (pageId > 0) {
                    properties.put("level_1_page_type_id", pageId);
                }
                else{
                    properties.put("level_1_page_type_id", "");
                }
                String subjectId = ((SensorsDataPageInfo) activity).getSubjectId();
            	// An empty or null subject leaves any subject_id already in the object unchanged,
            	// including one written from the top activity earlier.
            	if( !TextUtils.isEmpty(subjectId) ) {
                    properties.put("subject_id", subjectId);
                }
            	
            	int referId = ((SensorsDataPageInfo) activity).getSensorsDataReferPageId();
                if (referId > 0) {
                    properties.put("refer_page_id", referId);
                }
                else{
                    properties.put("refer_page_id", "");
                }
            }
            else{
                properties.put("level_1_page_type_id", "");
                properties.put("refer_page_id", "");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    // 点击 table 内容
    public static void trackClickTableContent( JSONObject properties) {
        addCommonProperties(properties);
        track("click_table_content", properties);
    }

    // table 详情页内商品点击
    public static void trackClickTableDetailProduct( JSONObject properties) {
        addCommonProperties(properties);
        track("click_table_detali_product", properties);
    }

    

    // 可以在任何需要的时候，主动调用 SensorsDataAPI.sharedInstance().flush() 触发向服务端发送数据
    public static void flush(){
    	// Exceptions from the SDK are printed and swallowed, so callers never see a flush failure.
    	try {
            SensorsDataAPI.sharedInstance().flush();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    

    /**
     * A logged-in user whose id is above 0 is identified as "89-" followed by the id, so id 1234
     * gives "89-1234"; otherwise the SDK's own distinct id is returned, and guests keep the
     * anonymous id.
     */
    public static String getTrackUserId() {
        if( UserSession.getInstance()!=null ) {
            if( UserSession.getInstance().getUserInfo().getId()>0 ) {
                return  "89-" + UserSession.getInstance().getUserInfo().getId();
            }
        }
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    public static void initSensorsData(Context context) {

        // 初始化
        String server_url = "https://report.analytics.example/?project=production&app_id=YOUR_APP_ID&sign=YOUR_SIGN";
        SAConfigOptions configOptions = new SAConfigOptions(server_url);
        // 自动采集事件类型的位掩码
        configOptions.setAutoTrackEventType(15)
                .enableLog(false);
        //开启 crash 信息采集
        configOptions.enableTrackAppCrash();

        // Creates the shared SDK instance with these options; every sharedInstance() call
        // elsewhere in this class uses the instance set up here.
        SensorsDataAPI.startWithConfigOptions(context, configOptions);

        // The SDK asks SuperPropertiesProvider for common properties as it records events, so
        // values that change, such as the page ids of the top activity, are read at that moment
        // and not frozen at init.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SuperPropertiesProvider());
    }


    public static void initSensorsFocus(Context context) {
        String url = "https://sa-sfo.analytics.example:8202/api/v2";

        SFConfigOptions options = new SFConfigOptions(url)
                .setPopupListener(new PopupListener() {
                    // 点击弹窗触发的回调
                    @Override
                    public void onPopupClick(String planId, SensorsFocusActionModel uiActionModel) {
                        /* 操作类型
                         * OPEN_LINK - 打开链接
                         * COPY - 复制
                         * CUSTOMIZE - 自定义类型，需要由开发者自行处理自定义的内容
                         */

                        switch (uiActionModel) {
                            case OPEN_LINK:
                                // For OPEN_LINK, the action's value is the link, which PageRouter
                                // opens on the current top activity.
                                String url = uiActionModel.getValue();
                                Logger.d("SensorsUtil url=" + url);
                                PageRouter.openLink(ActivityUtils.getTopActivity(), url);
                                break;
                            case COPY:
                                uiActionModel.getValue();
                                break;
                            case CUSTOMIZE:
                                uiActionModel.getExtra();
                                break;
                            default:
                                break;
                        }
                    }

                    // 关闭弹窗时触发的回调
                    @Override
                    public void onPopupClose(String planId) {
                        // The flag is cleared on every close, whether or not a queued dialog
                        // follows.
                        isPopupLoaded = false;
                        // A popup model left in AppContext with non-empty content is shown only
                        // after the focus popup closes, and the field is then set to null so the
                        // same popup is not shown again on a later close.
                        if( AppContext.get().popupWindowModel!=null && !TextUtils.isEmpty(AppContext.get().popupWindowModel.getContent()) ) {
                            PopupWindowDialog popupWindowDialog = new PopupWindowDialog(ActivityUtils.getTopActivity(), AppContext.get().popupWindowModel);
                            popupWindowDialog.show();
                            AppContext.get().popupWindowModel = null;
                        }

                    }

                    // 弹窗展示成功触发的回调
                    @Override
                    public void onPopupLoadSuccess(String planId) {
                        Logger.d("SensorsUtil onPopupLoadSuccess");
                        // Only this callback sets the flag to true; a failed load leaves it as it
                        // was.
                        isPopupLoaded = true;
                    }

                    // 弹窗展示失败触发的回调
                    @Override
                    public void onPopupLoadFailed(String planId, int errorCode, String errorMessage) {

                    }


                });

        SensorsFocusAPI.startWithConfigOptions(context, options);
    }

    /**
     * 动态公共属性
     */
    static class SuperPropertiesProvider implements SensorsDataDynamicSuperProperties {
        @Override
        public JSONObject getDynamicSuperProperties() {
            // A new object is built on each call, so the SDK receives the common keys as they are
            // at that moment, including the page ids of the activity on top then.
            JSONObject object = new JSONObject();
            addCommonProperties(object);
            return object;
        }
    }

    // 登录
    public static void trackLogin() {
        try {
            JSONObject properties = new JSONObject();
            addCommonProperties(properties);
            // login switches the SDK identity to getTrackUserId(); for a guest, that is the
            // anonymous distinct id itself.
            SensorsDataAPI.sharedInstance().login(getTrackUserId(), properties);


            // The JPush registration id is pushed to the profile after login, so it is recorded
            // against the identity that login just set.
            SensorsDataAPI.sharedInstance().profilePushId("registration_id", JPushInterface.getRegistrationID(AppContext.get()));

            // Profile fields are set only for a real user id above 0; the EncodeUtils form goes to
            // jiguang_user_id and the raw id goes to sa_user_id.
            if( UserSession.getInstance().getUserInfo().getId()>0 ) {
                JSONObject jsonObject = new JSONObject();
                String registrationId = EncodeUtils.encode(String.valueOf(UserSession.getInstance().getUserInfo().getId()));
                jsonObject.put("jiguang_user_id", registrationId);
                jsonObject.put("sa_user_id", UserSession.getInstance().getUserInfo().getId());
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);

                Logger.d("jiguang_user_id: " + registrationId);
                Logger.d("user_id: " + UserSession.getInstance().getUserInfo().getId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 推送点击事件
    public static void trackPushClick( JSONObject properties ) {
        addCommonProperties(properties);
        track("push_click", properties);
    }

    /**
     * Every event method except trackAppInstall and trackLogin ends up here: the properties are
     * logged and then passed to the SDK under the event name given in key.
     */
    private static void track(String key, JSONObject properties) {
        Logger.d("track key:" + key + "~~~properties:" + properties.toString());
        SensorsDataAPI.sharedInstance().track(key, properties);
    }

    // 加入产品收藏
    public static void trackAddFavorite( JSONObject properties) {
        addCommonProperties(properties);
        track("add_favorite", properties);
    }

    // 加入购物车
    public static void trackAddShoppingCart( JSONObject properties) {
        addCommonProperties(properties);
        track("add_shopping_cart", properties);
    }

    
    // APP启动
    public static void trackAppStartSimple(int boot_id, int boot_type) {
        // The values -1 and "" mark the message and link fields as absent, and trackAppStart
        // leaves them out.
        trackAppStart(boot_id, boot_type, -1, "", "", -1, -1);
    }

    // APP启动
    public static void trackAppStartWithLink(int boot_id, int boot_type, int link_type, int link_id) {
        trackAppStart(boot_id, boot_type, -1, "", "", link_type, link_id);
    }

    // APP启动
    public static void trackAppStart(int boot_id, int boot_type,
                                     int message_id, String message_title, String message_content,
                                     int link_type, int link_id) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("boot_id", boot_id);
            properties.put("boot_type", boot_type);
            // Optional fields are put only when set: numbers only when above 0, and text only when
            // StringUtils.isAllNotBlank accepts it. Example: trackAppStartWithLink(1, 2, 3, 40)
            // sends boot_id 1, boot_type 2, link_type 3 and link_id 40, with no message fields.
            if( message_id>0 ) {
                properties.put("message_id", message_id);
            }
            if( StringUtils.isAllNotBlank(message_title) ) {
                properties.put("message_title", message_title);
            }
            if( StringUtils.isAllNotBlank(message_content) ) {
                properties.put("message_content", message_content);
            }
            
            if( link_type>0 ) {
                properties.put("link_type", link_type);
            }
            
            if( link_id>0 ) {
                properties.put("link_id", link_id);
            }
            
            addCommonProperties(properties);
            track("app_start", properties );
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 点击
    public static void trackClick( int position ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("click_position", position);
            addCommonProperties(properties);
            track("click", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    // 点击到货提醒
    public static void trackClickArrivalReminder( JSONObject properties) {
        addCommonProperties(properties);
        track("click_arrival_reminder", properties);
    }
   
    // 领取优惠券
    public static void trackGetCoupon( JSONObject properties ) {
        addCommonProperties(properties);
        track("get_coupon", properties);
    }
    
    // 领取礼品
    public static void trackGetGift( String giftType ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("gift_type", giftType);
            // The level title is read from UserSession at the moment the gift is claimed.
            properties.put("current_level_name", UserSession.getInstance().getLevelTitle());
            addCommonProperties(properties);
            track("get_gift", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // App 安装/激活
    static public void trackAppInstall() {
        try {
            String channel = ChannelUtils.getChannel();
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", channel);
            properties.put("track_code", ChannelCache.getInstance().getTrackCode());
            // The install event goes through trackInstallation and carries only the channel and
            // the track code, because addCommonProperties is not called here.
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 登录反馈
    public static void trackLoginFeedback( int login_type_id, String error_message_id, String error_msg ) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("login_type_id", login_type_id);
            properties.put("error_message_id", error_message_id);
            properties.put("error_msg", error_msg);
            addCommonProperties(properties);
            // Uses the same login_feedback event name as trackLoginError.
            track("login_feedback", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    // 登录错误
    public static void trackLoginError( int login_type_id, Throwable ex) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("login_type_id", login_type_id);
            // For an ApiException, its status becomes error_message_id; for any other throwable,
            // put with null removes that key, so only error_msg, taken from getMessage, is sent.
            if( ex instanceof ApiException){
                properties.put("error_message_id", ((ApiException)ex).getStatus() );
                properties.put("error_msg", ((ApiException)ex).getMessage() );
            }
            else{
                properties.put("error_message_id", null );
                properties.put("error_msg", ex.getMessage() );
            }
            addCommonProperties(properties);
            track("login_feedback", properties);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // 营销点击记录
    public static void trackMarketingClick( MarketingClickInfo info ) {
        // A null info sends nothing.
        if( info!=null ) {
            try {
                JSONObject properties = new JSONObject();

                // The four mkt_ fields are always put, including a position number of 0; the
                // product, coupon, recommend and notice fields below are added only when they have
                // a value.
                properties.put("mkt_class", info.getMarketClass());
                properties.put("mkt_template_type", info.getTemplateType());
                properties.put("mkt_name", info.getName());
                properties.put("mkt_position_number", info.getPositionNumber());

                String productId = info.getProductId();
                String productName = info.getProductName();
                if( StringUtils.isAllNotBlank(productId) ) {
                    properties.put("product_id", productId);
                }

                if( StringUtils.isAllNotBlank(productName) ) {
                    properties.put("product_name", productName);
                }

                String couponId = info.getCouponId();
                String couponTitle = info.getCouponTitle();
                if( StringUtils.isAllNotBlank(couponId) ) {
                    properties.put("coupon_id", couponId);
                }

                if( StringUtils.isAllNotBlank(couponTitle) ) {
                    properties.put("coupon_title", couponTitle);
                }

                int recommendType = info.getRecommendType();
                if( recommendType>0 ) {
                    properties.put("recommend_type", recommendType);
                }

                String noticeTitle = info.getNoticeTitle();
                if( StringUtils.isAllNotBlank(noticeTitle) ) {
                    properties.put("notice_title", noticeTitle);
                }

                addCommonProperties(properties);
                track("mkt_click", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 浏览当前页面
    public static void trackPageView() {
        // Unlike trackActivityPageView, this takes the page ids only from the top activity,
        // through addCommonProperties.
        JSONObject properties = new JSONObject();
        addCommonProperties(properties);
        track("$pageview", properties);
    }

}
