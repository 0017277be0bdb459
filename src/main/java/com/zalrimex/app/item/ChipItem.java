/*
 * Keeps one chip's label and selected flag, builds its state-list background, and forwards clicks
 * to an optional listener. The background uses a fixed grey for the normal state and the theme's
 * promotion colour for the selected state.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.utils.core.ResourceHelper;
import io.reactivex.functions.Consumer;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

public class ChipItem {
    public String label;
    public boolean selected;
    private final Consumer<String> clickListener;

    public ChipItem(String label, boolean selected, Consumer<String> clickListener) {
        this.label = label;
        this.selected = selected;
        this.clickListener = clickListener;
    }

    public Drawable createBackground() {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        builder.normal(DrawableFactory.normalStateColor(ResourceHelper.getColor(R.color.color_dddddd)));
        builder.selected(DrawableFactory.selectedStateColor(ThemeManager.getInstance().getPromotionColor()));
        return builder.build();
    }

    public void notifyClick(){
        try {
            // The listener receives the label current at click time; a null listener makes the
            // click a no-op, and any exception it throws is printed, not rethrown.
            if (clickListener!=null){
                clickListener.accept(label);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
