/*
 * Turns a home-page content entry into either a styled text title with an optional "more" link or
 * an image title, for the home title layout. The constructor decodes the entry's type to choose
 * the branch and copies the styling into public fields that the layout binds to, while the links
 * stay private for the click handlers. A click first sends a marketing tracking event and then
 * routes to the stored link. onViewBound applies centre alignment to the label's constraints.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.binding.IconLabelBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeTextEntity;
import com.zalrimex.app.entity.HomeTextMoreEntity;
import com.zalrimex.app.entity.HomeTypeEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.util.PageRouter;
import com.zalrimex.app.util.ScreenUtils;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.json.GsonUtils;
import io.pritatec.vmodel.BaseViewModel;

public class HomeSectionTitleViewModel extends BaseViewModel<BindingHolder<IconLabelBinding>> {

    public String text;
    public String moreText;
    public String imageUrl;
    public boolean showMore = false;
    public boolean centerAligned = false;
    public boolean showUnderline;
    public int fontSize = 18;
    public int boldWeight = 0;
    public int textColor = ResourceHelper.getColor(R.color.color_333333);
    public int backgroundColor = ResourceHelper.getColor(R.color.white);

    private String moreLink;
    private String imageLink;

    private HomeContentEntity homeContent;

    public HomeSectionTitleViewModel(HomeContentEntity homeContent) {
        this.homeContent = homeContent;
        // getType() is turned into a string and parsed back as JSON into HomeTypeEntity.
        // trackClick repeats the same decoding.
        HomeTypeEntity homeTypeEntity = GsonUtils.fromJson(homeContent.getType().toString(), HomeTypeEntity.class);
        if (homeTypeEntity.isTextTitle()) {
            bindText(homeContent.getText());
            bindMore(homeContent.getText().getIsShowMore());
        } else {
            bindImage(homeContent);
        }
    }

    private void bindMore(HomeTextMoreEntity textMore) {
        showMore = textMore.isShowStatus();
        // The label text is set only when the selected value is 1, while showMore follows the show
        // status on its own.
        moreText = textMore.getSelected() == 1 ? getString(R.string.str_more) : "";
        moreLink = textMore.getLink();
    }

    private void bindText(HomeTextEntity text) {
        this.text = StringUtils.nullToEmpty(text.getContent());
        centerAligned = StringUtils.equalsNotNull(text.getAlign(), "center");
        // The font size string must be an integer, or parseInt throws out of the constructor. The
        // value is divided by 1.5 and converted from dp, so "27" becomes 18dp in pixels.
        fontSize = ScreenUtils.dpToPx(AppContext.get(), Integer.parseInt(text.getFontSize()) / 1.5f);
        textColor = ColorParser.parseColor(text.getColor());
        // Only the exact value "bold" gives weight 1; anything else, including null, gives 0.
        boldWeight = StringUtils.equalsNotNull(text.getFontWeight(), "bold") ? 1 : 0;
        showUnderline = text.isShowUnderline();
        backgroundColor = ColorParser.parseColor(text.getBackgroundColor());
    }

    private void openLink(String link) {
        PageRouter.openLink(getContext(), link);
    }

    public void onImageClick() {
        trackClick(0);
        openLink(imageLink);
    }

    public void onMoreClick() {
        trackClick(0);
        openLink(moreLink);
    }

    /**
     * Both click handlers pass 0, so positionNumber is always 1. Any exception while building or
     * sending the event is caught and printed, so the link still opens afterwards.
     */
    private void trackClick(int position) {
        try {
            MarketingClickInfo clickInfo = new MarketingClickInfo();
            clickInfo.setMarketClass(homeContent.getName());
            HomeTypeEntity homeTypeEntity = GsonUtils.fromJson(homeContent.getType().toString(), HomeTypeEntity.class);
            clickInfo.setTemplateType(SensorsDataMktType.titleStyles.get(homeTypeEntity.getSelected()));
            clickInfo.setName(homeContent.getRemark());
            clickInfo.setPositionNumber(position + 1);
            SensorsTracker.trackMarketingClick(clickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TextView getTextView() {
        return getViewInterface().getBinding().label;
    }

    private void bindImage(HomeContentEntity content) {
        imageUrl = content.getImage().getImageUrl();
        imageLink = content.getImage().getImageLink();
        // Image titles still take the underline flag from the text part, so getText() must be
        // non-null here as well.
        showUnderline = content.getText().isShowUnderline();
    }

    @Override
    public void onViewBound(View view) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getTextView().getLayoutParams();
        // Centre alignment pins the label's end to the parent; otherwise the end constraint is
        // cleared with UNSET.
        int gravity = centerAligned ? ConstraintLayout.LayoutParams.PARENT_ID : ConstraintLayout.LayoutParams.UNSET;
        lp.endToEnd = gravity;
        getTextView().setLayoutParams(lp);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_title;
    }
}
