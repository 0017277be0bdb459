/*
 * Provides the home message entry. On bind it creates a badge view model seeded with the current
 * unread count, binds it into the header, and subscribes to unread-count updates that are passed
 * on to the badge. The subscription is registered through addDisposable. Tapping opens the message
 * centre when the user is logged in, and otherwise asks the user to log in.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.UnreadMessageManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ViewHomeMessageBinding;
import com.zalrimex.app.view.activity.MessageCenterActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class MessageEntryViewModel extends BaseViewModel<BindingHolder<ViewHomeMessageBinding>> {

    private BadgeViewModel messageModel;

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_message;
    }

    private void subscribeUnreadCount() {
        addDisposable(UnreadMessageManager.getInstance().getUnreadCount()
                .subscribe(this::onUnreadCountChanged, ErrorConsumers.errorConsumer())
        );
    }


    private void onUnreadCountChanged(Integer count) throws Exception {
        updateUnreadCount(count);
    }

    public void onMessageClick() {
        if (UserSession.getInstance().isLoggedIn()) {
            MessageCenterActivity.start(getContext());
        } else {
            UserSession.getInstance().requireLogin(getContext());
        }
    }

    /**
     * Does nothing until onViewBound has created the badge, so counts sent before binding are
     * dropped.
     */
    public void updateUnreadCount(int count) {
        if (messageModel == null) {
            return;
        }
        messageModel.setCount(count);
    }

    @Override
    public void onViewBound(View itemView) {
        messageModel = new BadgeViewModel(UnreadMessageManager.getInstance().currentUnreadCount());
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, messageModel);
        // Subscribes after the badge exists, so the first emitted count already has a target.
        subscribeUnreadCount();
    }
}
