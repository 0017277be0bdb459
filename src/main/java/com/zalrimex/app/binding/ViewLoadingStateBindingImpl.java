/*
 * Drives a loading screen from a LoadingStateViewModel: its loadingVisible flag shows or hides the
 * progress bar, and its errorVisible flag shows or hides the root of the included
 * view_common_error binding, held in the field toolbar. The model sits in observable slot 0, and
 * each pass registers the two ObservableBooleans in slots 1 and 2, so toggling either marks 0x1
 * and requests a rebind. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each also act on the included binding, so it is refreshed, tracked and owned together with this
 * one.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * A loading state: the content, a progress bar and the included error view.
 */
public class ViewLoadingStateBindingImpl extends LinearContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included layout is placed under the root, index 0; its binding lands in bindings
        // slot 3 and is passed to the base class as toolbar.
        sIncludes.setIncludes(0, new String[] {"view_common_error"}, new int[] {3}, new int[] {R.layout.view_common_error});
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four binding slots: root FrameLayout, container, progress bar, and the included error
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the view model, 1 for loadingVisible and 2 for
        // errorVisible.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (com.zalrimex.app.binding.ViewCommonErrorBinding) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Registering the included binding as contained lets it be run as part of this binding's
        // passes.
        setContainedBinding(this.toolbar);
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well means a full refresh also rebinds the error
        // view.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while the included error view has unbound changes, even when
        // this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.LoadingStateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.LoadingStateViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.LoadingStateViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean loadingVisible = viewModel != null ? viewModel.loadingVisible : null;
        androidx.databinding.ObservableBoolean errorVisible = viewModel != null ? viewModel.errorVisible : null;
        // Renewed on each pass so the current model's two ObservableBooleans are the observed
        // ones; null unregisters a slot.
        updateRegistration(1, loadingVisible);
        updateRegistration(2, errorVisible);
        // A null field or missing model counts as false, so with no model both the progress bar
        // and the error root are GONE; loadingVisible true with errorVisible false shows only the
        // bar.
        this.progressBar.setVisibility(loadingVisible != null && loadingVisible.get() ? View.VISIBLE : View.GONE);
        this.toolbar.getRoot().setVisibility(errorVisible != null && errorVisible.get() ? View.VISIBLE : View.GONE);
        // The included binding runs after its root's visibility has been set, within the same
        // pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes its LiveData with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
