package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The user's current address as the app keeps it (AddressPreferences, LocationUtilImpl); point is
 * [longitude, latitude]. Read also under the names of the plugins' UcAddress (and that one under
 * these), as AppUserInfoPlugin copies the location's address between the two through JSON.
 */
@Parcelize
data class UcAddress(
    @SerializedName(value = "_id", alternate = ["id"])
    var _id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName(value = "city", alternate = ["cityName"])
    var city: String? = null,
    @SerializedName("google_place_id")
    var googlePlaceId: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName(value = "locality", alternate = ["localityName"])
    var locality: String? = null,
    @SerializedName("pin_code")
    var pinCode: String? = null,
    @SerializedName(value = "city_key", alternate = ["cityKey"])
    var cityKey: String? = null,
    @SerializedName(value = "accuracy", alternate = ["localityAccuracy"])
    var accuracy: Double = 0.0,
    @SerializedName(value = "is_auto_detected", alternate = ["autoLocationDetected"])
    var isAutoDetected: Boolean = false,
    @SerializedName("is_pin_corrected")
    var isPinCorrected: Boolean = false,
    @SerializedName(value = "point", alternate = ["coordinates"])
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
    @SerializedName(value = "geo_proofing_locality", alternate = ["geoProofingLocality"])
    var geoProofingLocality: String? = null
) : Parcelable, Marker2 {
    /** The row's place in the location screen's saved list (LocationSearchItemHelper.ITEM_TYPE_*). */
    @IgnoredOnParcel @Transient var itemTypeInList: Int = 0
    val defaultedNickName: String? get() = name
}
