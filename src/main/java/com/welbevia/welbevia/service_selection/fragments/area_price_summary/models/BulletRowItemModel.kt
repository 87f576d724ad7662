/*
 * Parcelable bullet row that pairs an icon with its text. Gson reads it from the "icon" and "text"
 * keys, and @Parcelize generates the parcel code.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class BulletRowItemModel(@field:SerializedName("icon")
                         val icon: IconModel,
                         @field:SerializedName("text")
                         val text: TextModel) : Parcelable
