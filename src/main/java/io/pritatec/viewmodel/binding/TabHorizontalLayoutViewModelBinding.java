/*
 * Binds a TabViewModel to a TabLayout that is the layout's root. Setting a model or getting a
 * change from it sets dirty bit 0x1, and invalidateAll sets 0x2. The next executeBindings builds a
 * new TabModel from the model when either bit is set. The flags are read, set and cleared under
 * the instance lock.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A horizontal tab strip, bound to a TabViewModel.
 */
public class TabHorizontalLayoutViewModelBinding extends FirstItemModel {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts and only finds tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public TabHorizontalLayoutViewModelBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped: the root TabLayout at index 0, which the super constructor stores in
        // tabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TabHorizontalLayoutViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model itself.
        super(bindingComponent, root, 1
            , (com.pritatec.tab.base.TabLayout) bindings[0]);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
            // executeBindings tests both bits together through mask 0x3.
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
            setViewModel((io.pritatec.viewmodel.common.TabViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(io.pritatec.viewmodel.common.TabViewModel viewModel) {
        // Moves the slot 0 observer to the new model, or drops it on null, so later changes come
        // only from the current model.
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
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the tab strip
            // is being built sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The tab strip is built from the view model's TabModel on a new view model or a full rebind.
        io.pritatec.viewmodel.common.TabViewModel viewModel = this.viewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the strip
        // is rebuilt. A null model skips this, and the strip keeps its previous TabModel.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.tabLayout.setTabModel(viewModel.createTabModel());
        }
    }
}
