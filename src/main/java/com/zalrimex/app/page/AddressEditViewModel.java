/*
 * Backs the screen for creating or editing one delivery address: observable fields hold the form,
 * two-way bound to the layout, and the save listener checks them and sends an add or edit request.
 * When the view is bound, the area picker data is loaded into pickerEntity from one of two
 * city-list requests, chosen by sourcePage; the area picker dialog stays unavailable until that
 * load succeeds. Pasted text can be sent for recognition, and the returned parts overwrite
 * matching form fields. After a save or delete succeeds, the screen posts an address-changed
 * event, may reopen the address selection screen, and finishes.
 */
package com.zalrimex.app.page;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ProfileFormBinding;
import com.zalrimex.app.dialog.AddressPickerDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.AddressPickerEntity;
import com.zalrimex.app.entity.RecognizeAddressModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.ConfirmOrderActivity;
import com.zalrimex.app.view.activity.ConfirmPointsOrderActivity;
import com.zalrimex.app.view.activity.SelectDeliveryAddressActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.rx.event.EventBus;
import io.pritatec.switchs.SwitchButton;
import io.pritatec.switchs.SwitchToggleListener;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.action.Action3;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.EmailUtils;
import io.pritatec.utils.util.json.GsonUtils;
import io.pritatec.utils.util.Systems;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.disposables.Disposable;

import top.defaults.drawabletoolbox.StateListDrawableBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AddressEditViewModel extends BaseViewModel<ViewInterface<ProfileFormBinding>> {
    /**
     * True until a non-null address reaches the constructor; it switches the title, the save
     * request (add or edit) and the success message.
     */
    public ObservableBoolean newAddress = new ObservableBoolean(true);
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> countryCode = new ObservableField<>();
    public ObservableField<String> postcode = new ObservableField<>();
    public ObservableField<String> province = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>();
    public ObservableField<String> district = new ObservableField<>();
    public ObservableField<String> street = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableBoolean isDefault = new ObservableBoolean();
    /**
     * The address being edited; null in create mode. On edit, its id and identity are copied into
     * the entity that is sent, and delete uses its id.
     */
    private AddressEntity address;
    /**
     * Country, province and city tree for the area picker; stays null until a city-list response
     * is parsed, and showAreaPicker does nothing while it is null.
     */
    private AddressPickerEntity pickerEntity;
    private boolean needResult;
    private String sourcePage;
    /**
     * Mirrors whether the recognition input holds text; afterTextChanged keeps it current and
     * recognizeAddress reads it to decide whether to paste from the clipboard first.
     */
    public ObservableBoolean hasInputText = new ObservableBoolean(false);
    public ObservableField<String> recognizeButtonText = new ObservableField<>(getString(R.string.str_paste_and_recognize));

    /**
     * Prefills the form from an existing address. Name, email, street and phone are always copied,
     * but the country code, postcode and area fields only when isValidAddress() is true, so an
     * invalid address opens with an empty area that must be picked again.
     */
    public AddressEditViewModel(@Nullable AddressEntity address, boolean needResult, String sourcePage) {
        if (address != null) {
            newAddress.set(false);
            this.address = address;
            name.set(address.getName());
            email.set(address.getEmail());
            if (address.isValidAddress()) {
                countryCode.set(address.getCountryCode());
                postcode.set(address.getPostcode());
                province.set(address.getProvince());
                city.set(address.getCity());
                district.set(address.getDistrict());
            }
            street.set(address.getStreet());
            phone.set(address.getPhone());
        }
        this.needResult = needResult;
        this.sourcePage = sourcePage;
    }

    /**
     * Each failed check shows its own toast and returns false at once, so the user sees only the
     * first problem.
     */
    private boolean validateReceiver(String receiver) {
        if (StringUtils.hasBlank(receiver)) {
            ToastUtils.showResText(R.string.str_receiver_input_hint);
            return false;
        }
        // Rejects a name made only of digits, such as "12345", or only of characters outside CJK
        // ideographs, Latin letters and digits, such as "@@". A mixed value like "Li3" passes this
        // step.
        if (Pattern.matches("[0-9]+", receiver) ||
                Pattern.matches("[^\\u4e00-\\u9fa5a-zA-Z0-9]+", receiver)) {
            ToastUtils.showResText(R.string.str_receiver_input_real_hint);
            return false;
        }
        // Length is counted in UTF-16 chars, so a two-character name such as "Li" is the shortest
        // accepted and 41 chars is rejected.
        if (receiver.length() < 2 || receiver.length() > 40) {
            ToastUtils.showResText(R.string.str_receiver_input_length_hint);
            return false;
        }
        return true;
    }

    private boolean validatePhone(String phone) {
        if (StringUtils.hasBlank(phone)) {
            ToastUtils.showResText(R.string.str_mobile_input_hint);
            return false;
        }
        // For country code "CN" the number must be 11 chars starting with 1, for example
        // "13812345678"; otherwise it is one digit followed by 7 to 15 digits or asterisks, so 8
        // to 16 chars in total. A null country code takes the second pattern.
        String reg = StringUtils.equalsNotNull(countryCode.get(), "CN") ? "^1[3|4|5|6|7|8|9][\\d*]{9}$" : "^\\d[\\d*]{7,15}$";
        if (!Pattern.matches(reg, phone)) {
            ToastUtils.showResText(R.string.str_please_input_correct_phone_number);
            return false;
        }
        return true;
    }

    /**
     * Same pattern as the other validators: blank, then made only of symbols or digits, then
     * length, each with its own toast.
     */
    private boolean validateStreet(String street) {
        if (StringUtils.hasBlank(street)) {
            ToastUtils.showResText(R.string.str_location_input_hint);
            return false;
        }
        // Matches a street made only of ASCII or full-width punctuation; together with the
        // all-digit pattern this rejects values like "###" or "1234".
        String regEx1 = "^[-+`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]+$";
        if (Pattern.matches(regEx1, street) || Pattern.matches("^[0-9]+$", street)) {
            ToastUtils.showResText(R.string.str_location_input_real_hint);
            return false;
        }
        // Street must be 8 to 100 chars; for example "Road 5" (6 chars) fails here even though it
        // passed the content checks.
        if (street.length() < 8 || street.length() > 100) {
            ToastUtils.showResText(R.string.str_location_input_num_hint);
            return false;
        }
        return true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_edit_delivery_address;
    }

    @Override
    public void onViewBound(View view) {
        // Binds the header built from newAddress into the dataModel slot, so the title shows
        // create or edit text based on the constructor input.
        ViewPagerBinder.bind(getViewInterface().getBinding().dataModel, this, buildTitleBar());
        getDefaultSwitch().setTrackOnBackgroundColor(ThemeManager.getInstance().getPromotionColor());
        // The toggle writes straight into isDefault, which the save listener turns into 1 or 0 on
        // the entity it sends.
        getDefaultSwitch().setToggleChangeListener(new SwitchToggleListener() {
            @Override
            public void onSwitchToggleChange(boolean value, @NotNull SwitchButton switchButton) {
                isDefault.set(value);
            }
        });
        // Starts the switch from the edited address's default flag; in create mode it keeps its
        // initial state.
        if (address != null) getDefaultSwitch().setChecked(address.isDefaultAddress());

        // From order confirmation the area data comes from getOrderCityList(0); every other
        // source uses the full city list. Both end up in pickerEntity through the same parsing.
        if ("confirm_order_page".equals(sourcePage)) {
            loadAddressData(0);
        } else {
            loadPickerData();
        }

        addRecognizeTextWatcher();
    }

    /**
     * When the previous activity is one of the order-confirmation screens, the address selection
     * screen is started again with the same needResult and sourcePage before this one finishes;
     * otherwise this screen just closes.
     */
    private void returnToPrevious() {
        Activity activity = ActivityUtils.getPreviousActivity();
        if (activity instanceof ConfirmOrderActivity || activity instanceof ConfirmPointsOrderActivity) {
            SelectDeliveryAddressActivity.start(getContext(), 0, needResult, sourcePage);
        }
        getViewInterface().getActivity().finish();
    }

    private SwitchButton getDefaultSwitch() {
        return getViewInterface().getBinding().switchButton;
    }

    private EditText getAddressInput() {
        return getViewInterface().getBinding().emailInput;
    }

    /**
     * White header with a back button and a title chosen by newAddress, so newAddress must be
     * final before onViewBound runs.
     */
    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setBackgroundColor(R.color.white);
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(newAddress.get() ? R.string.str_new_delivery_address : R.string.str_edit_delivery_address)));
        return builder.build();
    }

    public void clearInput() {
        getAddressInput().setText("");
    }

    /**
     * Requests the order-scoped city list for the given type and parses it in onPickerLoaded;
     * errors are only printed, which leaves pickerEntity null and the area picker disabled.
     */
    private void loadAddressData(int type) {
        Disposable disposable = AddressRepository.getInstance()
                .getOrderCityList(type)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onPickerLoaded(result), error -> error.printStackTrace());
        addDisposable(disposable);
    }

    /**
     * Only toggles hasInputText and the button label; the recognition request itself starts from
     * recognizeAddress.
     */
    private void addRecognizeTextWatcher() {
        getViewInterface().getBinding().emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text switches the button to plain recognize; cleared text switches it
                // back to paste-and-recognize, which tells recognizeAddress to read the clipboard.
                if (!TextUtils.isEmpty(s)) {
                    hasInputText.set(true);
                    recognizeButtonText.set(getString(R.string.str_recognize));
                } else {
                    hasInputText.set(false);
                    recognizeButtonText.set(getString(R.string.str_paste_and_recognize));
                }
            }
        });
    }

    /**
     * Response for the order-scoped list: a JSON object with country_list, province_list and
     * city_list objects, turned into a tree that replaces pickerEntity only after all three steps
     * succeed.
     */
    private void onPickerLoaded(HttpResult httpResult) throws Exception {
        JsonObject result = (JsonObject) httpResult.getResult();
        JsonObject countryList = result.getAsJsonObject("country_list");
        JsonObject provinceList = result.getAsJsonObject("province_list");
        JsonObject cityList = result.getAsJsonObject("city_list");
        AddressPickerEntity entity = new AddressPickerEntity();
        // Order matters: provinces are attached to the countries bound first, and cities to those
        // provinces, so each step reads the result of the one before it.
        bindCountries(countryList, entity);
        bindProvinces(provinceList, entity);
        bindCities(cityList, entity);
        pickerEntity = entity;
    }

    /**
     * Subscription hook that shows the shared loading dialog; the disposable argument is not used.
     */
    private void showLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.loading);
    }

    /**
     * Dismisses the loading dialog before filling the form; doFinally in recognizeAddress
     * dismisses it again.
     */
    private void onAddressRecognized(HttpResult httpResult) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        RecognizeAddressModel result = (RecognizeAddressModel) httpResult.getResult();
        fillRecognizedAddress(result);
    }

    /**
     * With no text in the input it first pastes the clipboard, focuses the input and moves the
     * cursor to the end; if the text is still empty, such as with an empty clipboard, it shows a
     * toast and sends no request.
     */
    public void recognizeAddress() {
        if (!hasInputText.get()) {
            getAddressInput().setText(Systems.getClipboardText(getContext()));
            getAddressInput().requestFocus();
            getAddressInput().setSelection(getAddressInput().getText().toString().length());
        }
        if (TextUtils.isEmpty(getAddressInput().getText().toString())) {
            ToastUtils.showText(getString(R.string.str_recognize_address_not_null));
            return;
        }
        // The loading dialog opens on subscribe and is dismissed on success, on error and in
        // doFinally, so every way out closes it.
        Disposable disposable = AddressRepository.getInstance()
                .getRecognizeAddress(getViewInterface().getBinding().emailInput.getText().toString())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnSubscribe(disposable1 -> showLoading(disposable1))
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .subscribe(result -> onAddressRecognized(result), error -> {
                    error.printStackTrace();
                    LoadingDialog.INSTANCE.dismiss();
                });
        addDisposable(disposable);
    }

    /**
     * Same parsing as onPickerLoaded, used for the full city list from loadPickerData.
     */
    private void onPickerDataLoaded(HttpResult httpResult) throws Exception {
        JsonObject result = (JsonObject) httpResult.getResult();
        JsonObject countryList = result.getAsJsonObject("country_list");
        JsonObject provinceList = result.getAsJsonObject("province_list");
        JsonObject cityList = result.getAsJsonObject("city_list");
        AddressPickerEntity entity = new AddressPickerEntity();
        bindCountries(countryList, entity);
        bindProvinces(provinceList, entity);
        bindCities(cityList, entity);
        pickerEntity = entity;
    }

    /**
     * Posts the original address so listeners can drop it, then leaves through returnToPrevious.
     */
    private void onDeleteSuccess(HttpResult result) throws Exception {
        LoadingDialog.INSTANCE.dismiss();
        ToastUtils.showResText(R.string.str_delete_address_success);
        postAddressChanged(address);
        returnToPrevious();
    }

    /**
     * Needs a non-null address, since it sends address.getId(); the loading dialog shows before
     * the request and is dismissed on both success and error.
     */
    private void deleteAddress() {
        LoadingDialog.INSTANCE.show(getContext());
        AddressRepository.getInstance()
                .deleteAddress(address.getId())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onDeleteSuccess(result), error -> {
                    error.printStackTrace();
                    LoadingDialog.INSTANCE.dismiss();
                });
    }

    /**
     * Full city list used outside order confirmation; a failed load only prints the error.
     */
    public void loadPickerData() {
        Disposable disposable = AddressRepository.getInstance()
                .getCityList()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onPickerDataLoaded(result), error -> error.printStackTrace());
        addDisposable(disposable);
    }

    /**
     * Delete is confirmed through a dialog first; SingleClickListener handles the click.
     */
    public SingleClickListener createDeleteListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                confirmDelete();
            }
        };
    }

    /**
     * Save validates the fields in order (name, area, street, phone, email), stops at the first
     * failure with a toast, then sends add or edit according to newAddress.
     */
    public SingleClickListener createSaveListener() {
        return new SingleClickListener() {
            // After an add, the success toast is skipped for the lucky-draw source; the saved
            // entity is still posted and the screen still returns.
            private void onAddSuccess(AddressEntity address, HttpResult result) throws Exception {
                LoadingDialog.INSTANCE.dismiss();
                if (!"luck_draw_page".equals(sourcePage))//来自幸运抽奖界面时不提示
                    ToastUtils.showResText(newAddress.get() ? R.string.str_new_address_success : R.string.str_edit_address_success);
                postAddressChanged(address);
                returnToPrevious();
            }

            // Unlike onAddSuccess, it always shows a toast, picked by newAddress, which is false
            // on this path.
            private void onEditSuccess(AddressEntity address, HttpResult result) throws Exception {
                LoadingDialog.INSTANCE.dismiss();
                ToastUtils.showResText(newAddress.get() ? R.string.str_new_address_success : R.string.str_edit_address_success);
                postAddressChanged(address);
                returnToPrevious();
            }

            @Override
            public void onSingleClick(View v) {
                if (!validateReceiver(name.get())) {
                    return;
                }
                // Province, city and district come only from the picker or recognition, so any
                // blank one means no full area was chosen.
                if (StringUtils.hasBlank(province.get(), city.get(), district.get())) {
                    ToastUtils.showResText(R.string.str_area_select_hint);
                    return;
                }
                if (!validateStreet(street.get())) {
                    return;
                }
                if (!validatePhone(phone.get())) {
                    return;
                }
                // Email is checked last, first for blank and then for format, each with its own
                // toast.
                if (StringUtils.hasBlank(email.get())) {
                    ToastUtils.showResText(R.string.str_email_input_hint);
                    return;
                }
                if (!EmailUtils.isEmail(email.get())) {
                    ToastUtils.showResText(R.string.str_please_input_correct_email);
                    return;
                }
                // A new entity is built from the form rather than changing the stored address, so
                // a failed request leaves the original as it was.
                AddressEntity address = new AddressEntity();
                address.setName(name.get());
                address.setPhone(phone.get());
                address.setEmail(email.get());
                address.setCountryCode(countryCode.get());
                address.setPostcode(postcode.get());
                address.setProvince(province.get());
                address.setCity(city.get());
                address.setDistrict(district.get());
                address.setStreet(street.get());
                // The switch maps to 1 or 0, and every saved address is marked valid, so an
                // address that failed isValidAddress counts as valid again after editing.
                address.setIsDefault(isDefault.get() ? 1 : 0);
                address.setIsValid(1);

                // Create mode sends addAddress; edit mode copies the id and identity of the
                // original so the server updates the same record.
                if (newAddress.get()) {
                    LoadingDialog.INSTANCE.show(getContext());
                    Disposable disposable = AddressRepository.getInstance()
                            .addAddress(address)
                            .compose(RxVMLifecycle.bindToLifecycle(AddressEditViewModel.this))
                            .subscribe(result -> onAddSuccess(address, result),
                                    error -> {
                                        error.printStackTrace();
                                        LoadingDialog.INSTANCE.dismiss();
                                    });
                    addDisposable(disposable);
                } else {
                    address.setId(AddressEditViewModel.this.address.getId());
                    address.setIdentity(AddressEditViewModel.this.address.getIdentity());
                    LoadingDialog.INSTANCE.show(getContext());
                    Disposable disposable = AddressRepository.getInstance()
                            .editAddress(address)
                            .compose(RxVMLifecycle.bindToLifecycle(AddressEditViewModel.this))
                            .subscribe(result -> onEditSuccess(address, result),
                                    error -> {
                                        error.printStackTrace();
                                        LoadingDialog.INSTANCE.dismiss();
                                    });
                    addDisposable(disposable);
                }
            }
        };
    }

    /**
     * Cities are keyed by the province id as a string, such as city_list["12"] for province 12; a
     * province with no matching key keeps the cities it already had.
     */
    private void bindCities(JsonObject cityList, AddressPickerEntity entity) {
        List<AddressPickerEntity.Country> countries = entity.getCountries();
        for (AddressPickerEntity.Country country : countries) {
            for (AddressPickerEntity.Province province : country.getProvinces()) {
                // A missing key gives null here instead of throwing, so only provinces with a
                // matching key get a city list.
                JsonArray array = cityList.getAsJsonArray(String.valueOf(province.getId()));
                if (array != null) {
                    List<AddressPickerEntity.City> cities = new ArrayList<AddressPickerEntity.City>();
                    for (JsonElement e : array) {
                        AddressPickerEntity.City city = GsonUtils.fromJsonElement(e, AddressPickerEntity.City.class);
                        cities.add(city);
                    }
                    province.setCities(cities);
                }
            }
        }
    }

    /**
     * All countries are read from the array under key "0" of country_list; without that key the
     * tree ends up with an empty country list and no provinces or cities.
     */
    private void bindCountries(JsonObject countryList, AddressPickerEntity entity) {
        JsonArray array = countryList.getAsJsonArray("0");

        List<AddressPickerEntity.Country> countries = new ArrayList<AddressPickerEntity.Country>();
        if (array != null) {
            for (JsonElement e : array) {
                AddressPickerEntity.Country country = GsonUtils.fromJsonElement(e, AddressPickerEntity.Country.class);
                countries.add(country);
            }
        }

        entity.setCountries(countries);
    }

    /**
     * Provinces are keyed by the country id as a string, so country 1 reads province_list["1"];
     * countries with no matching key are left as they were.
     */
    private void bindProvinces(JsonObject provinceList, AddressPickerEntity entity) {
        List<AddressPickerEntity.Country> countries = entity.getCountries();
        for (AddressPickerEntity.Country country : countries) {
            JsonArray array = provinceList.getAsJsonArray(String.valueOf(country.getId()));
            if (array != null) {
                List<AddressPickerEntity.Province> provinces = new ArrayList<AddressPickerEntity.Province>();
                for (JsonElement e : array) {
                    AddressPickerEntity.Province province = GsonUtils.fromJsonElement(e, AddressPickerEntity.Province.class);
                    provinces.add(province);
                }
                country.setProvinces(provinces);
            }
        }
    }

    /**
     * Joins province, city and district with no separator, treating null as empty; for example
     * Guangdong, Shenzhen, Nanshan gives "GuangdongShenzhenNanshan", and an empty area gives "".
     */
    @Bindable
    public String getAreaText() {
        return StringUtils.nullToEmpty(province.get()) +
                StringUtils.nullToEmpty(city.get()) +
                StringUtils.nullToEmpty(district.get());
    }

    public SingleClickListener createAreaListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showAreaPicker();
            }
        };
    }

    /**
     * Only the normal state is set, using a solid press-style drawable in the theme main color
     * with corners from the dp_24 dimension.
     */
    public Drawable getButtonBackground() {
        StateListDrawableBuilder drawableBuilder = new StateListDrawableBuilder();
        Drawable normal = DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_24));
        drawableBuilder.normal(normal);
        return drawableBuilder.build();
    }

    public Drawable getPlainBackground() {
        return DrawableFactory.createFillPressDrawable(Color.WHITE);
    }

    /**
     * Broadcasts the saved or deleted entity on the "rx_event_addresses_changed" tag for other
     * screens to react to.
     */
    private void postAddressChanged(AddressEntity address) {
        EventBus.getInstance().post(address, "rx_event_addresses_changed");
    }

    /**
     * A null result changes nothing; person, detail, phone number and post code each overwrite
     * their field only when the recognized value is not blank.
     */
    private void fillRecognizedAddress(RecognizeAddressModel result) {
        if (result != null) {
            // From the order-confirmation source only "CN" results are applied; any other country
            // code shows a toast and leaves the form untouched.
            if("confirm_order_page".equals(sourcePage)&&!"CN".equals(result.getCountry_code())){
                ToastUtils.showText(getString(R.string.str_address_recognition_is_not_supported_hk_am_tw));
                return;
            }
            if (StringUtils.isAllNotBlank(result.getPerson()))
                name.set(result.getPerson());
            if (StringUtils.isAllNotBlank(result.getDetail()))
                street.set(result.getDetail());
            if (StringUtils.isAllNotBlank(result.getPhonenum()))
                phone.set(result.getPhonenum());
            if (StringUtils.isAllNotBlank(result.getPost_code()))
                postcode.set(result.getPost_code());
            // The area fields are replaced when the titleView text is empty or when the result has
            // both a country code and a province, so a partial result does not wipe an area
            // already shown.
            if(TextUtils.isEmpty(getViewInterface().getBinding().titleView.getText())||StringUtils.isAllNotBlank(result.getCountry_code(),result.getProvince())){
                countryCode.set(result.getCountry_code());
                province.set(result.getProvince());
                city.set(result.getCity());
                district.set(result.getCounty());
                // Raises a change notification for the bindable property with this id after the
                // area fields are updated.
                notifyPropertyChanged(2);
            }
        }
    }

    /**
     * Does nothing until picker data has loaded; the dialog opens at the current country,
     * province, city and district.
     */
    private void showAreaPicker() {
        if (pickerEntity != null) {
            AddressPickerDialog dialog = new AddressPickerDialog(getContext(), pickerEntity);
            // The callback writes the area names, takes the country code from the province and the
            // postcode from the district, then raises the same property notification as
            // recognition.
            dialog.setPickerCallback(new Action3<AddressPickerEntity.Province, AddressPickerEntity.City, AddressPickerEntity.District>() {
                @Override
                public void call(AddressPickerEntity.Province province, AddressPickerEntity.City city, AddressPickerEntity.District district) {
                    AddressEditViewModel.this.province.set(province.getName());
                    AddressEditViewModel.this.city.set(city.getName());
                    AddressEditViewModel.this.district.set(district.getName());
                    AddressEditViewModel.this.countryCode.set(province.getCountryCode());
                    AddressEditViewModel.this.postcode.set(district.getPostcode());
                    notifyPropertyChanged(2);
                }
            });
            dialog.setDefaultAddress(countryCode.get(), province.get(), city.get(), district.get());
            dialog.show();
        }
    }

    /**
     * Delete runs only after the user confirms in the message dialog; dismissing it sends no
     * request.
     */
    private void confirmDelete() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_delete_address_hint);
        builder.setConfirmAction(() -> deleteAddress());
        MessageDialog dialog = builder.build();
        dialog.show();
    }
}
