/*
 * Shows a popup list of sort options for a search, marks the option that matches the current sort
 * code, and passes the tapped option back to the caller before closing the popup. onViewBound
 * creates the list, binds it to the layout's recycler view and then fills it. Each option is built
 * by createOption with a click consumer that routes to selectOption. The selected option is held
 * in one field, so only one option is marked at a time.
 */
package com.zalrimex.app.popup;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SearchSortWindowBinding;
import com.zalrimex.app.entity.SynthesizeEntity;
import com.zalrimex.app.item.SearchSortItem;

import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseCollectionBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

public class SortWindowViewModel extends BaseCollectionBindingVModel<SearchSortWindowBinding> {
    private RecyclerViewModel adapter;
    /**
     * Code of the sort already in use. A blank value preselects the first option, whose code is
     * "".
     */
    private String sortCode;
    private Consumer<SynthesizeEntity> onSelected;
    /**
     * The only option currently marked. selectOption clears its mark before marking another one.
     * It stays null if sortCode matches no option.
     */
    private SearchSortItem selectedOption;


    public SortWindowViewModel(String sortCode, Consumer<SynthesizeEntity> onSelected) {
        this.sortCode = sortCode;
        this.onSelected = onSelected;
    }

    /**
     * Every option gets its own consumer. selectOption may throw Exception, which Consumer.accept
     * is allowed to declare.
     */
    private Consumer<SearchSortItem> createSelectListener() {
        return (Consumer<SearchSortItem>) (option) -> {
            selectOption(option);
        };
    }

    private void initOptions() {
        final SearchSortItem option = createOption(R.string.str_synthesize, "");
        adapter.getAdapter().add(option);
        adapter.getAdapter().add(createOption(R.string.str_sale_descend, "sv_d"));
        adapter.getAdapter().add(createOption(R.string.str_price_ascend, "p_a"));
        adapter.getAdapter().add(createOption(R.string.str_price_descend, "p_d"));
        adapter.getAdapter().add(createOption(R.string.str_latest_product, "ot_d"));
        adapter.getAdapter().add(createOption(R.string.str_discount_ascend, "s_d"));
        adapter.getAdapter().notifyDataSetChanged();
        // If sortCode is blank, the first option is chosen. Otherwise the first option whose code
        // equals sortCode is chosen; for example, "p_a" matches the third option. An unknown code
        // leaves every option unmarked.
        if (StringUtils.hasBlank(sortCode)) {
            selectedOption = option;
            option.setSelected(true);
        } else {
            final int count = adapter.getAdapter().size();
            for (int i = 0; i < count; i++) {
                SearchSortItem o = (SearchSortItem) adapter.getAdapter().get(i);
                if (StringUtils.equalsNotNull(o.entity.code, sortCode)) {
                    selectedOption = o;
                    o.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * Tapping the option that is already selected still calls onSelected again and closes the
     * popup.
     */
    private void selectOption(SearchSortItem option) throws Exception {
        if (selectedOption != null) {
            selectedOption.setSelected(false);
        }
        selectedOption = option;
        selectedOption.setSelected(true);
        if (onSelected != null) {
            onSelected.accept(selectedOption.entity);
        }
        getViewInterface().getPopupWindow().dismiss();
    }

    private SearchSortItem createOption(int textId, String code) {
        final SynthesizeEntity e = new SynthesizeEntity(getString(textId), code);
        final SearchSortItem option = new SearchSortItem(e);
        option.clickConsumer = createSelectListener();
        return option;
    }

    private RecyclerViewModel createAdapter() {
        return RecyclerViewModel.createLinear(getContext(), 1);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.window_search_sort;
    }


    @Override
    public void onViewBound(View v) {
        // The adapter must exist before binding and before initOptions, because initOptions adds
        // straight to it.
        adapter = createAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerView, this, adapter);
        initOptions();
    }

    public void dismiss() {
        getViewInterface().getPopupWindow().dismiss();
    }
}
