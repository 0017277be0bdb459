/*
 * Binds a dialog layout, whose root hosts an included include_recycler layout, to
 * SelectPhoneWindowViewModel. The included binding, kept in header, is attached as a contained
 * binding, so invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it. The root's only own binding is a click listener, set on a full rebind, that calls close() on
 * the current view model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.SelectPhoneWindowViewModel;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Implements ClickCallback2 so the PositionClickListener made in the constructor can report root
 * clicks back to this binding.
 */
public class RecyclerDialogBindingImpl extends WindowSelectPhoneBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 is the root, and index 1 is the include_recycler layout
        // included under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"include_recycler"}
            , new int[] {1}
            , new int[] {R.layout.include_recycler});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback5;

    public RecyclerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the root at bindings[0] and the binding of the included layout at
        // bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 reserves observable slots 0 and 1, matching the header and dialog view model
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[1]
            );
        // Makes this binding the header's container, so rebinds the header requests are routed
        // through this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no observable and is the only bit executeBindings checks
                // itself.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind redraws its views as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since it runs from this binding's
        // executeBindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is accepted, stored through setDialogViewModel; other ids return
        // false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setDialogViewModel((SelectPhoneWindowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogViewModel(SelectPhoneWindowViewModel DialogViewModel) {
        // Moves the slot 1 listener to the new view model, or removes it when the argument is
        // null.
        updateRegistration(1, DialogViewModel);
        this.dialogViewModel = DialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner for observing LiveData.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((io.pritatec.viewmodel.binding.HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeDialogViewModel((SelectPhoneWindowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(io.pritatec.viewmodel.binding.HeaderViewModel Header, int fieldId) {
        // Only whole-object notifications (BindingIds.ALL) set a dirty bit; property-specific ones
        // return false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogViewModel(SelectPhoneWindowViewModel DialogViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads dialogViewModel at click time, so it is attached once on a full
        // rebind and need not change when the view model does.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
        }
        // Runs the header's pending bindings in the same pass, after the root.
        executeBindingsOn(header);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // dialogViewModel
        SelectPhoneWindowViewModel dialogViewModel = this.dialogViewModel;
        // dialogViewModel != null
        boolean dialogViewModelJavaLangObjectNull = false;

        dialogViewModelJavaLangObjectNull = (dialogViewModel) != (null);
        // A click with no view model set does nothing.
        if (dialogViewModelJavaLangObjectNull) {

            dialogViewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): dialogViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
