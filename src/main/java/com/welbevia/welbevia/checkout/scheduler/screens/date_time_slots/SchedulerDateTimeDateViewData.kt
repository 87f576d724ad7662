package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel

/** One day in the scheduler's date strip. */
class SchedulerDateTimeDateViewData(
    val dayText: String?,
    val dateText: String?,
    val monthText: String?,
    val dateIso: String,
    private var selected: Boolean,
    val isDisabled: Boolean,
    val label: String?,
    val daySurgeDetails: DayLevelSurgeDetailsModel?
) {
    /** How the day is marked: prepaid (locked/unlocked) or surge. */
    enum class Type { ADVANCE_PAYMENT_UNLOCKED, ADVANCE_PAYMENT_LOCKED, SURGE }

    var type: Type? = null

    val isSelected: Boolean get() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
