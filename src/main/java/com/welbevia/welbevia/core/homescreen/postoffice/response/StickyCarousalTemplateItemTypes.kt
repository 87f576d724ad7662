/*
 * Single-constant enum naming the only sticky carousel item kind, SUBSCRIPTION_STICKY_VIEW_ITEM.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

enum class StickyCarousalTemplateItemTypes {
  SUBSCRIPTION_STICKY_VIEW_ITEM
}
