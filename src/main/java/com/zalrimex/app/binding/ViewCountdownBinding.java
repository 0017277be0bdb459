/*
 * Binds a flash-sale countdown layout to a FlashSaleViewModel, and hosts an included
 * include_recycler layout whose binding is held in recyclerView. The view model is observed under
 * local id 3, and its top margin, status text, loading, bottom padding and title fields under ids
 * 1, 2, 4, 5 and 6. Each change sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings re-reads only the flagged values and writes padding, margins, text, visibility
 * and backgrounds, then runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to that included binding.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.flashsale.FlashSaleViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ViewCountdownBinding extends com.zalrimex.app.databinding.FragmentHomeFlashSaleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 12 slots hold the root at 0 and the include_recycler layout inside the view in slot
        // 1, with its binding in slot 9. rlTime and tvColon have no expressions and take slots 10
        // and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includeRecyclerList = new String[]{"include_recycler"};
        int[] includeRecyclerListRes = new int[]{R.layout.include_recycler};
        sIncludes.setIncludes(1, includeRecyclerList, new int[]{9}, includeRecyclerListRes);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTime, 10);
        sViewsWithIds.put(R.id.tvColon, 11);
    }

    /**
     * Bits are 0x1 included binding, 0x2 top margin, 0x4 status text, 0x8 view model, 0x10
     * loading, 0x20 bottom padding, 0x40 title and 0x80 full rebind; all access happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final TextView mboundView3;

    public ViewCountdownBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private ViewCountdownBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // 7 matches local field ids 0 to 6 in onFieldChange. bindings[9] is the included binding
        // created by mapBindings.
        super(bindingComponent, root, 7
                , (HeaderViewModel) bindings[9]
                , (MaterialProgressBar) bindings[2]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
        );
        // Links the included binding to this one as its container, so its rebinds are driven from
        // here.
        setContainedBinding(this.recyclerView);
        this.dayText.setTag(null);
        this.hourText.setTag(null);
        this.minuteText.setTag(null);
        this.secondText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.ribbonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The included binding is invalidated as well, so a full rebind refreshes both
            // layouts.
            mDirtyFlags = 0x80L;
        }
        recyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if either this binding or the included one has unapplied changes.
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((FlashSaleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FlashSaleViewModel ViewModel) {
        // Local id 3 routes view-model changes to onViewModelChanged. Bit 0x8 is part of every
        // read mask except the bare 0xfe check, so all fields are re-read.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        recyclerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 handles the included binding and sets bit 0x1. The other cases match the
        // updateRegistration slots used in executeBindings, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onRecyclerIncludeChanged((HeaderViewModel) object, fieldId);
            case 1:
                return onIntFieldChanged((ObservableInt) object, fieldId);
            case 2:
                return onStringFieldChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onViewModelChanged((FlashSaleViewModel) object, fieldId);
            case 4:
                return onBooleanFieldChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onIntField2Changed((ObservableInt) object, fieldId);
            case 6:
                return onStringField2Changed((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(FlashSaleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BindingIds.ALL marks the binding dirty; other property ids return false and
            // schedule nothing.
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 leads to a re-read of the top margin under mask 0x8a.
     */
    private boolean onIntFieldChanged(ObservableInt ViewModelTopMargin, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 leads to a re-read of the status text under mask 0x8c.
     */
    private boolean onStringFieldChanged(ObservableField<String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 leads to a re-read of the title under mask 0xc8 for ribbonText.
     */
    private boolean onStringField2Changed(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 leads to a re-read of the bottom padding under mask 0xa8.
     */
    private boolean onIntField2Changed(ObservableInt ViewModelBottomPadding, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 leads to a re-read of the loading flag under mask 0x98.
     */
    private boolean onBooleanFieldChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRecyclerIncludeChanged(HeaderViewModel RecyclerInclude, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes during this pass set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopMarginGet = 0;
        int viewModelBottomPaddingGet = 0;
        Drawable viewModelRoundedBackground = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelStatusTextGet = null;
        FlashSaleViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGetInverse = false;

        // 0xfe covers every bit except 0x1. A change reported only by the included binding skips
        // all reads and writes here and reaches the include through executeBindingsOn at the end.
        if ((dirtyFlags & 0xfeL) != 0) {
            // For example, a top-margin change sets 0x2. 0x2 & 0x8a is non-zero while every other
            // mask gives zero, so only the margin is read and only setMargins runs.
            if ((dirtyFlags & 0x8aL) != 0) {
                ObservableInt viewModelTopMargin = null;
                if (viewModel != null) {
                    viewModelTopMargin = viewModel.topMargin;
                }
                // Each field is registered again on every read, so the listener follows whatever
                // field object the current view model holds, or is given null.
                updateRegistration(1, viewModelTopMargin);
                if (viewModelTopMargin != null) {
                    viewModelTopMarginGet = viewModelTopMargin.get();
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableField<String> viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                }
                updateRegistration(2, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(4, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // The inverted value is kept because the progress bar's visibility below takes the
                // opposite of loading.
                viewModelLoadingGetInverse = !viewModelLoadingGet;
            }
            // Mask 0x88 has no field bit: the rounded background is not observable and is re-read
            // only on a full rebind or a view-model swap.
            if ((dirtyFlags & 0x88L) != 0) {
                if (viewModel != null) {
                    viewModelRoundedBackground = viewModel.getRoundedBackground();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableInt viewModelBottomPadding = null;
                if (viewModel != null) {
                    viewModelBottomPadding = viewModel.bottomPadding;
                }
                updateRegistration(5, viewModelBottomPadding);
                if (viewModelBottomPadding != null) {
                    viewModelBottomPaddingGet = viewModelBottomPadding.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(6, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Only the bottom padding comes from the view model; left, top and right are always
            // set to 0.
            ViewBindingAdapters.setPadding(this.mboundView0, 0, 0, 0, viewModelBottomPaddingGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Only the top margin comes from the view model; the other three margins are set to 0.
            ViewBindingAdapters.setMargins(this.mboundView1, 0, viewModelTopMarginGet, 0, 0);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // When loading is true the flag passed is false, and when loading is false or unset
            // the flag is true.
            ViewBindingAdapters.setVisibilityBoolean(this.progressBar, viewModelLoadingGetInverse);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // All four countdown cells receive the same drawable object from one
            // getRoundedBackground call.
            ViewBindingAdapter.setBackground(this.dayText, viewModelRoundedBackground);
            ViewBindingAdapter.setBackground(this.hourText, viewModelRoundedBackground);
            ViewBindingAdapter.setBackground(this.minuteText, viewModelRoundedBackground);
            ViewBindingAdapter.setBackground(this.secondText, viewModelRoundedBackground);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.ribbonText, viewModelTitleGet);
        }
        // Runs on every pass, after this binding's own writes, so the included layout applies its
        // pending changes in the same frame.
        executeBindingsOn(recyclerView);
    }
}
