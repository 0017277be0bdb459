/*
 * Binds a phone-login view model to an input row, a clear button and a submit button, with two-way
 * binding on the phone number text. Edits flow through privacyTextListener into
 * viewModel.phoneNumber. Changes to phoneNumber, phoneValid or the model itself set bits in
 * mDirtyFlags through onFieldChange. executeBindings then applies only the affected text,
 * visibility, background and clickability. Taps on the clear and submit views reach
 * _internalCallbackOnClick through the two listeners built in the constructor.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.zalrimex.app.viewmodel.view.PhoneLoginViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

public class LoginPrivacyBinding extends CheckInputBinding implements PositionClickListener.ClickCallback2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no expressions. They go into slots 5–8, which the super
        // constructor reads beside the input field in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_next, 5);
        sViewsWithIds.put(R.id.cb_private, 6);
        sViewsWithIds.put(R.id.tv_terms, 7);
        sViewsWithIds.put(R.id.fl_wechat, 8);
    }

    /**
     * This is the reverse half of the two-way text binding. It copies the field's current text
     * into viewModel.phoneNumber. The write is skipped when there is no model or no phoneNumber
     * field.
     */
    private InverseBindingListener privacyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value;
            String textString = TextViewBindingAdapter.getTextString(inputField);
            PhoneLoginViewModel viewModel = LoginPrivacyBinding.this.mViewModel;
            // viewModel != null
            value = (viewModel != null);

            ObservableField<String> field;
            // viewModel != null ? viewModel.phoneNumber : null
            field = value ? viewModel.phoneNumber : null;
            // viewModel.phoneNumber != null
            value = (field != null);
            if (value) {
                // Setting the field fires slot 0, which schedules a rebind that writes the same
                // text back. TextViewBindingAdapter.setText leaves the view alone when the text is
                // unchanged, so the cursor is not reset.
                field.set(textString);
            }
        }
    };
    /**
     * Bit layout: 0x1 phoneNumber, 0x2 phoneValid, 0x4 view model set or wholly changed, 0x8
     * view-model property 9 changed, 0x10 full rebind. It starts at -1 until invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public LoginPrivacyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots. Slots 0–4 are views with tags, and 5–8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginPrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 phoneNumber, 1 phoneValid and 2 the view
        // model.
        super(bindingComponent, root, 3
                , (CheckBox) bindings[6]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[8]
                , (ShadowLayout) bindings[5]
                , (TextView) bindings[7]
        );
        this.labelView.setTag(null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        // This replaces -1 with 0x10 and schedules the first bind, which also installs the text
        // watcher and listeners.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is phoneNumber, 1 phoneValid and 2 the view
        // model. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCheckedField((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelField((PhoneLoginViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelField(PhoneLoginViewModel ViewModel, int fieldId) {
        // Property id 9 sets its own bit, 0x8. That bit appears only in the submit-background
        // mask, so such a change rebuilds that drawable without re-reading the phone fields.
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCheckedField(ObservableBoolean CheckedField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made while views update are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        String viewModelPhoneNumber = null;
        boolean viewModelPhoneNumberNotBlank = false;
        boolean viewModelPhoneValidGet = false;
        Drawable viewModelSubmitBackground = null;
        PhoneLoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is 0x10 | 0x4 | 0x1. The phone text is re-read on a full rebind, on a model
            // change, or when phoneNumber changes.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewModel != null ? viewModel.phoneNumber : null
                ObservableField<String> viewModelPhoneNumber1 = ((viewModel != null) ? viewModel.phoneNumber : null);
                updateRegistration(0, viewModelPhoneNumber1);

                if (viewModelPhoneNumber1 != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumber = viewModelPhoneNumber1.get();
                }
                // A null or blank number gives false here, and that hides the clear button below.
                viewModelPhoneNumberNotBlank = StringUtils.isAllNotBlank(viewModelPhoneNumber);
            }
            // 0x1c is 0x10 | 0x8 | 0x4. createSubmitBackground is not observed, so it runs only on
            // a full rebind, a model change, or a property-9 notification.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                viewModelSubmitBackground = viewModel.createSubmitBackground();
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel != null ? viewModel.phoneValid : null
                ObservableBoolean viewModelPhoneValid = ((viewModel != null) ? viewModel.phoneValid : null);
                updateRegistration(1, viewModelPhoneValid);

                if (viewModelPhoneValid != null) {
                    // read viewModel.phoneValid.get()
                    viewModelPhoneValidGet = viewModelPhoneValid.get();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelPhoneNumber);
            // The clear button is shown only while there is text to clear. For example, "138"
            // shows it and "" hides it.
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView3, viewModelPhoneNumberNotBlank);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is installed only on a full rebind, so each edit is not answered by
            // stacking another watcher.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, privacyTextListener);
            ViewBindingAdapter.setBackground(this.mboundView1, DrawableFactory.createHairlineInsetDrawable());
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, viewModelSubmitBackground);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The submit listener stays attached, and phoneValid sets whether the view is
            // clickable. A false or missing phoneValid leaves submit unclickable.
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback2, viewModelPhoneValidGet);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 comes from mboundView3 (the clear button) and id 2 from mboundView4 (the submit
        // button). With no model, the tap does nothing.
        switch (sourceId) {
            case 1: {
                PhoneLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearPhoneNumber();
                }
                break;
            }
            case 2: {
                PhoneLoginViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel1 != null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.requestSubmit();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable PhoneLoginViewModel Model) {
        // Slot 2 moves its listener to the new model. 0x4 is part of every value mask, so the next
        // pass refreshes all bound views.
        updateRegistration(2, Model);
        this.mViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model variable is accepted. Any other id returns false.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((PhoneLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
