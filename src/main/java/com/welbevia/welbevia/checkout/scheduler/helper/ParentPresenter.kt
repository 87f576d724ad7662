package com.welbevia.welbevia.checkout.scheduler.helper

/** The scheduler that hosts a step: its Continue button, its loader and the slot and pro the step chose. */
interface ParentPresenter {
    fun setContinueEnabled(enabled: Boolean)
    fun setLoading(loading: Boolean)
    fun stopLoading()
    fun clearSelectedSlot()
    fun onSlotChosen(slotIso: String, dateIso: String)
    fun updateSlot(slotIso: String, dateIso: String)
    fun onProviderSelected(providerId: String)
    fun onContinue(slotIso: String, dateIso: String)
    fun reset()
}
