/*
 * Binds a selectable text row from an ActionItem: the label text, a background color chosen by the
 * item's checked ObservableBoolean, and a click that calls invokeCallback. Only the checked field
 * is observed, as local id 0. The view model itself is not registered, so its own changes reach
 * the views only through setViewModel or invalidateAll. The bits are 0x1 when checked changes, 0x2
 * when the view model is replaced and 0x4 for a full invalidation.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.ActionItem;
import io.pritatec.viewmodel.BindingIds;

public class SelectableItemBinding extends ItemHeaderBinding implements PositionClickListener.ClickCallback2 {

@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView labelText;
    // listeners
    private final View.OnClickListener mCallback6;
    // dirty flags
    private long mDirtyFlags = -1;

    public SelectableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is containerLayout and 1 is labelText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the checked observable at id 0.
        super(bindingComponent, root, 1
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        invalidateAll();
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
            setViewModel((ActionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ActionItem ViewModel) {
        // There is no updateRegistration here. Only ViewModel.checked is observed, and it is
        // registered inside executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both data masks, 0x7 and 0x6, and on its own it attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        // Only a whole-value change of checked sets 0x1. Other property ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int labelTextAndroidColorColor_F2F2F2AndroidColorWhite = 0;
        String ViewModelF = null;
        ActionItem ViewModel = viewModel;
        boolean ViewModelCheckedGet = false;
        ObservableBoolean ViewModelChecked = null;


        // 0x7 includes 0x1, so toggling checked recomputes the background without reading the
        // label again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.checked
                ViewModelChecked = ViewModel.checked;
            }

                // The field is registered again on each pass, so a new view model's checked field
                // replaces the old one. A null field unregisters id 0.
                updateRegistration(0, ViewModelChecked);


            if (ViewModelChecked != null) {
                // read ViewModel.checked.get()
                ViewModelCheckedGet = ViewModelChecked.get();
            }
            if((dirtyFlags & 0x7L) != 0) {

                    if(ViewModelCheckedGet) {
                            dirtyFlags |= 0x10L;

                    }
                    else {
                            dirtyFlags |= 0x8L;

                    }
            }

                // read ViewModel.checked.get() ? @color/color_f2f2f2 : @color/white
                labelTextAndroidColorColor_F2F2F2AndroidColorWhite = ViewModelCheckedGet ? getColorFromResource(labelText, R.color.color_f2f2f2) : getColorFromResource(labelText, R.color.white);
        }
        // The label is a plain field read, so it changes only through setViewModel or
        // invalidateAll, never on a checked toggle.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ViewModel != null) {

                    // read ViewModel.label
                    ViewModelF = ViewModel.label;
            }
        }
        // The listener is attached only on a full invalidation, and it goes on labelText, not on
        // the root containerLayout.
        if ((dirtyFlags & 0x4L) != 0) {

            this.labelText.setOnClickListener(mCallback6);
        }
        // Example: checked becomes true and onChangeViewModelChecked sets 0x1. 0x7 matches, so
        // labelText gets a color_f2f2f2 drawable. 0x6 does not match, so the label text stays as
        // it was.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.labelText, Converters.convertColorToDrawable(labelTextAndroidColorColor_F2F2F2AndroidColorWhite));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, ViewModelF);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        ActionItem ViewModel = viewModel;


        boolean ViewModelInvokeCallback = false;
        // ViewModel != null
        ViewModelInvokeCallback = ViewModel != null;



        // sourceId is not checked because mCallback6 is the only listener. A click with no view
        // model does nothing.
        if(ViewModelInvokeCallback) {
            // ViewModel.invokeCallback()
            ViewModel.invokeCallback();
        }
    }
}
