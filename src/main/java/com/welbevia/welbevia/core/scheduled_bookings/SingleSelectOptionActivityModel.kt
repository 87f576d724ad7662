/*
 * Bundles a screen source string, an optional ScheduledBookingContext and an action string into
 * one Parcelable value. writeToParcel and the parcel constructor use the same order (string,
 * nested parcelable, string), and equals and hashCode compare all three fields, delegating the
 * nested one to ScheduledBookingContext's own equals and hashCode.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import android.os.Parcel
import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext

class SingleSelectOptionActivityModel(
        val screenSource: String? = null,
        val scheduledBookingContext: ScheduledBookingContext? = null,
        val action: String? = null
) : Parcelable {
    /**
     * readParcelable is given ScheduledBookingContext's class loader so the nested object's class
     * can be resolved, and a null written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(ScheduledBookingContext::class.java.classLoader),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenSource)
        // The write flags are passed on so the nested object is written under the same flags as
        // this one.
        parcel.writeParcelable(scheduledBookingContext, flags)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSelectOptionActivityModel) return false

        if (screenSource != other.screenSource) return false
        if (scheduledBookingContext != other.scheduledBookingContext) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so a model with all three fields null hashes to 0.
        var result = screenSource?.hashCode() ?: 0
        result = 31 * result + (scheduledBookingContext?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SingleSelectOptionActivityModel(screenSource=$screenSource, scheduledBookingContext=$scheduledBookingContext, action=$action)"
    }

    companion object CREATOR : Parcelable.Creator<SingleSelectOptionActivityModel> {
        override fun createFromParcel(parcel: Parcel): SingleSelectOptionActivityModel {
            return SingleSelectOptionActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<SingleSelectOptionActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
