package com.welbevia.welbevia.checkout.scheduler.slots

import com.welbevia.welbevia.ucshared.models.SlotModel

/** The slots picked so far in this checkout (a multi-visit booking picks several). */
object SelectedSlotsHolder {
    private val selectedSlots = ArrayList<SlotModel>()

    @JvmStatic
    fun getSelectedSlots(): MutableList<SlotModel> = selectedSlots
}
