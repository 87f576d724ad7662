/*
 * Wraps the ConsentData found under the JSON key data, so both parse and parcel together.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConsentTapAction(@SerializedName("data") val data: ConsentData?) : Parcelable
