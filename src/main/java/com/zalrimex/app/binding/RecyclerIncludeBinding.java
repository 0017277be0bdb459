package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * A root LinearLayout holding one included include_recycler binding. Dirty bits are 0x1 for viewModel
 * and 0x2 for a full rebind.
 */
public class RecyclerIncludeBinding extends ViewProductDesAdBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts =  new IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray sparseIntArray =  null;
    static {
            // The included layout sits inside the root view (index 0). Its binding fills slot 1,
            // which is passed to the superclass as viewModel.
            includedLayouts.setIncludes(0, new String[] {"include_recycler"},
            new int[] {1}, new int[] { R.layout.include_recycler});
    }

    private long dirtyFlags = -1;

    public RecyclerIncludeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }
    private RecyclerIncludeBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (HeaderViewModel) bindings[1]
        , (LinearLayout) bindings[0]
        );
        setContainedBinding(this.viewModel);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // viewModel keeps its own flags, so a full rebind has to reach it separately.
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(HeaderViewModel Items, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values of its own are bound. The pass only clears flags and then runs any pending
        // bindings of viewModel.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.viewModel);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Keeps the included binding on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }
}
