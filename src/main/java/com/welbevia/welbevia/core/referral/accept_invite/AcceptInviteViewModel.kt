/*
 * Sends an accept-invite request for the user and reports the outcome through LiveData and
 * analytics. acceptInvite and refreshInvite build the same request body and differ only in the
 * action string. The body carries the user, location and device details, plus JSON from inviteUri
 * when it is set. The reply comes back through AcceptInviteCallback, which hands it to
 * handleSuccess or handleError. Those methods store response or error, publish ResultState and
 * track the onboarding event. The validation trackers read trackingData from response, so their
 * event values stay empty strings until a request has succeeded.
 */
package com.welbevia.welbevia.core.referral.accept_invite

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.postbox.RequestContract
import com.welbevia.welbevia.core.referral.models.AcceptInviteRequestModel
import com.welbevia.welbevia.core.referral.models.AcceptInviteResponseModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.location.LocationProvider
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import engine.RequestManager

class AcceptInviteViewModel(
  private val analyticsHandler: AnalyticsSink,
  private val loginUtil: LoginUtil,
  private var locationUtil: LocationProvider,
) : ViewModel() {

  /**
   * Both request methods set this to true when they start, and handleSuccess sets it back to
   * false.
   */
  private val _loading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean>
    get() = _loading

  /**
   * Holds no value until the first reply arrives; after that it is always FAILURE or SUCCESS.
   */
  private val _state = MutableLiveData<ResultState>()
  val state: LiveData<ResultState>
    get() = _state

  /**
   * Stays null until a request succeeds, and each later success replaces it.
   */
  var response: AcceptInviteResponseModel? = null
    private set
  /**
   * Assign this before calling acceptInvite or refreshInvite. When it is null, the request goes
   * out with null branchData.
   */
  var inviteUri: Uri? = null

  /**
   * Keeps the most recent failure; a later success does not clear it.
   */
  var error: ResponseErrorModel? = null
    private set

  private fun handleError(error: ResponseErrorModel) {
    // The error is stored before the state changes, so an observer reacting to FAILURE can already
    // read it.
    this.error = error
    _state.value = ResultState.FAILURE
    trackOnboardingLoaded(null)
  }

  private fun handleSuccess(responseModel: AcceptInviteResponseModel) {
    _loading.value = false
    // The response is assigned before SUCCESS is posted, so observers of state can read it.
    response = responseModel
    _state.value = ResultState.SUCCESS
    // Only the state "accepted" (its wire name) is tracked as success. A missing referral status
    // gives null, which is tracked as failed.
    val s = responseModel.dataStore.referralStatus?.state?.name?.lowercase()
    trackOnboardingLoaded(s)
  }

  /**
   * Sends the same request as acceptInvite, but the action comes from StringResources.refresh.
   */
  fun refreshInvite() {
    _loading.value = true

    val inviteRequestCode =
      UcSharedApplication.getInstance().getString(StringResources.refresh)

    val builder =
      UcCommonRequestModel.Builder<AcceptInviteResponseModel>().withRequestContract(RequestContract.AcceptInvite())

    // Parses the invite link into JSON, which is sent as branchData.
    val referralCode: JsonObject? = inviteUri?.let { CodeUtil.getJsonFromUri(it) }

    val inviteRequest =
      AcceptInviteRequestModel(
        action = inviteRequestCode,
        branchData = referralCode,
        userId = loginUtil.getUserId() ?: "",
        advertisingId = PrefsUtil.getString("advertisement_id"),
        countryId = locationUtil.countryId,
        cityKey = locationUtil.cityKey,
        mDeviceId = CodeUtil.getDeviceId(),
        mVersionName = CodeUtil.getAppVersionName(),
        mVersionCode = CodeUtil.getAppVersionCode()
      )

    val request =
      builder.setExposedBody(inviteRequest)
        .setHeaders(RequestManager.getInstance().headers)
        .setResponseListener(createCallback(this))
        .build()
    request.execute()
  }

  fun trackValidationFailProceed() {
    analyticsHandler.dispatchProps(
      AnalyticsTrigger.FtcValidationFailScreenProceed,
      AnalyticsProps()
        .setCustomerId(loginUtil.getUserId())
        .setCityKey(locationUtil.cityKey)
    )
  }

  fun trackValidationFailLoaded() {
    analyticsHandler.dispatchProps(
      AnalyticsTrigger.FtcValidationFailScreenLoaded,
      AnalyticsProps()
        .setEventPositionValue(response?.dataStore?.referralStatus?.trackingData?.eventPosition ?: "")
        .setCustomerId(loginUtil.getUserId())
        .setCityKey(locationUtil.cityKey)
    )
  }

  /**
   * Maps the lowercased status to the tracked result. For example, a state named ACCEPTED becomes
   * "accepted" and is tracked as "success", while any other name or null is tracked as "failed".
   * Unlike the other trackers, this one sends through the static AnalyticsHandler.send instead of
   * the injected sink.
   */
  private fun trackOnboardingLoaded(
    status: String?
  ) {
    AnalyticsHandler.send(
      AnalyticsTrigger.ReferralOnboardingLoaded,
      AnalyticsProps.create()
        .setStatus(if (status == "accepted") "success" else "failed")
        .setCityKey(locationUtil.cityKey)
    )
  }

  fun trackValidationSuccessLoaded() {
    analyticsHandler.dispatchProps(
      AnalyticsTrigger.FtcValidationSuccessScreenLoaded,
      AnalyticsProps()
        .setEventPositionValue(response?.dataStore?.referralStatus?.trackingData?.eventPosition ?: "")
        .setEventValue(response?.dataStore?.referralStatus?.trackingData?.eventValue ?: "")
        .setCustomerId(loginUtil.getUserId())
        .setCityKey(locationUtil.cityKey)
    )
  }


  /**
   * Sends the invite request with the action taken from StringResources.accept.
   */
  fun acceptInvite() {
    _loading.value = true

    val inviteRequestCode =
      UcSharedApplication.getInstance().getString(StringResources.accept)

    val builder =
      UcCommonRequestModel.Builder<AcceptInviteResponseModel>().withRequestContract(RequestContract.AcceptInvite())

    val referralCode: JsonObject? = inviteUri?.let { CodeUtil.getJsonFromUri(it) }

    val inviteRequest =
      AcceptInviteRequestModel(
        action = inviteRequestCode,
        branchData = referralCode,
        userId = loginUtil.getUserId() ?: "",
        advertisingId = PrefsUtil.getString("advertisement_id"),
        countryId = locationUtil.countryId,
        cityKey = locationUtil.cityKey,
        mDeviceId = CodeUtil.getDeviceId(),
        mVersionName = CodeUtil.getAppVersionName(),
        mVersionCode = CodeUtil.getAppVersionCode()
      )

    val request =
      builder.setExposedBody(inviteRequest)
        .setHeaders(RequestManager.getInstance().headers)
        .setResponseListener(createCallback(this))
        .build()
    request.execute()
  }

  enum class ResultState {
    FAILURE,
    SUCCESS
  }

  /**
   * Passes its three dependencies on to each view model it creates.
   */
  class Factory(
    private val analyticsHandler: AnalyticsSink,
    private val loginUtil: LoginUtil,
    private var locationUtil: LocationProvider,
  ) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
      AcceptInviteViewModel(analyticsHandler, loginUtil, locationUtil) as T
  }

  companion object {

    // Callback
    class AcceptInviteCallback(vm: AcceptInviteViewModel) : ResponseCallbackHolder<AcceptInviteViewModel, AcceptInviteResponseModel> (vm) {
      override fun onSuccess(responseModel: AcceptInviteResponseModel) {
        listenerRef.get()?.handleSuccess(responseModel)
      }

      override fun onError(errorModel: ResponseErrorModel) {
        listenerRef.get()?.handleError(errorModel)
      }
    }

    /**
     * Lets both request methods attach a fresh AcceptInviteCallback bound to the given view model.
     */
    private fun createCallback(acceptInviteViewModel: AcceptInviteViewModel): ResponseCallbackHolder<AcceptInviteViewModel, AcceptInviteResponseModel> =
      AcceptInviteCallback(acceptInviteViewModel)
  }
}
