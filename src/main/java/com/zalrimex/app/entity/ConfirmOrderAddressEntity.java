/*
 * Holds one delivery address. Gson fills it from the JSON keys named in each @SerializedName, and
 * Parceler can carry it between screens. Three fields take a name that differs from their key: id
 * comes from "address_id", postCode from "postcode" and identity from "id_card". A key missing
 * from the JSON leaves its int at 0, its boolean false and its string null. isGatAddress is worked
 * out from countryCode on each call, so it always follows the current value of that field.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;
import org.parceler.Parcel;

/**
 * The delivery address of an order being confirmed.
 */
@Parcel
public class ConfirmOrderAddressEntity {

    /**
     * Read from "address_id", not "id", and 0 when that key is absent.
     */
    @SerializedName("address_id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("cellphone")
    String cellphone;

    @SerializedName("address")
    String address;

    @SerializedName("region")
    String region;

    @SerializedName("city")
    String city;

    @SerializedName("county")
    String county;

    @SerializedName("postcode")
    String postCode;

    @SerializedName("country_code")
    String countryCode;

    /**
     * Filled from the "id_card" key.
     */
    @SerializedName("id_card")
    String identity;

    /**
     * Because the field is named isDefault, its accessors are isDefault and setDefault. It is
     * false when the key is absent.
     */
    @SerializedName("is_default")
    boolean isDefault;

    @SerializedName("is_valid")
    boolean valid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** Hong Kong, Taiwan or Macau (Constants.CountryCode). */
    public boolean isGatAddress() {
        // equals is called on each constant rather than on countryCode, so a null country code
        // gives false instead of throwing. The match is an exact string comparison.
        return com.zalrimex.app.bean.Constants.CountryCode.HONGKONG.equals(countryCode)
                || com.zalrimex.app.bean.Constants.CountryCode.TAIWAN.equals(countryCode)
                || com.zalrimex.app.bean.Constants.CountryCode.MACAO.equals(countryCode);
    }

    /**
     * Nothing is cached, so after this call isGatAddress answers for the new code.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
