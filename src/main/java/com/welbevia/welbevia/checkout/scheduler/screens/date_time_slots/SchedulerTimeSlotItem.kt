package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

/** One time slot of a day: [slotDetails] is the slot's time as the backend books it. */
class SchedulerTimeSlotItem(val slotDetails: String, val displayName: String?, val date: String, val isBlocked: Boolean)
