/*
 * A referral info section with an optional title and a list of picture templates. Gson maps its
 * JSON keys, and @Parcelize generates the Parcelable code.
 */
package com.welbevia.welbevia.core.referral.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReferralInfoSection(
        @SerializedName("title") val title: String?,
        @SerializedName("image_templates") val imageTemplates: List<PictureObject>
) : Parcelable
