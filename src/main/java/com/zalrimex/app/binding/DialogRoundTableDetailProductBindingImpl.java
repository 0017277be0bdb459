/*
 * Binds a dialog layout, which contains an included recycler binding (closeButton), to a
 * RoundTableDetailProductDialogViewModel. The model is registered at local field 1, and field 0 is
 * handled as a HeaderViewModel. A change to either one sets its dirty bit and requests a rebind.
 * executeBindings attaches two click listeners only on the full-invalidation bit 0x4, and both
 * listeners close the dialog. It then always runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to closeButton, so the included binding
 * stays in step with this one.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class DialogRoundTableDetailProductBindingImpl extends ActionBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // In the six-slot binding array, slot 1 holds an include_recycler layout whose binding is
        // stored at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[] {"include_recycler"}
                , new int[] {3}
                , new int[] {R.layout.include_recycler});
        sViewIds = new SparseIntArray();
        // Two views found by id fill slots 4 and 5, which the constructor passes to the superclass
        // as an ImageView and a TextView.
        sViewIds.put(R.id.iv_round_table_product, 4);
        sViewIds.put(R.id.tv_title, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ConstraintLayout mContentLayout;
    @NonNull
    private final ImageView mImageView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;

    private long mDirtyFlags = -1;

    public DialogRoundTableDetailProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    private DialogRoundTableDetailProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: 0 for the header state and 1 for the
        // view model.
        super(bindingComponent, root, 2
                , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
        );
        // Marks closeButton as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.closeButton);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        setRootTag(root);
        // listeners
        mImageClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mRootClickListener = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BindingIds.VIEW_MODEL :
                setRoundTable((com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRoundTable(@Nullable com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel RoundTable) {
        // Registering the model at field 1 sends its change events to onFieldChange case 1, and a
        // new model replaces the old registration.
        updateRegistration(1, RoundTable);
        this.viewModel = RoundTable;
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
                return onStateChanged((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onRoundTableChanged((com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(io.pritatec.viewmodel.binding.HeaderViewModel State, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    // Bit 0x1 records a whole-object change of the header state.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRoundTableChanged(com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel RoundTable, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are final and do not depend on the model, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRootLayout.setOnClickListener(mRootClickListener);
            this.mImageView.setOnClickListener(mImageClickListener);
        }
        // This runs on every pass, so pending work in the included binding is carried out together
        // with this binding's own work.
        executeBindingsOn(closeButton);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call close(); when no model is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel roundTable = this.viewModel;
                // roundTable != null
                boolean roundTableJavaLangObjectNull = false;



                roundTableJavaLangObjectNull = (roundTable) != (null);
                if (roundTableJavaLangObjectNull) {



                    roundTable.close();
                }
                break;
            }
            case 2: {
                com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel roundTable = this.viewModel;
                // roundTable != null
                boolean roundTableJavaLangObjectNull = false;



                roundTableJavaLangObjectNull = (roundTable) != (null);
                if (roundTableJavaLangObjectNull) {



                    roundTable.close();
                }
                break;
            }
        }
    }

    /**
     * Invalidates all flags, including the included layout's, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 replaces the initial -1 on the first call from the constructor,
                // which is what makes the first pass attach the listeners.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also redraws it.
        closeButton.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here as well.
        if (closeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both bindings follow one
        // lifecycle.
        closeButton.setLifecycleOwner(lifecycleOwner);
    }
}
