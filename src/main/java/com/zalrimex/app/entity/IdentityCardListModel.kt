/*
 * Carries a count and a list of identity cards through a Parcel. The list is written as its size
 * followed by each card's own fields, and CREATOR reads them back in that same order.
 */
package com.zalrimex.app.entity

import android.os.Parcel
import android.os.Parcelable

data class IdentityCardListModel(
    val count: Int,
    val list: List<IdentityCardModel>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IdentityCardListModel> {
        override fun createFromParcel(parcel: Parcel): IdentityCardListModel =
            IdentityCardListModel(parcel.readInt(), (0 until parcel.readInt()).map {
                IdentityCardModel.createFromParcel(parcel)
            })

        override fun newArray(size: Int): Array<IdentityCardListModel?> = arrayOfNulls(size)
    }
}
