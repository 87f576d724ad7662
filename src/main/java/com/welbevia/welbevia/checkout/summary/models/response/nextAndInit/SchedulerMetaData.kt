/*
 * Holds scheduler settings parsed by Gson: a global-location flag, a locality change threshold in
 * kilometres, an address flow type and two optional bottom sheets for address problems. It also
 * carries these settings through a Parcel. The secondary constructor reads the fields in exactly
 * the order writeToParcel writes them, and CREATOR only delegates to that constructor.
 */
package com.welbevia.welbevia.checkout.summary.models.response.nextAndInit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

data class SchedulerMetaData(
    @SerializedName("is_global_location")
    val isGlobalLocationAllowed: Boolean,
    @SerializedName("locality_change_threshold_km")
    val localityChangeThresholdKm: Double,
    @SerializedName("address_ab_flow_type")
    val addressFlowType: String?,
    @SerializedName("address_not_correct")
    val incorrectAddress: ActionBottomSheet?,
    @SerializedName("pin_not_marked")
    val pinNotMarked: ActionBottomSheet?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: a byte, a double, a string, then the
     * incorrect-address and pin bottom sheets.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readParcelable(ActionBottomSheet::class.java.classLoader),
        parcel.readParcelable(ActionBottomSheet::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as one byte, 1 or 0. The constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isGlobalLocationAllowed) 1 else 0)
        parcel.writeDouble(localityChangeThresholdKm)
        parcel.writeString(addressFlowType)
        parcel.writeParcelable(incorrectAddress, flags)
        parcel.writeParcelable(pinNotMarked, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulerMetaData> = object : Parcelable.Creator<SchedulerMetaData> {
            override fun createFromParcel(parcel: Parcel): SchedulerMetaData {
                return SchedulerMetaData(parcel)
            }

            override fun newArray(size: Int): Array<SchedulerMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
