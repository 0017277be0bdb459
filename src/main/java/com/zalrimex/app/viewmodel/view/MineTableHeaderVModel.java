/*
 * Binds the header row of the user page. The constructor sets the greeting, the text color and a
 * translucent secondary color from a UserIndexEntity. The click methods open the member center or
 * user info screens. The avatar URL is read from UserSession each time it is requested, not from
 * the entity.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ContentRowBinding;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.UserInfoActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

/**
 * 用户信息
 */
public class MineTableHeaderVModel extends BaseViewModel<BindingHolder<ContentRowBinding>> {

    public ObservableField<UserIndexEntity> user = new ObservableField<>();

    public ObservableField<String> greeting = new ObservableField<>();

    public ObservableInt fontColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));

    public ObservableInt subColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));

    public MineTableHeaderVModel(UserIndexEntity user) {
        this.user.set(user);
        // user must not be null. Its nickname fills the greeting format string.
        greeting.set(getFormattedString(R.string.str_hi_nick_name, user.nickname));
        // A blank color from the entity keeps the default color_333333.
        if (StringUtils.isAllNotBlank(user.getFontColor())) {
            fontColor.set(ColorParser.parseColor(user.getFontColor()));
        }
        // Runs after the override, so the secondary color follows the final fontColor, passed to
        // withAlpha with 0x99 (153 of 255).
        subColor.set(ColorParser.withAlpha(fontColor.get(), 0x99));
    }

    @Override
    public void onViewBound(View view) {

    }

    private boolean ensureLogin() {
        // Returns true when logged in. Otherwise it asks UserSession to start login and returns
        // false, so the caller skips navigation.
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        UserSession.getInstance().requireLogin(getContext());
        return false;
    }

    public void openMemberCenter() {
        // Opens without a login check, unlike openUserInfo.
        MemberCenterActivity.start(getContext());
    }

    public void openUserInfo() {
        if (ensureLogin()) {
            UserInfoActivity.start(getContext());
        }
    }

    @Bindable
    public String getAvatarUrl() {
        return UserSession.getInstance().getAvatarUrl();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_mine_table_header_level_vertical;
    }
}
