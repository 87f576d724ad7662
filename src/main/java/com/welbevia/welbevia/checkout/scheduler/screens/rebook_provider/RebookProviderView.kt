/*
 * Contract the provider-and-slot presenter calls to draw the step: the provider list, the date
 * strip, a date's slot rows and the notes under the dates, plus two builders that return styled
 * text for prices and slot descriptions.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotListItem
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel
import com.welbevia.welbevia.ucshared.models.create_request.AdvancePaymentModel

/** The provider-and-slot step: the pros, the date strip, the slots of a date and the note under the dates. */
interface RebookProviderView {
    fun showProviders(providers: ArrayList<RebookProviderViewData>)
    fun onProviderChanged()
    fun showDates(dates: ArrayList<SchedulerDateTimeDateViewData>)
    /**
     * Unlike showDates, also passes the iso of the date whose slots were fetched.
     */
    fun refreshDates(dates: ArrayList<SchedulerDateTimeDateViewData>, clickedDate: String)
    /**
     * Tags one date with SURGE, or with a locked or unlocked advance payment.
     */
    fun updateDateType(dateIso: String, type: SchedulerDateTimeDateViewData.Type)
    fun showSlots(slots: ArrayList<SlotListItem>)
    fun showAdvancePayment(advancePaymentModel: AdvancePaymentModel)
    fun showSurgeDetails(surgeDetails: DayLevelSurgeDetailsModel)
    fun hideDateAlerts()
    fun hideLoader()
    fun showError(message: String)
    fun buildPriceText(preDiscountText: String?, postDiscountText: String, surgeText: String?): SpannableStringBuilder
    fun getSlotDescription(isHappyHour: Boolean): SpannableString
}
