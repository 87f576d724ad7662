/*
 * Pairs an optional title TextModel with an optional ActionCtaModel, parsed from title and cta,
 * and parcels them as two Parcelable slots written and read in the order title then cta.
 */
package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.ActionCtaModel
import com.welbevia.welbevia.ucshared.models.TextModel

data class TitleCtaModel(
    @SerializedName("title")
    val title: TextModel?,
    @SerializedName("cta")
    val cta: ActionCtaModel?
) : Parcelable {
    /**
     * Neither read is forced non-null, so a null title or cta written by writeToParcel comes back
     * as null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(TextModel::class.java.classLoader),
            parcel.readParcelable(TextModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records a null as a marker, so either field may be absent without
        // shifting the read order.
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleCtaModel> {
        override fun createFromParcel(parcel: Parcel): TitleCtaModel {
            return TitleCtaModel(parcel)
        }

        override fun newArray(size: Int): Array<TitleCtaModel?> {
            return arrayOfNulls(size)
        }
    }
}
