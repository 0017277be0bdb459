/*
 * View model for one bottom-button row in a data-bound list. It supplies the view_bottom_button
 * layout, an observable text, a height, and a rounded press-state background built from btnColor.
 * The setters return this, so callers can chain setText, setBtnColor and setOnClick. performClick
 * runs the stored Action.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ContentBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Action;

public class BottomButtonItem extends BaseViewModel<BindingHolder<ContentBinding>> {
    public ObservableField<String> text = new ObservableField<>();
    /**
     * Starts at the dp_60 dimension, converted to pixels.
     */
    public ObservableInt height = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_60));
    public Action onClick;
    public int btnColor;

    public BottomButtonItem() {
        // The default color is the theme's main color. getBackground reads btnColor on every call,
        // so a setBtnColor change only shows once the background is fetched again.
        btnColor = ThemeManager.getInstance().getMainColor();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_bottom_button;
    }

    @Override
    public void onViewBound(View view) {

    }

    public BottomButtonItem setOnClick(Action onClick) {
        this.onClick = onClick;
        return this;
    }

    public Drawable getBackground() {
        // The corner radius is the dp_22 dimension in pixels.
        return DrawableFactory.createSolidCornerPressDrawable(btnColor, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22));
    }

    public BottomButtonItem setText(int stringId) {
        this.text.set(ResourceHelper.getString(stringId));
        return this;
    }

    public BottomButtonItem setBtnColor(int btnColor) {
        this.btnColor = btnColor;
        return this;
    }

    /**
     * With a null onClick this does nothing; an exception thrown by the action is printed and
     * swallowed.
     */
    public void performClick() {
        if (onClick != null) {
            try {
                onClick.run();
            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }
}
