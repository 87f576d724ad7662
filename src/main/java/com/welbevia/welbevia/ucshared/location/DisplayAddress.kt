package com.welbevia.welbevia.ucshared.location

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The parts of an address shown to the user, from the finest (sub-sublocality) to the address line. */
@Parcelize
data class DisplayAddress(
    @SerializedName("sublocality")
    val sublocality: String? = null,
    @SerializedName("sub_sublocality")
    val subSublocality: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("polygon_location_id")
    val polygonLocationId: String? = null,
    @SerializedName("address")
    val address: String? = null
) : Parcelable
