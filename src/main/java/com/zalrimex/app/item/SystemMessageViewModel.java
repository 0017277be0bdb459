/*
 * Shows a system message row. When the view is bound, the content text is fitted with ellipsizing
 * once the view has been laid out. A tap routes through PageRouter using the message's link type,
 * link id and category name.
 */
package com.zalrimex.app.item;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.SystemMessageBinding;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.EllipsizeUtils;
import io.pritatec.vmodel.BaseViewModel;

public class SystemMessageViewModel extends BaseViewModel<BindingHolder<SystemMessageBinding>> {
    public ObservableField<MessageListEntity.MessageEntity> messageEntity;

    public SystemMessageViewModel(MessageListEntity.MessageEntity messageEntity) {
        this.messageEntity = new ObservableField<>();
        this.messageEntity.set(messageEntity);
    }

    @Override
    public void onViewBound(View view) {
        setContentText();
    }

    private void setContentText() {
        // Posting runs the ellipsizing on a later turn of the UI thread's message queue, after the
        // row has been laid out and the TextView's width is known. Unlike openLink, this reads the
        // entity without a null check.
        getContentView().post(new Runnable() {
            @Override
            public void run() {
                EllipsizeUtils.setEllipsizedText(getContentView(), messageEntity.get().getContent());
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_system;
    }

    public TextView getContentView() {
        return getViewInterface().getBinding().contentView;
    }

    /**
     * Does nothing when no message entity is held.
     */
    public void openLink() {
        if (null != messageEntity.get()) {

            PageRouter.openPage(getContext(),
                    messageEntity.get().getLinkType(),
                    messageEntity.get().getLinkId(),
                    messageEntity.get().getCategoryName()
            );
        }
    }
}
