/*
 * Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu:gsyVideoPlayer, not served by Maven
 * Central). The stand-in renders into a TextureView, render type 0.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static int getRenderType() {
        return 0;
    }
}
