/*
 * View model for one sort option in a search page's sort bar. The selected flag drives the text
 * colour, which is refreshed through setSelected or a new bind, and clicks are forwarded to a
 * consumer that the owner sets.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemSearchSortBinding;
import com.zalrimex.app.entity.SynthesizeEntity;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.functions.Consumer;

public class SearchSortItem extends BaseViewModel<BindingView<ItemSearchSortBinding>> implements DiffItem {

    public ObservableInt textColor = new ObservableInt(0);

    public ObservableBoolean selected = new ObservableBoolean(false);

    public SynthesizeEntity entity;

    public Consumer<SearchSortItem> clickConsumer;

    /**
     * The item starts unselected with a text colour of 0 until it is bound or selected.
     */
    public SearchSortItem(SynthesizeEntity entity) {
        super();
        this.entity = entity;
    }

    public boolean isDataEquals(SearchSortItem other) {
        return other.equals(self());
    }

    @Override
    public boolean isDataEquals(Object other) {
        return isDataEquals((SearchSortItem) other);
    }

    @Override
    public void onViewBound(View view) {
        updateTextColor();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_sort;
    }

    public SearchSortItem self() {
        return this;
    }

    private void updateTextColor() {
        // Selected items use the theme's main colour, and all others use the black colour
        // resource.
        textColor.set(selected.get() ? ThemeManager.getInstance().getMainColor() : ResourceHelper.getColor(R.color.color_000000));
    }

    /**
     * Setting selected directly would leave textColor stale, so this updates both and returns this
     * for chaining.
     */
    public SearchSortItem setSelected(boolean selected) {
        this.selected.set(selected);
        updateTextColor();
        return this;
    }

    @Override
    public Object getDiffCompareObject() {
        return self();
    }

    /**
     * Does nothing without a consumer; an exception from the consumer is printed and not rethrown.
     */
    public void notifyClick() {
        if (clickConsumer != null) {
            try {
                clickConsumer.accept(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
