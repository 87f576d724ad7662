package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An offer line on a card or package: its icon, text and colour; a TIMER offer's data holds the
 * text with the timer placeholder, the end time (epoch millis) and the label shown once expired.
 */
@Parcelize
data class OfferInfoModel(
    @SerializedName("type") val type: OverlayTextType? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("data") val data: OfferInfoData? = null
) : Parcelable {

    @Parcelize
    data class OfferInfoData(
        @SerializedName("text") val text: String? = null,
        @SerializedName("timer_end_time") val timerEndTime: Long? = null,
        @SerializedName("expired_label") val expiredLabel: String? = null
    ) : Parcelable
}
