/*
 * Shows one third-level category whose header holds a nested second-level category view model, and
 * opens search results for that category on tap. The category sits in an ObservableField so the
 * layout can read it. onViewBound creates the nested view model, binds it into the header include
 * and then passes it the category's children, so the category must be set before the view is
 * bound.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.IncludedLayoutBinding;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.view.activity.SearchResultActivity;
import com.zalrimex.app.viewmodel.view.CategorySecondLevelViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class CategoryThirdLevelItemViewModel extends BaseViewModel<BindingHolder<IncludedLayoutBinding>> {

    public ObservableField<CategoriesEntity.CategoryTree> category = new ObservableField<>();

    private CategoryThirdLevelItemViewModel() {

    }
    public CategoryThirdLevelItemViewModel(CategoriesEntity.CategoryTree category) {
        this.category.set(category);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_categories_third_level;
    }
    @Override
    public void onViewBound(View view) {
        CategorySecondLevelViewModel categorySecondLevelViewModel = new CategorySecondLevelViewModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().headerInclude, this, categorySecondLevelViewModel);
        categorySecondLevelViewModel.setCategories(category.get().children);
    }

    public void openSearchResult(){

        // Reads the current field value for the id and name, so it needs the category set by the
        // public constructor.
        SearchResultActivity.start(getContext(), category.get().categoryId, category.get().name);
    }
}
