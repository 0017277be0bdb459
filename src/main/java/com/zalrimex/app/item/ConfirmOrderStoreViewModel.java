/*
 * Builds one store section of the order confirmation page. When the view is bound, it fills a
 * vertical list with one ConfirmOrderProductViewModel per cart item, then puts a CartTipViewModel
 * for the store's error tips into the store container. The store name and country code given to
 * the constructor are passed on unchanged to every product row.
 */
package com.zalrimex.app.item;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ConfirmOrderStoreBinding;
import com.zalrimex.app.entity.ConfirmOrderStoreEntity;
import com.zalrimex.app.entity.ShopCartItemEntity;
import com.zalrimex.app.viewmodel.view.CartTipViewModel;

import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.BindingView;

public class ConfirmOrderStoreViewModel extends BaseViewModel<BindingView<ConfirmOrderStoreBinding>> {
    public ConfirmOrderStoreEntity store;
    String storeName;
    private String countryCode;
    /**
     * This starts true, and the same ObservableBoolean instance is handed to the CartTipViewModel,
     * so changes made through either reference are seen by both.
     */
    public ObservableBoolean showEmpty = new ObservableBoolean(true);

    public ConfirmOrderStoreViewModel(String storeName, ConfirmOrderStoreEntity store, String countryCode) {
        this.storeName = storeName;
        this.store = store;
        this.countryCode = countryCode;
    }

    @Override
    public void onViewBound(View view) {
        // The item list is rebuilt on every bind. The tip container is cleared before its single
        // CartTipViewModel is bound, so binding again replaces the tip instead of stacking a
        // second one.
        buildItems();

        getStoreContainer().removeAllViews();
        ViewPagerBinder.bind(getStoreContainer(), this, new CartTipViewModel(store.getErrorTips(), showEmpty));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_confirm_order_store;
    }

    private FrameLayout getStoreContainer() {
        return getViewInterface().getBinding().storeContainer;
    }

    /**
     * A new vertical RecyclerViewModel is bound to the included recycler view and then filled, one
     * row per store item in order. A null or empty item list gives an empty list.
     */
    private void buildItems() {
        RecyclerViewModel items = RecyclerViewModel.createLinear(getContext(), RecyclerView.VERTICAL);
        ViewPagerBinder.bind(getViewInterface().getBinding().includedBinding.recyclerView, this, items);
        if (CollectionUtils.isNotEmpty(store.getItems())) {
            for (ShopCartItemEntity item : store.getItems()) {
                items.getAdapter().add(new ConfirmOrderProductViewModel(storeName, item, countryCode));
            }
        }
        // This notifies the adapter after all the adds, even when nothing was added, so an emptied
        // store clears its old rows.
        items.getAdapter().notifyChanged();
    }
}
