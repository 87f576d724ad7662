package com.welbevia.welbevia.core.navigation.booking.keys

/** Intent extra keys of the booking screens. */
object BookingIntentKeys {
    /** The ReschedulerActivityModel handed to the rescheduler. */
    @JvmStatic
    fun getReschedulerModelKey() = "rescheduler_activity_model"
}
