/*
 * Drives one selectable row in a category filter list, wrapping a CategoryFilterEntity. Selection
 * lives in the observable selected flag, and textColor is recomputed from it whenever select is
 * called or the view is bound, so the layout shows the current state. A click hands this row to
 * clickListener, which decides what selection changes follow. For list diffing, each row compares
 * as its own instance.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.TitleTextBinding;
import com.zalrimex.app.entity.CategoryFilterEntity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

public class CategoryFilterItemViewModel extends BaseViewModel<ViewInterface<TitleTextBinding>> implements DiffItem<CategoryFilterItemViewModel> {

    public CategoryFilterEntity category;
    public ObservableInt textColor = new ObservableInt(0);
    public ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Optional; when it is null, clicks are ignored.
     */
    public Consumer<CategoryFilterItemViewModel> clickListener;

    public CategoryFilterItemViewModel(CategoryFilterEntity category) {
        this.category = category;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_category_filter;
    }

    /**
     * Reapplies the colour on bind so that a row selected before its view existed still shows the
     * right colour.
     */
    @Override
    public void onViewBound(View v) {
        updateTextColor();
    }

    public void onItemClick() {
        if (clickListener == null) {
            return;
        }
        // Exceptions thrown by the listener are printed and swallowed, so a failing handler never
        // crashes the click.
        try {
            clickListener.accept(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so calls can be chained, e.g. new CategoryFilterItemViewModel(c).select(true).
     */
    public CategoryFilterItemViewModel select(boolean select) {
        selected.set(select);
        updateTextColor();

        return this;
    }

    /**
     * A selected row takes the theme's main colour; an unselected row takes the fixed color_000000
     * resource.
     */
    private void updateTextColor() {
        this.textColor.set(selected.get()
                ? ThemeManager.getInstance().getMainColor()
                : ResourceHelper.getColor(R.color.color_000000));
    }

    @Override
    public Object getDiffCompareObject() {
        return getSelf();
    }

    @Override
    public boolean isDataEquals(CategoryFilterItemViewModel other) {
        return other.equals(this);
    }

    public CategoryFilterItemViewModel getSelf() {
        return this;
    }
}
