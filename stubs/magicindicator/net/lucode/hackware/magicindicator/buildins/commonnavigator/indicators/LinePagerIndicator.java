/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware:magicindicator, not served
 * by Maven Central): a line at the bottom under the selected tab title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** Modes: 0 the line spans the whole title, 1 only its content (text), inside its padding. */
    private int mode;
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> outerBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private int position;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** One colour per tab, the last one repeating; a single colour serves every tab. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> outerBounds, List<Rect> contentBounds) {
        this.outerBounds = outerBounds;
        this.contentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> bounds = mode == 1 ? contentBounds : outerBounds;
        if (position < 0 || position >= bounds.size() || colors.isEmpty()) {
            return;
        }
        Rect rect = bounds.get(position);
        paint.setColor(colors.get(Math.min(position, colors.size() - 1)));
        canvas.drawRect(rect.left, getHeight() - lineHeight, rect.right, getHeight(), paint);
    }
}
