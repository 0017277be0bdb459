/*
 * Binds a two-view layout, a LinearLayout root around a RecyclerView, to a RecyclerViewModel in
 * one observable slot. It extends ViewDataBinding directly and holds both the list reference and
 * the model itself. Changes to the model mark mDirtyFlags and ask for a rebind; executeBindings
 * then applies the model's list setup to the RecyclerView.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A RecyclerView in a popup window.
 */
public class RecyclerPopupWindowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * Assigned once in the constructor from bindings[1].
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written only by setViewModel and read once per pass by executeBindings.
     */
    private io.pritatec.viewmodel.common.RecyclerViewModel mViewModel;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public RecyclerPopupWindowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerPopupWindowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model; the views are assigned below rather than by a
        // superclass.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit alone passes the 0x3 test below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((io.pritatec.viewmodel.common.RecyclerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(io.pritatec.viewmodel.common.RecyclerViewModel viewModel) {
        // Moves the slot-0 observer from the old model to the new one; a null model only removes
        // it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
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
        // When this is null, the block is skipped and the list keeps whatever setup it had.
        io.pritatec.viewmodel.common.RecyclerViewModel viewModel = this.mViewModel;
        // The model supplies the layout manager, the item adapter, the decoration and the padding.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = viewModel.getLayoutManager();
            // A span lookup is applied only to a GridLayoutManager, and is set before the manager
            // is attached.
            if (layoutManager instanceof androidx.recyclerview.widget.GridLayoutManager && viewModel.getSpanSizeLookup() != null) {
                ((androidx.recyclerview.widget.GridLayoutManager) layoutManager).setSpanSizeLookup(viewModel.getSpanSizeLookup());
            }
            // A null manager from the model keeps the current one, and an identical instance is
            // not set again.
            if (layoutManager != null && this.recyclerView.getLayoutManager() != layoutManager) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
            androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = viewModel.getItemDecoration();
            // A decoration is added only when the list has none, so rebinds don't stack copies; a
            // different decoration offered later is not applied while one exists.
            if (itemDecoration != null && this.recyclerView.getItemDecorationCount() == 0) {
                this.recyclerView.addItemDecoration(itemDecoration);
            }
            this.recyclerView.setPadding(viewModel.getPaddingLeft(), viewModel.getPaddingTop(), viewModel.getPaddingRight(), viewModel.getPaddingBottom());
            // Identity check: a different adapter, or null, replaces the current one; the same
            // instance stays attached, so a rebind doesn't reset it.
            if (this.recyclerView.getAdapter() != viewModel.getAdapter()) {
                this.recyclerView.setAdapter(viewModel.getAdapter());
            }
        }
    }
}
