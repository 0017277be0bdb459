/*
 * Binds a waybill row to a LogisticsTrackVModel through one click handler: tapping the content
 * layout calls showWaybillNumberHint on the current view model. The click listener is a
 * PositionClickListener built with this binding, which implements ClickCallback2 through
 * _internalCallbackOnClick. The handler reads mViewModel at click time, so setViewModel only
 * records and observes the model. executeBindings attaches the listener only on a full invalidate
 * (bit 0x2), since nothing it sets depends on the view model.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

public class WaybillItemBindingImpl extends ViewWaybillNumberInfoBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag go to binding indices 2, 3 and 4; indices
        // 0 and 1 are the tagged layouts, which makes 5 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.azoya.cecsfn.R.id.ivWaybillNum, 2);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.tvWaybillNum, 3);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.ll_content, 4);
    }
    @NonNull
    private final android.widget.LinearLayout ivWaybillContainer;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public WaybillItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WaybillItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], [4] and [3] are the ivWaybillNum image, the ll_content layout and the
        // tvWaybillNum text, handed to the base in that order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivWaybillContainer = (android.widget.LinearLayout) bindings[0];
        this.ivWaybillContainer.setTag(null);
        // contentLayout is bindings[1], the layout that receives the click listener; it is a
        // different view from ll_content, which goes to the base.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll requests the first rebind, so executeBindings attaches a
        // non-null listener; the 1 is a source id that _internalCallbackOnClick does not use.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.viewmodel.view.LogisticsTrackVModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.view.LogisticsTrackVModel ViewModel) {
        // Observes the new view model in slot 0, replacing any earlier registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zalrimex.app.viewmodel.view.LogisticsTrackVModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 on a whole-object change, but executeBindings reads nothing from the view model, so
     * this only marks the binding as pending.
     */
    private boolean onChangeViewModel(com.zalrimex.app.viewmodel.view.LogisticsTrackVModel ViewModel, int fieldId) {
        // 0: the whole object changed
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
        // Takes and clears the flags under the lock so that concurrent changes are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate bit counts. For example, flags 0x1 from setViewModel give 0x1 &
        // 0x2 = 0, so the listener already attached is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(mCallback);
        }
    }
    /**
     * Callback for the listener created in the constructor; neither sourceId nor the view argument
     * is used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the field once so that the null check and the call use the same reference even if
        // setViewModel runs meanwhile.
        com.zalrimex.app.viewmodel.view.LogisticsTrackVModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.showWaybillNumberHint();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
