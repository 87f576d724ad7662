/*
 * Contract for happy hour state: the current cart, an active flag, the flag's LiveData, and a
 * per-question-type applicability check.
 */
package com.welbevia.welbevia.service_selection.helpers

import androidx.lifecycle.LiveData
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType
import com.welbevia.welbevia.ucshared.models.happy_hour.HappyHourCartModel

interface HappyHourProvider {
    var happyHourCart: HappyHourCartModel?
    var isHappyHourActive: Boolean
    val happyHourActiveLiveData: LiveData<Boolean>
    fun isHappyHourApplicable(questionType: QuestionType) : Boolean
}
