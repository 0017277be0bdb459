/*
 * Binds a RoundTablePkViewModel to a two-option vote card: a summary line, plus each option's
 * title, percent text and a bar whose layout width comes from an int field. setViewModel registers
 * the model in observer slot 0, and executeBindings registers its seven fields in slots 1 to 7. A
 * set on any of them reaches onFieldChange, marks the binding dirty and schedules a rebind. Each
 * rebind rewrites every text and both bar widths from the current model.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A two-option vote card of the round-table list.
 */
public class ViewRoundTableListPkBinding extends RoundTablePkBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings fills all eight slots from the layout's binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ViewRoundTableListPkBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the bindings array size: slot 0 is the root LinearLayout and slots 1..7 are the
        // card views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewRoundTableListPkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 8 is the count of observer slots, 0 for the model and 1..7 for its fields, matching
        // the updateRegistration calls below.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voteSummaryText.setTag(null);
        this.firstTitleText.setTag(null);
        this.firstPercentText.setTag(null);
        this.firstBar.setTag(null);
        this.secondTitleText.setTag(null);
        this.secondPercentText.setTag(null);
        this.secondBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.zalrimex.app.viewmodel.view.RoundTablePkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.RoundTablePkViewModel viewModel) {
        // Slot 0 moves the change listener from any previous model to this one, and a null model
        // leaves slot 0 empty.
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
        if (fieldId == BindingIds.ALL || localFieldId > 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // a fresh bit and schedules another rebind. The copy is not tested below, so every pass
        // rewrites all views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.RoundTablePkViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> voteSummary = viewModel != null ? viewModel.voteSummary : null;
        androidx.databinding.ObservableField<String> firstTitle = viewModel != null ? viewModel.firstTitle : null;
        androidx.databinding.ObservableField<String> firstPercent = viewModel != null ? viewModel.firstPercent : null;
        androidx.databinding.ObservableInt firstBarWidth = viewModel != null ? viewModel.firstBarWidth : null;
        androidx.databinding.ObservableField<String> secondTitle = viewModel != null ? viewModel.secondTitle : null;
        androidx.databinding.ObservableField<String> secondPercent = viewModel != null ? viewModel.secondPercent : null;
        androidx.databinding.ObservableInt secondBarWidth = viewModel != null ? viewModel.secondBarWidth : null;
        // Registering again on each pass follows a model that swapped in a new field object. With
        // no model, each slot is registered to null.
        updateRegistration(1, voteSummary);
        updateRegistration(2, firstTitle);
        updateRegistration(3, firstPercent);
        updateRegistration(4, firstBarWidth);
        updateRegistration(5, secondTitle);
        updateRegistration(6, secondPercent);
        updateRegistration(7, secondBarWidth);
        // Without a model, the views keep whatever text and width they last had.
        if (viewModel != null) {
            this.voteSummaryText.setText(voteSummary.get());
            this.firstTitleText.setText(firstTitle.get());
            this.firstPercentText.setText(firstPercent.get());
            this.secondTitleText.setText(secondTitle.get());
            this.secondPercentText.setText(secondPercent.get());
            setWidth(this.firstBar, firstBarWidth.get());
            setWidth(this.secondBar, secondBarWidth.get());
        }
    }

    private static void setWidth(View view, int width) {
        // Example: a current width of 120 and a new width of 120 leave the view alone, while a new
        // width of 80 is stored and setLayoutParams is called, which asks for a new layout. A view
        // without layout params is skipped.
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width != width) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
