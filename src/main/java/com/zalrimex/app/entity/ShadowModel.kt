/*
 * Carries one is_show flag, and the @Parcel annotation lets the Parceler library generate its
 * Parcelable wrapper.
 */
package com.zalrimex.app.entity

import org.parceler.Parcel

@Parcel
data class ShadowModel(
    val is_show: Boolean
)
