/*
 * A list row view model that shows a title and an optional subtitle on a fixed light-gray fill,
 * and reports its own position to a consumer supplied by the caller when the row is tapped. For
 * diffing, the item itself is the compare object, and equality is decided by equals.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemPicPreviewBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

public class PicPreviewItem extends BaseViewModel<ViewInterface<ItemPicPreviewBinding>> implements DiffItem {

    int position;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    /**
     * May be null. The click handler then does nothing.
     */
    Consumer<Integer> clickListener;

    /**
     * Leaves subtitle unset, so it stays null for rows built with this constructor.
     */
    public PicPreviewItem(int position, String title, Consumer<Integer> clickListener) {
        this.position = position;
        this.title.set(title);
        this.clickListener = clickListener;
    }

    public PicPreviewItem(int position, String title, String subtitle, Consumer<Integer> clickListener) {
        this.position = position;
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.clickListener = clickListener;
    }


    public PicPreviewItem asDiffObject() {
        return this;
    }

    @Override
    public Object getDiffCompareObject() {
        asDiffObject();
        return this;
    }

    public boolean isDataEquals(PicPreviewItem otherObj) {
        return otherObj.equals(this);
    }

    @Override
    public boolean isDataEquals(Object otherObj) {
        // The argument must be a PicPreviewItem. Any other type makes the cast throw
        // ClassCastException.
        return isDataEquals((PicPreviewItem) otherObj);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pic_preview;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * A new listener is built on each call. It passes the position fixed at construction to the
     * consumer, and prints any exception the consumer throws instead of passing it up to the view.
     */
    public View.OnClickListener getOnClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (clickListener != null) {
                    try {
                        clickListener.accept(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public Drawable getBackground() {
        return DrawableFactory.createFillDrawable(ResourceHelper.getColor(R.color.color_f0f0f0));
    }
}
