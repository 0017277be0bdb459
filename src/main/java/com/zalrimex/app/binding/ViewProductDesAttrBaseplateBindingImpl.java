/*
 * Binds a view model to a LinearLayout root that holds four separator views and an included
 * toolbar layout. Setters and field callbacks set bits in mDirtyFlags under the lock.
 * executeBindings clears those bits, reads bottomLineVisible and then topLineVisible. It shows
 * separatorFirst and separatorSecond when both flags are true, and separatorThird and
 * separatorFourth when only the top flag is. The model's background color is painted on the
 * toolbar's root. Invalidation, pending checks, the lifecycle owner and every binding pass are
 * also passed on to the included toolbar binding.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.ProductDesAttrBaseplateViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public class ViewProductDesAttrBaseplateBindingImpl extends OverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six views are mapped. The root at index 0 contains include_recycler, whose binding lands
        // at index 5 and becomes toolbar in the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_recycler"},
            new int[] {5},
            new int[] {R.layout.include_recycler});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewProductDesAttrBaseplateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProductDesAttrBaseplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3 as dispatched in onFieldChange.
        // Indices 1 to 4 are the separator views.
        super(bindingComponent, root, 4
            , (HeaderViewModel) bindings[5]

            , (View) bindings[3]

            , (View) bindings[4]

            , (View) bindings[2]

            , (View) bindings[1]
            );
        this.separatorFirst.setTag(null);
        this.separatorFourth.setTag(null);
        this.separatorSecond.setTag(null);
        this.separatorThird.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks 0x1e and 0x18, so every value below is recomputed.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductDesAttrBaseplateViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductDesAttrBaseplateViewModel ViewModel) {
        // Observed as local field 3, so notifications on the model set 0x8 through
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((HeaderViewModel) object, fieldId);
            case 1 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((ProductDesAttrBaseplateViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(HeaderViewModel status, int fieldId) {
        // As in the other handlers, only fieldId BindingIds.ALL marks a bit; any other id returns
        // false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean SecondFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    // Local field 1 is the topLineVisible observable registered in
                    // executeBindings, so this bit means the top-line value changed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlag(ObservableBoolean FirstFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    // Local field 2 holds bottomLineVisible, so this bit tracks the bottom-line
                    // value.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDesAttrBaseplateViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTopLineVisibleGet = false;
        ObservableBoolean viewModelBottomLineVisible = null;
        ProductDesAttrBaseplateViewModel viewModel = mViewModel;
        int viewModelBackgroundColor = 0;
        ObservableBoolean viewModelTopLineVisible = null;
        boolean viewModelBottomLineVisibleGet = false;
        boolean viewModelBottomLineVisibleGet1 = false;
        // top line visible while the bottom line is hidden
        boolean onlyTopLineVisible = false;
        // top line visible together with the bottom line
        boolean bothLinesVisible = false;

        // 0x1e covers every bit except 0x1. A status change alone reads nothing here and only
        // reaches the toolbar pass at the end.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.bottomLineVisible
                    viewModelBottomLineVisible = viewModel.getBottomLineVisible();
                }
                // Re-registered each pass so local field 2 follows the current model's observable.
                // A null model or field leaves the value false.
                updateRegistration(2, viewModelBottomLineVisible);


                if (viewModelBottomLineVisible != null) {
                    // read ViewModel.bottomLineVisible.get()
                    viewModelBottomLineVisibleGet = viewModelBottomLineVisible.get();
                }
            // Bits from 0x20 up exist only in this local copy and are never stored in mDirtyFlags;
            // they record which way the bottom value went. For example, bottom true sets 0x100 and
            // then 0x20, while bottom false sets 0x80 and then 0x40.
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelBottomLineVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read !ViewModel.bottomLineVisible.get()
                viewModelBottomLineVisibleGet1 = !viewModelBottomLineVisibleGet;
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelBottomLineVisibleGet1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The color depends on the model itself, so it is read only for 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
            }
        }
        // 0x140 is 0x100 or 0x40, and the steps above set one of them whenever the 0x1e block ran,
        // so topLineVisible is read on every such pass.
        if ((dirtyFlags & 0x140L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.topLineVisible
                    viewModelTopLineVisible = viewModel.getTopLineVisible();
                }
                updateRegistration(1, viewModelTopLineVisible);


                if (viewModelTopLineVisible != null) {
                    // read ViewModel.topLineVisible.get()
                    viewModelTopLineVisibleGet = viewModelTopLineVisible.get();
                }
        }

        // For example, bottom false and top true give onlyTopLineVisible true and bothLinesVisible
        // false. Top false makes both false, which hides all four separators.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read (!ViewModel.bottomLineVisible.get() ? ViewModel.topLineVisible.get() : false)
                onlyTopLineVisible = (viewModelBottomLineVisibleGet1) ? (viewModelTopLineVisibleGet) : (false);
                // read (ViewModel.bottomLineVisible.get() ? ViewModel.topLineVisible.get() : false)
                bothLinesVisible = (viewModelBottomLineVisibleGet) ? (viewModelTopLineVisibleGet) : (false);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            ViewBindingAdapters.setVisibilityBoolean(this.separatorFirst, bothLinesVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.separatorFourth, onlyTopLineVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.separatorSecond, bothLinesVisible);
            ViewBindingAdapters.setVisibilityBoolean(this.separatorThird, onlyTopLineVisible);
        }
        // A change to topLineVisible alone (0x2) leaves the color untouched, because 0x2 is
        // outside 0x18.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapters.setBgColor(this.toolbar.getRoot(), viewModelBackgroundColor);
        }
        // Runs on every pass, even with no bit set here, so the toolbar's own pending changes are
        // applied.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
