/*
 * Builds a tab strip from a plain list of tab names. Selected text and the underline indicator use
 * the theme's main color, and normal text uses color_333333. Text colors are read once when the
 * adapter is created, while the indicator color is read again on every getIndicator call. A tab
 * click passes the tab's index to the consumer and then reports the click to analytics tracking.
 */
package com.zalrimex.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.view.widget.HomeProductTabTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.reactivex.functions.Consumer;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabTitleAdapter extends CommonNavigatorAdapter {

    /**
     * Stored as given in the constructor, so later changes to the caller's list show up in this
     * adapter.
     */
    List<String> tabNames;
    private int normalTextColor = ResourceHelper.getColor(R.color.color_333333);
    /**
     * Captured at construction, so a later theme color change does not reach title text made by
     * this adapter.
     */
    private int selectedTextColor = ThemeManager.getInstance().getMainColor();
    private Consumer<Integer> itemClickListener;

    public TabTitleAdapter(List<String> tabNames, Consumer<Integer> itemClickListener) {

        this.itemClickListener = itemClickListener;

        this.tabNames = tabNames;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero tabs.
        if (CollectionUtils.isEmpty(tabNames)){
            return 0;
        }
        return tabNames.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Read again on each call, unlike selectedTextColor.
        indicator.setColors(ThemeManager.getInstance().getMainColor());
        indicator.setLineHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        indicator.setMode(1);
        // Unlike HomeProductTabAdapter, the indicator here is never hidden.
        indicator.setVisibility(View.VISIBLE);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        HomeProductTabTitleView simplePagerTitleView = new HomeProductTabTitleView(context);
        simplePagerTitleView.setNormalColor(normalTextColor);
        simplePagerTitleView.setSelectedColor(selectedTextColor);
        simplePagerTitleView.setTextSize(13);
        simplePagerTitleView.setSingleLine(false);
        simplePagerTitleView.setGravity(Gravity.CENTER);
        simplePagerTitleView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0,
                context.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0);
        // index must be below getCount, which the navigator keeps to.
        simplePagerTitleView.setText(tabNames.get(index));
        simplePagerTitleView.setOnClickListener(v -> onTabItemClick(index, v));
        return simplePagerTitleView;
    }

    @SensorsDataInstrumented
    private void onTabItemClick(int index, View v) {
        // Listener exceptions are printed and swallowed, so click tracking below still runs.
        if (itemClickListener != null) {
            try {
                itemClickListener.accept(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
