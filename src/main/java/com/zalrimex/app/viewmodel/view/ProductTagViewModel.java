/*
 * Describes a product tag label. Text, height, text size and horizontal padding are public fields
 * read by the layout. createBackground builds a white-filled border in the theme's promotion tint
 * with dp_2 corners. Sizes are converted from dimension resource ids: height uses pixel offsets,
 * while text size and padding use pixel sizes. Setters return this for chaining. The fields are
 * plain, not observable, so this class does not push values set after binding to the view.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ViewProductTagBinding;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class ProductTagViewModel extends BaseViewModel<BindingHolder<ViewProductTagBinding>> {

    public String tagText;
    public int height;
    public int textSize = ResourceHelper.getDimensionPixelSize(R.dimen.font_10);
    public int paddingHorizontal = ResourceHelper.getDimensionPixelSize(R.dimen.dp_14);

    public ProductTagViewModel(String text, int h) {
        this.tagText = text;
        this.height = ResourceHelper.getDimensionPixelOffset(h);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_tag;
    }

    @Override
    public void onViewBound(View itemView) {
    }

    public ProductTagViewModel setPaddingHorizontal(int res) {
        this.paddingHorizontal = ResourceHelper.getDimensionPixelSize(res);
        return this;
    }

    public Drawable createBackground() {
        return DrawableFactory.createBorderDrawable(ThemeManager.getInstance().getPromotionTint(77), Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    public ProductTagViewModel setHeightRes(int res) {
        this.height = ResourceHelper.getDimensionPixelOffset(res);
        return this;
    }

    public ProductTagViewModel setTextSize(int res) {
        this.textSize = ResourceHelper.getDimensionPixelSize(res);
        return this;
    }


}
