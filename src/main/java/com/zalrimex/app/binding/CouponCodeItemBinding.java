/*
 * Binds one coupon-code row of a layout to a SelectCouponViewModel: an edit field for the code, a
 * status line, two icon views with click handlers and a root that hides the keyboard when clicked.
 * Observable fields of the view model are registered in four local slots, and each change sets a
 * bit in mDirtyFlags. executeBindings then clears those bits and updates only the views that
 * depend on them. Edits in the input field flow back through codeInputListener, and clicks are
 * routed by id through _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.SelectCouponViewModel;

import text.span.builder.CouponText;

import io.pritatec.viewmodel.BindingIds;

/**
 * The views inputField, titleView and subtitleView and the field mViewModel are inherited from
 * ChangePasswordBinding, which this class fills through its constructor.
 */
public class CouponCodeItemBinding extends ChangePasswordBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView statusText;
    private final android.view.View.OnClickListener cancelClickListener;
    private final android.view.View.OnClickListener useClickListener;
    private final android.view.View.OnClickListener couponClickListener;

    static {
        // Views that have ids but no bound expressions; each value is the slot in the nine-entry
        // bindings array where mapBindings stores that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.tv_coupon_title, 6);
        sViewsWithIds.put(R.id.view_divider_coupon, 7);
        sViewsWithIds.put(R.id.tv_code_title, 8);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener codeInputListener = new InverseBindingListener() {
        // Does nothing when the view model or its couponCodeInput is null. Setting the field
        // reports a change on slot 0, which sets bit 0x1, so the next pass writes the text to
        // inputField again.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.couponCodeInput
            java.lang.String text = TextViewBindingAdapter.getTextString(inputField);
            // viewModel.couponCodeInput
            androidx.databinding.ObservableField<java.lang.String> viewModelCouponCodeInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SelectCouponViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCouponCodeInput = viewModel.couponCodeInput;

                boolean viewModelCouponCodeInputJavaLangObjectNull = false;


                viewModelCouponCodeInputJavaLangObjectNull = (viewModelCouponCodeInput) != (null);
                if (viewModelCouponCodeInputJavaLangObjectNull) {


                    viewModelCouponCodeInput.set(((java.lang.String) (text)));
                }
            }
        }
    };

    // OnClickListener


    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source ids match the PositionClickListener instances built in the constructor: 1 is on
        // rootLayout, 2 on subtitleView and 3 on titleView. Every branch does nothing while no
        // view model is set.
        switch (sourceId) {
            case 1:
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SelectCouponViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hideKeyboard(view);
                }
                break;
            case 2:
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                SelectCouponViewModel viewModel1 = mViewModel;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.onCouponClick();
                }
                break;
            case 3:
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                SelectCouponViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.onApplyCodeClick();
                }
                break;
        }
    }


    public CouponCodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in all. The ids in sViewsWithIds fill slots 5 to 8, and slots 0 to 4 take the
        // layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CouponCodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local field slots, 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2], (android.view.View) bindings[5], (android.view.View) bindings[7]
        );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.inputField.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        cancelClickListener = new PositionClickListener(this, 3);
        useClickListener = new PositionClickListener(this, 1);
        couponClickListener = new PositionClickListener(this, 2);
        // Runs after the field initializers, so it overwrites the all-ones starting value of
        // mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them. 0x10 is part of every mask that
            // executeBindings tests, so this one bit recomputes every view and also attaches the
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including bits added after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCodeText(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeText, int fieldId) {
        // Only a whole-object change, BindingIds.ALL, marks the field dirty; any other property id
        // is ignored and returns false.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusInfo(androidx.databinding.ObservableField<CouponText> ViewModelStatusInfo, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SelectCouponViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUseEnabled(androidx.databinding.ObservableBoolean ViewModelUseEnabled, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are the indexes passed to updateRegistration: 0 couponCodeInput, 1
        // isCouponCodeApplied, 2 the view model, 3 discountText. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCodeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelUseEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((SelectCouponViewModel) object, fieldId);
            case 3:
                return onChangeViewModelStatusInfo((androidx.databinding.ObservableField<CouponText>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller knows this layout does not use
        // it.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((SelectCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SelectCouponViewModel ViewModel) {
        // Moves the slot-2 listener from any previous view model to this one; a null argument just
        // drops it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectCouponViewModel viewModel = mViewModel;
        java.lang.String viewModelCodeTextGet = null;
        java.lang.String useButtonText = null;
        boolean inputEnabled = false;
        Drawable viewModelRightIcon = null;
        CouponText viewModelStatusInfoGet = null;
        Drawable viewModelLeftIcon = null;
        boolean viewModelIsCouponCodeAppliedGet = false;
        ObservableField<java.lang.String> viewModelCodeText = null;
        ObservableBoolean viewModelIsCouponCodeApplied = null;
        ObservableField<CouponText> viewModelStatusInfo = null;
        // 0x1f covers bits 0x1 to 0x10, the only bits that lead to any view update here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10, 0x4 and 0x1. For example, if only couponCodeInput changes, the flags
            // are 0x1: 0x1 & 0x15 is non-zero, so the text is reread, but 0x1 & 0x16 is zero, so
            // the applied state is left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponCodeInput
                    viewModelCodeText = viewModel.couponCodeInput;
                }
                // Called even with null, so a listener on a field from an earlier view model is
                // removed.
                updateRegistration(0, viewModelCodeText);


                if (viewModelCodeText != null) {
                    // read viewModel.couponCodeInput.get()
                    viewModelCodeTextGet = viewModelCodeText.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCouponCodeApplied
                    viewModelIsCouponCodeApplied = viewModel.isCouponCodeApplied;
                }
                updateRegistration(1, viewModelIsCouponCodeApplied);

                if (viewModelIsCouponCodeApplied != null) {
                    // A null field leaves the value false, which enables the input and shows the
                    // str_use text.
                    viewModelIsCouponCodeAppliedGet = viewModelIsCouponCodeApplied.get();
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModelIsCouponCodeAppliedGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // the code can only be edited while it is not applied
                inputEnabled = !viewModelIsCouponCodeAppliedGet;
                // If a code is applied, titleView shows str_cancel_use, otherwise str_use.
                useButtonText = this.titleView.getResources().getString(viewModelIsCouponCodeAppliedGet ? R.string.str_cancel_use : R.string.str_use);
            }
            // The icons are plain getter results rather than observables, so they are reread only
            // on a full rebind or a new view model.
            if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRightIcon()
                    viewModelRightIcon = viewModel.getRightIcon();
                    // read viewModel.getLeftIcon()
                    viewModelLeftIcon = viewModel.getLeftIcon();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountText
                    viewModelStatusInfo = viewModel.discountText;
                }
                // discountText is watched in slot 3, so a change sets 0x8 and refreshes statusText
                // alone.
                updateRegistration(3, viewModelStatusInfo);


                if (viewModelStatusInfo != null) {
                    // read viewModel.discountText.get()
                    viewModelStatusInfoGet = viewModelStatusInfo.get();
                }
            }
        }
        // inputField's enabled state and titleView's text are both derived from
        // isCouponCodeApplied and refresh together.
        if ((dirtyFlags & 0x16L) != 0) {

            this.inputField.setEnabled(inputEnabled);
            TextViewBindingAdapter.setText(this.titleView, useButtonText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelCodeTextGet);
        }
        // Only a full rebind reaches this block, so the text watcher and the three click listeners
        // are attached once and not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The three plain text callbacks are null, so codeInputListener is the only watcher
            // work done on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeInputListener);
            this.rootLayout.setOnClickListener(useClickListener);
            this.titleView.setOnClickListener(cancelClickListener);
            this.subtitleView.setOnClickListener(couponClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusInfoGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The left icon becomes titleView's background and the right icon becomes
            // subtitleView's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleView, viewModelLeftIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitleView, viewModelRightIcon);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.couponCodeInput
        0x2L: viewModel.isCouponCodeApplied
        0x4L: viewModel
        0x8L: viewModel.discountText
        0x10L: full rebind
        0x20L / 0x40L: viewModel.isCouponCodeApplied false / true
    */
}
