/*
 * Shows a single-choice category list in a popup, optionally topped by a synthetic "all" entry,
 * and reports the tapped category to a consumer before closing. onViewBound creates the
 * height-capped list, binds it into the titleBar container and fills it. fillCategories then marks
 * the initial choice: matched by key, or the first entry when there is no choice or it has the all
 * name. Each item's click goes to onCategoryClick, which moves the selection, notifies and
 * dismisses.
 */
package com.zalrimex.app.popup;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FooterBinding;
import com.zalrimex.app.item.CategoryFilterItemViewModel;
import com.zalrimex.app.entity.CategoryFilterEntity;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseCollectionBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CategoryFilterPopup extends BaseCollectionBindingVModel<FooterBinding> {
    private boolean showAll = true;
    private Consumer<CategoryFilterEntity> onSelected;
    private CategoryFilterEntity selected;
    private List<CategoryFilterEntity> categories;
    /**
     * Set only by onCategoryClick, which uses it to uncheck the previously tapped item.
     */
    private CategoryFilterItemViewModel selectedItem;
    private RecyclerViewModel adapter;

    public CategoryFilterPopup(@Nullable List<CategoryFilterEntity> categories, @Nullable CategoryFilterEntity initialItem, Consumer<CategoryFilterEntity> onSelected, boolean showAll) {
        this.categories = categories;
        this.selected = initialItem;
        this.onSelected = onSelected;
        this.showAll = showAll;
    }

    private RecyclerViewModel createAdapter() {
        RecyclerViewModel container = new RecyclerViewModel(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Caps the list height
                int height = ResourceHelper.getDimensionPixelSize(R.dimen.dp_450);
                // AT_MOST keeps a short list at its own height and limits a long one to the dp_450
                // cap.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            }
        };
        container.setLayoutManager(layoutManager);
        return container;
    }

    private void fillCategories() {
        if (showAll) {
            // The all entry is added first, so with showAll it sits at index 0, which the
            // pre-selection below relies on.
            adapter.getAdapter().add(createCategoryItem(createAllCategory()));
        }
        // Null or empty categories add nothing beyond the optional all entry.
        if (CollectionUtils.isNotEmpty(categories)) {
            for (CategoryFilterEntity category : categories) {
                adapter.getAdapter().add(createCategoryItem(category));
            }
        }
        adapter.getAdapter().refresh();

        // Pre-select the initial category, or the "all" entry when there is none
        if (selected == null || StringUtils.equalsNotNull(selected.getName(), getString(R.string.str_all_category))) {
            if (showAll) {
                // Without showAll, a missing or all-named initial choice leaves nothing selected.
                CategoryFilterItemViewModel item = (CategoryFilterItemViewModel) adapter.getAdapter().get(0);
                item.select(true);
            }
        } else {
            int size = adapter.getAdapter().size();
            for (int i = 0; i < size; i++) {
                CategoryFilterItemViewModel item = (CategoryFilterItemViewModel) adapter.getAdapter().get(i);
                // Matching is by key and stops at the first hit; if no key matches, nothing is
                // selected. The synthetic all entry has no key set.
                if (item.category.getKey() == selected.getKey()) {
                    item.select(true);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.window_category_filter;
    }

    @Override
    public void onViewBound(View view) {
        adapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar, this, adapter);
        fillCategories();
    }

    private void onCategoryClick(CategoryFilterItemViewModel item) throws Exception {
        // Unchecks the previously tapped item before checking the new one.
        if (selectedItem != null) {
            selectedItem.select(false);
        }
        selectedItem = item;
        selectedItem.select(true);
        if (onSelected != null) {
            // An exception from the consumer propagates out of this method, and the dismiss below
            // is then skipped.
            onSelected.accept(selectedItem.category);
        }
        getViewInterface().getPopupWindow().dismiss();
    }

    private CategoryFilterEntity createAllCategory() {
        // Only the name is set; fillCategories recognises an initial choice as "all" by this
        // localized name.
        CategoryFilterEntity entity = new CategoryFilterEntity();
        entity.setName(getString(R.string.str_all_category));
        return entity;
    }

    private CategoryFilterItemViewModel createCategoryItem(CategoryFilterEntity category) {
        CategoryFilterItemViewModel item = new CategoryFilterItemViewModel(category);
        item.clickListener = this::onCategoryClick;
        return item;
    }

    public void close() {
        getViewInterface().getPopupWindow().dismiss();
    }
}
