/*
 * Pairs each booking action with the lowercase string held in its value.
 */
package com.welbevia.welbevia.ucshared.extras

enum class BookingAction(val value: String) {
    SKIP("skip"),
    SKIP_BOOKING("skip_single_booking"),
    RESCHEDULE("reschedule"),
    CANCEL("cancel"),
    DISMISS("dismiss")
}
