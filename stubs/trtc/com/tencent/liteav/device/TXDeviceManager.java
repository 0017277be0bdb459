/*
 * Stand-in for LiteAV's TXDeviceManager (com.tencent.liteav:LiteAVSDK_TRTC, not served by Maven
 * Central): the audio route and camera of a TRTC call. The route is handed on to Android's
 * AudioManager; there is no camera capture to switch.
 */
package com.tencent.liteav.device;

import android.content.Context;
import android.media.AudioManager;

public class TXDeviceManager {

    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone, TXAudioRouteEarpiece
    }

    private final AudioManager audioManager;

    public TXDeviceManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int setAudioRoute(TXAudioRoute route) {
        audioManager.setSpeakerphoneOn(route == TXAudioRoute.TXAudioRouteSpeakerphone);
        return 0;
    }

    public int switchCamera(boolean frontCamera) {
        return 0;
    }
}
