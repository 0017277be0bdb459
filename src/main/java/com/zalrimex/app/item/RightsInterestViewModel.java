/*
 * Presents one membership right as a list item, with its status and text colour fixed at
 * construction by whether the right is enabled. An enabled right gets status -1 and color_333333,
 * a disabled one -2 and color_999999. openDetail opens the detail screen with the right's id and
 * does nothing when no right is set.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SimpleLinearBinding;
import com.zalrimex.app.entity.LevelEntity;
import com.zalrimex.app.view.activity.RightInterestActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class RightsInterestViewModel extends BaseViewModel<BindingHolder<SimpleLinearBinding>> {
    public ObservableField<LevelEntity.LevelsDTO.RightsInterestsDTO> rightsInterest = new ObservableField<>();
    /**
     * Starts at five columns; nothing here changes it.
     */
    public ObservableInt columns = new ObservableInt(5);
    public ObservableInt status;
    public ObservableInt color = new ObservableInt();

    public RightsInterestViewModel(LevelEntity.LevelsDTO.RightsInterestsDTO interests, boolean enable) {
        status = new ObservableInt(-1);
        status.set(!enable ? -2 : -1);
        color.set(getColor(enable ? R.color.color_333333 : R.color.color_999999));
        rightsInterest.set(interests);
    }

    @Override
    public void onViewBound(View itemView) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_member_interests;
    }

    public void openDetail() {
        LevelEntity.LevelsDTO.RightsInterestsDTO rightsInterestsDTO = rightsInterest.get();
        // Guards against a null entity passed to the constructor, which would leave rightsInterest
        // empty.
        if (rightsInterestsDTO == null) return;
        RightInterestActivity.start(getContext(),rightsInterestsDTO.getId(),"ID");
    }
}
