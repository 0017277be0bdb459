/*
 * Binds a title bar view model to a FrameLayout root that holds a back button, a title text and a
 * more button. setViewModel and the field-change callbacks only set bits in mDirtyFlags under the
 * binding's lock and request a rebind. executeBindings then takes and clears those bits and
 * updates only the views they cover. The two click listeners are built once with this binding and
 * the ids 1 and 2, which are the ids _internalCallbackOnClick switches on; that method reads
 * this.viewModel at click time, so clicks follow a swapped view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel;
import io.pritatec.viewmodel.BindingIds;

public class ViewPostSaleTitleBarBindingImpl extends ViewPostSaleTitleBarBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sSparseIntArray;

    /**
     * Bits: 0x1 means the title field changed, 0x2 means the view model was set or changed, and
     * 0x4 means full invalidation. The -1 start value is replaced by 0x4 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mRoot;

    private final android.view.View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sSparseIntArray = null;
    }

    /**
     * bindings comes from mapBindings over four views: 0 is the root, 1 the back button, 2 the
     * title and 3 the more button. The 2 passed up is the count of observed local fields: id 0 is
     * the title and id 1 is the view model.
     */
    private ViewPostSaleTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.backButton.setTag(null);
        this.moreButton.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // These ids must match the sourceId cases in _internalCallbackOnClick; changing one means
        // changing both.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public ViewPostSaleTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sSparseIntArray));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than OR-ed, so pending 0x1 or 0x2 bits are dropped. That is
                // harmless because executeBindings tests the mask 0x7, which 0x4 alone satisfies.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PostSaleTitleBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PostSaleTitleBarViewModel ViewModel) {
        // Observes the new model as local field 1, so its notifications reach onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((PostSaleTitleBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId BindingIds.ALL marks the title dirty; any other id returns false and
        // schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(PostSaleTitleBarViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock, so a change that arrives
            // mid-update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelTitleGet = null;
        com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel ViewModel = viewModel;

        // For example, after setViewModel only 0x2 is set, which still matches 0x7, so the title
        // is re-read from the new model.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;

            if (ViewModel != null) {
                // read ViewModel.title
                ViewModelTitle = ViewModel.title;
            }
            // Re-registered on each such pass so that local field 0 follows the current model's
            // title field. A null model or null title passes null, and the text is set to null.
            updateRegistration(0, ViewModelTitle);

            if (ViewModelTitle != null) {
                // read ViewModel.title.get()
                ViewModelTitleGet = ViewModelTitle.get();
            }
        }
        // Listeners are attached only on full invalidation because they never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.moreButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelTitleGet);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // viewModel
                com.zalrimex.app.viewmodel.view.PostSaleTitleBarViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMore();
                }
                break;
            }
        }
    }
}
