/*
 * Shows a product's comment summary and its comment rows in a data-bound section. The constructor
 * stores the product id, the count entity and the comment list. onViewBound turns the count entity
 * into display texts and binds one child item view model per comment into linearRoot. hasComments
 * decides from the count entity, not the list, whether the view-all screen may open.
 * isCommentsEmpty decides from the list.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.LinearDividerBinding;
import com.zalrimex.app.entity.CommentCountEntity;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.view.activity.ProductAllCommentActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.List;

public class ProductCommentViewModel extends BaseViewModel<BindingHolder<LinearDividerBinding>> {
    String productId;
    public ObservableField<CommentCountEntity> commentCount = new ObservableField<>();
    public ObservableField<List<CommentEntity>> comments = new ObservableField<>();
    public ObservableField<String> countText = new ObservableField<>();
    public ObservableField<String> fiveStarText = new ObservableField<>();

    public ProductCommentViewModel(String productId, CommentCountEntity commentCount, List<CommentEntity> comments) {
        this.productId = productId;
        this.commentCount.set(commentCount);
        this.comments.set(comments);
    }

    public void onViewAllClick() {
        // Navigation depends on the count being above zero, so it can still open when the shown
        // list is empty.
        if (hasComments()) {
            ProductAllCommentActivity.start(getContext(), productId);
        }
    }

    @Override
    public void onViewBound(View view) {
        if (this.commentCount.get() != null) {
            // Large counts are capped in the text: 10000 shows the fixed max-count string, while
            // 9999 is formatted as a number.
            if (this.commentCount.get().getCount() > 9999) {
                countText.set(getString(R.string.str_product_comment_max_count));
            } else {
                countText.set(getFormattedString(R.string.str_product_comment_count, this.commentCount.get().getCount()));
            }
            fiveStarText.set(getFormattedString(R.string.str_product_five_star, this.commentCount.get().getFiveStar()));
        }
        if (comments.get() != null) {
            for (int i = 0; i < comments.get().size(); i++) {
                // The second argument to each row is true for every comment except the last; with
                // 3 comments, rows 0 and 1 get true and row 2 gets false.
                boolean isLast = i == comments.get().size() - 1;
                ViewPagerBinder.bind(getViewInterface().getBinding().linearRoot, this, new com.zalrimex.app.item.ProductCommentViewModel(this.comments.get().get(i), !isLast));
            }
        }
    }

    @Bindable
    public boolean hasComments() {
        // A null count entity, or a count of zero or less, yields false.
        return commentCount.get() != null && commentCount.get().getCount() > 0;
    }

    @Bindable
    public boolean isCommentsEmpty() {
        return comments.get() == null || comments.get().isEmpty();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_comment;
    }
}
