/*
 * Stand-in for TRTC's TRTCCloudDef (com.tencent.liteav:LiteAVSDK_TRTC, not served by Maven
 * Central): the parameter types of a TRTC room.
 */
package com.tencent.trtc;

public class TRTCCloudDef {

    /** What is needed to enter a room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    /** The network quality of one user. */
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
