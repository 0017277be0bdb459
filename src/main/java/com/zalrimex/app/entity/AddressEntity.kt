/*
 * A delivery address, read from JSON through Gson's SerializedName keys and written to and from an
 * Android Parcel by hand. Yes/no states are kept as Int flags, and the helpers treat only 1 as
 * true. getAddressDetail joins the location parts into one string with no separator. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.zalrimex.app.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A delivery address of the user (the address endpoints). Parcelable, so address lists can be handed
 * to the pickers.
 */
data class AddressEntity(
    @SerializedName("address_id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("cellphone") var phone: String = "",
    @SerializedName("real_cellphone") var realCellphone: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("country_code") var countryCode: String = "",
    @SerializedName("postcode") var postcode: String = "",
    @SerializedName("province") var province: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("district") var district: String = "",
    @SerializedName("street") var street: String = "",
    @SerializedName("id_card") var identity: String = "",
    @SerializedName("is_default") var defaultFlag: Int = 0,
    @SerializedName("is_valid") var validFlag: Int = 0,
    @SerializedName("enable") var enable: Int = 0
) : Parcelable {

    /**
     * Any value other than 1, including 0 and negatives, counts as not default.
     */
    fun isDefaultAddress(): Boolean = defaultFlag == 1

    fun isValidAddress(): Boolean = validFlag == 1

    /**
     * These setters keep the raw Int form, so callers pass the flag value itself rather than a
     * Boolean.
     */
    fun setIsDefault(value: Int) {
        defaultFlag = value
    }

    fun setIsValid(value: Int) {
        validFlag = value
    }

    /** Province, city, district and street in one line. */
    fun getAddressDetail(): String = listOf(province, city, district, street).joinToString("")

    /**
     * Reads fields in the same order writeToParcel writes them. A null string falls back to an
     * empty string so the non-null properties stay valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The order here is the contract: id, then the eleven strings from name to identity, then the
     * three flags. Moving or adding a field here without the same change in the Parcel constructor
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(realCellphone)
        parcel.writeString(email)
        parcel.writeString(countryCode)
        parcel.writeString(postcode)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(street)
        parcel.writeString(identity)
        parcel.writeInt(defaultFlag)
        parcel.writeInt(validFlag)
        parcel.writeInt(enable)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as a static field.
     * newArray fills the array with nulls, which is why its element type is nullable.
     */
    companion object CREATOR : Parcelable.Creator<AddressEntity> {
        override fun createFromParcel(parcel: Parcel): AddressEntity = AddressEntity(parcel)

        override fun newArray(size: Int): Array<AddressEntity?> = arrayOfNulls(size)
    }
}
