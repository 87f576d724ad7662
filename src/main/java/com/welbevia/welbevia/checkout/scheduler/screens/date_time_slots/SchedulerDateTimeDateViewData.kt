package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel

/** One date of the scheduler's date strip: its texts, iso, whether it is picked or closed, its label and surge, and its badge. */
class SchedulerDateTimeDateViewData(
    val dayText: String?,
    val dateText: String?,
    val monthText: String?,
    val dateIso: String,
    isSelected: Boolean,
    val isDisabled: Boolean,
    val label: String?,
    val surgeDetails: DayLevelSurgeDetailsModel?
) {
    private var selected = isSelected
    val isSelected get() = selected

    fun setSelected(selected: Boolean) { this.selected = selected }

    enum class Type { SURGE, ADVANCE_PAYMENT_LOCKED, ADVANCE_PAYMENT_UNLOCKED }
}
