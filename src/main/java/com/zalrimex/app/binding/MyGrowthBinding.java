/*
 * Ties a page layout of three included layouts (a header, a growth item and a swipe recycler page)
 * to a refresh layout and an app bar found by id. The binding pushes no values of its own.
 * executeBindings only clears the flags and runs the three included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to the same three. onFieldChange maps four
 * local ids to handlers that each set one dirty bit.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zalrimex.app.page.GrowthViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

public class MyGrowthBinding extends RefreshListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIds;

    static {
        // Each include hangs under one tagged container: include_header under the root (slot 3),
        // item_my_growth under slot 1 (slot 4), and view_page_swipe_recycler under slot 2 (slot
        // 5).
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
                0,
                new String[]{"include_header"},
                new int[]{3},
                new int[]{ R.layout.include_header});
        includedLayouts.setIncludes(
                1,
                new String[]{"item_my_growth"},
                new int[]{4},
                new int[]{ R.layout.item_my_growth});
        includedLayouts.setIncludes(
                2,
                new String[]{"view_page_swipe_recycler"},
                new int[]{5},
                new int[]{ R.layout.view_page_swipe_recycler});
        // The refresh layout and the app bar are found by id, not by tag, and fill slots 6 and 7.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.smart_layout, 6);
        viewIds.put(R.id.appbar, 7);
    }

    private long dirtyFlags;

    public MyGrowthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private MyGrowthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable ids, matching cases 0 to 3 of onFieldChange.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[7]
                , (RefreshListBinding) bindings[5]
                , (ProgressBinding) bindings[4]
                , (RefreshPageBaseBinding) bindings[3]
                , (SmartRefreshLayout) bindings[6]
        );
        setContainedBinding(headerInclude);
        setContainedBinding(emptyInclude);
        setContainedBinding(loadingInclude);
        rootContainer = (LinearLayout) bindings[0];
        rootContainer.setTag(null);
        growthContainer = (LinearLayout) bindings[1];
        growthContainer.setTag(null);
        pageContainer = (FrameLayout) bindings[2];
        pageContainer.setTag(null);
        setRootTag(root);
        // The -1 is replaced straight away by invalidateAll with the full-refresh bit 16.
        dirtyFlags = -1L;
        invalidateAll();
    }

    private final LinearLayout rootContainer;

    private final LinearLayout growthContainer;

    private final FrameLayout pageContainer;

    public void setViewModel(@Nullable GrowthViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        // No view of this layout takes a bound value, so clearing the flags is all the binding
        // does before the included layouts are bound, in the order loading, empty, header.
        synchronized(this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(loadingInclude);
        executeBindingsOn(emptyInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here too.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16;
        }
        loadingInclude.invalidateAll();
        emptyInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object,
                                    int fieldId) {
        // Local ids 0 to 3 map to bits 1, 2, 4 and 8. Each bit is set only for a BindingIds.ALL
        // notice, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onHeaderChange((RefreshListBinding) object, fieldId);
            case 1 :
                return onGrowthChange((ProgressBinding) object, fieldId);
            case 2 :
                return onViewModelChange((GrowthViewModel) object, fieldId);
            case 3 :
                return onStateChange((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
        emptyInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((GrowthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onViewModelChange(GrowthViewModel progress, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            return false;

    }

    private boolean onHeaderChange(RefreshListBinding header, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            return false;
    }

    private boolean onGrowthChange(ProgressBinding growth, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            return false;
    }

    private boolean onStateChange(RefreshPageBaseBinding state, int fieldId) {

            if (fieldId == BindingIds.ALL) {
                synchronized(this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
            return false;

    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): growth
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): state
        flag 4 (0x10L): null
    flag mapping end*/
}
