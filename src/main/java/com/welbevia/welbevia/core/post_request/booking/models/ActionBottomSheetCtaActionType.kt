/*
 * Pairs each constant with the action string it carries, and the action property exposes these
 * strings rather than the constant names.
 */
package com.welbevia.welbevia.core.post_request.booking.models

enum class ActionBottomSheetCtaActionType(var action : String) {

    CONFIRM_PRO_ACTION_CANCEL("customer_confirmed_cancel"),
    DENY_PRO_ACTION_CANCEL("customer_denied_cancel"),
    /**
     * The reschedule constants carry strings that say delay, not reschedule.
     */
    CONFIRM_PRO_ACTION_RESCHEDULE("customer_confirmed_delay"),
    DENY_PRO_ACTION_RESCHEDULE("customer_denied_delay"),
    CONFIRM_OOS_CANCEL("customer_confirmed_oos_cancel"),
    DENY_OOS_CANCEL("customer_denied_oos_cancel");

}
