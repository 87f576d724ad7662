/*
 * Describes a step in a scheduled booking flow: which flow it is, the plan id, optional content
 * for the confirmation sheet or dialog, and date info, all parsed by Gson from the server keys.
 * The parcel carries the flow, the plan id and the modify confirmation, in that order.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.appconfig.UcInfoBottomSheetOrDialogModel

data class ScheduledBookingsModel(

    @SerializedName("flow")
    val flow: ScheduledBookingFlow?,

    @SerializedName("plan_id")
    val planId: String?,

    @SerializedName("modify_confirmation_bottom_sheet")
    val modifyConfirmationBottomSheetOrDialog: UcInfoBottomSheetOrDialogModel? = null,

    @SerializedName("reschedule_confirmation_dialog")
    val rescheduledConfirmationDialog: UcInfoBottomSheetOrDialogModel? = null,

    @SerializedName("scheduled_booking_date_info") 
    var schedulerBookingDateInfoModel: ScheduledBookingInfoModel? = null

) : Parcelable {
    /**
     * The enum travels as a Serializable, so a null flow reads back as null and the cast keeps the
     * value nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ScheduledBookingFlow?,
        parcel.readString(),
        parcel.readParcelable(UcInfoBottomSheetOrDialogModel::class.java.classLoader),
        null,
        null
    ) {
    }

    /**
     * The write order here, flow then plan id then modify confirmation, must match the reading
     * constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(flow)
        parcel.writeString(planId)
        parcel.writeParcelable(modifyConfirmationBottomSheetOrDialog, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledBookingsModel> {
        override fun createFromParcel(parcel: Parcel): ScheduledBookingsModel {
            return ScheduledBookingsModel(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledBookingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
