package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

/** The pricing header over a group of slots: what the group is and its price text. */
class SlotPricingViewData(val description: CharSequence, val priceText: CharSequence) : SlotListItem
