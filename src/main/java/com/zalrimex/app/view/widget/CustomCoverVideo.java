/*
 * Video player built on GSYVideoPlayer's StandardGSYVideoPlayer that adds a cover image, a mute
 * icon and its own visibility rules for the controls. The cover source and the mute choice are
 * kept in fields so that startWindowFullscreen and cloneParams can carry them to the separate
 * fullscreen player instance. The mute icon follows the global GSYVideoManager mute flag and is
 * refreshed in init, setMute and after leaving fullscreen. userTouching is set by a tap or a
 * seek-bar drag and cleared in changeUiToNormal. While it is false, the playing and buffering
 * states hide the bottom bar and the start button.
 */
package com.zalrimex.app.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.azoya.cecsfn.R;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zalrimex.app.callback.ViewClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

/**
 * 自定义视频播放
 */
public class CustomCoverVideo extends StandardGSYVideoPlayer {

    ImageView thumbImage, muteImage;
    String coverUrl;
    /**
     * 0 means no resource cover. startWindowFullscreen uses it only when coverUrl is null.
     */
    int coverResId = 0;
    int coverPlaceholder;
    /**
     * Local mute choice set by setMute and copied to clones. It is the value passed to
     * muteClickListener and the one the fullscreen icon shows.
     */
    boolean mute;
    protected ViewClickListener muteClickListener;
    /**
     * True from a tap or seek-bar drag until changeUiToNormal. While true, the playing states do
     * not force the bottom controls hidden.
     */
    protected boolean userTouching;

    public CustomCoverVideo(Context context) {
        super(context);
    }

    public CustomCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoverImage(String url, int placeholder) {
        this.coverUrl = url;
        this.coverPlaceholder = placeholder;
        // Glide.with on the application context yields the application-level RequestManager, so
        // the defaults set below stay on it for later loads as well.
        RequestManager mManager = com.bumptech.glide.Glide.with(getContext().getApplicationContext());
        // frame() takes microseconds, so 1000 * 1000 asks for the frame at one second when the URL
        // points to a video.
        mManager.setDefaultRequestOptions(new RequestOptions()
                .frame(1000 * 1000)
                .centerCrop()
                .error(placeholder)
                .placeholder(placeholder));
        mManager.load(url).into(thumbImage);
    }

    public void setCoverResource(int resId, int placeholder) {
        this.coverResId = resId;
        this.coverPlaceholder = placeholder;
        // Only resId is displayed. The placeholder is stored so a fullscreen copy can repeat the
        // call.
        thumbImage.setImageResource(coverResId);
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // A return to the normal state ends the touch session, so later playing states hide the
        // controls again.
        userTouching = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!userTouching) {
            //如果不在触摸，则底部隐藏，避免拖动过程中出现抖动
            //需要还没开始的时候还是要显示，buffing中也隐藏
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userTouching) {
            //如果不在触摸，则底部隐藏，避免拖动过程中出现抖动
            //需要还没开始的时候还是要显示，播放中也隐藏
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        //准备中隐藏底部控件和开始按钮
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void clearFullscreenLayout() {
        //全屏动画未结束
        if (!mFullAnimEnd) {
            return;
        }

        // Cleared before teardown so the player no longer counts as fullscreen while the delayed
        // restore is pending.
        mIfCurrentIsFullscreen = false;

        //需要延迟
        int delay = 0;
        if (mOrientationUtils != null) {
            // backToProtVideo returns how long to wait for rotation back to portrait. The
            // orientation helper is then disabled, released and dropped.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }

        // Without the fullscreen animation the restore happens at once, whatever the rotation
        // delay.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        //有延时的情况下延时动画为结束重复点击可能会造成问题
        ViewGroup vp = (CommonUtil.scanForActivity(getContext())).findViewById(android.R.id.content);
        // The fullscreen player is looked up by getFullId in the activity's content view. The cast
        // assumes it is a CustomCoverVideo.
        final View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            //以防关闭了,还在横屏
            CustomCoverVideo gsyVideoPlayer = (CustomCoverVideo) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }

        // A zero delay restores the normal layout now; otherwise backToNormal runs after the
        // rotation delay.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    backToNormal();
                }
            }, delay);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be CustomCoverVideo. The animation flag, the mute choice and the mute
        // listener are copied so the other instance behaves the same.
        CustomCoverVideo sf = (CustomCoverVideo) from;
        CustomCoverVideo st = (CustomCoverVideo) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
        st.mute = sf.mute;
        st.muteClickListener = sf.muteClickListener;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.icon_full_screen;
    }

    public ImageView getMuteImg() {
        return muteImage;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        muteImage = findViewById(R.id.ivMute);

        // When the state is -1, normal or error, the cover layout is made visible.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // getCurrentPlayer() must be a CustomCoverVideo with a muteImage. The icon follows
        // GSYVideoManager.instance().isNeedMute(), not the mute field.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isNeedMute()) {
            ((CustomCoverVideo) getCurrentPlayer()).muteImage.setImageResource(R.drawable.icon_mute);
        } else {
            ((CustomCoverVideo) getCurrentPlayer()).muteImage.setImageResource(R.drawable.icon_no_mute);
        }
        // The click only reports the stored mute field to muteClickListener. This view does not
        // toggle mute here; setMute does that.
        if (muteImage != null) {
            muteImage.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (muteClickListener != null) muteClickListener.onClick(v, mute);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked fullscreen a tap only reveals the lock button. The controls are not toggled
        // and userTouching stays as it was.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userTouching = true;
        super.onClickUiToggle(e);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before super so any UI change it triggers already sees the touch.
        userTouching = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // For a render type other than 0 the cover hides as soon as the surface exists. Otherwise
        // it waits for the first frame in onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != 0 && mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // After fullscreen the icon is read from the global mute flag, so it matches any choice
        // made while in fullscreen.
        if (gsyVideoPlayer != null) {
            CustomCoverVideo gsyRankVideo = (CustomCoverVideo) gsyVideoPlayer;

            // After returning from fullscreen, the icon on the current player is refreshed from
            // GSYVideoManager.instance().isNeedMute().
            if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isNeedMute()) {
                ((CustomCoverVideo) getCurrentPlayer()).muteImage.setImageResource(R.drawable.icon_mute);
            } else {
                ((CustomCoverVideo) getCurrentPlayer()).muteImage.setImageResource(R.drawable.icon_no_mute);
            }
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        // Sets the global GSYVideoManager flag and updates the icon on the current player.
        if (mute) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
            ((CustomCoverVideo) getCurrentPlayer()).muteImage.setImageResource(R.drawable.icon_mute);
        } else {
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(false);
            ((CustomCoverVideo) getCurrentPlayer()).muteImage.setImageResource(R.drawable.icon_no_mute);
        }
    }

    public void setMuteClickListener(ViewClickListener clickListener) {
        muteClickListener = clickListener;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        //封面布局只允许显示，忽略隐藏
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        CustomCoverVideo CustomCoverVideo = (CustomCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // On the small-window copy the start button is hidden and its reference nulled, so
        // updateStartImage matches neither branch there.
        CustomCoverVideo.mStartButton.setVisibility(GONE);
        CustomCoverVideo.mStartButton = null;
        return CustomCoverVideo;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");

        //隐藏底部控件和开始按钮，显示底部进度条
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);

    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a new instance. It reloads the cover from the URL, or else from
        // the resource, and its icon follows the local mute field rather than the global flag.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        CustomCoverVideo CustomCoverVideo = (CustomCoverVideo) gsyBaseVideoPlayer;
        if (coverUrl != null) {
            CustomCoverVideo.setCoverImage(coverUrl, coverPlaceholder);
        } else if (coverResId != 0) {
            CustomCoverVideo.setCoverResource(coverResId, coverPlaceholder);
        }
        if (mute) {
            CustomCoverVideo.muteImage.setImageResource(R.drawable.icon_mute);
        } else {
            CustomCoverVideo.muteImage.setImageResource(R.drawable.icon_no_mute);

        }

        return gsyBaseVideoPlayer;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.icon_exit_full_screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_video;
    }

    @Override
    protected void updateStartImage() {
        // ENPlayView gets play() only while playing and pause() in every other state, error
        // included. An ImageView button gets one of three selectors.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }
}
