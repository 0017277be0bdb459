/*
 * Binds a layout whose root container includes one child layout and leaves all view updates to
 * that child's binding, held in wallet. Invalidation, pending-binding checks and the lifecycle
 * owner are forwarded to the child, so it refreshes whenever the outer binding does. Dirty bits
 * track two observable slots and a full refresh, but executeBindings only clears them and runs the
 * child's pending bindings.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

public class RecyclerContainerBinding extends SlotRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root container and index 1 receives the binding of
        // include_recycler placed under it, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {1},
            new int[] {R.layout.include_recycler});
        // Null because no view is mapped by id alone; both slots come from the root and the
        // include table.
        sViewsWithIds = null;
    }

    public RecyclerContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-element array; the private constructor then
        // picks each entry by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // mapBindings locates views by their binding tags; clearing the tag afterwards leaves it
        // free for other use.
        this.container.setTag(null);
        // Links the included binding to this one as its container, so its execution is driven from
        // here.
        setContainedBinding(this.wallet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 marks a full refresh and replaces any single-field
                // bits, and the child is invalidated too so both rebind.
                mDirtyFlags = 0x4L;
        }
        wallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or the included one has unexecuted changes; the
            // child is checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (wallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.ShopCartAmountDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ShopCartAmountDetailViewModel ViewModel) {
        }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes under the same lifecycle owner as this
        // binding.
        wallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerBinding((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.ShopCartAmountDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerBinding(io.pritatec.viewmodel.binding.HeaderViewModel RecyclerBinding, int fieldId) {
        // Only a whole-object change (BindingIds.ALL) marks the slot dirty; any property-specific
        // id returns false and triggers no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.ShopCartAmountDetailViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            // The bits are dropped without being read because this binding sets no views itself;
            // the only work is running the included binding's pending updates.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(wallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
