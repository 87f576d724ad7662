package com.welbevia.welbevia.checkout.scheduler.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ScheduledBookingInfoModel
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import kotlinx.parcelize.Parcelize

/** The scheduler's slots (each a SlotModel the user may pick) and the scheduled-booking notes shown with them. */
@Parcelize
data class SlotsApiResponseModel(
    @SerializedName("slots") val slots: List<SlotModel>?,
    @SerializedName("scheduled_booking_info") val scheduledBookingInfo: ScheduledBookingInfoModel?,
    @SerializedName("next_scheduled_booking_info") val nextScheduledBookingInfo: ScheduledBookingInfoModel?,
    @SerializedName("slot_days") val slotDays: ArrayList<SlotsDayModel>? = null
) : Parcelable {
    /** How rebooking providers are laid out: VERTICAL (the list screen) or HORIZONTAL (the V2 strip). */
    enum class DisplayExperimentType { @SerializedName("vertical") VERTICAL, @SerializedName("horizontal") HORIZONTAL }
}
