package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

/** One slot of a date: its time text, iso, whether it is happy hour and whether it can be picked. */
class SlotViewData(
    val timeText: String?,
    val slotIso: String?,
    val dateIso: String,
    val isHappyHour: Boolean,
    val isDisabled: Boolean
) : SlotListItem {
    private var selected = false
    val isSelected get() = selected

    fun setSelected(selected: Boolean) { this.selected = selected }
}
