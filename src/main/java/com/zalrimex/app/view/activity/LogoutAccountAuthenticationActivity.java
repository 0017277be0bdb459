/*
 * Carries the account-cancellation choice into the authentication step. start packs a cancel type,
 * reason text and account into three extras, and createViewModel unpacks them for the view model
 * in the same order.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.LogoutAccountAuthViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class LogoutAccountAuthenticationActivity extends BaseSensorsDataVModelActivity<LogoutAccountAuthViewModel> {
    @Override
    public void onViewAttached(LogoutAccountAuthViewModel viewModel) {

    }

    public static void start(Context context, int cancelType, String cancelReason,String account) {
        Intent intent = new Intent(context, LogoutAccountAuthenticationActivity.class);
        // These keys must match the ones read in createViewModel.
        intent.putExtra("cancel_type", cancelType);
        intent.putExtra("cancel_reason", cancelReason);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    @Override
    public LogoutAccountAuthViewModel createViewModel() {
        // The type defaults to 0 when absent; the two strings are null when absent and are passed
        // on unchecked.
        int cancelType = getIntent().getIntExtra("cancel_type",0);
        String cancelReasonContent = getIntent().getStringExtra("cancel_reason");
        String account = getIntent().getStringExtra("account");
        return new LogoutAccountAuthViewModel(cancelType,cancelReasonContent,account);
    }

    @Override
    public int getSensorsDataPageId() {
        return 71;
    }
}
