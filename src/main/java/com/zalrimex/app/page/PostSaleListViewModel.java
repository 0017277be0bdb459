/*
 * Shows the user's after-sale requests as a paged, swipe-refreshable list with an empty-state
 * view. onViewBound binds the title bar and the paged recycler, adds item spacing and touch
 * forwarding, requests a page and subscribes to the refresh event posted after a return is
 * submitted. Both load paths request the page number the adapter currently holds, with a page size
 * of 10, and hand the rows and server total back to pagedAdapter. The refresh path rebuilds the
 * list by keeping the rows of the earlier pages and replacing the current page.
 */
package com.zalrimex.app.page;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RecyclerBinding;
import com.zalrimex.app.binding.TwoPartBinding;
import com.zalrimex.app.entity.PostSaleListEntity;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.item.PostSaleListItemViewModel;
import com.zalrimex.app.recycler.PageSwipeRecyclerViewModel;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表(退货/售后)
 */
public class PostSaleListViewModel extends BaseBindingVModel<TwoPartBinding> {

    /**
     * Owns the page number, item list and load state that every request and result handler in this
     * class reads or updates.
     */
    private PageSwipeRecyclerViewModel<PostSaleListItemViewModel, RecyclerBinding> pagedAdapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewBound(View view) {

        PostSaleTitleBarViewModel titleBarVM = new PostSaleTitleBarViewModel(getString(R.string.str_post_sale), getViewInterface().getActivity());
        ViewPagerBinder.bind(((TwoPartBinding) getViewInterface().getBinding()).titleBar, this, titleBarVM);

        CommonEmptyViewModel emptyVM = new CommonEmptyViewModel();
        emptyVM.setSelectionValue(R.drawable.ic_order_empty);
        emptyVM.setEmptyTextResource(R.string.no_post_sale_data);


        // The empty view supplies the icon and text shown when the list has no items.
        pagedAdapter = new PageSwipeRecyclerViewModel<>(emptyVM, R.color.color_f0f0f0, R.layout.item_post_sale);
        ViewPagerBinder.bind(((TwoPartBinding) getViewInterface().getBinding()).contentLayout, this, pagedAdapter);
        //RecyclerView集装rv
        RecyclerView rv = pagedAdapter.getRecyclerView();
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Despite its name, this holds the adapter position of the child, which is then
                // used to look up its view type.
                int childCount = parent.getChildAdapterPosition(view);
                // Every item whose view type is not 9998 gets a dp_12 top gap; items of view type
                // 9998 get no extra offset.
                if (parent.getAdapter() != null && 9998 != parent.getAdapter().getItemViewType(childCount)) {
                    outRect.set(0, PostSaleListViewModel.this.getDimensionPixelOffset(R.dimen.dp_12), 0, 0);
                }
            }
        });
        //点击事件
        pagedAdapter.setLoadMoreCallback(() -> loadFirstPage());
        // Each row contains its own nested recycler that takes touches. On ACTION_UP the row
        // root's click is triggered so tapping inside the nested list still acts as a row tap.
        pagedAdapter.getAdapter().setItemBinder((recycledViewPool, binding, position) -> binding.recycler.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.getRoot().performClick();
            }
            // Returning false leaves the event unconsumed, so the nested recycler still scrolls.
            return false;
        }));

        // Load-more requests also go through loadFirstPage via the callback set just above.
        loadFirstPage();
        observeRefreshEvent();
    }

    /**
     * Listens for the key ApplyPostSaleLogisticViewModel posts after a successful return. Events
     * are delivered on the main thread with nulls filtered out, and the subscription ends with the
     * view model's lifecycle.
     */
    private void observeRefreshEvent() {
        // EventBus event observation
        addDisposable(
                EventBus.getInstance().observe(String.class, "RX_EVENT_POST_SALE_HANDLE_REFRESH")
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(NonNullFilter.nonNullTransformer())
                        .doOnNext(this::onHandleRefresh)
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(PostSaleListViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_"))
        );
    }

    /**
     * The event's payload is ignored; any refresh event reloads the current page.
     */
    private void onHandleRefresh(String s) throws Exception {
        loadNextPage();
    }

    /**
     * Requests whatever page number pagedAdapter currently holds, 10 rows per page, and sends the
     * result to setItems without trimming existing rows.
     */
    private void loadFirstPage(){
        addDisposable(UserApi.getInstance().fetchPostSaleList(pagedAdapter.getPageNumber(), 10)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onFirstPageLoaded, e -> onFirstPageError(e)));
    }

    private void onFirstPageLoaded(HttpResult r) throws Exception {
        PostSaleListEntity result = (PostSaleListEntity) r.getResult();
        List<PostSaleListItemViewModel> items = new ArrayList<>();
        // A null result skips both setItems and onDataLoaded, so the adapter's loading state is
        // left unchanged.
        if (result != null) {
            List<PostSaleListEntity.ListDTO> list = ((PostSaleListEntity) r.getResult()).getList();
            if (list != null) {
                for (PostSaleListEntity.ListDTO order : list) {
                    items.add(new PostSaleListItemViewModel(getContext(), order));
                }
            }
            // The server's total is passed along with the rows for the adapter's paging.
            pagedAdapter.setItems(items, result.getPagination().getTotal());
            pagedAdapter.onDataLoaded(true);
        }
    }

    /**
     * Marks the load as failed.
     */
    private void onFirstPageError(Throwable e) throws Exception {
        //数据加载失败
        pagedAdapter.onDataLoaded(false);
    }

    private void loadNextPage() {
        addDisposable(UserApi.getInstance().fetchPostSaleList(pagedAdapter.getPageNumber(), 10)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onNextPageLoaded, e -> onNextPageError(e)));
    }

    private void onNextPageLoaded(HttpResult r) throws Exception {
        PostSaleListEntity orderResult = (PostSaleListEntity) r.getResult();
        List<PostSaleListItemViewModel> items = new ArrayList<>();
        if (orderResult != null) {
            List<PostSaleListEntity.ListDTO> list = ((PostSaleListEntity) r.getResult()).getList();
            if (list != null) {
                for (PostSaleListEntity.ListDTO order : list) {
                    items.add(new PostSaleListItemViewModel(getContext(), order));
                }
            }

            // Later pages are spliced in. For page 3, the first (3 - 1) * 10 = 20 existing rows
            // are kept and the new rows are appended after them.
            if (pagedAdapter.getPageNumber() > 1) {

                // The 10 here must equal the page size used in both requests, or the kept prefix
                // would cut at the wrong row.
                int subList = (pagedAdapter.getPageNumber() - 1) * 10;
                List<PostSaleListItemViewModel> oldList = pagedAdapter.getAdapter().getItems().subList(0, subList);

                oldList.addAll(items);
                pagedAdapter.getAdapter().clear();

                pagedAdapter.setItems(oldList, orderResult.getPagination().getTotal());
                pagedAdapter.onDataLoaded(true);
            } else {

                // On the first page the whole list is replaced by the fetched rows.
                pagedAdapter.getAdapter().clear();
                pagedAdapter.setItems(items, orderResult.getPagination().getTotal());
                pagedAdapter.onDataLoaded(true);
            }
        }
    }

    /**
     * Marks the load as failed.
     */
    private void onNextPageError(Throwable e) throws Exception {
        //数据加载失败
        pagedAdapter.onDataLoaded(false);
    }

    @Override
    public int getItemLayoutId() {
        // Layout with the title bar and content areas that onViewBound binds into.
        return R.layout.activity_post_sale;
    }
}
