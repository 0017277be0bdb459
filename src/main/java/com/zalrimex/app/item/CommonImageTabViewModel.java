/*
 * Holds the observable state of one selectable tab, covering text, colours, size, alpha values,
 * max count and an attached tag. The layout binds to these fields. Each setter writes one field,
 * and the binding then redraws that property. onViewBound does nothing, so all view state reaches
 * the view through the fields.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemCommonImageTabBinding;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

/**
 * 独立图片文字Tab
 */
public class CommonImageTabViewModel extends BaseViewModel<BindingHolder<ItemCommonImageTabBinding>> {

    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> text = new ObservableField<>();
    /**
     * The default text colour and the ThemeManager main background colour are read once, when the
     * object is built.
     */
    public ObservableInt textColor = new ObservableInt(getColor(R.color.color_333333));
    public ObservableInt backgroundColor = new ObservableInt(ThemeManager.getInstance().getMainColor());
    public ObservableInt width = new ObservableInt(-1);
    public ObservableInt height = new ObservableInt(getDimensionPixelSize(R.dimen.dp_44));
    public ObservableInt startValue = new ObservableInt();
    public ObservableInt endValue = new ObservableInt();
    /**
     * Holds any caller-supplied object, so a click handler can tell tabs apart.
     */
    public ObservableField<Object> tag = new ObservableField<>();
    //未选中透明度
    public ObservableField<Float> normalAlpha = new ObservableField<>(1f);
    //选中透明度
    public ObservableField<Float> selectedAlpha = new ObservableField<>(0.6f);
    public ObservableField<Integer> textSize = new ObservableField<>(getDimensionPixelSize(R.dimen.font_13));
    /**
     * Defaults to 100 until setMaxCount replaces it. A null passed to setMaxCount is stored as is.
     */
    public ObservableField<Integer> maxCount = new ObservableField<>(100);
    public ObservableField<Integer> textStyle = new ObservableField<>(android.graphics.Typeface.NORMAL);







    public void setMaxCount(Integer maxCount) {
        this.maxCount.set(maxCount);
    }





    public void setTextColor(int textColor) {
        this.textColor.set(textColor);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor.set(backgroundColor);
    }

    public void setTextSize(int textSize) {
        this.textSize.set(textSize);
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public void setHeight(int height) {
        this.height.set(height);
    }


    public void setWidth(int width) {
        this.width.set(width);
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public void setStartValue(int startValue) {
        this.startValue.set(startValue);
    }

    public void setEndValue(int endValue) {
        this.endValue.set(endValue);
    }

    public void setTag(Object tag) {
        this.tag.set(tag);
    }

    /**
     * Left empty: no view is touched directly on binding.
     */
    @Override
    public void onViewBound(View itemView) {

}

    @Override
    public int getItemLayoutId() {
        // The layout whose binding expressions read these fields.
        return R.layout.item_common_image_tab;
    }
}
