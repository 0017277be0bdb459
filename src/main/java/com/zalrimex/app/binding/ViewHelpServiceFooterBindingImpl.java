/*
 * Connects a HelpServiceFooterViewModel to a footer whose root ConstraintLayout holds one
 * clickable LinearLayout. Setting or fully changing the view model sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings consumes both bits: either one refreshes the button
 * background from createButtonBackground, while only 0x2 attaches the click listener. A tap goes
 * through PositionClickListener id 1 back into _internalCallbackOnClick, which opens the service
 * chat when a view model is present.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.HelpServiceFooterViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ViewHelpServiceFooterBindingImpl extends PanelBinding implements PositionClickListener.ClickCallback2 {
    /**
     * The one PositionClickListener, with id 1, which forwards taps on mboundView1 to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind; the field is read and written
     * only inside synchronized(this).
     */
    private long dirtyFlags;
    private final LinearLayout mboundView1;
    private final ConstraintLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public ViewHelpServiceFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views. With no includes and no id map, both are found by their
        // binding tags: the root at index 0 and the button at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewHelpServiceFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed in slot 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        // Sets 0x2 and schedules the first bind, so the listener is attached even before any view
        // model arrives.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone is enough because executeBindings tests 3 & dirty
            // for the background, so a full rebind also covers the view model part.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((HelpServiceFooterViewModel) variable);
        return true;
    }

    public void setViewModel(HelpServiceFooterViewModel helpServiceFooterViewModel) {
        // Starts observing the new view model in slot 0 and stops observing the old one, so its
        // change events arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, helpServiceFooterViewModel);
        this.viewModel = helpServiceFooterViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((HelpServiceFooterViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(HelpServiceFooterViewModel helpServiceFooterViewModel, int fieldId) {
        // Only a change reported as BindingIds.ALL forces a rebind; a single-property id returns
        // false and leaves the view as it is.
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands while binding runs
            // sets fresh bits and gets its own later pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HelpServiceFooterViewModel helpServiceFooterViewModel = this.viewModel;
        Drawable drawable = null;
        // Example: after invalidateAll, dirty is 2 and 3 & 2 = 2, so the background is redone;
        // after setViewModel alone, dirty is 1 and 3 & 1 = 1.
        long viewModelDirty = 3 & dirty;
        // With a null view model the drawable stays null, and the background is then set to null.
        if (viewModelDirty != 0 && helpServiceFooterViewModel != null) {
            drawable = helpServiceFooterViewModel.createButtonBackground();
        }
        if (viewModelDirty != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, drawable);
        }
        // The listener does not depend on the view model, so it is set only on a full rebind.
        if ((dirty & 2) != 0) {
            this.mboundView1.setOnClickListener(this.clickListener);
        }
    }

    @Override // com.zalrimex.app.listener.PositionClickListener.ClickCallback2
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once so the null check and the call use the same object.
        HelpServiceFooterViewModel helpServiceFooterViewModel = this.viewModel;
        boolean hasViewModel = helpServiceFooterViewModel != null;
        if (hasViewModel) {
            helpServiceFooterViewModel.openServiceChat();
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
