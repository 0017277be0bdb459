/*
 * Binds a footer list item to a FilterFooterViewModel. The view model's footerText field fills a
 * text view, and taps on the item container and the item text call the view model's confirm and
 * reset actions. Pending work is tracked as bits in mDirtyFlags under the binding's lock.
 * setViewModel and observable callbacks set bits and request a rebind, and executeBindings takes
 * and clears those bits, re-registers the text observable and pushes values into the views. Click
 * listeners are attached only when bit 0x4 is set, which only invalidateAll does, starting from
 * the constructor.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.view.FilterFooterViewModel;
import io.pritatec.viewmodel.BindingIds;

public class CouponFooterBinding extends ListItemBinding implements PositionClickListener.ClickCallback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback17;
    // 0x4 requests a full rebind, 0x1 and 0x2 mark the text and the view model as changed
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;

    public CouponFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four views, indices 0 to 3, out of the root, with no included layouts and no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CouponFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the text field and slot 1 the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.itemContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new PositionClickListener(this, 2);
        // Source id 1 here and 2 on the line above select the case in _internalCallbackOnClick,
        // where 1 runs reset and 2 runs confirm.
        mCallback17 = new PositionClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches the listeners and also sets the text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because executeBindings tests 0x7, and 0x4
                // alone already covers the text update.
                mDirtyFlags = 0x4L;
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
    private boolean onViewModelChanged(FilterFooterViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; notifications for a single
        // property return false and cause no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<String> text, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 means the text field and 1
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((FilterFooterViewModel) object, fieldId);
        }
        return false;
    }
    public void setViewModel(FilterFooterViewModel viewModel) {
        // Slot 1 now observes this view model instead of any earlier one, so its whole-object
        // notifications reach onViewModelChanged.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only VIEW_MODEL is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((FilterFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        FilterFooterViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the text; for example, 0x2 after setViewModel. A null
        // view model registers null in slot 0, dropping the old observer, and leaves the text
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> viewModelText = null;

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.footerText;
                }
                updateRegistration(0, viewModelText);

                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only reached when 0x4 is set, so listeners are not reattached on ordinary text or
            // view-model updates.
            this.itemContainer.setOnClickListener(mCallback18);
            this.itemText.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reading mViewModel once into a local keeps the null check and the call on the same
            // object even if setViewModel runs in between.
            case 2: {
                // localize variables for thread safety
                // viewModel
                FilterFooterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.runConfirmAction();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FilterFooterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // With no view model set, a tap does nothing.
                    viewModel.runResetAction();
                }
                break;
            }
        }
    }
}
