/*
 * Holds a question's display text, placeholder and response. The displayText and response fields
 * are mutable vars, and placeholderText is private, so no outside code can read it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class QuestionData(
    @SerializedName("display_text") var displayText: String?,
    @SerializedName("placeholder_text") private var placeholderText : String?,
    @SerializedName("response") var response : String?,
) : Parcelable {

}
