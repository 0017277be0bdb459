/*
 * Launches the message center with no extras, builds its view model with no arguments and reports
 * the fixed page id 38.
 */
package com.zalrimex.app.view.activity;

import android.content.Context;
import android.content.Intent;

import com.zalrimex.app.page.MessageCenterViewModel;
import com.zalrimex.app.view.activity.base.BaseSensorsDataVModelActivity;

public class MessageCenterActivity extends BaseSensorsDataVModelActivity<MessageCenterViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Left empty: no view work is done in the activity itself when the view attaches.
     */
    @Override
    public void onViewAttached(MessageCenterViewModel viewModel) {

    }

    @Override
    public MessageCenterViewModel createViewModel() {
        return new MessageCenterViewModel();
    }

    @Override
    public int getSensorsDataPageId() {
        // Constant, independent of intent or state.
        return 38;
    }
}
