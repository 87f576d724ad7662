package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import com.welbevia.welbevia.checkout.scheduler.models.SlotsDisplayDetails

/** What the provider-and-slot step asks of its presenter; tag names the step to its parent. */
interface RebookProviderPresenter {
    val tag: Int
    fun onStart()
    fun onPause()
    fun onError(message: String)
    fun setSelectedDate(iso: String)
    fun onDateSelected(iso: String)
    fun onSlotSelected(slotISO: String, dateISO: String)
    fun onPreferredProviderSelected(providerId: String, isUcPlus: Boolean)
    fun getSlotsDisplayDetails(): SlotsDisplayDetails
    fun onContinueClicked()
    fun onReset()
    fun unlockAdvancePayment()
}
