/*
 * Describes one identity card record and flattens it into a Parcel field by field. The Parcel
 * constructor reads the fields back in exactly the order writeToParcel writes them, so both must
 * change together.
 */
package com.zalrimex.app.entity

import android.os.Parcel
import android.os.Parcelable

data class IdentityCardModel(
    val created_at: String,
    val id: Number,
    val identity: String,
    val identity_img_status: String,
    val name: String,
    val updated_at: String
): Parcelable {
    /**
     * Any null string here throws on the !! operator, and id comes back as whatever Number
     * subclass was serialized.
     */
    constructor(p: Parcel) : this(
        p.readString()!!,
        p.readSerializable() as Number,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readString()!!
    )
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeSerializable(id)
        parcel.writeString(identity)
        parcel.writeString(identity_img_status)
        parcel.writeString(name)
        parcel.writeString(updated_at)
    }

    companion object CREATOR : Parcelable.Creator<IdentityCardModel> {
        override fun createFromParcel(parcel: Parcel): IdentityCardModel =
            IdentityCardModel(parcel)

        override fun newArray(size: Int): Array<IdentityCardModel?> = arrayOfNulls(size)
    }

}
