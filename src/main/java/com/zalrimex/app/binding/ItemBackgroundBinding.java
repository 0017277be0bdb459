/*
 * Binds a HomeTopAdsViewModel to a single FrameLayout. The frame's background becomes a colour
 * drawable parsed from the blank colour of the model's homeContent. Its left and bottom padding
 * both take the model's itemMargin, while top and right stay 0. In dirtyFlags, bit 1 marks a new
 * or changed view model and bit 2 a full invalidation; executeBindings reads and clears them under
 * the lock and, if either is set, reapplies both background and padding.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.util.ColorParser;
import com.zalrimex.app.viewmodel.view.HomeTopAdsViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ItemBackgroundBinding extends ItemBackgroundBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root frame is the only bound view, and the 1 is the single observable slot, used for
        // the view model.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange((HomeTopAdsViewModel) object, fieldId);
    }

    private boolean onViewModelChange(HomeTopAdsViewModel ViewModel, int fieldId) {
        // A notification for one named property returns false; only BindingIds.ALL marks the
        // binding dirty.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int paddingLeft = 0;
        int paddingBottom = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeTopAdsViewModel viewModel = this.viewModel;
        String blankColorText = null;
        int blankColor = 0;
        // itemMargin and homeContent are plain fields, not observables. They are
        // re-read only when the view model is set again, announces a whole-object change, or
        // invalidateAll runs.
        if ((dirtyFlags & 3) != 0) {
            HomeContentEntity content;
            // With no model, both paddings stay 0 and content stays null, so the colour text
            // passed to the parser is null.
            if (viewModel != null) {
                paddingLeft = viewModel.itemMargin;
                content = viewModel.homeContent;
                paddingBottom = viewModel.itemMargin;
            } else {
                content = null;
            }
            if (content != null) {
                blankColorText = content.getBlankColor();
            }
            // Parsing runs even when no colour text is present; whatever ColorParser returns then
            // becomes the background colour.
            blankColor = ColorParser.parseColor(blankColorText);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, Converters.convertColorToDrawable(blankColor));
            // Example: itemMargin 12 gives padding left 12, top 0, right 0, bottom 12.
            ViewBindingAdapters.setPadding(this.backgroundLayout, paddingLeft, 0, 0, paddingBottom);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies within mask 3, so a full pass redraws background and padding together.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL != variableId) {
            variableSet = false;
        } else {
            setViewModel((HomeTopAdsViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(HomeTopAdsViewModel ViewModel) {
        // Slot 0 listens to the model object, so its whole-object notifications return as bit 1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
}
