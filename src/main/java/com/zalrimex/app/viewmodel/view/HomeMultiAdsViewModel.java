/*
 * Drives a home-page block of up to five ad images. The constructor copies the URL and link of
 * each of the first five entries from the content's ad list into fixed slots. The layout binds the
 * public URL fields and calls one click handler per slot. Each handler reports a marketing click
 * with a one-based position to analytics, then opens the slot's link through the page router.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FiveImageBinding;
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

public class HomeMultiAdsViewModel extends BaseViewModel<BindingHolder<FiveImageBinding>> {

    /**
     * Public so the layout can bind it. It stays null when the ad list has fewer entries than this
     * slot needs.
     */
    public String firstImageUrl;

    public String secondImageUrl;

    public String thirdImageUrl;

    public String fourthImageUrl;

    public String fifthImageUrl;

    /**
     * Links stay private and are read only by the click handlers.
     */
    private String firstImageLink;

    private String secondImageLink;

    private String thirdImageLink;

    private String fourthImageLink;

    private String fifthImageLink;

    /**
     * Set once in the constructor: 8dp when isLeft is true, otherwise 0.
     */
    public int itemMargin;
    public HomeContentEntity content;

    /**
     * getAdImages must not return null, or the size call throws. Entries beyond the fifth are
     * ignored, and with three entries the fourth and fifth slots stay null.
     */
    public HomeMultiAdsViewModel(HomeContentEntity homeContentEntity, boolean isLeft) {
        this.content = homeContentEntity;
        itemMargin = ResourceHelper.getDimensionPixelOffset(isLeft?R.dimen.dp_8:R.dimen.dp_0);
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
            if (i == 3) {
                fourthImageUrl = adImages.get(i).getImageUrl();
                fourthImageLink = adImages.get(i).getImageLink();
            }
            if (i == 4) {
                fifthImageUrl = adImages.get(i).getImageUrl();
                fifthImageLink = adImages.get(i).getImageLink();
            }
        }
    }
    @Override
    public void onViewBound(View itemView) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_portrait_multi_ads;
    }

    private void openLink(String link){
        PageRouter.openLink(getContext(), link);
    }

    /**
     * Any failure, such as a content type that does not parse as a number or an index outside
     * listLayouts, is caught and logged. The link still opens afterwards.
     */
    private void trackClick(int position) {
        try {
            MarketingClickInfo clickInfo = new MarketingClickInfo();
            clickInfo.setMarketClass(content.getName());
            // Converting through String and Double accepts a numeric type in either form. For
            // example, 3 or 3.0 both become layout index 3.
            int layoutIndex = Double.valueOf(String.valueOf(content.getType())).intValue();
            clickInfo.setTemplateType(SensorsDataMktType.listLayouts.get(layoutIndex));
            clickInfo.setName(content.getRemark());
            // Positions passed in are zero-based, so the first slot is reported as 1.
            clickInfo.setPositionNumber(position + 1);
            SensorsTracker.trackMarketingClick(clickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks before navigating. If the slot was never filled, the null link is handed to the
     * router as is.
     */
    public void onSecondAdClick(){
        trackClick(1);
        openLink(secondImageLink);
    }

    public void onFifthAdClick(){
        trackClick(4);
        openLink(fifthImageLink);
    }

    public void onThirdAdClick(){
        trackClick(2);
        openLink(thirdImageLink);
    }

    public void onFirstAdClick(){
        trackClick(0);
        openLink(firstImageLink);
    }

    public void onFourthAdClick(){
        trackClick(3);
        openLink(fourthImageLink);
    }
}
