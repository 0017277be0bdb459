/*
 * Binds a dialog layout to a HomeScrollDialogVModel and routes four view clicks back to that
 * model. Setting the model registers it for change notification, sets dirty bit 0x1 and requests a
 * rebind. A full invalidation sets bit 0x2. executeBindings clears the bits and, when either bit
 * is set, reads two backgrounds from the model and applies them. On 0x2 alone it attaches four
 * PositionClickListener instances, and their ids come back through _internalCallbackOnClick. All
 * access to mDirtyFlags goes through synchronized(this), so bits set from another thread are not
 * lost between passes.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class DialogCardBinding extends DialogHomeScrollBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        // Maps two view ids to binding slots 4 and 5, which mapBindings fills so the constructor
        // can hand those views to the superclass.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_title, 4);
        sViewIds.put(R.id.tv_content, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final ImageView mImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTitleClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener mImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    private long mDirtyFlags = -1;

    public DialogCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 6 slots, and the index used for each
        // cast in the private constructor is that slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private DialogCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; slot 0, the view model, is the only one
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Clearing each tag removes the layout tag that mapBindings used to locate the view,
        // leaving the tag free for other use.
        this.rootLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mImageView = (ImageView) bindings[3];
        this.mImageView.setTag(null);
        setRootTag(root);
        // listeners
        mTitleClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCancelClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mImageClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 4);
        mRootClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // The field starts at -1, but invalidateAll replaces that with 0x2, so the first pass
        // attaches listeners and backgrounds.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only VIEW_MODEL is accepted; any other id returns false so the caller knows this binding
        // has no such variable.
        switch (variableId) {
            case BindingIds.VIEW_MODEL :
                setDialog((com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel Dialog) {
        // Registering the model at local field 0 makes its change events arrive in onFieldChange
        // case 0; passing a new model replaces the previous registration.
        updateRegistration(0, Dialog);
        this.viewModel = Dialog;
        synchronized(this) {
            // Bit 0x1 selects only the background block in executeBindings; the listeners are left
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDialogChanged((com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel) object, fieldId);
        }
        return false;
    }
    private boolean onDialogChanged(com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel Dialog, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the binding dirty; a change to a single property id
            // returns false and triggers no rebind.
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel dialog = this.viewModel;
        android.graphics.drawable.Drawable titleBackground = null;
        android.graphics.drawable.Drawable layoutBackground = null;

        // The mask 0x3 covers both a model change and a full invalidation; with a null model both
        // drawables stay null, and applying them clears the backgrounds.
        if ((dirtyFlags & 0x3L) != 0) {


                if (dialog != null) {
                    // read dialog.createPrimaryBackground()
                    titleBackground = dialog.createPrimaryBackground();
                    // read dialog.createWhiteBackground()
                    layoutBackground = dialog.createWhiteBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, layoutBackground);
            ViewBindingAdapter.setBackground(this.mTitleView, titleBackground);
        }
        // Listeners are final and do not depend on the model, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCancelClickListener);
            this.mRootLayout.setOnClickListener(mRootClickListener);
            this.mTitleView.setOnClickListener(mTitleClickListener);
            this.mImageView.setOnClickListener(mImageClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1, 3 and 4 (root, title, image) call onCloseClick, and source 2 (rootLayout)
        // calls onConfirmClick; if no model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel dialog = this.viewModel;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onCloseClick();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel dialog = this.viewModel;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onConfirmClick();
                }
                break;
            }
            case 3: {
                com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel dialog = this.viewModel;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onCloseClick();
                }
                break;
            }
            case 4: {
                com.zalrimex.app.viewmodel.dialog.HomeScrollDialogVModel dialog = this.viewModel;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {



                    dialog.onCloseClick();
                }
                break;
            }
        }
    }

    /**
     * Invalidates all flags and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 still selects the
                // background block, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
