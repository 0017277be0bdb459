/*
 * Abstract base for an address picker dialog binding: it holds four final WheelView references and
 * a bindable AddressPickerDialogViewModel. The constructor hands the standard arguments to
 * ViewDataBinding and stores the wheels.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Address picker dialog: one wheel each for country, province, city and district.
 */
public abstract class AddressPickerDialogBinding extends ViewDataBinding {

    /**
     * This class neither reads nor writes this field.
     */
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.AddressPickerDialogViewModel mViewModel;
    @NonNull
    public final com.zalrimex.app.view.widget.WheelView wheelCity;
    @NonNull
    public final com.zalrimex.app.view.widget.WheelView wheelCountry;
    @NonNull
    public final com.zalrimex.app.view.widget.WheelView wheelDistrict;
    @NonNull
    public final com.zalrimex.app.view.widget.WheelView wheelProvince;

    /**
     * The wheels arrive in the order city, country, district, province. All four share one type,
     * so a swapped argument still compiles and binds the wrong wheel.
     */
    protected AddressPickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zalrimex.app.view.widget.WheelView wheelCity, com.zalrimex.app.view.widget.WheelView wheelCountry, com.zalrimex.app.view.widget.WheelView wheelDistrict, com.zalrimex.app.view.widget.WheelView wheelProvince) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelCity = wheelCity;
        this.wheelCountry = wheelCountry;
        this.wheelDistrict = wheelDistrict;
        this.wheelProvince = wheelProvince;
    }
}
