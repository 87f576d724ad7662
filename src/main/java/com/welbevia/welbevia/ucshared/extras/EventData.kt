/*
 * Holds one event's name, type, page, section, template and item positions, category key and a
 * nested EventValue, all nullable and mapped from JSON by Gson.
 */
package com.welbevia.welbevia.ucshared.extras

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("page") val page: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("template_position") val templatePosition: Number? = null,
    @SerializedName("item_position") val itemPosition: Number? = null,
    @SerializedName("value") val value: EventValue? = null,
    @SerializedName("category_key") val category_key: String? = null
) : Parcelable
