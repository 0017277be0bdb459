/*
 * Binds a dialog layout to a PrivacyAgreementDialogViewModel. The content text comes from the
 * observable agreementText field, three backgrounds come from the view model, and one text view
 * takes its color from ThemeManager's main color. It observes two local fields: slot 0 for
 * agreementText (flag 0x1) and slot 1 for the view model (0x2), while 0x4 means a full refresh.
 * executeBindings uses the flags to decide which reads and view updates run, and three click
 * listeners route taps to dismissDialog or confirmAndDismiss.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.PrivacyAgreementDialogViewModel;
import io.pritatec.viewmodel.BindingIds;

public class PriceTextDialogBinding extends ConstraintTextDialogBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvTitle is id-only, in slot 6, making seven slots with the bound views in 0 to 5.
        sViewsWithIds.put(R.id.tvTitle, 6);
    }

    public PriceTextDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PriceTextDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for agreementText and slot 1 for the view
        // model.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[6]);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.contentText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback5 = new PositionClickListener(this, 2);
        this.mCallback6 = new PositionClickListener(this, 3);
        this.mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in every mask executeBindings tests (0x4, 0x7, 0x6), so
                // assigning it alone redraws everything.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PrivacyAgreementDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrivacyAgreementDialogViewModel ViewModel) {
        // Slot 1 follows the view model; slot 0 is moved to its agreementText during
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because slot 0 is only ever registered with the
                // agreementText field.
                return onChangeViewModelAgreementText((ObservableField<SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModel((PrivacyAgreementDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgreementText(ObservableField<SpannableString> ViewModelAgreementText, int fieldId) {
        // Only BindingIds.ALL counts as a change; other field ids return false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PrivacyAgreementDialogViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags under the lock keeps bits set during the update for
            // the next pass.
            mDirtyFlags = 0;
        }
        ObservableField<SpannableString> viewModelAgreementText = null;
        int mainColor = 0;
        PrivacyAgreementDialogViewModel viewModel = mViewModel;
        SpannableString viewModelAgreementTextGet = null;
        Drawable viewModelLightBackground = null;
        Drawable viewModelPrimaryBackground = null;
        Drawable viewModelPrimaryOutlineBackground = null;

        // The theme color is read only on a full refresh, so a later theme change reaches
        // mboundView3 only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ThemeManager.getInstance().mainColor
                mainColor = ThemeManager.getInstance().getMainColor();
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // Backgrounds are reread only for a view model change or a full refresh; an
                // agreementText-only change (0x1) skips them and their setters.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.lightBackground
                    viewModelLightBackground = viewModel.getLightBackground();
                    // read viewModel.primaryBackground
                    viewModelPrimaryBackground = viewModel.getPrimaryBackground();
                    // read viewModel.primaryOutlineBackground
                    viewModelPrimaryOutlineBackground = viewModel.getPrimaryOutlineBackground();
                }


                // read viewModel.agreementText
                viewModelAgreementText = viewModel != null ? viewModel.getAgreementText() : null;
                updateRegistration(0, viewModelAgreementText);


                if (viewModelAgreementText != null) {
                    // read viewModel.agreementText.get()
                    viewModelAgreementTextGet = viewModelAgreementText.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.contentLayout, viewModelLightBackground);
            ViewBindingAdapter.setBackground(this.mboundView3, viewModelPrimaryOutlineBackground);
            ViewBindingAdapter.setBackground(this.mboundView4, viewModelPrimaryBackground);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView3.setTextColor(mainColor);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or empty field sets null text on contentText.
            TextViewBindingAdapter.setText(this.contentText, viewModelAgreementTextGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PrivacyAgreementDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taking a local copy keeps the null check and the call on the same view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            // Sources 1 and 3 both dismiss; only source 2, from mboundView4, confirms first.
            case 1: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.dismissDialog();
                    }
                    break;
                }
            case 2: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.confirmAndDismiss();
                    }
                    break;
                }
            case 3: {
                    if (viewModelJavaLangObjectNull) {



                        viewModel.dismissDialog();
                    }
                    break;
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.agreementText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
