/*
 * Lets a CoordinatorLayout act as a nested-scroll child as well as a nested-scroll parent. Scroll
 * and fling events its own descendants send are first handled by the coordinator's behaviors
 * through super. They are then forwarded to the next nested-scrolling ancestor through a
 * NestedScrollingChildHelper. Both the typed methods (with a type argument) and the older untyped
 * ones follow the same pattern. Each start, scroll, fling and stop received from below is mirrored
 * upward in the same order, so the outer parent sees a matching start/stop pair for every gesture.
 */
package com.zalrimex.app.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import com.azoya.cecsfn.R

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.coordinatorLayoutStyle
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild2 {
    /**
     * Holds the child-side nested-scroll state: whether it is enabled and which ancestor is
     * currently scrolling with this view. It is declared above the init block so that it exists
     * when init runs the overridden setter below, which writes straight to it.
     */
    private val childHelper = NestedScrollingChildHelper(this)

    init {
        // This goes through the overridden setNestedScrollingEnabled, so it switches on the
        // helper, not the View flag.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int) = childHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int) =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow
        )
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled()
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // super runs first so the behaviors see the fling. The outer dispatch sits on the left of
        // ||, so the outer parent always gets the fling too. The result is true if either side
        // consumed it.
        val superConsumed = super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed) || superConsumed
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Same order as onNestedFling: behaviors first, then the outer parent is always asked. The
        // fling counts as pre-consumed if either one took it.
        val superConsumed = super.onNestedPreFling(target, velocityX, velocityY)
        return dispatchNestedPreFling(velocityX, velocityY) || superConsumed
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Behaviors consume first. The outer parent then receives the remainder of dx/dy, and the
        // reported amount is the sum of both.
        val superConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, superConsumed, type)
        val parentConsumed = intArrayOf(0, 0)
        // Only what the behaviors left is offered upward. Example: dy = 30 and behaviors take 10,
        // so the outer parent is offered 20; if it takes 5, the reported consumed[1] is 15.
        dispatchNestedPreScroll(dx - superConsumed[0], dy - superConsumed[1], parentConsumed, null, type)
        consumed[0] = superConsumed[0] + parentConsumed[0]
        consumed[1] = superConsumed[1] + parentConsumed[1]
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
        // Distances are passed on unchanged, so the outer parent sees the same consumed and
        // unconsumed split the behaviors were given, not anything they scrolled themselves.
        dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            null,
            type
        )
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val superStart = super.onStartNestedScroll(child, target, axes, type)
        // startNestedScroll is on the left of || so the outer parent is always asked to start, even when super
        // already accepted.
        return startNestedScroll(axes, type) || superStart
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // The behaviors are stopped before the outer parent, the reverse of the start order.
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    /**
     * The untyped variants below mirror the typed ones, delegating to the helper's untyped calls.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        val superStart = super.onStartNestedScroll(child, target, axes)

        // As in the typed version, the outer parent is asked first and the gesture is accepted if
        // either it or super accepts.
        return startNestedScroll(axes) || superStart
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        val superConsumed = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, superConsumed)
        val parentConsumed = intArrayOf(0, 0)
        // Same remainder logic as the typed pre-scroll: the outer parent sees dx/dy minus what the
        // behaviors took, and consumed holds the sum.
        dispatchNestedPreScroll(dx - superConsumed[0], dy - superConsumed[1], parentConsumed, null)
        consumed[0] = superConsumed[0] + parentConsumed[0]
        consumed[1] = superConsumed[1] + parentConsumed[1]
    }
}
