/*
 * Binds a BrandFilterPopup to a layout of a root FrameLayout and two text views: taps on the root
 * and on each text view call the popup's cancel, confirm or clearSelection, and one text view is
 * enabled from the popup's hasBrands flag. All state flows through the dirtyFlags bit set:
 * observer callbacks, setViewModel and invalidateAll set bits under a lock and request a rebind.
 * executeBindings later takes and clears the bits and writes only the views they select. The view
 * model is observed in slot 1 and hasBrands in slot 0, which is re-registered each time it is
 * read.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.popup.BrandFilterPopup;
import io.pritatec.viewmodel.BindingIds;

public class BrandFlyBinding extends TitleBarBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // fly_brand has no binding expression; mapping its id puts it at index 3 of the bindings
        // array, which the private constructor hands to the superclass as its FrameLayout.
        viewIdMap.put(R.id.fly_brand, 3);
    }

    private final FrameLayout rootFrame;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    /**
     * Bits: 0x1 hasBrands changed, 0x2 view model changed, 0x4 full rebind. It starts as all ones,
     * but the constructor's invalidateAll replaces that with 0x4.
     */
    private long dirtyFlags = -1L;

    public BrandFlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }


    private BrandFlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for hasBrands, 1 for the view model.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new PositionClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 3
        // (titleText) confirms, 2 (subtitleText) clears the selection, 1 (rootFrame) cancels.
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops pending partial bits, which is harmless because every
        // mask in executeBindings includes 0x4.
        synchronized (this) {
            // bit 0x4 requests a full rebind
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the VIEW_MODEL id is handled; other ids return false and change nothing.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((BrandFilterPopup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((BrandFilterPopup) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean enableField, int fieldId) {
        // Only a notification carrying the ALL id marks hasBrands dirty; any other field id
        // returns false and schedules nothing.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BrandFilterPopup viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change arriving mid-binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean EnableFieldGet = false;
        ObservableBoolean enableField = null;
        BrandFilterPopup viewModel = this.viewModel;
        // Any bit re-reads hasBrands and re-registers slot 0 on the current field, or unregisters
        // it when there is no view model. Example: setViewModel leaves 0x2, so this block runs but
        // the 0x4 listener block does not.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                enableField = viewModel.hasBrands;
            }
            updateRegistration(0, enableField);

            if (enableField != null) {
                EnableFieldGet = enableField.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootFrame.setOnClickListener(thirdClickListener);
            this.titleText.setOnClickListener(firstClickListener);
            this.subtitleText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no hasBrands field, EnableFieldGet stays false and
            // subtitleText is disabled.
            this.subtitleText.setEnabled(EnableFieldGet);
        }
    }


    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model at tap time and does nothing when it is null, so taps
        // before setViewModel are ignored.
        switch (sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                BrandFilterPopup viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancel();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                BrandFilterPopup viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clearSelection();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                BrandFilterPopup viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirm();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable BrandFilterPopup ViewModel) {
        // Registering slot 1 before storing lets later whole-object changes set 0x2;
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

}
