/*
 * Stand-in for GSYVideoPlayer's Debuger (com.shuyu:gsyVideoPlayer, not served by Maven Central):
 * the player's debug log, written to android.util.Log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfLog(String message) {
        Log.d("GSYVideoPlayer", message);
    }
}
