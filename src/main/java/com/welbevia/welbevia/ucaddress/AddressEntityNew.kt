/*
 * Holds address-flow settings that Gson maps from the SerializedName keys, plus mutable address
 * state kept in body properties. Only the five constructor properties are parceled, compared in
 * equals and hashed. The four body vars are left out of all three, so a parcel round trip resets
 * them to their defaults, and two instances holding different addresses can still be equal.
 */
package com.welbevia.welbevia.ucaddress

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

data class AddressEntityNew(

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
     * These are declared in the body, so the data class's generated copy, toString and componentN
     * functions leave them out, and copy() returns them at their defaults.
     */
    var address: UcAddress? = null
    var addressVerified = false
    var nickName = ""
    var otherNickName = ""

    /**
     * Reads values in the order writeToParcel writes them; the Boolean travels as a byte, and any
     * nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readParcelable<ActionBottomSheet>(
            ActionBottomSheet::class.java.classLoader
        ),
        parcel.readParcelable<ActionBottomSheet>(
            ActionBottomSheet::class.java.classLoader
        )
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isGlobalLocationAllowed) 1 else 0)
        parcel.writeDouble(localityChangeThresholdKm)
        parcel.writeString(addressFlowType)
        parcel.writeParcelable(incorrectAddress, flags)
        parcel.writeParcelable(pinNotMarked, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressEntityNew) return false
        // The threshold is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how Double.hashCode treats them.
        return this.isGlobalLocationAllowed == other.isGlobalLocationAllowed &&
                this.localityChangeThresholdKm.compareTo(other.localityChangeThresholdKm) == 0 &&
                this.addressFlowType == other.addressFlowType &&
                this.incorrectAddress == other.incorrectAddress &&
                this.pinNotMarked == other.pinNotMarked
    }

    companion object CREATOR : Parcelable.Creator<AddressEntityNew> {
        override fun createFromParcel(parcel: Parcel): AddressEntityNew {
            return AddressEntityNew(parcel)
        }

        override fun newArray(size: Int): Array<AddressEntityNew?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // Uses a 31-based mix of the same five fields equals compares; for example, true, 0.0 and
        // three nulls step the result through 1, 31, 961, 29791 and 923521.
        var result = if (isGlobalLocationAllowed) 1 else 0
        result = 31 * result + localityChangeThresholdKm.hashCode()
        result = 31 * result + (addressFlowType?.hashCode() ?: 0)
        result = 31 * result + (incorrectAddress?.hashCode() ?: 0)
        result = 31 * result + (pinNotMarked?.hashCode() ?: 0)
        return result
    }

}
