/*
 * Binds a single root View to a DividerViewModel, setting its width, background color and height
 * from the model's firstCount, secondCount and thirdCount ObservableInt fields. The three
 * observables sit in listener slots 0 to 2 and the model itself in slot 3, and each change sets
 * its own bit in mDirtyFlags. executeBindings takes and clears those bits. It then uses masks that
 * combine each field's bit with the view-model and invalidate-all bits, and re-reads and
 * re-applies only the affected properties.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ObservableInt;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class StatsPanelBinding extends StatsPanelBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra ids are mapped, so mapBindings fills a one-slot array holding just the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.view.View mRoot;
    /**
     * All bits are set until invalidateAll narrows the value to 0x10; the bits follow the flag
     * mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    public StatsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StatsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: the three count fields in slots 0 to 2 and the model itself in
        // slot 3.
        super(bindingComponent, root, 4);
        this.mRoot = ((android.view.View) bindings[0]);
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.view.DividerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.viewmodel.view.DividerViewModel viewModel) {
        // Unlike the home float binding, the model itself is observed here, so a whole-object
        // change notification from it reaches onChangeViewModel and sets bit 0x8.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstObservable((ObservableInt) object, fieldId);
            case 1:
                return onChangeSecondObservable((ObservableInt) object, fieldId);
            case 2:
                return onChangeThirdObservable((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.DividerViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstObservable(ObservableInt observable, int fieldId) {
        // Each handler reacts only to BindingIds.ALL; any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondObservable(ObservableInt observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdObservable(ObservableInt observable, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.DividerViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the same lock as the read keeps a change made during this
            // pass pending for the next one.
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.DividerViewModel viewModel = this.viewModel;
        ObservableInt firstObservable = null;
        ObservableInt secondObservable = null;
        ObservableInt thirdObservable = null;
        int statsPanelSecondObservableColor = 0;
        int statsPanelFirstObservableSize = 0;
        int statsPanelThirdObservableSize = 0;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is firstCount (0x1) plus viewModel (0x8) plus invalidate-all (0x10); 0x1a and
            // 0x1c swap in 0x2 or 0x4 the same way. When only secondCount changed, dirtyFlags is
            // 0x2: 0x2 & 0x19 and 0x2 & 0x1c are both 0, so only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    firstObservable = viewModel.firstCount;
                }
                // Re-registering follows the observable of the current model; with a null model or
                // field the value stays 0, and that 0 is what the adapter below receives.
                updateRegistration(0, firstObservable);


                if (firstObservable != null) {
                    statsPanelFirstObservableSize = firstObservable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    secondObservable = viewModel.secondCount;
                }
                updateRegistration(1, secondObservable);


                if (secondObservable != null) {
                    statsPanelSecondObservableColor = secondObservable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    thirdObservable = viewModel.thirdCount;
                }
                updateRegistration(2, thirdObservable);


                if (thirdObservable != null) {
                    statsPanelThirdObservableSize = thirdObservable.get();
                }
            }
        }
        // Each setter uses the same mask as the read that produced its value, so a property is
        // applied only when that value was re-read in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setBgColor(this.mRoot, statsPanelSecondObservableColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapters.setViewHeight(this.mRoot, statsPanelThirdObservableSize);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters.setViewWidth(this.mRoot, statsPanelFirstObservableSize);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstCount
        flag 1 (0x2L): viewModel.secondCount
        flag 2 (0x4L): viewModel.thirdCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
