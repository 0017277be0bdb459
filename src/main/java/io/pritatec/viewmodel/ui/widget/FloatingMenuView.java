/*
 * Custom FrameLayout that inflates the floating menu layout into itself and installs a
 * FloatingMenuDragListener as its own touch listener. Taps go to an optional ClickCallback and are
 * reported to the analytics tracker. Whether a gesture may drag is read from the draggable flag at
 * each touch down. Setters return this for chaining.
 */
package io.pritatec.viewmodel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.viewmodel.R;

/**
 * 可拖拽的悬浮菜单
 *
 */

public class FloatingMenuView extends FrameLayout {

    private FloatingMenuDragListener dragListener;

    private View menuLayout;
    private Context context;

    public ImageView floatingIcon;
    private ClickCallback clickListener;
    private boolean draggable = true;

    public FloatingMenuView(Context context) {
        this(context, null);
    }

    public FloatingMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself.
        menuLayout = LayoutInflater.from(context).inflate(R.layout.floating_menu_view, this);
        ConstraintLayout menuRoot = menuLayout.findViewById(R.id.cl_floating_menu);

        floatingIcon = menuLayout.findViewById(R.id.iv_floating_menu_floating);

        dragListener = new FloatingMenuDragListener(context);
        dragListener.setDragCallback(new FloatingMenuDragListener.DragCallback() {
            @Override
            public void onDragged(View v, int distanceToRight, int distanceToBottom) {
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
                // Tracking runs whether or not a click listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public boolean onStartDrag() {
                // Read at every ACTION_DOWN, so setDraggable affects the next gesture, not one
                // already in progress.
                return draggable;
            }
        });
        this.setOnTouchListener(dragListener);
    }

    public FloatingMenuView setAutoSnap(boolean autoSnap) {
        if (dragListener != null) {
            dragListener.setAutoSnap(autoSnap);
        }
        return this;
    }

    public FloatingMenuView setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * Values are in dp; each value of 6 or more is reduced by 6 before conversion to pixels, e.g.
     * (16, 4, 10, 6) becomes 10, 4, 4 and 0 dp. Requires ConstraintLayout parameters and does
     * nothing before the view has layout params. A settled drag later rewrites these margins with
     * left and top set to 0.
     */
    public FloatingMenuView setMargins(int left, int top, int right, int bottom) {
        if (left >= 6) {
            left -= 6;
        }
        if (top >= 6) {
            top -= 6;
        }
        if (right >= 6) {
            right -= 6;
        }
        if (bottom >= 6) {
            bottom -= 6;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        if (params == null) return this;
        params.leftMargin = SizeUtils.dp2px(left);
        params.topMargin = SizeUtils.dp2px(top);
        params.rightMargin = SizeUtils.dp2px(right);
        params.bottomMargin = SizeUtils.dp2px(bottom);
        setLayoutParams(params);
        return this;
    }

    public FloatingMenuView setClickListener(ClickCallback clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Pixels kept free below the drag area, passed on to the drag listener's clamping.
     */
    public FloatingMenuView setBottomInset(int bottomInset) {
        if (dragListener != null) {
            dragListener.setBottomInset(bottomInset);
        }
        return this;
    }

    public interface ClickCallback {

        void onClick();
    }
}
