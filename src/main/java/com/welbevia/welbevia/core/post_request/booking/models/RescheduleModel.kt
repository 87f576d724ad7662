/*
 * Holds a reschedule heading and a list of CancelationReasonsModel entries, filled from JSON, and
 * flattens them into a Parcel. The list goes out as a count followed by each element, and CREATOR
 * rebuilds it by reading that count and then that many elements.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RescheduleModel(
    @SerializedName("reschedule_heading") val rescheduleHeading: String?,
    @SerializedName("reschedule_reasons") val rescheduleReasons: ArrayList<CancelationReasonsModel>)
    : Parcelable {

    /* Parsable */

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RescheduleModel> = object : Parcelable.Creator<RescheduleModel> {
            override fun createFromParcel(parcel: Parcel): RescheduleModel = RescheduleModel(
                parcel.readString(),
                arrayListOf<CancelationReasonsModel>().apply {
                    // The range end is read once before the loop starts, so the count written by
                    // writeToParcel bounds the loop; a count of zero yields an empty list.
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readParcelable(RescheduleModel::class.java.classLoader))
                    }
                }
            )

            override fun newArray(size: Int): Array<RescheduleModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            writeString(rescheduleHeading)

            // The size must come before the elements, because the reader has no other way to tell
            // where the list stops.
            rescheduleReasons.size.let {
                writeInt(it)
                rescheduleReasons.forEach<CancelationReasonsModel> {
                    writeParcelable(it, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0
}
