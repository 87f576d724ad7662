/*
 * A call to action holding text, an action, an icon and, as actionData, the sheet it opens. Gson
 * fills fields by reflection, so text can still be null at runtime despite its non-null type.
 */
package com.welbevia.welbevia.ucshared.models.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import com.welbevia.welbevia.ucshared.models.subscription.SummaryCtaAction
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InfoStripCta (
        @SerializedName("text") private val text : String,
        @SerializedName("action") val action : SummaryCtaAction?,
        @SerializedName("action_data") val actionData : InfoSheetData?,
        @SerializedName("icon")  private val icon: IconModel?
    ): Parcelable
