/*
 * Binds a RightInterestFooterViewModel to a vertical layout holding a scrolling description and a
 * receive button. The constructor maps four views, wires the button's tap to the view model and
 * schedules a first pass. setViewModel registers the model in local slot 0, and each pass
 * registers its three button fields in slots 1 to 3. A change to the model or to any of those
 * fields therefore marks the binding dirty and leads to a pass that rereads all three.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.view.RightInterestFooterViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * The footer of the member rights: a scrolling body text and the receive button (its word, colour and
 * state from the view model's fields; a tap runs receiveReward).
 */
public class ViewRightInterestFooterBinding extends ScrollDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final TextView receiveButton;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewRightInterestFooterBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the bindings array size, and indexes 0 to 3 are all read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewRightInterestFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local fields: 0 the view model, 1 buttonText, 2 buttonEnabled, 3 buttonColor
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.receiveButton = (TextView) bindings[3];
        this.receiveButton.setTag(null);
        // viewModel is read at tap time, so the listener follows later setViewModel calls, and a
        // tap with no model does nothing.
        this.receiveButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.receiveReward();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, a full rebind, replacing any bits set before.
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.RightInterestFooterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.RightInterestFooterViewModel viewModel) {
        // Replaces the registration in slot 0, so changes from a previously set model stop
        // reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Every slot is handled alike, and returning true makes ViewDataBinding schedule a
            // pass; a single-property notification is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and gets its own pass.
            mDirtyFlags = 0;
        }
        RightInterestFooterViewModel model = viewModel;
        // With no model nothing is written, so the views keep whatever the last pass set.
        if (model == null) return;
        // Registering on every pass keeps slots 1 to 3 on the field objects the current model
        // holds.
        updateRegistration(1, model.buttonText);
        updateRegistration(2, model.buttonEnabled);
        updateRegistration(3, model.buttonColor);
        receiveButton.setText(model.buttonText.get());
        // a right not yet reached has no word (status 0): no button
        receiveButton.setVisibility(android.text.TextUtils.isEmpty(model.buttonText.get()) ? View.GONE : View.VISIBLE);
        // A null or false buttonEnabled leaves the button disabled.
        receiveButton.setEnabled(Boolean.TRUE.equals(model.buttonEnabled.get()));
        // A null colour keeps the button's current background.
        if (model.buttonColor.get() != null) receiveButton.setBackgroundColor(model.buttonColor.get());
    }
}
