package com.welbevia.welbevia.checkout.scheduler.helpers

import com.welbevia.welbevia.ucshared.models.SlotModel

/** The slot chosen on each scheduler screen (by screen key) while the checkout is open. */
object SlotSelectionStore {
    private val selections = HashMap<String, SlotModel>()

    fun put(screenKey: String, slot: SlotModel) {
        selections[screenKey] = slot
    }

    fun get(screenKey: String): SlotModel? = selections[screenKey]

    fun clear() = selections.clear()
}
