/*
 * Carries the title, subtitle and subscription type of a subscriber animation, mapped from JSON by
 * Gson and passed between Android components as a hand-written Parcelable. The Parcel constructor
 * and writeToParcel must handle fields in the same order (title, subtitle, then type) because a
 * Parcel stores no field names. CREATOR routes unparcelling back to that constructor.
 */
package com.welbevia.welbevia.ucshared.models.subscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlin.jvm.JvmField

data class SubscriberAnimationDetail(
        @SerializedName("title") val title: TextModel?,
        @SerializedName("subtitle") val subtitle: TextModel?,
        @SerializedName("subscription_type") val subscriptionType: String?
) : Parcelable {
    /**
     * TextModel's class loader lets readParcelable find its creator when rebuilding the nested
     * values.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<TextModel>(TextModel::class.java.classLoader),
            source.readParcelable<TextModel>(TextModel::class.java.classLoader),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(title, flags)
        writeParcelable(subtitle, flags)
        writeString(subscriptionType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriberAnimationDetail> = object : Parcelable.Creator<SubscriberAnimationDetail> {
            override fun createFromParcel(source: Parcel): SubscriberAnimationDetail = SubscriberAnimationDetail(source)
            override fun newArray(size: Int): Array<SubscriberAnimationDetail?> = arrayOfNulls(size)
        }
    }
}
