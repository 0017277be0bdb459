/*
 * Opens the message list for an int flag that also picks the page id: flag 1 reports 39, and any
 * other value reports 40.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.MessageListViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class MessageListActivity extends BaseSensorsDataVModelActivity<MessageListViewModel> {

    public static void start(Context context,int flag) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void onViewAttached(MessageListViewModel viewModel) {

    }

    @Override
    public MessageListViewModel createViewModel() {
        // The field is set here, and a missing extra means 1. Before this runs, flag is 0, so
        // getSensorsDataPageId would return 40.
        flag = getIntent().getIntExtra("flag",1);
        return new MessageListViewModel(flag);
    }

    int flag;

    @Override
    public int getSensorsDataPageId() {
        if(flag == 1) return 39;
        return 40;
    }
}
