/*
 * View model for a header using the view_points_product_detail_header layout, bound through
 * GridCellBinding. It cross-fades the binding's leftCard and rightCard layouts as scroll progress
 * changes. It also exposes an observable title, a translucent pressable mask background, the
 * status-bar height and an onBack action fired by notifyCallback. onScrollOffset reads the bound
 * views, so it can only be used once the binding exists.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.binding.GridCellBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class PointsDetailHeaderItem extends BaseViewModel<BindingHolder<GridCellBinding>> {

    public ObservableField<String> title;
    public Drawable getMaskBackground() {
        return DrawableFactory.createSolidPressDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }
    public PointsDetailHeaderItem() {
        new ConstraintSet();
        title = new ObservableField<>();
    }

    private ConstraintLayout getCollapsedLayout() {
        // The left card is the layout that fades in as the header collapses.
        return getViewInterface().getBinding().leftCard;
    }

    private ConstraintLayout getNormalLayout() {
        return getViewInterface().getBinding().rightCard;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_points_product_detail_header;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Height in pixels, measured with the application context.
     */
    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(AppContext.get());
    }

    public Action onBack;

    /**
     * With a null onBack this does nothing; an exception thrown by the action is printed and
     * swallowed.
     */
    public void notifyCallback() {
        if (onBack != null) {
            try {
                onBack.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle(String s) {
        title.set(s);
    }

    // 前半段淡出普通布局，后半段淡入收起后的布局
    public void onScrollOffset(float offset) {
        // Example: offset 0.25 gives normal alpha 0.5 and collapsed alpha 0. Offset 0.75 gives
        // normal alpha 0 and collapsed alpha 0.5. At exactly 0.5 both branches run and both alphas
        // end at 0.
        if (offset <= 0.5f) {
            getNormalLayout().setAlpha(1 - offset * 2);
            getCollapsedLayout().setAlpha(0f);
        }

        if (offset >= 0.5f) {
            getNormalLayout().setAlpha(0f);
            getCollapsedLayout().setAlpha(2 * offset - 1);
        }
    }
}
