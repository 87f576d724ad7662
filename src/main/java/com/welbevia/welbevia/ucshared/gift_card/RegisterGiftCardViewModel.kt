/*
 * Holds the gift card registration form across configuration changes: name, card number, PIN and
 * recipient phone (empty by default), plus LiveData for the response and progress.
 */
package com.welbevia.welbevia.ucshared.gift_card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.welbevia.ucshared.models.NameData

class RegisterGiftCardViewModel : ViewModel(){
    companion object {

    }
    val nameData = NameData()
    var cardNumber: String = ""
    var cardPin: String = ""
    var recipientPhone: String = ""

    val responseLiveData:MutableLiveData<Any> = MutableLiveData()
    val progressLiveData:MutableLiveData<Boolean> = MutableLiveData()

}
