/*
 * Pairs a template's type string with its data, read by Gson from the type and data keys and
 * passed as a Parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PreferencesTemplateModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val templatesData: PreferencesTemplateData
) : Parcelable
