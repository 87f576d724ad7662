package com.welbevia.welbevia.ucshared.extras

/**
 * Call-to-action keys held as strings; SKIP_BOOKING maps to skip_single_booking rather than its
 * name.
 */
public enum class CtaActionKeyType(public final val value: String) {
    SKIP("skip"),
    SKIP_BOOKING("skip_single_booking"),
    RESCHEDULE("reschedule"),
    CANCEL("cancel"),
    DISMISS("dismiss");
}
