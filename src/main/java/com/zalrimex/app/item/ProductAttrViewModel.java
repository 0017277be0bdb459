/*
 * Backs one selectable product attribute option, such as a size, a colour swatch or a plain value.
 * The type passed to the constructor picks how onViewBound shows the option. Observer callbacks
 * registered in the constructor keep textColor in step with the selected and enabled flags. The
 * createXxxBackground methods build state-list drawables that the layout can pick from, and
 * DiffItem support compares options by key, name and value.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ItemProductAttrBindingBase;
import com.zalrimex.app.entity.AttributeValueEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.BindingView;
import io.reactivex.functions.Consumer;

import top.defaults.drawabletoolbox.DrawableBuilder;
import top.defaults.drawabletoolbox.LayerDrawableBuilder;
import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ProductAttrViewModel extends BaseViewModel<BindingView<ItemProductAttrBindingBase>>
        implements DiffItem<AttributeValueEntity> {
    public AttributeValueEntity entity;
    public int type;
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean enabled = new ObservableBoolean(true);
    public ObservableInt textColor = new ObservableInt(0);
    public ObservableField<String> valueText = new ObservableField<>();
    public ObservableBoolean showCheck = new ObservableBoolean(false);
    /**
     * This is true by default, and only onViewBound changes it for types 1 to 3.
     * createImageBackground reads it, so that drawable shows the type-specific border only if it
     * is built after the view is bound.
     */
    private boolean useDefaultColor = true;
    public Consumer<ProductAttrViewModel> onClickCallback;

    /**
     * Both callbacks are attached before any setter runs. ObservableBoolean notifies only when its
     * value actually changes, so setSelected(false) on a fresh instance leaves textColor at 0.
     */
    public ProductAttrViewModel(AttributeValueEntity entity, int attributeType) {
        this.entity = entity;
        this.type = attributeType;

        bindSelectedColor();
        bindEnabledColor();
    }

    /**
     * Stacks a border drawable in the promotion colour and a white one, both with dp_4 corners,
     * and applies a dp_1 inset on all four sides.
     */
    private Drawable createSelectedBackground() {
        int dimensionPixelOffset1 = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
        LayerDrawableBuilder selectedDrawable = new LayerDrawableBuilder();
        selectedDrawable.add(DrawableFactory.createBorderDrawable(ThemeManager.getInstance().getPromotionColor(), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)));
        selectedDrawable.add(DrawableFactory.createBorderDrawable(Color.WHITE, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)));
        selectedDrawable.inset(dimensionPixelOffset1, dimensionPixelOffset1, dimensionPixelOffset1, dimensionPixelOffset1);
        return selectedDrawable.build();
    }

    /**
     * Enabled options use color_333333 and disabled ones use color_999999. This callback and the
     * selected callback both write textColor, so the flag changed last decides it. For example,
     * setSelected(true) followed by setEnabled(false) leaves color_999999.
     */
    private void bindEnabledColor() {
        this.enabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                textColor.set(enabled.get() ? ResourceHelper.getColor(R.color.color_333333) : ResourceHelper.getColor(R.color.color_999999));
            }
        });
    }

    /**
     * A selected option takes the theme's promotion colour. Deselecting it always restores
     * color_333333, even if the option is disabled.
     */
    private void bindSelectedColor() {
        this.selected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (selected.get()) {
                    textColor.set(ThemeManager.getInstance().getPromotionColor());
                } else {
                    textColor.set(ResourceHelper.getColor(R.color.color_333333));
                }
            }
        });
    }

    @Override
    public void onViewBound(View view) {
        // Type 1 shows only the check mark. Type 2 shows the value as text with no image. Type 3
        // parses the value as a colour and shows it as a rounded swatch with no text. Type 4 shows
        // text with the default grey border. Any other type leaves all fields as they are.
        switch (type) {
            case 1:
                useDefaultColor = false;
                showCheck.set(true);
                break;

            case 2:
                useDefaultColor = false;
                valueText.set(entity.getValue());
                getImageView().setImageDrawable(null);
                break;

            case 3:
                useDefaultColor = false;
                valueText.set("");
                int pixelColor = ColorParser.parseColor(entity.getValue());
                getImageView().setImageDrawable(DrawableFactory.createSolidCornerDrawable(pixelColor,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)
                ));
                break;

            case 4:
                useDefaultColor = true;
                valueText.set(entity.getValue());
                getImageView().setImageDrawable(null);
                break;
        }
    }

    private ImageView getImageView() {
        return getViewInterface().getBinding().imageView3;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_product_attr;
    }

    /**
     * Only the disabled state gets a drawable, a grey-on-e8e8e8 shadow shape with dp_4 corners.
     * The other states have no drawable defined here.
     */
    public Drawable createNormalBackground() {
        StateListDrawableBuilder normalDrawable = new StateListDrawableBuilder();
        Drawable drawable = DrawableFactory.createShadowDrawable(
                ResourceHelper.getColor(R.color.color_999999),
                ResourceHelper.getColor(R.color.color_e8e8e8),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)
        );

        normalDrawable.disabled(drawable);
        return normalDrawable.build();
    }

    /**
     * The normal border is grey when useDefaultColor is true and transparent otherwise. The
     * selected state uses the layered promotion-colour background.
     */
    public Drawable createImageBackground() {
        StateListDrawableBuilder background = new StateListDrawableBuilder();
        Drawable drawable = DrawableFactory.createBorderDrawable(
                useDefaultColor ? ResourceHelper.getColor(R.color.color_999999) : Color.TRANSPARENT,
                Color.TRANSPARENT,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4)
        );
        background.normal(drawable);
        background.selected(createSelectedBackground());
        return background.build();
    }

    /**
     * Pill-shaped states with dp_15 corners: grey border when normal, promotion border on the
     * secondary colour when selected, and a grey-on-f2f2f2 shadow when disabled.
     */
    public Drawable createVipBackground() {
        StateListDrawableBuilder drawable = new StateListDrawableBuilder();
        drawable.normal(DrawableFactory.createBorderDrawable(
                ResourceHelper.getColor(R.color.color_999999),
                Color.TRANSPARENT,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_15)
        ));
        drawable.selected(DrawableFactory.createBorderDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                ThemeManager.getInstance().getSecondaryColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_15)
        ));
        drawable.disabled(DrawableFactory.createShadowDrawable(
                ResourceHelper.getColor(R.color.color_999999),
                ResourceHelper.getColor(R.color.color_f2f2f2),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_15)
        ));
        return drawable.build();
    }

    /**
     * Two rectangles with only the top-left and bottom-right corners rounded to dp_4: white first,
     * then the promotion colour. The stack is inset by dp_1 on the left and top only.
     */
    public Drawable createAttrBackground() {
        int cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
        int borderWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
        LayerDrawableBuilder flatDrawable = new LayerDrawableBuilder();
        DrawableBuilder topDrawable = new DrawableBuilder();
        topDrawable.rectangle();
        topDrawable.topLeftRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
        topDrawable.bottomRightRadius(cornerRadius);
        topDrawable.solidColor(Color.WHITE);
        flatDrawable.add(topDrawable.build());
        DrawableBuilder clipDrawable = new DrawableBuilder();
        clipDrawable.rectangle();
        clipDrawable.topLeftRadius(cornerRadius);
        clipDrawable.bottomRightRadius(cornerRadius);
        clipDrawable.solidColor(ThemeManager.getInstance().getPromotionColor());
        flatDrawable.add(clipDrawable.build());
        flatDrawable.inset(borderWidth, borderWidth, 0, 0);
        return flatDrawable.build();
    }

    /**
     * Resource ids are passed here, not pixel offsets.
     */
    public Drawable createCheckBackground() {
        return DrawableFactory.createSolidBorderDrawable(
                ThemeManager.getInstance().getPromotionColor(),
                R.dimen.dp_10,
                R.dimen.dp_16
        );
    }

    /**
     * Two options count as the same data when their keys match under == and both name and value
     * match under equalsNotNull.
     */
    @Override
    public boolean isDataEquals(AttributeValueEntity newValue) {
        return entity.getKey() == newValue.getKey() &&
                StringUtils.equalsNotNull(entity.getName(), newValue.getName()) &&
                StringUtils.equalsNotNull(entity.getValue(), newValue.getValue());
    }

    @Override
    public AttributeValueEntity getDiffCompareObject() {
        return entity;
    }

    /**
     * Clicking an option that is already selected does nothing. Any exception thrown by the
     * callback is printed and swallowed, so the click never propagates an error.
     */
    public void callOnClick() {
        if (selected.get()) return;

        if (null != onClickCallback) {
            try {
                onClickCallback.accept(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The setters return this so calls can be chained. setEnabled and setSelected go through the
     * observables and may trigger the colour callbacks, which can overwrite a colour set here.
     */
    public ProductAttrViewModel setTextColor(int textColor) {
        this.textColor.set(textColor);
        return this;
    }

    public ProductAttrViewModel setEnabled(boolean enabled) {
        this.enabled.set(enabled);
        return this;
    }

    public ProductAttrViewModel setSelected(boolean selected) {
        this.selected.set(selected);
        return this;
    }
}
