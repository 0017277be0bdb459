/*
 * Carries a nullable list of AddressEntity rows and a nullable tips string, and implements
 * Parcelable so the pair can travel in an Android Bundle or Intent.
 */
package com.zalrimex.app.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class OrderAddressListModel(val rows: ArrayList<AddressEntity>?,
                            val tips:String?) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, rows first and then tips; changing either
     * order breaks decoding.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(AddressEntity),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(rows)
        parcel.writeString(tips)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR for Android to find it; createFromParcel delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<OrderAddressListModel> {
        override fun createFromParcel(parcel: Parcel): OrderAddressListModel {
            return OrderAddressListModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderAddressListModel?> {
            return arrayOfNulls(size)
        }
    }
}
