/*
 * A data-bound view model for one tab in the item_common_tab layout. All of its appearance is held
 * in observable fields that the binding watches: selection, title, text and indicator colours,
 * width, height, visibility and margins. The setters update those fields, so the view follows
 * without rebinding.
 */
package com.zalrimex.app.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.CommonTabItemBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class CommonTabItem extends BaseViewModel<BindingHolder<CommonTabItemBinding>>  {

    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt textColor = new ObservableInt(getColor(R.color.color_333333));
    /**
     * The theme's main colour is read once at construction; later theme changes don't reach
     * existing tabs unless setIndicatorColor is called.
     */
    public ObservableInt indicatorColor = new ObservableInt(ThemeManager.getInstance().getMainColor());
    public ObservableInt layoutWidth = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    public ObservableInt height = new ObservableInt(getDimensionPixelSize(R.dimen.dp_44));
    public ObservableBoolean visible = new ObservableBoolean(true);
    public ObservableInt marginStart = new ObservableInt(getDimensionPixelSize(R.dimen.dp_0));
    public ObservableInt marginEnd = new ObservableInt(getDimensionPixelSize(R.dimen.dp_0));
    public ObservableInt marginTop = new ObservableInt(getDimensionPixelSize(R.dimen.dp_0));
    public ObservableInt marginBottom = new ObservableInt(getDimensionPixelSize(R.dimen.dp_0));

    /**
     * Stores the caller's ObservableField itself, so later sets on it update this tab's title.
     */
    public CommonTabItem(ObservableField<String> title) {
        this.title = title;
    }

    public CommonTabItem() {

    }

    public CommonTabItem(String  title) {
        this.title.set(title);
    }

    /**
     * The value is stored as-is in layoutWidth and not resolved as a resource, so it must already
     * be a pixel size or a LayoutParams constant.
     */
    public CommonTabItem(String  title, int widthRes) {
        this.title.set(title);
        this.layoutWidth.set(widthRes);
    }

    public boolean isSelected() {
        return selected.get();
    }

    public void setSelected(boolean select) {
        selected.set(select);
    }

    public void setTextColor(int color){
        textColor.set(color);
    }

    public void setIndicatorColor(int color){
        indicatorColor.set(color);
    }

    public void setHeight(int pixelOffset) {
        height.set(pixelOffset);
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_common_tab;
    }

    @Override
    public void onViewBound(View view) {
    }

}
