/*
 * Attaches one click, on the content layout, that dismisses the window through the current
 * SortWindowViewModel. The included recycler layout's binding is driven by its own object:
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to
 * recyclerView after handling this binding. Local state is the mDirtyFlags bit set, guarded by the
 * instance lock. onFieldChange maps slot 0 to the included binding and slot 1 to the model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.popup.SortWindowViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Binds a SortWindowViewModel to a layout whose content view hosts include_recycler as recyclerView.
 * The included binding is invalidated, checked and executed together with this one.
 */
public class WindowSearchSortBindingImpl extends SearchSortWindowBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Describes include_recycler placed inside view 1 (content); the static block at the end of
     * the class fills it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view needs to be found by id alone.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root FrameLayout at index 0, kept privately because the base class does not expose it.
     */
    private final FrameLayout container;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public WindowSearchSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: 0 is the root FrameLayout, 1 is content and 2 is the root of
        // the included recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WindowSearchSortBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Two local field slots, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (HeaderViewModel) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Makes this binding the container of the included one, so rebind requests from the
        // included layout are routed through this binding.
        setContainedBinding(this.recyclerView);
        this.content.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Runs after mCallback5 exists, because the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the listener bit. The content click is the only expression in
                // this layout itself.
                mDirtyFlags = 0x4L;
        }
        // Without this, a full refresh would leave the included layout's views stale.
        recyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, so callers wait for
        // both.
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only VIEW_MODEL is handled; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SortWindowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 1 and stores it in the base field mViewModel. The click handler
     * reads mViewModel at click time, so a new model takes effect without reattaching the
     * listener.
     */
    public void setViewModel(@Nullable SortWindowViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBindingChanged((HeaderViewModel) object, fieldId);
            case 1 :
                return onViewModelChanged((SortWindowViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification marks bit 0x1; other field ids return false and schedule no
     * pass.
     */
    private boolean onBindingChanged(HeaderViewModel ViewModelBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the model, using bit 0x2.
     */
    private boolean onViewModelChanged(SortWindowViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so changes during binding
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x4 is set only by invalidateAll, so the listener is attached once per full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.content.setOnClickListener(mCallback5);
        }
        // Runs the included binding's pending work in the same pass, after this layout's own step.
        executeBindingsOn(recyclerView);
    }
    /**
     * Passes the same owner down to the included binding, so any lifecycle-aware data in it
     * follows this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerView.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Reached through mCallback5 on content. It calls dismiss on the model that is current at
     * click time, or does nothing if no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SortWindowViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }
    static {
        // Sized for the three binding indexes. The include inside parent index 1 (content) places
        // the include_recycler binding at index 2, which the constructor casts to HeaderViewModel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"include_recycler"},
            new int[] {2},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        // Null tells mapBindings there are no id-only views to collect.
        sViewsWithIds = null;
    }
    /* flag mapping
        flag 0 (0x1L): recyclerView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
