/*
 * Describes a trial subscription card: background colors, an image, title and subtitle text, a
 * call-to-action and an optional Timer, mapped from JSON and carried as a Parcelable.
 * writeToParcel and the parcel constructor handle the six fields in one shared order, with nested
 * objects each parcelled through their own class.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.subscription.CtaInfo

data class TrialSubscriptionCardData(
    @SerializedName("bg_color") val bg_color: List<String>?,
    @SerializedName("image") val image: PictureObject?,
    @SerializedName("title") val title: TextModel?,
    @SerializedName("sub_title") val sub_title: TextModel?,
    @SerializedName("cta") val cta: CtaInfo?,
    @SerializedName("timer") val timer: Timer?
) : Parcelable {
    /**
     * Field order here must match writeToParcel exactly: colors, image, title, subtitle, cta,
     * timer.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readParcelable(PictureObject::class.java.classLoader),
        parcel.readParcelable(TextModel::class.java.classLoader),
        parcel.readParcelable(TextModel::class.java.classLoader),
        parcel.readParcelable(CtaInfo::class.java.classLoader),
        parcel.readParcelable(Timer::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bg_color)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(sub_title, flags)
        parcel.writeParcelable(cta, flags)
        parcel.writeParcelable(timer, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrialSubscriptionCardData> {
        override fun createFromParcel(parcel: Parcel): TrialSubscriptionCardData {
            return TrialSubscriptionCardData(parcel)
        }

        override fun newArray(size: Int): Array<TrialSubscriptionCardData?> {
            return arrayOfNulls(size)
        }
    }
}
