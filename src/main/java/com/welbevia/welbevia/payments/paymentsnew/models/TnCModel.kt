/*
 * Holds terms-and-conditions display data read from JSON keys through Gson's SerializedName, and
 * passes it between Android components as a Parcelable. The secondary constructor reads three
 * strings and then the policy list, in the same order writeToParcel writes them. CREATOR only
 * hands the Parcel to that constructor, so the read order lives in one place.
 */
package com.welbevia.welbevia.payments.paymentsnew.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TnCModel(@SerializedName("display_text") val displayText : String?,
                    @SerializedName("cta_text") val ctaText : String?,
                    @SerializedName("background_color") val backgroundColor : String?,
                    @SerializedName("policy_details") val policyDetails : List<PolicyDetails>?
) : Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(PolicyDetails.CREATOR)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        parcel.writeString(ctaText)
        parcel.writeString(backgroundColor)
        // A null list is written as a -1 length, and createTypedArrayList returns null for it, so
        // null survives the round trip.
        parcel.writeTypedList(policyDetails)
    }

    companion object CREATOR : Parcelable.Creator<TnCModel> {
        override fun createFromParcel(parcel: Parcel): TnCModel {
            return TnCModel(parcel)
        }

        override fun newArray(size: Int): Array<TnCModel?> {
            return arrayOfNulls(size)
        }
    }


}
