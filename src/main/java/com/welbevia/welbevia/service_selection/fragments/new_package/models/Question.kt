/*
 * Describes one question in a template by its tag, its type string and optional display data,
 * parsed by Gson and parcelable.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Question(
    @SerializedName("question_tag") val questionTag: String,
    @SerializedName("type") val type: String,
    @SerializedName("data") val questionData: QuestionData?
) : Parcelable
