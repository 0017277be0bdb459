/*
 * Describes a divider line whose width, colour, thickness and background are observable fields
 * read by the layout binding. Its start and top margins are plain fields written into the root
 * view's layout params on bind. Defaults: match_parent width, 1dp thickness, a white background
 * and the dddddd line colour.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.DividerBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class DividerViewModel extends BaseViewModel<BindingHolder<DividerBinding>> {
    public ObservableInt thickness = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1));
    public ObservableInt backgroundColor = new ObservableInt(Color.WHITE);
    public ObservableInt width = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Plain ints, not observed: a change after bind takes effect only at the next onViewBound.
     */
    private int marginStart;
    private int marginTop;
    public ObservableInt dividerColor = new ObservableInt(ResourceHelper.getColor(R.color.color_dddddd));
    // the names view_divider's binding reads: width, colour and height of the line
    public ObservableInt firstCount = width;
    /**
     * These aliases are the same objects as width, dividerColor and thickness, so the setters also
     * change what the binding reads through them.
     */
    public ObservableInt secondCount = dividerColor;
    public ObservableInt thirdCount = thickness;

    /**
     * Setters return this for chaining, e.g. new
     * DividerViewModel().setHeight(2).setColor(c).
     */
    public DividerViewModel setBackgroundColor(int backgroundColor) {
        this.backgroundColor.set(backgroundColor);
        return this;
    }

    /** Width in pixels; match_parent unless set. */
    public DividerViewModel setWidth(int width) {
        this.width.set(width);
        return this;
    }

    /** Start margin in pixels. */
    public DividerViewModel setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    /** Top margin in pixels. */
    public DividerViewModel setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public DividerViewModel setColor(int dividerColor) {
        this.dividerColor.set(dividerColor);
        return this;
    }

    /**
     * Sets the line thickness in pixels; the default is the dp_1 dimension.
     */
    public DividerViewModel setHeight(int thickness) {
        this.thickness.set(thickness);
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_divider;
    }

    @Override
    public void onViewBound(View view) {
        // Margins are applied only when the params are MarginLayoutParams; with any other kind the
        // margins are ignored.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(marginStart);
            ((ViewGroup.MarginLayoutParams) params).topMargin = marginTop;
        }
    }
}
