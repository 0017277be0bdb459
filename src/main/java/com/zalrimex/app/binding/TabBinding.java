/*
 * Wraps a layout that holds a SlidingTabLayout and two included bindings, a tab layout model and a
 * reusable view pager. The constructor maps six slots, clears the mapping tags and registers both
 * includes as contained. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the includes. executeBindings clears mDirtyFlags and does no view work of its own beyond running
 * the two included bindings.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.view.widget.tablayout.SlidingTabLayout;
import com.zalrimex.app.viewmodel.view.HelpCustomerServiceViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.FirstItemModel;

public class TabBinding extends SlidingTabBinding  {

    /**
     * The includes sit under parent 1 (tab layout model, slot 3) and parent 2 (reuse pager, slot
     * 4). The SlidingTabLayout is found by id and takes slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"include_tab_horizontal_layout_view_model"},
                new int[]{3},
                new int[]{R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(2,
                new String[]{"include_reuse_view_pager"},
                new int[]{4},
                new int[]{R.layout.include_reuse_view_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sTabLayout, 5);
    }

    private final ConstraintLayout clRoot;
    private final FrameLayout flContainer;
    /**
     * Bits: 0x1 is the tab include, 0x2 the pager include, 0x4 the view model and 0x8 a full
     * rebind. The initial -1 keeps work pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public TabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local ids, matching cases 0 to 2 in onFieldChange. Slot 1
        // is the FrameLayout stored as tabFrame.
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[1]
                , (FirstItemModel) bindings[3]
                , (AbstractReuseViewPagerBinding) bindings[4]
                , (SlidingTabLayout) bindings[5]
        );
        this.tabFrame.setTag(null);
        setContainedBinding(this.firstVModel);
        setContainedBinding(this.secondVModel);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.flContainer = (FrameLayout) bindings[2];
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only BindingIds.VIEW_MODEL and hands it to setViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((HelpCustomerServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HelpCustomerServiceViewModel ViewModel) {
    }

    /**
     * Reports pending work if any of this binding's own bits is set or if either included binding
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstVModel.hasPendingBindings()) {
            return true;
        }
        if (secondVModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to the full-rebind bit and invalidates both includes before requesting a
     * single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        firstVModel.invalidateAll();
        secondVModel.invalidateAll();
        requestRebind();
    }

    /**
     * Routes notifications by registration id, and unknown ids return false. Each handler marks
     * its bit only for whole-object changes (BindingIds.ALL).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTabsChanged((FirstItemModel) object, fieldId);
            case 1:
                return onPagerChanged((AbstractReuseViewPagerBinding) object, fieldId);
            case 2:
                return onTabViewModelChanged((HelpCustomerServiceViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onTabsChanged(FirstItemModel Tabs, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPagerChanged(AbstractReuseViewPagerBinding Pager, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTabViewModelChanged(HelpCustomerServiceViewModel TabViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings so that they share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstVModel.setLifecycleOwner(lifecycleOwner);
        secondVModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The dirty bits are cleared under the lock without being inspected, because the only work
     * here is running the included bindings, which track their own changes.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstVModel);
        executeBindingsOn(secondVModel);
    }
}
