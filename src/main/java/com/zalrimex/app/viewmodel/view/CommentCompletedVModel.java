/*
 * Lists the user's completed comments one page at a time from CommentRepository, using pageSize,
 * currentPage and updateLoadMore from PagedListViewModel. fetchPage loads a single page and either
 * replaces or appends rows. fetchData reloads everything seen so far in one call of pageSize ×
 * currentPage items and replaces the list. Each comment becomes a share item row, and the server's
 * count decides whether more pages remain.
 */
package com.zalrimex.app.viewmodel.view;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CommentCompletedListEntity;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.item.CommentShareItemViewModel;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import org.jetbrains.annotations.Nullable;

public class CommentCompletedVModel extends PagedListViewModel {

    private void onReloaded(HttpResult<CommentCompletedListEntity> result) throws Exception {
        getAdapter().clear();
        bindComments(result.getResult());
    }

    @Override
    public void fetchData() {
        // For example, with pageSize 10 and currentPage 2, this asks for page 1 with 20 items.
        // currentPage does not change, and errors are only printed.
        addDisposable(CommentRepository.getInstance().getCommentCompletedList(1,
                this.pageSize * this.currentPage)
                .compose(RxVMLifecycle.bindToLifecycle(CommentCompletedVModel.this))
                .subscribe(this::onReloaded, throwable -> throwable.printStackTrace()));
    }

    private void onPageLoaded(boolean isRefresh, int newPage, HttpResult<CommentCompletedListEntity> result) throws Exception {
        if (isRefresh) {
            getAdapter().clear();
        }
        // currentPage changes only after a successful load, so a failed load-more asks for the
        // same page again.
        this.currentPage = newPage;
        bindComments(result.getResult());
    }

    private void onPageError(boolean isRefresh, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (isRefresh) {
            // A failed refresh shows the error view, while a failed load-more only stops the
            // footer spinner.
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    @Override
    public void fetchPage(boolean isRefresh, int newPage) {
        addDisposable(CommentRepository.getInstance().getCommentCompletedList(newPage, this.pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onPageLoaded(isRefresh, newPage, result), throwable -> onPageError(isRefresh, throwable)));
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        CommonEmptyViewModel emptyHintViewModel = new CommonEmptyViewModel();
        emptyHintViewModel.setEmptyTextResource(R.string.str_not_comment_completed);
        emptyHintViewModel.setSelection(ThemeManager.getInstance().getOrderListEmptyIcon());
        return emptyHintViewModel;
    }

    private void bindComments(CommentCompletedListEntity entity) {
        if (CollectionUtils.isNotEmpty(entity.getComments())) {
            for (final CommentEntity comment : entity.getComments()) {
                getAdapter().add(new CommentShareItemViewModel("", comment));
            }
        }
        // This runs after the rows are added, so the size includes this page and can be compared
        // with the server's total count.
        updateLoadMore(getAdapter().size(), entity.getCount());
        getAdapter().notifyDataSetChanged();
        refreshState();
    }
}
