/*
 * Opens the account authentication screen: start packs an int flag and a string into the intent,
 * and createViewModel reads them back to build the AccountAuthViewModel.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.AccountAuthViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class AccountAuthenticationActivity extends BaseSensorsDataVModelActivity<AccountAuthViewModel> {

    /**
     * Set in createViewModel from the "flag" extra, which defaults to 1 when the extra is absent.
     */
    int flag ;
    public static void start(Context context, int flag, String data) {
        Intent intent = new Intent(context, AccountAuthenticationActivity.class);
        intent.putExtra("flag",flag);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    @Override
    public void onViewAttached(AccountAuthViewModel viewModel) {

    }

    @Override
    public AccountAuthViewModel createViewModel() {
        flag = getIntent().getIntExtra("flag",1);
        String data = getIntent().getStringExtra("data");

        AccountAuthViewModel viewModel = new AccountAuthViewModel(flag,data);
        return viewModel;
    }

    @Override
    public int getSensorsDataPageId() {
        return 0;
    }
}
