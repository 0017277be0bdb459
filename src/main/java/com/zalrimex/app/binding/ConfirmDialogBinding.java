/*
 * Keeps a two-card dialog in step with a TermsDialogViewModel: the model's termsText feeds
 * tvContent, and taps on the two cards become calls on the model. Changes are recorded as bits in
 * mDirtyFlags by setViewModel, by invalidateAll and by onFieldChange when an observed object
 * reports a change, and each of these then asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only to the views the bits name. Clicks go through
 * PositionClickListener objects that each hold an id, and _internalCallbackOnClick picks the model
 * method by that id.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azoya.cecsfn.R;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds the two-choice dialog to a TermsDialogViewModel. tvContent shows viewModel.termsText, and the
 * two cards call onAgree and onDisagree.
 */
public class ConfirmDialogBinding  extends ConfirmDialogBaseBinding implements com.zalrimex.app.listener.PositionClickListener.ClickCallback2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots after the bound ones; tv_title
        // takes slot 4 of the five and is handed to the base class from there.
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView firstCard;
    @NonNull
    private final com.google.android.material.card.MaterialCardView secondCard;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ConfirmDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 hold the bound views found by mapBindings, and 4 holds tv_title from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the termsText field and slot 1
        // for the view model, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.firstCard = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.firstCard.setTag(null);
        this.secondCard = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.secondCard.setTag(null);
        this.tvContent.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrimex.app.listener.PositionClickListener(this, 1);
        mCallback2 = new com.zalrimex.app.listener.PositionClickListener(this, 2);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x4, queuing the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone is enough: every branch in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added after the last executeBindings
            // took its snapshot.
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
            setViewModel((com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so the caller can tell that this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel ViewModel) {
        // Slot 1 now observes the new model, so its change events reach onViewModelChanged and the
        // previous model is no longer observed.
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
        // Only whole-object change events (BindingIds.ALL) mark a bit; any other property id from
        // either object returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<android.text.SpannableString> observable, int fieldId) {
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
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString androidDatabindingViewDataBindingSafeUnboxViewModelText = null;
        com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelText = null;

        // Example: a termsText change sets only 0x1; 0x1 & 0x7 is nonzero, so the text is read and
        // set again, while the card listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.termsText;
                }
                // Registering slot 0 again on each pass makes a new termsText object from a new
                // model the one that is observed; a null drops the old observer.
                updateRegistration(0, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.get()
                    androidDatabindingViewDataBindingSafeUnboxViewModelText = viewModelText.get();
                }
        }
        // The listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstCard.setOnClickListener(mCallback1);
            this.secondCard.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, or a null termsText, the text passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, androidDatabindingViewDataBindingSafeUnboxViewModelText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalrimex.app.viewmodel.dialog.TermsDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // A click before any model is set, or after it has been set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAgree();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDisagree();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
