/*
 * Binds a home layout in which a root LinearLayout and two FrameLayouts each host one included
 * layout: header, horizontal tab strip and reusable view pager. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the three included bindings. The constructor
 * maps six views, hands the include bindings to the base class and calls invalidateAll. That sets
 * the full-rebind bit, so the first pass paints the hairline background. Changes on observed
 * objects set dirty bits under the object lock. executeBindings snapshots and clears those bits,
 * then runs each include.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class HomePageBinding extends HomeBindingBase  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six view slots: 0–2 are the parent containers and 3–5 the include roots. Each
        // setIncludes call puts one include inside one parent; for example, include_header at slot
        // 3 goes inside slot 0. The casts in the private constructor must use these same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {com.azoya.cecsfn.R.layout.include_header});
        sIncludes.setIncludes(1, 
            new String[] {"include_tab_horizontal_layout_view_model"},
            new int[] {4},
            new int[] {com.azoya.cecsfn.R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(2, 
            new String[] {"include_reuse_view_pager"},
            new int[] {5},
            new int[] {com.azoya.cecsfn.R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public HomePageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0–2 in onFieldChange. Slots 3–5
        // are cast to the include binding types that the base constructor expects.
        super(bindingComponent, root, 3
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[3], (io.pritatec.viewmodel.binding.FirstItemModel) bindings[4], (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[5]
            );
        setContainedBinding(includeViewPager);
        setContainedBinding(includeHeader);
        setContainedBinding(includeTabLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. The lone 0x8 bit is enough, because
                // executeBindings tests only that bit.
                mDirtyFlags = 0x8L;
        }
        // Each included binding keeps its own flags, so each must be invalidated before
        // requestRebind schedules the pass.
        includeViewPager.invalidateAll();
        includeHeader.invalidateAll();
        includeTabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock first, then each include is asked.
            // A change pending only inside the header still makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeViewPager.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeTabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is handled here. Any id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderViewModelChanged((io.pritatec.viewmodel.binding.FirstItemModel) object, fieldId);
            case 1 :
                return onTabsViewModelChanged((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) object, fieldId);
            case 2 :
                return onPagerViewModelChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderViewModelChanged(io.pritatec.viewmodel.binding.FirstItemModel HeaderViewModel, int fieldId) {
        switch (fieldId) {
            // Only the catch-all field id marks the header dirty; any specific property id returns
            // false. Returning true lets the base class request a rebind.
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
    private boolean onPagerViewModelChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding PagerViewModel, int fieldId) {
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe lifecycle-aware data under the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeTabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The copy and the reset happen in one locked step. A change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit reapplies the background. For example, a header change leaves
        // dirtyFlags at 0x1; 0x1 & 0x8 is 0, so this block is skipped. After invalidateAll the
        // flags are 0x8 and it runs.
        if ((dirtyFlags & 0x8L) != 0) {
        // A new drawable is built on each full rebind and set on the middle FrameLayout.
        android.graphics.drawable.Drawable viewModelGetViewBorderTol = com.zalrimex.app.ui.DrawableFactory.createHairlineInsetDrawable();
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelGetViewBorderTol);
        }
        executeBindingsOn(includeViewPager);
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeTabLayout);
    }
    // Dirty flags: 0x1 header, 0x2 tabs, 0x4 pager, 0x8 full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
