/*
 * Binds a second-level category row. The constructor maps three views from the inflated layout,
 * attaches a root click handler and requests a first bind. setViewModel and onFieldChange then
 * mark the row dirty, and executeBindings copies the category's name and image URL into the views.
 * The dirty flags are shared state guarded by synchronized blocks, so change notices can set bits
 * while a bind pass reads and clears them.
 */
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
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a CategorySecondLevelItemViewModel to item_categories_second_level: the category image and
 * name; a tap opens the search result of the category.
 */
public class ItemCategoriesSecondLevelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;

    // 0x1: the view model or one of its observables changed, 0x2: full rebind.
    private long mDirtyFlags = -1;

    public ItemCategoriesSecondLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views mapped from the layout, which the private constructor reads as
        // indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoriesSecondLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 holds the view model and slot 1 its category field.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // The listener reads the viewModel field at click time, so it follows later setViewModel
        // calls; with no view model a tap does nothing.
        this.mboundView0.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.openSearchResult();
            }
        });
        // This replaces the all-ones starting value with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the view-model variable (BindingIds.VIEW_MODEL) that BaseViewModel.bindVariables sets.
        if (variableId == BindingIds.VIEW_MODEL) {
            setViewModel((com.zalrimex.app.item.CategorySecondLevelItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.CategorySecondLevelItemViewModel viewModel) {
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
        // Field 0 is the view model, 1..1 its observables; any change of them rebinds the row.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set while this pass runs queue another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.CategorySecondLevelItemViewModel viewModel = this.viewModel;
        // Slot 1 is re-registered on every pass, before the dirty check, so the listener moves to
        // the current view model's category field; a null view model unregisters it.
        updateRegistration(1, viewModel != null ? viewModel.category : null);
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        com.zalrimex.app.entity.CategoriesEntity.CategoryTree category = viewModel != null ? viewModel.category.get() : null;
        // With no view model, category is null, so both the name text and the image URL are set to
        // null.
        TextViewBindingAdapter.setText(this.nameText, category != null ? category.name : null);
        ImageBindingAdapter.setImageUrl(this.imageView, category != null ? category.imageUrl : null, null, null);
    }

    @Nullable
    protected com.zalrimex.app.item.CategorySecondLevelItemViewModel viewModel;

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
            // setViewModel, onFieldChange and invalidateAll set bits here; executeBindings clears
            // them.
            return mDirtyFlags != 0;
        }
    }
}
