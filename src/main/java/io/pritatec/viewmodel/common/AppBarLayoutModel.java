/*
 * Base page model for a coordinator layout with an app bar, a refresh layout, and header, footer
 * and centre containers. Each panel getter except getRefreshLayout reads the matching view from
 * the holder's binding and returns null while the model is not attached. The show and hide helpers
 * check attachment first, so they never dereference those nulls. Subclasses choose the holder type
 * through T, which must wrap a PageBindingBase.
 */
package io.pritatec.viewmodel.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.binding.PageBindingBase;
import io.pritatec.viewmodel.common.base.RefreshPageBaseModel;

public abstract class AppBarLayoutModel<T extends BindingHolder<PageBindingBase>> extends RefreshPageBaseModel<T> {

    /**
     * Both flags start true. They are ObservableBoolean, so a set on the object returned by a
     * getter notifies data-binding observers without a rebind.
     */
    private ObservableBoolean headerVisible = new ObservableBoolean(true);
    private ObservableBoolean footerVisible = new ObservableBoolean(true);

    @Override
    public AppBarLayout getAppBarLayout() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().appBarLayout;
    }

    @Override
    public ViewGroup getTopPanel() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().headerLayout;
    }


    @Override
    public ViewGroup getBottomPanel() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().footerLayout;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return getViewInterface().getBinding().refreshLayout;
    }

    @Override
    public LinearLayout getHeaderContainer() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().headerContainer;
    }

    @Override
    public LinearLayout getFooterContainer() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().footerContainer;
    }

    @Override
    public FrameLayout getCenterContainer() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().centerContainer;
    }

    /**
     * The left slot is the binding's loading layout and the right slot is its error layout.
     * Anything the base class places in its left or right container lands in those two views.
     */
    @Override
    public FrameLayout getLeftContainer() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().loadingLayout;
    }

    @Override
    public FrameLayout getRightContainer() {
        if (!isAttached()) {
            return null;
        }
        return getViewInterface().getBinding().errorLayout;
    }


    /**
     * Returns footerVisible, while getRefreshFlag returns headerVisible.
     */
    public ObservableBoolean getStateFlag() {
        return this.footerVisible;
    }

    public ObservableBoolean getRefreshFlag() {
        return headerVisible;
    }


    /**
     * These helpers change only the current view, and they are skipped silently while the model is
     * detached.
     */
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

    @Override
    public int getItemLayoutId() {
        return R.layout.include_coordinator_layout_app_bar;
    }
}
