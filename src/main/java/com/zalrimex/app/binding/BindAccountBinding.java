/*
 * Binds a layout whose root LinearLayout includes the include_header layout as a title bar above a
 * FrameLayout. It accepts a BindAccountViewModel through BR.data. The view model is stored and
 * announced but not observed, and executeBindings never reads it. The whole bind is keeping the
 * contained title bar binding in step: invalidation, pending checks, lifecycle owner and execution
 * all forward to it. The constructor maps three views, registers the title bar as a child, and
 * then invalidates to schedule the first bind.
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
 * Binds activity_bind_account: the title bar include and the frame that holds the bound accounts.
 */
public class BindAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 holds one include, and its binding lands at index 1.
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {1},
                new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }

    @Bindable
    protected com.zalrimex.app.page.BindAccountViewModel viewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar;
    @NonNull
    public final android.widget.FrameLayout content;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BindAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapped slots: [0] root LinearLayout, [1] title bar binding, [2] content FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BindAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to receive and returns false.
        super(bindingComponent, root, 0);
        this.titleBar = (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[1];
        this.content = (android.widget.FrameLayout) bindings[2];
        // Makes the title bar a child of this binding, which the forwarding methods below rely on.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set; this also invalidates the title bar and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating only this binding would leave the included header showing stale values.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            // A value of another type throws ClassCastException; null is stored as-is.
            setViewModel((com.zalrimex.app.page.BindAccountViewModel) variable);
            return true;
        }
        // Any other id returns false, which marks it as a variable this binding does not have.
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.BindAccountViewModel viewModel) {
        // No updateRegistration call is made, so changes inside the view model do not mark this
        // binding dirty. Only calling this setter again does.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Schedules executeBindings, which sets no views from the view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData expressions in the title bar observe the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings right away within this pass.
        executeBindingsOn(titleBar);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
