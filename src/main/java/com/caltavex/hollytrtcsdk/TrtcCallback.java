/*
 * Listener base class whose five no-op methods let subscribers override only the room, remote-user
 * and media-availability events that TrtcManager forwards.
 */
package com.caltavex.hollytrtcsdk;

public class TrtcCallback {
    /**
     * 进入房间
     */
    public void onRoomEntered() {
    }

    /**
     * 离开房间
     */
    public void onRoomLeft() {
    }

    /**
     * 加入会议
     */
    public void onRemoteUserJoined(String userId) {
    }

    /**
     * 麦克风状态回调
     */
    public void onUserAudioChanged(String userId, boolean available) {
    }

    /**
     * 摄像头状态回调
     */
    public void onUserVideoChanged(String userId, boolean available) {
    }
}
