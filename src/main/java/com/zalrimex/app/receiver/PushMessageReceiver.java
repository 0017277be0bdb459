/*
 * Handles JPush events. When a notification is opened, it records a Sensors Analytics push-click
 * event, may store a deferred page jump on MainActivity, and starts MainActivity. The
 * notification's extras JSON becomes a PushEntity, which feeds both the tracking properties and
 * the routing arguments. A registration ID is saved as a Sensors profile push id, and alias
 * results are only logged.
 */
package com.zalrimex.app.receiver;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.zalrimex.app.entity.SFDataBean;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.view.activity.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.pritatec.log.Logger;
import io.pritatec.push.entity.PushEntity;
import io.pritatec.utils.util.JsonUtils;
import io.pritatec.utils.util.NumberUtils;
import io.pritatec.utils.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * 推送消息打开事件追踪
     */
    private void trackNotificationSensors(String title, String content, PushEntity entity) {
        // Properties are filled in step by step. The finally block sends them to trackPushClick
        // even when an exception stops the filling partway, so a partial set may be tracked before
        // the exception moves on.
        JSONObject properties = new JSONObject();
        try {
            properties.put("message_id", entity.getMessageId());
            properties.put("message_title", title);
            properties.put("message_content", content);
            properties.put("link_type", entity.getLinkType());
            properties.put("link_id", entity.getLinkId());

            String sfData = entity.getSfData();
            // A non-blank sfData string is parsed twice. Gson reads the flat fields. org.json
            // reads sf_plan_id, which can be either an object or a string. Without sfData, the
            // same keys come from the PushEntity getters.
            if (StringUtils.isAllNotBlank(sfData)) {
                //神策字段
                SFDataBean bean = new Gson().fromJson(sfData, SFDataBean.class);
                properties.put("$sf_msg_id", bean.getSf_msg_id());
                properties.put("$sf_link_url", bean.getSf_link_url());
                properties.put("$sf_audience_id", bean.getSf_audience_id());
                properties.put("$sf_plan_strategy_id", bean.getSf_plan_strategy_id());
                properties.put("$sf_strategy_unit_id", bean.getSf_strategy_unit_id());
                properties.put("$sf_plan_type", bean.getSf_plan_type());
                JSONObject jsonObject = new JSONObject(sfData);
                Object val = JsonUtils.opt(jsonObject, "sf_plan_id");
                // The object form holds the plan id along with channel details.
                // $sf_enter_plan_time is added only when enterPlanTime is positive, so 0 leaves it
                // out.
                if (val instanceof JSONObject) {
                    JSONObject json = (JSONObject) val;
                    long enterPlanTime = JsonUtils.optLong(json, "enterPlanTime");
                    String planId = JsonUtils.optString(json, "planId");
                    String channelId = JsonUtils.optString(json, "channelId");
                    String channelCategory = JsonUtils.optString(json, "channelCategory");
                    String channelServiceName = JsonUtils.optString(json, "channelService");
                    if (enterPlanTime > 0) {
                        properties.put("$sf_enter_plan_time", enterPlanTime);
                    }
                    properties.put("$sf_plan_id", planId);
                    properties.put("$sf_channel_id", channelId);
                    properties.put("$sf_channel_category", channelCategory);
                    properties.put("$sf_channel_service_name", channelServiceName);
                } else if (val instanceof String) {
                    properties.put("$sf_plan_id", String.valueOf(val));
                }
            } else {
                //神策字段
                properties.put("$sf_msg_id", entity.getSfMsgId());
                properties.put("$sf_link_url", entity.getSfLinkUrl());
                properties.put("$sf_audience_id", entity.getSfPlanAudienceId());
                properties.put("$sf_plan_strategy_id", entity.getSfPlanStrategyId());
                properties.put("$sf_strategy_unit_id", entity.getSfStrategyUnitId());
                properties.put("$sf_plan_type", entity.getSfPlanType());
                properties.put("$sf_plan_id", entity.getSfPlanId());
                // Uses the same positive-only rule as the sfData branch. A zero time is not sent.
                if (entity.getSfEnterPlanTime() > 0) {
                    properties.put("$sf_enter_plan_time", entity.getSfEnterPlanTime());
                }
                properties.put("$sf_channel_id", entity.getSfChannelId());
                properties.put("$sf_channel_category", entity.getSfChannelCategory());
                properties.put("$sf_channel_service_name", entity.getSfChannelServiceName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            SensorsTracker.trackPushClick(properties);
        }
    }

    /**
     * 通知消息点击事件
     **/
    public void handleNotification(Context context, NotificationMessage message) {
        // Tracking always runs before routing. Any exception from parsing or tracking ends up in
        // the catch block below.
        String notificationExtras = message.notificationExtras;
        try {
            final String notificationTitle = message.notificationTitle;
            final String notificationContent = message.notificationContent;
            final PushEntity entity = new Gson().fromJson(notificationExtras, PushEntity.class);
            //推送消息打开事件追踪
            trackNotificationSensors(notificationTitle, notificationContent, entity);
            // A jump is set up only when linkType is positive. The values are copied into final
            // locals so the lambda can capture them. MainActivity runs the lambda later with its
            // own context.
            if (entity.getLinkType() > 0) {
                final int linkType = entity.getLinkType();
                final String linkId = entity.getLinkId();
                final String categoryName = entity.getCategoryName();
                final int commentId = entity.getCommentId();
                //app启动事件追踪
                final String messageId = entity.getMessageId();

                MainActivity.setPageJumpAction((androidContext) -> {
                    PageRouter.openPageByType(androidContext, true, linkType, linkId, categoryName, commentId);
                    //app启动事件追踪
                    if (MainActivity.onNewIntent) {
                        //后台恢复
                        SensorsTracker.trackAppStart(2,
                                2, NumberUtils.parse(messageId), notificationTitle, notificationContent, linkType, NumberUtils.parse(linkId));
                    } else {
                        //关闭恢复
                        SensorsTracker.trackAppStart(2,
                                1, NumberUtils.parse(messageId), notificationTitle, notificationContent, linkType, NumberUtils.parse(linkId));
                    }
                });
            }
            Log.e("JPush", "context: " + context);
            // MainActivity starts both here and in the catch block. A payload that can't be parsed
            // still opens the app, just without a page jump.
            MainActivity.start(context);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JPush", "context: " + context);
            MainActivity.start(context);
        }

    }

    /**
     * onNotifyMessageOpened 神策重写
     **/
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The Sensors helper is called only when both the context and the message are non-null.
        // After that the superclass runs, then handleNotification.
        if (context != null && message != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(message.notificationExtras, message.notificationTitle, message.notificationContent, null);
        }
        super.onNotifyMessageOpened(context, message);
        Log.e("JPush", "[onNotifyMessageOpened] " + message);
        handleNotification(context, message);
    }

    /**
     * onAliasOperatorResult 设置别名结果
     **/
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("JPush", "[onAliasOperatorResult] " + jPushMessage);
    }

    /**
     * 客户端注册成功回调，将客户端注册 ID 记录为神策用户属性。
     **/
    @Override
    public void onRegister(Context context, String s) {
        // Stores the registration ID under the profile key "registration_id".
        super.onRegister(context, s);
        Logger.d("registration_id" + s);
        SensorsDataAPI.sharedInstance().profilePushId("registration_id", s);
    }
}
