/*
 * Pairs dismiss-dialog display content with a list of raw JSON response entries whose structure is
 * left unparsed; parcelling works because Display is itself Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import com.welbevia.welbevia.ucshared.models.JsonElementParceler

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * JsonElement is not Parcelable, so JsonElementParceler writes and reads each response entry.
 */
@Parcelize
@TypeParceler<JsonElement, JsonElementParceler>()
class DismissData(
    @SerializedName("display")
    private val display: Display,
    @SerializedName("response")
    private val dismissResponse : ArrayList<JsonElement>
) : Parcelable
