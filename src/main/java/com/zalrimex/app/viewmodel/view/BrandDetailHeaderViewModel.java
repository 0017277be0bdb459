/*
 * Drives a brand detail page header that shows a title, a list/grid toggle, and back, help and
 * search actions. On each bind it sets the toggle state from the theme the first time only, paints
 * rounded backgrounds on two bound views, and sets the toggle icon to match the state. A toggle
 * click flips isListMode, redraws the icon, then passes the new value to the listener given at
 * construction.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ViewBrandDetailHeaderBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.SearchActivity;
import com.zalrimex.app.dialog.StatusBarDialog;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

public class BrandDetailHeaderViewModel extends BaseViewModel<BindingHolder<ViewBrandDetailHeaderBinding>> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean isListMode = new ObservableBoolean(false);
    public Consumer<Boolean> toggleListener;
    /**
     * Chooses the search entry point: 1 opens SearchActivity with 4, and any other value opens it
     * with 6.
     */
    private int viewType = 1;
    private boolean modeInitialized;

    public BrandDetailHeaderViewModel(String title, final Consumer<Boolean> listener, int viewType) {
        setTitle(title);
        this.toggleListener = listener;
        this.viewType = viewType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_brand_detail_header;
    }

    @Override
    public void onViewBound(View view) {
        // The first bind sets the mode to the theme default; later binds keep earlier toggles.
        if (!modeInitialized) {
            isListMode.set(ThemeManager.getInstance().isProductListDefaultStyleTwo());
            modeInitialized = true;
        }
        applyBackgrounds();
        updateToggleIcon();
    }

    private void applyBackgrounds() {
        View searchBar = getSearchBar();
        // Both backgrounds are solid shapes with a 35dp corner radius; the bound divider view gets
        // the f4f4f4 fill and labelText gets color -1.
        Drawable searchBg = DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_f4f4f4),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35));
        searchBar.setBackground(searchBg);

        View titleText = getToolbarContainer();
        Drawable titleBg = DrawableFactory.createSolidCornerDrawable(-1, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_35));
        titleText.setBackground(titleBg);
    }

    /**
     * The icon is not tied to isListMode through data binding, so this must run after every change
     * to the flag; it needs a bound view because it reads the binding.
     */
    private void updateToggleIcon() {
        if (isListMode.get()) {
            getViewInterface().getBinding().iconLeft.setImageResource(R.drawable.icon_toggle_vertical);
        } else {
            getViewInterface().getBinding().iconLeft.setImageResource(R.drawable.icon_toggle_horizontal);
        }
    }

    private View getSearchBar() {
        return getViewInterface().getBinding().divider;
    }

    private View getToolbarContainer() {
        return getViewInterface().getBinding().labelText;
    }

    public void onBackClick() {
        ((Activity) getContext()).finish();
    }

    public void onHelpClick() {
        new StatusBarDialog(getContext()).show();
    }

    public void onSearchClick() {
        if (viewType == 1) {
            SearchActivity.start(getContext(), 4);
        } else {
            SearchActivity.start(getContext(), 6);
        }
    }

    /**
     * Steps run in this order: flip the flag, redraw the icon, notify the listener. A listener
     * exception is printed and swallowed, so the new state and icon stay in place even if the
     * listener fails.
     */
    public void onToggleClick() {
        isListMode.set(!isListMode.get());
        updateToggleIcon();
        if (toggleListener != null) {
            try {
                toggleListener.accept(isListMode.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle(String title) {
        this.title.set(title);
    }
}
