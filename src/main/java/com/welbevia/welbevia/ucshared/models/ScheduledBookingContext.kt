/*
 * Describes a scheduled booking: its plan, frequency, opt-in and booking ids, action keys, booking
 * time, and start and end dates. Gson reads it and a Parcel carries it. Only planId has to be
 * supplied, and every other field defaults to null. The cta action key, booking time, action key
 * and dates can be reassigned after construction.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScheduledBookingContext(

    @Expose
    @SerializedName("plan_id") 
    val planId: String?,

    @Expose
    @SerializedName("opted_frequency") 
    val optedFrequency: String? = null,

    @Expose
    @SerializedName("opt_in_id")
    val optInId: String? = null,

    @Expose 
    @SerializedName("booking_id") 
    val bookingId: String? = null,

    @Expose 
    @SerializedName("cta_action_key") 
    var ctaActionKey: String? = null,

    @Expose
    @SerializedName("booking_time") 
    var bookingTime: String? = null,
    
    @Expose
    @SerializedName("actionKey") 
    var actionKey: String? = null,
    
    @Expose
    @SerializedName("start_date") 
    var startDate: Long? = null,
    
    @Expose
    @SerializedName("end_date") 
    var endDate: Long? = null

) : Parcelable {
    /**
     * Reads seven strings in writeToParcel's order, from planId first to actionKey last. The two
     * dates are passed as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        null,
        null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the string fields in constructor order. Any field added to the parcel must go at the
     * same position here and in the reading constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planId)
        parcel.writeString(optedFrequency)
        parcel.writeString(optInId)
        parcel.writeString(bookingId)
        parcel.writeString(ctaActionKey)
        parcel.writeString(bookingTime)
        parcel.writeString(actionKey)
    }

    companion object CREATOR : Parcelable.Creator<ScheduledBookingContext> {
        override fun createFromParcel(parcel: Parcel): ScheduledBookingContext {
            return ScheduledBookingContext(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledBookingContext?> {
            return arrayOfNulls(size)
        }
    }
}
