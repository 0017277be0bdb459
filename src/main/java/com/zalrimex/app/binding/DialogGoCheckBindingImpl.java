/*
 * Connects a GoCheckDialogViewModel to the dialog's views. The view model's titleText observable
 * feeds messageText, its two backgrounds and confirm listener go to root and titleText, and three
 * PositionClickListeners send clicks back through _internalCallbackOnClick to the view model.
 * Shared state is the dirtyFlags mask, guarded by synchronized(this): setViewModel, invalidateAll
 * and onFieldChange set bits, and executeBindings takes and clears the mask, then updates only the
 * views whose bits are set. A true result from onFieldChange lets the library schedule the rebind.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.GoCheckDialogViewModel;
import io.pritatec.viewmodel.BindingIds;

/**
 * Binds a GoCheckDialogViewModel. Bits: 0x1 titleText field, 0x2 view model, 0x4 full rebind.
 * There are no included layouts, and all 5 slots come from tags.
 */
public class DialogGoCheckBindingImpl extends DialogGoCheckBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdsArray;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final ImageView iconImage;

    @androidx.annotation.Nullable
    private final View.OnClickListener positiveListener;

    @androidx.annotation.Nullable
    private final View.OnClickListener negativeListener;

    @androidx.annotation.Nullable
    private final View.OnClickListener closeListener;

    /**
     * -1L has every bit set, but the constructor's invalidateAll then overwrites it with exactly
     * 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdsArray = null;
    }

    public DialogGoCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a 5-element array indexed by each view's tag
        // number; the private constructor casts each slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsArray));
    }

    private DialogGoCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 is the titleText observable, 1 is the view model.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        // The mapping tags are cleared from each view, and setRootTag then attaches this binding
        // to the root view.
        this.root.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Source ids route clicks in _internalCallbackOnClick: 2 on root calls onCancel, while 1
        // on rootLayout and 3 on iconImage call dismissDialog.
        this.positiveListener = new PositionClickListener(this, 2);
        this.negativeListener = new PositionClickListener(this, 1);
        this.closeListener = new PositionClickListener(this, 3);
        // Sets the mask to 0x4 and requests the first rebind; 0x4 passes every mask tested in
        // executeBindings, so the first pass runs every branch.
        invalidateAll();
    }

    /**
     * Only BindingIds.ALL counts; a change reported with any other field id returns false and
     * schedules no rebind.
     */
    private boolean onChangeViewModel(GoCheckDialogViewModel viewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;

    }


    /**
     * Sets 0x1, which passes the 0x7 mask but not 0x6 or 0x4.
     */
    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; any slot other than 0 or 1
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((ObservableField<String>) object, fieldId);

            case 1:
                return onChangeViewModel((GoCheckDialogViewModel) object, fieldId);
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Each case returns after its call. Unknown ids do nothing, and a null view model turns
        // every click into a no-op.
        boolean viewModelJavaLangObjectNull = false;
        {
            // sourceId is the number each PositionClickListener was built with in the constructor.
            switch (sourceId) {
                case 2: {


                    // Reading the field once into a local means the null check and the call use
                    // the same object, even if setViewModel runs on another thread in between.
                    GoCheckDialogViewModel viewModel = DialogGoCheckBindingImpl.this.viewModel;
                    viewModelJavaLangObjectNull = viewModel != null;
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onCancel();
                    }
                    return;
                }

                case 1: {


                    GoCheckDialogViewModel viewModel = DialogGoCheckBindingImpl.this.viewModel;
                    viewModelJavaLangObjectNull = viewModel != null;
                    if (viewModelJavaLangObjectNull) {
                        viewModel.dismissDialog();
                    }
                    return;
                }

                case 3: {


                    GoCheckDialogViewModel viewModel = DialogGoCheckBindingImpl.this.viewModel;
                    viewModelJavaLangObjectNull = viewModel != null;
                    if (viewModelJavaLangObjectNull) {
                        viewModel.dismissDialog();
                    }
                    return;
                }
            }
        }
    }


    @Override
    protected void executeBindings() {

        // The mask is copied and zeroed under the lock, so bits set by a change during this pass
        // stay pending and cause another rebind instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GoCheckDialogViewModel viewModel = this.viewModel;
        String titleFieldGet = null;
        ObservableField<String> viewModelTitleText = null;
        Drawable viewModelCreateTopBackground = null;
        View.OnClickListener viewModelConfirmListener = null;
        Drawable viewModelCreateBottomBackground = null;

        // Worked case: after setViewModel the mask is 0x2; 0x2&0x7 and 0x2&0x6 are nonzero but
        // 0x2&0x4 is zero, so text and backgrounds refresh while the position listeners are not
        // reattached.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.titleText
                viewModelTitleText = viewModel.titleText;
            }
            // Re-registering slot 0 on every pass moves the observer to the current view model's
            // titleText; a null value drops the observer of the previous one.
            updateRegistration(0, viewModelTitleText);


            // A null view model or a null titleText leaves titleFieldGet null, so messageText is
            // set to null.
            if (viewModelTitleText != null) {
                // read viewModel.titleText.get()
                titleFieldGet = viewModelTitleText.get();
            }

            // Backgrounds and the confirm listener are refreshed only when the view model is
            // replaced or on a full rebind (0x6); a titleText change alone (0x1) updates only
            // messageText.
            if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.createBottomBackground()
                    viewModelCreateBottomBackground = viewModel.createBottomBackground();
                    // read viewModel.createTopBackground()
                    viewModelCreateTopBackground = viewModel.createTopBackground();
                    // read viewModel.getConfirmListener()
                    viewModelConfirmListener = viewModel.getConfirmListener();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {


            // With no view model both drawables stay null, so both backgrounds are cleared.
            ViewBindingAdapter.setBackground(this.root, viewModelCreateTopBackground);
            ViewBindingAdapter.setBackground(this.titleText, viewModelCreateBottomBackground);
            // Replaces any earlier listener on titleText; a null result clears it.
            this.titleText.setOnClickListener(viewModelConfirmListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The three position listeners are attached once per full rebind.
            this.root.setOnClickListener(positiveListener);
            this.rootLayout.setOnClickListener(negativeListener);
            this.iconImage.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // messageText shows viewModel.titleText.
            TextViewBindingAdapter.setText(this.messageText, titleFieldGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings, so only this binding's own flags count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops other pending bits, which is harmless because 0x4
            // alone passes every mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean handleFlag = false;
        // Only variable id 6 is accepted; any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes it and
            // clears the view model.
            setViewModel((GoCheckDialogViewModel) variable);
            handleFlag = true;
        }


        return handleFlag;

    }

    public void setViewModel(@androidx.annotation.Nullable GoCheckDialogViewModel viewModel) {
        // Slot 1 follows the view model; passing null removes the listener.
        updateRegistration(1, viewModel);

        // The field is written before 0x2 is raised and the rebind requested, so executeBindings
        // reads the new value.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners on this binding's viewModel property are told it changed.
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

}
