/*
 * Loads a single-select options screen and saves the user's choice, publishing progress as
 * ViewState through LiveData. Callers must assign singleSelectActivityModel before either request.
 * Each request first checks connectivity, then sets Loading. It then builds a
 * SingleSelectOptionsRequestModel from the activity model and its scheduled booking context, and
 * sends it through UcCommonRequestModel. The companion callbacks route the reply into showSuccess,
 * showSaved or showError, which set the final state.
 */
package com.welbevia.welbevia.core.scheduled_bookings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DefaultNetworkChecker
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager

class SingleSelectOptionsViewModel : ViewModel() {

    /**
     * This is lateinit and is read as soon as fetch or save runs, so calling either before
     * assigning it throws UninitializedPropertyAccessException.
     */
    lateinit var singleSelectActivityModel: SingleSelectOptionActivityModel
    /**
     * Assigned only in showSuccess, so reading it before a successful fetch throws.
     */
    lateinit var responseModel: SingleSelectOptionsApiResponseModel

    /**
     * Kept private and mutable here, while observers get a read-only view through getState.
     */
    private val state = MutableLiveData<ViewState>()

    fun fetchSingleSelectOptions() {
        // When offline, no request is sent and state goes straight to Error.
        if (DefaultNetworkChecker.isConnected()) {
            // Assigning value is LiveData's main-thread setter, so this method and the callbacks
            // that update state must run on the main thread.
            state.value = ViewState.Loading
            // The ids read from the context come out null when scheduledBookingContext is null.
            // Booking time and dates keep their null defaults for a fetch.
            val requestModel = SingleSelectOptionsRequestModel(
                actionKey = singleSelectActivityModel.action,
                screenSource = singleSelectActivityModel.screenSource,
                planId = singleSelectActivityModel.scheduledBookingContext?.planId,
                optedFrequency = singleSelectActivityModel.scheduledBookingContext?.optedFrequency,
                optInId = singleSelectActivityModel.scheduledBookingContext?.optInId,
                bookingId = singleSelectActivityModel.scheduledBookingContext?.bookingId,
                mDeviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext),
                mVersionName = CodeUtil.getAppVersionName(),
                mVersionCode = CodeUtil.getAppVersionCode()
            )
            // The reply goes to ApiResponseCallback, which ends in showSuccess or showError.
            UcCommonRequestModel.Builder<SingleSelectOptionsApiResponseModel>()
                .withRequestContract(RequestContract.GetSingleSelectOptions())
                .setExposedBody(requestModel)
                .setHeaders(RequestManager.getInstance().headers)
                .setResponseListener(createResponseCallback(this))
                .build()
                .execute()
        } else
            state.value = ViewState.Error
    }

    fun getState(): LiveData<ViewState> = state

    fun showError() {
        state.value = ViewState.Error
    }

    fun showSuccess(responseModel: SingleSelectOptionsApiResponseModel) {
        this.responseModel = responseModel
        // Positional arguments fill Success as header, items, bottom CTA and confirmation dialog,
        // in that order.
        state.value = ViewState.Success(responseModel.header, responseModel.itemsList, responseModel.bottomCta, responseModel.confirmationDialog)
    }

    fun showSaved(responseModel: ResponseBaseModel) {
        state.value = ViewState.Saved
    }

    /**
     * The actionKey argument is sent as the body's actionKey in place of the activity model's
     * action used by fetch. ctaActionKey is only stored in the context and is not part of the
     * body.
     */
    fun saveSingleSelectOptions(ctaActionKey: String, startDate: Long, endDate: Long, actionKey: String) {
        if (DefaultNetworkChecker.isConnected()) {
            // These writes are skipped when scheduledBookingContext is null. They happen before
            // the request is sent, so the context keeps the chosen values even if the save later
            // fails.
            singleSelectActivityModel.scheduledBookingContext?.ctaActionKey = ctaActionKey
            singleSelectActivityModel.scheduledBookingContext?.startDate = startDate
            singleSelectActivityModel.scheduledBookingContext?.endDate = endDate
            state.value = ViewState.Loading

            // The reply goes to ResponseBaseCallback, which ends in showSaved or showError.
            UcCommonRequestModel.Builder<ResponseBaseModel>()
                .withRequestContract(RequestContract.SaveSingleSelectOptions())
                .setExposedBody(SingleSelectOptionsRequestModel(
                    actionKey = actionKey,
                    screenSource = singleSelectActivityModel.screenSource,
                    planId = singleSelectActivityModel.scheduledBookingContext?.planId,
                    optedFrequency = singleSelectActivityModel.scheduledBookingContext?.optedFrequency,
                    optInId = singleSelectActivityModel.scheduledBookingContext?.optInId,
                    bookingId = singleSelectActivityModel.scheduledBookingContext?.bookingId,
                    bookingTime = singleSelectActivityModel.scheduledBookingContext?.bookingTime,
                    startDate = startDate,
                    endDate = endDate,
                    mDeviceId = CodeUtil.getDeviceId(UcSharedApplication.appContext),
                    mVersionName = CodeUtil.getAppVersionName(),
                    mVersionCode = CodeUtil.getAppVersionCode()
                ))
                .setHeaders(RequestManager.getInstance().headers)
                .setResponseListener(createBaseCallback(this))
                .build()
                .execute()
        }
        else
            state.value = ViewState.Error
    }

    /**
     * Classes nested here are not inner, so they hold no implicit reference to the view model.
     * Their only link is the one passed to ResponseCallbackHolder.
     */
    companion object {

        // Callbacks hold the view model weakly so a pending request does not keep it alive
        private fun createResponseCallback(model: SingleSelectOptionsViewModel): ResponseCallbackHolder<SingleSelectOptionsViewModel, SingleSelectOptionsApiResponseModel> =
            ApiResponseCallback(model)

        private fun createBaseCallback(model: SingleSelectOptionsViewModel): ResponseCallbackHolder<SingleSelectOptionsViewModel, ResponseBaseModel> =
            ResponseBaseCallback(model)

        private class ApiResponseCallback(model: SingleSelectOptionsViewModel) :
            ResponseCallbackHolder<SingleSelectOptionsViewModel, SingleSelectOptionsApiResponseModel>(model) {
            override fun onSuccess(responseModel: SingleSelectOptionsApiResponseModel) {
                // If get() returns null because the view model is gone, the response is dropped
                // and state is not touched.
                listenerRef.get()?.let {
                    it.showSuccess(responseModel)
                }
            }
            override fun onError(errorModel: ResponseErrorModel) {
                listenerRef.get()?.let {
                    it.showError()
                }
            }
        }

        /**
         * This callback handles the save request and maps success to showSaved rather than
         * showSuccess.
         */
        class ResponseBaseCallback(model: SingleSelectOptionsViewModel):
            ResponseCallbackHolder<SingleSelectOptionsViewModel, ResponseBaseModel>(model) {
            override fun onSuccess(responseModel: ResponseBaseModel) {
                listenerRef.get()?.let {
                    it.showSaved(responseModel)
                }
            }
            override fun onError(errorModel: ResponseErrorModel) {
                // Save failures share the Error state with fetch failures, so an observer cannot
                // tell from state alone which request failed.
                listenerRef.get()?.let {
                    it.showError()
                }
            }
        }
    }
}
