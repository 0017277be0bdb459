/*
 * Holds a category for a data-bound item view and decides, once the title text has been laid out,
 * whether it runs past three lines. bindCategory stores the category and then posts a line-count
 * check to the title view. That check sets showExpand and picks a smaller top margin when an
 * expand control is shown. toggleExpanded flips the expanded flag independently of that check.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.Layout;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FrameTextBinding;
import com.zalrimex.app.entity.CategoryInfoModel;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

public class CategoryInfoViewModel extends BaseViewModel<BindingHolder<FrameTextBinding>> {
    public ObservableField<CategoryInfoModel> category = new ObservableField<>();
    public ObservableBoolean showExpand = new ObservableBoolean(false);
    public ObservableBoolean expanded = new ObservableBoolean(false);
    public ObservableInt topMargin;
    private Consumer<Integer> resultCallback;

    public CategoryInfoViewModel() {
        DrawableFactory.createDefaultBorderDrawable(getColor(R.color.color_dddddd), getDimensionPixelSize(R.dimen.dp_13));
        // Starts at dp_30; bindCategory's posted check later replaces it with dp_11 or dp_27.
        topMargin = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30));
    }

    public void toggleExpanded() {
        expanded.set(!expanded.get());
    }

    public void bindCategory(CategoryInfoModel item) {
        category.set(item);
        // Posting defers the check until the TextView has been laid out, because getLayout returns
        // null before that; if it is still null, both flags keep their previous values.
        getViewInterface().getBinding().titleText.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getViewInterface().getBinding().titleText.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // For example, 4 lines gives showExpand true and a dp_11 margin, while exactly
                    // 3 lines gives false and dp_27.
                    if (lines > 3) {
                        showExpand.set(true);
                        topMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_11));
                    } else {
                        showExpand.set(false);
                        topMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_27));
                    }
                }
            }
        });
    }

    @Override
    public void onViewBound(View view) {

    }


    /**
     * Returns this so the call can be chained after construction.
     */
    public CategoryInfoViewModel setCallback(Consumer<Integer> callback) {
        resultCallback = callback;
        return this;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_category_info;
    }
}
