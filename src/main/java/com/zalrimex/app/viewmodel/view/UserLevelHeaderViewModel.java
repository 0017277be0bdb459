/*
 * View model for the user level header. The constructor stores the user entity and formats a
 * greeting with the nickname. The name colour comes from the entity's font colour when that is not
 * blank, otherwise it stays color_333333. The sub colour is derived from the name colour through
 * ColorParser.withAlpha with 153. openUserInfo requires a login before navigating, while
 * openMemberCenter navigates without checking.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.CardTitleBinding;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.UserInfoActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

public class UserLevelHeaderViewModel extends BaseViewModel<BindingHolder<CardTitleBinding>> {
    public ObservableField<UserIndexEntity> userInfo = new ObservableField<>();
    public ObservableField<String> greeting = new ObservableField<>();
    public ObservableInt nameColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));
    public ObservableInt subColor = new ObservableInt(ResourceHelper.getColor(R.color.color_333333));

    public UserLevelHeaderViewModel(UserIndexEntity user) {
        userInfo.set(user);
        // user must be non-null, because its nickname field is read directly.
        greeting.set(getFormattedString(R.string.str_hi_nick_name, user.nickname));
        if (StringUtils.isAllNotBlank(user.getFontColor())) {
            nameColor.set(ColorParser.parseColor(user.getFontColor()));
        }
        // Derived after the name colour is settled, so it also follows a custom font colour.
        subColor.set(ColorParser.withAlpha(nameColor.get(), 153));
    }

    /**
     * Returns true when logged in; otherwise it asks the session to require a login and returns
     * false, so the caller does not navigate on that call.
     */
    private boolean ensureLoggedIn() {
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        UserSession.getInstance().requireLogin(getContext());
        return false;
    }

    public void openMemberCenter() {
        MemberCenterActivity.start(getContext());
    }

    public void openUserInfo() {
        if (ensureLoggedIn()) {
            UserInfoActivity.start(getContext());
        }
    }

    @Bindable
    public String getAvatarUrl() {
        // Read from the session on every call rather than from userInfo.
        return UserSession.getInstance().getAvatarUrl();
    }

    @Override
    public void onViewBound(View view) {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_mine_table_header_level_transverse;
    }
}
