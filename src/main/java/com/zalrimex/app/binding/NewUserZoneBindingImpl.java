/*
 * Binds a ConstraintLayout screen that includes a recycler layout to a NewUserZoneVModel, and
 * paints the root's background with the model's blank color. The included child binding is set up
 * through sIncludes and mapBindings and then kept in step with this one: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to recyclerInclude. Dirty
 * bit 0x1 is for the include's header view model, 0x2 for this view model and 0x4 for a full
 * invalidate. Only 0x2 and 0x4 cause the background to be rewritten.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class NewUserZoneBindingImpl extends NewUserZoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root at index 0 includes one layout, include_recycler, whose binding
        // goes to index 1 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {1},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public NewUserZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewUserZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the include's HeaderViewModel and slot 1 for this
        // view model. bindings[1] is the included binding, cast to HeaderViewModel and handed to
        // the base.
        super(bindingComponent, root, 2
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.recyclerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the included layout.
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this binding.
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.NewUserZoneVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.NewUserZoneVModel ViewModel) {
        // Uses slot 1, because slot 0 belongs to the include's view model.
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
                return onChangeIncludeViewModel((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.NewUserZoneVModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeViewModel(io.pritatec.viewmodel.binding.HeaderViewModel IncludeViewModel, int fieldId) {
        // 0: the whole object changed
        if (fieldId == BindingIds.ALL) {
            // Sets 0x1, but executeBindings tests only 0x6, so the background is left alone; the
            // pass still calls executeBindingsOn for the include.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.NewUserZoneVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle as this one.
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.NewUserZoneVModel viewModel = mViewModel;
        int viewModelBlankColor = 0;

        // 0x6 is 0x2 | 0x4. For example, flags 0x1 alone give 0x1 & 0x6 = 0 and the color is
        // skipped, while flags 0x4 after invalidateAll give 0x4 and the color is set.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the color stays 0, and that value is still applied as the
                // background.
                if (viewModel != null) {
                    // read viewModel.blankColor
                    viewModelBlankColor = viewModel.getBlankColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setBgColor(this.constraintLayout, viewModelBlankColor);
        }
        // Runs the include's pending bindings on every pass, whatever the flags are.
        executeBindingsOn(recyclerInclude);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
