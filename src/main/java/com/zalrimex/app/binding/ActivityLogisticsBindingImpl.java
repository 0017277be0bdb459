/*
 * Binds a LogisticsViewModel's error and loading flags to the visibility of the error frame and
 * the footer frame, and drives the included header binding held in emptyView. Setting the model, a
 * change in either flag or invalidateAll marks mDirtyFlags and requests a rebind. executeBindings
 * then clears the flags, registers the two ObservableBooleans in slots 0 and 1, and applies both
 * visibilities on every pass, whichever bit was set. The included binding gets the same
 * invalidation, pending check and lifecycle owner, and runs last.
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
 * Binds activity_logistics: three frames, the floating menu, the header include and the two panels.
 */
public class ActivityLogisticsBindingImpl extends ActivityLogisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 to 3 the frames, 4 the floating menu, 5 the include and 6 and 7
        // the panels, so the size 8 matches the indexes read in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include_header layout sits inside the root view, slot 0, and its binding lands in
        // slot 5.
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {5},
                new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots cover error and loading, the only ids registered in
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (io.pritatec.viewmodel.ui.widget.FloatingMenuView) bindings[4]
                , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
        );
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, so pending model or flag bits are replaced, which loses
            // nothing because executeBindings rebinds everything.
            mDirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.page.LogisticsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.LogisticsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is the view model's error flag, slot 1 its loading flag
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Any slot other than 0 counts as loading, so a flip of error sets 0x4 and a flip of
            // loading sets 0x8.
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.zalrimex.app.page.LogisticsViewModel viewModel = this.viewModel;
        // A null model leaves both observables null, so their slots hold no listener and both
        // frames are hidden.
        androidx.databinding.ObservableBoolean error = viewModel != null ? viewModel.error : null;
        androidx.databinding.ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
        updateRegistration(0, error);
        updateRegistration(1, loading);
        // Example: error true and loading false shows the error frame and hides the footer frame.
        io.pritatec.library.binding.ViewBindingAdapters.setVisible(errorFrame, error != null && error.get());
        io.pritatec.library.binding.ViewBindingAdapters.setVisible(footerFrame, loading != null && loading.get());
        executeBindingsOn(emptyView);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind, 0x4 error, 0x8 loading.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
