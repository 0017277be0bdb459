/*
 * Binds the post-sale logistics picker dialog to a LogisticPickerDialog model. It feeds a recycler
 * from the model's adapter and observable item list, and wires the title and subtitle views as tap
 * targets. setViewModel stores the model and raises dirty bit 0x2, onListChanged raises 0x1 when
 * the registered list changes, and invalidateAll raises 0x4. executeBindings drains the bits under
 * the lock, re-registers the list, rebinds the recycler for any bit and attaches the click
 * listeners only on a full refresh. Taps reach _internalCallbackOnClick, which calls cancel or
 * confirm on the current model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.dialog.LogisticPickerDialog;
import io.pritatec.viewmodel.BindingIds;

public class DialogPostSaleLogisticBindingImpl extends DialogPostSaleLogisticBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so the four slots hold the frame, the two text views and
        // the recycler.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView listView;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;

    public DialogPostSaleLogisticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPostSaleLogisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field id, 0, which holds the observed item list.
        super(bindingComponent, root, 1
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.listView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.listView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and 0x7 contains it, so the first pass binds both
                // the recycler and the listeners.
                mDirtyFlags = 0x4L;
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
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((LogisticPickerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LogisticPickerDialog ViewModel) {
        // The model itself is not registered for changes; only its items list is, inside
        // executeBindings, so views update through a new setViewModel call or through list
        // changes.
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
                // Field 0 is the items list registered in executeBindings; any other id returns
                // false.
                return onListChanged((androidx.databinding.ObservableArrayList<com.zalrimex.app.item.ActionItem>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(androidx.databinding.ObservableArrayList<com.zalrimex.app.item.ActionItem> List, int fieldId) {
        // Only BindingIds.ALL counts, and the bit it sets (0x1) falls under the 0x7 mask, which
        // rebinds the recycler.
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
        androidx.databinding.ObservableArrayList<com.zalrimex.app.item.ActionItem> listItems = null;
        RecyclerConfig adapter = null;
        LogisticPickerDialog viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after a list change the flags are 0x1, and 0x1 & 0x7 is nonzero, so the items
        // and adapter are re-read; the listener block needs 0x4 and is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    listItems = viewModel.items;
                    // read viewModel.adapter
                    adapter = viewModel.adapter;
                }
                // Registers whichever list the current model holds, so swapping models moves the
                // observer; a null model leaves listItems null.
                updateRegistration(0, listItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(secondClickListener);
            this.subtitleView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter and the list are always passed together, as a null pair when no model is
            // set.
            com.zalrimex.app.util.BindingAdapters.bindRecyclerAdapter(this.listView, adapter, listItems, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        LogisticPickerDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 comes from the title tap and cancels, and source 2 comes from the subtitle tap
        // and confirms; a null model turns both into a no-op.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.cancel()
                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.confirm()
                    viewModel.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
