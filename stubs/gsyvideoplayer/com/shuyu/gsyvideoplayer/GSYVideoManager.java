/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer, not served by Maven
 * Central): the one android.media.MediaPlayer that plays the video of the current player view,
 * the mute setting, and the way back from full screen.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * One shared instance, created lazily under a lock, holds at most one MediaPlayer. prepare
 * releases the current player and sends onCompletion to a different previous view. It then
 * forwards the new player's prepared, completion, error and info callbacks to whichever view is
 * the listener when they fire, so a later setListener redirects them. The error callback returns
 * true, so MediaPlayer does not also report completion after an error. The mute setting is applied
 * to each new player before prepareAsync. start, pause, seekTo and the position queries do
 * nothing, or answer 0, while no player exists. releaseAllVideos clears the player, both views and
 * the play position before it resets the old view.
 */
public class GSYVideoManager {

    private static GSYVideoManager instance;

    private MediaPlayer mediaPlayer;
    /** The player view the video shows in now, and the one it came from when that is full screen. */
    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private boolean needMute;
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Position in its list of the video playing now; negative when none plays. */
    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    /** Starts loading url for player; the player hears onPrepared, onAutoCompletion or onError. */
    public void prepare(GSYBaseVideoPlayer player, String url) {
        GSYBaseVideoPlayer previous = listener;
        releaseMediaPlayer();
        if (previous != null && previous != player) {
            previous.onCompletion();
        }
        listener = player;
        lastListener = null;
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (listener != null) {
                listener.onPrepared();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (listener != null) {
                listener.onAutoCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (listener != null) {
                listener.onInfo(what);
            }
            return false;
        });
        try {
            mp.setDataSource(player.getContext(), Uri.parse(url));
            setNeedMute(needMute);
            mp.prepareAsync();
        } catch (Exception e) {
            player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplay(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int positionMs) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(positionMs);
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Leaves full screen if a video is full screen in context's activity; answers whether it was. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        GSYBaseVideoPlayer normal = instance().lastListener;
        if (full == null || normal == null) {
            return false;
        }
        normal.onBackFullscreen();
        return true;
    }

    /** Stops the video and puts its player view back to its first state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.listener;
        manager.releaseMediaPlayer();
        manager.listener = null;
        manager.lastListener = null;
        manager.playPosition = -22;
        if (player != null) {
            player.onCompletion();
        }
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoResume();
        }
    }
}
