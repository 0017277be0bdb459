/*
 * Binds a product-recommendation view model to a panel made of a loading bar and an included
 * recycler layout held as statusInclude. Three local observable ids feed dirty bits: 0 is the
 * model's loaded flag (0x1), 1 a HeaderViewModel (0x2) and 2 the model itself (0x4), while
 * invalidateAll sets 0x8. executeBindings shows the loading bar while loaded is false, then always
 * runs the include's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also pass through to the include.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;

import com.zalrimex.app.item.ProductRecommendViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class RecyclerPanelBinding extends ProgressBarBinding {

    /**
     * Three slots, matching the count given to mapBindings.
     */
    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        // At root index 0, the include_recycler layout is placed into binding slot 2.
        sIncludes.setIncludes(0
                , new String[]{"include_recycler"}
                , new int[]{2}
                , new int[]{R.layout.include_recycler});
        sViewsWithIds = null;
    }

    public RecyclerPanelBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots filled: 0 the root ConstraintLayout, 1 the progress bar, 2 the included layout's
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids, cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (HeaderViewModel) bindings[2]
                , (MaterialProgressBar) bindings[1]
        );
        this.loadingBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the include a child of this binding, which executeBindingsOn at the end of
        // executeBindings works with.
        setContainedBinding(this.statusInclude);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onViewModelChanged(ProductRecommendViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // A model-wide notification marks 0x4, which is inside the 0xd mask, so the loaded
                // flag is read again.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(HeaderViewModel observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; the include is reset as well so both layers redraw fully.
            mDirtyFlags = 0x8L;
        }
        statusInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has unflushed bits.
        if (statusInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((ProductRecommendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductRecommendViewModel ViewModel) {
        // Registering the model at slot 2 routes its BindingIds.ALL notifications to
        // onViewModelChanged; registering null drops the earlier one.
        updateRegistration(2, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the same lifecycle owner.
        statusInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onStateChanged((HeaderViewModel) object, fieldId);
            case 2:
                return onViewModelChanged((ProductRecommendViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadedGetInverse = false;
        androidx.databinding.ObservableBoolean modelLoaded = null;
        ProductRecommendViewModel model = this.model;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers 0x1, 0x4 and 0x8; bit 0x2 on its own leaves the loading bar untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                // read model.loaded
                if (model != null) {
                    modelLoaded = model.loaded;
                }
                // Called even with null, which unregisters slot 0 when the model or its flag is
                // gone.
                updateRegistration(0, modelLoaded);


                if (modelLoaded != null) {
                    // read model.loaded.get()
                    modelLoadedGetInverse = modelLoaded.get();
                } else {
                    modelLoadedGetInverse = false;
                }
                // read !model.loaded.get()
                modelLoadedGetInverse = !modelLoadedGetInverse;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.loadingBar, modelLoadedGetInverse);
        }
        // Runs on every pass whatever the bits, after this binding's own views.
        executeBindingsOn(statusInclude);
    }

}
