/*
 * Starts the reminders request as soon as the view model is built, and publishes three streams for
 * the screen to observe: a loader flag set at start, an error flag set when the request fails, and
 * a UiState built from the reply. The screen needs no call order; it only reads the LiveData
 * getters. The network callbacks write with postValue, so they may run off the main thread.
 */
package com.welbevia.welbevia.core.reminders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import models.MyRemindersResponseModel

/**
 * The user's active reminders and WhatsApp opt-in, fetched once the reminders screen asks for them.
 * Written from its screen (MyRemindersActivity; nobody held it).
 */
class MyRemindersViewModel : ViewModel() {

    /**
     * reminders stays the server's untyped list; showWhatsappPermission is false unless
     * ask_whatsapp is exactly true.
     */
    class UiState(val showWhatsappPermission: Boolean, val whatsappEnabled: Boolean?, val reminders: ArrayList<Any?>?)

    private val loader = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Boolean>()
    private val reminders = MutableLiveData<UiState>()

    fun loaderState(): LiveData<Boolean> = loader
    fun errorState(): LiveData<Boolean> = error
    fun remindersState(): LiveData<UiState> = reminders

    init {
        // Uses value rather than postValue, so the loader is already on when the screen first
        // observes it; this needs init to run on the main thread.
        loader.value = true
        UcCommonRequestModel.Builder<MyRemindersResponseModel>()
            .withRequestContract(RequestContract.MyReminders())
            .setHeaders(RequestManager.getInstance().headers)
            .setResponseListener(object : ResponseCallback<MyRemindersResponseModel> {
                override fun onSuccess(responseModel: MyRemindersResponseModel) {
                    val data = responseModel.user_reminder_data
                    // With no user_reminder_data the state is (false, null, null), and
                    // ask_whatsapp = null also yields false.
                    reminders.postValue(UiState(data?.ask_whatsapp == true, data?.whatsapp_opt_in_flag, data?.active_reminder_list))
                }

                override fun onError(errorModel: ResponseErrorModel) {
                    error.postValue(true)
                }
            })
            .build()
            .execute()
    }
}
