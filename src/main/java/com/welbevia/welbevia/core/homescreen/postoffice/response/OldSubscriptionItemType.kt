/*
 * Lists five item kinds, each with a key string identical to its constant name.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

enum class OldSubscriptionItemType(val key: String) {
  IMAGE("IMAGE"),
  DESC("DESC"),
  TITLE("TITLE"),
  CTA("CTA"),
  PLAN_DETAILS("PLAN_DETAILS")
}
