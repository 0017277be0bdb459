/*
 * Binds one product comment row: the comment and its recommended flag in observable fields, a
 * content text with an optional colored prefix, and a nested three-column thumbnail grid.
 * onViewBound builds and binds the grid, fills it with at most three thumbnails and then builds
 * the text. Tapping a thumbnail sends its index through imageClickListener to previewImage, which
 * opens the full preview. imageAdapter is null until onViewBound runs, so addImageItems must not
 * be called earlier.
 */
package com.zalrimex.app.item;

import android.graphics.Rect;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AbstractCommentItemBinding;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.view.activity.ImagePreviewActivity;

import text.span.builder.CouponText;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

public class ProductCommentViewModel extends BaseViewModel<BindingHolder<AbstractCommentItemBinding>> {

    public ObservableField<CommentEntity> comment = new ObservableField<>();
    public ObservableField<Boolean> recommended = new ObservableField<>();
    public ObservableField<CouponText> contentText = new ObservableField<>();

    /**
     * Nested grid; a new one is created and bound on every onViewBound.
     */
    private RecyclerViewModel imageAdapter;

    /**
     * Receives the tapped thumbnail's index from PicPreviewItem and opens the preview at that
     * index.
     */
    private Consumer<Integer> imageClickListener = integer -> previewImage(integer);

    public ProductCommentViewModel(CommentEntity comment, boolean recommended) {

        this.comment.set(comment);
        this.recommended.set(recommended);
    }

    private void addImageItems() {
        // A comment with no small-image list adds no items and skips the notify, leaving the grid
        // empty.
        if (comment.get().getSmallImages() == null) {
            return;
        }
        int size = comment.get().getSmallImages().size();

        for (int i = 0; i < size; i++) {

            // At most three thumbnails are shown, which matches the grid's three columns.
            if (i >= 3) {
                break;
            }

            String moreCount = "";

            // Only the third cell shows a count, and only when more images exist. With size 5,
            // cells 0 to 2 are added and cell 2 gets "5". With size 3, no cell gets a count.
            if (i == 2 && size > 3) {
                moreCount = String.valueOf(size);
            }

            imageAdapter.getAdapter()
                    .add(new PicPreviewItem(i, comment.get().getSmallImages().get(i),
                            moreCount, imageClickListener));
        }

        // One notify after all adds refreshes the grid once.
        imageAdapter.getAdapter().notifyDataChanged();
    }

    private RecyclerViewModel createImageGrid() {

        RecyclerViewModel imageGrid = new RecyclerViewModel(getContext());
        imageGrid.setRefreshable(false);

        // Three spans per row hold the three thumbnails in a single row.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {

            // The image grid never scrolls on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        imageGrid.setItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Every cell gets a top gap. The first column gets a right gap only, the last
                // column a left gap only, and the middle column both, so the space between
                // neighboring cells is dp_2 + dp_2 each time.
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                if (GridUtils.isFirstColumn(position, 3)) {
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else if (GridUtils.isLastColumn(position, 3)) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                }
            }
        });

        imageGrid.setLayoutManager(layout);
        return imageGrid;
    }

    private void previewImage(Integer integer) throws Exception {

        // The index comes from the small-image list but is passed along with the full image list
        // from getImages().
        ImagePreviewActivity.start(getContext(), integer, comment.get().getImages());
    }

    @Override
    public void onViewBound(View view) {

        imageAdapter = createImageGrid();
        // The grid must be bound before addImageItems fills its adapter.
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerInclude, this, imageAdapter);

        addImageItems();

        CouponText contentText = new CouponText();

        // A null isRecommend is skipped; only the exact string "1" adds the colored recommend
        // label before the content.
        if (comment.get().isRecommend != null && comment.get().isRecommend.equals("1")) {
            contentText.append(getString(R.string.str_recommend_comment),
                    new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
        }

        contentText.append(comment.get().content);

        // Publishing the finished text through the observable field lets the layout redraw it.
        this.contentText.set(contentText);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_detail_comment;
    }
}
