/*
 * Handles the tapped buttons of the scheduler error sheet by tapAction. Two of the actions only
 * flip LiveData flags that the sheet observes. The third posts the customer's choice and publishes
 * either the parsed answer or the error message. loadFlow has to run before a send so that
 * flowType goes into the body; otherwise it is sent as null.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.errorstates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action.SendUserActionResponseModel
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/**
 * The scheduler error sheet's CTAs: dismiss closes it, change address asks the host for another
 * address, send user action tells the backend what the customer chose for the sheet's flow and
 * hands its answer (a follow-up sheet or a message) back.
 */
class ActionViewModel : ViewModel() {
    private val errorMessage = MutableLiveData<String?>()
    private val userActionResponse = MutableLiveData<SendUserActionResponseModel?>()
    private val loading = MutableLiveData<Boolean>()
    private val dismissSheet = MutableLiveData<Boolean>()
    private val changeAddress = MutableLiveData<Boolean>()
    /**
     * The only state kept between calls; handleCta gets preRequestId and categoryKey anew on each
     * call.
     */
    private var flowType: String? = null

    fun errorMessage(): LiveData<String?> = errorMessage
    fun userActionResponse(): LiveData<SendUserActionResponseModel?> = userActionResponse
    fun loading(): LiveData<Boolean> = loading
    fun dismissSheet(): LiveData<Boolean> = dismissSheet
    fun changeAddress(): LiveData<Boolean> = changeAddress

    fun loadFlow(flowType: String?, categoryKey: String) {
        this.flowType = flowType
    }

    fun handleCta(cta: CtaModel, preRequestId: String, categoryKey: String) {
        // A tapAction that matches none of the three does nothing.
        when (cta.tapAction) {
            SchedulerErrorStateBottomSheetCtaActionType.DISMISS.action -> dismissSheet.value = true
            SchedulerErrorStateBottomSheetCtaActionType.CHANGE_ADDRESS.action -> changeAddress.value = true
            SchedulerErrorStateBottomSheetCtaActionType.SEND_USER_ACTION.action -> {
                // Set true before the request and false in both callbacks, so the loader ends on
                // success and on error alike.
                loading.value = true
                // The body sends the CTA's tapActionKey as action, alongside pre_request_id,
                // category_key and flow_type.
                ApiRequestBuilder<Map<String, String?>>()
                    .setRequest(SEND_USER_ACTION)
                    .setBody(mapOf("pre_request_id" to preRequestId, "category_key" to categoryKey,
                        "flow_type" to flowType, "action" to cta.tapActionKey))
                    .setCallback(object : ApiCallback {
                        override fun onSuccess(data: String) {
                            loading.value = false
                            // The whole response is parsed with Gson into
                            // SendUserActionResponseModel for the sheet to read.
                            userActionResponse.value = Gson().fromJson(data, SendUserActionResponseModel::class.java)
                        }

                        override fun onError(code: Int, message: String?) {
                            loading.value = false
                            // May be null when the backend sends no message.
                            errorMessage.value = message
                        }
                    }).build().execute()
            }
        }
    }

    private object SEND_USER_ACTION : ApiRequest {
        override val path = "/v2/growth/checkout/sendUserAction"
    }
}
