/*
 * Supplies the create-request question list, which the fragment takes from its host activity on
 * attach.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary

import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel

interface QuestionItemsProvider {
    fun getQuestions(): ArrayList<QuestionBaseModel>?
}
