/*
 * Turns a count into short badge text and, once the view is bound, builds the badge's rounded,
 * stroked background. setCount writes the label into the observable text, capped by maxCount with
 * an optional plus sign, so setMaxCount and setShowPlus only affect later setCount calls.
 * onViewBound picks radius and stroke from the compact flag, then draws the background from the
 * theme highlight color and white.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.BaseViewModelBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.DimenUtils;
import io.pritatec.vmodel.BaseViewModel;

public class BadgeViewModel extends BaseViewModel<BindingHolder<BaseViewModelBinding>> {
    public ObservableField<String> text = new ObservableField<>();
    public int maxCount = 9;
    public boolean showPlus = true;
    public ObservableField<Drawable> badgeBackground = new ObservableField<>();
    private boolean compact = true;

    /**
     * Starting values only; onViewBound overwrites both from the compact flag before the
     * background is built.
     */
    public ObservableInt cornerRadius = new ObservableInt(getDimensionPixelOffset(R.dimen.dp_18));
    public ObservableInt strokeWidth = new ObservableInt(DimenUtils.dpToPx(AppContext.get(), 1.5f));

    public BadgeViewModel(int count) {
        setCount(count);
    }

    public BadgeViewModel() {
    }

    public BadgeViewModel setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public BadgeViewModel setShowPlus(boolean showPlus) {
        this.showPlus = showPlus;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_badge;
    }

    @Override
    public void onViewBound(View view) {
        // Compact gives an 18dp radius with a 1.5dp stroke, otherwise 15dp and no stroke; the
        // drawable receives half the radius by integer division, so a 45-pixel radius passes 22.
        if (compact) {
            cornerRadius.set(DimenUtils.dpToPx(getContext(), 18.0f));
            strokeWidth.set(DimenUtils.dpToPx(AppContext.get(), 1.5f));
        } else {
            cornerRadius.set(DimenUtils.dpToPx(getContext(), 15.0f));
            strokeWidth.set(0);
        }
        badgeBackground.set(DrawableFactory.createStrokeCornerDrawable(
                ThemeManager.getInstance().getHighlightColor(),
                getColor(R.color.white),
                strokeWidth.get(),
                cornerRadius.get() / 2
        ));
    }

    /**
     * Zero or negative counts give an empty label and counts above maxCount are capped: with
     * maxCount 9, a count of 12 shows "9+" (or "9" when showPlus is false), while 7 shows "7".
     */
    public void setCount(int count) {
        String label = String.valueOf(count);
        if (count <= 0) {
            label = "";
        } else if (count > maxCount) {
            label = "" + maxCount + (showPlus ? "+" : "");
        }
        text.set(label);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }
}
