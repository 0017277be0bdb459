/*
 * Message center screen: binds the title bar and three badge models, then makes one request for
 * per-category summaries. Each summary is routed by its type into one field and badge pair.
 * Opening a category clears its badge locally without telling the server. loading is true from the
 * request until success or failure.
 */
package com.zalrimex.app.page;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FrameTripleBinding;
import com.zalrimex.app.entity.MessageCenterEntity;
import com.zalrimex.app.api.remote.MessageApi;
import com.zalrimex.app.view.activity.MessageListActivity;
import com.zalrimex.app.viewmodel.view.BadgeViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.List;

public class MessageCenterViewModel extends BaseViewModel<ViewInterface<FrameTripleBinding>> {

    /**
     * Each field holds the last summary of its type in the response; a later duplicate overwrites
     * an earlier one.
     */
    public ObservableField<MessageCenterEntity> systemMessage = new ObservableField<>();
    public ObservableField<MessageCenterEntity> orderMessage = new ObservableField<>();
    public ObservableField<MessageCenterEntity> promotionMessage = new ObservableField<>();

    /**
     * Null until onViewBound, and onMessagesLoaded and the open methods use them, so both must run
     * after binding.
     */
    public BadgeViewModel systemItem;
    public BadgeViewModel orderItem;
    public BadgeViewModel promotionItem;

    public ObservableBoolean loading = new ObservableBoolean();

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onViewBound(View view) {
        ViewPagerBinder.bind(((FrameTripleBinding) getViewInterface().getBinding()).header, this, buildTitleBar());
        systemItem = new BadgeViewModel();
        orderItem = new BadgeViewModel();
        promotionItem = new BadgeViewModel();
        ViewPagerBinder.bind(((FrameTripleBinding) getViewInterface().getBinding()).systemBadge, this, systemItem);
        ViewPagerBinder.bind(((FrameTripleBinding) getViewInterface().getBinding()).orderBadge, this, orderItem);
        ViewPagerBinder.bind(((FrameTripleBinding) getViewInterface().getBinding()).promotionBadge, this, promotionItem);
        // Only called here, so counts come from the server once per binding.
        loadMessages();
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_message_center)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private void loadMessages() {
        loading.set(true);
        addDisposable(MessageApi.getInstance().getMessageCenter().compose(RxVMLifecycle.bindToLifecycle(MessageCenterViewModel.this))
                .subscribe(MessageCenterViewModel.this::onMessagesLoaded, MessageCenterViewModel.this::onLoadError));
    }

    /**
     * Type 1 goes to system and type 2 to order, and every other type, for example 5, goes to
     * promotion. A null list leaves all fields and badges as they were.
     */
    private void onMessagesLoaded(HttpResult<List<MessageCenterEntity>> result) throws Exception {
        List<MessageCenterEntity> items = result.getResult();
        if (items != null) {
            for (MessageCenterEntity item : items) {
                if (item.getType() == 1) {
                    systemMessage.set(item);
                    systemItem.setCount(item.getCount());
                } else if (item.getType() == 2) {
                    orderMessage.set(item);
                    orderItem.setCount(item.getCount());
                } else {
                    promotionMessage.set(item);
                    promotionItem.setCount(item.getCount());
                }
            }
        }
        loading.set(false);
    }

    /**
     * Only clears loading; the fields and badges keep their earlier values.
     */
    private void onLoadError(Throwable e) throws Exception {
        e.printStackTrace();
        loading.set(false);
    }

    /**
     * The badge is zeroed only on screen and nothing reloads it while this screen stays bound.
     */
    public void openSystemMessages() {
        MessageListActivity.start(getContext(), 1);
        systemItem.setCount(0);
    }

    /**
     * Opens list type 2, the type routed to orderItem, and zeroes that badge.
     */
    public void openAssetMessages() {
        MessageListActivity.start(getContext(), 2);
        orderItem.setCount(0);
    }

    /**
     * Opens list type 3 and clears the promotion badge, which also holds counts from any type
     * other than 1 or 2.
     */
    public void openPromotionMessages() {
        MessageListActivity.start(getContext(), 3);
        promotionItem.setCount(0);
    }
}
