/*
 * Binds a ChipItem to a row made of a LinearLayout, the base class's imageView and a label
 * TextView, and forwards taps on the row to the item's notifyClick. setViewModel sets bit 0x1 and
 * schedules a rebind. executeBindings then copies the item's background, selected state and label
 * into the views, and attaches the click listener only on a full rebind (bit 0x2). The item's
 * fields are read once per rebind and are not observed, so a change inside the same ChipItem shows
 * only after setViewModel or invalidateAll runs again.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class ItemPostSaleReasonBindingImpl extends com.zalrimex.app.binding.ImageSingleBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Label TextView at binding index 1; the imageView at index 2 is held by the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemPostSaleReasonBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of bound views, indices 0 to 2, that mapBindings collects from the
        // row into the array the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg1) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.item.ChipItem ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A tap that comes before any item is set, or after null is set, is ignored.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            ViewModel.notifyClick();


        }
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.ChipItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of viewModel
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.item.ChipItem ViewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelCreateBackground = null;
        java.lang.String viewModelLabel = null;
        boolean viewModelSelected = false;

        // Either bit 0x1 (new item) or bit 0x2 (full rebind) triggers the read. With a null item
        // the defaults (null background, false, null label) are pushed, which clears the row.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.createBackground()
                    viewModelCreateBackground = ViewModel.createBackground();
                    // read viewModel.selected
                    viewModelSelected = ViewModel.selected;
                    // read viewModel.label
                    viewModelLabel = ViewModel.label;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, viewModelCreateBackground);
            io.pritatec.library.binding.ViewBindingAdapters.setSelected(this.imageView, viewModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabel);
        }
        // The listener object never changes, so it is set only on the full rebind that the
        // constructor's invalidateAll requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2 still matches both masks in executeBindings, so
            // everything is rebound, the listener included.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.item.ChipItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ItemPostSaleReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change callbacks, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
