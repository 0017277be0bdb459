/*
 * Binds a layout whose root LinearLayout includes the include_header layout next to a LinearLayout
 * content area, handing both to ActivityWebViewBindingBase. It declares no variables and observes
 * nothing itself. Invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * the included header binding held in contentVModel. The constructor maps the views, registers
 * that child binding, and then invalidates, which schedules the first bind.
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
 * Binds activity_web_view: the header include and the content that holds the web view.
 */
public class ActivityWebViewBinding extends ActivityWebViewBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at index 0 (the root) holds one include, and its binding is placed at index 1
        // of the mapped array.
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {1},
                new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: [0] root LinearLayout, [1] header binding, [2] content
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
        );
        // Registering the child lets ViewDataBinding treat the header as part of this binding.
        setContainedBinding(this.contentVModel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, so hasPendingBindings is already true here; this
        // call also invalidates the child and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentVModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding as well.
        if (contentVModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding declares no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentVModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; clearing the flags and then running the
        // child's bindings is the whole bind.
        executeBindingsOn(contentVModel);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
