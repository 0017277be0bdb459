/*
 * Backs one comment-share list row. It holds the order id and the comment entity, and supplies two
 * rounded, bordered backgrounds that differ only in stroke color. From the row it opens the
 * comment submit screen, the comment detail screen or the product detail screen. As a DiffItem it
 * takes part in list diffing and uses itself as the compare object.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemCommentShareContentBinding;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.CommentDetailActivity;
import com.zalrimex.app.view.activity.CommentSubmitActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;

public class CommentShareItemViewModel extends BaseViewModel<ViewInterface<ItemCommentShareContentBinding>> implements DiffItem {

    public String orderId;
    public CommentEntity comment;
    /**
     * Both drawables are built in field initializers, which run before the constructor body, so
     * each instance creates its own pair from the view model's color and dimension lookups. Both
     * use a white fill, a dp_0_5 stroke and a dp_15 corner radius.
     */
    public Drawable selectedBackground = DrawableFactory.createStrokeCornerDrawable(getColor(R.color.white),  getColor(R.color.color_fa3c3c),  getDimensionPixelSize(R.dimen.dp_0_5),getDimensionPixelSize(R.dimen.dp_15));
    public Drawable normalBackground = DrawableFactory.createStrokeCornerDrawable(getColor(R.color.white),  getColor(R.color.color_aaaaaa),  getDimensionPixelSize(R.dimen.dp_0_5),getDimensionPixelSize(R.dimen.dp_15));

    public CommentShareItemViewModel(String orderId, CommentEntity commentEntity) {
        this.orderId = orderId;
        this.comment = commentEntity;
    }

    public boolean isDataEquals(CommentShareItemViewModel other) {
        return other.equals(this);
    }

    public void openCommentSubmit() {
        CommentSubmitActivity.start(getContext(), orderId);
    }

    public void openCommentDetail() {
        // The comment must be non-null here, and the comment id, not the order id, picks the
        // detail screen.
        CommentDetailActivity.start(getContext(), comment.getCommentId());
    }

    public void openProductDetail(){
        ProductDetailActivity.start(getContext(),comment.getProductId());
    }

    @Override
    public Object getDiffCompareObject() {
        self();
        return this;
    }

    @Override
    public boolean isDataEquals(Object o) {
        // The diff must only compare this against another CommentShareItemViewModel, because any
        // other type makes the cast throw ClassCastException.
        return isDataEquals((CommentShareItemViewModel) o);
    }

    @Override
    public void onViewBound(View bindingRoot) {
        bindExtras();
    }

    // Nothing extra to bind for this item.
    private void bindExtras() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comment_share_content;
    }

    public CommentShareItemViewModel self() {
        return this;
    }
}
