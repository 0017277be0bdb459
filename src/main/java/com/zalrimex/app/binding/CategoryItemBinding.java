/*
 * Binds a third-level category row: a LinearLayout with a hairline background, a TextView with the
 * category name, an ImageView that opens search results on tap, and an included second-level
 * layout with its own binding. Three registration slots hold the included binding, the view
 * model's category ObservableField and the view model. Each change sets a bit in mDirtyFlags, and
 * executeBindings redraws only the affected views, then always runs the included binding. Pending
 * checks, invalidation and the lifecycle owner are forwarded to the included binding.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.item.CategoryThirdLevelItemViewModel;
import io.pritatec.viewmodel.BindingIds;

public class CategoryItemBinding extends IncludedLayoutBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Filled in the static block: view 0 includes the second-level layout, whose binding lands at
     * index 3 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final ImageView mboundView2;

    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1 is the included binding, bit 2 the category field, bit 4 the view model, and bit 8 a
     * full invalidation that also sets the background and click listener.
     */
    private long mDirtyFlags = -1L;

    public CategoryItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Maps four entries: indexes 0 to 2 are this layout's views and 3 is the included binding.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent component, View root, Object[] args) {
        // Declares three observable slots; args[3] is the included binding placed there by the
        // mapping.
        super(component, root, 3, (FlexTagsBinding) args[3]);
        this.mboundView0 = (LinearLayout) args[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) args[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) args[2];
        this.mboundView2.setTag(null);
        this.setContainedBinding(this.headerInclude);
        this.setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    private boolean onViewModelChange(CategoryThirdLevelItemViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoryChange(ObservableField<CategoriesEntity.CategoryTree> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks only bit 1, which no mask in executeBindings tests; the child's work runs through
     * executeBindingsOn at the end instead.
     */
    private boolean onChildBindingChange(FlexTagsBinding childBinding, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final void _internalCallbackOnClick(int sourceId, View view) {

        CategoryThirdLevelItemViewModel viewModel = this.mViewModel;
        // Taps with no view model bound do nothing.
        boolean modelNotNull = (boolean) (viewModel != null);
        if (modelNotNull) {
            viewModel.openSearchResult();
        }

    }

    public void setViewModel(@Nullable CategoryThirdLevelItemViewModel viewModel) {
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String categoryName = null;
        CategoryThirdLevelItemViewModel viewModel = this.mViewModel;

        CategoriesEntity.CategoryTree category;
        ObservableField<CategoriesEntity.CategoryTree> categoryField;
        boolean modelNotNull;
        long viewModelFlag;
        // Mask 14 joins bits 2, 4 and 8. For a new category value, dirtyFlags is 2: 2 & 14 is
        // nonzero, so the text updates, and 2 & 8 is zero, so the background and listener stay as
        // set.
        viewModelFlag = dirtyFlags & 14L;
        if (viewModelFlag != 0L) {
            categoryField = null;
            modelNotNull = (boolean) (viewModel != null);
            if (modelNotNull) {
                categoryField = viewModel.category;
            }

            // Observing the field here keeps slot 1 on the category field of whichever view model
            // is current.
            this.updateRegistration(1, categoryField);
            category = null;
            modelNotNull = (boolean) (categoryField != null);
            if (modelNotNull) {
                // If the view model, field or value is missing, the name stays null and setText
                // receives null.
                category = (CategoriesEntity.CategoryTree) categoryField.get();
            }

            modelNotNull = (boolean) (category != null);
            if (modelNotNull) {
                categoryName = category.getName();
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            // A new hairline drawable is created only on full invalidation, not on each data
            // change.
            ViewBindingAdapter.setBackground(this.mboundView0, DrawableFactory.createHairlineDrawable());
            this.mboundView2.setOnClickListener(this.mCallback1);
        }

        if (viewModelFlag != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }

        // Runs on every pass, even when only bit 1 was set, so the included layout binds together
        // with this row.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here too.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops earlier bits, but 8 falls inside mask 14, so the name, background
            // and listener are all redone; the included binding is invalidated as well.
            this.mDirtyFlags = 8L;
        }
        this.headerInclude.invalidateAll();
        super.requestRebind();
    }

    /**
     * Slot 0 is the included binding, 1 the category field and 2 the view model.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChildBindingChange((FlexTagsBinding) object, fieldId);
            case 1:
                return this.onCategoryChange((ObservableField) object, fieldId);
            case 2:
                return this.onViewModelChange((CategoryThirdLevelItemViewModel) object, fieldId);

            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean flag = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            this.setViewModel((CategoryThirdLevelItemViewModel) object);
        } else {
            flag = false;
        }
        return flag;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_categories_second_level"}, new int[]{3}, new int[]{R.layout.view_categories_second_level});
        sViewsWithIds = null;
    }
}
