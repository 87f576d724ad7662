/*
 * Names the scheduled booking flow, which Gson maps from opt_in, modify or reschedule.
 */
package com.welbevia.welbevia.ucshared.models

import com.google.gson.annotations.SerializedName

enum class ScheduledBookingFlow {

    @SerializedName("opt_in")
    OPT_IN,

    @SerializedName("modify")
    MODIFY,

    @SerializedName("reschedule")
    RESCHEDULE
}
