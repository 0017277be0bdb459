/*
 * Backs a footer with one submit button, styled with the theme's main color and 22dp corners. Each
 * tap runs the owner-supplied submitAction.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.PopupBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.utils.action.Action;

public class SubmitFooterViewModel extends BaseViewModel<BindingHolder<PopupBinding>> {
    public Action submitAction;

    public Drawable getButtonBackground() {
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22));
    }

    /**
     * Does nothing when no action is set. An exception from the action is logged and not rethrown.
     */
    public void onSubmitClick() {
        if (submitAction != null) {
            try {
                submitAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewBound(View itemView) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_submit_footer;
    }
}
