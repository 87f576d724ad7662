/*
 * Pairs each of three CTA action kinds with a lowercase action string.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.errorstates

enum class SchedulerErrorStateBottomSheetCtaActionType(var action: String) {
    DISMISS("dismiss"),
    CHANGE_ADDRESS("change_address"),
    SEND_USER_ACTION("send_user_action")
}
