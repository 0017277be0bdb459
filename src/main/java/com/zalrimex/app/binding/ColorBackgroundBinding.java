/*
 * Binds an IdentityCardFooterViewModel to a layout so that the background drawable comes from the
 * view model and a tap on the background container runs its add-identity-card action. New view
 * models arrive through setVariable or setBackgroundViewModel, and notifications arrive on
 * observed slot 0. Each of these sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes only the affected values to the
 * views.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class ColorBackgroundBinding extends ViewModelOnlyBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = null;
    private final android.widget.LinearLayout backgroundContainer;
    private final android.widget.LinearLayout headerContainer;
    private final View.OnClickListener backgroundClickListener;

    public ColorBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the root's two tagged views into an array at indices 0 and 1; no included layouts
        // or id-only views are involved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ColorBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.backgroundContainer = (android.widget.LinearLayout) bindings[1];
        this.backgroundContainer.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives when the background container is
        // tapped.
        backgroundClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit: it falls inside the background mask 0x3 and is
                // the only trigger for attaching the click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setBackgroundViewModel((com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundViewModel(com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel BackgroundViewModel) {
        // Observes the new view model on slot 0, replacing any earlier registration, so its ALL
        // notifications reach onViewModelChanged.
        updateRegistration(0, BackgroundViewModel);
        this.viewModel = BackgroundViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the background without reattaching the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change dirties the background; notifications for single fields
            // return false and cause no rebind.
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
            // Copying and clearing inside the lock means a change flagged during this pass stays
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelCreateFooterBackground = null;
        com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the drawable stays null, and that null is still applied to
                // the container.
                if (viewModel != null) {
                    viewModelCreateFooterBackground = viewModel.createFooterBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundContainer, viewModelCreateFooterBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener created in the constructor is reused; it is attached only when a full
            // rebind was requested.
            this.backgroundContainer.setOnClickListener(backgroundClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at tap time, so a tap before one is set does nothing.
        com.zalrimex.app.viewmodel.view.IdentityCardFooterViewModel viewModelTmp0 = viewModel;
        boolean viewModelJavaLangObjectNull = (viewModelTmp0) != (null);
        if(viewModelJavaLangObjectNull) {
            viewModelTmp0.runAddIdentityCardAction();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x2
     * alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
