/*
 * A data-bound view model for one entry in a message list, built on the item_message_activity
 * layout. It holds the MessageEntity in an observable field, and openLink routes to the page given
 * by the message's link type and id.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.MessageItemBaseBinding;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

public class MessageItem extends BaseViewModel<BindingHolder<MessageItemBaseBinding>> {
    public ObservableField<MessageListEntity.MessageEntity> message = new ObservableField<>();

    public MessageItem(MessageListEntity.MessageEntity message) {
        super();
        this.message.set(message);
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_activity;
    }

    @Override
    public void onViewBound(View view) {

    }

    /**
     * Does nothing when no message is set; otherwise PageRouter opens the destination from the
     * stored link type and link id.
     */
    public void openLink(){
        if (null != message.get()){
            PageRouter.openPage(getContext(), message.get().getLinkType(), message.get().getLinkId());
        }
    }
}
