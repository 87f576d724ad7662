/*
 * Handles the choice a user makes on a bottom sheet about a professional's cancel or reschedule
 * action. performAction keeps one of six known action strings in action and sends a request. The
 * callback then reports the server reply to handleSuccess or handleError, which post a message to
 * alertMessage, and a success also sends a confirmation analytics event. updateShouldRedirect
 * later reads the stored action and the error flag and raises either shouldRedirect or
 * shouldDismiss. action has to be set before the request goes out, because both the request and
 * handleSuccess read it with a non-null assertion.
 */
package com.welbevia.welbevia.core.post_request_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.models.postbox.request_models.post_request.response.ActionBottomSheetResponseBaseModel

import engine.RequestManager

class ActionBottomSheetViewModel : ViewModel() {

    val alertMessage: MutableLiveData<String> = MutableLiveData()

    val shouldDismiss: MutableLiveData<Boolean> = MutableLiveData()

    val shouldRedirect: MutableLiveData<Boolean> = MutableLiveData()

    val action: MutableLiveData<String> = MutableLiveData()

    /**
     * Both flags start as false, so observers see a defined value before any action is taken.
     */
    init {
        shouldDismiss.value = false
        shouldRedirect.value = false
    }

    // Flag to determine if there is an error from server call
    private var isError: Boolean = false

    /**
     * Maps an action to the event value that is sent to analytics: 0 for the three confirm
     * actions, 1 for the three deny actions, and 0 for anything else.
     */
    private fun getConfirmationEventValue(action: String): Int {
        fun isConfirmAction(action: String) =
            (action == ProActionType.CONFIRM_PRO_ACTION_CANCEL.action || action == ProActionType.CONFIRM_PRO_ACTION_RESCHEDULE.action || action == ProActionType.CONFIRM_OOS_CANCEL.action)

        fun isDenyAction(action: String) =
            (action == ProActionType.DENY_PRO_ACTION_CANCEL.action || action == ProActionType.DENY_PRO_ACTION_RESCHEDULE.action || action == ProActionType.DENY_OOS_CANCEL.action)

        // For example, DENY_OOS_CANCEL gives 1, while CONFIRM_PRO_ACTION_RESCHEDULE and any
        // unknown string both give 0, so 0 alone does not tell a confirm apart from an unknown
        // action.
        return if (isConfirmAction(action)) 0 else if (isDenyAction(action)) 1 else 0
    }

    companion object {

        private val TAG = "bpr_action_bottom_sheet"

        fun createCallback(
            actionBottomSheetViewModel: ActionBottomSheetViewModel,
            requestId: String,
            categoryKey: String,
            cityKey: String
        ): ResponseCallbackHolder<ActionBottomSheetViewModel, ActionBottomSheetResponseBaseModel> =
            ActionCallback(
                actionBottomSheetViewModel,
                requestId,
                categoryKey,
                cityKey
            )

        /**
         * Holds the request details that analytics needs after the reply arrives;
         * listenerRef.get() can return null, and in that case the reply is dropped without
         * touching the view model.
         */
        class ActionCallback internal constructor(
            actionBottomSheetViewModel: ActionBottomSheetViewModel,
            private val requestId: String,
            private val categoryKey: String,
            private val cityKey: String
        ) :
            ResponseCallbackHolder<ActionBottomSheetViewModel, ActionBottomSheetResponseBaseModel>(
                actionBottomSheetViewModel
            ) {

            override fun onSuccess(responseModel: ActionBottomSheetResponseBaseModel) {
                listenerRef.get()?.handleSuccess(responseModel, requestId, categoryKey, cityKey)
            }

            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.handleError(errorModel)
            }
        }
    }

    /**
     * Uses the server's detail text when it is present and the generic "something went wrong"
     * string otherwise; nothing in this class sets isError back to false once it is true.
     */
    internal fun handleError(model: ResponseErrorModel) {
        alertMessage.value =
            model.detail ?: UcSharedApplication.getInstance().getString(StringResources.something_went_wrong)
        isError = true
    }

    internal fun handleSuccess(
        model: ActionBottomSheetResponseBaseModel,
        requestId: String,
        categoryKey: String,
        cityKey: String
    ) {
        alertMessage.value = model.message
        // Relies on performAction having stored the action before the request was sent, so this
        // assertion holds on that path.
        shootConfirmationEvent(action.value!!, requestId, categoryKey, cityKey)
    }

    /**
     * Builds the request from the stored action and the request id, adds the shared headers and
     * sends it, with the reply going to the callback built for this view model.
     */
    private fun makeApiCall(requestId: String, categoryKey: String, cityKey: String) {
        UcCommonRequestModel.Builder<ActionBottomSheetResponseBaseModel>()
            .withRequestContract(
                RequestContract.ActionBottomSheetRequest(
                    requestId,
                    action.value!!
                )
            )
            .setHeaders(RequestManager.getInstance().headers)
            .setResponseListener(createCallback(this, requestId, categoryKey, cityKey))
            .build().execute()
    }

    fun performAction(
        actionBottomSheetCtaModel: ActionBottomSheetCtaModel,
        requestId: String,
        categoryKey: String,
        cityKey: String
    ) {
        // Only these six action strings lead to a request; any other action is ignored, and action
        // and both flags stay unchanged.
        if (actionBottomSheetCtaModel.action == ProActionType.CONFIRM_PRO_ACTION_CANCEL.action || actionBottomSheetCtaModel.action == ProActionType.DENY_PRO_ACTION_CANCEL.action || actionBottomSheetCtaModel.action == ProActionType.CONFIRM_PRO_ACTION_RESCHEDULE.action || actionBottomSheetCtaModel.action == ProActionType.DENY_PRO_ACTION_RESCHEDULE.action || actionBottomSheetCtaModel.action == ProActionType.CONFIRM_OOS_CANCEL.action || actionBottomSheetCtaModel.action == ProActionType.DENY_OOS_CANCEL.action) {
            action.value = actionBottomSheetCtaModel.action
            makeApiCall(requestId, categoryKey, cityKey)
        }
    }

    /**
     * Sends the confirmation-callback analytics event, tagged with city, category and request id,
     * with an event value from getConfirmationEventValue.
     */
    fun shootConfirmationEvent(action: String, requestId: String, categoryKey: String, cityKey: String) {
        AnalyticsHandler.send(
            AnalyticsTrigger.ProUpdateStatusConfirmationScheduleCallback,
            AnalyticsProps()
                .setCityKey(cityKey)
                .setCategoryKey(categoryKey)
                .setRequestId(requestId)
                .setEventValueInt(getConfirmationEventValue(action))
        )
    }

    /**
     * Sends the analytics event for the sheet having loaded, using the same city, category and
     * request tags as the confirmation event.
     */
    fun shootLoadedEvent(requestId: String, categoryKey: String, cityKey: String) {
        AnalyticsHandler.send(
            AnalyticsTrigger.ProUpdateStatusConfirmationLoaded,
            AnalyticsProps()
                .setCityKey(cityKey)
                .setCategoryKey(categoryKey)
                .setRequestId(requestId)
        )
    }

    /**
     * Decides how the sheet closes from the stored action: the four cancel actions request a
     * redirect, the two reschedule actions request a dismiss, and a null or unknown action changes
     * neither flag.
     */
    fun updateShouldRedirect() {
        //If there is an error do nothing
        if (isError) {
            return
        }
        // Everything else is successful
        if (action.value == ProActionType.CONFIRM_PRO_ACTION_CANCEL.action || action.value == ProActionType.DENY_PRO_ACTION_CANCEL.action || action.value == ProActionType.CONFIRM_OOS_CANCEL.action || action.value == ProActionType.DENY_OOS_CANCEL.action) {
            shouldRedirect.value = true
        } else if (action.value == ProActionType.CONFIRM_PRO_ACTION_RESCHEDULE.action || action.value == ProActionType.DENY_PRO_ACTION_RESCHEDULE.action) {
            shouldDismiss.value = true
        }
    }
}
