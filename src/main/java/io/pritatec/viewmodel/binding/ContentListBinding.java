/*
 * Binds an IncludeHeaderModel to a LinearLayout root that holds three child LinearLayouts and a
 * footer View, and applies the model's three item lists, background, flag, visibility and
 * status-bar padding to those views. setViewModel registers the model at local field 0 and sets
 * dirty bit 0x1. A whole-object change notification sets the same bit, and invalidateAll sets 0x2.
 * Either bit schedules a rebind. executeBindings then takes and clears the flags under the lock
 * and reapplies every view property in one pass.
 */
package io.pritatec.viewmodel.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.common.IncludeHeaderModel;

public class ContentListBinding extends RefreshPageBaseBinding {

    /**
     * Both are null because the layout includes no other layouts and has no views matched only by
     * id, so mapBindings finds each view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View footerView;

    public ContentListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array indexed by binding tag: slot 0 is the root
        // LinearLayout, slots 1 to 3 go to the base class, and slot 4 is the footer View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ContentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, since only the view model itself is observed, at local
        // field id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The tags held the binding markers that mapBindings matched, and they are cleared once
        // each view is captured.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerView = (android.view.View) bindings[4];
        this.footerView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with bit 0x2,
                // which still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than VIEW_MODEL returns false, which tells the caller the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((IncludeHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(IncludeHeaderModel ViewModel) {
        // This moves the change listener at local field 0 from the previous model to this one, so
        // later notifications from the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own VIEW_MODEL property learn that the model was swapped.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered field; any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((IncludeHeaderModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChanged(IncludeHeaderModel ViewModel, int fieldId) {
        // Only a whole-object change counts. A notification for a single property id returns false
        // and leaves the views as they are.
        if (fieldId == BindingIds.ALL) {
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
        // The flags are read and zeroed inside one lock. A change that arrives while the views are
        // being updated sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<io.pritatec.vmodel.BaseViewModel> viewModelRightItems = null;
        int viewModelBackgroundColor = 0;
        boolean viewModelFloating = false;
        java.util.List<io.pritatec.vmodel.BaseViewModel> viewModelLeftItems = null;
        boolean viewModelTitleVisible = false;
        int viewModelStatusBarHeight = 0;
        boolean viewModelBackVisible = false;
        java.util.List<io.pritatec.vmodel.BaseViewModel> viewModelCenterItems = null;
        io.pritatec.viewmodel.common.IncludeHeaderModel viewModel = this.viewModel;

        // 0x3 covers both the model bit and the invalidateAll bit, so either one rereads all eight
        // values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null lists, colour 0, height 0
                // and false flags. Those defaults are still applied to the views below.
                if (viewModel != null) {
                    // read viewModel.rightItems
                    viewModelRightItems = viewModel.getRightItems();
                    // read viewModel.floating
                    viewModelFloating = viewModel.isFloating();
                    // read viewModel.leftItems
                    viewModelLeftItems = viewModel.getLeftItems();
                    // read viewModel.statusBarHeight
                    viewModelStatusBarHeight = viewModel.getStatusBarHeight();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    // read viewModel.backVisible
                    viewModelBackVisible = viewModel.isBackVisible();
                    // read viewModel.centerItems
                    viewModelCenterItems = viewModel.getCenterItems();
                    // read viewModel.titleVisible
                    viewModelTitleVisible = viewModel.isTitleVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            io.pritatec.vmodel.binding.BindingAdapters.setChildren(this.contentLayout, viewModelRightItems);
            io.pritatec.vmodel.binding.BindingAdapters.setChildren(this.footerLayout, viewModelLeftItems);
            io.pritatec.vmodel.binding.BindingAdapters.setChildren(this.loadingLayout, viewModelCenterItems);
            io.pritatec.library.binding.ViewBindingAdapters.setBgRes(this.rootLayout, viewModelBackgroundColor);
            io.pritatec.vmodel.binding.BindingAdapters.setFlag(this.rootLayout, viewModelFloating);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.rootLayout, viewModelBackVisible);
            // Only the top padding is set. A status-bar height of 48 gives padding left 0, top 48,
            // right 0, bottom 0 on the root.
            io.pritatec.library.binding.ViewBindingAdapters.setPadding(this.rootLayout, 0, viewModelStatusBarHeight, 0, 0);
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.footerView, viewModelTitleVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
