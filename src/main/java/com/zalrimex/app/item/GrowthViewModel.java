/*
 * Shows the member growth card. The constructor computes the progress percentage, tip text, level
 * text color and background from the growth entity once, and openBlockUrl opens the entity's block
 * URL in a web view.
 */
package com.zalrimex.app.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ProgressBinding;
import com.zalrimex.app.entity.GrowthEntity;
import com.zalrimex.app.view.activity.WebViewActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;

public class GrowthViewModel extends BaseViewModel<BindingHolder<ProgressBinding>> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_growth;
    }

    public ObservableField<GrowthEntity> growth = new ObservableField<>();
    /**
     * Set by the field initializer before the constructor body runs, so bindGrowth can overwrite
     * it.
     */
    public ObservableField<Integer> levelColor = new ObservableField<>(getColor(R.color.color_333333));
    public ObservableField<String> tips = new ObservableField<>();
    public ObservableField<Drawable> background = new ObservableField<>();
    public ObservableInt progress = new ObservableInt(0);

    public GrowthViewModel(GrowthEntity growth) {
        this.growth.set(growth);
        bindGrowth(growth);
    }

    private void bindGrowth(GrowthEntity growth) {
        try {
            // The percentage is the current value divided by the next-level value, times 100,
            // truncated: 300 of 1000 gives 30.
            float progressValue = ((float) growth.getCurrentGrowth() / growth.getNextLevelGrowthValue()) * 100;
            progress.set((int) progressValue);

            // The top level is reached when the current level equals the number of levels, and a
            // fixed max message then replaces the upgrade tips.
            if (growth.getCurrentLevel() == growth.getLevels().size()) {
                //当前是最后级别的成长值
                tips.set(getString(R.string.needed_growth_max_txt));
            } else {
                //未到最高级别，显示升级提示
                tips.set(growth.getUpgradeTips());
            }

            // Levels 1 and 2 get color_40_000000 text on shape_f000000_corner_12dp; every other
            // level gets white text on shape_5f000000_corner_12dp.
            if (growth.getCurrentLevel() == 1 || growth.getCurrentLevel() == 2) {
                levelColor.set(getColor(R.color.color_40_000000));
                background.set(getDrawable(R.drawable.shape_f000000_corner_12dp));
            } else {
                levelColor.set(getColor(R.color.color_ffffff));
                background.set(getDrawable(R.drawable.shape_5f000000_corner_12dp));
            }
        } catch (Exception e) {
            // A failure, such as a null level list, skips the remaining steps and keeps whatever
            // was already set.
            e.printStackTrace();
        }
    }

    @Override
    public void onViewBound(View view) {

    }

    public void openBlockUrl() {
        GrowthEntity value = growth.get();
        if (value != null) {
            // Passes an empty title and marks the content as a URL; nothing happens when growth is
            // null.
            WebViewActivity.start(getContext(), "", value.getBlockUrl(), BaseWebViewModel.WebContentType.URL);
        }
    }
}
