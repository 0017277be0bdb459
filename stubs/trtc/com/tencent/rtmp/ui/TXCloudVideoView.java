/*
 * Stand-in for LiteAV's TXCloudVideoView (com.tencent.liteav:LiteAVSDK_TRTC, not served by Maven
 * Central): the view a TRTC video is drawn into. With no video engine it stays an empty frame.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
