/*
 * The address hierarchy for wheel pickers: countries hold provinces, and provinces hold cities,
 * all parsed from JSON by Gson. Districts are a separate type with a post code and no parent link
 * here. Every level implements IPickerViewData by returning its name, so the picker shows names
 * directly. No list field is initialised, so a list stays null when the JSON omits it.
 */
package com.zalrimex.app.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.parceler.Parcel;

/**
 * Countries with their provinces and cities, as the address pickers show them; districts are loaded per city.
 * Each level gives the wheel its name (IPickerViewData).
 */
@Parcel
public class AddressPickerEntity {

    /**
     * Stays null if the response has no countries key, since nothing initialises it.
     */
    @SerializedName("countries")
    List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    /**
     * A country.
     */
    @Parcel
    public static class Country implements IPickerViewData {

        /**
         * Fields are package-private, so Parceler's generated code can read and write them
         * directly.
         */
        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        @SerializedName("provinces")
        List<Province> provinces;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The wheel shows this text for the row; a null name reaches the picker as null.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public List<Province> getProvinces() {
            return provinces;
        }

        /**
         * This is the only setter on Country, so provinces can be replaced after parsing while id
         * and name stay as parsed.
         */
        public void setProvinces(List<Province> provinces) {
            this.provinces = provinces;
        }

    }

    /**
     * A province of a country.
     */
    @Parcel
    public static class Province implements IPickerViewData {

        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        /**
         * Each province carries its own country code, so the country can be known from a province
         * alone.
         */
        @SerializedName("country_code")
        String countryCode;

        @SerializedName("cities")
        List<City> cities;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public List<City> getCities() {
            return cities;
        }

        /**
         * Like setProvinces, this lets the city list be swapped after parsing while the rest of
         * the province stays fixed.
         */
        public void setCities(List<City> cities) {
            this.cities = cities;
        }

    }

    /**
     * A city of a province.
     */
    @Parcel
    public static class City implements IPickerViewData {

        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

    }

    /**
     * A district of a city, with its post code.
     */
    @Parcel
    public static class District implements IPickerViewData {

        @SerializedName("id")
        int id;

        @SerializedName("name")
        String name;

        /**
         * District is the only level in this model that carries a post code.
         */
        @SerializedName("postcode")
        String postcode;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getPostcode() {
            return postcode;
        }

    }

}
