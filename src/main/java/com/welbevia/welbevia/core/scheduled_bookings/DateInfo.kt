/*
 * Holds a pair of display texts for a start and end date plus a selection range in milliseconds,
 * read from JSON by Gson and passed between Android components as a Parcelable. The parcel
 * constructor reads two strings and then a long, the same order writeToParcel writes them, and
 * equals and hashCode both cover all three fields.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class has a no-argument constructor, and a JSON object
 * without selection_range keeps the 45-day default.
 */
class DateInfo(
        @SerializedName("start_date_text")
        var startDateText: String? = null,
        @SerializedName("end_date_text")
        var endDateText: String? = null,
        @SerializedName("selection_range")
        val selectionRange: Long = DEFAULT_SELECTION_RANGE
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes: swapping the two reads would put the end text
     * into startDateText.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDateText)
        parcel.writeString(endDateText)
        parcel.writeLong(selectionRange)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateInfo) return false

        if (startDateText != other.startDateText) return false
        if (endDateText != other.endDateText) return false
        if (selectionRange != other.selectionRange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDateText?.hashCode() ?: 0
        result = 31 * result + (endDateText?.hashCode() ?: 0)
        // The Long is folded in through its own hashCode, so both halves of the 64-bit value
        // affect the result.
        result = 31 * result + selectionRange.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateInfo(startDateText=$startDateText, endDateText=$endDateText, selectionRange=$selectionRange)"
    }

    companion object CREATOR : Parcelable.Creator<DateInfo> {
        override fun createFromParcel(parcel: Parcel): DateInfo {
            return DateInfo(parcel)
        }

        override fun newArray(size: Int): Array<DateInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * 45 × 24 × 60 × 60 = 3,888,000 fits in an Int, and the final × 1000L makes it the Long
         * 3,888,000,000 ms, which is above Int's maximum of 2,147,483,647.
         */
        const val DEFAULT_SELECTION_RANGE = 45 * 24 * 60 * 60 * 1000L
    }
}
