package com.welbevia.welbevia.checkout.scheduler.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The banner over the scheduler's slots: its text and colours. */
@Parcelize
data class BannerInfoModel(
    @SerializedName("title") val title: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("bg_color") val bgColor: String?
) : Parcelable
