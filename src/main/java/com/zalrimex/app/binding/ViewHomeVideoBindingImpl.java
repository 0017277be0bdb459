/*
 * Binds a HomeVideoVModel to a card layout made of a root ConstraintLayout, a CardView and a
 * CustomCoverVideo. Setting the view model, or a change to its cover-height ObservableInt, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits
 * under the lock and updates only the views they cover. Bit 0x1 comes from the cover height, 0x2
 * from the view model and 0x4 from invalidateAll, which the constructor calls so that the first
 * pass writes every view.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class ViewHomeVideoBindingImpl extends VideoCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the video view has an id of its own; it lands at index 2 of the bindings array,
        // which the private constructor hands to the superclass.
        sViewsWithIds.put(R.id.videoView, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views, indexes 0 to 2, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewHomeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding uses: slot 0 for the cover height
        // and slot 1 for the view model.
        super(bindingComponent, root, 2, (androidx.cardview.widget.CardView) bindings[1], (com.zalrimex.app.view.widget.CustomCoverVideo) bindings[2]);
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.cardView.setTag(null);
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((com.zalrimex.app.viewmodel.view.HomeVideoVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.viewmodel.view.HomeVideoVModel viewModel) {
        // Slot 1 links the view model's change notifications to onFieldChange, so its later
        // changes reach onChangeVideoViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable((ObservableInt) object, fieldId);
            case 1:
                return onChangeVideoViewModel((com.zalrimex.app.viewmodel.view.HomeVideoVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservable(ObservableInt observable, int fieldId) {
        // Only a whole-object notification counts; a cover-height change sets 0x1, which later
        // recomputes just the view height.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVideoViewModel(com.zalrimex.app.viewmodel.view.HomeVideoVModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change flagged while the views are being
            // updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paddingRight = 0;
        int blankColor = 0;
        int cornerRadius = 0;
        int paddingLeft = 0;
        com.zalrimex.app.viewmodel.view.HomeVideoVModel videoViewModel = this.viewModel;
        ObservableInt coverHeightObservable = null;
        int coverHeightObservableGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {








            // Padding, color and corner values are read only when the view model was replaced or
            // everything was invalidated; for a bare cover-height change (flags = 0x1) they stay
            // 0, and the views that use them are not touched either.
            if ((dirtyFlags & 0x6L) != 0) {
                if (videoViewModel != null) {
                    paddingLeft = videoViewModel.getPaddingLeft();
                    cornerRadius = videoViewModel.getPaddingBottom();
                    blankColor = videoViewModel.getBlankColor();
                    paddingRight = videoViewModel.getPaddingRight();
                }
            }
            if (videoViewModel != null) {
                coverHeightObservable = videoViewModel.getCoverHeight();
            }
            // Registered on every pass with the current ObservableInt, or with null when there is
            // no view model, so slot 0 follows whatever getCoverHeight returns now.
            updateRegistration(0, coverHeightObservable);


            if (coverHeightObservable != null) {
                coverHeightObservableGet = coverHeightObservable.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setRadius(cornerRadius);
            ViewBindingAdapters.setBgColor(this.mboundView0, blankColor);
            ViewBindingAdapters.setPadding(this.mboundView0, paddingLeft, 0,
                paddingRight, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit; with no view model or a null observable, the height passed
            // is 0.
            ViewBindingAdapters.setViewHeight(this.mboundView0, coverHeightObservableGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): videoViewModel.getCoverHeight()
        flag 1 (0x2L): videoViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
