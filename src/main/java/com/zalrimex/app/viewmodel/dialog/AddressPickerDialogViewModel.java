/*
 * Drives a four-wheel address picker dialog with country, province, city and district wheels. The
 * first three cascade from the in-memory AddressPickerEntity, while districts are fetched per city
 * from AddressRepository. The selection is held as four indexes. The country index addresses the
 * country list directly, but the province, city and district indexes are offset by one, so 0 means
 * nothing is chosen. Each wheel listener resets the indexes below it and calls refreshSpinners,
 * which rebuilds every adapter and starts a district request. selectAddress presets the indexes
 * from names, and confirmSelection passes the chosen triple to the callback and closes the dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.view.View;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.binding.AddressPickerDialogBinding;
import com.zalrimex.app.entity.AddressPickerEntity;
import com.zalrimex.app.adapter.PickerItemAdapter;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.RxUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action3;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;
import io.pritatec.utils.action.Action;

import java.util.Collections;
import java.util.List;

public class AddressPickerDialogViewModel extends BaseRecyclerBindingVModel<AddressPickerDialogBinding> {

    /**
     * Read again on every refreshSpinners call, so the wheels always reflect its current contents.
     */
    private AddressPickerEntity addressData;
    /**
     * May be null, in which case confirmSelection only closes the dialog.
     */
    private Action3<AddressPickerEntity.Province, AddressPickerEntity.City, AddressPickerEntity.District> onAddressSelected;

    /**
     * These lists back the wheels and are what confirmSelection indexes into. Countries, provinces
     * and cities are rebuilt in refreshSpinners, but districts change only when a district
     * response arrives.
     */
    private List<AddressPickerEntity.Country> countries;
    private List<AddressPickerEntity.Province> provinces;
    private List<AddressPickerEntity.City> cities;
    private List<AddressPickerEntity.District> districts;

    /**
     * The country index is zero-based into countries. The other three are one-based with 0 meaning
     * no choice, so list element i corresponds to index i + 1.
     */
    private int countryIndex = 0;
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    public AddressPickerDialogViewModel(AddressPickerEntity data,
                                        Action3<AddressPickerEntity.Province, AddressPickerEntity.City, AddressPickerEntity.District> onAddressSelected) {
        this.addressData = data;
        this.onAddressSelected = onAddressSelected;
    }

    /**
     * Maps the one-based index back to the list, so provinceIndex 3 reads provinces.get(2). An
     * index of 0, or one past the end of the list, gives an empty list, so the city wheel stays
     * empty until a province is picked.
     */
    private List<AddressPickerEntity.City> getCities(List<AddressPickerEntity.Province> provinces) {
        if (provinceIndex > 0 && provinces.size() > provinceIndex - 1) {
            return provinces.get(provinceIndex - 1).getCities();
        }
        return Collections.emptyList();
    }

    /**
     * Always returns an empty list, which clears the district wheel at once. When a city is
     * selected it also starts loadDistricts, and onDistrictsLoaded later swaps in the fetched
     * districts.
     */
    private List<AddressPickerEntity.District> getDistricts(List<AddressPickerEntity.City> cities) {
        if (cityIndex > 0 && cities.size() > cityIndex - 1) {
            loadDistricts(cities.get(cityIndex - 1).getId());
        }
        return Collections.emptyList();
    }

    /**
     * The country index is used as-is, so country 0 supplies provinces whenever the list is
     * non-empty. An out-of-range index yields no provinces.
     */
    private List<AddressPickerEntity.Province> getProvinces(List<AddressPickerEntity.Country> countries) {
        if (countries.size() > countryIndex) {
            return countries.get(countryIndex).getProvinces();
        }
        return Collections.emptyList();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_address_picker;
    }

    @Override
    public void onViewBound(View view) {
        bindSpinners();
        refreshSpinners();
    }

    private void bindSpinners() {
        getViewInterface().getBinding().wheelCountry
                .setOnItemSelectedListener(this::onCountrySelected);
        getViewInterface().getBinding().wheelProvince
                .setOnItemSelectedListener(this::onProvinceSelected);
        getViewInterface().getBinding().wheelCity
                .setOnItemSelectedListener(this::onCitySelected);
        getViewInterface().getBinding().wheelDistrict
                .setOnItemSelectedListener(this::onDistrictSelected);
    }

    /**
     * A new country invalidates every lower level, so those indexes go back to 0 before the wheels
     * are rebuilt.
     */
    private void onCountrySelected(int position) {
        countryIndex = position;
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
        refreshSpinners();
    }

    /**
     * The same cascade one level down: a new province clears the city and district indexes.
     */
    private void onProvinceSelected(int position) {
        provinceIndex = position;
        cityIndex = 0;
        districtIndex = 0;
        refreshSpinners();
    }

    /**
     * Clears only the district index. The refresh then requests this city's districts.
     */
    private void onCitySelected(int position) {
        cityIndex = position;
        districtIndex = 0;
        refreshSpinners();
    }

    /**
     * Only records the index, because nothing depends on the district, so no refresh is needed.
     */
    private void onDistrictSelected(int position) {
        districtIndex = position;
    }

    /**
     * Keeps the fetched districts for confirmSelection. If selectAddress left a pending name, it
     * selects the first district with that exact name using the one-based index, so a match at i =
     * 2 gives districtIndex 3. Without a match, districtIndex stays where the last refresh left
     * it.
     */
    private void onDistrictsLoaded(HttpResult<List<AddressPickerEntity.District>> httpResult) throws Exception {
        districts = httpResult.getResult();
        if (StringUtils.isAllNotBlank(pendingSelectName) && districts != null) {
            for (int i = 0; i < districts.size(); i++) {
                if (StringUtils.equalsNotNull(districts.get(i).getName(), pendingSelectName)) {
                    districtIndex = i + 1;
                    getViewInterface().getBinding().wheelDistrict.setCurrentItem(districtIndex);
                    break;
                }
            }
        }
        // The fetched list is installed after any preselection above.
        getViewInterface().getBinding().wheelDistrict.setAdapter(new PickerItemAdapter(districts, true));
    }

    /**
     * Holds the district name to preselect once districts arrive. selectAddress sets it, and it is
     * cleared when the district request ends.
     */
    private String pendingSelectName;
    /**
     * Holds the current district request so that loading another city can cancel it.
     */
    private Disposable disposable;

    private void loadDistricts(int cityId) {
        // Cancels the previous request so that a late response for an earlier city cannot replace
        // the districts of the newly selected one.
        RxUtils.disposeQuietly(disposable);
        // The request is bound to the view model lifecycle and also registered with addDisposable.
        // Results go to onDistrictsLoaded, and errors go to the shared error consumer.
        addDisposable(disposable = AddressRepository.getInstance().getDistrictList(cityId)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on success, error or disposal. As a result, a pending
                        // district name survives only until the next district request ends, and a
                        // request cancelled by a newer city clears it as well.
                        pendingSelectName = "";
                    }
                })
                .subscribe(this::onDistrictsLoaded, ErrorConsumers.errorConsumer()));
    }

    private void resetIndexes() {
        countryIndex = 0;
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
    }

    /**
     * Re-reads countries, provinces and cities from addressData, moves each wheel to its stored
     * index, and then installs fresh adapters. The district adapter comes from getDistricts, which
     * empties that wheel and triggers the fetch for the selected city.
     */
    private void refreshSpinners() {
        countries = addressData.getCountries();
        provinces = getProvinces(countries);
        cities = getCities(provinces);
        getViewInterface().getBinding().wheelCountry
                .setCurrentItem(countryIndex);
        getViewInterface().getBinding().wheelProvince
                .setCurrentItem(provinceIndex);
        getViewInterface().getBinding().wheelCity
                .setCurrentItem(cityIndex);
        getViewInterface().getBinding().wheelDistrict
                .setCurrentItem(districtIndex);
        getViewInterface().getBinding().wheelCountry
                .setAdapter(new PickerItemAdapter(countries, false));
        getViewInterface().getBinding().wheelProvince
                .setAdapter(new PickerItemAdapter(provinces, true));
        getViewInterface().getBinding().wheelCity
                .setAdapter(new PickerItemAdapter(cities, true));
        getViewInterface().getBinding().wheelDistrict
                .setAdapter(new PickerItemAdapter(getDistricts(cities), true));
    }

    /**
     * Requires a province, a city and a district, meaning all three one-based indexes above 0.
     * Country is not checked because 0 is a valid country. For example, indexes 2, 1 and 4 pass
     * provinces[1], cities[0] and districts[3] to the callback.
     */
    public void confirmSelection() {
        if (provinceIndex <= 0 || cityIndex <= 0 || districtIndex <= 0) {
            ToastUtils.showResText(R.string.str_please_select_complete_address);
            return;
        }

        if (onAddressSelected != null) {
            AddressPickerEntity.Province province = provinces.get(provinceIndex - 1);
            AddressPickerEntity.City city = cities.get(cityIndex - 1);
            AddressPickerEntity.District district = districts.get(districtIndex - 1);
            onAddressSelected.call(province, city, district);
        }
        // Reached only after a valid selection, and it closes the dialog whether or not a callback
        // was given.
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Tries the most complete input first: all four values, then without the district, then
     * country and province, then country only, and otherwise resets everything. Names must match
     * exactly, and the first match wins. The country comes from the code alone: "CN" gives index 0
     * and anything else gives 1. The new indexes show on the next refreshSpinners.
     */
    public void selectAddress(String countryCode, String provinceName, String cityName, String districtName) {
        if (StringUtils.isAllNotBlank(countryCode, provinceName, cityName, districtName)) {
            try {
                countryIndex = StringUtils.equalsNotNull(countryCode, "CN") ? 0 : 1;
                List<AddressPickerEntity.Province> provinces = addressData.getCountries().get(countryIndex).getProvinces();
                // 寻找省索引
                for (int i = 0; i < provinces.size(); i++) {
                    if (StringUtils.equalsNotNull(provinceName, provinces.get(i).getName())) {
                        provinceIndex = i + 1;
                        break;
                    }
                }
                // If no province matched and provinceIndex is still 0, get(-1) throws, and the
                // catch below resets all indexes.
                List<AddressPickerEntity.City> cities = provinces.get(provinceIndex - 1).getCities();
                // 寻找城市索引
                for (int i = 0; i < cities.size(); i++) {
                    if (StringUtils.equalsNotNull(cityName, cities.get(i).getName())) {
                        cityIndex = i + 1;
                        break;
                    }
                }
                // 寻找区索引
                pendingSelectName = districtName;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a missing second country or an unmatched province, returns
                // all four indexes to 0.
                resetIndexes();
            }
        } else if (StringUtils.isAllNotBlank(countryCode, provinceName, cityName)){
            try {
                countryIndex = StringUtils.equalsNotNull(countryCode, "CN") ? 0 : 1;
                List<AddressPickerEntity.Province> provinces = addressData.getCountries().get(countryIndex).getProvinces();
                // 寻找省索引
                for (int i = 0; i < provinces.size(); i++) {
                    if (StringUtils.equalsNotNull(provinceName, provinces.get(i).getName())) {
                        provinceIndex = i + 1;
                        break;
                    }
                }
                List<AddressPickerEntity.City> cities = provinces.get(provinceIndex - 1).getCities();
                // 寻找城市索引
                for (int i = 0; i < cities.size(); i++) {
                    if (StringUtils.equalsNotNull(cityName, cities.get(i).getName())) {
                        cityIndex = i + 1;
                        break;
                    }
                }
                // Without a district name, the district wheel starts with nothing selected.
                districtIndex = 0;
            } catch (Exception e) {
                e.printStackTrace();
                resetIndexes();
            }
        } else if (StringUtils.isAllNotBlank(countryCode, provinceName)){
            try {
                countryIndex = StringUtils.equalsNotNull(countryCode, "CN") ? 0 : 1;
                List<AddressPickerEntity.Province> provinces = addressData.getCountries().get(countryIndex).getProvinces();
                // 寻找省索引
                for (int i = 0; i < provinces.size(); i++) {
                    if (StringUtils.equalsNotNull(provinceName, provinces.get(i).getName())) {
                        provinceIndex = i + 1;
                        break;
                    }
                }
                cityIndex = 0;
                districtIndex = 0;
            } catch (Exception e) {
                e.printStackTrace();
                resetIndexes();
            }
        } else if (StringUtils.isAllNotBlank(countryCode)){
            try {
                countryIndex = StringUtils.equalsNotNull(countryCode, "CN") ? 0 : 1;
                // Reading the country only checks that the index exists. An out-of-range index
                // throws into the catch, which resets the indexes.
                AddressPickerEntity.Country country = addressData.getCountries().get(countryIndex);
                provinceIndex = 0;
                cityIndex = 0;
                districtIndex = 0;
            } catch (Exception e) {
                e.printStackTrace();
                resetIndexes();
            }
        } else {
            resetIndexes();
        }
    }

    /**
     * Closes the dialog without invoking the selection callback.
     */
    public void dismissDialog() {
        getViewInterface().getDialog().dismiss();
    }

}
