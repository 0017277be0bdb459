/*
 * Backs a picture preview tile with a title, an optional subtitle and a fixed-size image slot, and
 * a tap reports the tile's position to the supplied callback. Diffing compares the view model
 * object itself through equals.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemFooterBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

public class RoundTablePicItemViewModel extends BaseViewModel<ViewInterface<ItemFooterBinding>> implements DiffItem {
    /**
     * Size in pixels, converted from 95dp by default; setImageSize replaces it.
     */
    public int imageSize = ResourceHelper.getDimensionPixelSize(R.dimen.dp_95);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    int position;
    Consumer<Integer> clickCallback;

    public RoundTablePicItemViewModel(int position, String title, String subtitle, Consumer<Integer> clickCallback) {
        super();
        this.position = position;
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.clickCallback = clickCallback;
    }

    /**
     * Leaves subtitle unset, so its observable field stays null.
     */
    public RoundTablePicItemViewModel(int position, String title, Consumer<Integer> clickCallback) {
        super();
        this.position = position;
        this.title.set(title);
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_round_table_pic_preview;
    }

    @Override
    public void onViewBound(View view) {
    }

    /**
     * Takes a dimension resource id rather than pixels, converts it to a pixel size and returns
     * this for chaining.
     */
    public RoundTablePicItemViewModel setImageSize(int imageSize) {
        this.imageSize = ResourceHelper.getDimensionPixelSize(imageSize);
        return this;
    }

    /**
     * A null callback makes taps do nothing, and exceptions thrown by the callback are printed and
     * swallowed.
     */
    public View.OnClickListener getClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickCallback != null) {
                    try {
                        clickCallback.accept(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public Object getDiffCompareObject() {
        return getSelf();
    }

    public boolean isDataEquals(RoundTablePicItemViewModel viewModel) {
        return viewModel.equals(this);
    }

    @Override
    public boolean isDataEquals(Object newItem) {
        // Casts without checking, so an argument of any other type throws ClassCastException.
        return this.isDataEquals((RoundTablePicItemViewModel) newItem);
    }

    public RoundTablePicItemViewModel getSelf() {
        return this;
    }

    public Drawable getPlaceholderBackground() {
        // A solid fill in the color_f0f0f0 resource, with no rounded corners.
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_f0f0f0));
    }
}
