/*
 * Shows a home-page notice bar: an icon loaded from the content's notice URL and a ViewFlipper
 * holding one single-line TextView per notice. Tapping a notice first reports a marketing click
 * with its 1-based position. It then shows the text in a scrollable dialog (click type 1) or
 * routes to its link (click type 2). The flipper cycles only when there are two or more notices.
 * The dialog is kept in a field until it is dismissed.
 */
package com.zalrimex.app.viewmodel.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FlipperBinding;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeNoticeEntity;
import com.zalrimex.app.dialog.HomeScrollDialog;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.util.PageRouter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.image.ImageHelper;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.vmodel.BaseViewModel;

public class HomeNoticeViewModel extends BaseViewModel<BindingHolder<FlipperBinding>> {

    private HomeScrollDialog noticeDialog;
    /**
     * Entity given to the constructor. onViewBound reads its notices, icon URL and text colour
     * from it.
     */
    public HomeContentEntity content;

    public HomeNoticeViewModel(HomeContentEntity entity) {
        content = entity;
    }

    @Override
    public void onViewBound(View itemView) {
        // Stops and clears first because a rebound view still holds the previous notices. Without
        // removeAllViews, each bind would add another full set of text views.
        getNoticeFlipper().stopFlipping();
        getNoticeFlipper().removeAllViews();

        // With no notices nothing else runs: the flipper stays empty and stopped, and the icon is
        // not loaded.
        if (CollectionUtils.isNotEmpty(content.getNotices())) {
            // The default notice drawable serves as both the placeholder and the error image.
            ImageHelper.getInstance().getLoader().displayImageUrl(
                    getNoticeImage(),
                    content.getNoticeUrl(),
                    getResources().getDrawable(R.drawable.defult_notice),
                    getResources().getDrawable(R.drawable.defult_notice)
            );
            for (HomeNoticeEntity notice : content.getNotices()) {
                TextView view = new TextView(getViewInterface().getContext());
                view.setText(notice.getContent());
                view.setTextColor(ColorParser.parseColor(content.getNoticeTextColor()));
                view.setSingleLine();
                view.setTextSize(12f);
                // Width of 30 ems, a single line and end ellipsis together cut long notice text
                // with an ellipsis instead of wrapping it.
                view.setEms(30);
                view.setEllipsize(TextUtils.TruncateAt.END);

                getNoticeFlipper().addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        trackNoticeClick(notice);
                        // Type 1 opens the dialog and type 2 opens the link. Any other value
                        // leaves the tap as tracking only.
                        if (notice.getClickType() == 1) {
                            showNoticeDialog(notice.getContent());
                        } else if (notice.getClickType() == 2) {
                            openNoticeLink(notice.getLinkUrl());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            // A single notice stays static; automatic flipping starts only from two notices
            // upward.
            if (content.getNotices().size() > 1) {
                getNoticeFlipper().startFlipping();
            } else {
                getNoticeFlipper().stopFlipping();
            }
        }
    }

    private void openNoticeLink(String link) {
        PageRouter.openLink(getContext(), link);
    }

    private void showNoticeDialog(String notice) {
        // While an instance is held, later taps show that same dialog instead of building a new
        // one.
        if (noticeDialog == null) {
            noticeDialog = new HomeScrollDialog(getContext(), getString(R.string.str_home_notice), notice);
            noticeDialog.setOnDismissListener(this::onNoticeDialogDismissed);
        }
        noticeDialog.show();
    }

    private void onNoticeDialogDismissed(DialogInterface dialog) {
        // Clearing the field on dismiss makes the next tap build a new dialog.
        noticeDialog = null;
    }

    private ViewFlipper getNoticeFlipper() {
        return getViewInterface().getBinding().noticeFlipper;
    }

    private ImageView getNoticeImage() {
        return getViewInterface().getBinding().noticeImage;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_notice;
    }

    private void trackNoticeClick(HomeNoticeEntity noticeEntityDetail) {
        // Tracking errors are caught and printed, so the click handler still goes on to the dialog
        // or link.
        try {
            // indexOf plus one gives a 1-based position. For example, the third notice reports 3,
            // and a notice not found in the list would report 0.
            int position = content.getNotices().indexOf(noticeEntityDetail) + 1;

            MarketingClickInfo info = new MarketingClickInfo();
            info.setMarketClass(content.getName());
            info.setName(content.getRemark());
            info.setPositionNumber(position);
            info.setNoticeTitle(noticeEntityDetail.getContent());

            SensorsTracker.trackMarketingClick(info);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
