/*
 * Models a tip row that can expand: collapsed maps to maxLines 1, and expanded maps to
 * Integer.MAX_VALUE. On bind, showExpandButton is set when the text's measured width exceeds the
 * dp_325 dimension. One constructor takes a plain initial state. The other adopts the caller's
 * ObservableBoolean as its collapsed field, so the caller holds the state and sees every toggle.
 * For diffing, the compare object is the model itself.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.IconTextBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class CartTipViewModel extends BaseViewModel<BindingHolder<IconTextBinding>> implements DiffItem {
    public ObservableField<String> text = new ObservableField<>();
    /**
     * Kept in step with collapsed by applyMaxLines; every change to collapsed here is followed by
     * a call to it.
     */
    public ObservableInt maxLines = new ObservableInt(1);
    public ObservableBoolean collapsed = new ObservableBoolean(true);
    public ObservableInt position = new ObservableInt(0);
    public ObservableBoolean showExpandButton = new ObservableBoolean(false);
    public ObservableInt rightIconResField = new ObservableInt(0);

    /**
     * Data equality is exactly what equals reports for the two models.
     */
    public boolean isDataEquals(CartTipViewModel viewModel) {
        if (viewModel.equals(this)) {
            return true;
        }

        return false;
    }

    private void applyMaxLines(boolean collapsed) {
        maxLines.set(collapsed ? 1 : Integer.MAX_VALUE);
    }

    /**
     * Flips the state, then applies the new state, so the line count always matches the value just
     * set.
     */
    public void toggleCollapsed() {
        collapsed.set(!collapsed.get());
        applyMaxLines(collapsed.get());
    }

    public CartTipViewModel setPosition(int position) {
        this.position.set(position);
        return this;
    }

    public void setIcon(int iconRes) {
        rightIconResField.set(iconRes);
    }

    public void setText(String text) {
        // an unchanged text keeps the current collapsed state
        if (TextUtils.equals(this.text.get(), text)) {
            return;
        }

        this.text.set(text);

        // when text changed, expend button should set to collapsed state
        this.collapsed.set(true);
        applyMaxLines(true);
    }

    private TextView getLabel() {
        return getViewInterface().getBinding().label;
    }

    /**
     * Measured with the label's own Paint at its current text size, and only at bind time; a later
     * setText leaves showExpandButton as it was until the view is bound again.
     */
    @Override
    public void onViewBound(View view) {
        showExpandButton.set(getLabel().getPaint().measureText(text.get()) > ResourceHelper.getDimensionPixelOffset(R.dimen.dp_325));
    }

    @Override
    public Object getDiffCompareObject() {
        return asSelf();
    }

    @Override
    public boolean isDataEquals(Object t) {
        return isDataEquals((CartTipViewModel) t);
    }

    public CartTipViewModel(String text, boolean initialCollapsed) {
        this.text.set(text);
        this.collapsed.set(initialCollapsed);
        applyMaxLines(initialCollapsed);
    }

    /**
     * Stores the passed object itself, so a toggle here is seen by its owner and any other holder
     * of it.
     */
    public CartTipViewModel(String text, ObservableBoolean initialCollapsed) {
        this.text.set(text);
        this.collapsed = initialCollapsed;
        applyMaxLines(initialCollapsed.get());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_cart_tip;
    }

    public CartTipViewModel asSelf() {
        return this;
    }
}
