/*
 * Renders a home-page block of ad images as a nested recycler inside the item's background frame.
 * Each bind rebuilds one HomeParallelAdsViewModel per ad image, creates a fresh pager with spacing
 * decoration, fills it and attaches it to the container through ViewPagerBinder. Tapping an ad
 * sends a marketing click event with the ad's index and then opens the ad's link.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ItemBackgroundBaseBinding;
import com.zalrimex.app.entity.HomeAdImageEntity;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.item.HomeParallelAdsViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class HomeTopAdsViewModel extends BaseViewModel<BindingHolder<ItemBackgroundBaseBinding>> {
    private boolean padded;
    private List<BaseViewModel> adItems = new ArrayList<>();
    private RecyclerViewModel adPager;
    /**
     * Reset to -1 by initDefaults and passed to every ad item's setPosition; nothing else changes
     * it.
     */
    private int currentIndex = -1;
    private boolean horizontal;
    public int spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
    public int itemMargin = 0;
    /**
     * initDefaults replaces this 1 with 4 and keeps horizontal false, so createPager builds a
     * four-column vertical grid.
     */
    private int spanCount = 1;
    public HomeContentEntity homeContent;
    public HomeTopAdsViewModel(HomeContentEntity homeContent, boolean padded) {
        this.homeContent = homeContent;
        this.padded = padded;
        initDefaults();
    }

    private FrameLayout getContainer() {
        return getViewInterface().getBinding().backgroundLayout;
    }

    private RecyclerViewModel createPager() {
        RecyclerViewModel vModel = horizontal ? RecyclerViewModel.createLinear(getContext(), LinearLayoutManager.HORIZONTAL) : RecyclerViewModel.createGridWithOrientation(getContext(), spanCount, OrientationHelper.VERTICAL);
        vModel.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only a horizontal strip gives its first item a left inset. Every item gets right
                // and top offsets equal to spacing.
                if (horizontal && position == 0) {
                    outRect.left = spacing;
                }
                outRect.right = outRect.top = spacing;
            }
        });
        return vModel;
    }

    private void initDefaults() {
        currentIndex = -1;
        horizontal = false;
        spanCount = 4;
        itemMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
    }

    @Override
    public void onViewBound(View view) {
        // The list lives longer than a single bind, so it is cleared first to keep repeated binds
        // from piling up items.
        if (!adItems.isEmpty()) {
            adItems.clear();
        }
        if (CollectionUtils.isNotEmpty(homeContent.getAdImages())){
            for (HomeAdImageEntity adImage : homeContent.getAdImages()) {
                // indexOf returns the first match, so an entry equal to an earlier one reuses the
                // earlier index for tracking.
                HomeParallelAdsViewModel item = createAdItem(adImage, homeContent.getAdImages().indexOf(adImage));
                adItems.add(item);
            }
        }

        // Every bind creates a new pager and adapter that replace the previous ones.
        adPager = createPager();
        if (adPager != null) {
            adPager.getAdapter().clear();
            adPager.getAdapter().addAll(adItems);
            adPager.getAdapter().notifyDataSetChanged();
        }

        ViewPagerBinder.bind(getContainer(), this, adPager);
    }

    private HomeParallelAdsViewModel createAdItem(HomeAdImageEntity adImage, int position) {
        // padded gives each ad item dp_8 padding; otherwise it gets dp_0.
        int padding = ResourceHelper.getDimensionPixelOffset(padded ? R.dimen.dp_8 : R.dimen.dp_0);
        HomeParallelAdsViewModel additem = new HomeParallelAdsViewModel(adImage.getImageUrl(), padding, () -> onAdClick(position, adImage));
        additem.setPosition(currentIndex);
        return additem;
    }

    private void onAdClick(int position, HomeAdImageEntity adImage) throws Exception {
        // 神策埋点
        trackAdClick(position);

        PageRouter.openLink(getContext(), adImage.getImageLink());
    }

    private void trackAdClick(int position) {
        try {
            MarketingClickInfo clickInfo = new MarketingClickInfo();
            clickInfo.setMarketClass(homeContent.getName());
            // The type is turned into a string, parsed as a double and truncated, so both 3 and
            // 3.0 select index 3 in listLayouts.
            int type = Double.valueOf(String.valueOf(homeContent.getType())).intValue();
            clickInfo.setTemplateType(SensorsDataMktType.listLayouts.get(type));
            clickInfo.setName(homeContent.getRemark());
            // The list index is zero-based and the report is one-based, so the first ad reports 1.
            // Exceptions are only printed, so the link still opens.
            clickInfo.setPositionNumber(position + 1);
            SensorsTracker.trackMarketingClick(clickInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_top_ads;
    }



}
