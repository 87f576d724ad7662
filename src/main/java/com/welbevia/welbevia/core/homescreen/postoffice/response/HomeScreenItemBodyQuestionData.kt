package com.welbevia.welbevia.core.homescreen.postoffice.response

import com.google.gson.annotations.SerializedName

/**
 * The first question a category page asks (single select): its title, its answers, and the
 * service and question that a picked answer prefills in create-request.
 */
data class HomeScreenItemBodyQuestionData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("answers") val answers: List<HomeScreenItemBodyQuestionAnswerData>? = null,
    @SerializedName("service_key") val serviceKey: String = "",
    @SerializedName("question_id") val questionId: String? = null
)
