/*
 * Header row of a comment list that shows the five-star figure, the total comment count and the
 * count of comments with images, plus two filter tabs. The entity sits in an observable field so
 * setCommentCount can swap it, and onViewBound turns it into display strings. A tab click flips
 * the two selection flags and then passes the chosen value to the consumer given at construction,
 * which decides what happens next.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.RatingBarBinding;
import com.zalrimex.app.entity.CommentCountEntity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.list.holder.BaseViewHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

public class CommentCountHeaderViewModel extends BaseViewModel<BaseViewHolder<RatingBarBinding>> implements DiffItem {

    public ObservableField<CommentCountEntity> commentCount = new ObservableField<>();
    public ObservableField<String> starText = new ObservableField<>();//五星评价文字

    /**
     * The tab flags start with the all-comments tab selected, and the click listener always sets
     * one flag true and the other false.
     */
    public ObservableField<Boolean> allSelected = new ObservableField<>(true);
    public ObservableField<Boolean> imageSelected = new ObservableField<>(false);
    public ObservableField<String> allCountText = new ObservableField<>();
    public ObservableField<String> imageCountText = new ObservableField<>();

    private Consumer<Integer> selectionListener;

    public CommentCountHeaderViewModel(CommentCountEntity commentCount, Consumer<Integer> selectionListener) {
        this.commentCount.set(commentCount);
        this.selectionListener = selectionListener;
    }

    /**
     * Delegates to the other model's equals, so whether two headers count as equal for diffing
     * depends on how equals resolves for this class.
     */
    public boolean isDataEquals(CommentCountHeaderViewModel another) {
        return another.equals(this);
    }

    /**
     * A value of 1 selects the all tab and any other value selects the image tab. The flags are
     * set before the consumer runs, so the tabs show the choice even if the consumer throws; that
     * exception is printed and dropped. With no consumer the click changes nothing, not even the
     * flags.
     */
    public View.OnClickListener createFilterClickListener(int showWitImage) {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (selectionListener != null) {
                    try {
                        if (showWitImage == 1) {
                            allSelected.set(true);
                            imageSelected.set(false);
                        } else {
                            allSelected.set(false);
                            imageSelected.set(true);
                        }
                        selectionListener.accept(showWitImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public Object getDiffCompareObject() {
        selfForDiff();
        return this;
    }

    @Override
    public boolean isDataEquals(Object o) {
        return isDataEquals((CommentCountHeaderViewModel) o);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_all_comment_header;
    }

    /**
     * Reads commentCount without a null check, so an entity must be set before the view binds.
     * Counts above 9999 switch to a separate capped string: 10000 shows the max-count text, while
     * 9999 is formatted as a number.
     */
    @Override
    public void onViewBound(View view) {
        //设置五星评价文字
        starText.set(getFormattedString(R.string.str_product_five_star_2, commentCount.get().getFiveStar()));
        //设置 所有评价文字
        if (commentCount.get().getCount() > 9999) {
            allCountText.set(getFormattedString(R.string.str_all_count_max_count));
        } else {
            allCountText.set(getFormattedString(R.string.str_all_count, commentCount.get().getCount()));
        }
        //设置 有图评价文字
        if (commentCount.get().getCountWithImage() > 9999) {
            imageCountText.set(getFormattedString(R.string.str_share_image_count_max_count));
        } else {
            imageCountText.set(getFormattedString(R.string.str_share_image_count, commentCount.get().getCountWithImage()));
        }
    }

    public void setCommentCount(CommentCountEntity commentCount) {
        this.commentCount.set(commentCount);
    }

    public CommentCountHeaderViewModel selfForDiff() {
        return this;
    }
}
