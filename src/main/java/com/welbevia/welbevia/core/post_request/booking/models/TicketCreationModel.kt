/*
 * Holds a ticket title and description as non-null strings from the JSON keys title and
 * description, and carries them through a Parcel. writeToParcel writes title then desc, and the
 * Parcel constructor reads them back in that same order.
 */
package com.welbevia.welbevia.core.post_request.booking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TicketCreationModel(@SerializedName("title") val title: String,
                               @SerializedName("description") val desc: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // The parcel parameter is nullable here, so a null parcel makes the call write nothing.
        parcel?.apply {
            writeString(title)
            writeString(desc)
        }
    }

    override fun describeContents() = 0

    /* Parsable implementation */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketCreationModel> = object : Parcelable.Creator<TicketCreationModel> {
            override fun createFromParcel(parcel: Parcel): TicketCreationModel = TicketCreationModel(parcel)

            override fun newArray(size: Int): Array<TicketCreationModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Called by CREATOR, so any change to the read order must be mirrored in writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun toString(): String {
        return "TicketCreationModel(title=$title, desc=$desc)"
    }
}
