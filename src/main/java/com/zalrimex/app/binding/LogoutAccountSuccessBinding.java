/*
 * Wires the logout success page to its view model and to an included header binding. The public
 * constructor collects the views under root into a three-slot array, stores them, marks everything
 * dirty and schedules a bind. setViewModel or setVariable later raises the view-model flag and
 * schedules another bind. executeBindings then reads and clears the flags under the lock, attaches
 * the logout listener and runs the included binding's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on this binding and then pass through to
 * recyclerInclude, so the two stay in step.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;

/**
 * Binds activity_logout_account_success: the header include and the logout text.
 */
public class LogoutAccountSuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in all: slot 0 is the root LinearLayout, whose include_header child fills
        // slot 1, and slot 2 holds logoutText.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {1},
                new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }

    @Bindable
    protected com.zalrimex.app.page.LogoutAccountSuccessViewModel viewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding recyclerInclude;
    @NonNull
    public final android.widget.TextView logoutText;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LogoutAccountSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LogoutAccountSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerInclude = (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[1];
        this.logoutText = (android.widget.TextView) bindings[2];
        // Registers the include as a child, so a rebind request from the include is routed through
        // this binding.
        setContainedBinding(this.recyclerInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the all-ones start value is replaced by just the
            // full-rebind bit 0x2.
            mDirtyFlags = 0x2L;
        }
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            setViewModel((com.zalrimex.app.page.LogoutAccountSuccessViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.LogoutAccountSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step, so a setViewModel call that races with
        // this pass sets a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The button back to the shop takes the page's listener whenever the view model is set.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // After the constructor the flags are 0x2, and after a later setViewModel they are
            // 0x1; either value ANDed with 0x3 is non-zero, so the listener is attached again.
            logoutText.setOnClickListener(viewModel.getLogoutClickListener());
        }
        // Runs after this binding's own work, so the header include applies its pending values in
        // the same pass.
        executeBindingsOn(recyclerInclude);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
