package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.os.Parcelable
import com.welbevia.welbevia.checkout.scheduler.models.SlotsDisplayDetails
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.ReBookingProviderModel
import kotlinx.parcelize.Parcelize

/** What the provider-and-slot step shows: the pros (with their slot days), the one chosen before, and the happy-hour prices. */
@Parcelize
data class SchedulerRebookProviderV2Entity(
    val categoryKey: String,
    val providerEntities: ArrayList<RebookProviderEntity>,
    val preSelectedProviderEntity: RebookProviderEntity?,
    val reschedulingProviders: ArrayList<ReBookingProviderModel>,
    val slotsDisplayDetails: SlotsDisplayDetails,
    val happyHourDetails: HappyHourDetails?,
    val preSelectAddress: UcAddress?,
    val preReqId: String,
    val pageSessionId: String?,
    val pageName: String?,
    val categoryQuestionId: String?
) : Parcelable {
    /** A day's price before and after the happy-hour discount. */
    @Parcelize
    data class HappyHourDetails(val preDiscountPrice: Double, val postDiscountPrice: Double) : Parcelable
}
