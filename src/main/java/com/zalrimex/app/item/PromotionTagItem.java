/*
 * Describes one promotion tag: its text plus a background drawable and text color, which start as
 * null and white. The setters return the item so calls can be chained, e.g. new
 * PromotionTagItem(text).setBackground(d).setTextColor(c).
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemPromotionTagBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class PromotionTagItem extends BaseViewModel<BindingHolder<ItemPromotionTagBinding>> {
    public String text;
    public Drawable background = null;
    public int textColor = Color.WHITE;

    public PromotionTagItem(String text) {
        this.text = text;
    }

    public PromotionTagItem setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public PromotionTagItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    @Override
    public void onViewBound(View itemView) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_promotion_tag;
    }

}
