package com.welbevia.app.checkout.scheduler.screens.slots.decorators.prepaid

import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.slot_decorators.prepaid_payment.PrepaidPaymentDecoratorPresenter.SelectionType

/** What the date/time picker tells the prepaid-payment decorator: a date or slot picked, faded slots tapped, a date unlocked. */
interface PrepaidPaymentDecoratorContract {
    fun onFadedSlotsTapped()
    fun onSlotSelected(slotISO: String, dateISO: String)
    fun selectDate(dateIso: String, selectionType: SelectionType)
    fun onUnlockDateClicked()
}
