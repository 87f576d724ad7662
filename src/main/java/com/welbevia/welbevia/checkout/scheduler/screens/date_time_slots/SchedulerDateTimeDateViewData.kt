package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

/** One date of the scheduler's date strip, as its badge marks it. */
class SchedulerDateTimeDateViewData {
    enum class Type { SURGE, ADVANCE_PAYMENT_LOCKED, ADVANCE_PAYMENT_UNLOCKED }
}
