/*
 * Describes what a tap triggers: a TapActionType, plus a TapActionData payload and TrackingData,
 * which Gson reads from "type", "data" and "tracking_data". In a Parcel, the type is followed by
 * the two nested parcelables in that same order.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TapAction(@SerializedName("type") val type: TapActionType?,
                     @SerializedName("data") val data: TapActionData?,
                     @SerializedName("tracking_data") val trackingData: TrackingData?) : Parcelable {
    // The type is parcelled as its ordinal, or null when absent
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader)?.let { TapActionType.values()[it as Int] },
            source.readParcelable<TapActionData>(TapActionData::class.java.classLoader),
            source.readParcelable<TrackingData>(TrackingData::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores the boxed ordinal with a type tag, so readValue can hand back null.
        // Reordering TapActionType constants changes which constant a stored ordinal maps to; for
        // example, ordinal 2 would then name a different type.
        dest.writeValue(type?.ordinal)
        dest.writeParcelable(data, 0)
        dest.writeParcelable(trackingData, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TapAction> = object : Parcelable.Creator<TapAction> {
            override fun createFromParcel(source: Parcel): TapAction = TapAction(source)
            override fun newArray(size: Int): Array<TapAction?> = arrayOfNulls(size)
        }
    }
}
