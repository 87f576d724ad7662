/*
 * Where a nudge applies, mapped from the JSON strings "Question", "Answer" and "none".
 */
package com.welbevia.welbevia.ucshared.models.create_request

import com.google.gson.annotations.SerializedName

enum class NudgeLevel {

    @SerializedName("Question")
    QUESTION_LEVEL,

    @SerializedName("Answer")
    ANSWER_LEVEL,

    @SerializedName("none")
    NONE

}
