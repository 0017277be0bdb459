/*
 * Binds a layout of a LinearLayout root, a FrameLayout and two ImageViews to a
 * HomeFloatViewVModel. The model's visible ObservableBoolean drives the root's visibility. Clicks
 * on the FrameLayout and on closeImage go through two PositionClickListener instances back into
 * _internalCallbackOnClick, which calls onClick or close on the current model. Changes set bits in
 * mDirtyFlags under a lock, and executeBindings later takes and clears those bits and updates only
 * the views they cover.
 */
package com.zalrimex.app.binding;

import android.view.View;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class HomeFloatViewBinding extends HomeFloatBinding implements PositionClickListener.ClickCallback2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts iv_float into slot 3 of the four-slot bindings array that the constructor reads;
        // mapBindings fills the other slots from tagged views.
        sViewsWithIds.put(com.azoya.cecsfn.R.id.iv_float, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * bits follow the flag mapping below executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HomeFloatViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeFloatViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3]);
        this.closeImage.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.FrameLayout) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // These numbers are the source ids that _internalCallbackOnClick switches on: 2 leads to
        // close and 1 leads to onClick.
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        // Replaces the all-ones start value with the single invalidate bit 0x4 and schedules the
        // first binding pass.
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
            setViewModel((com.zalrimex.app.viewmodel.view.HomeFloatViewVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel) {
        // The model itself is not registered as an observable, so only its visible field in slot 0
        // is watched; replacing the model is marked by bit 0x2.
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
                return onChangeEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledObservable(androidx.databinding.ObservableBoolean observable, int fieldId) {
        // Only a whole-object change notification marks visibility dirty; other field ids are
        // ignored and return false.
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
        // Reading and clearing the flags happen in one locked step, so a change that arrives
        // during this pass sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean enabledObservable = null;
        boolean floatViewEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                enabledObservable = viewModel.visible;
            }
            // Re-registering slot 0 moves the listener onto the current model's observable; with a
            // null model the slot gets null and visibility falls back to false.
            updateRegistration(0, enabledObservable);


            if (enabledObservable != null) {
                floatViewEnabled = enabledObservable.get();
            }
        }
        // The click listeners are final, so they are attached only on a full invalidation (bit
        // 0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView0, floatViewEnabled);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrimex.app.viewmodel.view.HomeFloatViewVModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model, clicks are dropped; an unknown source id also falls through without
        // effect.
        if (viewModelJavaLangObjectNull) {




            switch(sourceId) {
                case 1: {
                    viewModel.onClick(callbackArg_0);
                    break;
                }
                case 2: {

                    viewModel.close();
                    break;
                }
            }
        }
    }
}
