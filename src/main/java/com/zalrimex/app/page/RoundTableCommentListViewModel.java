/*
 * Loads and pages the comments of one round table into a child list view created in onViewBound.
 * Full refreshes and the sort toggle request page 1, and load-more requests currentPage + 1, 30
 * comments at a time. currentPage moves only when a request succeeds, so a failed load-more is
 * retried for the same page. loadCommentsAround fetches comments around a given comment id and
 * takes its page number from the server reply instead.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.binding.RoundTableCommentListBinding;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.RoundTableCommentListEntity;
import com.zalrimex.app.viewmodel.view.RoundTableCommentViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.view.binding.TypedBindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class RoundTableCommentListViewModel extends BaseViewModel<TypedBindingHolder<RoundTableCommentListBinding>> {

    /**
     * 评论列表
     *
     */
    private RoundTableCommentViewModel listView;
    // 圆桌ID
    private int roundTableId;
    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    private int currentPage = 1;
/**
 * 排序
 */
public ObservableField<Boolean> sortDescending = new ObservableField<>(true);


    public RoundTableCommentListViewModel(int id) {
        roundTableId = id;
    }

    private void refreshComments() {
        requestComments(true);
    }

    /**
     * Descending maps to 0 and ascending to 1 in every list request.
     */
    private int getSortOrder() {
        return (sortDescending.get() ? 0 : 1);
    }

    private void onPageLoaded(int pageno, HttpResult<RoundTableCommentListEntity> rst) throws Exception {
        // The page comes from the server result here, so a following load-more continues after the
        // page that held lastReadId.
        currentPage = rst.getResult().getPage();
        // listView stays null until onViewBound runs, so results that arrive earlier are dropped.
        if (listView != null) {
            listView.showCommentsAt(pageno, true, rst.getResult());
        }
    }

    private void onRefreshError(Throwable e) throws Exception {
        e.printStackTrace();
        ErrorConsumers.errorConsumerWithTag(RoundTableCommentListViewModel.class.getSimpleName() + "_getRoundTableCommentList_");
        listView.showErrorView();
        listView.getSmartRefreshLayout().finishRefresh();
    }

    private void onCommentsLoaded(int requestPage, boolean refresh, HttpResult<RoundTableCommentListEntity> rst) throws Exception {
        if (listView != null) {
            currentPage = requestPage;
            listView.showComments(refresh, rst.getResult());
        }
    }

    /**
     * Only a failed refresh replaces the list with the error view. The load-more indicator is
     * stopped in every case.
     */
    private void onLoadError(boolean refresh, Throwable e) throws Exception {
        e.printStackTrace();
        ErrorConsumers.errorConsumerWithTag(RoundTableCommentListViewModel.class.getSimpleName() + "_getRoundTableCommentList_");
        //刷新失败显示错误页面
        if (refresh) {
            listView.showErrorView();
            listView.getSmartRefreshLayout().finishRefresh();
        }

        listView.getSmartRefreshLayout().finishLoadMore();
    }

    private void loadNextPage() {
        requestComments(false);
    }

    private RoundTableCommentViewModel createListView() {
        RoundTableCommentViewModel model = new RoundTableCommentViewModel(roundTableId);
        // The child list calls these for pull-to-refresh and scroll-to-end, which routes both
        // gestures back into requestComments.
        model.refreshAction  = () -> refreshComments();
        model.loadMoreAction = () -> loadNextPage();
        return model;

    }
    public void loadCommentsAround(int lastReadId) {
        addDisposable(RoundTableApi.getInstance().queryCommentList(roundTableId, getSortOrder(), -1, lastReadId, 1, 30)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        rst -> onPageLoaded(lastReadId, rst), e -> onRefreshError(e)));
    }

    public void requestComments(boolean refresh) {
        // For example, after page 3 has loaded, a refresh asks for page 1 and a load-more for page
        // 4. currentPage only changes once onCommentsLoaded runs.
        int requestPage = refresh ? 1 : currentPage + 1;
        addDisposable(RoundTableApi.getInstance().getCommentListBySort(roundTableId, getSortOrder(), requestPage, 30)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(rst -> onCommentsLoaded(requestPage, refresh, rst),
                        e -> onLoadError(refresh, e)));
    }

    public void addComment(RoundTableCommentEntity comment) {
        if (listView != null) {
            listView.addReply(comment);
        }

    }

    public View.OnClickListener createSortToggleListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Flipping the order invalidates the pages loaded so far, so the list is fetched
                // again from page 1.
                sortDescending.set(!sortDescending.get());
                //请求刷新
                requestComments(true);

            }
        };
    }

    public void resetList(){
        if (listView != null){
            listView.scrollToTop();
        }
    }

    @Override
    public void onViewBound(View view) {
        listView = createListView();
        ViewPagerBinder.bind(getViewInterface().getBinding().listContainer, this, listView);

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_round_table_detail_content;
    }

}
