/*
 * Binds a MainViewModel's tab background to a root layout that holds two included layouts: a reuse
 * view pager inside a frame and a horizontal tab strip inside a linear layout. Setting the view
 * model registers it for observation, marks a dirty bit and requests a rebind, and observed
 * changes come back through onFieldChange as more bits in the same mask. executeBindings drains
 * the mask under the lock, applies the background to the tab container, then runs both included
 * bindings. Lifecycle owner, invalidation and pending-binding checks are passed on to the included
 * bindings as well.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class ActivityMainBindingImpl extends PairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots: 0 to 2 are the root and the two containers, and 3 and 4
        // are the included layouts. The include in slot 4 sits inside slot 2 and the one in slot 3
        // sits inside slot 1, which matches the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                2,
                new String[]{"include_tab_horizontal_layout_view_model"},
                new int[]{4},
                new int[]{R.layout.include_tab_horizontal_layout_view_model});
        sIncludes.setIncludes(
                1,
                new String[]{"include_reuse_view_pager"},
                new int[]{3},
                new int[]{R.layout.include_reuse_view_pager});
        // No views are looked up by id, so every view used here comes from a binding tag or the
        // include table.
        sViewsWithIds = null;
    }

    /**
     * Bit layout is 0x1 for the pager include, 0x2 for the tab include, 0x4 for the view model and
     * 0x8 for full invalidation. The -1 start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final FrameLayout mboundView1;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, ids 0 to 2 in onFieldChange. Slot 4 and
        // slot 3 are handed to the superclass as the two included bindings.
        super(bindingComponent, root, 3
                , (io.pritatec.viewmodel.binding.FirstItemModel) bindings[4]
                , (io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) bindings[3]
        );
        // Marking both includes as contained routes any rebind they request through this binding.
        setContainedBinding(this.firstModel);
        setContainedBinding(this.secondModel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The inflation tags have served their purpose once mapBindings has resolved the views, so
        // they are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x8 is set, and it passes the 0xc test in executeBindings, so the
                // background is applied even before any view model is given.
                mDirtyFlags = 0x8L;
        }
        secondModel.invalidateAll();
        firstModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondModel.hasPendingBindings()) {
            return true;
        }
        if (firstModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setTabViewModel((com.zalrimex.app.page.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabViewModel(com.zalrimex.app.page.MainViewModel tabViewModel) {
        // Observing the model as local field 2 routes its changes to onTabViewModelChanged, and a
        // null argument drops the old registration.
        updateRegistration(2, tabViewModel);
        this.mTabViewModel = tabViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondModel.setLifecycleOwner(lifecycleOwner);
        firstModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 set bits that no block in executeBindings tests, but the includes are
        // executed at the end of every pass anyway.
        switch (localFieldId) {
            case 0 :
                return onReuseViewPagerChanged((io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding) object, fieldId);
            case 1 :
                return onTabHorizontalChanged((io.pritatec.viewmodel.binding.FirstItemModel) object, fieldId);
            case 2 :
                return onTabViewModelChanged((com.zalrimex.app.page.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onReuseViewPagerChanged(io.pritatec.viewmodel.binding.AbstractReuseViewPagerBinding AbstractReuseViewPagerBinding, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabHorizontalChanged(io.pritatec.viewmodel.binding.FirstItemModel FirstItemModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTabViewModelChanged(com.zalrimex.app.page.MainViewModel TabViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask in one locked step means a change that arrives during
            // the pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable tabViewModelTabBackground = null;
        com.zalrimex.app.page.MainViewModel tabViewModel = mTabViewModel;

        // 0xc covers a view model change (0x4) and full invalidation (0x8). For example, after
        // setTabViewModel(null) the mask 0x4 passes, the read is skipped and the tab container's
        // background is set to null.
        if ((dirtyFlags & 0xcL) != 0) {





                if (tabViewModel != null) {
                    // read tabViewModel.tabBackground
                    tabViewModelTabBackground = tabViewModel.tabBackground;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, tabViewModelTabBackground);
        }
        // The included bindings run after this binding's own view on every pass, whatever bits
        // were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondModel);
        androidx.databinding.ViewDataBinding.executeBindingsOn(firstModel);
    }
}
