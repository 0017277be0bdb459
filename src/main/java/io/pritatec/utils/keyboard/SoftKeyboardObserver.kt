/*
 * Infers soft keyboard show and hide events from changes in the height of the activity window's
 * visible display frame, checked on every global layout pass. create registers the observer on the
 * decor view's ViewTreeObserver straight away, holding the activity and decor view only weakly.
 * The first pass records a baseline height. After that, a drop larger than the threshold is
 * reported as a show, and a rise larger than it as a hide, each with the size of the change. Every
 * report resets the baseline, while smaller changes are ignored and leave it untouched.
 */
package io.pritatec.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class SoftKeyboardObserver private constructor(activity: Activity, listener: OnSoftKeyBoardChangeListener): ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        @JvmStatic
        fun create(activity: Activity, listener: OnSoftKeyBoardChangeListener): SoftKeyboardObserver {
            return SoftKeyboardObserver(activity, listener)
        }
    }

    private var activityRef: WeakReference<Activity>? = null
    private var listener: OnSoftKeyBoardChangeListener? = null
    private var decorViewRef: WeakReference<View>? = null
    private var previousHeight = 0

    /**
     * Minimum change of the visible height, in pixels, that counts as the keyboard
     * being shown or hidden.
     */
    private var keyboardThreshold = 0

    init {
        activityRef = WeakReference(activity)
        this.listener = listener
        // A change must exceed 200 px, so small layout shifts do not count as a keyboard.
        keyboardThreshold = 200
        registerLayoutListener()
    }

    private fun registerLayoutListener() {
        val activity = activityRef?.get() ?: return
        val window = activity.window ?: return
        decorViewRef = WeakReference(window.decorView)
        val decorView = decorViewRef?.get() ?: return
        val viewTreeObserver = decorView.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    private val visibleHeight: Int
        get() {
            val visibleBounds = Rect()
            val decorView = decorViewRef?.get()
            decorView?.getWindowVisibleDisplayFrame(visibleBounds)
            return visibleBounds.height()
        }

    private fun dispatchKeyBoardHide(height: Int) {
        listener?.keyBoardHide(height - previousHeight)
        previousHeight = height
    }

    private fun dispatchKeyBoardShow(height: Int) {
        listener?.keyBoardShow(previousHeight - height)
        previousHeight = height
    }

    override fun onGlobalLayout() {
        val visibleHeight = visibleHeight
        // Zero marks "no baseline yet", so the first layout only records the height.
        if (previousHeight == 0) {
            previousHeight = visibleHeight
            return
        }

        if (previousHeight == visibleHeight) {
            return
        }
        // For example, a previous height of 1800 and a visible height of 1100 give a drop of 700,
        // which is above 200, so keyBoardShow receives 700 and 1100 becomes the baseline.
        if (previousHeight - visibleHeight > keyboardThreshold) {
            dispatchKeyBoardShow(visibleHeight)
            return
        }
        if (visibleHeight - previousHeight > keyboardThreshold) {
            dispatchKeyBoardHide(visibleHeight)
            return
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }
}
