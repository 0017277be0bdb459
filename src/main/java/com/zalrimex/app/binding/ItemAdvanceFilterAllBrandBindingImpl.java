/*
 * Binds a LinearLayout row whose titleText shows a BrandIndexViewModel's brandIndexName, next to
 * an included layout bound as includeTitle. Setters and field listeners OR bits into mDirtyFlags
 * and call requestRebind; executeBindings later takes and clears those bits, writes only the views
 * whose masks match, then runs the included binding. Bits: 0x1 includeTitle, 0x2 viewModel, 0x4
 * full rebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.item.BrandIndexViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ItemAdvanceFilterAllBrandBindingImpl extends TitleTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Three binding slots: the root (slot 0) holds an include of include_recycler whose
        // binding lands in slot 2, and titleText fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {2},
            new int[] {R.layout.include_recycler});
        sViewsWithIds = null;
    }

    public ItemAdvanceFilterAllBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAdvanceFilterAllBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the ids onFieldChange handles: 0 for includeTitle, 1 for the
        // view model.
        super(bindingComponent, root, 2, (HeaderViewModel) bindings[2], (TextView) bindings[1]);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by 0x4, which the 0x6 mask in
                // executeBindings also covers.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row as well.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BrandIndexViewModel) variable);
        }
        else {
            // Any id other than VIEW_MODEL returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BrandIndexViewModel ViewModel) {
        // Registers the new view model as local field 1, so its notifyChange reaches
        // onChangeViewModel; passing null drops the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((BrandIndexViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(HeaderViewModel IncludeTitle, int fieldId) {
        // Only BindingIds.ALL marks the row dirty; a notification for a single property returns
        // false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BrandIndexViewModel ViewModel, int fieldId) {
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
            // Flags are taken and cleared under the lock, so a change that arrives while views are
            // written sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelBrandIndexName = null;
        BrandIndexViewModel viewModel = mViewModel;

        // 0x6 is viewModel (0x2) or full rebind (0x4). Example: after the constructor flags are
        // 0x4, and 0x4 & 0x6 = 0x4, so the title is written; with a null view model it gets null
        // text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.brandIndexName
                    viewModelBrandIndexName = viewModel.brandIndexName;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelBrandIndexName);
        }
        // Runs the included binding's pending work on every pass, whatever the flags.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
