/*
 * Binds a ConfirmOrderStoreViewModel to a store row made of a LinearLayout root, a text view, a
 * FrameLayout store container and an included include_recycler layout whose binding is nested in
 * this one. Setting the model, or a whole-object change on it, sets a dirty bit and requests a
 * rebind; executeBindings then shows the store container only when the store's error tips are not
 * blank, puts the store name into errorText and finally rebinds the nested layout. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the nested binding so both stay in
 * step. Dirty bits: 0x1 nested binding changed, 0x2 model changed, 0x4 full invalidation.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.pritatec.viewmodel.BindingIds;

public class OrderStoreBinding extends ConfirmOrderStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (index 0) and its binding lands in slot 3, which is why
        // bindings[3] is cast to the nested binding type.
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {3},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView errorText;

    public OrderStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches the nested binding, 1 the view model.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[3]
            );
        this.storeContainer.setTag(null);
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.includedBinding);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorText = (android.widget.TextView) bindings[1];
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits; the nested binding is invalidated next so
                // it rebinds in the same pass.
                mDirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.item.ConfirmOrderStoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.ConfirmOrderStoreViewModel ViewModel) {
        // Slot 1 is the view model's slot, matching case 1 in onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Bit 0x1 is not in the 0x6 mask, so a nested change updates none of this
                // binding's own views; the nested layout is handled by executeBindingsOn.
                return onChangeIncludedBinding((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.item.ConfirmOrderStoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(io.pritatec.viewmodel.binding.HeaderViewModel IncludedBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.item.ConfirmOrderStoreViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ConfirmOrderStoreViewModel viewModel = mViewModel;
        java.lang.String viewModelStoreName = null;
        boolean androidDatabindingTractionTextStringUtilsIsAllNotBlan = false;
        java.lang.String viewModelStoreErrorTips = null;
        com.zalrimex.app.entity.ConfirmOrderStoreEntity viewModelStore = null;

        // Mask 0x6 matches a model change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.store
                    viewModelStore = viewModel.store;
                }

                if (viewModelStore != null) {
                    // read viewModel.store.storeName
                    viewModelStoreName = viewModelStore.getStoreName();
                    // read viewModel.store.errorTips
                    viewModelStoreErrorTips = viewModelStore.getErrorTips();
                }

                // read StringUtils.isAllNotBlank(viewModel.store.errorTips)
                androidDatabindingTractionTextStringUtilsIsAllNotBlan = io.pritatec.utils.util.StringUtils.isAllNotBlank(viewModelStoreErrorTips);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The store container's visibility follows whether the error tips are non-blank.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.storeContainer, androidDatabindingTractionTextStringUtilsIsAllNotBlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelStoreName);
        }
        // Runs on every pass regardless of the flags, so the nested layout binds along with this
        // one.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
