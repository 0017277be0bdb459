/*
 * Binds a QrScanPage to the scan layout. The root RelativeLayout gets a margin taken from
 * getScreenWidth, and clicks on the back image call requestStoragePermission on the page.
 * mapBindings fills six slots, three from tagged views and three from the id table below, and the
 * private constructor hands four of them to ScanFragmentBinding. Dirty bits set by setViewModel,
 * onChangeViewModel and invalidateAll are consumed by executeBindings, which runs after
 * requestRebind.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.QrScanPage;
import com.zalrimex.app.view.widget.zxing.QRScanView;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class QRScanBindingImpl extends ScanFragmentBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to binding slots 3, 4 and 5 so those views are found by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 3);
        sViewsWithIds.put(R.id.vf_view, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
    }

    // views
    private final FrameLayout frameRoot;
    private final ImageView imageBack;
    // listeners
    private final View.OnClickListener clickListener;

    public QRScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root frame, 1 the back image, 2 the root RelativeLayout, and 3 to 5
        // come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QRScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 5 as previewImage, 3 as previewView, 4 as scanView and 2 as
        // rootLayout. The 1 is the count of observed fields, with the page as field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (SurfaceView) bindings[3]
            , (QRScanView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.imageBack = (ImageView) bindings[1];
        this.imageBack.setTag(null);
        // rootLayout is assigned by the base constructor; like the two local views, its binding
        // tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with just the full-rebind bit, so the first
                // pass sets the margin and attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; no included binding needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((QrScanPage) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(QrScanPage ViewModel) {
        // Moves the change observer from any previous page to this one; its callbacks arrive in
        // onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((QrScanPage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(QrScanPage ViewModel, int fieldId) {
        switch (fieldId) {
            // Only ALL marks the page dirty; other property ids are ignored and cause no rebind.
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a bit set while the views are updating
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        QrScanPage viewModel = this.viewModel;
        // viewModel.getScreenWidth()
        int viewModelGetScreenWidth = 0;

        // Example: setting a page whose getScreenWidth returns 1080 after construction gives flags
        // 0x2|0x1 = 0x3, so 1080 goes into setMargins and the listener is attached. A later ALL
        // change gives 0x1, and only the margin is redone.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // With no page the width stays 0, and 0 is passed to setMargins.
                viewModelGetScreenWidth = viewModel.getScreenWidth();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so only a full rebind attaches it.
            this.imageBack.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The screen width goes in as the third argument, after the view and a 0.
            ViewBindingAdapters.setMargins(this.rootLayout, 0, viewModelGetScreenWidth, 0, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        QrScanPage viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before any page is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestStoragePermission();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind requested by invalidateAll()
    */
}
