/*
 * Holds one selectable attribute chip for the advanced filter. The selected flag drives the text
 * color, fake-bold text and a state-list background, and toggle() reports the attribute through
 * the onChanged consumer. Selection can be preset with withSelected before binding; onViewBound
 * then applies the color, background and bold flag to the bound text view. isDataEquals lets a
 * diff compare items by attribute key and name.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemAdvanceFilterAttrBinding;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.AttributeEntity;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class AttributeFilterViewModel
        extends BaseViewModel<ViewInterface<ItemAdvanceFilterAttrBinding>>
        implements DiffItem<AttributeEntity> {
    /**
     * Holds the resolved color int and stays 0 until updateTextColor runs; it is the theme main
     * color when selected and color_000000 otherwise.
     */
    public ObservableInt textColor = new ObservableInt(0);
    public Consumer<AttributeEntity> onChanged;
    public ObservableBoolean selectedState = new ObservableBoolean(false);
    public AttributeEntity attribute;

    public AttributeFilterViewModel(AttributeEntity entity) {
        attribute = entity;
    }

    private void updateTextColor() {
        textColor.set(selectedState.get() ?
                ThemeManager.getInstance().getMainColor() :
                ResourceHelper.getColor(R.color.color_000000));
    }

    /**
     * Needs a bound view, because it changes the paint of the bound text view directly rather than
     * going through an observable.
     */
    private void updateFakeBold() {
        getTextView().getPaint().setFakeBoldText(selectedState.get());
    }

    /**
     * The normal state is a color_fafafa fill with dp_32 corners; the selected state is a white
     * fill with a border in the theme main color, shown when the view is in the selected state.
     */
    private Drawable createBackground() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_fafafa), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32)));
        builder.selected(DrawableFactory.createBorderDrawable(ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getColor(R.color.color_ffffff), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32)));
        return builder.build();
    }

    private TextView getTextView() {
        return getViewInterface().getBinding().attributeText;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_advance_filter_attr;
    }

    @Override
    public void onViewBound(View view) {
        updateTextColor();
        getTextView().setBackground(createBackground());
        updateFakeBold();
    }

    @Override
    public AttributeEntity getDiffCompareObject() {
        return attribute;
    }

    @Override
    public boolean isDataEquals(AttributeEntity attributeEntity) {
        // Two items hold the same data when their keys match under == and their names pass
        // StringUtils.equalsNotNull.
        return attributeEntity.getKey() == attribute.getKey() &&
                StringUtils.equalsNotNull(
                        attributeEntity.getName(),
                        attribute.getName());
    }

    public void toggle() {
        // The state flips first so the color and bold updates read the new value, and the consumer
        // sees the attribute after the visuals have changed. An exception from the consumer is
        // printed and swallowed, so the toggle is not rolled back.
        selectedState.set(!selectedState.get());
        updateTextColor();
        updateFakeBold();
        if (onChanged != null) {
            try {
                onChanged.accept(attribute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public AttributeFilterViewModel withSelected(boolean selected) {
        // Only sets observable state and the color and touches no view, so it can run before
        // binding; the bold flag is applied later in onViewBound.
        selectedState.set(selected);
        updateTextColor();
        return this;
    }

    public AttributeFilterViewModel withOnChanged(Consumer<AttributeEntity> onChanged) {
        this.onChanged = onChanged;
        return this;
    }
}
