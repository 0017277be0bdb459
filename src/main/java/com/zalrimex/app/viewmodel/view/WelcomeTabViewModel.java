/*
 * Shows one welcome image across the full screen width. Its height is a fixed multiple of that
 * width, and a negative top margin lifts the image so its middle lines up with the screen's
 * middle.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.widget.FrameLayout;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.IconBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.ScreenUtils;
import io.pritatec.vmodel.BaseViewModel;

public class WelcomeTabViewModel extends BaseViewModel<BindingHolder<IconBinding>> {

    private int imageResource;

    private WelcomeTabViewModel() {
    }

    public WelcomeTabViewModel(int imageResource) {
        this.imageResource = imageResource;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_welcome_tab;
    }

    @Override
    public void onViewBound(View v) {
        // 宽度填满屏幕，高度按固定比例缩放，并在屏幕内垂直居中
        int screenWidthPx = ScreenUtils.getScreenWidth(getContext());
        int screenHeightPx = ScreenUtils.getScreenHeight(getContext());

        int imageWidthPx = screenWidthPx;
        int imageHeightPx = (int) (screenWidthPx * 2.5555555555555554);
        // Half the height difference: a 2400px image on a 2000px screen gives 200, so the margin
        // is -200 and 200px extend past each edge. A shorter image gives a positive margin that
        // pushes it down.
        int topMarginPx = (imageHeightPx - screenHeightPx) / 2;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageWidthPx, imageHeightPx);
        lp.topMargin = -topMarginPx;
        getViewInterface().getBinding().iconView.setLayoutParams(lp);
        getViewInterface().getBinding().iconView.setImageResource(imageResource);
    }
}
