/*
 * Shows the search history section as a wrapping grid of keyword chips in a flexbox recycler.
 * onViewBound creates and binds the recycler adapter, which setRecords then refills; a confirm
 * dialog can clear it. The click and delete actions are public fields that the owner must assign
 * before records are added or the dialog is confirmed, since each chip copies the click actions
 * when it is created.
 */
package com.zalrimex.app.item;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalrimex.app.binding.LabelBinding;
import com.zalrimex.app.entity.HotItemModel;
import com.zalrimex.app.dialog.MessageDialog;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

import java.util.List;

public class SearchRecordViewModel extends BaseViewModel<BindingHolder<LabelBinding>> implements DiffItem<SearchRecordViewModel> {

    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableBoolean hasHistory = new ObservableBoolean(false);
    private RecyclerViewModel recordAdapter;
    public ObservableBoolean showDelete = new ObservableBoolean(false);
    public Action onConfirmDelete;
    /**
     * This defaults to WRAP_CONTENT and is used as the AT_MOST bound in the layout manager's
     * measured height spec.
     */
    public int measuredWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public BiConsumer<String, Boolean> onSearchClick;
    public Action onRecordClick;
    private int columns;

    public SearchRecordViewModel(int columns) {
        this.columns = columns;
    }

    @Override
    public void onViewBound(View view) {
        // A new adapter is created on every bind, so records added before a rebind are dropped,
        // and setRecords is usable only after the first bind.
        recordAdapter = createRecordAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, recordAdapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_record;
    }

    private RecyclerViewModel createRecordAdapter() {
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel(getContext());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // The incoming height spec is swapped for an AT_MOST spec built from
                // measuredWidth, which caps how tall the chip grid can be.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.AT_MOST));
            }

            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off so the parent's scrolling handles the chip
                // grid.
                return false;
            }
        };
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerViewModel.setLayoutManager(layoutManager);
        recyclerViewModel.setRefreshable(false);
        recyclerViewModel.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every chip gets a dp_12 top offset, which spaces the wrapped rows apart.
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12);
            }
        });
        return recyclerViewModel;
    }

    /**
     * Each chip gets the current onSearchClick and onRecordClick values. Changing these fields
     * later does not update chips that already exist.
     */
    private SearchKeywordItem createRecordItem(HotItemModel recordModel) {
        SearchKeywordItem searchKeywordItem = new SearchKeywordItem(recordModel, columns);
        searchKeywordItem.fallbackAction = onSearchClick;
        searchKeywordItem.onLandingAction = onRecordClick;
        return searchKeywordItem;
    }

    public void setRecords(List<HotItemModel> records) {
        // The hint is hidden only for a non-null empty list. Nothing here makes it visible again,
        // and a null list just clears the chips.
        if (null != records && records.isEmpty()) {
            getViewInterface().getBinding().tvHint.setVisibility(View.GONE);
        }

        recordAdapter.getAdapter().clear();
        if (null != records) {
            for (HotItemModel item : records) {
                recordAdapter.getAdapter().add(createRecordItem(item));
            }
        }
        recordAdapter.getAdapter().notifyChanged();
    }

    /**
     * This uses the view model itself as the diff object, so isDataEquals compares instances
     * through equals.
     */
    @Override
    public SearchRecordViewModel getDiffCompareObject() {
        return getSelf();
    }

    @Override
    public boolean isDataEquals(SearchRecordViewModel newValue) {
        return newValue.equals(this);
    }

    public SearchRecordViewModel getSelf() {
        return this;
    }

    public void showClearDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());

        builder.setMessage(R.string.str_delete_search_history_hint);

        builder.setConfirmText(R.string.str_confirm);
        // On confirm, the chips are cleared and then onConfirmDelete runs. Any exception,
        // including one from an unassigned callback, is printed instead of thrown, and the adapter
        // is not notified here.
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
                try {
                    recordAdapter.getAdapter().clear();
                    onConfirmDelete.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setCancelText(R.string.str_cancel);

        builder.setCancelable(true);

        MessageDialog dialog = builder.build();

        dialog.show();
    }
}
