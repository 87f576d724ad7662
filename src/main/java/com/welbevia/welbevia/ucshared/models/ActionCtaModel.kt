/*
 * Parcelable Gson model that pairs a CTA's title text with the action it triggers.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActionCtaModel(
        @SerializedName("title") val title: TextModel,
        @SerializedName("action") val action: ActionModel
) : Parcelable
