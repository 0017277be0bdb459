/*
 * Renders one product review: the comment text, with a red recommend prefix when flagged, and a
 * three-column grid of thumbnails whose taps open a full-size preview. All setup happens in
 * onViewBound. It creates the nested grid and binds it into the include, fills it with one
 * PicPreviewItem per small image, then builds the styled content text. The shared
 * imageClickListener receives the tapped thumbnail's index and forwards it to the preview activity
 * together with the comment's full image list.
 */
package com.zalrimex.app.item;

import android.graphics.Rect;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemProductAllCommentBinding;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.view.activity.ImagePreviewActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.GridUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;
import text.span.builder.CouponText;

public class ProductCommentItem extends BaseViewModel<ViewInterface<ItemProductAllCommentBinding>> implements DiffItem<ProductCommentItem> {
    public ObservableField<CouponText> contentText = new ObservableField<>();
    public ObservableField<CommentEntity> comment = new ObservableField<>();
    public ObservableField<Boolean> visible = new ObservableField<>(true);
    private RecyclerViewModel adapter;
    /**
     * Built once per item and shared by every thumbnail; each PicPreviewItem reports its own index
     * through it.
     */
    private Consumer<Integer> imageClickListener = this::openImagePreview;

    public ProductCommentItem(CommentEntity comment) {
        this.comment.set(comment);
    }

    private void openImagePreview(Integer index) throws Exception {
        // The thumbnail index is used as the start position in getImages(), so small and full
        // images are matched by position.
        ImagePreviewActivity.start(getContext(), index, comment.get().getImages());
    }

    /**
     * Needs adapter to exist already, which onViewBound ensures by creating the grid first. A null
     * thumbnail list leaves the grid empty.
     */
    private void bindSmallImages() {
        if (comment.get().getSmallImages() == null) {
            return;
        }
        int count = comment.get().getSmallImages().size();
        for (int i = 0; i < count; i++) {
            adapter.getAdapter().add(new PicPreviewItem(i, comment.get().getSmallImages().get(i), imageClickListener));
        }
        // A single notify after all adds instead of one per item.
        adapter.getAdapter().notifyDataSetChanged();
    }

    private RecyclerViewModel createImageGrid() {
        RecyclerViewModel grid = new RecyclerViewModel(getContext());
        grid.setRefreshable(false);

        // Vertical scrolling is turned off, so the grid does not scroll on its own inside the
        // review row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        grid.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);

                // Spacing for the three-column image grid
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                // Outer columns get the 2dp gap only on their inner side and the middle column on
                // both sides, which leaves 4dp between neighbouring images.
                if (GridUtils.isFirstColumn(position,3)) {
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else if (GridUtils.isLastColumn(position,3)) {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                } else {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2);
                }
            }
        });
        grid.setLayoutManager(layoutManager);
        return grid;
    }

    @Override
    public boolean isDataEquals(ProductCommentItem o) {
        // Equality is delegated to equals on the item itself, matching getDiffCompareObject, which
        // returns this.
        return o.equals(this);
    }

    @Override
    public void onViewBound(View view) {
        adapter = createImageGrid();
        ViewPagerBinder.bind(getViewInterface().getBinding().includeRecycler, this, adapter);

        bindSmallImages();

        // A fresh CouponText is built on each bind and then published through contentText for the
        // layout.
        CouponText couponText = new CouponText();
        // isRecommend is a string flag; only the exact value "1" adds the red prefix, and null
        // skips it.
        if (comment.get().isRecommend != null && comment.get().isRecommend.equals("1")) {
            couponText.append(getString(R.string.str_recommend_comment), new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_fa3c3c)));
        }
        couponText.setContent(comment.get().content);
        contentText.set(couponText);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_all_comment;
    }

    @Override
    public ProductCommentItem getDiffCompareObject() {
        return this;
    }

    public ProductCommentItem getSelf() {
        return this;
    }
}
