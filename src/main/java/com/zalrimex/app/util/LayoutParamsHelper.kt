/*
 * Gives a view new layout params with match-parent width and a fixed height, picking the params
 * class from an Int code: 0 for ConstraintLayout, 1 for RelativeLayout, 2 for LinearLayout. The dp
 * variant converts through ViewLocationUtil first, while the px variant uses the height as given.
 */
package com.zalrimex.app.util

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

object LayoutParamsHelper {

    fun applyDpHeight(context: Context, height: Int, view: View, type: Int) {
        val pxHeight = ViewLocationUtil.dpToPx(context, height)
        // The conversion above runs before this switch, so it happens even when type matches no
        // case.
        when(type) {
            // A fresh params object replaces the old one, so any margins or rules the view had are
            // dropped.
            0 -> view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                pxHeight
            )
            1 -> view.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                pxHeight
            )
            2 -> view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                pxHeight
            )
        }
    }

    fun applyPxHeight(context: Context, height: Int, view: View, type: Int) {
        // Any type other than 0, 1 or 2 leaves the view's layout params unchanged.
        when(type) {
            0 -> view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                height
            )
            1 -> view.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height
            )
            2 -> view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
            )
        }
    }
}
