/*
 * Wires an AmountDetailPopup to a ConstraintLayout root, plus a LinearLayout and a FrameLayout
 * that are found by id and handed to FrameBinding. The only bound behaviour is a click listener on
 * the root. No view values are derived from the popup, so a popup change sets a dirty bit but the
 * next pass changes nothing on screen. A mask read and written while synchronized on this carries
 * pending work: setters and invalidateAll set bits and request a rebind, and executeBindings reads
 * and clears them.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.popup.AmountDetailPopup;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds an AmountDetailPopup to a layout whose root calls dismiss on it when clicked. Bit 0x1 is
 * the view model and 0x2 is a full rebind.
 */
public class DetailItemBinding extends FrameBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the array built by mapBindings: lly_content goes to 1 and
     * fly_detail to 2, while slot 0 is the root, making three slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.lly_content, 1);
        sViewsWithIds.put(R.id.fly_detail, 2);
    }

    public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to BindingIds.ALL. Other field ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(AmountDetailPopup ViewModel, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AmountDetailPopup) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and zeroed under the lock, so changes arriving mid-pass are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener. A pass with only 0x1 set, as after
        // setViewModel, does no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AmountDetailPopup itemViewModel = this.itemViewModel;
        boolean itemViewModelJavaLangObjectNull = false;

        // sourceId is not checked because the root listener is the only one. A null popup makes
        // the click a no-op.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {

                itemViewModel.dismiss();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, so the next pass attaches the listener.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((AmountDetailPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AmountDetailPopup ViewModel) {
        // Registering in slot 0 sends the popup's change notifications to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.itemViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot 2 is passed as the FrameLayout and slot 1 as the LinearLayout, in that order,
            // to FrameBinding.
            super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
            this.mboundView0 = (ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // listeners
            clickListener = new PositionClickListener(this, 1);
            invalidateAll();
    }

}
