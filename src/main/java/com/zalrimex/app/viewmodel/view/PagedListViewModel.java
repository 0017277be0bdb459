/*
 * Abstract base for a pull-to-refresh, paged recycler list that loads its first page lazily. The
 * lazy loader calls lazyLoadData, pull-to-refresh and the error view's retry request page 1, and
 * load-more requests the page after currentPage, all through the subclass's fetchPage. Subclasses
 * report page results back through updateLoadMore, which turns load-more off and appends an end
 * marker. Once the view is bound, a comment-success event on the event bus makes an attached list
 * refetch through fetchData.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.vmodel.view.BindingView;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PagedListViewModel extends HFSRecyclerViewModel<BindingView<HFSRecyclerBinding>> implements LazyHelperOwner, LazyLoadCallback {
    /**
     * Passes itself as owner and callback, so the loader drives lazyLoadBefore, lazyLoadData and
     * lazyLoadAfter.
     */
    private LazyLoader lazyHelper = new LazyLoader(this);

    /**
     * Only read here when computing the next page. Nothing in this class advances it.
     */
    protected int currentPage = 1;
    protected int pageSize = 20;

    public PagedListViewModel() {

    }

    /**
     * The subscription is added as a disposable and delivers on the main thread. Errors are logged
     * with a tag built from the concrete class name.
     */
    private void subscribeCommentSuccess() {
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_comment_success")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(string -> onCommentSuccess(string), ErrorConsumers.errorConsumerWithTag(getClass().getSimpleName() + "initRefreshCollectObserver")));
    }


    /**
     * Ignored while the view is detached, so a hidden list does not refetch.
     */
    private void onCommentSuccess(String commentStr) throws Exception {
        if (isAttached()) {
            fetchData();
        }
    }


    public abstract void fetchPage(final boolean isFirst, int page);

    public abstract void fetchData();

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Gives every item a 1dp bottom gap over the grey list background.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }
        });
    }

    /**
     * Stops paging only when the first argument is positive and at least the second. For example,
     * (20, 15) appends the no-more item and disables load-more, while (20, 45) or (0, 5) keeps
     * load-more enabled.
     */
    protected void updateLoadMore(int pageSize, int totalSize) {
        if (pageSize > 0 && pageSize >= totalSize) {
            getAdapter().add(new NoMoreViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        // The retry shows the loading view before asking again for page 1.
        NetworkErrorViewModel errorVModel = new NetworkErrorViewModel();
        errorVModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                requestPage(true);
            }
        });
        return errorVModel;
    }

    /**
     * A refresh always asks for page 1. Otherwise it asks for currentPage + 1, so with currentPage
     * 3 it asks for page 4.
     */
    private void requestPage(boolean refresh) {
        fetchPage(refresh, refresh ? 1 : (currentPage + 1));
    }

    @NonNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    @Override
    public void lazyLoadBefore() {

    }

    @Override
    public void lazyLoadData() {
        requestPage(true);
    }

    @Override
    public void lazyLoadAfter() {

    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPage(false);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestPage(true);
    }

    /**
     * Subscribes again on every bind.
     */
    @Override
    public void onViewBound(View itemView) {
        subscribeCommentSuccess();
    }
}
