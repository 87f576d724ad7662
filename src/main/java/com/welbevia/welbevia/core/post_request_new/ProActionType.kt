/*
 * Pairs confirm and deny choices for cancel, reschedule and OOS cancel with action strings; the
 * reschedule entries carry delay strings, and action is a var.
 */
package com.welbevia.welbevia.core.post_request_new

enum class ProActionType(var action: String) {
  CONFIRM_PRO_ACTION_CANCEL("customer_confirmed_cancel"),
  DENY_PRO_ACTION_CANCEL("customer_denied_cancel"),
  CONFIRM_PRO_ACTION_RESCHEDULE("customer_confirmed_delay"),
  DENY_PRO_ACTION_RESCHEDULE("customer_denied_delay"),
  CONFIRM_OOS_CANCEL("customer_confirmed_oos_cancel"),
  DENY_OOS_CANCEL("customer_denied_oos_cancel")
}
