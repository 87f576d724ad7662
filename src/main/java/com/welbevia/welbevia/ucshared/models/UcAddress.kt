package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The user's current address as the app keeps it (AddressPreferences, LocationUtilImpl); point is
 * [longitude, latitude].
 */
@Parcelize
data class UcAddress(
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("google_place_id")
    var googlePlaceId: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("locality")
    var locality: String? = null,
    @SerializedName("pin_code")
    var pinCode: String? = null,
    @SerializedName("city_key")
    var cityKey: String? = null,
    @SerializedName("accuracy")
    var accuracy: Double = 0.0,
    @SerializedName("is_auto_detected")
    var isAutoDetected: Boolean = false,
    @SerializedName("is_pin_corrected")
    var isPinCorrected: Boolean = false,
    @SerializedName("point")
    var point: ArrayList<Double>? = null,
    @SerializedName("recipient_name_obj")
    var nameData: NameData? = null,
    @SerializedName("address_phone")
    var addressPhoneNumber: String? = null,
    @SerializedName("address_phone_with_isd")
    var addressPhoneNumberWithISD: String? = null,
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("show_map")
    var showMap: Boolean = false,
    @SerializedName("temp_unique_id")
    var tempUniqueId: String? = null,
    @SerializedName("geo_proofing_locality")
    var geoProofingLocality: String? = null
) : Parcelable, Marker2 {
    /** The row's place in the location screen's saved list (LocationSearchItemHelper.ITEM_TYPE_*). */
    @IgnoredOnParcel @Transient var itemTypeInList: Int = 0
    val defaultedNickName: String? get() = name
}
