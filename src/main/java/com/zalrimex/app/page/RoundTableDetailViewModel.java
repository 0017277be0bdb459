/*
 * Controls the round table detail screen, built on an app bar layout. It has a title bar with back
 * and share, a collapsible app bar holding the detail header, a comment list and a footer. A load
 * fetches the detail and the comments together. The detail is passed to the header, the footer and
 * a key-value cache, and the header page finishing hides the loading view. Event bus subscriptions
 * add newly posted comments and reload the detail on login. Shares go through a share helper and
 * are reported to the server. The screen also times stop-to-start gaps for analytics and pauses
 * AutoSize while attached.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.KeyValueCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.RoundTableCommentEntity;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.api2.RoundTableApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.RouteUrls;
import com.zalrimex.app.util.WechatShareHelper;
import com.zalrimex.app.viewmodel.view.NetworkErrorViewModel;
import com.zalrimex.app.viewmodel.view.RoundTableDetailFooterViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.exception.BaseException;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.action.Action1;
import io.pritatec.viewmodel.binding.PageBindingBase;
import io.pritatec.viewmodel.common.AppBarLayoutModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.footer.MaterialLoadMoreFooter;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.jessyan.autosize.AutoSizeConfig;

import org.json.JSONObject;

public class RoundTableDetailViewModel extends AppBarLayoutModel<ViewInterface<PageBindingBase>> {
    public ObservableField<RoundTableDetailEntity> detail = new ObservableField<>();
    /**
     * Starts expanded. The footer toggles it and a pending collapse clears it, and every change is
     * pushed to the app bar through updateAppBarExpanded.
     */
    public ObservableField<Boolean> expanded=new ObservableField<>(true);

    /**
     * Set in initAppBarContent and null until then, which is why onDetailLoaded checks it.
     */
    RoundTableDetailHeaderViewModel detailHeaderModel;

    private RoundTableDetailFooterViewModel footerViewModel;

    RoundTableCommentListViewModel contentModel;

    private int roundTableId;

    /**
     * A value above zero makes the first comment load jump to that position. It is then set to -1
     * so that later reloads start from the top.
     */
    private int commentPosition;

    /**
     * Written in onStop and read in onStart; it stays 0 until the first onStop.
     */
    long viewStartTime = 0;
    /**
     * When true, the app bar collapses once, after the header page first finishes loading.
     */
    boolean pendingCollapse;

    public RoundTableDetailViewModel(int roundTableId, int commentPosition,boolean pendingCollapse) {
        super();
        this.roundTableId = roundTableId;
        this.commentPosition = commentPosition;
        this.pendingCollapse = pendingCollapse;
    }

    public boolean isShareable() {
        // Always true here, so createHeader always adds the share icon.
        return true;
    }

    @Override
    public void initContent(ViewGroup container) {
        super.initContent(container);
        contentModel = new RoundTableCommentListViewModel(roundTableId);
        ViewPagerBinder.bind(container, this, contentModel);
    }

    @Override
    public void initFooter(ViewGroup container) {
        super.initFooter(container);
        footerViewModel = createFooter();
        ViewPagerBinder.bind(container, this, footerViewModel);
    }

    @Override
    public void initHeader(ViewGroup container) {
        super.initHeader(container);
        ViewPagerBinder.bind(container, this, createHeader());
    }

    @Override
    public void initAppBarContent(ViewGroup container) {
        super.initAppBarContent(container);
        detailHeaderModel = new RoundTableDetailHeaderViewModel();
        // The header's page-finished signal ends the loading state that loadDetail starts.
        detailHeaderModel.pageFinishedCallback = this::onCommentsFinished;
        // The PK and vote panels receive this as their callback, so invoking it opens the share
        // dialog; the position argument is ignored.
        detailHeaderModel.refreshCallback = this::onShareRequested;
        ViewPagerBinder.bind(container, this, detailHeaderModel);
    }

    @Override
    public void initLoadingView(ViewGroup container) {
        super.initLoadingView(container);
        // The loading view is the load-more footer widget.
        ViewPagerBinder.bind(container, this, new MaterialLoadMoreFooter());
    }

    @Override
    public void initErrorView(ViewGroup container) {
        super.initErrorView(container);
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        errorViewModel.setRetryAction(this::onRetryClick);
        ViewPagerBinder.bind(container, this, errorViewModel);
    }

    private void onRetryClick() {
        hideErrorView();
        reloadAll();
    }

    public void shareRoundTable() {
        addDisposable(RoundTableApi.getInstance().shareAdd(roundTableId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(res -> EventBus.getInstance().post("", "rx_event_share")
                        , Throwable::printStackTrace));
    }

    private void onShareRequested(Integer position) throws Exception {
        showShareDialog();
    }

    private void reloadAll() {
        // The detail and the comments are requested independently, each with its own request.
        loadDetail();
        scrollToComment();
    }

    private void scrollToComment() {
        // Both branches need the content model from initContent; if it is missing, no comments are
        // requested at all.
        if (contentModel != null && commentPosition > 0) {
            contentModel.loadCommentsAround(commentPosition);
            commentPosition = -1;
        } else if (contentModel != null) {
            contentModel.requestComments(true);
        }
    }

    private void loadDetail() {
        // The loading view stays up until the header page finishes in onCommentsFinished or the
        // request fails in onDetailError.
        showLoadingView();
        Disposable disposable = RoundTableApi.getInstance()
                .getRoundTableDetail(roundTableId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onDetailLoaded
                        , throwable -> {
                            onDetailError(throwable);
                        });

        addDisposable(disposable);
    }

    private void onCommentsFinished(Integer pos) throws Exception {
        // Every page finish hides the loading view, but the collapse below happens only once
        // because the flag is cleared first.
        hideLoadingView();
        if (pendingCollapse) {
            pendingCollapse = false;
            expanded.set(false);
            updateAppBarExpanded();
        }
    }


    private void onDetailLoaded(HttpResult httpResult) throws Exception {
        RoundTableDetailEntity detail = (RoundTableDetailEntity) httpResult.getResult();
        RoundTableDetailViewModel.this.detail.set(detail);
        // Caches the title keyed by the table id.
        KeyValueCache.getInstance().put(detail.getId(), detail.getTitle());
        if (detailHeaderModel != null) {
            // Binding the header reloads its web page, and when that page finishes it calls
            // onCommentsFinished.
            detailHeaderModel.bindDetail((RoundTableDetailEntity) httpResult.getResult());
        }
        if (footerViewModel != null) {
            footerViewModel.setRoundTableDetail(detail);
        }
        // Ends a pull-to-refresh if one is running; both the success path and the error path reach
        // this call.
        getRefreshLayout().finishRefresh();
    }


    private void onDetailError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        hideLoadingView();
        showErrorView();
        getRefreshLayout().finishRefresh();
        // Only an API error with status "400404" closes the screen, after a toast. Other errors
        // leave the error view up with its retry action.
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (TextUtils.equals(exception.getStatus(), "400404")) {
                ToastUtils.showResText(R.string.str_round_table_detail_delete_please_refresh);
                getViewInterface().getActivity().finish();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        reloadAll();
    }

    @Override
    public void detach() {
        // Restores AutoSize, which onViewBound stopped for this activity.
        AutoSizeConfig.getInstance().restart();
        super.detach();
    }

    @Override
    public void onViewBound(View view) {
        AutoSizeConfig.getInstance().stop(getViewInterface().getActivity());
        initCommentObserver();
        initLoginObserver();
        // Both observers are registered before the first load starts.
        reloadAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts whole seconds from the last onStop to now, truncated by integer division: 1999 ms
        // gives 1 and is reported, while 999 ms gives 0 and is not.
        long currentTimeDiff = (System.currentTimeMillis() - viewStartTime) / 1000;
        if (currentTimeDiff >= 1) {
            reportViewTime(currentTimeDiff);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        viewStartTime = System.currentTimeMillis();
    }

    /**
     * 上报埋点
     */
    private void reportViewTime(long seconds) {
        // Nothing is sent before the detail loads, because the id and title come from it.
        if (detail.get() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("table_id", detail.get().getId());
            json.put("table_title", detail.get().getTitle());
            json.put("view_time", seconds);

            SensorsTracker.trackViewTableDetail(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until detail has loaded. The prefix follows the same order as the header: PK,
     * then vote, then round table. The callback reports the share.
     */
    private void showShareDialog() {
        if (detail.get() == null) {
            return;
        }
        StringBuilder title = new StringBuilder();
        if (detail.get().isPk()) {
            title.append(getString(R.string.str_pk_brackets));
        } else if (detail.get().isVote()) {
            title.append(getString(R.string.str_vote_brackets));
        } else {
            title.append(getString(R.string.str_round_table_brackets));
        }
        title.append(detail.get().getTitle());

        // The shared link is the article detail route for this table id, sent together with the
        // theme's mini program original id.
        String url = RouteUrls.articleDetailUrl(roundTableId);
        String wmpUrl = ThemeManager.getInstance().getWmpOriginalId();
        WechatShareHelper.shareToWechat(getContext(),
                wmpUrl, url,
                title.toString(),
                detail.get().getDesc(),
                detail.get().getImageUrl(), new Action() {
                    @Override
                    public void call() {
                        shareRoundTable();
                    }
                });
    }

    private RoundTableDetailFooterViewModel createFooter() {
        RoundTableDetailFooterViewModel footerViewModel = new RoundTableDetailFooterViewModel();
        // Each footer click resets the comment list before flipping the expanded state.
        footerViewModel.onClickAction = this::toggleExpanded;
        return footerViewModel;
    }

    private void toggleExpanded() throws Exception {
        if (contentModel != null) {
            contentModel.resetList();
        }
        expanded.set(!expanded.get());
        updateAppBarExpanded();
    }

    private IncludeHeaderModel createHeader() {
        String title = getString(R.string.str_round_table_detail);
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(title));
        builder.setBackgroundColor(R.color.white);
        if (isShareable()) {
            TitleBarModel shareTitleBarModel = new TitleBarModel();
            shareTitleBarModel.setIcon(R.drawable.ic_share);
            shareTitleBarModel.setIconPadding(R.color.color_333333);
            shareTitleBarModel.setHeight(getDimensionPixelSize(R.dimen.dp_22));
            shareTitleBarModel.setWidth(getDimensionPixelSize(R.dimen.dp_22));
            shareTitleBarModel.setTitleMargin(getDimensionPixelSize(R.dimen.dp_12));
            shareTitleBarModel.setClickCallback(new Action1<View>() {
                @Override
                public void call(View view) {
                    showShareDialog();
                }
            });
            builder.addCenterItem(shareTitleBarModel);
        }

        return builder.build();
    }

    private void initCommentObserver() {
        // Events are delivered on the main thread because the handler updates the footer and list
        // models.
        Disposable disposable = EventBus.getInstance().observe(RoundTableCommentEntity.class, "rx_event_round_table_comment_success")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentPosted,
                        ErrorConsumers.errorConsumerWithTag(RoundTableDetailViewModel.class.getSimpleName() + "initCommentObserver")
                );

        addDisposable(disposable);
    }

    private void onCommentPosted(RoundTableCommentEntity commentEntity) throws Exception {
        // Comment events that arrive after detach are ignored.
        if (this.isAttached()) {
            if (footerViewModel != null) {
                footerViewModel.incrementCommentsCount();
            }
            if (contentModel != null) {
                contentModel.addComment(commentEntity);
            }
        }
    }

    private void initLoginObserver() {
        Disposable disposable = EventBus.getInstance().observe(String.class, "rx_event_login")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginChanged
                        , ErrorConsumers.errorConsumerWithTag(RoundTableDetailViewModel.class.getSimpleName() + "_initLoginObserver_")
                );
        addDisposable(disposable);
    }

    private void onLoginChanged(String s) throws Exception {
        if (this.isAttached()) {
            // A login change reloads only the detail; the comments are not requested again.
            loadDetail();
        }
    }


    private void updateAppBarExpanded() {
        // Applies the current expanded flag to the app bar, passing false as the second argument;
        // both the toggle and the one-time collapse go through here.
        getAppBarLayout().setExpanded(expanded.get(),false);
    }
}
