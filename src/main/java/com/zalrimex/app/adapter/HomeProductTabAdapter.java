/*
 * Builds the tab strip for a home product section from a HomeProductTabEntity. The tab count comes
 * from the entity's tab list, and one underline indicator is drawn in the entity's selected color.
 * Each title view's colors and selected background depend on the tab style. The constructor works
 * out the text colors and the background once, and every title view then reuses them. A tab click
 * passes the tab's index to the consumer and then reports the click to analytics tracking.
 */
package com.zalrimex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.HomeProductTabEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.view.widget.HomeProductTabTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeProductTabAdapter extends CommonNavigatorAdapter {

    private HomeProductTabEntity tabEntity;
    private int normalTextColor;
    private int selectedTextColor;
    private Drawable selectedBackground;

    private Consumer<Integer> itemClickListener;

    public HomeProductTabAdapter(HomeProductTabEntity tabEntity, Consumer<Integer> itemClickListener) {
        this.tabEntity = tabEntity;
        this.itemClickListener = itemClickListener;
        // Parsed once. It is the selected text color for every style except 3.
        int selectedColor = ColorParser.parseColor(this.tabEntity.getTabSelectedColor());
        // Style 4 uses white normal text; every other style uses the color_333333 resource.
        this.normalTextColor = tabEntity.getTabStyle() == 4
                ? Color.WHITE : ResourceHelper.getColor(R.color.color_333333);
        // Style 3 fills the selected background with the selected color (see
        // initSelectedBackground), so its selected text is white instead.
        this.selectedTextColor = tabEntity.getTabStyle() == 3
                ? Color.WHITE : selectedColor;
        // Must run after tabEntity is assigned, because it reads the tab style.
        initSelectedBackground();
    }

    private void initSelectedBackground() {
        // A style outside 1 to 4 leaves selectedBackground null, and that null is passed to every
        // title view.
        switch (tabEntity.getTabStyle()) {
            case 1:
            case 2: {
                selectedBackground = new ColorDrawable(Color.TRANSPARENT);
                break;
            }
            case 3: {
                selectedBackground = new ColorDrawable(ColorParser.parseColor(tabEntity.getTabSelectedColor()));
                break;
            }
            case 4: {
                // Style 4 builds a layered border drawable from the selected color and white,
                // using the listed dimension resources.
                selectedBackground = DrawableFactory.createLayeredBorderDrawable(
                        ColorParser.parseColor(tabEntity.getTabSelectedColor()), Color.WHITE,
                        R.dimen.dp_0, R.dimen.dp_9, R.dimen.dp_0, R.dimen.dp_9, R.dimen.dp_12);
                break;
            }
        }
    }

    @Override
    public int getCount() {
        // A null or empty tab list yields zero tabs, so getTitleView is never asked for an index.
        if (CollectionUtils.isEmpty(tabEntity.getTabs())) {
            return 0;
        }
        return tabEntity.getTabs().size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ColorParser.parseColor(tabEntity.getTabSelectedColor()));
        indicator.setLineHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
        indicator.setMode(1);
        // The indicator is always built, but it is hidden with GONE when the entity turns it off.
        indicator.setVisibility(tabEntity.isTabIndicatorVisible()
                ? View.VISIBLE : View.GONE);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        HomeProductTabTitleView simplePagerTitleView = new HomeProductTabTitleView(context);
        simplePagerTitleView.setNormalColor(normalTextColor);
        simplePagerTitleView.setSelectedColor(selectedTextColor);
        // All title views share this one Drawable instance.
        simplePagerTitleView.setSelectedBgDrawable(selectedBackground);
        simplePagerTitleView.setTextSize(13);
        simplePagerTitleView.setSingleLine(false);
        simplePagerTitleView.setGravity(Gravity.CENTER);
        simplePagerTitleView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0,
                context.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0);
        // index is assumed to be within getTabs(), which getCount guarantees for the navigator.
        simplePagerTitleView.setText(tabEntity.getTabs().get(index).getTabName());
        // The lambda captures index, so each title view reports its own position.
        simplePagerTitleView.setOnClickListener(v -> onTabItemClick(index, v));
        return simplePagerTitleView;
    }

    @SensorsDataInstrumented
    private void onTabItemClick(int index, View v) {
        // Listener exceptions are caught and printed, so the analytics call below still runs.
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
