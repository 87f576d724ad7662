/*
 * Footer content: title, subtitle, an icon shown before the title, and the action to take.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.Icon

import kotlinx.parcelize.Parcelize

/**
 * For a JSON action string other than save or next_page, Gson's enum adapter gives null, which the
 * nullable action field accepts.
 */
@Parcelize
class FooterData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("prefix_title_icon")
    val prefixTitleIcon: Icon,
    @SerializedName("action")
    val action: FooterAction?,
) : Parcelable
