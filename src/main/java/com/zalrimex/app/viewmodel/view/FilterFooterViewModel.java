/*
 * Drives a filter footer with confirm and reset actions. On bind, the text view gets a
 * black-bordered background and the container gets a pressable solid background in the theme's
 * main colour, both with dp_4 corners. The owner assigns the two Action fields. runConfirmAction
 * and runResetAction call them only when they are non-null, and print any exception the action
 * throws instead of passing it on.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ListItemBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.utils.action.Action;

public class FilterFooterViewModel extends BaseViewModel<BindingHolder<ListItemBinding>> {

    public ObservableField<String> footerText;
    /**
     * Either action may be left null, in which case the matching run method does nothing.
     */
    public Action confirmAction;
    public Action resetAction;

    @Override
    public int getItemLayoutId() {
        return R.layout.view_advance_filter_footer;
    }

    @Override
    public void onViewBound(View itemView) {
        int borderColor = getColor(R.color.color_000000);
        Drawable drawable = DrawableFactory.createDefaultBorderDrawable(
                borderColor,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)
        );
        getViewInterface().getBinding().itemText.setBackground(drawable);
        // Read from the theme on every bind, so a changed main colour shows up the next time the
        // view is bound.
        int mainColor = ThemeManager.getInstance().getMainColor();
        Drawable solidTint = DrawableFactory.createSolidCornerPressDrawable(
                mainColor,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)
        );
        getViewInterface().getBinding().itemContainer.setBackground(solidTint);
    }

    public void runConfirmAction() {
        if (confirmAction != null) {
            try {
                confirmAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void runResetAction() {
        if (resetAction != null) {
            try {
                resetAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
