/*
 * Binds an AppBarLayoutModel to a refresh page whose views are held mostly by the base class. Two
 * observable booleans from the model drive the visibility of the footer and header layouts, and
 * nothing else is bound. Three slots are used, the refresh flag (0), the state flag (1) and the
 * model (2), each with one dirty bit, plus bit 0x8 for a full refresh. setViewModel and the change
 * callbacks set bits under the instance lock, and executeBindings takes and clears them, re-reads
 * the affected flags and applies visibility.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.R;
import io.pritatec.viewmodel.common.AppBarLayoutModel;
import io.pritatec.vmodel.binding.BindingAdapters;

public class RefreshPageBinding extends PageBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * This maps layout ids to fixed indices 3 to 10 in the bindings array. Indices 0 to 2 are left
     * for the root and the two tagged layouts, whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.smart_layout, 3);
        viewIdMap.put(R.id.cly_root, 4);
        viewIdMap.put(R.id.appbar, 5);
        viewIdMap.put(R.id.lly_appbar_header, 6);
        viewIdMap.put(R.id.lly_appbar_content, 7);
        viewIdMap.put(R.id.fly_content, 8);
        viewIdMap.put(R.id.fl_loading, 9);
        viewIdMap.put(R.id.fl_network_error, 10);
    }
    /**
     * The bits are 0x1 for the refresh flag, 0x2 for the state flag, 0x4 for the model and 0x8 for
     * a full refresh. The value -1 marks everything dirty until invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    
    public RefreshPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    
    /**
     * A change to all of the model's properties sets 0x4, which both read masks include, so both
     * flags are re-read and re-registered.
     */
    private boolean onChangeViewModel(AppBarLayoutModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeStateFlag(ObservableBoolean stateFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeRefreshFlag(ObservableBoolean refreshFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * This moves slot 2's listener to the new model and marks it dirty. With a null model, both
     * flags are read as false on the next pass.
     */
    public void setViewModel(AppBarLayoutModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared in one locked step, so a change arriving during the
        // pass starts a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean stateFlagGet = false;
        boolean refreshFlagGet = false;
        AppBarLayoutModel ViewModel = this.viewModel;
        // 0xd is the refresh bit plus the model and full-refresh bits (0x1|0x4|0x8), and 0xe is
        // the state bit plus the same two (0x2|0x4|0x8). For example, a state flag change leaves
        // only 0x2, which matches 0xe but not 0xd, so only the footer is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean refreshFlag = null;
                if (ViewModel != null) {
                    refreshFlag = ViewModel.getRefreshFlag();
                }
                updateRegistration(0, refreshFlag);
                if (refreshFlag != null) {
                    refreshFlagGet = refreshFlag.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean stateFlag = null;
                if (ViewModel != null) {
                    stateFlag = ViewModel.getStateFlag();
                }
                updateRegistration(1, stateFlag);
                if (stateFlag != null) {
                    stateFlagGet = stateFlag.get();
                }
            }
        }
    
        // The footer follows the state flag and the header follows the refresh flag. Each write
        // uses its read's mask, so a flag that was not re-read is never written with its default.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.footerLayout, stateFlagGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.headerLayout, refreshFlagGet);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is in both masks, so it forces both reads and both writes.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the refresh flag, 1 the state
        // flag and 2 the model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStateFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((AppBarLayoutModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((AppBarLayoutModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private RefreshPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the slot count. Indices 1 to 10 of the mapped views are handed to the base class in
        // the order its constructor takes them, and index 0, the root, is kept here.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[5], (CoordinatorLayout) bindings[4],
                (FrameLayout) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[8],
                (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[2],
                (LinearLayout) bindings[1], (SmartRefreshLayout) bindings[3]);
        // Only these two layouts and the root carry binding tags, and each tag is cleared once its
        // reference is held.
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules the first full pass, so both layouts get their initial visibility from
        // the model.
        invalidateAll();
    }
        
}
