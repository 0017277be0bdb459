/*
 * Shows a fixed list of products as rows. On bind it builds a list model with refresh off and a
 * layout manager that refuses vertical scrolling, binds that model into contentView, and adds one
 * item per product tagged with its index.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.RoundTableProductItemViewModel;
import com.zalrimex.app.binding.ListRowBinding;
import com.zalrimex.app.entity.ProductEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

public class RoundTableProductViewModel extends BaseViewModel<BindingHolder<ListRowBinding>> {
    public List<ProductEntity> products;
    private RecyclerViewModel listViewModel;

    public RoundTableProductViewModel(List<ProductEntity> productEntities) {
        this.products = productEntities;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_round_table_detail_product;
    }

    private RecyclerViewModel createProductList() {
        RecyclerViewModel model = new RecyclerViewModel(getContext());
        model.setRefreshable(false);
        // canScrollVertically returns false, so the list never scrolls vertically by itself.
        model.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return model;
    }

    @Override
    public void onViewBound(View v) {
        listViewModel = createProductList();
        ViewPagerBinder.bind(getViewInterface().getBinding().contentView, this, listViewModel);

        // products must be non-null; an empty list leaves no rows. The adapter is notified once,
        // after all items are added.
        listViewModel.getAdapter().clear();
        for (int i = 0; i < products.size(); i++) {
            listViewModel.getAdapter().add(new RoundTableProductItemViewModel(i, products.get(i)));
        }
        listViewModel.getAdapter().notifyDataSetChanged();
    }

}
