/*
 * Binds a five-view dialog layout to an UploadPhotoDialogViewModel. The model supplies a
 * background and two click listeners. The root and the view at slot 4 get fixed listeners that
 * lead back through _internalCallbackOnClick to cancel(). setViewModel and onFieldChange set bits
 * in mDirtyFlags, and executeBindings takes and clears them, then writes only what those bits call
 * for. The constructor's call to invalidateAll forces the first full pass.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.UploadPhotoDialogViewModel;
import io.pritatec.viewmodel.BindingIds;

public class DialogUploadPhotoBindingImpl extends DialogContentBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no included layouts and no views known only by id,
        // so mapBindings finds all five views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags; 0x2 requests a full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The two fixed listeners pass their id, 1 or 2, back to _internalCallbackOnClick. They are
     * built once and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Both ids call cancel(). mViewModel is read at click time, so a model set later is used
     * without a rebind, and a click while it is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2:
            {
                // viewModel
                UploadPhotoDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancel();
                }
                break;
            }
            case 1:
            {
                // viewModel
                UploadPhotoDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancel();
                }
                break;
            }
        }
    }

    public DialogUploadPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUploadPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed field slots. Slot 0 holds the view model.
        super(bindingComponent, root, 1);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // The listeners must exist before this call, because the full pass it starts attaches
        // them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any partial bits with the full-rebind bit, and every mask in
                // executeBindings includes that bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UploadPhotoDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UploadPhotoDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the catch-all id marks the model dirty. A notice for any single property id
            // returns false and leaves the views as they are.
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
            // Copying and zeroing under the lock means a change that arrives while views are being
            // set raises a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModelBackground
        Drawable viewModelBackground = null;
        // viewModelFirstOptionListener
        android.view.View.OnClickListener viewModelFirstOptionListener = null;
        // viewModelSecondOptionListener
        android.view.View.OnClickListener viewModelSecondOptionListener = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UploadPhotoDialogViewModel viewModel = mViewModel;

        // 0x3 | 0x2 is just 0x3, so this runs for a new model (0x1) or a full rebind (0x2).
        if ((dirtyFlags & ((0x3L) | (0x2L))) != 0) {


                // read viewModel
                viewModel = mViewModel;
                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if ((dirtyFlags & (0x3L)) != 0) {
                // With a null model all three values stay null, so the writes below pass null for
                // the background and both listeners.
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getDialogBackground()
                    viewModelBackground = viewModel.getDialogBackground();
                    // read viewModel.getFirstOptionListener()
                    viewModelFirstOptionListener = viewModel.getFirstOptionListener();
                    // read viewModel.getSecondOptionListener()
                    viewModelSecondOptionListener = viewModel.getSecondOptionListener();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & (0x2L)) != 0) {
            // The fixed callbacks never change, so they are set only on 0x2. Example: after
            // setViewModel the flags are 0x1, so only the three model values below are written
            // again.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelBackground);
            this.mboundView2.setOnClickListener(viewModelFirstOptionListener);
            this.mboundView3.setOnClickListener(viewModelSecondOptionListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((UploadPhotoDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UploadPhotoDialogViewModel ViewModel) {
        // Moving the registration to the new model first sends its later notices to onFieldChange
        // slot 0. A null model just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any pending 0x2, so a full pass is never narrowed to 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // can share one pass.
        super.requestRebind();
    }
}
