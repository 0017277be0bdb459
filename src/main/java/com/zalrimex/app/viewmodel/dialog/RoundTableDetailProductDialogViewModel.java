/*
 * Shows the given products as a list inside a dialog. onViewBound creates a list model whose
 * height is capped at dp_398, passes it with the binding's closeButton to ViewPagerBinder.bind,
 * adds an item decoration and fills the adapter. Each row receives its index, its product and one
 * shared dismissAction, so a row can close the dialog on its own. loadProductItems reads
 * listModel, so it must run after createListModel.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActionBinding;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.item.RoundTableProductItemViewModel;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.adapter.ItemAdapter;
import io.reactivex.functions.Action;

import java.util.List;

public class RoundTableDetailProductDialogViewModel extends BaseRecyclerBindingVModel<ActionBinding> {
    ObservableField<String> desc = new ObservableField<>();
    ObservableField<String> startDate = new ObservableField<>();
    ObservableField<String> endDate = new ObservableField<>();
    private List<ProductEntity> products;
    private RecyclerViewModel listModel;

    /**
     * One instance shared by every row item. Running it dismisses the dialog through the view
     * interface, just as close does.
     */
    Action dismissAction = new Action() {
        @Override
        public void run() throws Exception {
            getViewInterface().getDialog().dismiss();
        }
    };

    public RoundTableDetailProductDialogViewModel(List<ProductEntity> products) {
        this.products = products;
    }

    /**
     * Rows are rebuilt from scratch on each call. The index passed to each item is its position in
     * products, counting from 0, so a list of 3 products gives items 0, 1 and 2.
     */
    private void loadProductItems() {
        ItemAdapter adapter = listModel.getAdapter();
        adapter.clear();

        for (int i = 0; i < products.size(); i++) {
            ProductEntity product = products.get(i);
            adapter.add(new RoundTableProductItemViewModel(i, product, dismissAction));
        }
        adapter.notifyChanges();
    }

    private void addListDecoration() {
        RecyclerView recyclerView = listModel.getRecyclerView();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
            }
        });
    }

    /**
     * The height spec is replaced with AT_MOST dp_398 and the width spec passes through, so a
     * short list wraps its rows and a long one scrolls within that height.
     */
    private RecyclerViewModel createListModel() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel<>(getContext());
        recyclerViewModel.setRefreshable(false);
        recyclerViewModel.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                int maxHeight = ResourceHelper.getDimensionPixelSize(R.dimen.dp_398);
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(maxHeight,View.MeasureSpec.AT_MOST));
            }
        });
        return recyclerViewModel;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_round_table_detail_product;
    }

    @Override
    public void onViewBound(View view) {
        listModel = createListModel();

        ViewPagerBinder.bind(getViewInterface().getBinding().closeButton,this,listModel);
        addListDecoration();
        loadProductItems();
    }

    /**
     * Same effect as running dismissAction, for use from the dialog's own layout.
     */
    public void close() {
        getViewInterface().getDialog().dismiss();
    }
}
