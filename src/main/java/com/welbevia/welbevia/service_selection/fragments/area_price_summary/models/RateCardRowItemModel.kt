/*
 * Carries one rate-card row: an optional title and description, a background colour and a bullet
 * list, all mapped from JSON by Gson. It is parcelled by hand: writeToParcel writes the fields,
 * and the private constructor reads them back in the same order.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.KParcelable
import com.welbevia.welbevia.ucshared.models.TextModel

class RateCardRowItemModel(
    @SerializedName("title")
    val title: TextModel?,
    @SerializedName("description")
    val description: TextModel?,
    @SerializedName("bg_color")
    val backgroundColor: String? = "#FFFFFF",
    @SerializedName("bullets")
    val bullets: ArrayList<BulletRowItemModel>
) : KParcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side would
     * swap values. The !! relies on writeTypedList having written the non-null bullets list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readParcelable<TextModel>(TextModel::class.java.classLoader),
        parcel.readString(),
        parcel.createTypedArrayList(kotlinx.parcelize.parcelableCreator<BulletRowItemModel>())!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(description, flags)
        parcel.writeString(backgroundColor)
        parcel.writeTypedList(bullets)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateCardRowItemModel> = object : Parcelable.Creator<RateCardRowItemModel> {
            override fun createFromParcel(source: Parcel): RateCardRowItemModel = RateCardRowItemModel(source)
            override fun newArray(size: Int): Array<RateCardRowItemModel?> = arrayOfNulls(size)
        }
    }
}
