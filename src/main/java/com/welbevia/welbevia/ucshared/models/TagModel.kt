package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A small label on a card ("20% off", "Ends in {timer}"). A TIMER tag counts down to timerEndTime
 * (epoch millis) by putting the remaining time where its text holds TIMER_VALUE, and shows
 * expiredText once that time has passed.
 */
data class TagModel(
    @SerializedName("type") val type: OverlayTextType? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
    @SerializedName("timer_end_time") val timerEndTime: Long? = null,
    @SerializedName("expired_text") val expiredText: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        (parcel.readValue(Int::class.java.classLoader) as Int?)?.let { OverlayTextType.values()[it] },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type?.ordinal)
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeValue(timerEndTime)
        parcel.writeString(expiredText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TagModel> {
        /** Placeholder in a timer tag's text that the remaining time replaces. */
        const val TIMER_VALUE = "{timer}"

        fun getTimerPlaceholder(): String = TIMER_VALUE

        override fun createFromParcel(parcel: Parcel): TagModel = TagModel(parcel)

        override fun newArray(size: Int): Array<TagModel?> = arrayOfNulls(size)
    }
}
