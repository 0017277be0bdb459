/*
 * Base page model for a coordinator layout with a collapsing toolbar above a SmartRefreshLayout.
 * Its getters expose the binding's app bar, toolbars, panels and containers, reading the binding
 * without an attachment check, so they are meant for use while attached. bind wires the collapsing
 * toolbar to the plain toolbar through bindToolbar after the parent's bind step. initSmartRefresh
 * keeps the parent's refresh setup and then pushes the refresh header below the status bar. The
 * show and hide helpers, unlike the getters, skip the work when detached.
 */
package io.pritatec.viewmodel.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.CollapsingToolbarBinding;
import io.pritatec.viewmodel.common.base.RefreshPageBaseModel;

import org.jetbrains.annotations.NotNull;

public abstract class CollapsingToolbarModel<T extends BindingHolder<CollapsingToolbarBinding>> extends RefreshPageBaseModel<T> {
    /**
     * Public observables that both start false; callers change them directly with set.
     */
    public ObservableBoolean toolbarVisible = new ObservableBoolean(false);
    public ObservableBoolean contentVisible = new ObservableBoolean(false);

    @Override
    public AppBarLayout getAppBarLayout() {
        return getViewInterface().getBinding().appBarLayout;
    }

    @Override
    public ViewGroup getCenterContainer() {
        return getViewInterface().getBinding().centerContainer;
    }

    @Override
    public ViewGroup getLeftContainer() {
        return getViewInterface().getBinding().leftContainer;
    }

    @Override
    public ViewGroup getRightContainer() {
        return getViewInterface().getBinding().rightContainer;
    }

    @Override
    public ViewGroup getTopPanel() {
        return getViewInterface().getBinding().topPanel;
    }

    @Override
    public ViewGroup getBottomPanel() {
        return getViewInterface().getBinding().bottomPanel;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getViewInterface().getBinding().refreshLayout;
    }

    /**
     * Sits between bind and bindToolbar, so a subclass can override it to change how the two
     * toolbars are joined.
     */
    public void setupToolbar(CollapsingToolbarLayout toolbar, Toolbar base) {
        bindToolbar(toolbar, base);
    }

    public Toolbar getToolbar() {
        return getViewInterface().getBinding().toolbar;
    }

    public CollapsingToolbarLayout getCollapsingToolbar() {
        return getViewInterface().getBinding().collapsingToolbar;
    }

    public void hideTopPanel() {
        if (isAttached()) {
            getTopPanel().setVisibility(View.GONE);
        }
    }

    public void hideBottomPanel() {
        if (isAttached()) {
            getBottomPanel().setVisibility(View.GONE);
        }
    }

    public void showTopPanel() {
        if (isAttached()) {
            getTopPanel().setVisibility(View.VISIBLE);
        }
    }

    public void showBottomPanel() {
        if (isAttached()) {
            getBottomPanel().setVisibility(View.VISIBLE);
        }
    }

    /**
     * setupToolbar reads both toolbars from the binding, so it comes after super.bind has handled
     * the holder.
     */
    @Override
    public void bind(T holder, int position) {
        super.bind(holder, position);
        setupToolbar(getCollapsingToolbar(), getToolbar());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_coordinator_collapsing_toolbar;
    }

    /**
     * The header is inset by the status bar height in pixels; with a 24 px status bar the header
     * starts 24 px down.
     */
    @Override
    public void initSmartRefresh(@NotNull RefreshLayout refreshLayout) {
        super.initSmartRefresh(refreshLayout);
        refreshLayout.setHeaderInsetStartPx(StatusBarUtils.getStatusBarHeight(getContext()));
    }

    @Override
    public ViewGroup getHeaderContainer() {
        return getViewInterface().getBinding().headerContainer;
    }

    @Override
    public ViewGroup getFooterContainer() {
        return getViewInterface().getBinding().footerContainer;
    }
}
