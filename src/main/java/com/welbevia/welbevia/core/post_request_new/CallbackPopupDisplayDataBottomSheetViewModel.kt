/*
 * Reports the chosen popup action to the backend and exposes the result to a bottom sheet through
 * LiveData. performAction checks connectivity, then sendCallBackStatus builds and runs a request
 * with the RequestCallBackStatus contract, the shared RequestManager headers and a body of request
 * id and CTA key. The reply arrives in StatusCallback, which reaches this view model through
 * listenerRef and calls handleSuccess or handleError, and these update alertMessage and
 * shouldDismiss.
 */
package com.welbevia.welbevia.core.post_request_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import engine.RequestManager
import models.CallBackPopupDisplayCta
import models.RequestCallBackStatusRequestModel
import models.RequestCallBackStatusResponseModel

class CallbackPopupDisplayDataBottomSheetViewModel : ViewModel() {

  val alertMessage = MutableLiveData<String>()

  /**
   * Starts false so observers get a defined value; only handleSuccess sets it to true, so an error
   * never asks for dismissal.
   */
  val shouldDismiss = MutableLiveData<Boolean>().apply { value = false }

  private var isError = false

  fun handleError(errorModel: ResponseErrorModel) {
    // When the error carries no detail, the generic localized message from StringResources is
    // shown instead.
    alertMessage.value = errorModel.detail
        ?: UcSharedApplication.appContext.getString(StringResources.something_went_wrong)
    isError = true
  }

  fun handleSuccess(responseModel: RequestCallBackStatusResponseModel) {
    alertMessage.value = responseModel.message
    shouldDismiss.value = true
  }

  private fun sendCallBackStatus(action: String, requestId: String) {
    // The request body takes requestId first and the CTA key second; the listener is the
    // companion's StatusCallback, not this view model directly.
    UcCommonRequestModel.Builder<RequestCallBackStatusResponseModel>().withRequestContract(RequestContract.RequestCallBackStatus())
        .setHeaders(RequestManager.getInstance().headers)
        .setExposedBody(RequestCallBackStatusRequestModel(requestId, action))
        .setResponseListener(createStatusCallback(this))
        .build()
        .execute()
  }

  fun performAction(actionBottomSheetCtaModel: CallBackPopupDisplayCta, requestId: String) {
    // When offline, no request is built and neither LiveData changes; ToastMessenger shows its
    // no-internet message instead.
    if (ToastMessenger.getInstance().isInternetAvailable) {
      sendCallBackStatus(actionBottomSheetCtaModel.key, requestId)
    } else {
      ToastMessenger.getInstance().showNoInternet()
    }
  }

  companion object {

    // Forwards the request result to the view model while it is still referenced.
    private class StatusCallback(model: CallbackPopupDisplayDataBottomSheetViewModel) :
        ResponseCallbackHolder<CallbackPopupDisplayDataBottomSheetViewModel, RequestCallBackStatusResponseModel>(
            model) {
      override fun onSuccess(responseModel: RequestCallBackStatusResponseModel) {
        listenerRef.get()?.handleSuccess(responseModel)
      }

      override fun onError(errorModel: ResponseErrorModel) {
        listenerRef.get()?.handleError(errorModel)
      }
    }

    /**
     * Returns the private StatusCallback typed as its ResponseCallbackHolder base, so callers
     * never need the private class.
     */
    fun createStatusCallback(
        vm: CallbackPopupDisplayDataBottomSheetViewModel): ResponseCallbackHolder<CallbackPopupDisplayDataBottomSheetViewModel, RequestCallBackStatusResponseModel> {
      return StatusCallback(vm)
    }

    private const val TAG = "callback_popup_display_bottom_sheet"
  }
}
