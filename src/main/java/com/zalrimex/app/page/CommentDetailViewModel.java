/*
 * Shows the detail of one comment, found by the id given to the constructor. When the view is
 * bound, it builds a loading/error state model and a three-column image grid that does not scroll.
 * It binds these and a title bar into the layout's slots, then requests the comment. A successful
 * response is stored in the observable `comment` field, and each small image becomes a preview
 * item in the grid. A failed response shows the error view, whose retry action sends the request
 * again. Tapping an image opens the preview screen at that image's index.
 */
package com.zalrimex.app.page;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RatingBinding;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.api2.CommentRepository;
import com.zalrimex.app.view.activity.ImagePreviewActivity;
import com.zalrimex.app.viewmodel.view.LoadingStateViewModel;
import com.zalrimex.app.item.PicPreviewItem;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

/**
 * 评论详情
 */
public class CommentDetailViewModel extends BaseViewModel<ViewInterface<RatingBinding>> {

    /**
     * Grid of image previews, built in onViewBound before any request is sent, so the success path
     * can add items to it.
     */
    private RecyclerViewModel adapter;
    /**
     * Switches between the loading, error and content states. It must exist before loadComment
     * runs, because loadComment calls it first.
     */
    private LoadingStateViewModel errorViewModel;
    public ObservableField<CommentEntity> comment = new ObservableField<>();
    /**
     * One consumer shared by every preview item. Each item is constructed with its position, and
     * the consumer forwards that position to onImageClicked.
     */
    private Consumer<Integer> onImageClick = integer -> onImageClicked(integer);
    /**
     * Set once by the constructor and sent with every request, including retries.
     */
    String commentId;

    public CommentDetailViewModel(String commentId) {
        this.commentId = commentId;
    }

    private RecyclerViewModel buildAdapter() {
        RecyclerViewModel adapter = new RecyclerViewModel(getContext());
        adapter.setRefreshable(false);
        // Three columns per row, so five images take two rows. Vertical scrolling is turned off so
        // the grid does not scroll on its own.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the bottom edge gets an offset, which spaces the rows apart; the spacing
                // between columns is left as it is.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6);
            }
        });
        adapter.setLayoutManager(glm);
        return adapter;
    }


    /**
     * Declared to throw because it serves as an RxJava Consumer lambda in loadComment.
     */
    private void onCommentLoaded(HttpResult<CommentEntity> result) throws Exception {
        CommentEntity entity = result.getResult();
        comment.set(entity);
        // The grid is filled from the small-image list, but a tap opens getImages(). The two lists
        // are matched by position, so index i in one must refer to the same image in the other.
        for (int i = 0; i < entity.getSmallImages().size(); i++) {
            adapter.getAdapter().add(new PicPreviewItem(i, entity.getSmallImages().get(i), onImageClick));
        }
        // The adapter is notified once, after the whole batch has been added, rather than once per
        // item.
        adapter.getAdapter().notifyDataChanged();
        errorViewModel.hideAllStates();
    }

    private void onCommentError(Throwable e) throws Exception {
        e.printStackTrace();
        errorViewModel.showErrorView();
    }

    private void onImageClicked(Integer integer) throws Exception {
        // Reads the comment stored by onCommentLoaded. Taps can only come from items that method
        // created, so the field is already set.
        ImagePreviewActivity.start(getContext(), integer, comment.get().getImages());
    }

    private IncludeHeaderModel buildTitleBarForComment() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        String title = getString(R.string.str_comment_detail);
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(title));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private LoadingStateViewModel createErrorViewModel() {
        // The retry action runs the whole load again, starting with the loading view.
        return new LoadingStateViewModel(new Action() {
            @Override
            public void call() {
                loadComment();
            }
        });
    }


    @Override
    public void onViewBound(View view) {
        // The error model and the adapter are created before loadComment is called, because that
        // call and its callbacks use both fields.
        errorViewModel = createErrorViewModel();
        adapter = buildAdapter();
        ViewPagerBinder.bind(getViewInterface().getBinding().titleView, this, buildTitleBarForComment());
        ViewPagerBinder.bind(getViewInterface().getBinding().iconView, this, errorViewModel);
        ViewPagerBinder.bind(getViewInterface().getBinding().contentView, this, adapter);
        loadComment();
    }

    public void loadComment() {
        // The loading state is shown before each request, the first one and every retry.
        errorViewModel.showLoadingView();
        // The subscription is tied to this view model's lifecycle and registered with
        // addDisposable. Each result goes to onCommentLoaded, and each failure goes to
        // onCommentError.
        addDisposable(CommentRepository.getInstance()
                .getCommentDetail(commentId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onCommentLoaded(result), throwable -> onCommentError(throwable)));
    }

    @Override
    public int getItemLayoutId() {
        // Layout inflated for this screen. It supplies the titleView, iconView and contentView
        // slots that onViewBound binds into.
        return R.layout.activity_comment_detail;
    }
}
