/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:gsyVideoPlayer, not served by Maven
 * Central): remembers the activity's orientation when a video goes full screen and puts it back
 * when the video leaves full screen.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {

    private Activity activity;
    private final int originalOrientation;
    private boolean enabled = true;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
        originalOrientation = activity.getRequestedOrientation();
    }

    /** Puts the activity back to portrait; answers how long to wait (ms) for the turn. */
    public int backToProtVideo() {
        if (activity == null || activity.getRequestedOrientation() == originalOrientation) {
            return 0;
        }
        activity.setRequestedOrientation(originalOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : originalOrientation);
        return 500;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void releaseListener() {
        activity = null;
    }
}
