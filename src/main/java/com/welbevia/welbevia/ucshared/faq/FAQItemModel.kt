/*
 * Parcelable FAQ entry parsed by Gson, pairing a question with an optional visible answer.
 */
package com.welbevia.welbevia.ucshared.faq

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Gson skips transient fields, so isNew stays false after parsing and is only set in code.
 */
@Parcelize
class FAQItemModel(
    @SerializedName("_id") private val id: String,
    @SerializedName("question") val question: FAQQuestion,
    @SerializedName("visible_answer") val visibleAnswer: FAQAnswer?,
    @SerializedName("created_at") private val createdAt: Date?,
    @Transient var isNew: Boolean = false
) : Parcelable
