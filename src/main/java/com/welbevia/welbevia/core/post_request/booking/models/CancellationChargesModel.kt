/*
 * Holds the display data for cancellation charges: a display value, a background color, two
 * optional texts and a list of price rows, all from JSON through Gson. All five fields are
 * nullable, and parcelling keeps each null as null. Strings and Parcelables carry a null marker,
 * and the typed-list write and read pair handles a null list.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.PriceRowItem
import com.welbevia.welbevia.ucshared.models.TextModel

data class CancellationChargesModel(
    @SerializedName("display_value") val displayValue: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("appending_text") val appendingText: TextModel?,
    @SerializedName("payment_summary") val paymentSummary: ArrayList<PriceRowItem>?,
    @SerializedName("cancellation_charges_text") val cancellationChargesText: TextModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(TextModel::class.java.classLoader),
        parcel.createTypedArrayList(PriceRowItem.CREATOR),
        parcel.readParcelable(TextModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayValue)
        parcel.writeString(backgroundColor)
        parcel.writeParcelable(appendingText, flags)
        // Writes the list as a typed list with no per-item class names, so the reader must supply
        // the element CREATOR. This write must stay between appendingText and
        // cancellationChargesText to match the constructor.
        parcel.writeTypedList(paymentSummary)
        parcel.writeParcelable(cancellationChargesText, flags)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<CancellationChargesModel> {

        override fun createFromParcel(parcel: Parcel) = CancellationChargesModel(parcel)

        override fun newArray(size: Int): Array<CancellationChargesModel?> = arrayOfNulls(size)
    }
}
