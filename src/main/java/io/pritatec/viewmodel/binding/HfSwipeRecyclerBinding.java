/*
 * Binds a nine-view swipe-refresh list layout to an HFSRecyclerViewModel, with an included
 * recycler layout inside the refresh view. Slot 0 observes the model and slot 1 observes its
 * enabled ObservableBoolean; a change in either sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then shows or hides the image view from that boolean and runs the included
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the
 * included binding.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.R;

/**
 * A refreshable list with header and footer rows, a state layer and a back-to-top button that
 * shows while the view model's enabled state is on.
 */
public class HfSwipeRecyclerBinding extends HFSRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at index 7 holds the include_recycler layout; its binding lands at index 2 and
        // becomes headerInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(7, new String[] {"include_recycler"}, new int[] {2}, new int[] {R.layout.include_recycler});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    // 0x1 view model, 0x2 full rebind, 0x4 the view model's enabled state
    private long mDirtyFlags = -1;

    public HfSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HfSwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: one for the model and one for its enabled state.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (io.pritatec.viewmodel.binding.HeaderViewModel) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (io.pritatec.library.ui.widget.refresh.WrapSmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        setContainedBinding(this.headerInclude);
        // mapBindings used these tags to find the views; they are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.constraintRoot.setTag(null);
        this.imageView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: the full-rebind bit alone passes the 0x7 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((io.pritatec.viewmodel.common.HFSRecyclerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(io.pritatec.viewmodel.common.HFSRecyclerViewModel viewModel) {
        // Moves the slot-0 observer to the new model, so changes in a discarded model stop
        // reaching this binding.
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
        if (localFieldId == 0 && fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Slot 1 is the ObservableBoolean registered in executeBindings.
        if (localFieldId == 1 && fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model gives a null boolean, so the slot-1 observer is dropped and the image
            // is hidden. Example: a state of true gives VISIBLE; a switch to false sets 0x4, which
            // passes the test and gives GONE.
            androidx.databinding.ObservableBoolean enabled = viewModel != null ? viewModel.getEnabledState() : null;
            updateRegistration(1, enabled);
            imageView.setVisibility(enabled != null && enabled.get() ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(headerInclude);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes with the same lifecycle owner.
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }
}
