package com.welbevia.welbevia.checkout.scheduler.helper

/**
 * The hosting scheduler's state as its steps set it: the chosen pro, date and slot, whether Continue
 * is on and whether it loads. Continue hands the choice to onContinue's listener.
 */
open class ParentPresenterImpl(private val onContinue: (providerId: String?, slotIso: String, dateIso: String) -> Unit) : ParentPresenter {
    var continueOn = false
    var loaderShown = false
    var providerId: String? = null
    var slotIso: String? = null
    var dateIso: String? = null

    override fun setContinueEnabled(enabled: Boolean) { continueOn = enabled }
    override fun setLoading(loading: Boolean) { loaderShown = loading }
    override fun stopLoading() { loaderShown = false }
    override fun clearSelectedSlot() { slotIso = null }
    override fun onSlotChosen(slotIso: String, dateIso: String) { continueOn = true }
    override fun updateSlot(slotIso: String, dateIso: String) { this.slotIso = slotIso; this.dateIso = dateIso }
    override fun onProviderSelected(providerId: String) { this.providerId = providerId }
    override fun onContinue(slotIso: String, dateIso: String) = onContinue(providerId, slotIso, dateIso)
    override fun reset() { providerId = null; slotIso = null; dateIso = null; continueOn = false }
}
