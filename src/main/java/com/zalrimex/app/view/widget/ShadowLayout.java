/*
 * Wraps exactly one child and draws a rounded rectangle with a shadow layer behind it, matching
 * the child's bounds. The corner radius, shadow colour, radius, offsets, alpha and spread come
 * from XML attributes. initPaint must run after readAttributes because it configures the Paint
 * from those fields. onMeasure lets FrameLayout measure first, then re-measures the child inside
 * per-side padding taken from the spread and its margins, and enlarges its own size to leave room
 * for the shadow. dispatchDraw depends on the single child that onMeasure enforces.
 */
package com.zalrimex.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrimex.app.R;

/**
 * 带阴影的layout
 *
 */

public class ShadowLayout extends FrameLayout {

    private Paint shadowPaint = new Paint();
    private float cornerRadius;
    private int shadowColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowAlpha;
    private float shadowSpread;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initPaint();
    }


    private void readAttributes(AttributeSet attrs) {
        // Values are read by position in the ShadowLayout styleable array, so changing the order
        // of the styleable's attributes changes which value lands in which field.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        cornerRadius = typedArray.getDimension(1, 0.0f);
        shadowColor = typedArray.getColor(3, Color.TRANSPARENT);
        shadowRadius = typedArray.getFloat(6, 0.0f);
        shadowDx = typedArray.getFloat(4, 0.0f);
        shadowDy = typedArray.getFloat(5, 0.0f);
        // The alpha attribute is a fraction from 0 to 1, scaled to Paint's 0–255 range: 0.5 gives
        // 127.
        shadowAlpha = (int) (typedArray.getFloat(2, 0.0f) * 255);
        shadowSpread = typedArray.getFloat(0, 0.0f);
        typedArray.recycle();
    }

    private void initPaint(){
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAlpha(shadowAlpha);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Switches to software rendering, because on older platform levels a Paint shadow layer is
        // drawn on shapes only in software.
        if (getLayerType()!= LAYER_TYPE_SOFTWARE) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        View child = getChildAt(0);
        int left = child.getLeft();
        int top = child.getTop();
        int right = child.getRight();
        int bottom = child.getBottom();
        // Drawn before super.dispatchDraw so the child paints over the rectangle and only the
        // shadow shows around its edges.
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, shadowPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // This check runs after super.onMeasure, so a layout with zero or several children fails
        // here during measurement.
        if (childCount!=1) {
            throw new IllegalStateException("子View只能有一个");
        }
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        View child = getChildAt(0);
        FrameLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Each side gets the larger of the spread and that side's margin, plus one, truncated: a
        // spread of 6.5 and a margin of 4 give 7.
        int bottomPadding = (int) (Math.max(shadowSpread, lp.bottomMargin) +1.0f);
        int leftPadding = (int) (Math.max(shadowSpread, lp.leftMargin) +1.0f);
        int rightPadding = (int) (Math.max(shadowSpread, lp.rightMargin) +1.0f);
        int topPadding = (int) (Math.max(shadowSpread, lp.topMargin) +1.0f);
        int childWidthSize;
        int childHeightSize;
        int childWidthSpecMode;
        int childHeightSpecMode;
        // When the parent is unspecified, its size and mode pass straight to the child. Otherwise
        // match_parent and wrap_content get the space left after padding, as exact and at-most
        // limits respectively, and a fixed size is used unchanged.
        if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
            childWidthSize  = MeasureSpec.getSize(widthMeasureSpec);
            childWidthSpecMode = MeasureSpec.UNSPECIFIED;
        } else {
            if (lp.width == FrameLayout.LayoutParams.MATCH_PARENT) {
                childWidthSize = widthSize - leftPadding - rightPadding;
                childWidthSpecMode = MeasureSpec.EXACTLY;
            } else if (FrameLayout.LayoutParams.WRAP_CONTENT == lp.width) {
                childWidthSize = widthSize - leftPadding - rightPadding;
                childWidthSpecMode = MeasureSpec.AT_MOST;
            } else {
                childWidthSize  = lp.width;
                childWidthSpecMode = MeasureSpec.EXACTLY;
            }
        }

        if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            childHeightSize  = MeasureSpec.getSize(heightMeasureSpec);
            childHeightSpecMode = MeasureSpec.UNSPECIFIED;
        } else {
            if (lp.height == FrameLayout.LayoutParams.MATCH_PARENT) {
                childHeightSize = heightSize - bottomPadding - topPadding;
                childHeightSpecMode = MeasureSpec.EXACTLY;
            } else if (FrameLayout.LayoutParams.WRAP_CONTENT == lp.height) {
                childHeightSize = heightSize - bottomPadding - topPadding;
                childHeightSpecMode = MeasureSpec.AT_MOST;
            } else {
                childHeightSize  = lp.height;
                childHeightSpecMode = MeasureSpec.EXACTLY;
            }
        }

        // Measures the child again with the computed specs, replacing the measurement that
        // super.onMeasure made.
        measureChild(child, MeasureSpec.makeMeasureSpec(childWidthSize, childWidthSpecMode),
                MeasureSpec.makeMeasureSpec(childHeightSize, childHeightSpecMode));
        heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredHeight = child.getMeasuredHeight();
        int measuredWidth = child.getMeasuredWidth();
        int finalWidth = widthSize;
        int finalHeight = heightSize;
        // With an at-most parent the layout wraps the child: a child 200 pixels wide with 7 pixels
        // of padding on each side gives 214.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            finalHeight = topPadding + measuredHeight + bottomPadding;
        }
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            finalWidth = rightPadding + measuredWidth + leftPadding;
        }

        // Guarantees room for the spread on both sides: a 200-pixel child with a spread of 10
        // forces a width of at least 220.
        if (finalWidth < measuredWidth + shadowSpread * 2) {
            finalWidth = (int) (measuredWidth + shadowSpread * 2);
        }

        if (finalHeight < measuredHeight + shadowSpread * 2) {
            finalHeight = (int) (measuredHeight + shadowSpread * 2);
        }
        // Overrides the dimensions that super.onMeasure already set only when they differ.
        if ((finalHeight!= heightSize) || (finalWidth!= widthSize)) {
            setMeasuredDimension(finalWidth, finalHeight);
        }
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        // The whole shadow layer is reapplied because setShadowLayer takes the radius, both
        // offsets and the colour together.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        invalidate();
    }

}
