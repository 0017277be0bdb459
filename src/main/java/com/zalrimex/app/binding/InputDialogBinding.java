/*
 * Ties a real-name input dialog to a RealNameAuthDialogViewModel in both directions. payerName and
 * identityNo are written into firstInput and secondInput, identityExist drives flagView, five
 * drawables from the model become view backgrounds, and three clicks call onHideKeyboard,
 * onCloseClick and onConfirmClick. Typing flows back through titleTextWatcher and hintTextWatcher,
 * which set those same observable fields, so each edit returns as a change event. Every change
 * path only sets bits in mDirtyFlags under the lock and requests a rebind, and executeBindings
 * then reads the model and updates only the views whose bits are set.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds the real-name input dialog to a RealNameAuthDialogViewModel. title and identityNo are
 * two-way: the model's text is pushed into firstInput and secondInput, and typing is written back by
 * titleTextWatcher and hintTextWatcher.
 */
public class InputDialogBinding  extends InputDialogBaseBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title, tv_hint and the two dividers take slots 10 to 13; they are passed to the base
        // class but get no bindings here.
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_hint, 11);
        sViewsWithIds.put(R.id.view_divider, 12);
        sViewsWithIds.put(R.id.view_divider_middle, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public InputDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 9 hold bound views, and 10 to 13 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: 0 is the model, 1 identityExist, 2 payerName and 3 identityNo,
        // matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.backgroundView.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.titleUnderline.setTag(null);
        this.titleDivider.setTag(null);
        this.hintDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.flagView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 3);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        // titleTextWatcher and hintTextWatcher are instance field initializers, so they are
        // already set when this runs, before executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x10, so this single bit reruns
                // all of it, including the theme colour, watchers and click listeners that no
                // other bit reaches.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel ViewModel) {
        // Slot 0 now observes the new model, and a whole-model change event from it sets bit 0x1
        // again through onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration; only BindingIds.ALL
        // events mark a bit, and any other property id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIdentityNoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIdentityNoChanged(androidx.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so an edit that arrives mid-pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        int themeColor = 0;
        android.graphics.drawable.Drawable viewModelConfirmBackground = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelFlagView = false;
        androidx.databinding.ObservableBoolean viewModelFlagView = null;
        com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelCardBackground = null;
        android.graphics.drawable.Drawable viewModelBackgroundView = null;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxViewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String androidDatabindingViewDataBindingSafeUnboxViewModelIdentityNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentityNo = null;
        android.graphics.drawable.Drawable viewModelInputBackground = null;
        android.graphics.drawable.Drawable viewModelTitleBackground = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // The theme colour is read only on a full invalidate, so a later theme change is
                // not picked up until invalidateAll runs again.
                themeColor = ThemeManager.getInstance().getThemeColor();
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 means the model, identityExist or a full invalidate. Example:
                // identityExist.set(true) sets 0x2, so only this block and the flagView update at
                // the end run.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.identityExist
                            viewModelFlagView = viewModel.identityExist;
                        }
                    // Registering slot 1 again each pass makes a replaced identityExist field the
                    // one that is observed; a null drops the old observer and leaves the value
                    // false.
                    updateRegistration(1, viewModelFlagView);
                        if (viewModelFlagView != null) {
                            androidDatabindingViewDataBindingSafeUnboxViewModelFlagView = viewModelFlagView.get();
                        }
                }
                // 0x11: the drawables are read only when the model itself changes or on a full
                // invalidate, never when one of its fields changes.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getInputBackground()
                        viewModelInputBackground = viewModel.getInputBackground();
                            // read viewModel.getWhiteBackground()
                        viewModelBackgroundView = viewModel.getWhiteBackground();
                            // read viewModel.getRoundBackground()
                        viewModelConfirmBackground = viewModel.getRoundBackground();
                            // read viewModel.getOutlineBackground()
                        viewModelTitleBackground = viewModel.getOutlineBackground();
                            // read viewModel.getCardBackground()
                        viewModelCardBackground = viewModel.getCardBackground();
                        }
                }
                // 0x15 reads payerName again for a new model, a payerName change or a full
                // invalidate. Example: payerName.set("A") sets 0x4, and only this block and the
                // firstInput text update run.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.payerName
                        viewModelTitle = viewModel.payerName;
                        }
                    updateRegistration(2, viewModelTitle);
                        if (viewModelTitle != null) {
                        androidDatabindingViewDataBindingSafeUnboxViewModelTitle = viewModelTitle.get();
                        }
                }
                // 0x19 does the same for identityNo and secondInput.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.identityNo
                        viewModelIdentityNo = viewModel.identityNo;
                        }
                    updateRegistration(3, viewModelIdentityNo);
                        if (viewModelIdentityNo != null) {
                        androidDatabindingViewDataBindingSafeUnboxViewModelIdentityNo = viewModelIdentityNo.get();
                        }
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With no model, all five drawables are null, so these backgrounds are cleared; the
            // input drawable is shared by titleDivider and hintDivider.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, viewModelBackgroundView);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleUnderline, viewModelTitleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleDivider, viewModelInputBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.hintDivider, viewModelInputBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelCardBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, viewModelConfirmBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // After titleTextWatcher writes the typed text into payerName, the rebind brings that
            // text back here; TextViewBindingAdapter.setText skips text equal to what the view
            // already shows, so typing does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, androidDatabindingViewDataBindingSafeUnboxViewModelTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers are attached only on a full invalidate; the adapter calls the
            // listener's onChange on each text change, which starts the write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hintTextWatcher);
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            // mboundView8 is tinted with the colour read above; both steps share the 0x10
            // condition, so themeColor has always been read first.
            io.pritatec.library.binding.adapter.text.ColorBindingAdapters.setTint(this.mboundView8, themeColor);
            this.mboundView8.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, androidDatabindingViewDataBindingSafeUnboxViewModelIdentityNo);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A false identityExist, a null field or no model all pass false.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.flagView, androidDatabindingViewDataBindingSafeUnboxViewModelFlagView);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // Ids as set in the constructor: 1 from the root, 2 from mboundView7 and 3 from
        // mboundView8. Each case passes the clicked view on, and does nothing when no model is
        // set.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCloseClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModel.onConfirmClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    viewModel.onHideKeyboard(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Writes firstInput's text back to viewModel.payerName. With no model, or a null title field, the
     * typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener titleTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.payerName
            String titleInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // The model is read at the moment of typing, so text typed while no model is set is
            // dropped rather than kept for a later one.
            com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel viewModel = InputDialogBinding.this.viewModel;
            // viewModel.payerName != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                    viewModelTitleJavaLangObjectNull = ((viewModel.payerName) != (null));
                if (viewModelTitleJavaLangObjectNull) {

                    // Setting payerName fires its change event, which sets bit 0x4 and pushes the
                    // same text back into firstInput on the next pass.
                    viewModel.payerName.set(((java.lang.String) titleInputGetTextString));
                }
            }
        }
    };
    /**
     * Same write-back for secondInput into viewModel.identityNo, dropped when the model or the field
     * is null.
     */
    private androidx.databinding.InverseBindingListener hintTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.identityNo
            String hintInputGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // Same pattern as titleTextWatcher: the written identityNo fires bit 0x8, and its text
            // comes back to secondInput.
            com.zalrimex.app.viewmodel.dialog.RealNameAuthDialogViewModel viewModel = InputDialogBinding.this.viewModel;
            // viewModel.identityNo != null
            boolean viewModelIdentityNoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                    viewModelIdentityNoJavaLangObjectNull = ((viewModel.identityNo) != (null));
                if (viewModelIdentityNoJavaLangObjectNull) {

                    viewModel.identityNo.set(((java.lang.String) hintInputGetTextString));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.identityExist
        flag 2 (0x4L): viewModel.payerName
        flag 3 (0x8L): viewModel.identityNo
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
