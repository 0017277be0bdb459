/*
 * Shows one SearchKeywordItem in three views: root layout, icon and label. setItem stores the
 * item, marks both dirty bits and requests a rebind. executeBindings then takes and clears
 * mDirtyFlags under synchronized(this), re-registers the item's word and color observables, and
 * writes the text, colour and icon visibility. The root's background is written only on a full
 * rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a SearchKeywordItem to item_search_keyword: a rounded chip with the keyword in its colour and,
 * for hot words, an icon that the item loads in onViewBound; a tap opens the keyword's landing page or
 * searches for it.
 */
public class ItemSearchKeywordBinding extends ImageLabelBinding {

    /**
     * With no includes and no id table, mapBindings finds all three views through their binding
     * tags: root at index 0, icon at 1, label at 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemSearchKeywordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchKeywordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The listener reads item when tapped, not when created, so it follows later setItem
        // calls; a tap with no item does nothing.
        this.mboundView0.setOnClickListener(v -> {
            if (item != null) {
                item.openLandingPage();
            }
        });
        // The first pass runs with item null: label text null, colour 0, icon hidden, and
        // background untouched because setBgDrawable needs an item.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setItem((com.zalrimex.app.item.SearchKeywordItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.zalrimex.app.item.SearchKeywordItem viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.item = viewModel;
        synchronized (this) {
            // 0x3 includes the full-rebind bit, so a new item also gets a fresh background from
            // createBackground.
            mDirtyFlags |= 0x3L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model, 1..2 its observables; any change of them rebinds the row.
        synchronized (this) {
            // Neither localFieldId nor fieldId is checked, so every notification marks 0x1 and is
            // reported as handled.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.SearchKeywordItem viewModel = this.item;
        // Registration runs before the early return, so the observers follow the current item even
        // on a pass with nothing dirty.
        updateRegistration(1, viewModel != null ? viewModel.word : null);
        updateRegistration(2, viewModel != null ? viewModel.color : null);
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        TextViewBindingAdapter.setText(this.labelText, viewModel != null ? viewModel.word.get() : null);
        ColorBindingAdapters.setTextColor(this.labelText, viewModel != null ? viewModel.color.get() : 0);
        // Shown only when the item has a hotItem, mode equals 1 and the icon string is non-empty;
        // any other case hides it.
        ViewBindingAdapters.setVisibility(this.imageView, viewModel != null && viewModel.hotItem != null && 1 == viewModel.mode
                && !android.text.TextUtils.isEmpty(viewModel.hotItem.getIcon()));
        // A plain field change (0x1 only) keeps the previous background.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            ViewBindingAdapters.setBgDrawable(this.mboundView0, viewModel.createBackground());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting drops a pending 0x1, which loses nothing since 0x2 alone passes the 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
