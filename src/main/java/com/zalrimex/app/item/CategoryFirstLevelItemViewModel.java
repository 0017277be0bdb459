/*
 * Wraps one top-level category tree node as a list item bound to the first-level category layout.
 * The public constructor stores the node in an observable field, and setExpanded flips an
 * observable flag the layout can react to. onViewBound does no work, so everything shown comes
 * from data binding on these two fields.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SimpleBaseBinding;
import com.zalrimex.app.entity.CategoriesEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class CategoryFirstLevelItemViewModel extends BaseViewModel<BindingHolder<SimpleBaseBinding>> {

    public ObservableField<CategoriesEntity.CategoryTree> category = new ObservableField<>();
    /**
     * Starts false; only setExpanded changes it, and being observable, any bound view updates
     * without a rebind.
     */
    public ObservableBoolean expanded = new ObservableBoolean();

    private CategoryFirstLevelItemViewModel() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_categories_first_level;
    }

    public void setExpanded(boolean expanded) {
        this.expanded.set(expanded);
    }

    @Override
    public void onViewBound(View view) {

    }

    public CategoryFirstLevelItemViewModel(CategoriesEntity.CategoryTree tree) {
        this.category.set(tree);
    }
}
