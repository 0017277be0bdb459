/*
 * Binds the order list page in four steps. The constructor maps seven slots from the root: 0 is
 * the root layout, 1 the floating menu, 2 and 3 the tab and pager includes, and 4 to 6 the icon
 * and label views. It passes them to FloatingMenuItemBinding, registers the includes and
 * invalidates. setViewModel stores an OrderListViewModel and marks bit 0x1. executeBindings then
 * wires three click listeners to it and runs both includes.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;

/**
 * Binds activity_order_list: the floating menu, the tab strip and pager includes, and the icon row.
 */
public class ActivityOrderListBinding extends FloatingMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside slot 0, the root layout.
        sIncludes.setIncludes(0, new String[] {"include_tab_horizontal_layout_view_model", "include_reuse_view_pager"}, new int[] {2, 3},
                new int[] {R.layout.include_tab_horizontal_layout_view_model, R.layout.include_reuse_view_pager});
        // With no id map, mapBindings fills slots only from binding tags and the includes.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation, so onFieldChange
        // never has a change to report.
        super(bindingComponent, root, 0
                , (io.pritatec.viewmodel.ui.widget.FloatingMenuView) bindings[1]
                , (io.pritatec.viewmodel.binding.FirstItemModel) bindings[2]
                , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        // Includes keep their own dirty flags, so they are registered here and then invalidated,
        // checked and executed alongside this binding.
        setContainedBinding(this.primaryItem);
        setContainedBinding(this.secondaryItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 0x2, so the first pass wires the
        // listeners once a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x2 is inside the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        primaryItem.invalidateAll();
        secondaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryItem.hasPendingBindings()) {
            return true;
        }
        if (secondaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.page.OrderListViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The view model is not observed, so only this setter or invalidateAll schedules a new pass.
     */
    public void setViewModel(@Nullable com.zalrimex.app.page.OrderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryItem.setLifecycleOwner(lifecycleOwner);
        secondaryItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.page.OrderListViewModel page = viewModel;
        // A null view model skips the block, leaving any listeners from an earlier pass attached.
        // For example, setViewModel(null) sets 0x1, but the pass finds page null and changes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0 && page != null) {
            // the back arrow, the status help and the search row
            iconImage.setOnClickListener(v -> page.onBackClick());
            // Each lambda captures the local page, so a click goes to the view model held at that
            // pass.
            badgeImage.setOnClickListener(v -> page.onHelpClick());
            labelText.setOnClickListener(v -> page.onSearchClick());
        }
        // The includes run on every pass, even when no own bit was set.
        executeBindingsOn(primaryItem);
        executeBindingsOn(secondaryItem);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
