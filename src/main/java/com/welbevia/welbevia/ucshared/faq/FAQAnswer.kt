/*
 * Holds an FAQ answer parsed by Gson from the key named on each field. @Parcelize generates the
 * Parcelable code so it can travel in a Bundle. Only text is readable from outside, and the author
 * and both timestamps may be null.
 */
package com.welbevia.welbevia.ucshared.faq

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
class FAQAnswer(
        @SerializedName("_id") private val id : String,
        @SerializedName("text") val text: String,
        @SerializedName("author_id") private val authorId: String?,
        @SerializedName("upvote_count") private val upvoteCount: Int,
        @SerializedName("downvote_count") private val downvoteCount: Int,
        @SerializedName("created_at") private val createdAt: Date?,
        @SerializedName("updated_at") private val updatedAt: Date?
): Parcelable
