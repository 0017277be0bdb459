/*
 * Holds the local user's room session data as plain fields that the manager reads and writes:
 * credentials, room id, audio route, mute and camera flags, bitrates and whether the room has been
 * joined. reset() returns every field to a default, which is zero, false or an empty string,
 * except the audio route, which goes back to 1. Every string getter turns a null field into an
 * empty string, so callers never receive null.
 */
package com.caltavex.hollytrtcsdk;

/**
 * 房间状态类
 */
public class RoomState {
    /**
     * Starts at 1, which TrtcManager maps to the speakerphone; 0 maps to the earpiece.
     */
    private int audioRoute = 1;
    /**
     * 1 means the local microphone is muted in TrtcManager.setMuteState; any other value unmutes
     * it.
     */
    private int muteState = 0;
    private String sessionToken;
    private String userId;
    private String userSig;
    /**
     * Holds the id of the most recent remote user who entered, written by the manager's
     * onRemoteUserEnterRoom.
     */
    private String customData = "";
    private int roomId;
    private int audioBitrate;
    private int videoBitrate;
    private int videoResolution;
    /**
     * 0 selects the front camera in TrtcManager.setCameraState; any other value selects the rear
     * one.
     */
    private int cameraState;
    /**
     * Set to true only by a successful enter callback and cleared by reset();
     * TrtcManager.enterRoom skips the call while it is true.
     */
    private boolean inRoom;
    private int sdkAppId;

    /**
     * Runs after every exit or engine error, so the next join starts from these defaults.
     */
    public void reset() {
        sdkAppId = 0;
        userId = "";
        userSig = "";
        roomId = 0;
        audioRoute = 1;
        muteState = 0;
        cameraState = 0;
        audioBitrate = 0;
        videoBitrate = 0;
        videoResolution = 0;
        customData = "";
        inRoom = false;
        sessionToken = "";
    }

    public String getSessionToken() {
        // Returns an empty string for null without storing it, unlike the other string getters,
        // which write the empty string back into the field.
        return sessionToken == null ? "" : sessionToken;
    }

    public int getAudioRoute() {
        return audioRoute;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoResolution() {
        return videoResolution;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getCameraState() {
        return cameraState;
    }

    public int getMuteState() {
        return muteState;
    }

    public String getCustomData() {
        if (customData == null) {
            customData = "";
        }
        return customData;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public String getUserId() {
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    public String getUserSig() {
        if (userSig == null) {
            userSig = "";
        }
        return userSig;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setAudioRoute(int audioRoute) {
        this.audioRoute = audioRoute;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setCameraState(int cameraState) {
        this.cameraState = cameraState;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public void setMuteState(int muteState) {
        this.muteState = muteState;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }
}
