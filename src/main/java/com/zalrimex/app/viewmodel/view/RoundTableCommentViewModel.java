/*
 * Shows a paged list of round-table comments in a refreshable recycler. The owner sets
 * refreshAction and loadMoreAction, which run on refresh, load-more and error retry, and passes
 * each loaded page to showCommentsAt or showComments. The class keeps its own comments list in the
 * same order as the adapter items. When the list stops scrolling, it records the first visible
 * position. addReply uses that position, or the parent comment's index when found, to insert a new
 * reply and rebuild the adapter.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.RoundTableCommentListEntity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.utils.action.Action;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoundTableCommentViewModel extends BaseHFSRecyclerVModel<BindingHolder<HFSRecyclerBinding>> {

    /**
     * Owner-supplied loaders. Each caller skips them when null and logs any exception they throw.
     */
    public io.reactivex.functions.Action refreshAction;
    public io.reactivex.functions.Action loadMoreAction;
    /**
     * Index used by addReply. It is set by the idle-scroll listener or by a parent-id match.
     */
    private int scrollPosition = 0;
    /**
     * Reset on a first page and incremented per reply, but not read in this class.
     */
    private int replyCount = 0;
    /**
     * Mirrors the adapter's items in order, so an index here matches an adapter position.
     */
    List<RoundTableCommentEntity> comments = new ArrayList<>();
    private int commentType;

    public RoundTableCommentViewModel(int type) {
        this.commentType = type;
    }


    /**
     * The parameter is the page just loaded and shadows the field, which holds every comment so
     * far. A page of 30 or more keeps load-more on. A shorter or null page appends a no-more
     * footer with 10dp top space and disables load-more. Nothing happens while the whole list is
     * empty.
     */
    private void updateLoadMore(List<RoundTableCommentEntity> comments) {
        if (this.comments.size() > 0) {
            if (comments != null && comments.size() >= 30) {
                getSmartRefreshLayout().setEnableLoadMore(true);
            } else {
                NoMoreViewModel noMore = new NoMoreViewModel();
                noMore.setTopSpace(R.dimen.dp_10);
                getAdapter().add(noMore);
                getSmartRefreshLayout().setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Records the first visible item only once scrolling stops, which avoids
                        // constant updates while flinging.
                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                        if (manager != null) {
                            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                            scrollPosition = firstVisibleItemPosition;
                        }
                        break;
                }
            }
        });
    }

    /**
     * A first page clears both lists before adding. The first adapter item uses the constructor
     * with the extra false flag, and every later item uses the two-argument one.
     */
    public void showCommentsAt(int commentId, boolean isFirst, RoundTableCommentListEntity listEntity) {
        int commentId2 = 0;
        if (isFirst) {
            comments.clear();
            getAdapter().clear();
            replyCount = 0;
        }
        if (CollectionUtils.isNotEmpty(listEntity.getComments())) {
            comments.addAll(listEntity.getComments());
            for (int i = 0, size = listEntity.getComments().size(); i < size; i++) {
                RoundTableCommentEntity comment = listEntity.getComments().get(i);
                if (getAdapter().size() == 0) {
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(false,commentType, comment));
                } else {
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(commentType, comment));
                }
                // The index is within this page. A match at index 0, or no match (as with the -1
                // from showComments), leaves the scroll position unchanged.
                if (commentId == comment.getId()) {
                    commentId2 = i;
                }
            }
        }
        // Runs after the adapter is filled, so the empty or content state reflects the new items.
        refreshState();
        updateLoadMore(listEntity.getComments());
        getAdapter().notifyDataSetChanged();
        if (commentId2 > 0) {
            getRecyclerView().scrollToPosition(commentId2);
        }
    }

    public void showComments(boolean isFirst, RoundTableCommentListEntity listEntity) {
        showCommentsAt(-1, isFirst, listEntity);
    }

    /**
     * For example, with comments [A, B, C] and a reply whose parent is B, scrollPosition becomes
     * 1. The list becomes [A, B, reply, C], and the view scrolls to position 2. If no parent
     * matches, the reply goes after the last recorded first-visible position.
     */
    public void addReply(RoundTableCommentEntity entity) {
        if (entity != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getId() == entity.getParent_id()) {
                    scrollPosition = i;
                    break;
                }
            }
            replyCount++;
            List<RoundTableCommentEntity> allComments = new ArrayList<>();
            if (comments.size() < 1) {
                allComments.add(entity);
            } else {
                // insert the reply right after the comment at scrollPosition
                allComments.addAll(comments.subList(0, scrollPosition + 1));
                allComments.add(entity);
                allComments.addAll(comments.subList(scrollPosition + 1, comments.size()));
            }
            // Rebuilds the whole adapter, so the first item again takes the flagged constructor.
            getAdapter().clear();


            comments.clear();
            comments.addAll(allComments);
            for (int i = 0, size = allComments.size(); i < size; i++) {
                RoundTableCommentEntity comment = allComments.get(i);
                if (getAdapter().size() == 0) {
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel( false,commentType, comment));
                } else {
                    getAdapter().add(new com.zalrimex.app.item.RoundTableCommentViewModel(commentType, comment));
                }
            }
        }
        getAdapter().notifyDataSetChanged();
        refreshState();

        // Scrolls to the slot just after the parent, where the reply was inserted.
        getRecyclerView().scrollToPosition(scrollPosition + 1);
    }

    public void scrollToTop() {
        getRecyclerView().scrollToPosition(0);
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        // Built with its visible flag set to false.
        CommonEmptyViewModel empty = new CommonEmptyViewModel();
        empty.setItemWidth(R.dimen.dp_80);
        empty.setVisible(false);
        empty.setEmptyTextResource(R.string.str_please_say_you_think);
        return empty;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel emptyVModel = new NetworkErrorViewModel();
        emptyVModel.setRetryAction(new io.pritatec.utils.action.Action() {
            @Override
            public void call() {
                // Shows the loading view only when an action exists, then runs it.
                if (refreshAction != null) {
                    try {
                        showLoadingView();
                        refreshAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return emptyVModel;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (loadMoreAction != null) {
            try {
                loadMoreAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (refreshAction != null) {
            try {
                refreshAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewBound(View itemView) {
        // Turns pull-to-refresh off when bound, so refreshAction normally runs only through the
        // error view's retry.
        setRefreshEnabled(false);
    }
}
