/*
 * Models one selectable alternative with a required key, optional title and subtitle, and a
 * mutable selection flag, parsed from JSON by Gson.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class AlternateObj(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("is_selected")
    var isSelected: Boolean
) : Parcelable
