/*
 * Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served by Maven
 * Central): a level of the player's class tree; the work is in GSYBaseVideoPlayer.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
