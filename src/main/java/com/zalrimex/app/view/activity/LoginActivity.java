/*
 * Hosts the login screen. The class extends the raw base type, so the view model is typed as
 * BaseViewModel even though a LoginViewModel is what gets created.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.page.LoginViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.vmodel.BaseViewModel;

public class LoginActivity extends BaseSensorsDataVModelActivity {

    public static void start(Context context) {
        // The application context together with FLAG_ACTIVITY_NEW_TASK lets this start from a
        // non-activity context. SINGLE_TOP reuses a login screen already on top instead of
        // stacking another.
        Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return new LoginViewModel();
    }

    @Override
    public void initAppBarConfig() {
        StatusBarUtils.clearLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, ThemeManager.getInstance().getMainColor());
    }

    @Override
    public int getSensorsDataPageId() {
        return 5;
    }
}
