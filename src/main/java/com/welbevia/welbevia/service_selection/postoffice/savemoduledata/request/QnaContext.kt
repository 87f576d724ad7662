/*
 * Pairs the id of a set of category questions with the list of question details, sent by Gson as
 * "category_questions_id" and "questions_details".
 */
package com.welbevia.welbevia.service_selection.postoffice.savemoduledata.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel

data class QnaContext (
        @Expose
        @SerializedName("category_questions_id")
        val categoryQuestionsId: String,
        @Expose
        @SerializedName("questions_details")
        val questionsDetails: List<QuestionBaseModel>
)
