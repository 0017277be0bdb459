/*
 * Binds an AddressEditViewModel to an address form. The form has four edit fields kept in two-way
 * sync with the street, email, phone and name fields, plus an area title, a recognize button, a
 * clear icon, delete and save buttons and an included header. setViewModel registers the model and
 * marks it dirty, and executeBindings then reads each observable field, registers it under its own
 * local id and writes it to its view. Later changes to those fields come back through
 * onFieldChange as dirty bits, so each pass touches only the affected views. Edits flow back
 * through the InverseBindingListener fields, and two clicks reach the model through
 * _internalCallbackOnClick.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;

import com.zalrimex.app.listener.PositionClickListener;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements ClickCallback2 so the two PositionClickListener instances can call
 * _internalCallbackOnClick with their fixed source ids.
 */
public class AddressEditBinding extends ProfileFormBinding implements PositionClickListener.ClickCallback2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 25 binding slots: 0 is the root, 1 to 9 are tagged views, 10 is the header
        // included in the root, and 11 to 24 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(
                0,
                new String[]{"include_header"},
                new int[]{10},
                new int[]{R.layout.include_header});
        // These 14 views are resolved by id into slots 11 to 24 and handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clIdentify, 11);
        sViewsWithIds.put(R.id.etIdentifyAddress, 12);
        sViewsWithIds.put(R.id.ivClear, 13);
        sViewsWithIds.put(R.id.view_divider_clear, 14);
        sViewsWithIds.put(R.id.tv_receiver, 15);
        sViewsWithIds.put(R.id.view_divider_name, 16);
        sViewsWithIds.put(R.id.tv_area, 17);
        sViewsWithIds.put(R.id.view_divider_area, 18);
        sViewsWithIds.put(R.id.tv_detail, 19);
        sViewsWithIds.put(R.id.view_divider_detail, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.view_divider_phone, 22);
        sViewsWithIds.put(R.id.tv_email, 23);
        sViewsWithIds.put(R.id.switch_default, 24);
    }

    // writes the edited text back to viewModel.street
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read at event time, not captured, so an edit always goes to whichever
            // model is set when the text changes.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;
            // With no view model, or no street field, the edit stays only in the view.
            if (viewModel != null) {
                ObservableField<String> viewModelDetail = viewModel.street;
                if (viewModelDetail != null) {
                    viewModelDetail.set(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back to viewModel.email
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkInput);
            com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEmail = viewModel.email;
                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back to viewModel.phone
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    // writes the edited text back to viewModel.name
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 newAddress, 0x2 view model replaced, 0x4 phone, 0x8 header, 0x10 email, 0x20
     * hasInputText, 0x40 recognizeButtonText, 0x80 street, 0x100 name, 0x200 view model property
     * id 2, and 0x400 full invalidation. Every value block in executeBindings tests its own bit
     * together with 0x2 and 0x400, so a new model or a full invalidation refreshes all of them.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    /**
     * Filled from slot 8, it gets the plain background and the delete listener, and it is visible
     * only while newAddress is false.
     */
    private final TextView mboundView1;
    /**
     * Filled from slot 9, it gets the button background and the save listener.
     */
    private final TextView mboundView2;
    /**
     * Source id 1 is set on iconFlag and runs clearInput, and source id 2 (mCallback5) is set on
     * subtitleView and runs recognizeAddress.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * Maps the inflated root into 25 slots and passes them to the private constructor.
     */
    public AddressEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private AddressEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of locally observed fields, ids 0 to 8 in onFieldChange, and slot 10
        // is passed as the header binding.
        super(bindingComponent, root, 9
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (io.pritatec.viewmodel.binding.RefreshPageBaseBinding) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (io.pritatec.switchs.SwitchButton) bindings[24]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[22]
        );
        // The inflation tags on the views that are written to or listened on are cleared once
        // mapBindings has resolved them.
        this.addressInput.setTag(null);
        this.remarkInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.iconFlag.setTag(null);
        // Marking the header as contained routes its rebind requests through this binding.
        setContainedBinding(this.dataModel);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[8];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[9];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Both click listeners are built once here and are attached in executeBindings only on a
        // full invalidation (0x400).
        mCallback4 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 1024 is 0x400, the full-invalidation bit. It passes every mask in
                // executeBindings, including the 0x400-only block that installs the text watchers
                // and click listeners.
                mDirtyFlags = 1024L;
        }
        dataModel.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own bits are checked before the header's.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BindingIds.VIEW_MODEL is accepted, and any other id returns false without changing
     * state. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.page.AddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrimex.app.page.AddressEditViewModel viewModel) {
        // Registering the model as local field 1 routes its property changes to
        // onViewModelChanged. Bit 0x2 makes the next pass re-read every field and re-register each
        // observable field from the new model.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * The header gets the same lifecycle owner so its own observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local ids come from the updateRegistration calls: 0 newAddress, 1 the view model, 2
     * phone, 4 email, 5 hasInputText, 6 recognizeButtonText, 7 street and 8 name. Each handler
     * only sets a bit, and a true return leads the caller to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((com.zalrimex.app.page.AddressEditViewModel) object, fieldId);
            case 2 :
                return onAreaFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onHeaderChanged((io.pritatec.viewmodel.binding.RefreshPageBaseBinding) object, fieldId);
            case 4 :
                return onNameFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onHasInputChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onEmailFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onDetailFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onPhoneFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change to newAddress sets 0x1, which reruns only the newAddress read and the delete button
     * visibility (mask 0x403).
     */
    private boolean onFlagChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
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
    /**
     * ALL marks the whole model with 0x2. Property id 2 sets only 0x200, which refreshes just the
     * area text through the 0x602 block, and any other id returns false, so nothing is redrawn.
     */
    private boolean onViewModelChanged(com.zalrimex.app.page.AddressEditViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2 is viewModel.phone, so 0x4 reruns the phone read and the setText on phoneInput.
     */
    private boolean onAreaFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8 is outside the 0x7f7 outer mask and every inner mask, yet the header is still executed
     * at the end of each pass.
     */
    private boolean onHeaderChanged(io.pritatec.viewmodel.binding.RefreshPageBaseBinding RefreshPageBaseBinding, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4 is viewModel.email, and 0x10 gates the email read and remarkInput's text (0x412).
     */
    private boolean onNameFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5 is hasInputText, and 0x20 gates iconFlag's visibility (0x422).
     */
    private boolean onHasInputChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 6 is recognizeButtonText, and 0x40 gates subtitleView's text (0x442).
     */
    private boolean onEmailFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 7 is viewModel.street, and 0x80 gates addressInput's text (0x482).
     */
    private boolean onDetailFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 8 is viewModel.name, and 0x100 gates nameInput's text (0x502).
     */
    private boolean onPhoneFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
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
            // The mask is read and reset under the lock, so bits set by edits during this pass
            // start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelEmailGet = null;
        android.graphics.drawable.Drawable viewModelPlainBackground = null;
        java.lang.String viewModelAreaText = null;
        android.graphics.drawable.Drawable viewModelSaveBackground = null;
        // The model is read once into a local so every block in this pass sees the same instance
        // even if mViewModel is replaced meanwhile.
        com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;
        java.lang.String androidxDatabindingObservableFieldOfStringViewModelRecognizeButtonTextGet = null;
        boolean currentNewAddressGet = false;
        boolean androidxDatabindingObservableFieldOfStringViewModelEmailGetViewModelEmailIsEmptyTextString = false;
        io.pritatec.library.listener.SingleClickListener viewModelDeleteListener = null;
        io.pritatec.library.listener.SingleClickListener viewModelAreaFieldChangeAndViewModelAreaFieldChangeNull = null;
        io.pritatec.library.listener.SingleClickListener viewModelSaveListener = null;
        java.lang.String androidxDatabindingObservableFieldOfStringViewModelDetailGet = null;
        java.lang.String androidxDatabindingObservableFieldOfStringViewModelNameGet = null;

        // 0x7f7 is the union of all the value masks below, leaving out only 0x8, so a header-only
        // change skips every read.
        if ((dirtyFlags & 0x7f7L) != 0) {
            if ((dirtyFlags & 0x403L) != 0) {
                // read viewModel.newAddress
                androidx.databinding.ObservableBoolean newAddress = null;
                if (viewModel != null) {
                    // read viewModel.newAddress
                    newAddress = viewModel.newAddress;
                }
                // Registering on every pass swaps the observation to the current model's field. A
                // null drops the old registration, so a replaced model stops triggering this
                // binding.
                updateRegistration(0, newAddress);


                // For example, newAddress true becomes false after the negation and the delete
                // button is hidden. A missing model or field leaves false, which is negated to
                // true, so the button shows.
                if (newAddress != null) {
                    // read viewModel.newAddress.get()
                    currentNewAddressGet = newAddress.get();
                }


                // read !viewModel.newAddress.get()
                currentNewAddressGet = !currentNewAddressGet;
            }
            // Listeners and backgrounds are method results, not observables, so they refresh only
            // on model replacement or full invalidation (0x402). With a null model all five stay
            // null, which removes the backgrounds and click listeners.
            if ((dirtyFlags & 0x402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.createAreaListener()
                        viewModelAreaFieldChangeAndViewModelAreaFieldChangeNull = viewModel.createAreaListener();
                        // read viewModel.createDeleteListener()
                        viewModelDeleteListener = viewModel.createDeleteListener();
                        // read viewModel.getPlainBackground()
                        viewModelPlainBackground = viewModel.getPlainBackground();
                        // read viewModel.getButtonBackground()
                        viewModelSaveBackground = viewModel.getButtonBackground();
                        // read viewModel.createSaveListener()
                        viewModelSaveListener = viewModel.createSaveListener();
                    }
            }
            if ((dirtyFlags & 0x406L) != 0) {
                    // read viewModel.phone
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // This uses the same pattern as newAddress: re-register as id 2, then read. A
                    // null field leaves null, which clears phoneInput.
                    updateRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Besides a model replacement, the area text reruns only on view model property id 2
            // (bit 0x200).
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAreaText()
                        viewModelAreaText = viewModel.getAreaText();
                    }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                    // read viewModel.email
                    androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(4, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // The long-named boolean filled here holds hasInputText. It drives the visibility of
            // iconFlag, whose click calls clearInput.
            if ((dirtyFlags & 0x422L) != 0) {

                    // read viewModel.hasInputText
                    androidx.databinding.ObservableBoolean viewModelHasInputText = null;
                    if (viewModel != null) {
                        // read viewModel.hasInputText
                        viewModelHasInputText = viewModel.hasInputText;
                    }
                    updateRegistration(5, viewModelHasInputText);


                    if (viewModelHasInputText != null) {
                        // read viewModel.hasInputText.get()
                        androidxDatabindingObservableFieldOfStringViewModelEmailGetViewModelEmailIsEmptyTextString = viewModelHasInputText.get();
                    }
            }
            // recognizeButtonText becomes the text of subtitleView, whose click calls
            // recognizeAddress.
            if ((dirtyFlags & 0x442L) != 0) {

                    // read viewModel.recognizeButtonText
                    androidx.databinding.ObservableField<java.lang.String> viewModelRecognizeButtonText = null;
                    if (viewModel != null) {
                        // read viewModel.recognizeButtonText
                        viewModelRecognizeButtonText = viewModel.recognizeButtonText;
                    }
                    updateRegistration(6, viewModelRecognizeButtonText);


                    if (viewModelRecognizeButtonText != null) {
                        // read viewModel.recognizeButtonText.get()
                        androidxDatabindingObservableFieldOfStringViewModelRecognizeButtonTextGet = viewModelRecognizeButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x482L) != 0) {

                    // read viewModel.street
                    androidx.databinding.ObservableField<java.lang.String> viewModelDetail = null;
                    if (viewModel != null) {
                        // read viewModel.street
                        viewModelDetail = viewModel.street;
                    }
                    updateRegistration(7, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.street.get()
                        androidxDatabindingObservableFieldOfStringViewModelDetailGet = viewModelDetail.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    // read viewModel.name
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(8, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        androidxDatabindingObservableFieldOfStringViewModelNameGet = viewModelName.get();
                    }
            }
        }
        // Example: typing into phoneInput makes its listener set viewModel.phone, id 2 then sets
        // 0x4, and the next pass calls setText with the same string.
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // ends the round trip.
        if ((dirtyFlags & 0x482L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, androidxDatabindingObservableFieldOfStringViewModelDetailGet);
        }
        // Watchers and click listeners are installed only on full invalidation, which the
        // constructor triggers. A new view model needs no reinstall because every listener reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.iconFlag.setOnClickListener(mCallback4);
            this.subtitleView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x406L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, androidxDatabindingObservableFieldOfStringViewModelNameGet);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            // iconFlag is shown only while hasInputText is true, and a missing field leaves it
            // false.
            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.iconFlag, androidxDatabindingObservableFieldOfStringViewModelEmailGetViewModelEmailIsEmptyTextString);
        }
        // With a null model, these calls set null backgrounds and null click listeners on both
        // buttons and on titleView.
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelPlainBackground);
            this.mboundView1.setOnClickListener(viewModelDeleteListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelSaveBackground);
            this.mboundView2.setOnClickListener(viewModelSaveListener);
            this.titleView.setOnClickListener(viewModelAreaFieldChangeAndViewModelAreaFieldChangeNull);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            io.pritatec.library.binding.ViewBindingAdapters.setVisibilityBoolean(this.mboundView1, currentNewAddressGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // A null view model or null area text clears titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAreaText);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidxDatabindingObservableFieldOfStringViewModelRecognizeButtonTextGet);
        }
        // The header is executed on every pass, whatever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(dataModel);
    }
    /**
     * sourceId is the fixed id given to PositionClickListener in the constructor, and any other id
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from iconFlag. mViewModel is copied first so the null check and the
            // call use the same instance, and with no model the click is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clearInput();
                }
                break;
            }
            // Source 2 comes from subtitleView and runs recognizeAddress under the same null rule.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zalrimex.app.page.AddressEditViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.recognizeAddress();
                }
                break;
            }
        }
    }
}
