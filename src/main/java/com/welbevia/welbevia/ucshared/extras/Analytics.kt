/*
 * Analytics payload read by Gson and made Parcelable by @Parcelize: an optional action kind, event
 * data keyed by string in actions, and optional shared data in common.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Analytics(

    @SerializedName("actionType")
    val actionType: ActionType? = null,

    @SerializedName("actions")
    val actions: HashMap<String, EventData>,

    @SerializedName("common")
    val common: EventData?
) : Parcelable
