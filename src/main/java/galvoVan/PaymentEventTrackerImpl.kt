/*
 * Singleton that the payments module calls to record analytics. Generic actions and categories go
 * straight to ThirdPartyAnalyticsWrapper. trackPaymentEvent turns a payment status into a set of
 * analytics dispatches: it builds two property sets from its arguments, then picks the triggers by
 * the status string. Success also pushes UserExperior and CleverTap events carrying the current
 * location and login details, while initiated and failure only dispatch to the sink that was
 * passed in. Nothing is kept between calls.
 */
package galvoVan

import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.channelClients.clevertap.CleverTapNativeEventsClient
import com.welbevia.analytics_client.ucanalytics.channelClients.clevertap.CleverTapProfileManager
import com.welbevia.welbevia.core.app_init.wrappers.ThirdPartyAnalyticsWrapper
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.payments.UcPaymentsInteractionListener
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.utils.BookingTimeUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import engine.RequestManager

object PaymentEventTrackerImpl : UcPaymentsInteractionListener {

  /**
   * Request parameters are the shared RequestManager's default headers, the same map the login and
   * service selection listeners hand out.
   */
  override fun getParams(): Map<String, String> = RequestManager.getInstance().defaultHeaders

  override fun trackEvent(action: String, isRestrictedState: Boolean, categoryKey: String, oldRevenue: Int, newRevenue: Int) {
    ThirdPartyAnalyticsWrapper.trackCustomAction(action, false, categoryKey, null, oldRevenue, newRevenue)
  }

  override fun trackEventWithDetails(
    action: String,
    isRestrictedState: Boolean,
    categoryKey: String,
    oldRevenue: Int,
    newRevenue: Int,
    label: String?,
    eventData: String?,
    eventResult: Int,
    campaignGUID: String?,
    blastingId: String?
  ) {
    ThirdPartyAnalyticsWrapper.trackEvent(
        action, false, categoryKey, null, oldRevenue, newRevenue, label, eventData,
        eventResult, campaignGUID, blastingId
    )
  }

  override fun trackCategory(categoryKey: String, revenue: Int) {
    ThirdPartyAnalyticsWrapper.trackCategory(categoryKey, revenue)
  }

  override fun trackPaymentEvent(
    eventSuccess: String,
    txnAmount: Double,
    requestId: String,
    value: String,
    preRequestCode: String,
    analyticsHandler: AnalyticsSink,
    categoryKey: String,
    bookingTime: String,
    errorMessage: String?,
    source: String,
    paymode: String?,
    paymodeEntity: String?
  ) {
    // For cash on delivery the event value becomes the pre-request code. For example, value "cod"
    // with preRequestCode "PR12" gives eventValue "PR12", while value "upi" keeps "upi". The
    // action type set below still records the raw value.
    val eventValue = if (value == "cod") preRequestCode else value

    // These props feed the request-submission triggers. The booking time string is parsed by
    // BookingTimeUtil and turned back into text with toString. Category revenue is fixed at 0 and
    // the trigger source at "NA".
    val analyticsProps = AnalyticsProps.create()
        .setAmount(txnAmount)
        .setRequestId(requestId)
        .setCategoryKey(categoryKey)
        .setBookingTime(BookingTimeUtil.parseBookingTime(bookingTime).toString())
        .setCategoryRevenue(0)
        .setActionType(value)
        .setEventValue(eventValue)
        .setTriggerSource("NA")
    // Second prop set, used by the response and click triggers. A source of "pre" maps to the page
    // pre_request_payment; any other source, including an empty one, maps to post_request_payment.
    val propsV2 = AnalyticsProps.create()
        .setEventPage(if (source == "pre") "pre_request_payment" else "post_request_payment")
        .setCategoryKey(categoryKey)

    // The status match is exact and case-sensitive. "Success" or an empty string falls to the else
    // branch, which only logs an error and sends no event.
    when (eventSuccess) {
      "success" -> {
        analyticsHandler.dispatchProps(AnalyticsTrigger.SubmitRequestSuccess, analyticsProps)
        // The response trigger and the UserExperior event below both get propsV2 with request_id
        // set to the request id.
        analyticsHandler.dispatchProps(
            AnalyticsTrigger.CreatedRequestResponseReceived,
            propsV2.setEventKey1("request_id", requestId)
        )
        UserExperiorAnalytics.trackEvent(
            "created_request",
            propsV2.setEventKey1("request_id", requestId)
        )
        // CleverTap first gets a charged event for the amount. It then gets a category profile
        // push that reads location and login details from LocationUtilImpl and LoginUtilImpl at
        // this moment.
        CleverTapNativeEventsClient.pushChargedEvent(UcSharedApplication.appContext.applicationContext, txnAmount, requestId, categoryKey)
        CleverTapProfileManager.pushCategoryProfile(
            UcSharedApplication.appContext.applicationContext, categoryKey, false,
            LocationUtilImpl.lat, LocationUtilImpl.long, LocationUtilImpl.cityName,
            LocationUtilImpl.cityKey, LoginUtilImpl.isUserLoggedIn(), LoginUtilImpl.getUserName(),
            LoginUtilImpl.getUserPhoneNumberISDCode(), LoginUtilImpl.getUserPhoneNumber(),
            LoginUtilImpl.getUserId(), LoginUtilImpl.getUserEmail()
        )
      }
      "initiated" -> {
        // On initiation, the make-payment click carries the paymode and its entity; either may be
        // null.
        analyticsHandler.dispatchProps(AnalyticsTrigger.SubmitRequest, analyticsProps)
        analyticsHandler.dispatchProps(
            AnalyticsTrigger.SelectedMakePaymentClicked, propsV2
                .setEventKey1("paymode", paymode)
                .setEventKey2("paymode_entity", paymodeEntity)
        )
      }
      "failure" -> {
        // errorMessage is nullable and is passed unchanged under the "error" key.
        analyticsHandler.dispatchProps(AnalyticsTrigger.SubmitRequestFailure, analyticsProps)
        analyticsHandler.dispatchProps(
            AnalyticsTrigger.FailedCreatedRequestResponseReceived,
            propsV2.setEventKey1("error", errorMessage)
        )
      }
      else -> UcSharedLogger.logErrorFormat(AppUtil::class.java, "submit request not fired due to unknown status")
    }
  }
}
