/*
 * Wraps one TRTCCloud engine behind a process-wide singleton. The engine is created lazily with a
 * private listener, a RoomState mirror holds settings and join status, and engine events are
 * forwarded to registered TrtcCallback listeners. The camera, mute and audio-route setters write
 * to RoomState and then push the change to the engine, while the value getters read only the
 * RoomState copy. Engine callbacks close the loop: a successful enter marks the room joined, and
 * an exit or an error notifies listeners, may send a report and resets the state. release() tears
 * down listeners, engine, state and the singleton together.
 */
package com.caltavex.hollytrtcsdk;

import android.content.Context;
import android.os.Bundle;

import com.caltavex.hollytrtcsdk.report.ReportCallback;
import com.caltavex.hollytrtcsdk.report.ReportClient;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Trtc管理类
 */
public class TrtcManager {
    /**
     * Created by the first getInstance call and cleared by release(), so the next getInstance
     * builds a fresh manager with new state.
     */
    public static TrtcManager instance;

    /**
     * Null until the first getTrtcCloud call, and null again after releaseCloud.
     */
    private TRTCCloud trtcCloud;
    private RoomState roomState;
    /**
     * Walked on each forwarded engine event; addListener keeps each callback at most once.
     */
    private List<TrtcCallback> listeners;
    private Context appContext;

    private TrtcManager(Context context) {
        this.appContext = context;
        roomState = new RoomState();
        listeners = new ArrayList<>();
    }

    /**
     * Only the context from the call that creates the instance is kept; contexts passed later are
     * ignored until release() clears the singleton. The synchronized modifier keeps two threads
     * from each building a manager.
     */
    public static synchronized TrtcManager getInstance(Context context) {
        if (instance == null) {
            instance = new TrtcManager(context);
        }
        return instance;
    }

    /**
     * 重置状态
     */
    private void resetState() {
        roomState.reset();
    }

    /**
     * 设置音频路由
     *
     * @param route 音频路由
     */
    private void applyAudioRoute(TXDeviceManager.TXAudioRoute route) {
        // Goes through getTrtcCloud, so this creates the engine if it does not exist yet.
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.getDeviceManager().setAudioRoute(route);
    }

    /**
     * 设置音频质量
     */
    public void setAudioBitrate(int audioBitrate) {
        roomState.setAudioBitrate(audioBitrate);
    }

    /**
     * 设置画面质量
     */
    public void setVideoBitrate(int videoBitrate) {
        roomState.setVideoBitrate(videoBitrate);
    }

    /**
     * 设置摄像头状态（0 时切换到前置摄像头）
     */
    public void setCameraState(int CameraState) {
        // The state is stored before the device call. For example, 0 stores 0 and switches to the
        // front camera, while 1 or any other value, including negatives, switches to the rear
        // camera.
        roomState.setCameraState(CameraState);
        if (CameraState == 0) {
            switchCamera(true);
        } else {
            switchCamera(false);
        }
    }

    /**
     * 设置静音状态（1 为静音）
     */
    public void setMuteState(int muteState) {
        roomState.setMuteState(muteState);
        // Only exactly 1 mutes; 0, 2 or -1 all unmute, though the raw value is still stored.
        if (muteState == 1) {
            muteLocalAudio(true);
        } else {
            muteLocalAudio(false);
        }
    }

    /**
     * 开始采集音频数据&设置音频质量
     */
    public void startLocalAudio(int quality) {
        // The quality value goes straight to the engine and is not recorded in RoomState, so
        // getAudioBitrate does not reflect it.
        getTrtcCloud().startLocalAudio(quality);
    }

    /**
     * 启动本地视频预览
     *
     * @param isFrontCamera 是否前置摄像头。
     * @param localVideoView 视频渲染 View
     */
    public void startLocalPreview(boolean isFrontCamera, TXCloudVideoView localVideoView) {
        getTrtcCloud().startLocalPreview(isFrontCamera, localVideoView);
    }

    /**
     * 启动渲染远端视频画面
     *
     * @param userId 用户Id
     * @param streamType 请参考 {@link com.tencent.trtc.TRTCCloudDef}中定义的视频流类型
     * @param remoteVideoView 视频渲染View
     */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView remoteVideoView) {
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.startRemoteView(userId, streamType, remoteVideoView);
    }

    /**
     * 切换摄像头
     *
     * @param frontCamera true:切换到前置摄像头 false:切换到后摄像头
     */
    public void switchCamera(boolean frontCamera) {
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.getDeviceManager().switchCamera(frontCamera);
    }

    /**
     * 添加监听
     */
    public void addListener(TrtcCallback callback) {
        // The check relies on equals, so registering the same callback twice leaves a single entry
        // and it is notified once.
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    /**
     * 释放资源
     */
    public void releaseCloud() {
        // Exits and destroys the shared engine only if one was created here. Nulling the field
        // makes the next getTrtcCloud build a new shared instance and attach a new listener.
        if (trtcCloud != null) {
            trtcCloud.exitRoom();
            TRTCCloud.destroySharedInstance();
        }
        trtcCloud = null;
    }

    /**
     * 进入房间（已在房间内时不做处理）
     *
     * @param params TRTCCloudDef.TRTCParams参数类，该类中的属性都是进房的必要参数
     * @param scene 应用场景，参考 TRTCAppScene
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        // inRoom turns true only when the engine reports a positive elapsed time in onEnterRoom,
        // so repeated calls made before that callback still reach the engine.
        if (!roomState.isInRoom()) {
            TRTCCloud trtcCloud = getTrtcCloud();
            trtcCloud.enterRoom(params, scene);
        }
    }

    /**
     * 退出房间
     */
    public void exitRoom() {
        // Does not touch RoomState itself; listener notification and the reset happen in the
        // onExitRoom callback.
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.exitRoom();
    }

    /**
     * 获取音频路由
     */
    public int getAudioRoute() {
        return roomState.getAudioRoute();
    }

    /**
     * 获取音频质量
     */
    public int getAudioBitrate() {
        return roomState.getAudioBitrate();
    }

    /**
     * 获取画面质量
     */
    public int getVideoBitrate() {
        return roomState.getVideoBitrate();
    }

    /**
     * 获取画面分辨率
     */
    public int getVideoResolution() {
        return roomState.getVideoResolution();
    }

    /**
     * 获取摄像头状态
     */
    public int getCameraState() {
        return roomState.getCameraState();
    }

    /**
     * 获取静音状态
     */
    public int getMuteState() {
        return roomState.getMuteState();
    }

    /**
     * 获取自定义信息
     */
    public String getCustomData() {
        return roomState.getCustomData();
    }

    /**
     * 获取腾讯云视频服务
     */
    public TRTCCloud getTrtcCloud() {
        // Every engine-facing method reaches the engine through here, so the listener is attached
        // once for each engine this manager creates.
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(appContext);
            trtcCloud.setListener(new CloudListener());
        }
        return trtcCloud;
    }

    /**
     * 构建参数
     */
    public TRTCCloudDef.TRTCParams buildParams() {
        // Copies the app id, user id, signature and room id from RoomState. After a reset these
        // are 0 and empty strings; the scene is supplied separately to enterRoom.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = roomState.getSdkAppId();
        params.userId = roomState.getUserId();
        params.userSig = roomState.getUserSig();
        params.roomId = roomState.getRoomId();
        return params;
    }

    /**
     * 获取房间数据
     */
    public RoomState getRoomState() {
        // Returns the live object rather than a copy, so changes the caller makes are seen by the
        // manager.
        return roomState;
    }

    /**
     * 静音本地音频
     */
    public void muteLocalAudio(boolean mute) {
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.muteLocalAudio(mute);
    }

    /**
     * 静音某一路远端用户的声音(指定流的音频)
     */
    public void muteRemoteAudio(String userId, boolean mute) {
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.muteRemoteAudio(userId, mute);
    }

    /**
     * 控制某一路远端用户的视频（指定流的视频）
     */
    public void muteRemoteVideo(String userId, boolean mute) {
        TRTCCloud trtcCloud = getTrtcCloud();
        trtcCloud.muteRemoteVideoStream(userId, mute);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Listeners are cleared before the engine exits, so an exit callback that runs afterwards
        // has no one to notify.
        listeners.clear();
        releaseCloud();
        resetState();
        appContext = null;
        instance = null;
    }

    /**
     * 移除监听
     */
    public void removeListener(TrtcCallback callback) {
        listeners.remove(callback);
    }

    /**
     * 设置音频路由（0:听筒 1:扬声器）
     */
    public void setAudioRoute(int audioRoute) {
        // Values other than 0 and 1 are stored but change nothing on the device.
        roomState.setAudioRoute(audioRoute);
        if (audioRoute == 0) {
            applyAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece);
        } else if (audioRoute == 1) {
            applyAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone);
        }
    }


    /**
     * Reads and writes the enclosing manager's roomState and listeners directly; the overrides
     * that only call super ignore those events.
     */
    private class CloudListener extends TRTCCloudListener {
        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            super.onAudioRouteChanged(newRoute, oldRoute);
        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
        }

        @Override
        public void onEnterRoom(long elapsed) {
            super.onEnterRoom(elapsed);
            // Only a positive elapsed value marks the room joined and notifies listeners; zero or
            // negative values leave the state unchanged.
            if (elapsed > 0) {
                // 用户进入房间状态修改
                roomState.setInRoom(true);
                // 进入房间成功的回调
                for (TrtcCallback callback : listeners) {
                    callback.onRoomEntered();
                }
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Any engine error is treated as leaving the room. The report reads the token, user id
            // and room id before resetState runs; resetting first would send empty strings and
            // room 0. The outcome of the report is ignored.
            super.onError(errCode, errMsg, extraInfo);
            // 退出房间回调
            for (TrtcCallback callback : listeners) {
                callback.onRoomLeft();
            }
            // 数据上报
            ReportClient.getInstance().report(roomState.getSessionToken(),
                    roomState.getUserId(), roomState.getRoomId(),
                    new ReportCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                        }

                        @Override
                        public void onFailure(String msg) {
                        }
                    });
            // 重置房间状态
            resetState();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            // 退出房间回调
            for (TrtcCallback callback : listeners) {
                callback.onRoomLeft();
            }
            // Only reason 0 sends a report; every reason still notifies listeners and resets the
            // state.
            if (reason == 0) {
                // 上报
                ReportClient.getInstance().report(roomState.getSessionToken(),
                        roomState.getUserId(), roomState.getRoomId(),
                        new ReportCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                            }

                            @Override
                            public void onFailure(String msg) {
                            }
                        });
            }
            // 重置房间状态
            resetState();
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            super.onFirstAudioFrame(userId);
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
        }

        /**
         * Each new remote user overwrites customData, so with several remote users only the latest
         * id is kept.
         */
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            // 保存远端用户ID
            roomState.setCustomData(userId);
            // 会议接通回调
            for (TrtcCallback callback : listeners) {
                callback.onRemoteUserJoined(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            // Any remote user leaving, for whatever reason, makes the local side exit the room as
            // well.
            exitRoom();
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            for (TrtcCallback callback : listeners) {
                callback.onUserAudioChanged(userId, available);
            }
            // Listeners hear the change first. Remote audio is then muted when it becomes
            // unavailable and unmuted when it returns.
            muteRemoteAudio(userId, !available);
        }

        /**
         * Remote video follows the same order: listeners are notified, then the stream is muted
         * when unavailable and unmuted when available.
         */
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            // 开启用户视频
            for (TrtcCallback callback : listeners) {
                callback.onUserVideoChanged(userId, available);
            }
            // 结束用户视频
            muteRemoteVideo(userId, !available);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            super.onWarning(warningCode, warningMsg, extraInfo);
        }
    }
}
