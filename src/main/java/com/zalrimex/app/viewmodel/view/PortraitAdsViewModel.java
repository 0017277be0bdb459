/*
 * Drives a home-page block of up to three portrait ad images. The constructor copies the URL and
 * link of each of the first three ad entries into fixed slots. The layout binds the public URL
 * fields and calls one click handler per slot. Each handler reports a marketing click with a
 * one-based position, then opens that slot's link through the page router.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TripleImageBinding;
import com.zalrimex.app.entity.HomeAdImageEntity;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

import java.util.List;

public class PortraitAdsViewModel extends BaseViewModel<BindingHolder<TripleImageBinding>> {

    public String firstImageUrl;

    public String secondImageUrl;

    public String thirdImageUrl;

    private String firstImageLink;

    private String secondImageLink;

    private String thirdImageLink;

    /**
     * Set once in the constructor: 8dp when isLeft is true, otherwise 0.
     */
    public int itemMargin;
    public HomeContentEntity content;

    /**
     * getAdImages must not return null. Entries beyond the third are ignored, and missing entries
     * leave their slots null.
     */
    public PortraitAdsViewModel(HomeContentEntity homeContentEntity, boolean isLeft) {
        this.content = homeContentEntity;
        itemMargin = ResourceHelper.getDimensionPixelOffset(isLeft ? R.dimen.dp_8 : R.dimen.dp_0);
        List<HomeAdImageEntity> adImages = homeContentEntity.getAdImages();
        for (int i = 0, size = adImages.size(); i < size; i++) {
            if (i == 0) {
                firstImageUrl = adImages.get(i).getImageUrl();
                firstImageLink = adImages.get(i).getImageLink();

            }
            if (i == 1) {
                secondImageUrl = adImages.get(i).getImageUrl();
                secondImageLink = adImages.get(i).getImageLink();
            }
            if (i == 2) {
                thirdImageUrl = adImages.get(i).getImageUrl();
                thirdImageLink = adImages.get(i).getImageLink();
            }
        }
    }
    @Override
    public void onViewBound(View itemView) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_portrait_ads;
    }

    /**
     * Any failure, such as a non-numeric content type or an index outside listLayouts, is caught
     * and logged, and navigation still happens. For example, a content type of 2.0 selects
     * listLayouts entry 2, and slot 0 is reported as position 1.
     */
    private void trackClick(int position) {
        try {
            MarketingClickInfo clickInfo = new MarketingClickInfo();
            clickInfo.setMarketClass(content.getName());
            int layoutIndex = Double.valueOf(String.valueOf(content.getType())).intValue();
            clickInfo.setTemplateType(SensorsDataMktType.listLayouts.get(layoutIndex));
            clickInfo.setName(content.getRemark());
            clickInfo.setPositionNumber(position + 1);
            SensorsTracker.trackMarketingClick(clickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks first, then opens the link. An unfilled slot passes a null link to the router.
     */
    public void onSecondAdClick(){
        trackClick(1);
        PageRouter.openLink(getContext(), secondImageLink);
    }

    public void onThirdAdClick(){
        trackClick(2);
        PageRouter.openLink(getContext(), thirdImageLink);
    }

    public void onFirstAdClick(){
        trackClick(0);
        PageRouter.openLink(getContext(), firstImageLink);
    }
}
