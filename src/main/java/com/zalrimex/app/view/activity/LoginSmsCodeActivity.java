/*
 * Hosts SMS-code login. start passes a phone number under "data" and a boolean login type under
 * "flag", and createViewModel reads both back for the view model.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.LoginSmsCodeViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.utils.util.StringUtils;

/**
 * 短信验证码登录
 */
public class LoginSmsCodeActivity extends BaseSensorsDataVModelActivity<LoginSmsCodeViewModel> {
    @Override
    public void onViewAttached(LoginSmsCodeViewModel viewModel) {

    }

    public static void start(Context context, String phoneNumber, boolean loginType) {
        Intent intent = new Intent(context, LoginSmsCodeActivity.class);
        intent.putExtra("data", phoneNumber);
        intent.putExtra("flag", loginType);
        context.startActivity(intent);
    }

    @Override
    public void initAppBarConfig() {
        // Same themed status bar as the other login screens: light mode is cleared, then the
        // theme's main color is applied.
        StatusBarUtils.clearLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ThemeManager.getInstance().getMainColor());
    }

    @Override
    public LoginSmsCodeViewModel createViewModel() {
        String data = getIntent().getStringExtra("data");
        // Any value that StringUtils.hasBlank flags is replaced with "" before it reaches the view
        // model.
        if (StringUtils.hasBlank(data)) {
            data = "";
        }
        // A missing "flag" extra counts as false.
        boolean loginType = getIntent().getBooleanExtra("flag", false);
        return new LoginSmsCodeViewModel(data, loginType);
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
