/*
 * Binds a PrizeTopViewModel to a layout holding one image: the image is shown while the model's
 * hasActivity flag is true, and a click on it calls the model's openActivity. In dirtyFlags, bit 1
 * marks a change of that flag, bit 2 a new or changed view model and bit 4 a full invalidation.
 * executeBindings reads and clears them under the lock, then updates visibility and, on a full
 * pass, the click listener.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.PrizeTopViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ImageActionBinding extends ImageActionBaseBinding implements PositionClickListener.ClickCallback2 {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout clRoot;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the hasActivity flag, 1 for the view
        // model.
        super(bindingComponent, root, 2, (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // This binding is passed as the callback, so clicks on the image end in
        // _internalCallbackOnClick.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibleChange((ObservableBoolean) object, fieldId);
            case 1:
                return onViewModelChange((PrizeTopViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(PrizeTopViewModel ViewModel, int fieldId) {
        // Notifications for single properties (anything but BindingIds.ALL) return false and cause
        // no rebind.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onVisibleChange(ObservableBoolean Visible, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean visible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrizeTopViewModel viewModel = this.viewModel;
        // Mask 7 covers every bit, so any change re-reads the flag, and slot 0 is re-registered so
        // the listener follows the current model's field.
        if ((dirtyFlags & 7) != 0) {
            ObservableBoolean visible2;
            if (viewModel != null) {
                visible2 = viewModel.getHasActivity();
            } else {
                visible2 = null;
            }
            updateRegistration(0, visible2);
            // A null model or null field counts as false, which hides the image.
            if (visible2 != null) {
                visible = visible2.get();
            } else {
                visible = false;
            }
        } else {
            visible = false;
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.imageView, visible);
        }
        // Only bit 4 from invalidateAll attaches the listener, so it is set once; it still works
        // after a model swap because the handler reads this.viewModel at click time.
        if ((dirtyFlags & 4) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls under both masks, so a full pass redoes visibility and the
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL != variableId) {
            variableSet = false;
        } else {
            setViewModel((PrizeTopViewModel) variable);
        }
        return variableSet;
    }

    public void setViewModel(PrizeTopViewModel ViewModel) {
        // Slot 1 listens to the model object; its whole-object notifications come back as bit 2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackViewIndex, View _internalCallbackView) {
        // The model is read when the click happens, so a click with no model set does nothing.
        PrizeTopViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openActivity();
        }
    }
}
