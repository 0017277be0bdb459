/*
 * Binds a clickable row to a view model that builds the row's background drawable and runs an
 * action on click. setViewModel and change notifications set bit 0x1 in mDirtyFlags, while
 * invalidateAll sets 0x2. executeBindings reads and clears these bits to refresh the background,
 * and attaches the click listener on a full refresh. The click path goes through a
 * PositionClickListener back into _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.SelectAddressFooterViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ItemLayoutBinding extends FilterBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so mapBindings fills its two slots only from
        // the tagged views at slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field ids; only the view model, under id 0, is
        // watched.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Sets flag 0x2, so the first pass builds the background and also attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is matched by both the background test (0x3) and the listener test (0x2), so
                // it alone refreshes everything.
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
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SelectAddressFooterViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectAddressFooterViewModel ViewModel) {
        // Registering under local field id 0 routes the object's change notifications to
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after this call the flags are 0x1. Since 0x1 & 0x3 is nonzero, the
            // background is rebuilt; since 0x1 & 0x2 is zero, the listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false, so no rebind is queued.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectAddressFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SelectAddressFooterViewModel ViewModel, int fieldId) {
        // Only a whole-object change (ALL) marks the background dirty; other field ids return
        // false.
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
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes flagged during this pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectAddressFooterViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelCreateBackground = null;

        // createBackground is called on each matching pass, so a fresh drawable is built each
        // time. A null view model leaves the background null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.createBackground()
                    viewModelCreateBackground = viewModel.createBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, viewModelCreateBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SelectAddressFooterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied locally so the check and the call see the same object. Every
        // sourceId leads to runAction, and nothing happens while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.runAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
