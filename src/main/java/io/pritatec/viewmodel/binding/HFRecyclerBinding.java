/*
 * Binds an HFRecyclerViewModel to a RelativeLayout root that holds header and footer
 * LinearLayouts, a FrameLayout and one included layout binding. The model is observed at local
 * field 4, and its three ObservableBoolean values at fields 0, 1 and 2, so each has its own dirty
 * bit. executeBindings rereads and reapplies only the groups whose own bit is set, or every group
 * when the model bit 0x10 or the invalidateAll bit 0x20 is set. This binding invalidates the
 * included binding, checks it for pending work, rebinds it and passes it the lifecycle owner.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.R;

public class HFRecyclerBinding extends RecyclerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // The table has five slots, one per bound object. setIncludes records that the view at
        // index 0 contains the include_recycler layout, whose binding is placed in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0
            , new String[] {"include_recycler"}
            , new int[] {4}
            , new int[] {R.layout.include_recycler});
        viewIds = null;
    }

    public HFRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots hold the root RelativeLayout at 0, the two LinearLayouts at 1 and 2, the
        // FrameLayout at 3 and the included layout's binding at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private HFRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed: the three ObservableBoolean values, the included binding
        // and the model.
        super(bindingComponent, root, 5
            , (HeaderViewModel) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // This marks this binding as the container of the included one, so the included binding is
        // driven from here.
        this.setContainedBinding(this.recyclerInclude);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone passes all three masks 0x31, 0x32 and 0x34, so the next pass
                // rereads and reapplies every group.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately for a
        // full refresh.
        recyclerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here, because
        // executeBindings drives it.
        if (recyclerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((io.pritatec.viewmodel.common.HFRecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(io.pritatec.viewmodel.common.HFRecyclerViewModel ViewModel) {
        // Field 4 holds the model. The ObservableBoolean slots 0 to 2 are switched to the new
        // model's values during the next executeBindings, because bit 0x10 passes every mask
        // there.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to its own handler and dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4,
        // 3 to 0x8 and 4 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onRefreshEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFooterVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onIncludeChanged((HeaderViewModel) object, fieldId);
            case 4 :
                return onViewModelChanged((io.pritatec.viewmodel.common.HFRecyclerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(io.pritatec.viewmodel.common.HFRecyclerViewModel ViewModel, int fieldId) {
        // In every handler only a whole-object change sets the bit; a specific property id returns
        // false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshEnabledChanged(androidx.databinding.ObservableBoolean ViewModelRefreshEnabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterVisibleChanged(androidx.databinding.ObservableBoolean ViewModelFooterVisible, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeChanged(HeaderViewModel Recycler, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so changes raised during the view updates
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshEnabledGet = false;
        boolean viewModelLoadingVisibleGet = false;
        boolean viewModelFooterVisibleGet = false;
        io.pritatec.viewmodel.common.HFRecyclerViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelRefreshEnabled = null;
        androidx.databinding.ObservableBoolean viewModelLoadingVisible = null;
        androidx.databinding.ObservableBoolean viewModelFooterVisible = null;

        // 0x37 leaves out only bit 0x8. A change in the included binding alone therefore rereads
        // no model values and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 combines refreshEnabled, the model and invalidateAll. For example, a change
            // only to loadingVisible gives flags 0x2, which fails this test but passes the 0x32
            // test below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshEnabled
                        viewModelRefreshEnabled = viewModel.getRefreshEnabled();
                    }
                    // This moves the listener for field 0 to the model's current refreshEnabled,
                    // so its later set calls mark bit 0x1. A null value drops the listener, and
                    // the read value stays false.
                    updateRegistration(0, viewModelRefreshEnabled);

                if (viewModelRefreshEnabled != null) {
                    // read viewModel.refreshEnabled.get()
                    viewModelRefreshEnabledGet = viewModelRefreshEnabled.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisible
                        viewModelLoadingVisible = viewModel.getLoadingVisible();
                    }
                    // The same re-registration happens for field 1, so the listener follows the
                    // current loadingVisible object.
                    updateRegistration(1, viewModelLoadingVisible);

                if (viewModelLoadingVisible != null) {
                    // read viewModel.loadingVisible.get()
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footerVisible
                        viewModelFooterVisible = viewModel.getFooterVisible();
                    }
                    // Field 2 follows the current footerVisible object in the same way.
                    updateRegistration(2, viewModelFooterVisible);

                if (viewModelFooterVisible != null) {
                    // read viewModel.footerVisible.get()
                    viewModelFooterVisibleGet = viewModelFooterVisible.get();
                }
            }
        }
        // footerVisible drives the flag on footerLayout.
        if ((dirtyFlags & 0x34L) != 0) {

            io.pritatec.vmodel.binding.BindingAdapters.setFlag(this.footerLayout, viewModelFooterVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // refreshEnabled drives the flag on headerLayout.
            io.pritatec.vmodel.binding.BindingAdapters.setFlag(this.headerLayout, viewModelRefreshEnabledGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The loadingVisible value turns animated layout changes on or off for contentFrame;
            // it does not set the frame's visibility here.
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.contentFrame, viewModelLoadingVisibleGet);
        }
        // The included layout is rebound on every pass, whatever bits were set, after this
        // binding's own views.
        executeBindingsOn(recyclerInclude);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        recyclerInclude.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshEnabled
        flag 1 (0x2L): viewModel.loadingVisible
        flag 2 (0x4L): viewModel.footerVisible
        flag 3 (0x8L): recyclerInclude
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
