/*
 * Tap action for a blocker element: a type string, a JSON data payload and an optional next
 * template name.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.JsonElementParceler

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

// JsonElement is not parcelable by itself, so it goes through a custom parceler
@Parcelize
@TypeParceler<JsonElement, JsonElementParceler>()
/**
 * The data field is kept as a raw JsonElement, so its shape is not interpreted here. It defaults
 * to an empty JsonObject when the constructor call omits it.
 */
class BlockerTapAction(
        @SerializedName("type") val type: String?,
        @SerializedName("data") val data: JsonElement = JsonObject(),
        @SerializedName("nextTemplate") val nextTemplate: String?
) : Parcelable
