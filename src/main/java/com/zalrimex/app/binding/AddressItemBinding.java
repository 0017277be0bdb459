/*
 * Binds one delivery-address row to a DeliveryAddressItemViewModel. It observes the view model,
 * its selected and valid flags and its address field, and records which of them changed as bits in
 * dirtyFlags. On the next executeBindings pass it pushes only the affected text, colours,
 * backgrounds, visibilities and click listeners onto the views. Bits 0x1, 0x2, 0x4 and 0x8 stand
 * for selected, the view model, valid and address, and 0x10 stands for a full rebind. Each update
 * block in executeBindings runs when any bit in its mask is set. Taps on the row and on the edit
 * icon arrive through PositionClickListener and are routed to confirmSelect or editAddress.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.item.DeliveryAddressItemViewModel;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class AddressItemBinding extends AbstractAddressItemBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Both of these are null because the row has no included layouts and no views looked up by id,
     * so all nine slots of the bindings array come from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener for the edit icon. Its id 2 selects the editAddress case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @NonNull
    private final ConstraintLayout clRoot;
    @Nullable
    private final android.view.View.OnClickListener callback1;
    @NonNull
    private final ImageView ivDefault;
    @NonNull
    private final TextView tvAddressDetail;
    @NonNull
    private final ImageView ivEdit;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass. Later
     * reads and writes hold the lock on this.
     */
    private long dirtyFlags = -1;

    public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of slots mapBindings fills. The private constructor addresses this
        // array by indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local observable ids, 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Each setTag(null) clears the layout tag that mapBindings matched on, which leaves the
        // view's tag free for other use.
        this.ivEditAction.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivDefault = (ImageView) bindings[6];
        this.ivDefault.setTag(null);
        this.tvAddressDetail = (TextView) bindings[7];
        this.tvAddressDetail.setTag(null);
        this.ivEdit = (ImageView) bindings[8];
        this.ivEdit.setTag(null);
        this.ivDefaultBase.setTag(null);
        this.ivSelectedBase.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        callback2 = new PositionClickListener(this, 2);
        callback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((DeliveryAddressItemViewModel) object, fieldId);
            case 2:
                return onChangeDefaultFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeAddressField((ObservableField<AddressEntity>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BindingIds.ALL) marks bit 0x2. A notification for any single
     * property id returns false and leaves the views untouched.
     */
    private boolean onChangeViewModel(DeliveryAddressItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 matches only mask 0x1a, so a new address entity reruns the text and visibility block
     * and nothing else.
     */
    private boolean onChangeAddressField(ObservableField<AddressEntity> AddressField, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 matches only mask 0x13, so toggling selected reruns just the ivEdit visibility.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean SelectedFlag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 matches only mask 0x16, so toggling valid recomputes just the three text colours.
     */
    private boolean onChangeDefaultFlag(ObservableBoolean DefaultFlag, int fieldId) {
        switch (fieldId) {
            case BindingIds.ALL: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((DeliveryAddressItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observable slot 1 onto the new model; null drops the old registration. Bit 0x2 is in
     * every mask except the listener block, so selected, valid and address are re-read and
     * re-registered from the new model.
     */
    public void setViewModel(@Nullable DeliveryAddressItemViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean selectedFlag;
        DeliveryAddressItemViewModel viewModel;
        Drawable viewModelAddressBackground = null;
        int tvNameColor = 0;
        int tvPhoneColor = 0;
        String addressFieldPhone = null;
        String addressFieldAddressDetail = null;
        boolean addressFieldDefaultAddressAddressIsValidAddress = false;
        Drawable viewModelMakeBackground = null;
        Drawable viewModelReduceBackground = null;
        boolean viewModelSelectedFlagGet = false;
        int tvAddressDetailColor = 0;
        ObservableBoolean viewModelDefaultFlag = null;
        String addressFieldName = null;
        Drawable viewModelSelectedBackground = null;
        boolean viewModelDefaultFlagGet = false;
        boolean addressFieldDefaultAddressAddressIsDefaultAddress = false;
        AddressEntity addressFieldDefaultAddressAddress;
        ObservableField<AddressEntity> adrField = null;

        // Takes and clears the pending bits under the lock. A change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;


        if ((dirtyFlags & 0x1fL) != 0) {

            // Moves slot 0 onto viewModel.selected. A null model or a null flag gives false for
            // ivEdit's visibility.
            if ((dirtyFlags & 0x13L) != 0) {
                // read viewModel.selectedFlag
                if (viewModel != null) {
                    selectedFlag = viewModel.selected;
                } else {
                    selectedFlag = null;
                }
                updateRegistration(0, selectedFlag);

                // read viewModel.selectedFlag.get()
                viewModelSelectedFlagGet = selectedFlag != null ? selectedFlag.get() : false;

            }

            // The drawables are plain getter results, not observables. They are re-read only when
            // the model is replaced or everything is invalidated. With a null model every
            // background is set to null.
            if ((dirtyFlags & 0x12L) != 0) {
                // read viewModel.getDefaultTagBackground()
                viewModelAddressBackground = viewModel != null ? viewModel.getNormalBackground() : null;
                // read viewModel.getSelectedBackground()
                viewModelSelectedBackground = viewModel != null ? viewModel.getSelectedBackground() : null;
                // read viewModel.getItemBackground()
                viewModelMakeBackground = viewModel != null ? viewModel.getWhiteBackground() : null;
                // read viewModel.getInvalidTagBackground()
                viewModelReduceBackground = viewModel != null ? viewModel.getStrokeBackground() : null;
            }

            // Moves slot 2 onto viewModel.valid. True selects R.color.color_333333 for name, phone
            // and detail; false, a null model or a null flag selects R.color.color_999999.
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.defaultFlag
                if (viewModel != null) {
                    viewModelDefaultFlag = viewModel.valid;
                } else {
                    viewModelDefaultFlag = null;
                }
                updateRegistration(2, viewModelDefaultFlag);

                if ((dirtyFlags & 0x16L) != 0) {
                    // read viewModel.defaultFlag.get()
                    viewModelDefaultFlagGet = viewModelDefaultFlag != null ? viewModelDefaultFlag.get() : false;
                    if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModelDefaultFlagGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.defaultFlag.get() ? @color/color_333333 : @color/color_999999
                    tvNameColor = (viewModelDefaultFlagGet) ? getColorFromResource(this.tvName, R.color.color_333333) : getColorFromResource(this.tvName, R.color.color_999999);
                    // read viewModel.defaultFlag.get() ? @color/color_333333 : @color/color_999999
                    tvPhoneColor = (viewModelDefaultFlagGet) ? getColorFromResource(this.tvPhone, R.color.color_333333) : getColorFromResource(this.tvPhone, R.color.color_999999);
                    // read viewModel.defaultFlag.get() ? @color/color_333333 : @color/color_999999
                    tvAddressDetailColor = (viewModelDefaultFlagGet) ? getColorFromResource(this.tvAddressDetail, R.color.color_333333) : getColorFromResource(this.tvAddressDetail, R.color.color_999999);
                }
            }

            // Moves slot 3 onto viewModel.address and copies the entity's values into locals. With
            // a null model, field or entity, the three strings stay null and both flags start
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.addressField
                if (viewModel != null) {
                    adrField = viewModel.address;
                } else {
                    adrField = null;
                }
                updateRegistration(3, adrField);

                // After the reads, the validity flag is inverted. It ends up true both for an
                // invalid address and when there is no entity at all. For example, a null address
                // yields true, while isValidAddress() returning true yields false. This inverted
                // value drives both ivDefault and ivSelectedBase.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.addressField.get()
                    addressFieldDefaultAddressAddress = adrField != null ? adrField.get() : null;

                    if (addressFieldDefaultAddressAddress != null) {
                        // read viewModel.addressField.get().isValidAddress()
                        addressFieldDefaultAddressAddressIsValidAddress = addressFieldDefaultAddressAddress.isValidAddress();
                        // read viewModel.addressField.get().isDefaultAddress()
                        addressFieldDefaultAddressAddressIsDefaultAddress = addressFieldDefaultAddressAddress.isDefaultAddress();

                        // read viewModel.addressField.get().getAddressDetail()
                        addressFieldAddressDetail = addressFieldDefaultAddressAddress.getAddressDetail();

                        // read viewModel.addressField.get().getName()
                        addressFieldName = addressFieldDefaultAddressAddress.getName();
                        // read viewModel.addressField.get().getPhone()
                        addressFieldPhone = addressFieldDefaultAddressAddress.getPhone();
                    }


                    // read !viewModel.addressField.get().isValidAddress()
                    addressFieldDefaultAddressAddressIsValidAddress = !addressFieldDefaultAddressAddressIsValidAddress;

                }
            }
        }

        // Listeners are attached only on a full rebind. They need no rebinding when the model
        // changes, because the handlers read this.viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivEditAction.setOnClickListener(callback2);
            this.clRoot.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.tvAddressDetail.setTextColor(tvAddressDetailColor);
            this.tvName.setTextColor(tvNameColor);
            this.tvPhone.setTextColor(tvPhoneColor);
        }
        // ivDefaultBase follows isDefaultAddress(), while ivDefault and ivSelectedBase share the
        // inverted validity value computed above.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.ivDefault, addressFieldDefaultAddressAddressIsValidAddress);
            TextViewBindingAdapter.setText(this.tvAddressDetail, addressFieldAddressDetail);
            ViewBindingAdapters.setVisibilityBoolean(this.ivDefaultBase, addressFieldDefaultAddressAddressIsDefaultAddress);
            ViewBindingAdapters.setVisibilityBoolean(this.ivSelectedBase, addressFieldDefaultAddressAddressIsValidAddress);
            TextViewBindingAdapter.setText(this.tvName, addressFieldName);
            TextViewBindingAdapter.setText(this.tvPhone, addressFieldPhone);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.clRoot, viewModelMakeBackground);
            ViewBindingAdapter.setBackground(this.ivEdit, viewModelSelectedBackground);
            ViewBindingAdapter.setBackground(this.ivDefaultBase, viewModelAddressBackground);
            ViewBindingAdapter.setBackground(this.ivSelectedBase, viewModelReduceBackground);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.ivEdit, viewModelSelectedFlagGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the number each PositionClickListener was built with: 1 for clRoot and 2 for
        // ivEditAction.
        switch (sourceId) {

            case 1: {

                DeliveryAddressItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The model is read when the tap happens, so a click with no model is ignored. For
                // example, after setViewModel(null), a tap on the row calls nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmSelect();
                }
                break;
            }
            case 2: {

                DeliveryAddressItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // editAddress runs only while a model is set.
                if (viewModelJavaLangObjectNull) {


                    viewModel.editAddress();
                }
                break;
            }
        }
    }
}
