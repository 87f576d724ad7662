/*
 * Describes a preference screen as an optional header, a list of templates and an optional footer,
 * read by Gson and passed on through Parcelize.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class PreferenceModelItem(
        @SerializedName("header")
        val header: Header?,
        @SerializedName("templates")
        val templates: ArrayList<PreferencesTemplateModel>,
        @SerializedName("footer")
        val footer: Footer?,
        @SerializedName("service_type")
        val serviceType: String?): Parcelable
