/*
 * Draws the viewfinder from the view's current size on every draw. The square is recomputed in
 * onDraw rather than stored, so it follows any layout change. The camera manager is only kept here
 * for callers to read back.
 */
package com.zalrimex.app.view.widget.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewfinder over the camera preview: darkens everything but a centred square, frames the
 * square and draws a scan line across it.
 */
public final class QRScanView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private CameraManager cameraManager;

    public QRScanView(Context context) {
        this(context, null);
    }

    public QRScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A semi-transparent black used for the four mask bands.
        maskPaint.setColor(0x60000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke converted to pixels with the screen density. The scan line below uses 2
        // dp.
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFF3FC15A);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Draws the viewfinder again for a new scan. */
    public void restart() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square takes two thirds of the shorter side and is centred. A 1080×1920 view gives
        // size 720, left 180 and top 600.
        int size = Math.min(width, height) * 2 / 3;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        frame.set(left, top, left + size, top + size);
        // Four bands cover the top full width, the strips to the left and right of the square, and
        // the bottom full width. Together they leave only the square uncovered, with no overlap.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
        // The line stays fixed at the square's vertical centre, so restart only repaints the same
        // picture.
        canvas.drawLine(frame.left, frame.centerY(), frame.right, frame.centerY(), linePaint);
    }
}
