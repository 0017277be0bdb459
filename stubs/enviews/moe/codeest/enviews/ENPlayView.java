/*
 * Stand-in for ENViews' ENPlayView (moe.codeest:enviews, not served by Maven Central): a round
 * play / pause button. play() turns it into the pause sign (the video plays), pause() back into
 * the play sign; the change is faded over the duration set.
 */
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int duration = 1200;
    private boolean playing;
    /** 0 shows the play sign, 1 the pause sign. */
    private float progress;
    private ValueAnimator animator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        if (!playing) {
            playing = true;
            animateTo(1f);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            animateTo(0f);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, r, paint);
        float h = r * 0.5f;
        // play sign, fading out as the pause sign fades in
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (255 * (1 - progress)));
        path.reset();
        path.moveTo(cx - h * 0.6f, cy - h);
        path.lineTo(cx + h, cy);
        path.lineTo(cx - h * 0.6f, cy + h);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha((int) (255 * progress));
        canvas.drawLine(cx - h * 0.4f, cy - h, cx - h * 0.4f, cy + h, paint);
        canvas.drawLine(cx + h * 0.4f, cy - h, cx + h * 0.4f, cy + h, paint);
    }
}
