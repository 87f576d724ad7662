package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots

import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import kotlinx.parcelize.Parcelize

/** What the date/time slots screen shows: the days with their slots, for the category (and question) booked, under its heading. */
@Parcelize
data class SchedulerDateTimeSlotsEntity(
    var slotsDayModels: ArrayList<SlotsDayModel>,
    var categoryKey: String,
    var subCategoryKey: String?,
    var questionTag: String,
    /** The heading and subtitle over the days (the scheduler's display details). */
    var heading: String? = null,
    var subtitle: String? = null
) : Parcelable
