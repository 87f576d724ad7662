package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

/** A row of a date's slot list: a slot, or the pricing header over a group of slots. */
interface SlotListItem
