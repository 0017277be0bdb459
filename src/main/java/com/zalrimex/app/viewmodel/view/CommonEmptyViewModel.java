/*
 * Backs an empty-state view. Observable fields for text, hint, size, margin, colour and visibility
 * feed the data-bound layout. Child view models added through addItem are inflated into a
 * container when the view is bound. Callers configure it with chained setters that return the same
 * instance, then bind it. Values kept in plain fields (items, nestedScrollingEnabled) reach the
 * view only on the next onViewBound, while the observable ones update through data binding.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ScrollTextBinding;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

public class CommonEmptyViewModel extends BaseViewModel<BindingHolder<ScrollTextBinding>> {

    /**
     * Starts at -1, meaning no index has been set. The companion selection field holds any object,
     * and holds an Integer when set through setSelectionValue.
     */
    public ObservableInt selectedIndex = new ObservableInt(-1);
    public ObservableField<Object> selection = new ObservableField<>();
    public ObservableInt itemWidth;
    public ObservableInt itemHeight;
    public ObservableBoolean visible;
    public ObservableField<String> emptyText;
    public List<BaseViewModel> items;
    public ObservableInt topMargin;
    public ObservableField<SpannableString> emptyHint;
    public ObservableBoolean hasEmptyHint;
    /**
     * Plain boolean, not observable. It is read only in onViewBound, so changing it after binding
     * has no effect until the view is bound again.
     */
    public boolean nestedScrollingEnabled;
    public ObservableInt height = new ObservableInt(0);
    public ObservableInt backgroundColor = new ObservableInt(0);

    public CommonEmptyViewModel() {
        new ObservableInt(0);
        // The defaults are the pixel offsets of dp_100 and dp_26. The matching setters take
        // dimension resource ids, not pixel values.
        this.itemWidth = new ObservableInt((ResourceHelper.getDimensionPixelOffset(R.dimen.dp_100)));
        this.itemHeight = new ObservableInt((ResourceHelper.getDimensionPixelOffset(R.dimen.dp_26)));
        this.visible = new ObservableBoolean(true);
        this.emptyText = new ObservableField<>();
        this.items = new ArrayList<>();
        this.topMargin = new ObservableInt(0);
        this.emptyHint = new ObservableField<>();
        this.hasEmptyHint = new ObservableBoolean(false);
        this.nestedScrollingEnabled = false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_common_empty;
    }

    @Override
    public void onViewBound(View itemView) {
        // The flag is applied to the scroll view before the children are rendered.
        getViewInterface().getBinding().scrollView.setNestedScrollingEnabled(this.nestedScrollingEnabled);
        renderItems();
    }

    /**
     * Clears the container first so that a rebound view does not get a second copy of every child.
     * With null or empty items the container stays empty. Children are bound in list order, so
     * they appear in the order addItem was called.
     */
    private void renderItems() {
        getItemsContainer().removeAllViews();
        if (!CollectionUtils.isEmpty(this.items)) {
            for (BaseViewModel vm : this.items) {
                ViewPagerBinder.bind(getItemsContainer(), this, vm);
            }
        }
    }

    private LinearLayout getItemsContainer() {
        return getViewInterface().getBinding().emptyContainer;
    }

    /**
     * Also sets hasEmptyHint to true. Nothing in this class sets it back to false, so the hint
     * flag stays on for this instance.
     */
    public CommonEmptyViewModel setEmptyHint(SpannableString emptyHint2) {
        this.hasEmptyHint.set(true);
        this.emptyHint.set(emptyHint2);
        return this;
    }

    public CommonEmptyViewModel setHeight(int height) {
        this.height.set(height);
        return this;
    }

    /**
     * Takes a colour resource id and stores the resolved colour int.
     */
    public CommonEmptyViewModel setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColor.set(ResourceHelper.getColor(backgroundColorRes));
        return this;
    }

    public CommonEmptyViewModel setTopMargin(int resourceId) {
        this.topMargin.set(ResourceHelper.getColor(resourceId));
        return this;
    }

    public CommonEmptyViewModel setEmptyText(String text) {
        this.emptyText.set(text);
        return this;
    }

    public CommonEmptyViewModel setEmptyTextResource(int id) {
        this.emptyText.set(getString(id));
        return this;
    }

    /**
     * Only appends to the list, and duplicates are kept. The container is rebuilt from the list in
     * onViewBound, so items added after binding appear only on the next bind.
     */
    public CommonEmptyViewModel addItem(BaseViewModel viewModel) {
        this.items.add(viewModel);
        return this;
    }

    /**
     * The argument is a dimension resource id converted to pixels. For example, passing
     * R.dimen.dp_100 gives back the default width.
     */
    public CommonEmptyViewModel setItemWidth(int width) {
        this.itemWidth.set(ResourceHelper.getDimensionPixelOffset(width));
        return this;
    }

    public CommonEmptyViewModel setItemHeight(int height) {
        this.itemHeight.set(ResourceHelper.getDimensionPixelOffset(height));
        return this;
    }

    public CommonEmptyViewModel setVisible(boolean visible2) {
        this.visible.set(visible2);
        return this;
    }

    public CommonEmptyViewModel setNestedScrollingEnabled(boolean nestedScrollingEnabled2) {
        this.nestedScrollingEnabled = nestedScrollingEnabled2;
        return this;
    }

    public CommonEmptyViewModel setSelectedIndex(int slecetedIndex) {
        this.selectedIndex.set(slecetedIndex);
        return this;
    }

    /**
     * Boxes the int, so selection then holds an Integer. setSelection below accepts any object
     * instead.
     */
    public CommonEmptyViewModel setSelectionValue(int value) {
        this.selection.set(Integer.valueOf(value));
        return this;
    }

    public CommonEmptyViewModel setSelection(Object selection2) {
        this.selection.set(selection2);
        return this;
    }
}
