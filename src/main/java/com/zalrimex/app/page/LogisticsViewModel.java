/*
 * Shows tracking for one order. On view binding it attaches the header, a load-more footer and a
 * network error view whose retry reloads. It then requests logistics for the order id given at
 * construction and, when the theme enables share commission, a share-cashback config. The
 * logistics response clears and refills the track rows and the track info, and updates the
 * loading, error and hasTracks observables. The cashback response either hides the floating menu
 * or loads its image, makes it draggable and links clicks to the share-cashback screen. Both
 * requests are bound to the view model lifecycle and registered as disposables.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ActivityLogisticsBinding;
import com.zalrimex.app.entity.LogisticsEntity;
import com.zalrimex.app.entity.QueryShareCashBackModel;
import com.zalrimex.app.item.LogisticsItemViewModel;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.zalrimex.app.viewmodel.view.LogisticsTrackVModel;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.image.ImageHelper;
import io.pritatec.library.base.holder.BaseBindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.footer.MaterialLoadMoreFooter;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

public class LogisticsViewModel extends BaseViewModel<BaseBindingHolder<ActivityLogisticsBinding>> {

    /**
     * Starts true, so the screen counts as loading before the request is even sent.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean error = new ObservableBoolean();
    public ObservableBoolean hasTracks = new ObservableBoolean();

    private String orderId;

    /**
     * Keeps outside callers on the order-id constructor, since loadLogistics sends orderId to the
     * API.
     */
    private LogisticsViewModel() {}

    public LogisticsViewModel(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_logistics;
    }

    private void setupViews() {
        IncludeHeaderModel header = buildToolbar();
        ViewPagerBinder.bind(getViewInterface().getBinding().emptyView, this, header);
        ViewPagerBinder.bind(getViewInterface().getBinding().footerFrame, this, new MaterialLoadMoreFooter());
        FrameLayout contentView = getViewInterface().getBinding().errorFrame;

        // error view
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        // Retry reruns the whole logistics request, which sets loading back to true before
        // subscribing again.
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                loadLogistics();
            }
        });
        ViewPagerBinder.bind(contentView, this, errorViewModel);
    }

    private void openShareCashBack() {
        ShareCashBackActivity.Companion.start(getContext());
    }

    /**
     * 加载获得的返现
     */
    private void onShareCashBackLoaded(HttpResult result) throws Exception {
        QueryShareCashBackModel config = (QueryShareCashBackModel) result.getResult();
        // The menu is shown only when all three hold: a config exists, its status is exactly 1,
        // and it has a share image; otherwise it is hidden.
        if (config == null || config.getStatus() != 1 || TextUtils.isEmpty(config.getShare_img())) {
            getViewInterface().getBinding().floatingMenu.setVisibility(View.GONE);
        } else {
            ImageHelper.getInstance().getImageLoader().displayImageUrl(getViewInterface().getBinding().floatingMenu.floatingIcon,
                    config.getShare_img(), null, null);
            getViewInterface().getBinding().floatingMenu.setVisibility(View.VISIBLE);
            FloatingMenuView menu = getViewInterface().getBinding().floatingMenu;
            menu.setDraggable(true);
            menu.setAutoSnap(true);
            menu.setMargins(0, 0, 10, 430);
            menu.setBottomInset(StatusBarUtils.getStatusBarHeight(getContext()));
            menu.setClickListener(this::openShareCashBack);
        }
    }

    private void onLogisticsLoaded(HttpResult result) throws Exception {
        // reset
        getViewInterface().getBinding().leftPanel.removeAllViews();

        LogisticsEntity entity = (LogisticsEntity) result.getResult();
        // Runs before the null check below because bindTrackInfo does its own null and empty
        // checks.
        bindTrackInfo(entity);


        if (entity != null && entity.getTrackList() != null
                && !entity.getTrackList().isEmpty()) {
            hasTracks.set(true);
            int count = entity.getTrackList().size();
            for (int i = 0; i < count; i++) {
                LogisticsItemViewModel item = new LogisticsItemViewModel(entity.getTrackList().get(i));
                // With three tracks, index 0 gets setTrackAvailable, index 2 gets the expanded
                // flag and index 1 gets neither; a single track gets both on the same row.
                if (i == 0) {
                    item.setTrackAvailable(true);
                }
                if (i == count - 1) {
                    item.setExpandedFlag(true);
                }
                ViewPagerBinder.bind(getViewInterface().getBinding().leftPanel, this, item);
            }
        }

        // Both flags are cleared even when the entity is null or has no tracks, so an empty
        // response counts as loaded rather than as an error.
        loading.set(false);
        error.set(false);
    }

    private void onLogisticsError(Throwable t) throws Exception {
        // Logs the failure and marks the error state; the retry action set in setupViews calls
        // loadLogistics again.
        t.printStackTrace();
        loading.set(false);
        error.set(true);
    }

    private void loadLogistics() {
        loading.set(true);
        // Bound to the view model lifecycle and kept via addDisposable; success goes to
        // onLogisticsLoaded and failure to onLogisticsError.
        addDisposable(OrderApi.getInstance().getLogistics(orderId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onLogisticsLoaded, this::onLogisticsError));
    }

    private IncludeHeaderModel buildToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel.NumberedTitleModel titleItem = new TitleBarModel.NumberedTitleModel(getString(R.string.str_logistics_tracking));
        builder.addRightItem(titleItem);
        TitleBarModel.BackButtonModel backItem = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        builder.addLeftItem(backItem);
        return builder.build();
    }

    private void bindTrackInfo(LogisticsEntity entity) {
        if (entity != null && entity.getTrackInfo() != null &&
                !entity.getTrackInfo().isEmpty()) {
            LogisticsTrackVModel model = new LogisticsTrackVModel(entity.getTrackInfo());
            ViewPagerBinder.bind(getViewInterface().getBinding().trackInfoFrame, this, model);
        }
    }

    private void loadShareCashBack(int scenes) {
        addDisposable(UserApi.getInstance().fetchShareCashbackConfig(scenes)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShareCashBackLoaded, Throwable::printStackTrace));
    }

    @Override
    public void onViewBound(View view) {
        setupViews();
        loadLogistics();
        // When the theme flag is off, the cashback request is never sent and the floating menu is
        // never configured.
        if (ThemeManager.getInstance().isShareCommissionEnabled()) {
            loadShareCashBack(5);
        }
    }

}
