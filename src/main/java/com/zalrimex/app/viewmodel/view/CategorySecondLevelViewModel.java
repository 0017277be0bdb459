/*
 * Shows the children of one category as a wrapping grid, binding one item view model to each child
 * cell.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.binding.FlexTagsBinding;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.item.CategorySecondLevelItemViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

public class CategorySecondLevelViewModel extends BaseViewModel<BindingHolder<FlexTagsBinding>> {

    private List<CategoriesEntity.CategoryTree> categories;

    /**
     * Replaces all cells on each call, so switching tabs never leaves old children behind; a null
     * list leaves the grid empty. Each cell has zero base width and a flex basis of 0.333 of the
     * row, giving three cells per row, so seven children fill rows of 3, 3 and 1. The view must
     * already be bound.
     */
    public void setCategories(List<CategoriesEntity.CategoryTree> categories) {
        this.categories = categories;
        getViewInterface().getBinding().flexLayout.removeAllViews();

        if (this.categories != null) {
            for (CategoriesEntity.CategoryTree category : this.categories) {
                LinearLayout layout = new LinearLayout(getContext());
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setFlexBasisPercent(0.333f);
                layout.setLayoutParams(layoutParams);

                ViewPagerBinder.bind(layout, this, new CategorySecondLevelItemViewModel(category));
                getViewInterface().getBinding().flexLayout.addView(layout);
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_categories_second_level;
    }

    @Override
    public void onViewBound(View itemView) {

    }

}
