/*
 * Full-size address picker that builds AddressPickerDialogViewModel from the address data, a
 * three-argument callback for province, city and district, and an optional preselected address.
 * setPickerCallback and setDefaultAddress are chainable setters that only fill fields.
 * createViewModel reads those fields, constructs the view model and immediately calls
 * selectAddress with the four defaults, so both setters must run before the view model is created
 * to have any effect.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrimex.app.binding.ShadowDialogBinding;
import com.zalrimex.app.entity.AddressPickerEntity;
import com.zalrimex.app.viewmodel.dialog.AddressPickerDialogViewModel;

import io.pritatec.utils.action.Action3;
import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import org.jetbrains.annotations.NotNull;

public class AddressPickerDialog extends BaseViewModelDialog<ShadowDialogBinding, AddressPickerDialogViewModel> {

    private AddressPickerEntity addressData;
    /**
     * Receives the picked province, city and district; stays null if setPickerCallback is never
     * called and is passed on as is.
     */
    private Action3<AddressPickerEntity.Province, AddressPickerEntity.City, AddressPickerEntity.District> pickerCallback;

    /**
     * All four defaults are null until setDefaultAddress runs, and in that case selectAddress
     * receives four nulls.
     */
    private String defaultProvince;
    private String defaultCity;
    private String defaultDistrict;
    private String defaultStreet;

    public AddressPickerDialog(@NotNull Context context, @NotNull AddressPickerEntity addressData) {
        super(context);
        this.addressData = addressData;
    }

    public AddressPickerDialog setPickerCallback(Action3<AddressPickerEntity.Province, AddressPickerEntity.City, AddressPickerEntity.District> pickerCallback) {
        this.pickerCallback = pickerCallback;
        return this;
    }

    /**
     * The preselection is applied before the view model is returned, so whoever receives it gets
     * the defaults already selected.
     */
    @Override
    public AddressPickerDialogViewModel createViewModel() {
        AddressPickerDialogViewModel vm = new AddressPickerDialogViewModel(addressData, pickerCallback);
        vm.selectAddress(defaultProvince, defaultCity, defaultDistrict, defaultStreet);
        return vm;
    }

    public AddressPickerDialog setDefaultAddress(String defaultProvince, String defaultCity, String defaultDistrict, String defaultStreet) {
        this.defaultProvince = defaultProvince;
        this.defaultCity = defaultCity;
        this.defaultDistrict = defaultDistrict;
        this.defaultStreet = defaultStreet;
        return this;
    }

    /**
     * There is no getGravity override here, so placement comes from the base dialog.
     */
    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewAttached(AddressPickerDialogViewModel addressPickerDialogViewModel) {

    }
}
