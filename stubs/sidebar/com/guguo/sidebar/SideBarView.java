/*
 * Stand-in for guguo's SideBarView (com.guguo.sidebar, not served by Maven Central): the vertical
 * index bar (A-Z or the letters given) beside a list. Touching or sliding over it selects the
 * letter under the finger and tells the listener.
 */
package com.guguo.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SideBarView extends View {

    public interface OnSideListener {
        void onSideTouchState(SideBarView v, boolean touching);

        void onSideSelected(SideBarView v, int position, float y, String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF000000;
    private int currentIndex = -1;
    private OnSideListener listener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        this.letters = new ArrayList<>(letters);
        if (currentIndex >= this.letters.size()) {
            currentIndex = -1;
        }
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        invalidate();
    }

    public void setOnSideListener(OnSideListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return letters.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            paint.setFakeBoldText(i == currentIndex);
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onSideTouchState(this, true);
                }
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onSideTouchState(this, false);
                }
                return true;
            default:
                return true;
        }
    }

    private void select(float y) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(letters.size() - 1, index));
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        invalidate();
        if (listener != null) {
            listener.onSideSelected(this, index, y, letters.get(index));
        }
    }
}
