/*
 * Shows a strip of home-page ad images in a RecyclerView placed inside a frame container. The
 * constructor turns each ad image entity into an item view model with a corner radius, a width and
 * a click callback. Each bind builds a new list model, fills it with those items and attaches it
 * to the frame. A click on an item records a marketing event with the item's 1-based position,
 * then opens the ad's link.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.HomeParallelAdsViewModel;
import com.zalrimex.app.binding.FrameContentBinding;
import com.zalrimex.app.entity.HomeAdImageEntity;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class HomeSmallSlideAdsViewModel extends BaseViewModel<BindingHolder<FrameContentBinding>> {
    private boolean isHorizontal = true;
    /**
     * Ad item width of 100dp; initDefaults sets it again before the items are created, and
     * createAdItem passes it to each item through setPosition.
     */
    private int itemWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_100);
    /**
     * Gap in pixels that the item decoration places around items.
     */
    public int itemSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
    public int extraPadding = 0;
    private int columnCount = 1;  // 纵向滑动布局列数
    private boolean useRoundedCorners = false;
    private RecyclerViewModel slideList;
    private List<BaseViewModel> adItems;
    public HomeContentEntity content;

    public HomeSmallSlideAdsViewModel(HomeContentEntity data, boolean roundedCorners) {
        this.content = data;
        this.useRoundedCorners = roundedCorners;
        initDefaults();
        // When the entity has no ad images, adItems stays null and no items are created.
        if (CollectionUtils.isNotEmpty(data.getAdImages())) {
            adItems = new ArrayList<>();
            for (HomeAdImageEntity image : data.getAdImages()) {
                // The index comes from indexOf, so it is the position of the first entry equal to
                // this image; for entries that are not equal to each other, it matches the loop
                // position.
                HomeParallelAdsViewModel adItem = createAdItem(image, data.getAdImages().indexOf(image));
                adItems.add(adItem);
            }
        }
    }

    private FrameLayout getContainer() {
        return getViewInterface().getBinding().frameLayout;
    }

    private void initDefaults() {
        itemWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_100);
        isHorizontal = true;
    }

    @Override
    public void onViewBound(View view) {
        slideList = createSlideList();
        if (slideList != null) {
            // The list model is new on each bind, so its adapter is cleared, filled with the
            // prebuilt items and refreshed before it is attached.
            slideList.getAdapter().clear();
            slideList.getAdapter().addAll(adItems);
            slideList.getAdapter().notifyDataSetChanged();
        }
        // Removes the views from the previous bind so that binding again does not stack a second
        // list in the frame.
        getContainer().removeAllViews();
        ViewPagerBinder.bind(getContainer(), this, slideList);
        // With a cache size of 0, items scrolled off screen are not kept in the view cache and are
        // bound again when they return.
        slideList.getRecyclerView().setItemViewCacheSize(0);
    }

    private RecyclerViewModel createSlideList() {
        RecyclerViewModel model;
        if (isHorizontal) {
            model = RecyclerViewModel.createLinear(getContext(), RecyclerView.HORIZONTAL);
        } else {
            model = RecyclerViewModel.createGridWithOrientation(getContext(), columnCount, RecyclerView.VERTICAL);
        }
        model.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 根据实际间距需求进行调整
                int position = parent.getChildAdapterPosition(view);
                if (isHorizontal) {
                    if (position == 0) {
                        outRect.left = itemSpacing;
                    }
                }
                outRect.right = outRect.top = itemSpacing;
            }
        });
        return model;
    }

    private HomeParallelAdsViewModel createAdItem(HomeAdImageEntity entity, int index) {
        // The corner radius is 8dp when rounded corners were requested and 0dp otherwise.
        int radius = ResourceHelper.getDimensionPixelOffset(useRoundedCorners ? R.dimen.dp_8 : R.dimen.dp_0);
        HomeParallelAdsViewModel item = new HomeParallelAdsViewModel(entity.getImageUrl(), radius, () -> onAdClick(index, entity));
        int w = itemWidth;
        item.setPosition(w);
        return item;
    }

    /**
     * Tracking runs before navigation; trackAdClick catches its own exceptions, so a tracking
     * failure still lets the link open.
     */
    private void onAdClick(int position, HomeAdImageEntity item) throws Exception {
        // 点击事件 神策埋点
        trackAdClick(position);
        PageRouter.openLink(getContext(), item.getImageLink());
    }

    /**
     * 点击事件 神策埋点
     */
    private void trackAdClick(int index) {
        try {
            MarketingClickInfo info = new MarketingClickInfo();
            info.setMarketClass(content.getName());
            // The type's string form is parsed as a double and cut to an int, so a value of 3.0
            // becomes 3, which then selects the template type from listLayouts. Any parse or
            // lookup exception is caught below and only printed.
            int contentType = Double.valueOf(String.valueOf(content.getType())).intValue();
            info.setTemplateType(SensorsDataMktType.listLayouts.get(contentType));
            info.setName(content.getRemark());
            // Converts the zero-based index to the 1-based position in the event, so the first ad
            // is reported as 1.
            info.setPositionNumber(index + 1);
            SensorsTracker.trackMarketingClick(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_small_slide_ads;
    }
}
