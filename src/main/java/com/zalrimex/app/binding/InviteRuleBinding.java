/*
 * Binds an invite-rule page layout to a ShareCouponViewModel. The view model's loaded flag drives
 * a progress bar and its hasJoinUsers flag drives the card view's visibility, while the other
 * mapped views are only located and passed to the superclass. The mDirtyFlags bits are 0x1 loaded,
 * 0x2 hasJoinUsers, 0x4 view model, 0x8 included header and 0x10 full refresh. executeBindings
 * re-reads and applies only the groups those bits reach, then refreshes the included header.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.page.ShareCouponViewModel;
import com.zyp.cardview.YcCardView;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RefreshPageBaseBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class InviteRuleBinding extends HtmlCardBinding {

    /**
     * Nine slots. Slot 0, the root LinearLayout, includes include_header as slot 3, and slots 4 to
     * 8 are views with ids but no expressions, mapped only so the constructor can pass them on.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{3}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cdv_invite, 4);
        sViewsWithIds.put(R.id.fly_invite, 5);
        sViewsWithIds.put(R.id.fly_assist, 6);
        sViewsWithIds.put(R.id.tv_rule_desc, 7);
        sViewsWithIds.put(R.id.html_view, 8);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout headerLayout;

    public InviteRuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InviteRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local ids, 0 to 3. The arguments follow the superclass
        // parameter order, so the slots appear out of number order.
        super(bindingComponent, root, 4
                , (YcCardView) bindings[1]
                , (YcCardView) bindings[4]
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
                , (HtmlTextView) bindings[8]
                , (RefreshPageBaseBinding) bindings[3]
                , (MaterialProgressBar) bindings[2]
                , (TextView) bindings[7]
        );
        this.cardView.setTag(null);
        setContainedBinding(this.dataModel);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Called last, so the first pass, with 0x10 set, applies both visibilities once every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both apply masks, so it alone forces a full pass.
            mDirtyFlags = 0x10L;
        }
        dataModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ShareCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShareCouponViewModel ViewModel) {
        // Local id 2 observes the new view model. Bit 0x4 is in both value masks, so both
        // visibilities are recomputed.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the updateRegistration ids: 0 is viewModel.loaded, handled by
        // onEnabledChanged; 1 is viewModel.hasJoinUsers, handled by onLoadingChanged; 2 is the
        // view model; 3 is the included header.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onViewModelChanged((ShareCouponViewModel) object, fieldId);
            case 3:
                return onHeaderChanged((RefreshPageBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ShareCouponViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies outside 0x17, so a header change reads nothing here and only reaches
     * executeBindingsOn(dataModel).
     */
    private boolean onHeaderChanged(RefreshPageBaseBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so bits set while this runs wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareCouponViewModel viewModel = this.viewModel;
        boolean viewModelIsEmpty = false;
        boolean viewModelLoaded = false;
        boolean viewModelHasJoinUsers = false;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelJoinUsers = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means full refresh, view model or loaded. For example, when loaded turns true,
            // 0x1 is set, viewModelIsEmpty becomes false and the progress bar is given false,
            // while the card group (0x16) is skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaded
                    viewModelLoading = viewModel.loaded;
                }
                // Re-registering id 0 follows the current loaded field. With no view model or
                // field, loaded reads false, so the progress bar is given true.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loaded.get()
                    viewModelLoaded = viewModelLoading.get();
                }


                // read !viewModel.loaded.get()
                viewModelIsEmpty = !viewModelLoaded;
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasJoinUsers
                    viewModelJoinUsers = viewModel.hasJoinUsers;
                }
                // Id 1 tracks hasJoinUsers the same way. A missing value reads false, so the card
                // view is given false.
                updateRegistration(1, viewModelJoinUsers);


                if (viewModelJoinUsers != null) {
                    // read viewModel.hasJoinUsers.get()
                    viewModelHasJoinUsers = viewModelJoinUsers.get();
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.cardView, viewModelHasJoinUsers);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.progressBar, viewModelIsEmpty);
        }
        // Always runs, so the included header applies its own pending changes.
        executeBindingsOn(dataModel);
    }
}
