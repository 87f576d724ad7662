/*
 * Keeps the happy hour cart in memory and publishes the active flag through LiveData. Happy hour
 * reads as active only when a cart is set and the LiveData value is true. Setting the flag uses
 * postValue(), so a read straight after a set can still return the old value until the main thread
 * applies it.
 */
package com.welbevia.welbevia.service_selection.helpers

import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType
import com.welbevia.welbevia.ucshared.models.happy_hour.HappyHourCartModel

class HappyHourManager: HappyHourProvider {

    var cartModel : HappyHourCartModel? = null
    override val happyHourActiveLiveData = MutableLiveData<Boolean>()

    override var happyHourCart: HappyHourCartModel?
        get() = cartModel
        set(value) { cartModel = value }

    override var isHappyHourActive: Boolean

        get() = cartModel != null && happyHourActiveLiveData.value == true

        set(value) {
            happyHourActiveLiveData.postValue(value)
        }

    override fun isHappyHourApplicable(questionType: QuestionType): Boolean {
        return when (questionType) {
            // Depends only on a cart being present, not on the active flag.
            QuestionType.NEW_PACKAGES -> if (cartModel != null) true else false
            else -> false
        }
    }
}
