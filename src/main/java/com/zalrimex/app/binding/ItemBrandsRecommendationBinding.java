package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.flexbox.FlexboxLayout;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a BrandsViewModel.RecommendationViewModel to item_brands_recommendation, whose root is the
 * flex layout that the view model fills with recommended brands in onViewBound.
 */
public class ItemBrandsRecommendationBinding extends FlexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;


    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemBrandsRecommendationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBrandsRecommendationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FlexboxLayout) bindings[0]);
        this.flexLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.viewmodel.view.BrandsViewModel.RecommendationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.BrandsViewModel.RecommendationViewModel viewModel) {
        // Local field 0 watches the view model itself.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.BrandsViewModel.RecommendationViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
