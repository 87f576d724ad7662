package com.welbevia.welbevia.checkout.scheduler.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel
import kotlinx.parcelize.Parcelize

/** The scheduler's headings: its title/subtitle and the titles over the pro, date and time pickers ("{{User}}" in providerDateTitle is the pro's name). */
@Parcelize
data class SlotsDisplayDetails(
    @SerializedName("title") val title: TextModel? = null,
    @SerializedName("subtitle") val subtitle: TextModel? = null,
    @SerializedName("provider_title") val providerTitle: SectionTitle? = null,
    @SerializedName("date_title") val dateTitle: SectionTitle? = null,
    @SerializedName("provider_date_title") val providerDateTitle: SectionTitle? = null,
    @SerializedName("time_title") val timeTitle: SectionTitle? = null
) : Parcelable {
    @Parcelize
    data class SectionTitle(@SerializedName("title") val title: String?) : Parcelable
}
