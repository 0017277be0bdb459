/*
 * Shows one membership level card. The constructor stores the level DTO and computes the progress
 * percentage, the upgrade tip and a text colour. onViewBound tints the level image with the same
 * colour rule, and openGrowthPage launches the growth activity.
 */
package com.zalrimex.app.item;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ProgressImageBinding;
import com.zalrimex.app.entity.LevelEntity;
import com.zalrimex.app.view.activity.MyGrowthActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class MemberLevelViewModel extends BaseViewModel<BindingHolder<ProgressImageBinding>> {
    public ObservableField<LevelEntity.LevelsDTO> level = new ObservableField<>();
    public ObservableField<String> upgradeTips = new ObservableField<>();
    //进度
    public ObservableInt progress = new ObservableInt(0);
    //成长值
    public ObservableInt growthValue = new ObservableInt(0);
    public ObservableField<Integer> textColor = new ObservableField<>(getColor(R.color.color_333333));

    public MemberLevelViewModel(LevelEntity.LevelsDTO levels, int level, int growthValue) {
        this.level.set(levels);
        bindLevel(levels,level,growthValue);
    }
    private void bindLevel(LevelEntity.LevelsDTO levels, int level, int growthValue) {
        this.growthValue.set(growthValue);
        // Example: growth 300 with a next-level value of 1200 gives 0.25, then 25 after scaling. A
        // next-level value of 0 gives Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        float progressValue = (float) growthValue / (float) levels.getNextLevelGrowthValue();
        progressValue = progressValue * 100;
        this.progress.set((int) progressValue);
        // A level marked current and matching the user's level shows the max-growth text instead
        // of its own upgrade tip.
        if (levels.getIsCurrent() == 1 && level == levels.getLevel()) {
            upgradeTips.set(getString(R.string.needed_growth_max_txt));
        } else {
            upgradeTips.set(levels.getUpgradeTips());
        }
        //等级1和2文字为黑色
        if (levels.getLevel() == 1 || levels.getLevel() == 2) {
            // Levels 1 and 2 use the dark colour and all other levels use white. onViewBound must
            // use the same rule so the text and icon match.
            textColor.set(getColor(R.color.color_40_000000));
        } else {
            textColor.set(getColor(R.color.color_ffffff));
        }
    }


    public void openGrowthPage() {
        MyGrowthActivity.start(getContext());
    }

    @Override
    public void onViewBound(View itemView) {
        LevelEntity.LevelsDTO level = this.level.get();
        if (level != null) {
            int levelColorId;
            if (level.getLevel() == 1 || level.getLevel() == 2) {
                levelColorId = R.color.color_40_000000;
            } else {
                levelColorId = R.color.color_ffffff;
            }
            // SRC_IN keeps the image's alpha shape but replaces its colours with the chosen tint.
            getViewInterface().getBinding().imageView.setColorFilter(getColor(levelColorId), PorterDuff.Mode.SRC_IN);
        }
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_member_level;
    }
}
