/*
 * Parcelable Gson model that holds an action's type, read from the JSON key "type".
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActionModel(
        @SerializedName("type") val type: String
) : Parcelable
