/*
 * Pairs a footer type with its content as Gson parses it; both are nullable, so a missing key
 * leaves them null.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class Footer(
    @SerializedName("type")
    val type: PreferenceSelectionFooterType?,
    @SerializedName("data")
    val footerData: FooterData?,
) : Parcelable
