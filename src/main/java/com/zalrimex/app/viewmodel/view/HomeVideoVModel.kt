/*
 * Binds one home-feed video card. When the view is bound, it reads the content entity to set the
 * cover height, background color and padding, picks the video source, configures the GSY player on
 * the card's CustomCoverVideo, and wires the fullscreen and mute buttons. Playback state belongs
 * to the global GSYVideoManager, so onStart, onStop and detach resume, pause and release every
 * video, not just this card's. The getters return the default values until setupVideo runs.
 */
package com.zalrimex.app.viewmodel.view

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.VideoCardBinding
import com.zalrimex.app.entity.HomeContentEntity
import com.zalrimex.app.util.ColorParser
import com.zalrimex.app.util.ViewLocationUtil
import com.zalrimex.app.view.widget.CustomCoverVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import io.pritatec.library.adapter.holder.BindingHolder
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.vmodel.BaseViewModel

/**
 * 首页的视频cell
 */
class HomeVideoVModel(private var content: HomeContentEntity, private var playPosition: Int) :
    BaseViewModel<BindingHolder<VideoCardBinding>>() {

    /**
     * The three paddings stay 0 unless the content type is 2.0, which gives 10dp on each side and
     * 8dp at the bottom.
     */
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    /**
     * Stays WRAP_CONTENT unless the content reports a positive image height.
     */
    private var coverHeight = ObservableInt(ViewGroup.LayoutParams.WRAP_CONTENT)
    private var blankColor = ResourceHelper.getColor(R.color.color_f0f0f0)
    private var videoUrl = ""

    companion object {
        /**
         * Every card uses this same tag, so only playPosition tells cards apart.
         */
        @JvmField
        var playTag = "HomeVideoVModel"
    }

    /**
     * Read through the binding on every access, so it is valid only after the view is bound.
     */
    private val videoView: CustomCoverVideo
        get() = this.viewInterface.binding.currentCover

    private fun setupVideo() {
        // An empty blank color keeps the light grey default from the resources.
        if (!TextUtils.isEmpty(content.getBlankColor())) {
            blankColor = ColorParser.parseColor(content.getBlankColor())
        }
        // Half the reported height goes to ViewLocationUtil.withAlpha; for example, an image
        // height of 600 is passed as 300f.
        if (content.getImgHeight() > 0) {
            coverHeight.set(
                ViewLocationUtil.withAlpha(
                    context, content.getImgHeight() / 2f
                )
            )
        }
        // type is cast to Double, so a type held as another number class throws here. Values other
        // than 1.0 and 2.0 leave the paddings unchanged.
        if ((content.type as Double) == 1.0) {
            paddingLeft = 0
            paddingRight = 0
            paddingBottom = 0
        } else if ((content.type as Double) == 2.0) {
            paddingLeft = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            paddingRight = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10)
            paddingBottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8)
        }

        // The uploaded video is used only when upload is 1 and its src is non-empty; otherwise the
        // getMvUrlModel source is used, even if that one is empty.
        videoUrl = if (!TextUtils.isEmpty(content.getVideo().src) && content.getUpload() == 1) {
            content.getVideo().src
        } else {
            content.getMvUrlModel().src
        }

        // Touch gestures and caching during playback are off. setPlayTag and setPlayPosition
        // identify this card, and build applies all options to videoView.
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption
            .setIsTouchWiget(false)
            .setUrl(videoUrl)
            .setVideoTitle("")
            .setCacheWithPlay(false)
            .setRotateViewAuto(true)
            .setLockLand(false)
            .setPlayTag(playTag)
            .setShowFullAnimation(true)
            .setNeedLockFull(false)
            .setPlayPosition(playPosition)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    // The fullscreen title is the first callback argument; an empty argument list
                    // or a non-String first argument throws.
                    videoView.getCurrentPlayer().getTitleTextView().setText(objects[0] as String)
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                }
            })
            .build(videoView)
        // The title and back button are hidden on the inline card; the fullscreen player gets its
        // title in onEnterFullscreen.
        videoView.getTitleTextView().setVisibility(View.GONE)
        videoView.getBackButton().setVisibility(View.GONE)

        videoView.getFullscreenButton().setOnClickListener { onFullscreenClick() }

        videoView.setCoverImage(content.getImageUrl(), R.drawable.ic_round_table_default_share)
    }

    private fun setupMuteListener() {
        videoView.setMuteClickListener { _, _ ->
            onMuteClick()
        }
    }


    private fun onFullscreenClick(): Unit {
        enterFullscreen(videoView)
    }

    private fun onMuteClick(): Unit {
        // Mute state is read from the global manager rather than this card, so the toggle follows
        // the shared player: muted becomes unmuted, and unmuted becomes muted.
        val controlMuteSwitch = GSYVideoManager.instance().isNeedMute()
        if (controlMuteSwitch) {
            videoView.setMute(false)
        } else {
            videoView.setMute(true)
        }
    }

    private fun enterFullscreen(player: StandardGSYVideoPlayer) {
        player.startWindowFullscreen(context, true, true)
    }

    fun getPaddingLeft(): Int {
        return paddingLeft
    }

    fun getPaddingRight(): Int {
        return paddingRight
    }

    fun getPaddingBottom(): Int {
        return paddingBottom
    }

    fun getBlankColor(): Int {
        return blankColor
    }

    fun getCoverHeight(): ObservableInt {
        return coverHeight
    }

    override fun getItemLayoutId() = R.layout.view_home_video

    override fun detach() {
        super.detach()
        // Releases every video the manager holds, including those of other cards.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onStart() {
        super.onStart()
        GSYVideoManager.onResume()
    }

    override fun onStop() {
        super.onStop()
        GSYVideoManager.onPause()
    }

    override fun onViewBound(view: View?) {
        setupVideo()
        setupMuteListener()
    }

}
