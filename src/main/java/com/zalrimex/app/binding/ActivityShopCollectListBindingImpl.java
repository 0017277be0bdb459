/*
 * Binds a shop collection list screen whose layout holds two included bindings, a horizontal tab
 * layout and a reusable view pager, inside frames in a linear container. Construction maps five
 * views, passes the two included bindings to the superclass, registers them with
 * setContainedBinding and marks everything dirty. A long of dirty bits, guarded by synchronizing
 * on this, is raised by invalidateAll and the field-change callbacks and drained by
 * executeBindings. That pass sets the first frame's background and then runs both included
 * bindings. Setting the item changes no view here.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.pritatec.viewmodel.BindingIds;

public class ActivityShopCollectListBindingImpl extends ShopCollectListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 to 2 are the container and the two frames, and 3 and 4 are the
        // included layouts, nested under the views at indices 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"include_tab_horizontal_layout_view_model"},
            new int[] {3},
            new int[] {com.azoya.cecsfn.R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(2,
            new String[] {"include_reuse_view_pager"},
            new int[] {4},
            new int[] {com.azoya.cecsfn.R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.FrameLayout firstFrame;
    @NonNull
    private final android.widget.FrameLayout secondFrame;

    public ActivityShopCollectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a five-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShopCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (io.pritatec.viewmodel.binding.FirstItemModel) bindings[3]
            , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[4]
            );
        // Runs after super, which fills tabContainer and viewPager from slots 3 and 4.
        setContainedBinding(this.tabContainer);
        setContainedBinding(this.viewPager);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried once it has been captured, so it does not linger on the
        // view.
        this.container.setTag(null);
        this.firstFrame = (android.widget.FrameLayout) bindings[1];
        this.firstFrame.setTag(null);
        this.secondFrame = (android.widget.FrameLayout) bindings[2];
        this.secondFrame.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer sets every bit; invalidateAll narrows the flags to 0x8, so
        // the first executeBindings applies the frame background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that triggers the background, so
                // bits 0x1, 0x2 and 0x4 from field changes cause a pass that leaves firstFrame
                // alone.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately or they
        // would not refresh.
        tabContainer.invalidateAll();
        viewPager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this screen, even when its
        // own bits are clear.
        if (tabContainer.hasPendingBindings()) {
            return true;
        }
        if (viewPager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false, which tells the caller
        // the variable is not part of this layout.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItem((com.zalrimex.app.page.ShopCollectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes null or any model without storing or registering it, so setVariable reports success
     * but no view changes.
     */
    public void setItem(@Nullable com.zalrimex.app.page.ShopCollectListViewModel Item) {
        // this layout binds nothing from the item
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 map to the two included bindings and 2 maps to the item; an unknown id
        // returns false, meaning nothing was dirtied.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((io.pritatec.viewmodel.binding.FirstItemModel) object, fieldId);
            case 1 :
                return onTabsChanged((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) object, fieldId);
            case 2 :
                return onItemChanged((com.zalrimex.app.page.ShopCollectListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.FirstItemModel Header, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) sets a bit; any other fieldId is ignored and
        // returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTabsChanged(io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding Tabs, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(com.zalrimex.app.page.ShopCollectListViewModel Item, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings need the same owner, or they would bind without one.
        super.setLifecycleOwner(lifecycleOwner);
        tabContainer.setLifecycleOwner(lifecycleOwner);
        viewPager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x8, so this runs; after only onTabsChanged
        // they are 0x2, and 0x2 & 0x8 is zero, so the background is kept.
        if ((dirtyFlags & 0x8L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstFrame, com.zalrimex.app.ui.DrawableFactory.createHairlineInsetDrawable());
        }
        // The included bindings run on every pass, whatever this binding's own flags are.
        executeBindingsOn(tabContainer);
        executeBindingsOn(viewPager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
