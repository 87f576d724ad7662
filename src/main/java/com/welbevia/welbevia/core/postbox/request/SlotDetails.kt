/*
 * Holds a booking slot's time, type, duration and display time as nullable strings. Gson maps them
 * to the snake_case keys in the annotations, and each defaults to null.
 */
package com.welbevia.welbevia.core.postbox.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SlotDetails (
    @SerializedName("booking_time")
    @Expose
    private var bookingTime: String? = null,
    @SerializedName("booking_type")
    @Expose
    private var bookingType: String? = null,
    @SerializedName("slot_duration")
    @Expose
    private var slotDuration: String? = null,
    @SerializedName("display_booking_time")
    @Expose
    private var displayBookingTime: String? = null)
