/*
 * Binds a coupon-list page whose content comes from three included layouts, each with its own
 * binding. The constructor maps the six views, registers the includes as contained bindings and
 * ends by requesting a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to all three includes, so they refresh together with this
 * binding. Change callbacks only mark dirty bits under the lock; executeBindings takes and clears
 * those bits, applies this class's single background and then runs the includes.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * Page with a toolbar, a horizontal tabLayout layout and a reusable viewPager, all included layouts. The only
 * own binding is a background on one frame.
 */
public class ActivityCounponListBindingImpl extends ThreeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 6 slots. include_header sits in the root (slot 0) and lands in
        // slot 3. The tabLayout layout sits in the frame at slot 1 (pagerFrame) and lands in slot 4. The
        // viewPager sits in the frame at slot 2 (headerFrame) and lands in slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {3}, new int[] {R.layout.include_header});
        sIncludes.setIncludes(1, new String[] {"include_tab_horizontal_layout_view_model"}, new int[] {4}, new int[] {R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(2, new String[] {"include_reuse_view_pager"}, new int[] {5}, new int[] {R.layout.include_reuse_view_pager});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout headerFrame;
    @NonNull
    private final android.widget.FrameLayout pagerFrame;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll replaces this with
     * exactly the full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCounponListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 6-slot array, creating the three include
        // bindings from sIncludes; sViewsWithIds is null, so no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCounponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the ids 0 to 3 dispatched in onFieldChange; the three include
        // bindings go to the superclass, and this class reaches them through the inherited
        // toolbar, tabLayout and viewPager fields.
        super(bindingComponent, root, 4
            , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[3]
            , (io.pritatec.viewmodel.binding.FirstItemModel) bindings[4]
            , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[5]
            );
        // Each include is linked to this binding as its container, so its rebind requests go
        // through this parent.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.tabLayout);
        setContainedBinding(this.viewPager);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; the two frames below get the same
        // treatment.
        this.rootLayout.setTag(null);
        this.pagerFrame = (android.widget.FrameLayout) bindings[1];
        this.pagerFrame.setTag(null);
        this.headerFrame = (android.widget.FrameLayout) bindings[2];
        this.headerFrame.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first binding pass sees all views and
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: executeBindings only tests 0x10, so any partial bits
                // pending here add nothing.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so the executeBindingsOn calls in the next pass
        // find work in all three.
        toolbar.invalidateAll();
        tabLayout.invalidateAll();
        viewPager.invalidateAll();
        // Schedules a binding pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; only when they are all clear are the
            // includes asked, returning true at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (tabLayout.hasPendingBindings()) {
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
        // Only the VIEW_MODEL id is accepted and returns true; any other id changes nothing and
        // returns false so the caller learns this layout has no such variable.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.CouponListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.CouponListViewModel viewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.tabLayout.setLifecycleOwner(lifecycleOwner);
        this.viewPager.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flag bits: 0x1 tabLayout, 0x2 viewPager, 0x4 viewModel, 0x8 toolbar, 0x10 full rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local id outside 0 to 3 returns false, which requests no rebind.
        switch(localFieldId) {
            case 0 :
                return onChangeTab((io.pritatec.viewmodel.binding.FirstItemModel) object, fieldId);
            case 1 :
                return onChangePager((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.zalrimex.app.page.CouponListViewModel) object, fieldId);
            case 3 :
                return onChangeHeader((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTab(io.pritatec.viewmodel.binding.FirstItemModel object, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the bit and returns true; any other
        // field id returns false and schedules nothing. The three handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePager(io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.page.CouponListViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(io.pritatec.viewmodel.binding.RefreshPageBaseBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change that arrives while
            // this pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }



        // The hairline background is applied only on a full rebind. Changes to the tabLayout, viewPager,
        // toolbar or view model never reapply it.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pagerFrame, com.zalrimex.app.ui.DrawableFactory.createHairlineInsetDrawable());
        }
        // Included bindings are executed on every pass, in toolbar, tabLayout, viewPager order.
        executeBindingsOn(toolbar);
        executeBindingsOn(tabLayout);
        executeBindingsOn(viewPager);
    }
}
