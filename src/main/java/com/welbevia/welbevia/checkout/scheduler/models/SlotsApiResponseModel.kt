package com.welbevia.welbevia.checkout.scheduler.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderV2Entity
import com.welbevia.welbevia.ucshared.models.create_request.ReBookingProviderModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import kotlinx.parcelize.Parcelize

/** The scheduler's slots (each a SlotModel the user may pick) and the scheduled-booking notes shown with them. */
@Parcelize
data class SlotsApiResponseModel(
    @SerializedName("slots") val slots: List<SlotModel>?,
    @SerializedName("scheduled_booking_info") val scheduledBookingInfo: ScheduledBookingInfoModel?,
    @SerializedName("next_scheduled_booking_info") val nextScheduledBookingInfo: ScheduledBookingInfoModel?,
    @SerializedName("slot_days") val slotDays: ArrayList<SlotsDayModel>? = null,
    @SerializedName("rebooking_providers") val rebookingProviders: ArrayList<ReBookingProviderModel>? = null,
    @SerializedName("no_slots_available") val noSlotsAvailable: Boolean? = null,
    @SerializedName("display_experiment_type") val displayExperimentType: DisplayExperimentType? = null,
    @SerializedName("slots_display_details") val slotsDisplayDetails: SlotsDisplayDetails? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("happy_hour") val happyHour: SchedulerRebookProviderV2Entity.HappyHourDetails? = null,
    @SerializedName("empty_slots_message") val emptySlotsMessage: String? = null
) : Parcelable {
    /** How rebooking providers are laid out: VERTICAL (the list screen) or HORIZONTAL (the V2 strip). */
    enum class DisplayExperimentType { @SerializedName("vertical") VERTICAL, @SerializedName("horizontal") HORIZONTAL }
}
