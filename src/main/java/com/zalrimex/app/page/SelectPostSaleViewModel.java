/*
 * Lets the user pick which order items go into an after-sale request and returns them to the
 * caller. onViewBound binds the title bar and adapter, then addItems wraps every item from
 * allItems in a PostSaleItemViewModel. Items whose id appears in selectedItems start selected.
 * itemBinder ties each row's quantity control to its item, and toggleSelectAll flips all rows at
 * once. submitSelection gathers the selected items and hands them back as an activity result.
 */
package com.zalrimex.app.page;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CartItemBinding;
import com.zalrimex.app.binding.ImageRecyclerBinding;
import com.zalrimex.app.entity.PostSaleItemEntity.ItemDTO;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.PostSaleItemViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class SelectPostSaleViewModel extends BaseBindingVModel<ImageRecyclerBinding> {
    public RecyclerConfig adapter;
    public ObservableBoolean selectAll = new ObservableBoolean(false);
    public ObservableArrayList<PostSaleItemViewModel> items = new ObservableArrayList<>();
    /**
     * The quantity control starts at the item's qty; each change writes the new count back into
     * the item and reloads that row's child items.
     */
    public BindingRecyclerAdapter.OnItemBindListener<PostSaleItemViewModel, CartItemBinding> itemBinder = (model, binding, position) -> {
        binding.numberView.setCartNumber(model.item.get().getQty());
        binding.numberView.setAfterTextChangedListener(count -> {
            model.item.get().setQty(count);
            model.loadChildItems();
        });
    };
    /**
     * Items the caller had already chosen; they only set the initial selected flags.
     */
    private final List<ItemDTO> selectedItems;
    private final List<ItemDTO> allItems;

    public SelectPostSaleViewModel(List<ItemDTO> selectedItems, List<ItemDTO> allItems) {
        this.selectedItems = selectedItems;
        this.allItems = allItems;
    }

    private void addItems(List<ItemDTO> allItems, List<ItemDTO> selectedItems) {
        for (ItemDTO item : allItems) {
            PostSaleItemViewModel model = new PostSaleItemViewModel(false, item, getContext());
            // A quantity of 0 is treated as unset and replaced by the item's maximum; for example,
            // qty 0 with a maximum of 3 becomes 3.
            if (item.getQty() == 0) {
                item.setQty(item.getMaxItemNum());
            }
            for (ItemDTO selected : selectedItems) {
                // Matching is by item id, so a duplicate in selectedItems only sets the same flag
                // again.
                if (item.getItemId() == selected.getItemId()) {
                    model.selected.set(true);
                }
            }
            items.add(model);
        }
    }

    public void submitSelection() {
        ArrayList<ItemDTO> result = new ArrayList<>();
        for (PostSaleItemViewModel model : items) {
            if (model.selected.get()) {
                result.add(model.item.get());
            }
        }
        // With nothing selected the screen stays open and shows a prompt.
        if (result.size() == 0) {
            ToastUtils.showText(getString(R.string.rma_product_check_prompt_txt));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("data", result);
        // The caller receives result code 802 with the selected items under the "data" extra.
        getViewInterface().getActivity().setResult(802, intent);
        getViewInterface().getActivity().finish();
    }

    public void toggleSelectAll() {
        // The flag is flipped first and its new value is then applied to every row, overriding any
        // individual choices.
        selectAll.set(!selectAll.get());
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected.set(selectAll.get());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_select_post_sale;
    }

    @Override
    public void onViewBound(View view) {
        PostSaleTitleBarViewModel model = new PostSaleTitleBarViewModel(getString(R.string.select_post_sale_product), getViewInterface().getActivity());
        adapter = new RecyclerConfig(getContext(), R.layout.item_select_post_sale);
        ViewPagerBinder.bind(((ImageRecyclerBinding) getViewInterface().getBinding()).toolbar, this, model);
        // Items are added after the adapter exists, so the bound list is filled on first display.
        addItems(allItems, selectedItems);
    }

    public Drawable createBackgroundDrawable() {
        // The normal state is a grey stroke, and the selected state is filled with the theme's
        // promotion color.
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createStrokeDrawable(ResourceHelper.getColor(R.color.color_dddddd)));
        builder.selected(DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }
}
