/*
 * Binds the coordinator collapsing-toolbar layout to CollapsingToolbarBinding. The constructor
 * maps thirteen views, a ConstraintLayout root plus the twelve fields, and passes them up.
 * setViewModel registers the model in observable slot 0 and marks bit 0x1, and onFieldChange marks
 * the same bit when the model reports a change. executeBindings takes and clears the bits, and
 * every bit update goes through synchronized(this).
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

/**
 * A refreshable page with a collapsing toolbar.
 */
public class CoordinatorCollapsingToolbarBinding extends CollapsingToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only floating_menu_view is located by id, into slot 12; slots 0 to 11 are found by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.pritatec.viewmodel.R.id.floating_menu_view, 12);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public CoordinatorCollapsingToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CoordinatorCollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (io.pritatec.viewmodel.ui.widget.FloatingMenuView) bindings[12]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags of tagged views are cleared after mapping; floatingMenuView is skipped because it
        // carries no binding tag.
        this.mboundView0.setTag(null);
        this.appBarLayout.setTag(null);
        this.centerContainer.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.headerContainer.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        // Marks a full rebind and schedules it, so the views are bound once even before a model is
        // set.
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
        // Only VIEW_MODEL is accepted and any other id returns false; a value of the wrong type
        // fails the cast with ClassCastException.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((io.pritatec.viewmodel.common.CollapsingToolbarModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(io.pritatec.viewmodel.common.CollapsingToolbarModel viewModel) {
        // Registration comes first because it moves observation to the new model in slot 0, so
        // changes the model reports afterwards reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the view model (slot 0) or one of its observable fields changed: read everything again
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving during the pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
