/*
 * Shows a paged list of messages for the tab chosen at construction. The header/footer recycler
 * base supplies the refresh and load-more callbacks, and both call loadMessages. That method asks
 * for page 1 or for the page after the last one loaded, 10 messages per page. On success, a
 * refresh first clears the adapter, then each message becomes an item model that depends on the
 * tab, and pageNum moves forward. Once every message is shown, a "no more" item is appended and
 * load-more is turned off. A failed refresh shows the error view, whose retry loads page 1 again.
 */
package com.zalrimex.app.page;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api.remote.MessageApi;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.NoMoreViewModel;
import com.zalrimex.app.item.MessageAssetViewModel;
import com.zalrimex.app.item.MessageItem;
import com.zalrimex.app.item.RoundTableMessageViewModel;
import com.zalrimex.app.item.SystemMessageViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.utils.action.Action;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageListViewModel extends HFSRecyclerViewModel<ViewInterface<HFSRecyclerBinding>> {

    // 1: promotion activity, 2: my asset, 3: system messages
    public ObservableInt tabType = new ObservableInt(1);

    /**
     * The last count reported by the server. It keeps its old value when a response has no entity
     * or no message list.
     */
    private int totalCount;
    /**
     * The last page that loaded successfully. It changes only in onMessagesLoaded, so a failed
     * load-more asks for the same page next time.
     */
    private int pageNum = 1;

    /**
     * page is the value loadMessages computed when the request was sent; it is not recomputed from
     * pageNum here.
     */
    private void onMessagesLoaded(boolean isRefresh, int page, HttpResult<MessageListEntity> result) throws Exception {
        // The adapter is cleared only once the response has arrived, so the old items stay visible
        // while a refresh is in flight.
        if (isRefresh) {
            getAdapter().clear();
        }
        MessageListEntity entity = result.getResult();
        if (entity != null && entity.getMessageList() != null) {
            for (MessageListEntity.MessageEntity entity1 : entity.getMessageList()) {
                // A tab value other than 1, 2 or 3 adds no items, but the page is still counted as
                // loaded.
                if (tabType.get() == 1) {
                    getAdapter().add(new MessageItem(entity1));
                } else if (tabType.get() == 2) {
                    getAdapter().add(new MessageAssetViewModel(entity1));
                }else if (tabType.get() == 3) {
                    // In the system tab, a link type of 6 gets its own item model; every other
                    // link type uses the system message item.
                    if(entity1.getLinkType() == 6){
                        getAdapter().add(new RoundTableMessageViewModel(entity1));
                    }else{
                        getAdapter().add(new SystemMessageViewModel(entity1));
                    }
                }
            }
            totalCount = entity.getCount();
        }
        pageNum = page;
        // The "no more" item that updateLoadMoreState may append is added before the single
        // notifyDataSetChanged call below.
        updateLoadMoreState(totalCount);
        getAdapter().notifyDataSetChanged();
        refreshState();

    }


    private void onMessagesError(boolean isRefresh, Throwable t) throws Exception {
        // A failed refresh shows the error view and stops both indicators. A failed load-more only
        // stops the load-more indicator and leaves the current items in place.
        if (isRefresh) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        }
        getSmartRefreshLayout().finishLoadMore();
    }

    private IncludeHeaderModel buildTitleBar() {
        // Tab 1, and any value not handled below, gets the promotion title.
        String title = getString(R.string.str_promotion_activity);
        if (tabType.get() == 2) {
            title = getString(R.string.str_my_asset);
        } else if (tabType.get() == 3) {
            title = getString(R.string.str_system_msg);
        }
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(title));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private void updateLoadMoreState(int totalCount) {
        int size = getAdapter().size();
        // Example with a count of 25: 10 or 20 items keep load-more on, while 25 appends "no more"
        // and turns it off. An empty adapter also keeps load-more on.
        if (size <= 0 || size < totalCount) {
            getSmartRefreshLayout().setEnableLoadMore(true);
        } else {
            getAdapter().add(new NoMoreViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        }
    }

    public void loadMessages(boolean isRefresh) {
        // A refresh asks for page 1; otherwise it asks for the page after pageNum, so with pageNum
        // at 2 the request is for page 3.
        int page = isRefresh ? 1 : pageNum + 1;
        addDisposable(MessageApi.getInstance().getMessageList(tabType.get(), page, 10)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onMessagesLoaded(isRefresh, page, result),
                        throwable -> onMessagesError(isRefresh, throwable)));
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        ThemeTable theme = ThemeManager.getInstance().getTheme();
        // With no theme available, the selection is an empty string. The drawable and the hint
        // text are set either way, and the same theme field is read for every tab.
        String selection = theme != null ? theme.appMessagePagePromotionEmptyIcon : "";
        int drawableId = R.drawable.ic_message_empty;
        int textId = R.string.str_message_empty_hint;

        CommonEmptyViewModel emptyViewModel = new CommonEmptyViewModel();
        emptyViewModel.setSelection(selection);
        emptyViewModel.setSelectionValue(drawableId);
        emptyViewModel.setEmptyTextResource(textId);
        return emptyViewModel;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        // Retry shows the loading view and then reloads from page 1, which also clears the adapter
        // once the response arrives.
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadMessages(true);
            }
        });
        return errorViewModel;
    }

    @Override
    public void initHeader(@NotNull ViewGroup container) {
        super.initHeader(container);
        // The title bar for the current tab is bound into the header container after the base
        // class has set the container up.
        ViewPagerBinder.bind(container, this, buildTitleBar());
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadMessages(false);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadMessages(true);
    }

    @Override
    public void onViewBound(View view) {
        // The first load is a refresh, so it goes through the same clearing path as a
        // pull-to-refresh.
        loadMessages(true);
    }


    private MessageListViewModel() {
    }

    /**
     * The tab is set here once; the title, the request and the item types are all read from it
     * later.
     */
    public MessageListViewModel(int tabType) {
        this.tabType.set(tabType);
    }

}
