/*
 * Binds a BrandDetailHeaderViewModel to a header of nine views. The label shows the view model's
 * observable title, and three of the views send their clicks to the view model. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads the view model again, registers the title so its changes come back
 * through onFieldChange, and wires the listeners again.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * The header of a brand page: icons, the menu bar and its label.
 */
public class BrandDetailHeaderBinding extends ViewBrandDetailHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView back;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public BrandDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array in layout order: slot 0 is the root LinearLayout,
        // and slots 1 to 8 go to the base constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BrandDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the view model and slot 1 holds
        // its title field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // back is the same object as bindings[1], the first ImageView handed to the base
        // constructor.
        this.back = (android.widget.ImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.iconCenter.setTag(null);
        this.iconRight.setTag(null);
        this.menuBar.setTag(null);
        this.labelText.setTag(null);
        this.divider.setTag(null);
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
            // The flags start at -1, so this returns true from construction until the first
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel viewModel) {
        // The view model is registered in slot 0 before it is stored, so its later notifications
        // reach onFieldChange. After the constructor's invalidateAll, the flags become 0x2 | 0x1 =
        // 0x3 until the next pass clears them.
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
        long dirtyFlags = 0;
        // Reading and clearing happen in one synchronized step, so a bit that another thread sets
        // in between is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> title = viewModel != null ? viewModel.title : null;
        // With the title registered in slot 1, a new title value calls onFieldChange with
        // localFieldId 1. That marks the binding dirty, and the next pass sets the label again.
        updateRegistration(1, title);
        if (viewModel != null) {
            // The lambdas capture this instance, so clicks go to the view model of this pass until
            // the next rebind replaces the listeners.
            final com.zalrimex.app.viewmodel.view.BrandDetailHeaderViewModel item = viewModel;
            this.labelText.setText(title.get());
            // the first icon is back; the left icon shows the list mode the view model toggles; the divider is the search bar
            this.back.setOnClickListener(v -> item.onBackClick());
            this.iconLeft.setOnClickListener(v -> item.onToggleClick());
            this.divider.setOnClickListener(v -> item.onSearchClick());
        }
    }
}
