/*
 * Bundles a flag for whether cancellation tickets are enabled with an optional cancellation popup
 * and an optional issue-raised screen model, all parsed by Gson. The flag travels through the
 * parcel as an int. The two nested models travel as Parcelables, and the constructor supplies the
 * class loader for each.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancellationTicketModel(
    @SerializedName("is_cancellation_ticket_enabled") val isCancellationTicketEnabled: Boolean,
    @SerializedName("cancellation_popup") val cancellationPopup: CancellationTicketPopup?,
    @SerializedName("issue_raised_screen") val issueRaisedPopup: TicketCreationModel?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readParcelable(CancellationTicketPopup::class.java.classLoader),
        parcel.readParcelable(TicketCreationModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeInt(if (isCancellationTicketEnabled) 1 else 0)
        parcel?.writeParcelable(cancellationPopup, flags)
        // The JSON key issue_raised_screen fills issueRaisedPopup. Either nested model may be
        // written as null, and readParcelable then hands back null.
        parcel?.writeParcelable(issueRaisedPopup, flags)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<CancellationTicketModel> {
        override fun createFromParcel(parcel: Parcel) = CancellationTicketModel(parcel)
        override fun newArray(size: Int): Array<CancellationTicketModel?> = arrayOfNulls(size)
    }

}
