/*
 * Actions on a requested slot, cancel or reschedule, held as lowercase strings.
 */
package com.welbevia.welbevia.ucshared.common

public enum class PostRequestSlotsActionType(public final val value: String) {
    CANCEL("cancel"),
    RESCHEDULE("reschedule");
}
