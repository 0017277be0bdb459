/*
 * Binds a ShopCartExpireVModel to a LinearLayout root and a TextView. The text view's background
 * comes from the view model, a click on the root passes the clicked view to trackView, and a click
 * on the text view calls onCleanClick. A long dirty-flag mask, read and written while synchronized
 * on this, records what needs rebinding: setters and change callbacks set bits and request a
 * rebind, and executeBindings takes and clears the mask before touching views. Two
 * PositionClickListener instances, built with ids 1 and 2, lead to _internalCallbackOnClick, which
 * picks the action by that id.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.ShopCartExpireVModel;
import io.pritatec.viewmodel.BindingIds;

public class ButtonBarBinding extends SingleViewModelBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a view model change and 0x2 a full rebind. The -1 start value is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView titleMTextView;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    public ButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only a notification for BindingIds.ALL marks the view model dirty. Any other field id
     * returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeViewModel(ShopCartExpireVModel ViewModel, int fieldId) {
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
                return onChangeViewModel((ShopCartExpireVModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Drawable shopCartExpireVModelCreateRoundedBackground = null;
        ShopCartExpireVModel viewModel = this.viewModel;

        // The 0x3 mask reruns the background on either bit. For example, once the listeners are
        // attached, a later setViewModel leaves the mask at 0x1, so only the background is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read shopCartExpireVModel.createRoundedBackground()
                    shopCartExpireVModelCreateRoundedBackground = viewModel.createRoundedBackground();
                }
        }
        // Listeners are set only on a full rebind because they are final and do not depend on the
        // view model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(firstClickListener);
            this.titleMTextView.setOnClickListener(secondClickListener);
        }
        // A null view model leaves the drawable null, so the background is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.titleMTextView, shopCartExpireVModelCreateRoundedBackground);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ShopCartExpireVModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;

        // Id 2 is the listener on the text view and id 1 the one on the root, as wired in the
        // constructor. A null view model makes either click do nothing.
        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                        // read shopCartExpireVModel.onCleanClick()
                        viewModel.onCleanClick();
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                        viewModel.trackView(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. The background is
                // still rebound because 0x2 passes the 0x3 test.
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
        // Unknown variable ids return false and leave the binding untouched.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShopCartExpireVModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ShopCartExpireVModel ViewModel) {
        // Registering in slot 0 is what sends the view model's change notifications to
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One local field, the view model, is tracked. mapBindings filled two view slots:
            // index 0 is the root layout and index 1 is the text view.
            super(bindingComponent, root, 1);
            this.mboundView0 = (LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.titleMTextView = (TextView) bindings[1];
            this.titleMTextView.setTag(null);
            setRootTag(root);
            // listeners
            secondClickListener = new PositionClickListener(this, 2);
            firstClickListener = new PositionClickListener(this, 1);
            invalidateAll();
    }

}
