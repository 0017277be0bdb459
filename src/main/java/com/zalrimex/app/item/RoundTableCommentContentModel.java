/*
 * Shows one round-table comment with its favor count, favored state and an image grid. The
 * constructor copies the entity's values into observable fields. After the view is bound, a
 * non-scrolling RecyclerViewModel is built, bound into the included recycler and filled with one
 * RoundTablePicItemViewModel per image; each click opens a preview at that image's position.
 */
package com.zalrimex.app.item;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemRoundTableDetailCommentContentBinding;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.view.activity.ImagePreviewActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

public class RoundTableCommentContentModel extends BaseViewModel<BindingHolder<ItemRoundTableDetailCommentContentBinding>> {

    public ObservableField<RoundTableCommentEntity> comment = new ObservableField<>();
    public ObservableField<String> favorCount = new ObservableField<>();
    public ObservableField<Boolean> favored = new ObservableField<>();

    private RecyclerViewModel adapter;
    /**
     * Passed to each picture item along with its index; openPreview declares throws Exception so
     * it fits Consumer.accept.
     */
    private Consumer<Integer> onImageClick = integer -> openPreview(integer);

    @Override
    public void onViewBound(View view) {
        setupImageGrid();
    }

    public RoundTableCommentContentModel(RoundTableCommentEntity comment) {
        this.comment.set(comment);
        this.favorCount.set(String.valueOf(this.comment.get().getFavor_count()));
        this.refreshFavor();
    }

    private void setupImageGrid() {
        adapter = createImageAdapter();

        ViewPagerBinder.bind(getViewInterface().getBinding().includeRecycler, this, adapter);

        loadImages();
    }

    private void openPreview(Integer position) throws Exception {
        ImagePreviewActivity.start(getContext(), position, comment.get().getImages());
    }

    /**
     * Requires setupImageGrid to have created adapter first. A single image uses the larger dp_198
     * cover to match the one-column grid, while two or more use dp_95 in three columns. Every item
     * is added before the adapter is notified once at the end.
     */
    private void loadImages() {
        if (comment.get().getImages() == null) {
            return;
        }

       int size = comment.get().getImages().size();
        int coverSize = R.dimen.dp_95;

        if (size == 1) {
            coverSize = R.dimen.dp_198;
        }

        for (int i=0; i<size;i++) {
            adapter.getAdapter()
                    .add(new RoundTablePicItemViewModel(i, comment.get().getImages().get(i), onImageClick)
                    .setImageSize(coverSize));
        }

        adapter.getAdapter().notifyDataChanged();

    }

    /**
     * The column count is 1 for exactly one image and 3 otherwise, including when images is null.
     * Scrolling is turned off both on the model and in the layout manager, so the grid never
     * scrolls on its own.
     */
    private RecyclerViewModel createImageAdapter() {
        RecyclerViewModel adapter = new RecyclerViewModel(getContext());
        adapter.setRefreshable(false);
        adapter.enableScroll = false;

        int count = 3;
        if (comment.get().getImages() != null && comment.get().getImages().size() == 1) {
            count = 1;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), count, GridLayoutManager.VERTICAL, false) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };

        adapter.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets dp_8 above it. Cells judged to be in the first of three columns
                // get dp_2 on the right, those in the last get dp_2 on the left, and the rest get
                // both.
                int p = parent.getChildAdapterPosition(view);
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);

                if (GridUtils.isFirstColumn(p, 3)) {
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else if (GridUtils.isLastColumn(p, 3)) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                }
            }
        });

        adapter.setLayoutManager(layoutManager);

        return adapter;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_detail_comment_content;
    }

    /**
     * Reads is_favor from the current comment, so it must be called again after the entity changes
     * for favored to update.
     */
    public void refreshFavor() {
        this.favored.set(comment.get().is_favor());
    }
}
