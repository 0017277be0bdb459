/*
 * Binds a tabbed layout whose root LinearLayout directly hosts three included layouts: header,
 * horizontal tab strip and reusable view pager. Invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to these includes. It accepts an ExchangeGoodsViewModel variable
 * but stores nothing. executeBindings only clears the flags and runs the includes. The bits set by
 * the four field-change handlers therefore serve only to get a pass scheduled.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class HomeTabsBinding extends HomeTabsBindingBase  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four view slots: slot 0 is the root and slots 1–3 are the include roots. A single
        // setIncludes call places all three includes inside slot 0. These indices must agree with
        // the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_header", "include_tab_horizontal_layout_view_model", "include_reuse_view_pager"},
            new int[] {1, 2, 3},
            new int[] {com.azoya.cecsfn.R.layout.include_header, com.azoya.cecsfn.R.layout.include_tab_horizontal_layout_view_model, com.azoya.cecsfn.R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, ids 0–3, as handled in onFieldChange. Slots 1–3 become the
        // include bindings passed to the base constructor.
        super(bindingComponent, root, 4
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[1], (io.pritatec.viewmodel.binding.FirstItemModel) bindings[2], (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[3]
            );
        setContainedBinding(viewPager);
        setContainedBinding(titleBar);
        setContainedBinding(tabLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It replaces any bits already set, and
                // executeBindings never reads the flags anyway.
                mDirtyFlags = 0x10L;
        }
        viewPager.invalidateAll();
        titleBar.invalidateAll();
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock, then each include. Any pending
            // include makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPager.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted, and any other id returns false. The cast throws
        // ClassCastException if another type arrives under that id.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.ExchangeGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Setting the view model has no effect on this layout.
    public void setViewModel(@Nullable com.zalrimex.app.page.ExchangeGoodsViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 2 is the view model's slot. The four handlers set bits 0x1, 0x2, 0x4 and 0x8 in turn.
        switch (localFieldId) {
            case 0 :
                return onHeaderViewModelChanged((io.pritatec.viewmodel.binding.FirstItemModel) object, fieldId);
            case 1 :
                return onTabsViewModelChanged((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) object, fieldId);
            case 2 :
                return onNavViewModelChanged((com.zalrimex.app.page.ExchangeGoodsViewModel) object, fieldId);
            case 3 :
                return onPagerViewModelChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderViewModelChanged(io.pritatec.viewmodel.binding.FirstItemModel HeaderViewModel, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id marks the header dirty. Specific property ids return
            // false and request no rebind.
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabsViewModelChanged(io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding TabsViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNavViewModelChanged(com.zalrimex.app.page.ExchangeGoodsViewModel NavViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPagerViewModelChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding PagerViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so each included binding observes lifecycle-aware data under the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        viewPager.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view of this layout depends on
        // them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Included bindings run in this order: pager, title bar, tabs. Each runs only its own
        // pending changes.
        executeBindingsOn(viewPager);
        executeBindingsOn(titleBar);
        executeBindingsOn(tabLayout);
    }
    // Dirty flags: 0x1 header, 0x2 tabs, 0x4 view model, 0x8 pager, 0x10 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
