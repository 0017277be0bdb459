/*
 * Backs one logistics tracking row, with the track held in an observable field. On bind, the HTML
 * description becomes link-clickable, the second text is drawn bold and the section margins are
 * chosen from the track's section settings. isSelectable combines trackAvailable and expandedFlag,
 * and each setter notifies data binding with property id 10 so that the combined value is read
 * again.
 */
package com.zalrimex.app.item;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CardTextBinding;
import com.zalrimex.app.entity.LogisticsEntity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class LogisticsItemViewModel extends BaseViewModel<BindingHolder<CardTextBinding>> {

    public LogisticsItemViewModel(LogisticsEntity.Track track) {
        this.track.set(track);
    }

    private LogisticsItemViewModel() {
    }

    public ObservableField<LogisticsEntity.Track> track = new ObservableField<>();
    public ObservableBoolean trackAvailable = new ObservableBoolean();
    public ObservableBoolean expandedFlag = new ObservableBoolean();
    public ObservableBoolean sectionNameVisible = new ObservableBoolean();

    /**
     * These defaults equal the section-code case of updateSectionVisibility, and binding shows
     * them until onViewBound recomputes them.
     */
    public ObservableInt sectionTopMargin = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    public ObservableInt sectionBottomMargin = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
    public ObservableInt sectionSpacing = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
    public ObservableInt defaultSpacing = new ObservableInt( ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));

    /**
     * A section code flag of 1 keeps 10dp top and bottom margins with no spacing, and shows the
     * name only when it is non-empty. Any other flag hides the name, shrinks the margins to 5dp
     * and uses 2.5dp spacing. Example: flag 1 with an empty name hides the name but keeps the 10dp
     * margins.
     */
    private void updateSectionVisibility() {
        if (track == null){
            return;
        }
        if (track.get().getIsShowSectionCode() == 1 && !TextUtils.isEmpty(track.get().getSectionName())){
            sectionNameVisible.set(true);
            sectionTopMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
            sectionBottomMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
            sectionSpacing.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
        } else if (track.get().getIsShowSectionCode() == 1 && TextUtils.isEmpty(track.get().getSectionName())){
            sectionNameVisible.set(false);
            sectionTopMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
            sectionBottomMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
            sectionSpacing.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0));
        } else {
            sectionNameVisible.set(false);
            sectionTopMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));
            sectionBottomMargin.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));
            sectionSpacing.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2_5));
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_logistics;
    }


    private TextView getDescriptionView() {
        return getViewInterface().getBinding().firstText;
    }

    @Override
    public void onViewBound(View view) {
        // LinkMovementMethod lets links inside the HTML description respond to taps.
        getDescriptionView().setClickable(true);
        getDescriptionView().setMovementMethod(LinkMovementMethod.getInstance());
        getViewInterface().getBinding().secondText.getPaint().setFakeBoldText(true);
        updateSectionVisibility();
    }

    public Spanned getTrackDescHtml() {
        // Html.fromHtml parses the description, so tags in it render as styling and links; a track
        // must be set, or get() returns null and this throws.
        return Html.fromHtml(track.get().getTrackDesc());
    }

    @Bindable
    public Boolean isSelectable() {
        // True only when the track is available and the row is expanded.
        return trackAvailable.get() && expandedFlag.get();
    }

    public void setExpandedFlag(boolean expandedFlag) {
        this.expandedFlag.set(expandedFlag);
        notifyPropertyChanged(10);
    }

    public void setTrackAvailable(Boolean trackAvailable) {
        this.trackAvailable.set(trackAvailable);
        notifyPropertyChanged(10);
    }
}
