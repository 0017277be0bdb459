/*
 * Shows one index group of brands as a titled vertical list whose rows are BrandItemViewModel
 * instances. The selectedBrands list is shared by reference with the caller: each row's toggle
 * callback adds or removes its brand there, and clearSelection and setSelectedBrands push list
 * state back into the rows. The inner list exists only after onViewBound, so before binding
 * getSelectedBrands returns an empty list and the other two methods change only the list itself.
 */
package com.zalrimex.app.item;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TitleTextBaseBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.entity.BrandIndexEntity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

public class BrandIndexViewModel
        extends BaseViewModel<ViewInterface<TitleTextBaseBinding>>
        implements DiffItem<BrandIndexViewModel> {

    public List<BrandEntity> brands;

    public String brandIndexName;
    private List<BrandEntity> selectedBrands;
    /**
     * Created anew on every onViewBound and null until then, which the public methods check.
     */
    private RecyclerViewModel list;

    public BrandIndexViewModel(BrandIndexEntity index, List<BrandEntity> brands, List<BrandEntity> selectedBrands) {
        brandIndexName = index.getName();
        this.brands = brands;
        this.selectedBrands = selectedBrands;
    }

    private void bindBrands() {
        for (BrandEntity brand : brands) {
            // Each row starts checked when selectedBrands contains its brand by
            // BrandEntity.equals, and it reports its toggles to toggleBrand.
            list.getAdapter().add(new BrandItemViewModel(brand, this::toggleBrand, selectedBrands.contains(brand)));
        }
        list.getAdapter().notifyDataSetChanged();
    }

    private void toggleBrand(BrandEntity brand) throws Exception {
        // Mutates the shared list in place, so the caller's list sees the change; contains and
        // remove both rely on BrandEntity.equals.
        if (selectedBrands.contains(brand)) {
            selectedBrands.remove(brand);
        } else {
            selectedBrands.add(brand);
        }
    }

    private RecyclerViewModel createList() {
        RecyclerViewModel list = RecyclerViewModel.createLinear(getContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL);
        list.setRefreshable(false);
        return list;
    }

    /**
     * Reads the rows' checked flags rather than selectedBrands and returns a fresh list in row
     * order.
     */
    public List<BrandEntity> getSelectedBrands() {
        List<BrandEntity> entities = new ArrayList<>();
        if (list != null) {
            int count = list.getAdapter().size();
            for (int i = 0; i < count; i++) {
                BrandItemViewModel viewModel = (BrandItemViewModel) list.getAdapter().get(i);
                if (viewModel.checked) {
                    entities.add(viewModel.brand);
                }
            }
        }
        return entities;
    }

    @Override
    public BrandIndexViewModel getDiffCompareObject() {
        return this;
    }

    @Override
    public boolean isDataEquals(BrandIndexViewModel brandIndex) {
        // Delegates to equals as this view model defines or inherits it, since
        // getDiffCompareObject returns the item itself.
        return brandIndex.equals(this);
    }

    public void clearSelection() {
        if (CollectionUtils.isNotEmpty(selectedBrands)) {
            selectedBrands.clear();
        }
        if (list == null) return;
        int count = list.getAdapter().size();
        for (int i = 0; i < count; i++) {
            BrandItemViewModel viewModel = (BrandItemViewModel) list.getAdapter().get(i);
            viewModel.withChecked(false);
        }
    }

    /**
     * Replaces the reference, so later row toggles mutate the new list. Each row is then
     * re-checked by membership and the adapter is refreshed.
     */
    public void setSelectedBrands(List<BrandEntity> selectedBrands) {
        this.selectedBrands = selectedBrands;
        if (list == null) return;
        int count = list.getAdapter().size();
        for (int i = 0; i < count; i++) {
            BrandItemViewModel viewModel = (BrandItemViewModel) list.getAdapter().get(i);
            viewModel.withChecked(selectedBrands.contains(viewModel.brand));
        }
        list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_advance_filter_all_brand;
    }

    @Override
    public void onViewBound(View view) {
        // The list must exist before bindBrands fills its adapter.
        list = createList();
        ViewPagerBinder.bind(getViewInterface().getBinding().includeTitle, this, list);
        bindBrands();
    }
}
