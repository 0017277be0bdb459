/*
 * Shows a brand filter as a non-scrolling three-column grid of checkable items. It keeps a list of
 * chosen brands and a joined string of their names for the layout. The constructor takes the brand
 * list and the selection list. onViewBound then builds the grid, binds it and fills it with up to
 * 18 items. Checking an item edits the selection list in place through selectionListener. reset,
 * setSelectedBrands and toggleExpand change the selection or the grid height later; reset and
 * toggleExpand need onViewBound to have created the grid.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TextRowBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.item.BrandFilterItem;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class BrandFilterViewModel extends BaseViewModel<BindingHolder<TextRowBinding>> {

    private List<BrandEntity> brands;
    public Action confirmAction;

    private List<BrandEntity> selectedBrands;
    public ObservableBoolean showMore = new ObservableBoolean(false);
    public ObservableBoolean showMoreVisible = new ObservableBoolean(false);
    private RecyclerViewModel listViewModel;

    public ObservableField<String> selectedNames = new ObservableField<>();
    public ObservableBoolean expanded = new ObservableBoolean(false);

    public BrandFilterViewModel(List<BrandEntity> brands, List<BrandEntity> selected) {
        this.brands = brands;
        this.selectedBrands = selected;
        // showMore is true only when there are more than 6 brands, e.g. 7 brands gives true. It is
        // set once here and not updated afterwards.
        showMore.set(brands.size() > 6);
    }

    private BrandFilterItem createBrandItem(BrandEntity entity) {
        BrandFilterItem item = new BrandFilterItem(entity);
        item.setOnCheckedChange(selectionListener);
        // A brand starts checked if it is in the selection list, and a null list leaves the item
        // unchecked. Matching uses contains, so it relies on BrandEntity equality.
        item.setSelected(selectedBrands != null && selectedBrands.contains(entity));
        return item;
    }

    private int getCollapsedHeight() {
        // More than 3 brands means at least two rows in the 3-column grid, so the dp_82 height is
        // used. 3 or fewer use dp_41.
        return ResourceHelper.getDimensionPixelOffset(brands != null && brands.size() > 3 ? R.dimen.dp_82 : R.dimen.dp_41);
    }

    private RecyclerViewModel createListViewModel() {
        RecyclerViewModel listViewModel = new RecyclerViewModel(getContext());
        // Vertical scrolling is turned off, so only the height set below decides how much of the
        // grid is visible.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listViewModel.setLayoutManager(layoutManager);
        // The starting height follows the current expanded flag: wrap content when expanded, the
        // collapsed height otherwise.
        if (expanded.get()) {
            listViewModel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            listViewModel.setHeight(getCollapsedHeight());
        }
        listViewModel.setRefreshable(false);
        return listViewModel;
    }

    /**
     * Each item calls this when its check state changes. It adds or removes the brand in
     * selectedBrands, which is the same list object the caller passed in, then refreshes
     * selectedNames. It needs selectedBrands to be non-null.
     */
    private BiConsumer<Boolean, BrandEntity> selectionListener = new BiConsumer<Boolean, BrandEntity>() {
        @Override
        public void accept(Boolean selected, BrandEntity brand) throws Exception {
            if (selected) {
                selectedBrands.add(brand);
            } else {
                selectedBrands.remove(brand);
            }
            selectedNames.set(joinSelectedNames());
        }
    };

    /**
     * Joins names with the ideographic comma and no trailing separator, e.g. A, B, C gives A、B、C.
     * An empty selection gives an empty string.
     */
    private String joinSelectedNames() {
        StringBuilder builder = new StringBuilder();
        final int count = selectedBrands.size();
        for (int i = 0; i < count; i++) {
            BrandEntity brand = selectedBrands.get(i);
            builder.append(brand.getName());
            if (i < count - 1) {
                // 用顿号分隔
                builder.append("、");
            }
        }
        return builder.toString();
    }

    private void fillBrandItems() {
        final int expandedMaxCount = 18;
        // At most 18 brands become items, so with 25 brands only the first 18 are shown. subList
        // is a view of brands, not a copy.
        List<BrandEntity> displayingBrands = brands.size() > expandedMaxCount ? brands.subList(0, expandedMaxCount) : brands;
        final int count = displayingBrands.size();
        for (int i = 0; i < count; i++) {
            BrandEntity brand = displayingBrands.get(i);
            listViewModel.getAdapter().add(createBrandItem(brand));
        }
        listViewModel.getAdapter().notifyDataChanged();
    }

    /**
     * Runs the confirm action if one is set. Any exception it throws is printed and not passed on.
     */
    public void confirm() {
        if (confirmAction != null) {
            try {
                confirmAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expanding sets the height to wrap content and raises showMoreVisible only when there are
     * more brands than the 18 the grid holds. Collapsing clears that flag and restores the
     * collapsed height. notifyChange lets the bound view pick up the new height.
     */
    public void toggleExpand() {
        if (expanded.get()) {
            showMoreVisible.set(false);
            listViewModel.setHeight(getCollapsedHeight());
            expanded.set(false);
        } else {
            if (brands.size() > 18) {
                showMoreVisible.set(true);
            }
            listViewModel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            expanded.set(true);
        }
        listViewModel.notifyChange();
    }

    public void reset() {
        // Both the names text and the shared selection list are cleared in place. Then every item
        // is unchecked and the adapter refreshed so the checkboxes match.
        selectedNames.set("");
        selectedBrands.clear();
        final int count = listViewModel.getAdapter().size();
        for (int i = 0; i < count; i++) {
            BrandFilterItem item = (BrandFilterItem) listViewModel.getAdapter().get(i);
            item.setSelected(false);
        }
        listViewModel.getAdapter().notifyDataChanged();
    }

    //由外部设置选中的品牌，并刷新列表的选中状态
    public void setSelectedBrands(List<BrandEntity> selected) {
        // The list reference is replaced, so later checks edit the new list. Before onViewBound no
        // items exist yet; they read this list when created.
        selectedBrands = selected;
        selectedNames.set(joinSelectedNames());
        if (listViewModel == null) return;
        final int count = listViewModel.getAdapter().size();
        for (int i = 0; i < count; i++) {
            BrandFilterItem item = (BrandFilterItem) listViewModel.getAdapter().get(i);
            item.setSelected(selected.contains(item.brand));
        }
        listViewModel.getAdapter().notifyDataChanged();
    }

    @Override
    public void onViewBound(View view) {
        // A new grid is created and filled on every bind, and its height depends on expanded at
        // that moment.
        listViewModel = createListViewModel();
        // Binds the grid into the binding's wallet field.
        ViewPagerBinder.bind(getViewInterface().getBinding().wallet, this, listViewModel);
        listViewModel.getRecyclerView().setScrollBarSize(0);
        //填充数据
        fillBrandItems();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_advance_filter_brand;
    }
}
