/*
 * Draws a switch sized in density-independent units. The constructor converts the track and thumb
 * sizes to pixels and makes a tap call toggle. onMeasure asks for the track plus padding. onDraw
 * calls drawSwitch, which fills the track with the on or off color and puts the thumb at the
 * matching end. setChecked and setTrackOnBackgroundColor both invalidate so the next draw shows
 * the change.
 */
package io.pritatec.switchs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap or setChecked that changes
 * it tells the toggle listener. Subclasses draw over drawSwitch.
 */
public abstract class SwitchButton extends View {

    private static final int TRACK_OFF_COLOR = 0xFFE5E5E5;
    private static final int THUMB_COLOR = Color.WHITE;

    private final float trackWidth;
    private final float trackHeight;
    private final float thumbRadius;
    /**
     * Reused on every draw so that drawing allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private int trackOnBackgroundColor = 0xFF4CD964;
    private boolean checked;
    private SwitchToggleListener toggleChangeListener;

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // With density 2.0, the track is 96 by 56 pixels and the thumb radius is 24.
        trackWidth = 48 * density;
        trackHeight = 28 * density;
        thumbRadius = 12 * density;
        setClickable(true);
        // Setting another click listener on this view removes tap toggling.
        setOnClickListener(v -> toggle());
    }

    public float getTrackWidth() {
        return trackWidth;
    }

    public float getTrackHeight() {
        return trackHeight;
    }

    public float getThumbRadius() {
        return thumbRadius;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Only a real change redraws and notifies. The single listener gets the new state and this
        // switch.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (toggleChangeListener != null) {
                toggleChangeListener.onSwitchToggleChange(checked, this);
            }
        }
    }

    public void setTrackOnBackgroundColor(int color) {
        trackOnBackgroundColor = color;
        invalidate();
    }

    public void setToggleChangeListener(SwitchToggleListener listener) {
        toggleChangeListener = listener;
    }

    private void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the track-plus-padding size unless the spec is exact or caps it lower.
        // The int cast drops fractional pixels.
        int width = resolveSize((int) trackWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) trackHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSwitch(canvas);
    }

    /**
     * Draws the track, filled with the on color when checked, and the thumb at its end.
     */
    protected void drawSwitch(Canvas canvas) {
        // The track is centered in the view without regard to padding. A 200-pixel-wide view with
        // a 96-pixel track starts it at 52.
        float left = (getWidth() - trackWidth) / 2f;
        float top = (getHeight() - trackHeight) / 2f;
        trackRect.set(left, top, left + trackWidth, top + trackHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? trackOnBackgroundColor : TRACK_OFF_COLOR);
        canvas.drawRoundRect(trackRect, trackHeight / 2f, trackHeight / 2f, paint);

        float inset = trackHeight / 2f;
        // The thumb's center is inset half the track height from the chosen end, so it sits on the
        // center of the round end cap. A 12 radius inside a 14 half-height leaves a 2-unit rim.
        float cx = checked ? trackRect.right - inset : trackRect.left + inset;
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, trackRect.centerY(), thumbRadius, paint);
    }
}
