/*
 * Renders a home-page banner from a HomeContentEntity. It shows an auto-playing, looping carousel
 * of slide images, plus one of three indicators chosen by the content's indicator type: dots, a
 * strip, or "n / total" text. onViewBound builds the carousel first and then the indicator. Each
 * page change moves the indicator and updates the text. Tapping a slide records a marketing click
 * with that slide's position and opens the slide's link.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.pritatec.banner.view.IndicatorView;
import com.zalrimex.app.binding.HomeBannerBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeSlideEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.util.ViewLocationUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.BannerViewModel;
import io.pritatec.viewmodel.common.ImageViewModel;
import io.pritatec.viewmodel.common.IndicatorViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.view.ItemViewInterface;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerVModel extends BaseViewModel<ItemViewInterface<HomeBannerBinding>> {
    /**
     * Left empty when fewer than two slides are shown.
     */
    public ObservableField<String> indexText = new ObservableField<>();
    public ObservableBoolean indicatorVisible = new ObservableBoolean(true);
    private HomeContentEntity content;
    /**
     * Stays null for indicator type 3 and for unknown types, which is why onPageChanged checks it.
     */
    private IndicatorViewModel indicatorVModel;

    public HomeBannerVModel(HomeContentEntity content) {
        this.content = content;
    }

    private BannerViewModel createBannerVModel() {
        List<BaseViewModel> slideVModelList = new ArrayList<>();
        // Null slides are skipped, but each slide keeps its original index i. Tracking positions
        // still include the skipped entries; the indicator count does not.
        for (int i = 0; i < this.content.getSlides().size(); i++) {
            HomeSlideEntity slideEntity = (HomeSlideEntity) this.content.getSlides().get(i);
            if (slideEntity != null) {
                slideVModelList.add(createSlideVModel(slideEntity, i));
            }
        }
        final BannerViewModel.Builder builder = new BannerViewModel.Builder(this);
        builder.setHeight(ViewLocationUtil.computeHeightOffset(getContext(), (float) this.content.getMain_height() / 2.0f));
        builder.setAutoPlay(true);
        builder.setLoop(true);
        builder.setItems(slideVModelList);
        builder.setInterval(3000);
        builder.setOnPageSelectedListener(this::onPageChanged);
        return builder.build();
    }

    private IndicatorViewModel createDotIndicator() {
        final IndicatorView.Builder builder = new IndicatorView.Builder();
        // Counts only the non-null slides, so there is one dot for each carousel page.
        builder.setCount(countShownSlides());
        builder.setItemWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        builder.setItemHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        builder.setItemSpacing(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_6));
        builder.setDrawableRes(R.drawable.selector_dot_indicator);
        return new IndicatorViewModel(builder);
    }

    private FrameLayout getBannerContainer() {
        return getViewInterface().getBinding().frameContainer;
    }

    private IndicatorViewModel createStripIndicator() {
        final IndicatorView.Builder builder = new IndicatorView.Builder();
        builder.setCount(countShownSlides());
        builder.setItemWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12));
        builder.setItemHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
        builder.setItemSpacing(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12));
        builder.setDrawableRes(R.drawable.selector_strip_indicator);
        return new IndicatorViewModel(builder);
    }

    private void setupIndicator() {
        // The container is emptied first, so binding again does not leave an old indicator behind.
        getBannerContainer().removeAllViews();
        // Any type other than 1, 2 or 3 adds no indicator and leaves indicatorVisible and
        // indexText unchanged.
        switch (content.getIndicatorType()) {
            case 1:
                indicatorVisible.set(hasMultipleSlides());
                this.indicatorVModel = this.createDotIndicator();
                ViewPagerBinder.bind(this.getBannerContainer(), this, this.indicatorVModel);
                break;
            case 2:
                indicatorVisible.set(hasMultipleSlides());
                this.indicatorVModel = this.createStripIndicator();
                ViewPagerBinder.bind(this.getBannerContainer(), this, this.indicatorVModel);
                break;
            case 3:
                indicatorVisible.set(false);
                // Type 3 shows text in place of a drawn indicator, starting at the first page, for
                // example "1 / 4".
                indexText.set(formatIndexText(1));
                break;
        }
    }

    private boolean hasMultipleSlides() {
        // False for an empty slide list, or when only one non-null slide remains.
        return CollectionUtils.isNotEmpty(this.content.getSlides()) && countShownSlides() > 1;
    }

    private int countShownSlides() {
        int count = 0;
        for (Object slide : this.content.getSlides()) {
            if (slide != null) count++;
        }
        return count;
    }

    @SensorsDataInstrumented
    private void onSlideClick(int adapterPosition, HomeSlideEntity slideEntity, View v) {
        // The click is tracked before navigation, and trackSlideClick catches its own errors, so a
        // tracking failure never stops the link from opening.
        trackSlideClick(adapterPosition);

        PageRouter.openLink(getContext(), slideEntity.getImageLink());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPageChanged(int position) {
        if (indicatorVModel != null) indicatorVModel.getIndicatorView().setCurrentPosition(position);
        // position counts shown pages from 0. For example, with 3 shown slides, position 1 gives
        // "2 / 3".
        indexText.set(formatIndexText(position + 1));
    }

    private void trackSlideClick(int adapterPosition) {
        try {
            final MarketingClickInfo info = new MarketingClickInfo();
            info.setMarketClass(this.content.getName());
            // The type is converted through its string form by way of Double, so a value such as
            // 2.0 becomes key 2. A missing key or bad value is caught below.
            final int typeValue = Double.valueOf(String.valueOf(this.content.getType())).intValue();
            info.setTemplateType(SensorsDataMktType.imageModes.get(typeValue));
            info.setName(this.content.getRemark());
            // The reported position is one-based and uses the slide's index in the original list,
            // including any null entries skipped before it.
            info.setPositionNumber(adapterPosition + 1);
            SensorsTracker.trackMarketingClick(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String formatIndexText(int currentIndex) {
        if (!CollectionUtils.isEmpty(this.content.getSlides()) && countShownSlides() > 1) {
            return String.valueOf(currentIndex) + " / " +  String.valueOf(countShownSlides());
        } else{
            return "";
        }
    }

    public Drawable getPlaceholderDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_80000000),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_18));
    }

    private ImageViewModel createSlideVModel(HomeSlideEntity slideEntity, int adapterPosition) {
        final ImageViewModel.ImageViewModelBuilder builder = new ImageViewModel.ImageViewModelBuilder();
        builder.setWidth(-1);
        builder.setHeight(-1);
        // URLs that contain "imageMogr2" are used unchanged; every other URL gets "?imageslim"
        // appended.
        if (slideEntity.getImageUrl().contains("imageMogr2"))
            builder.setUrl(slideEntity.getImageUrl());
        else
            builder.setUrl(slideEntity.getImageUrl() + "?imageslim");
        builder.setScaleType(ImageView.ScaleType.FIT_XY);
        builder.setOnClickListener(v -> onSlideClick(adapterPosition, slideEntity, v));
        return builder.build();
    }

    @Override
    public void onViewBound(View view) {
        // The carousel is bound before setupIndicator, which clears only the indicator container.
        ViewPagerBinder.bind(getViewInterface().getBinding().includedViewModel, HomeBannerVModel.this, createBannerVModel());
        setupIndicator();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_banner;
    }
}
