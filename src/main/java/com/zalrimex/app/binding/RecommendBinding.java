/*
 * Binds a MineRecommendViewModel to a layout made of a root ConstraintLayout, a
 * MaterialProgressBar, a title TextView and an included include_recycler layout whose binding is
 * typed HeaderViewModel. setViewModel and change notifications from the view model, its loading
 * flag and the included binding each OR a bit into mDirtyFlags, and requestRebind later runs
 * executeBindings. executeBindings takes and clears those bits under the object lock. When the
 * view model, loading or full-rebind bit is set, it reapplies the progress bar's visibility from
 * viewModel.loading, and it runs the included binding on every pass.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrimex.app.viewmodel.view.MineRecommendViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RecommendBinding extends ConstraintProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four slots hold the root at 0, the progress bar at 1, the include_recycler binding
        // at 2 (included under the view at index 0) and the tv_recommend_title view at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {2},
            new int[] {com.azoya.cecsfn.R.layout.include_recycler});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tv_recommend_title, 3);
    }

    /**
     * Bit 0x1 is the header, 0x2 the view model, 0x4 the loading flag and 0x8 a full rebind. The
     * constructor's invalidateAll overwrites the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public RecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are requested, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (HeaderViewModel) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (MaterialProgressBar) bindings[1]
                , (TextView) bindings[3]
                );
        setContainedBinding(headerInclude);
        // Clearing the tags frees them once mapBindings has used them to locate the views.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, because 0x8 alone passes the 0xe test in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include keeps its own pending state in step, so hasPendingBindings
        // reports true until both have bound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((MineRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MineRecommendViewModel ViewModel) {
        // Slot 1 now observes the new view model, and any earlier one is dropped, so later
        // notifications reach onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((HeaderViewModel) object, fieldId);
            case 1 :
                return onViewModelChanged((MineRecommendViewModel) object, fieldId);
            case 2 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(HeaderViewModel HeaderInclude, int fieldId) {
        // Only a whole-object notification marks the header dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(MineRecommendViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        ObservableBoolean viewModelLoading1 = null;
        MineRecommendViewModel viewModel = model;

        // 0xe covers view model, loading and full rebind. A header-only change (0x1 & 0xe = 0)
        // skips this block, while a loading change (0x4 & 0xe = 4) re-reads the flag.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.loading;
                }

                // Slot 2 is re-pointed at the current loading field; with no view model it is
                // given null, so the old field stops triggering rebinds.
                updateRegistration(2, viewModelLoading1);

                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoading1.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null view model or a null loading field, viewModelLoading stays false.
            ViewBindingAdapters.setVisibilityBoolean(this.progressBar, viewModelLoading);
        }
        // The include is bound on every pass, whichever bits were set.
        executeBindingsOn(headerInclude);
    }
}
