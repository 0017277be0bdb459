/*
 * Shows a list of category trees as stacked rows inside the bound root layout. Each call to
 * setCategoryTrees clears the layout, then for each tree creates a full-width, wrap-content
 * LinearLayout and binds a CategoryThirdLevelItemViewModel into it, with this view model as the
 * parent. A null list leaves the layout empty. The view binding must already exist when
 * setCategoryTrees is called, because the method reaches the root layout through
 * getViewInterface().
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.EmptyLinearBinding;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.item.CategoryThirdLevelItemViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

public class CategoriesThirdLevelViewModel extends BaseViewModel<BindingHolder<EmptyLinearBinding>> {
    private List<CategoriesEntity.CategoryTree> categoryTrees;

    @Override
    public int getItemLayoutId() {
        return R.layout.view_categories_third_level;
    }

    @Override
    public void onViewBound(View view) {
    }

    public void setCategoryTrees(List<CategoriesEntity.CategoryTree> categoryTrees) {
        this.categoryTrees = categoryTrees;
        // Clearing first makes a second call replace the rows instead of appending to them, and a
        // null list still clears the old rows.
        getViewInterface().getBinding().rootLayout.removeAllViews();
        if (this.categoryTrees != null) {
            for (CategoriesEntity.CategoryTree categoryTree : this.categoryTrees) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(layoutParams);
                // Each tree gets its own child view model and container, so the number of rows
                // always equals the size of the list.
                ViewPagerBinder.bind(linearLayout, this, new CategoryThirdLevelItemViewModel(categoryTree));
                getViewInterface().getBinding().rootLayout.addView(linearLayout);
            }
        }
    }
}
