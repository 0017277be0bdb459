/*
 * Shows a three-column grid that cannot scroll, and spins a highlight across it to land on a
 * chosen award. initData must run before anything else, because it sets the lateinit adapter and
 * callbacks that the click listener and animator use. startDraw runs a ValueAnimator whose values,
 * taken modulo 8, are passed to the adapter as the selected index on every frame. When the
 * animation ends, it settles on the award, records where the next spin starts, re-enables drawing
 * and notifies the caller.
 */
package com.zalrimex.app.view.widget.luckydraw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrimex.app.entity.LuckDrawDetailsModel
import io.reactivex.functions.Action

class LuckyDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private lateinit var adapter: LuckDrawAdapter
    private lateinit var luckDrawCallBack: Action //抽奖按钮回调
    private lateinit var luckDrawSuccessCallBack: Action //抽奖结束回调
    private var startPosition: Int = 0
    private var awardPosition: Int = 0
    private var drawState: Int = 0 //0为完成状态，1为进行中

    /**
     * Its start value, end value and duration are reset on every startDraw. The values set in init
     * are only a placeholder until then.
     */
    private val spinAnimator = ValueAnimator()

    init {
        spinAnimator.duration = 4600
        spinAnimator.setIntValues(startPosition, awardPosition + 8 * 7)
        spinAnimator.interpolator = AccelerateDecelerateInterpolator()
        spinAnimator.addUpdateListener {

            val position = it.animatedValue
            // Each animated value is folded into the range 0..7 before it is handed to the
            // adapter.
            this.setCurrentPosition((position as Int) % 8)
        }
        spinAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                this@LuckyDrawView.setCurrentPosition(awardPosition)
                // The next spin starts one past the award, so repeated spins carry on from where
                // the highlight stopped.
                startPosition = awardPosition + 1
                drawState = 0
                luckDrawSuccessCallBack.run()
                adapter.consumeLottery()
            }
        })
    }

    private fun setCurrentPosition(position: Int) {
        adapter.selectAward(position)
    }

    fun initData(
        awardImgList: List<String>,
        data: LuckDrawDetailsModel,
        context: Context,
        luckDrawCallBack: Action,
        luckDrawSuccessCallBack: Action
    ) {
        this.luckDrawCallBack = luckDrawCallBack
        this.luckDrawSuccessCallBack = luckDrawSuccessCallBack
        adapter = LuckDrawAdapter(awardImgList, data, clickListener, context)
        setAdapter(adapter)
        layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    fun updateDetails(luckDrawDetails: LuckDrawDetailsModel){
        adapter.updateDetails(luckDrawDetails)
    }

    fun resetDraw(){
        adapter.clearSelection()
    }

    fun startDraw(position: Int) { //开始抽奖
        // Example: startPosition 3 and award 5 animate from 3 to 61. That passes through indices
        // 3..7, then wraps repeatedly, and ends at 61 % 8 = 5, the award, for any award from 0 to
        // 7.
        awardPosition = position
        spinAnimator.duration = 4600
        spinAnimator.setIntValues(startPosition, awardPosition + 8 * 7)
        spinAnimator.start()
        // Clicks are ignored while the state is 1, and the end listener clears it.
        drawState = 1
    }


    private lateinit var clickListener: OnClickDrawListener

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling a running ValueAnimator also delivers onAnimationEnd. Detaching mid-spin
        // therefore still runs the success callback and consumeLottery.
        spinAnimator.cancel()
    }

    interface OnClickDrawListener {
        fun onClickDraw()
    }

    /**
     * This runs after the first init block and before initData can be called, so clickListener is
     * set by the time it is passed to the adapter.
     */
    init {
        clickListener = object : OnClickDrawListener {
            override fun onClickDraw() {
                // The click is forwarded to the caller only when no spin is in progress.
                if (drawState == 0) {
                    luckDrawCallBack.run()
                }
            }
        }
    }
}
