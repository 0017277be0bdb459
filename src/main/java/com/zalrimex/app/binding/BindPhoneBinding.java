/*
 * Binds a phone-entry dialog layout to a BindPhoneViewModel. The view model's cellphone,
 * phoneValid and bindMode fields and its background factories drive the text field, the code row's
 * visibility, the remind hint and the send button, and edits to the field flow back into
 * cellphone. Each change source sets one bit in mDirtyFlags: 0x1 cellphone, 0x2 phoneValid, 0x4
 * included layout, 0x8 view model, 0x10 view model property 8 and 0x20 full refresh. requestRebind
 * schedules executeBindings, which applies only the groups whose mask meets those bits and then
 * refreshes the included layout. Three click listeners route by id into _internalCallbackOnClick,
 * which forwards to the view model only while one is set.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.dialog.BindPhoneViewModel;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class BindPhoneBinding extends DialogBindPhoneBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Ten binding slots. Slot 1 includes view_dialog_bind_phone_code, whose binding lands in slot
     * 8, and the constructor casts these slot indices directly, so they must match the layout.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"view_dialog_bind_phone_code"}, new int[]{8}, new int[]{R.layout.view_dialog_bind_phone_code});
        sViewsWithIds = new SparseIntArray();
        // sl_login has an id but no expression, so it is mapped to slot 9 only so the constructor
        // can find it and pass it to the superclass.
        sViewsWithIds.put(R.id.sl_login, 9);
    }

    /**
     * Bit set of pending work. The constructor's invalidateAll replaces the starting -1 with 0x20,
     * and executeBindings reads and clears it under the same lock the setters use to OR bits in.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout4;
    private final TextView tvRemindHint;
    private final LinearLayout layoutContent;
    // writes the edited phone text back into dialog.cellphone
    private InverseBindingListener mInputListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String dialogPhone = TextViewBindingAdapter.getTextString(etPhone);
            BindPhoneViewModel viewModel = mViewModel;
            // The view model or its cellphone field may be null; in either case the edit is
            // dropped instead of stored.
            boolean dialogCellphoneAndDialog = (viewModel) != null;
            if (dialogCellphoneAndDialog) {
                ObservableField<String> dialogCellphone = viewModel.cellphone;
                boolean dialogCellphoneAndDialogCellphone = (dialogCellphone) != null;
                if (dialogCellphoneAndDialogCellphone) {
                    // Setting cellphone notifies its observer and marks 0x1, so the next pass
                    // writes the same text back to etPhone. TextViewBindingAdapter.setText leaves
                    // the view alone when the text is unchanged, which keeps typing from looping.
                    dialogCellphone.set(dialogPhone);
                }
            }
        }
    };
    private final EditText etPhone;
    private final LinearLayout layoutCode;
    private final TextView tvSend;
    private final ImageView ivClose;

    // callbacks
    private final View.OnClickListener mSendClickListener;
    private final View.OnClickListener mCodeClickListener;
    private final View.OnClickListener mCloseClickListener;

    public BindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns views and include bindings indexed
        // by slot, and the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local ids, 0 to 3, that onFieldChange dispatches on.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[1]
                , (ShadowLayout) bindings[9]
                , (ContentBinding) bindings[8]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.rootLayout4 = (ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.tvRemindHint = (TextView) bindings[2];
        this.tvRemindHint.setTag(null);
        this.layoutContent = (LinearLayout) bindings[3];
        this.layoutContent.setTag(null);
        this.etPhone = (EditText) bindings[4];
        this.etPhone.setTag(null);
        this.layoutCode = (LinearLayout) bindings[5];
        this.layoutCode.setTag(null);
        this.tvSend = (TextView) bindings[6];
        this.tvSend.setTag(null);
        this.ivClose = (ImageView) bindings[7];
        this.ivClose.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        // listeners
        mSendClickListener = new PositionClickListener(this, 2);
        // These ids are the sourceId values _internalCallbackOnClick switches on: 1 is layoutCode
        // and clears the phone, 2 is tvSend and binds it, 3 is ivClose and dismisses the dialog.
        mCodeClickListener = new PositionClickListener(this, 1);
        mCloseClickListener = new PositionClickListener(this, 3);
        // Called last so every view and listener field is assigned before the first pass, which
        // with 0x20 applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 is in every mask in executeBindings, so it alone
            // forces a full pass and covers any smaller bits set earlier.
            mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller learns this layout does not declare
        // it.
        if (BindingIds.VIEW_MODEL == variableId) {
            setDialog((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(BindPhoneViewModel Dialog) {
        // Local id 3 observes the new view model and drops the observer on the previous one; a
        // null argument only removes it.
        updateRegistration(3, Dialog);
        this.mViewModel = Dialog;
        // Bit 0x8 is in every value mask, so a new view model refreshes every derived view but not
        // the init-only listeners under 0x20.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 cellphone, 1 phoneValid, 2 the
        // included binding, 3 the view model. Returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onIncludeChanged((ContentBinding) object, fieldId);
            case 3:
                return onDialogChanged((BindPhoneViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDialogChanged(BindPhoneViewModel object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeChanged(ContentBinding object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                // Bit 0x4 only keeps a rebind pending; the included layout itself is refreshed by
                // executeBindingsOn at the end of every pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps any bit set during the pass for
        // the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindPhoneViewModel Dialog = mViewModel;
        java.lang.String dialogRemindHint = null;
        java.lang.String dialogCellphone = null;
        Drawable dialogRemindBg = null;
        int dialogBindMode = 0;
        ObservableField<java.lang.String> dialogCellphone1 = null;
        boolean dialogPhoneValidAndDialog = false;
        ObservableBoolean dialogPhoneValid = null;
        boolean dialogBindModeEQInt1 = false;
        boolean dialogCellphoneAndDialogCellphoneIsAllNotBlank = false;
        Drawable dialogButtonBgResId = null;


        // 0x29 means full refresh, view model or cellphone. For example, a cellphone-only change
        // (0x1) enters here and in the matching apply block, but skips the hint, button and
        // listener groups.
        if ((dirtyFlags & 0x29L) != 0) {


            if (Dialog != null) {
                // read dialog.cellphone
                dialogCellphone1 = Dialog.cellphone;
            }
            // Re-registering id 0 moves the observer onto the current cellphone field, or removes
            // it when there is none, so a replaced view model's old field stops causing rebinds.
            updateRegistration(0, dialogCellphone1);


            // read dialog.cellphone.get()
            dialogCellphone = (dialogCellphone1) != null ? dialogCellphone1.get() : null;
            // layoutCode is visible only when the phone text is not null and not blank. A missing
            // view model or field gives null text here.
            dialogCellphoneAndDialogCellphoneIsAllNotBlank = (StringUtils.isAllNotBlank(dialogCellphone));
        }

        // bindMode and the background are plain reads with no observer, so a later change to them
        // shows only after setDialog or invalidateAll.
        if ((dirtyFlags & 0x28L) != 0) {



            // With no view model, bindMode stays 0 and the background stays null, which selects
            // the reduce-price hint. Only bindMode exactly 1 selects the stock-after hint.
            if (Dialog != null) {
                // read dialog.bindMode
                dialogBindMode = Dialog.bindMode;
                // read dialog.buildBackground()
                dialogRemindBg = Dialog.buildBackground();
            }


            // read dialog.bindMode == 1
            dialogBindModeEQInt1 = (dialogBindMode) == (1);
            if ((dirtyFlags & 0x28L) != 0) {
                if (dialogBindModeEQInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read tvRemindHint.getResources().getString(dialog.bindMode == 1 ? R.string.str_stock_after_will_sms_remind : R.string.str_reduce_price_will_sms_remind)
            dialogRemindHint = tvRemindHint.getResources().getString((dialogBindModeEQInt1) ? (R.string.str_stock_after_will_sms_remind) : (R.string.str_reduce_price_will_sms_remind));
        }
        // 0x2a adds phoneValid changes. phoneValid is re-observed as local id 1 and reads false
        // when it or the view model is missing, which leaves tvSend unclickable.
        if ((dirtyFlags & 0x2aL) != 0) {



            if (Dialog != null) {
                // read dialog.phoneValid
                dialogPhoneValid = Dialog.phoneValid;
            }
            updateRegistration(1, dialogPhoneValid);


            if (dialogPhoneValid != null) {
                // read dialog.phoneValid.get()
                dialogPhoneValidAndDialog = dialogPhoneValid.get();
            }
        }
        // 0x38 covers full refresh, a new view model or a property-8 notification, the last of
        // which recomputes only the button background.
        if ((dirtyFlags & 0x38L) != 0) {

                if (Dialog != null) {
                    // read dialog.getButtonBackground()
                    dialogButtonBgResId = Dialog.getButtonBackground();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // rootLayout is the superclass's LinearLayout from slot 1, not rootLayout4, the outer
            // ConstraintLayout.
            ViewBindingAdapter.setBackground(this.rootLayout, dialogRemindBg);
            TextViewBindingAdapter.setText(this.tvRemindHint, dialogRemindHint);
        }
        // Applied only on a full refresh because none of these values depend on the view model.
        // The watcher sends every edit to mInputListener.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapter.setBackground(this.layoutContent, DrawableFactory.createHairlineInsetDrawable());
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, mInputListener);
            this.layoutCode.setOnClickListener(mCodeClickListener);
            this.ivClose.setOnClickListener(mCloseClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, dialogCellphone);
            ViewBindingAdapters.setVisibilityBoolean(this.layoutCode, dialogCellphoneAndDialogCellphoneIsAllNotBlank);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdapter.setBackground(this.tvSend, dialogButtonBgResId);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // setOnClick attaches the send listener and makes tvSend clickable only while
            // phoneValid is true, so taps with an invalid number do not reach bindPhone.
            ViewBindingAdapter.setOnClick(this.tvSend, mSendClickListener, dialogPhoneValidAndDialog);
        }
        // Runs on every pass, after this layout's own views, so the included code layout applies
        // whatever it has pending.
        executeBindingsOn(contentBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at click time; a click with no view model set does nothing.
        switch (sourceId) {
            case 1: {
                BindPhoneViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.clearPhone();
                }
                break;
            }
            case 2: {
                BindPhoneViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.bindPhone();
                }
                break;
            }
            case 3: {
                BindPhoneViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
}
