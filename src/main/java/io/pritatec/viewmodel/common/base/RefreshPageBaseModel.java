package io.pritatec.viewmodel.common.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.ui.widget.refresh.SmartRefreshInitializer;
import io.pritatec.vmodel.BaseViewModel;

/**
 * A page with pull to refresh around a collapsing app bar. The layout (given by a subclass)
 * supplies the parts, and once it is bound each part is handed to its hooks, before onViewBound:
 * <ul>
 * <li>top panel, above everything: initHeader;</li>
 * <li>header container, the part of the app bar that scrolls away: initCollapsingContent,
 * initCollapsingHeader, initShopInfo, initAppBarContent, initAppBar;</li>
 * <li>footer container, the part of the app bar that stays pinned: initStickyBar,
 * initPinnedHeader, initFilter;</li>
 * <li>center container, the page content: initContent;</li>
 * <li>bottom panel, fixed at the bottom: initFooter;</li>
 * <li>left container, the loading overlay: initLoadingView, onCreateLoadingView,
 * bindLoadingView;</li>
 * <li>right container, the error overlay: initErrorView, onCreateErrorView, bindErrorView.</li>
 * </ul>
 * Each hook does nothing here. The page refreshes through onRefresh and follows the app bar
 * through onOffsetChanged and onToolbarCollapseChanged.
 */
public abstract class RefreshPageBaseModel<T extends BindingHolder<?>> extends BaseViewModel<T>
        implements OnRefreshListener, AppBarLayout.OnOffsetChangedListener, SmartRefreshInitializer {

    public abstract AppBarLayout getAppBarLayout();

    public abstract ViewGroup getTopPanel();

    public abstract ViewGroup getBottomPanel();

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract ViewGroup getHeaderContainer();

    public abstract ViewGroup getFooterContainer();

    public abstract ViewGroup getCenterContainer();

    public abstract ViewGroup getLeftContainer();

    public abstract ViewGroup getRightContainer();

    public ViewGroup getContentContainer() {
        return getCenterContainer();
    }

    public ViewGroup getBottomContainer() {
        return getBottomPanel();
    }

    public ViewGroup getTabContainer() {
        return getFooterContainer();
    }

    public ViewGroup getCollapsingLayout() {
        return getHeaderContainer();
    }

    public ViewGroup getHeaderView() {
        return getHeaderContainer();
    }

    public ViewGroup getScrollableView() {
        return getHeaderContainer();
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return getRefreshLayout();
    }

    @Override
    public void attach(T viewInterface, int variableId) {
        bind(viewInterface, variableId);
    }

    /**
     * Attaches this page to its holder; subclasses add what follows the binding.
     */
    public void bind(T holder, int variableId) {
        super.attach(holder, variableId);
    }

    @Override
    public void bindVariables() {
        super.bindVariables();
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            initSmartRefresh(refreshLayout);
        }
        AppBarLayout appBarLayout = getAppBarLayout();
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
        ViewGroup top = getTopPanel();
        if (top != null) {
            initHeader(top);
        }
        ViewGroup header = getHeaderContainer();
        if (header != null) {
            initCollapsingContent(header);
            initCollapsingHeader(header);
            initShopInfo(header);
            initAppBarContent(header);
            initAppBar(header);
        }
        ViewGroup sticky = getFooterContainer();
        if (sticky != null) {
            initStickyBar(sticky);
            initPinnedHeader(sticky);
            initFilter(sticky);
        }
        ViewGroup content = getCenterContainer();
        if (content != null) {
            initContent(content);
        }
        ViewGroup bottom = getBottomPanel();
        if (bottom != null) {
            initFooter(bottom);
        }
        ViewGroup loading = getLeftContainer();
        if (loading != null) {
            initLoadingView(loading);
            onCreateLoadingView(loading);
            bindLoadingView(loading);
        }
        ViewGroup error = getRightContainer();
        if (error != null) {
            initErrorView(error);
            onCreateErrorView(error);
            bindErrorView(error);
        }
    }

    /**
     * Pull to refresh on, load more off; refreshes and header moves come back to this page.
     */
    @Override
    public void initSmartRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                RefreshPageBaseModel.this.onHeaderMoving(isDragging, percent);
            }
        });
    }

    public void initHeader(ViewGroup container) {
    }

    public void initCollapsingContent(ViewGroup container) {
    }

    public void initCollapsingHeader(ViewGroup container) {
    }

    public void initShopInfo(ViewGroup container) {
    }

    public void initAppBar(ViewGroup container) {
    }

    public void initPinnedHeader(ViewGroup container) {
    }

    public void initAppBarContent(ViewGroup container) {
    }

    public void initStickyBar(ViewGroup container) {
    }

    public void initFilter(ViewGroup container) {
    }

    public void initContent(ViewGroup container) {
    }

    public void initFooter(ViewGroup container) {
    }

    public void initLoadingView(ViewGroup container) {
    }

    public void onCreateLoadingView(ViewGroup container) {
    }

    public void bindLoadingView(ViewGroup container) {
    }

    public void initErrorView(ViewGroup container) {
    }

    public void onCreateErrorView(ViewGroup container) {
    }

    public void bindErrorView(ViewGroup container) {
    }

    /**
     * Hands the collapsing layout and its toolbar to the page.
     */
    public void bindToolbar(CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * The refresh header moves: percent is the pulled share of the header height.
     */
    public void onHeaderMoving(boolean dragging, float percent) {
    }

    /**
     * Reports how far the app bar is collapsed: 0 expanded, 1 collapsed.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float progress = range == 0 ? 0f : Math.min(1f, -verticalOffset / (float) range);
        onToolbarCollapseChanged(verticalOffset == 0, progress);
    }

    public void onToolbarCollapseChanged(boolean isExpand, float progress) {
    }

    public void showLoadingView() {
        setShown(getRightContainer(), false);
        setShown(getLeftContainer(), true);
    }

    public void hideLoadingView() {
        setShown(getLeftContainer(), false);
    }

    public void showErrorView() {
        setShown(getLeftContainer(), false);
        setShown(getRightContainer(), true);
    }

    public void hideErrorView() {
        setShown(getRightContainer(), false);
    }

    private void setShown(View view, boolean shown) {
        if (isAttached() && view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
