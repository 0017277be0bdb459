/*
 * Opens the user info screen with no launch extras. createViewModel() builds a UserInfoViewModel
 * with no arguments, so every launch starts in the same state, and getSensorsDataPageId() returns
 * a fixed 28.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.UserInfoViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class UserInfoActivity extends BaseSensorsDataVModelActivity<UserInfoViewModel> {
    @Override
    public void onViewAttached(UserInfoViewModel userInfoViewModel) {

    }

    @Override
    public UserInfoViewModel createViewModel() {
        return new UserInfoViewModel();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getSensorsDataPageId() {
        return 28;
    }
}
