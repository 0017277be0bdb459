/*
 * Shows every reply under one root comment as a paged list and keeps it in sync with login and
 * new-reply events. The adapter always starts with the root-comment header item and the reply-tip
 * footer item, and comment rows follow them in the order of the comments list. Pages come from the
 * reply-list API: a refresh clears everything and asks for page 1, while load-more asks for the
 * next page and commits pageIndex only on success. A login event reloads every loaded page in one
 * request, and a posted-reply event inserts the reply after its parent and rebuilds the rows. A
 * separate detail request closes the page when the root comment no longer exists.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.RoundTableCommentListEntity;
import com.zalrimex.app.item.RoundTableCommentItem;
import com.zalrimex.app.item.RoundTableReplyTipItem;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.NoMoreViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.view.holder.ActivityBindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * "所有回复"的列表页面
 */
public class RoundTableCommentViewModel extends BaseHFSRecyclerVModel<ActivityBindingHolder<HFSRecyclerBinding>> {

    //当前页面
    private int pageIndex = 1;
    /**
     * Size of each page request; reloadComments multiplies it by pageIndex to fetch all loaded
     * pages at once.
     */
    private int pageSize = 30;

    /**
     * Counts replies inserted locally since the last clear, so updateLoadMoreState can add them on
     * top of the server total and the list is not judged complete too early.
     */
    private int insertedCount = 0;

    //根评论Header
    RoundTableCommentEntity rootComment;
    /**
     * Passed unchanged to every reply-list request and to every comment item model.
     */
    int type;

    /**
     * Index in comments of the parent of the reply being inserted, or -1 when the reply goes
     * before every comment; insertReply inserts right after it and scrolls to it.
     */
    private int replyPosition = 0;

    /**
     * headerItem and footerItem are built once in initItems and re-added at adapter positions 0
     * and 1 after every clear, so comments index i sits at adapter position i + 2.
     */
    RoundTableReplyTipItem footerItem;
    com.zalrimex.app.item.RoundTableCommentViewModel headerItem;
    List<RoundTableCommentEntity> comments = new ArrayList<>();

    /**
     * Mutates the entity it is given: the caller's root comment is flagged as the reply header and
     * its reply count is set to 0.
     */
    public RoundTableCommentViewModel(int type, RoundTableCommentEntity rootComment) {
        this.type = type;
        this.rootComment = rootComment;

        rootComment.setReplyHeader(true);
        rootComment.setReply_count(0L);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The added decoration only calls the base getItemOffsets, so it adds no spacing of its
        // own.
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        // Retry shows the loading view and requests page 1 again, going through the same path as a
        // refresh.
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadComments(true);
            }
        });
        return errorViewModel;
    }

    @Override
    public void onViewBound(View view) {
        // initItems must run before loadComments, because clearItems re-adds headerItem and
        // footerItem and needs them built. The observers are registered before the first request
        // starts.
        setRefreshEnabled(false);

        initItems();

        initLoginObserver();
        initCommentObserver();

        loadComments(true);

        fetchRootComment();
    }

    /**
     * 获取根评论详情，根评论已被删除时关闭页面
     */
    private void fetchRootComment() {
        // The detail result itself is ignored; only its error matters, and handleCommentError
        // turns a 400404 status into closing the page.
        addDisposable(RoundTableApi.getInstance().getCommentDetail(rootComment.getId())
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(roundTableCommentListEntityHttpResult -> {},
                                this::handleCommentError)
        );
    }

    private void initCommentObserver() {
        // Listens for successful comment posts on the event bus and handles them on the main
        // thread.
        addDisposable(EventBus.getInstance()
                .observe(RoundTableCommentEntity.class, "rx_event_round_table_comment_success")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentEvent,
                        ErrorConsumers.errorConsumerWithTag(RoundTableCommentViewModel.class.getSimpleName() + "initCommentObserver"))
        );
    }

    private void handleCommentError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {

            // Only an ApiException whose status equals this code shows the deleted-comment toast
            // and finishes the activity; any other error is only printed.
            String errorCode = "400404";
            String status = ((ApiException) throwable).getStatus();
            if (TextUtils.equals(status, errorCode)) {
                ToastUtils.showResText(R.string.str_round_table_comment_delete_please_refresh);
                Activity activity = getViewInterface().getActivity();
                activity.finish();
            }
        }
    }

    private void onCommentEvent(RoundTableCommentEntity roundTableCommentEntity) throws Exception {
        // Events can arrive after the view is gone, and the adapter must not be touched then.
        if (!isAttached()) {
            return;
        }

        int commentParentId = roundTableCommentEntity.getParent_id();

        // A reply flagged as reply header counts only when its parent is this page's root. It is
        // moved to the top: replyPosition -1, parent id 0 and the flag cleared before insertion.
        if (roundTableCommentEntity.isReplyHeader()) {
            if (commentParentId == rootComment.getId()) {
                //说明是回复顶头儿的
                replyPosition = -1;
                // With parent id 0, the parent search in insertReply finds no match unless some
                // comment has id 0, so replyPosition stays -1 and the reply lands first.
                roundTableCommentEntity.setParent_id(0);
                roundTableCommentEntity.setReplyHeader(false);

                insertReply(roundTableCommentEntity);
            }
        } else { //回复别的评论的
            // Any other reply is inserted once for each comment whose id equals its parent id;
            // when no comment matches, nothing is inserted.
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getId() == commentParentId) {
                    replyPosition = i;
                    insertReply(roundTableCommentEntity);
                }
            }
        }
    }

    private void initLoginObserver() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent,
                        ErrorConsumers.errorConsumerWithTag(RoundTableCommentViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    /**
     * After a login the whole loaded range is fetched again rather than only page 1.
     */
    private void onLoginEvent(String event) throws Exception {
        if (isAttached()) {
            reloadComments();
        }
    }

    /*
     * 进入页面时，初始化评论Items
     */
    private void initItems() {
        // The header row is built with the three-argument constructor and false, the same way the
        // first comment row is built in appendComments.
        headerItem = new com.zalrimex.app.item.RoundTableCommentViewModel(false, type, rootComment);
        footerItem = new RoundTableReplyTipItem();
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Override
    public void initHeader(@NotNull ViewGroup container) {
        super.initHeader(container);

        // Binds the title bar into the header container: a close-icon back button on the left and
        // the all-replies title on the right.
        ViewPagerBinder.bind(container, this, createTitleBar());
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Only asks for pageIndex + 1; the field itself changes only when that page arrives.
        loadComments(false);
    }

    private IncludeHeaderModel createTitleBar() {
        String colorString = getString(R.string.str_all_reply);
        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel backButton = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        backButton.setIcon(R.drawable.ic_black_close);
        headerBuilder.addLeftItem(backButton);
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(colorString));
        headerBuilder.setBackgroundColor(R.color.white);
        return headerBuilder.build();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadComments(true);
    }

    /**
     * 加载评论列表数据
     *
     * @param shouldRefresh
     */
    private void loadComments(boolean shouldRefresh) {
        // This local copy shadows the field. Refresh asks for page 1 and load-more for the field
        // plus one. The field is written only in onCommentsPageLoaded, so a failed request leaves
        // it as it was.
        int pageIndex = shouldRefresh ? 1 : this.pageIndex + 1;
        addDisposable(RoundTableApi.getInstance().getReplyList(type, rootComment.getId(), pageIndex, pageSize)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(roundTableCommentListEntityHttpResult -> onCommentsPageLoaded(shouldRefresh, pageIndex, roundTableCommentListEntityHttpResult),
                        error -> onPageLoadError(shouldRefresh, error)));
    }

    private void onCommentsPageLoaded(boolean shouldRefresh, int pageIndex, HttpResult<RoundTableCommentListEntity> roundTableCommentListEntityHttpResult) throws Exception {
        if (shouldRefresh) {
            // A refresh result replaces all rows, including any replies inserted locally, and
            // resets insertedCount to 0.
            clearItems();
        }

        // Commits the page number only now, after a successful response.
        this.pageIndex = pageIndex;

        RoundTableCommentListEntity roundTableCommentListEntity = roundTableCommentListEntityHttpResult.getResult();
        appendComments(roundTableCommentListEntity);
    }

    private void onPageLoadError(boolean shouldRefresh, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // A failed refresh shows the error view (its retry reloads page 1). A failed load-more
        // only ends the footer animation, so the same page is asked for again next time.
        if (shouldRefresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    private void reloadComments() {
        // Fetches every loaded comment in one request: with pageIndex 3 and pageSize 30 it asks
        // page 1 with size 90. pageIndex is left unchanged, so the next load-more asks page 4 of
        // size 30. Errors are only printed.
        addDisposable(RoundTableApi.getInstance().getReplyList(type, rootComment.getId(), 1, pageSize * pageIndex)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(roundTableCommentListEntityHttpResult -> onRefreshSuccess(roundTableCommentListEntityHttpResult),
                        error -> error.printStackTrace()));
    }

    private void onRefreshSuccess(HttpResult<RoundTableCommentListEntity> roundTableCommentListEntityHttpResult) throws Exception {
        // Clears the adapter and then appends the reloaded comments in the same way as a first
        // page.
        clearItems();

        RoundTableCommentListEntity roundTableCommentListEntity = roundTableCommentListEntityHttpResult.getResult();

        appendComments(roundTableCommentListEntity);
    }

    /**
     * 清楚所有items
     */
    private void clearItems() {
        comments.clear();
        getAdapter().clear();
        insertedCount = 0;

        // Header and footer are re-added right away, so the adapter size after a clear is 2, which
        // appendComments and insertReply use to spot the first comment row.
        addHeaderAndFooter();
    }

    /**
     * 添加顶栏和底栏
     */
    private void addHeaderAndFooter() {
        getAdapter().add(headerItem);
        getAdapter().add(footerItem);
    }

    private void appendComments(RoundTableCommentListEntity roundTableCommentListEntity) {

        // An empty or missing comment list adds no rows, but the load-more state, the notify and
        // refreshState still run.
        if (CollectionUtils.isNotEmpty(roundTableCommentListEntity.getComments()
        )) {
            comments.addAll(roundTableCommentListEntity.getComments());

            for (RoundTableCommentEntity comment : roundTableCommentListEntity.getComments()) {
                // The first comment row after header and footer uses the three-argument
                // constructor with false; every later row uses the two-argument one.
                if (getAdapter().size() == 2) { //only exist headerItem and footerItem
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(false, type, comment));
                } else {
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(type, comment));
                }
            }
        }

        // Must run after the rows are added, because it compares the adapter size with the server
        // total.
        updateLoadMoreState(roundTableCommentListEntity.getCount());

        getAdapter().notifyDataSetChanged();
        refreshState();
    }

    /**
     * 回复成功之后的回调函数
     *
     * @param reply
     */
    public void insertReply(RoundTableCommentEntity reply) {
        // The parent search overwrites replyPosition set by onCommentEvent and stops at the first
        // match; with no match the earlier value stays.
        if (reply != null) {
            for (int i = 0; i < comments.size(); i++) {
                RoundTableCommentEntity comment = comments.get(i);
                if (comment.getId() == reply.getParent_id()) {
                    replyPosition = i;
                    break;
                }
            }

            // Counted so updateLoadMoreState still expects the extra row on top of the server
            // total.
            insertedCount++;
            List<RoundTableCommentEntity> newList = new ArrayList();
            // Builds the list with the reply just after the parent. With comments [A, B, C] and B
            // at index 1, newList is [A, B, reply, C]; with replyPosition -1 the first subList is
            // empty and the reply comes first.
            newList.addAll(comments.subList(0, replyPosition + 1));
            newList.add(reply);
            newList.addAll(comments.subList(replyPosition + 1, comments.size()));
            // The adapter is rebuilt in full rather than with a single insert, so header, footer
            // and the first-row rule are laid down again in order.
            getAdapter().clear();

            addHeaderAndFooter();
            comments.clear();

            comments.addAll(newList);

            for (int i = 0; i < newList.size(); i++) {
                RoundTableCommentEntity commentEntity = newList.get(i);
                if (getAdapter().size() == 2) { //only exist headerItem and footerItem
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(false, type, commentEntity));
                } else {
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(type, commentEntity));
                }
            }
        }

        getAdapter().notifyDataSetChanged();
        // Position replyPosition + 2 is the parent's row, since header and footer take positions 0
        // and 1; for replyPosition -1 it is position 1.
        getRecyclerView().scrollToPosition(replyPosition + 2);

        refreshState();
    }

    /**
     * 设置LoadMore的状态
     * 结合接口返回的总数和当前列表显示的Items总数去判断
     *
     * @param totalCount 总数
     */
    private void updateLoadMoreState(int totalCount) {
        int roundTableCommentItemCount = getAdapter().size();

        // Example: total 45 and pageSize 30. After page 1 the adapter holds 32 rows, and 32 < 45 +
        // 2 + 0, so load-more stays on. After page 2 it holds 47, so the no-more row is added and
        // load-more is turned off. Each local insert raises both sides by one.
        if (roundTableCommentItemCount > 0
                && roundTableCommentItemCount >= totalCount + 2/*Header和Footer的数量*/ + insertedCount/*当前添加的评论数*/) {
            getAdapter().add(new NoMoreViewModel());

            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }
}
