package com.welbevia.app.checkout.scheduler.screens.slots.decorators.prepaid

import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel
import com.welbevia.welbevia.ucshared.models.create_request.AdvancePaymentModel

/** The date strip the decorator marks: a date's badge, and the info under the strip for the picked date. */
interface PrepaidPaymentDecoratorView {
    fun setDateType(dateIso: String, type: SchedulerDateTimeDateViewData.Type)
    fun showAdvancePaymentInfo(advancePaymentModel: AdvancePaymentModel)
    fun showSurgeInfo(surgeDetails: DayLevelSurgeDetailsModel)
    fun hideDateInfo()
}
