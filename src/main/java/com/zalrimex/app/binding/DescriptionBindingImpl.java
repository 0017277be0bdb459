/*
 * Binds a single description TextView inside a LinearLayout to a ProductDes view model, copying
 * onto it the model's gravity, text color, text size and the data string of its DescriptionModel.
 * setViewModel and whole-object change notifications set dirty bit 0x1, and invalidateAll sets
 * 0x2. executeBindings re-applies all four attributes whenever either bit is set. The root
 * LinearLayout goes to the base class as rootLayout, while the text view is kept privately.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class DescriptionBindingImpl extends ViewProductDesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView descriptionText;

    public DescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed local field and bindings[0], the LinearLayout, which the base exposes
        // as rootLayout; bindings[1] is the description text view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[1];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Makes sure the first pass runs even with no view model, which writes the default values
        // listed in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which the 0x3 mask still counts as dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only VIEW_MODEL is accepted; any other id returns false so the caller knows the
            // variable is not part of this layout.
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.viewmodel.view.ProductDes) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.ProductDes ViewModel) {
        // Observes the new view model in slot 0, replacing whatever was registered there before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.ProductDes) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification marks the binding dirty; a single-property change returns
     * false.
     */
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.ProductDes ViewModel, int fieldId) {
        // 0: the whole object changed
        if (fieldId == BindingIds.ALL) {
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
        // Takes the bits and clears them under the lock, so a change that arrives mid-pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model even if setViewModel runs
        // at the same time.
        com.zalrimex.app.viewmodel.view.ProductDes viewModel = mViewModel;
        int viewModelTextColor = 0;
        int viewModelTextSize = 0;
        java.lang.String viewModelDescriptionData = null;
        int viewModelGravity = 0;
        com.zalrimex.app.entity.DescriptionModel viewModelDescription = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so every
        // attribute is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the locals keep their defaults: gravity 0, color 0, size
                // 0 and null text.
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.textSize
                    viewModelTextSize = viewModel.getTextSize();
                    // read viewModel.gravity
                    viewModelGravity = viewModel.getGravity();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }


                // Guards the nested read, so a view model whose description is null still binds,
                // with null text.
                if (viewModelDescription != null) {
                    // read viewModel.description.data
                    viewModelDescriptionData = viewModelDescription.getData();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four setters run together, so a change to any one attribute rewrites gravity,
            // color, text and size in the same pass.
            io.pritatec.library.binding.ViewBindingAdapters.setViewGravity(this.descriptionText, viewModelGravity);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextColor(this.descriptionText, viewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionData);
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTextSize(this.descriptionText, 0, viewModelTextSize);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
