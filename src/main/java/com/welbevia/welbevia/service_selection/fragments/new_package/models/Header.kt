/*
 * Pairs a header type with its content as Gson parses it; both are nullable, and the object is
 * Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class Header(
    @SerializedName("type")
    val type: PreferenceSelectionHeaderType?,
    @SerializedName("data")
    val data: HeaderData?,
) : Parcelable
