/*
 * Holds a badge's text and its two colour strings, each defaulting to null and parsed by Gson.
 */
package com.welbevia.welbevia.core.bottomnavigation.fragments.profile.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Colours stay raw strings here; callers parse them, and any absent key stays null.
 */
@Parcelize
class ProfileBadge(
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null
) : Parcelable
