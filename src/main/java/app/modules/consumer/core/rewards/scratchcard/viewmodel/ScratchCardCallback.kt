package app.modules.consumer.core.rewards.scratchcard.viewmodel

/** Told when a scratch card's dialog closes in another state than it opened with. */
interface ScratchCardCallback {
    fun onStateChanged()
}
