/*
 * Shows one brand as a selectable chip in a filter list and reports each tap to a caller-supplied
 * callback. The `selected` flag drives the text color, the bold text and the state-list
 * background, which has a light fill when normal and a bordered look when selected. `refresh`
 * reads the bound text view, so it runs only from `onViewBound`. `toggleSelected` flips the flag,
 * updates the text and then reports the new state together with the brand. For diffing, the item
 * itself is the compare object.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.TextOnlyBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.holder.ViewBindingHolder;
import io.reactivex.functions.BiConsumer;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class BrandFilterItem extends BaseViewModel<ViewBindingHolder<TextOnlyBinding>>
        implements DiffItem<BrandFilterItem> {
    /**
     * Entity passed back to `onCheckedChange` with every toggle.
     */
    public BrandEntity brand;
    /**
     * Starts at 0 and gets its first real color from `refresh` or `setSelected`. It is observable
     * so the layout can pick up new colors.
     */
    public ObservableInt textColor = new ObservableInt(0);
    public ObservableBoolean selected = new ObservableBoolean(false);
    public BiConsumer<Boolean, BrandEntity> onCheckedChange;

    public BrandFilterItem(BrandEntity brand) {
        this.brand = brand;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_brand_filter;
    }

    @Override
    public void onViewBound(View view) {
        // Runs here because `refresh` reaches the text view through the binding, which exists only
        // once the view is bound.
        refresh();
    }

    private void refresh() {
        updateTextColor();
        getTitleView().setBackground(createBackground());
        updateTextBold();
    }

    private void updateTextColor() {
        // A selected chip uses the theme main color and an unselected one uses `color_000000`.
        // This method only writes the observable, so it can run before a view is bound.
        textColor.set(selected.get() ? ThemeManager.getInstance().getMainColor() : ResourceHelper
                .getColor(R.color.color_000000));
    }

    private void updateTextBold() {
        getViewInterface().getBinding().textView.getPaint().setFakeBoldText(selected.get());
    }

    private Drawable createBackground() {
        // The normal state is a `color_fafafa` fill with a `dp_32` corner radius. The selected
        // state is a main-color border on white with the same radius.
        StateListDrawableBuilder b = new StateListDrawableBuilder();
        b.normal(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_fafafa),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32)));
        b.selected(DrawableFactory.createBorderDrawable(
                ThemeManager.getInstance().getMainColor(), ResourceHelper.getColor(R.color.color_ffffff), ResourceHelper
                        .getDimensionPixelOffset(R.dimen.dp_32)));
        return b.build();
    }

    private TextView getTitleView() {
        return getViewInterface().getBinding().textView;
    }

    public void toggleSelected() {
        // The flag flips first so that the color, bold and callback steps below all read the new
        // value.
        selected.set(!selected.get());
        updateTextColor();
        updateTextBold();

        if (onCheckedChange != null) {
            // Any exception thrown by the callback is printed and swallowed, so the toggle still
            // counts as done.
            try {
                onCheckedChange.accept(selected.get(), brand);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes the flag and text color only. Bold text and background follow on the next `refresh`
     * or `toggleSelected`. Returns this item for chaining.
     */
    public BrandFilterItem setSelected(boolean selected) {
        this.selected.set(selected);
        updateTextColor();
        return self();
    }

    public BrandFilterItem self() {
        return this;
    }

    public BrandFilterItem setOnCheckedChange(BiConsumer<Boolean, BrandEntity> onCheckedChange) {
        this.onCheckedChange = onCheckedChange;
        return self();
    }

    @Override
    public BrandFilterItem getDiffCompareObject() {
        return self();
    }

    @Override
    public boolean isDataEquals(BrandFilterItem brandFilterItem) {
        return brandFilterItem.equals(this);
    }
}
