/*
 * Parcelable question record parsed by Gson; FAQWidget reads only its text and createdAt into list
 * items.
 */
package com.welbevia.welbevia.ucshared.faq

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class FAQQuestion(
    @SerializedName("_id") private val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("author_id") private val authorId: String?,
    @SerializedName("created_at") val createdAt: Date?
) : Parcelable
