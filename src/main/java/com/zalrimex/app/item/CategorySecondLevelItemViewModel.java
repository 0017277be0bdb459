/*
 * Wraps one second-level category node as a list item bound to its own layout. The node is stored
 * once by the public constructor, and openSearchResult, called from the layout, opens the search
 * screen for that category. onViewBound does nothing, so display depends only on data binding
 * against the category field.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemCategoriesSecondLevelBinding;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.view.activity.SearchResultActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class CategorySecondLevelItemViewModel extends BaseViewModel<BindingHolder<ItemCategoriesSecondLevelBinding>> {

    public ObservableField<CategoriesEntity.CategoryTree> category = new ObservableField<>();

    private CategorySecondLevelItemViewModel() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_categories_second_level;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Reads the category id and name from the stored node, so the node must have been set by the
     * public constructor; a null node throws here.
     */
    public void openSearchResult() {
        SearchResultActivity.start(getContext(), category.get().categoryId, category.get().name);
    }

    public CategorySecondLevelItemViewModel(CategoriesEntity.CategoryTree category) {
        this.category.set(category);
    }
}
