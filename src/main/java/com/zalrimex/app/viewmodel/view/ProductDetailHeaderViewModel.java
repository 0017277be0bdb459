/*
 * Drives a header that cross-fades from a base layout to a floating tab layout as a slide offset
 * grows, and moves an animated indicator under the selected tab. The selected tab is held in
 * isProductTab: collapse, expand and setProductTab write it, and a callback registered in
 * onViewBound reacts by re-anchoring the indicator. Clicks, hiding, collapsing and expanding are
 * forwarded to Action fields that the owner fills in. Each Action is run inside a try block that
 * prints and swallows its exception. The indicator only follows tab changes made after the view is
 * bound.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.transition.TransitionManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DividerLayoutBindingBase;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.vmodel.BaseViewModel;

public class ProductDetailHeaderViewModel extends BaseViewModel<BindingHolder<DividerLayoutBindingBase>> {

    /**
     * One scratch set is reused by every switch. It is cloned from the live layout each time, so
     * constraints from an earlier switch never carry over.
     */
    private ConstraintSet constraintSet = new ConstraintSet();
    public ObservableBoolean isProductTab = new ObservableBoolean(true);
    /**
     * The theme colour is read once, when the object is built.
     */
    public ObservableInt indicatorColor = new ObservableInt(ThemeManager.getInstance().getMainColor());
    /**
     * Overwritten in onViewBound from the theme's share flag.
     */
    public ObservableBoolean showTabs = new ObservableBoolean(true);


    public io.pritatec.utils.action.Action onCollapseAction;

    public io.pritatec.utils.action.Action onExpandAction;

    public io.pritatec.utils.action.Action onPrimaryClickAction;

    public io.pritatec.utils.action.Action onSecondaryClickAction;

    public io.pritatec.utils.action.Action onHideAction;

    private ConstraintLayout getDetailLayout() {
        return getViewInterface().getBinding().floatingHeaderLayout;
    }

    private void bindTabChange() {
        // ObservableBoolean notifies only when its value actually changes, so selecting the tab
        // that is already active does not re-run the animation.
        isProductTab.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                if (isProductTab.get()) {
                    switchIndicator(R.id.tv_product);
                }
                else {
                    switchIndicator(R.id.tv_detail);
                }
            }
        });
    }

    /**
     * Cloning copies every current constraint of the layout, so only the indicator's horizontal
     * anchors change. Pinning both its start and its end to the label's start and end centres it
     * under that label. beginDelayedTransition must run before applyTo, or the indicator jumps
     * instead of animating.
     */
    private void switchIndicator(int anchorId) {
        constraintSet.clone(getDetailLayout());
        constraintSet.connect(R.id.view_indicator, ConstraintSet.START, anchorId, ConstraintSet.START);
        constraintSet.connect(R.id.view_indicator, ConstraintSet.END, anchorId, ConstraintSet.END);
        TransitionManager.beginDelayedTransition(getDetailLayout());
        constraintSet.applyTo(getDetailLayout());
    }

    private ConstraintLayout getHeaderLayout() {
        return getViewInterface().getBinding().headerLayout;
    }

    public Drawable createBackgroundDrawable() {
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000));
    }

    /**
     * A rounded solid in the theme main colour with a 2dp corner radius. The colour is read on
     * each call, so a newly built drawable follows the current theme.
     */
    public Drawable createIndicatorDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(),
                                                         ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2));
    }

    public int getScreenWidth() {
        return StatusBarUtils.getStatusBarHeight(AppContext.get());
    }

    /**
     * A failing action is printed and swallowed and never reaches the caller.
     */
    public void invokeHideAction() {
        if (onHideAction != null) {
            try {
                onHideAction.run();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View.OnClickListener getFirstClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(final View v) {
                if (onSecondaryClickAction != null) {
                    try {
                        onSecondaryClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public View.OnClickListener getSecondClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(final View v) {
                if (onPrimaryClickAction != null) {
                    try {
                        onPrimaryClickAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Does nothing while the floating layout is fully transparent, which onSlideOffset makes the
     * case for every offset up to 0.5, so a tab on a hidden header cannot be switched. Otherwise
     * it selects the detail tab, which moves the indicator through the tab callback, and then runs
     * onCollapseAction.
     */
    public void collapse() {
        if (getDetailLayout().getAlpha() == 0) {
            return;
        }
        isProductTab.set(false);
        if (onCollapseAction != null) {
            try {
                onCollapseAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors collapse: it is skipped while the floating layout is invisible, then selects the
     * product tab and runs onExpandAction.
     */
    public void expand() {
        if (getDetailLayout().getAlpha() == 0) {
            return;
        }
        isProductTab.set(true);
        if (onExpandAction != null) {
            try {
                onExpandAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the indicator only if the view is already bound. Returns this so calls can be chained.
     */
    public ProductDetailHeaderViewModel setProductTab(boolean isProductTab) {
        this.isProductTab.set(isProductTab);
        return this;
    }

    /**
     * Splits the range at 0.5. For example, 0.25 gives a header alpha of 1 - 0.5 = 0.5 with the
     * detail layout hidden, and 0.75 gives a hidden header with a detail alpha of 0.5. At exactly
     * 0.5 both blocks run and the second one wins, so both layouts end at alpha 0.
     */
    public void onSlideOffset(float slideOffset) {
        if (slideOffset <= 0.5) {
            getHeaderLayout().setAlpha(1 - slideOffset * 2);
            getDetailLayout().setAlpha(0);
        }
        if (slideOffset >= 0.5) {
            getHeaderLayout().setAlpha(0);
            getDetailLayout().setAlpha((slideOffset - 0.5f) * 2);
        }
    }

    @Override
    public void onViewBound(final View view) {
        // Registered here and not in a constructor because switchIndicator reads layouts from the
        // binding, which exists only once the view is bound.
        bindTabChange();
        if (ThemeManager.getInstance().isGeneralShareEnabled()) {
            showTabs.set(true);
        }
        else {
            showTabs.set(false);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_header;
    }
}
