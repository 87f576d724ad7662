/*
 * Bundles the slot days, category and question keys, date and time prompt texts and optional
 * reminder, happy-hour, address and payment models into one mutable Parcelable, so the whole set
 * can travel in a Bundle or Intent.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcelable
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.create_request.ReminderModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SchedulerDateTimeSlotsEntityCopy(
    var slotsDayModels: ArrayList<SlotsDayModel>,
    var categoryKey: String,
    var questionTag: String,
    var categoryQuestionId: String,
    var selectDateText: String,
    var selectTimeText: String,
    var reminderModel: ReminderModel?,
    var happyHourSchedulerModel: HappyHourSchedulerModelCopy?,
    var preSelectAddress: UcAddress?,
    var preferredPaymentModelCopy: PaymentsItemBaseModelCopy?,
    var paymentDisplayModelCopy: PaymentDisplayModelCopy?
) : Parcelable
