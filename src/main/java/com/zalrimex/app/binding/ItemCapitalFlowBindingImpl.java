/*
 * Binds a CapitalFlowViewModel to a row made of a constraint layout. Five observable string fields
 * from the view model fill five text views, and the view model's showDate flag is split between a
 * divider and the date view. setViewModel and each observable field set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the mask, re-reads and re-registers only the
 * fields whose bits are set, and pushes the values to the views. The bits are 0x1 date text, 0x2
 * time text, 0x4 amount text, 0x8 status text, 0x10 remark text, 0x20 the view model, and 0x40 a
 * full rebind.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.BindingIds;

public class ItemCapitalFlowBindingImpl extends CapitalFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // llTime and iv are found by id rather than by layout tag, in slots 7 and 8, and
        // executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.azoya.cecsfn.R.id.llTime, 7);
        sViewsWithIds.put(com.azoya.cecsfn.R.id.iv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView statusView;

    public ItemCapitalFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 5 and 6 are the title and status views kept here, 7 and 8 are
        // the views found by id, and the rest go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCapitalFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 through 5, which onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags of the bound views after lookup; llTime and iv are found by id,
        // so they are left as they are.
        this.dividerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[6];
        this.statusView.setTag(null);
        this.amount.setTag(null);
        this.dateView.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        setRootTag(root);
        // Requests the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is part of every mask in executeBindings, so the first pass or any
                // later invalidation rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the view-model id is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((com.zalrimex.app.item.CapitalFlowViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrimex.app.item.CapitalFlowViewModel ViewModel) {
        // Slot 5 tracks the view model; registering before the field is assigned moves the
        // listener off any previous model.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so a new model refreshes all views and re-registers slots 0
            // to 4 with its own fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Slots 0 to 4 are the string fields registered in executeBindings and slot 5 is the view
     * model; the casts rely on this order matching the updateRegistration calls.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatusField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAmountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLabelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.zalrimex.app.item.CapitalFlowViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change counts, and any other property id returns false with no rebind;
     * each handler below follows the same rule and sets only its own bit.
     */
    private boolean onChangeViewModel(com.zalrimex.app.item.CapitalFlowViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the amount text, marks 0x4.
     */
    private boolean onChangeAmountField(androidx.databinding.ObservableField<java.lang.String> AmountField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the field from getTimeText, marks 0x2.
     */
    private boolean onChangeStatusField(androidx.databinding.ObservableField<java.lang.String> StatusField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the field from getRemarkText, marks 0x10.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the field from getStatusText, marks 0x8.
     */
    private boolean onChangeLabelField(androidx.databinding.ObservableField<java.lang.String> LabelField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, the date text, marks 0x1.
     */
    private boolean onChangeDateField(androidx.databinding.ObservableField<java.lang.String> DateField, int fieldId) {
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
        // Copies and clears the mask under the lock, so a change during binding marks fresh bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> statusField = null;
        java.lang.String amountFieldGet = null;
        boolean viewModelShowDate = false;
        java.lang.String statusFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> titleField = null;
        java.lang.String titleFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> amountField = null;
        java.lang.String dateFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> labelField = null;
        boolean viewModelShowDateViewModelGone = false;
        com.zalrimex.app.item.CapitalFlowViewModel viewModel = mViewModel;
        java.lang.String labelFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> dateField = null;

        // 0x7f covers all seven bits, and each inner mask joins one field bit with 0x60 (view
        // model and full rebind). For example, a change on the amount field alone gives mask 0x4,
        // which matches only 0x64, so only the amount is re-read and set.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateField
                        dateField = viewModel.getDateText();
                    }
                    // Registering even a null field keeps slot 0 pointing at the current model's
                    // field, and with no model the date view gets null text.
                    updateRegistration(0, dateField);
                    if (dateField != null) {
                        // read viewModel.dateField.get()
                        dateFieldGet = dateField.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusField
                        statusField = viewModel.getTimeText();
                    }
                    updateRegistration(1, statusField);
                    if (statusField != null) {
                        // read viewModel.statusField.get()
                        statusFieldGet = statusField.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amountField
                        amountField = viewModel.getAmountText();
                    }
                    updateRegistration(2, amountField);
                    if (amountField != null) {
                        // read viewModel.amountField.get()
                        amountFieldGet = amountField.get();
                    }
                }
                // showDate comes from a plain getter, not an observable, so it is re-read only
                // when the model is replaced or everything is invalidated (0x60). With no model it
                // counts as false.
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDate
                        viewModelShowDate = viewModel.isShowDate();
                    }
                    // read !viewModel.showDate
                    viewModelShowDateViewModelGone = !viewModelShowDate;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.labelField
                        labelField = viewModel.getStatusText();
                    }
                    updateRegistration(3, labelField);
                    if (labelField != null) {
                        // read viewModel.labelField.get()
                        labelFieldGet = labelField.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleField
                        titleField = viewModel.getRemarkText();
                    }
                    updateRegistration(4, titleField);
                    if (titleField != null) {
                        // read viewModel.titleField.get()
                        titleFieldGet = titleField.get();
                    }
                }
        }

        if ((dirtyFlags & 0x60L) != 0) {
                // The divider gets showDate and the date view gets its negation, so the two views
                // always receive opposite values.
                io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.dividerView, viewModelShowDate);
                io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.dateView, viewModelShowDateViewModelGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amountFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // dateView takes the date text here as well as the negated showDate flag above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, dateFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawStatus, labelFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
