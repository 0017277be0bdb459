/*
 * Binds fragment_product_description: a root LinearLayout that holds one included recycler layout.
 * Construction maps both views, registers the include as a nested binding and invalidates
 * everything. Setting the view model marks a dirty bit and requests a rebind. Executing bindings
 * clears the flags and rebinds only the include.
 */
package com.zalrimex.app.databinding;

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
 * Binds fragment_product_description: the recycler include that lists the description blocks.
 */
public class FragmentProductDescriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the two bound views. The root at index 0 includes include_recycler into
        // binding slot 1, the slot the private constructor reads as includeRecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_recycler"}, new int[] {1},
                new int[] {R.layout.include_recycler});
        // Null because no views beyond the root and the include are looked up by id.
        sViewsWithIds = null;
    }

    @Bindable
    protected com.zalrimex.app.page.product.ProductDescriptionFragmentVModel viewModel;
    @NonNull
    public final io.pritatec.viewmodel.binding.HeaderViewModel includeRecyclerView;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of two slots: slot 0 holds the root LinearLayout and slot 1
        // the include's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentProductDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.includeRecyclerView = (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1];
        // Registers the include as a contained binding before the root tag is set and the first
        // invalidation runs.
        setContainedBinding(this.includeRecyclerView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and also invalidates the include, so the first pass rebinds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of OR-ing them, so any earlier bits are replaced by the
            // full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        includeRecyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own flags are zero.
        if (includeRecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The page hands its view model in as BR.data.
        if (BR.data == variableId) {
            // A variable of another type throws ClassCastException. Any other variable id returns
            // false, telling the caller it was not taken.
            setViewModel((com.zalrimex.app.page.product.ProductDescriptionFragmentVModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.page.product.ProductDescriptionFragmentVModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.data, the same id that setVariable accepts.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passed a local field count of 0, so no observable fields
        // are tracked.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeRecyclerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No view here reads the view model, so the only work left after clearing the flags is
        // rebinding the include.
        executeBindingsOn(includeRecyclerView);
    }

    // Dirty flags: 0x1 view model, 0x2 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
