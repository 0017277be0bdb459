/*
 * Binds a product-detail footer view model to one text view that acts as a confirm button, setting
 * its label, its click listener and a background color that depends on whether confirming is
 * allowed. The view model, its observable button text and its observable confirm flag are each
 * watched under their own local id, and each change sets its own dirty bit. executeBindings
 * recomputes only the outputs whose inputs changed, because each output has its own mask. A full
 * invalidation sets bit 0x8, which lies in all three masks, so it refreshes everything.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.viewmodel.view.ProductDetailFooterViewModel;
import io.pritatec.viewmodel.BindingIds;

public class SelectableTextBinding extends ViewModelBinding  {

    /**
     * With no includes or id-only views, mapBindings fills slot 0 with the root layout and slot 1
     * with the text view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes arriving during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingObservableGetViewModelButtonTextResult = null;
        ObservableField<java.lang.String> androidDatabindingObservableViewModelButtonText = null;
        boolean viewModelConfirmCanConfirmViewModelGetResult = false;
        int viewModelButtonEnableBackgroundRes = 0;
        ProductDetailFooterViewModel viewModel = mViewModel;
        ObservableBoolean androidDatabindingObservableViewModelConfirmCanConfirm = null;
        boolean viewModelButtonEnable = false;
        android.view.View.OnClickListener viewModelButtonEnableConfirmClick = null;

        // 0xf is the union of the three output masks below, so this block is skipped when no input
        // bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means a new view model (0x4) or invalidation (0x8). Only then is a new confirm
            // listener created, and a null view model leaves it null, which removes the click
            // listener.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onConfirmClick
                        viewModelButtonEnableConfirmClick = viewModel.createConfirmClickListener();
                    }
            }
            // 0xd adds the button text bit 0x1. For example, buttonText.set(...) alone sets 0x1
            // through onChangeViewModelButtonText, so only this block and the setText below run,
            // and the listener and background stay as they are.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonText
                    androidDatabindingObservableViewModelButtonText = viewModel.buttonText;
                }
                // Moves the local id 0 listener to the current text field, so replacing the view
                // model also moves the observation; a null field unregisters it.
                updateRegistration(0, androidDatabindingObservableViewModelButtonText);


                if (androidDatabindingObservableViewModelButtonText != null) {
                    // read viewModel.buttonText.get()
                    androidDatabindingObservableGetViewModelButtonTextResult = androidDatabindingObservableViewModelButtonText.get();
                }
            }
            // 0xe adds the confirm flag bit 0x2. A null view model or null flag leaves the value
            // false.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.canConfirm
                    androidDatabindingObservableViewModelConfirmCanConfirm = viewModel.canConfirm;
                }
                // Does the same re-registration for the confirm flag under local id 1.
                updateRegistration(1, androidDatabindingObservableViewModelConfirmCanConfirm);


                if (androidDatabindingObservableViewModelConfirmCanConfirm != null) {
                    // read viewModel.canConfirm.get()
                    viewModelConfirmCanConfirmViewModelGetResult = androidDatabindingObservableViewModelConfirmCanConfirm.get();
                }
            // Records the chosen branch in the local copy of the flags: 0x20 for true and 0x10 for
            // false.
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelConfirmCanConfirmViewModelGetResult) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                viewModelButtonEnable = viewModelConfirmCanConfirmViewModelGetResult;
                // read (viewModel.canConfirm.get()) ? (ThemeManager.getInstance().getPromotionColor()) : (getColorFromResource(titleView, R.color.color_dddddd))
                viewModelButtonEnableBackgroundRes = (viewModelButtonEnable) ? (ThemeManager.getInstance().getPromotionColor()) : (getColorFromResource(this.titleView, R.color.color_dddddd));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setOnClickListener(viewModelButtonEnableConfirmClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, androidDatabindingObservableGetViewModelButtonTextResult);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The computed color int is wrapped as a drawable and set as the text view's
            // background.
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(viewModelButtonEnableBackgroundRes));
        }
    }
    // Property setters
    public void setViewModel(@Nullable ProductDetailFooterViewModel ViewModel) {
        // The view model itself is watched at local id 2, after the two observable fields at ids 0
        // and 1.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    public SelectableTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observer ids: the button text, the confirm flag and the view model.
        super(bindingComponent, root, 3);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, replacing the all-ones start; that bit lies in every mask, so the
        // first pass binds the listener, text and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
                setViewModel((ProductDetailFooterViewModel) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to its own dirty bit: 0 to 0x1, 1 to 0x2 and 2 to 0x4. Notifications
        // with an id other than ALL return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmCanConfirm((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((ProductDetailFooterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmCanConfirm(ObservableBoolean ViewModelConfirmCanConfirm, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ProductDetailFooterViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel.canConfirm
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.canConfirm.get() is false
        flag 5 (0x20L): viewModel.canConfirm.get() is true
    flag mapping end*/
}
