package com.welbevia.welbevia.ucshared.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Booking times as analytics sends them: epoch milliseconds (the CleverTap channel reads
 * booking_time as a Long, "NA" as 0).
 */
object BookingTimeUtil {

    /**
     * A booking time from the server, in epoch seconds or milliseconds or as "yyyy-MM-dd'T'HH:mm[:ss]"
     * (device time zone), to epoch milliseconds; "NA", empty or unreadable text gives 0.
     */
    @JvmStatic
    fun parseBookingTime(bookingTime: String?): Long {
        val time = bookingTime?.trim().orEmpty()
        time.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm")) {
            try {
                return SimpleDateFormat(pattern, Locale.ENGLISH).parse(time)!!.time
            } catch (e: Exception) {
            }
        }
        return 0L
    }
}
