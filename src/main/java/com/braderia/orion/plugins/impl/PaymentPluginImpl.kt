/*
 * Connects the app's PaymentPlugin calls to the payment SDK manager, a card tokenizer and a local
 * event broadcast on Android. Most operations serialize the plugin data's inner data with Gson and
 * hand it to UcDortarixManager with the activity cast to FragmentActivity. They then pass the
 * SDK's success or failure string unchanged to the caller's PluginCallback.
 * fireAppStartConfigCalls fetches an app-start config, initiates the SDK through
 * initiateSDKByGateway, runs the eligibility and UPI lookups the config lists, and caches their
 * results in the preference plugin. The APP_START_CONFIG_* preference keys are shared state:
 * initiateSDK and fireAppStartConfigCalls write them, and later fireAppStartConfigCalls runs read
 * them to skip the network fetch while they are fresh.
 */
package com.braderia.orion.plugins.impl

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.CheckEligibilityForInAppPaymentData
import com.welbevia.plugins.data.impl.CheckEligibilityPluginData
import com.welbevia.plugins.data.impl.CreateWalletPluginData
import com.welbevia.plugins.data.impl.DeEnrollVSCPluginData
import com.welbevia.plugins.data.impl.DeleteVSCPluginData
import com.welbevia.plugins.data.impl.DelinkWalletPluginData
import com.welbevia.plugins.data.impl.GetAvailableUpiAppsPluginData
import com.welbevia.plugins.data.impl.GetCardInfoPluginData
import com.welbevia.plugins.data.impl.GetCardNetworkPARPluginData
import com.welbevia.plugins.data.impl.GetFireAppStartConfigPluginData
import com.welbevia.plugins.data.impl.GetPaymentMetaDataPluginData
import com.welbevia.plugins.data.impl.GetWalletPluginData
import com.welbevia.plugins.data.impl.InitiateSDKPayload
import com.welbevia.plugins.data.impl.InitiateSDKPayloadWrapper
import com.welbevia.plugins.data.impl.InitiateSdkPluginData
import com.welbevia.plugins.data.impl.LinkWalletPluginData
import com.welbevia.plugins.data.impl.NetworkPluginData
import com.welbevia.plugins.data.impl.OpenPaymentOptionsProviderPluginData
import com.welbevia.plugins.data.impl.PrefetchOperationPluginData
import com.welbevia.plugins.data.impl.ProcessPaymentPluginData
import com.welbevia.plugins.data.impl.ThirdPartyEventPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.NetworkPlugin
import com.welbevia.plugins.type.PaymentPlugin
import com.welbevia.plugins.type.PreferencePlugin
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.modal.AppVariant
import com.braderia.orion.utils.ReactActivityLauncher
import com.braderia.ucpaymentmodule.CheckoutTokenizer
import com.braderia.ucpaymentmodule.HyperServicesProvider
import com.braderia.ucpaymentmodule.PaymentCallback
import com.braderia.ucpaymentmodule.UcDortarixManager
import `in`.dortarix.services.HyperServices
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * This class implements methods defined in [PaymentPlugin] for Android specific functionality.
 */
object PaymentPluginImpl : PaymentPlugin() {

  /**
   * Starts the payment SDK with data.data as JSON and honours data.forceInit. It also supplies a
   * provider that builds the HyperServices instance on demand. On a successful status it caches
   * the customer, country and environment from the request so that fireAppStartConfigCalls can
   * reuse them.
   */
  override fun initiateSDK(
      activity: Activity,
      data: InitiateSdkPluginData,
      callback: PluginCallback<String, String>
  ) {
    // Serialized once, so the same JSON string goes to the SDK and into the log entry, and is
    // parsed again below to read customerId, merchantId and environment from its inner "payload"
    // object.
    val payload = Gson().toJson(data.data)
    // Throws ClassCastException if the activity is not a FragmentActivity; the same cast appears
    // in every Dortarix call below.
    UcDortarixManager.initiatePaymentSDK(
        activity as FragmentActivity,
        payload,
        data.forceInit,
        object : PaymentCallback {
          // SDK failure strings reach the caller unchanged, and nothing is cached on this path.
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            // Everything inside the try is best effort: a missing outer "payload" object makes
            // getJSONObject throw, the exception is logged, and the caller still gets success
            // below.
            try {
              val responseObject = JSONObject(response)
              val dortarixResponseObject =
                  responseObject.getJSONObject("payload").optJSONObject("payload")
              // The side effects run only when payload.payload.status equals STATUS_SUCCESS; a
              // missing inner object or any other status goes straight to callback.success.
              if (dortarixResponseObject?.optString("status") == STATUS_SUCCESS) {
                val dataMap = JSONObject().apply {
                  put("request", payload)
                  put("response", response)
                }
                // Sends both the request and the raw response to the logging endpoint through
                // paymentSDKLogger.
                paymentSDKLogger(INITIATE_SDK_REQUEST, dataMap.toString())

                val payloadObject = JSONObject(payload).optJSONObject("payload")
                // optString returns an empty string for a missing key, so these values are null
                // only when the inner payload object is absent; a missing customerId stores an
                // empty user.
                val customerID = payloadObject?.optString("customerId")
                val merchantID = payloadObject?.optString("merchantId")
                val environment = payloadObject?.optString("environment")

                if (customerID != null) {
                  preferencePlugin.putString(APP_START_CONFIG_USER, customerID)
                }
                if (merchantID != null) {
                  val country = COUNTRY_CODE_BY_DORTARIX_MID[merchantID]
                  if (country != null) {
                    preferencePlugin.putString(APP_START_CONFIG_COUNTRY, country)
                  }
                }
                if (environment != null) {
                  // Maps the SDK environment to the app's naming: "sandbox" becomes "development",
                  // and any other value, even an empty one, becomes "production".
                  // initiateSDKByGateway reverses this, turning "development" into "sandbox" and
                  // everything else into "prod".
                  val env = if (environment == "sandbox") "development" else "production"
                  preferencePlugin.putString(APP_START_CONFIG_ENV, env)
                }
              }
            } catch (exception: Exception) {
              loggerPlugin.logException(exception)
            }
            // Called after the try/catch, so the caller sees the raw SDK response whether or not
            // the caching succeeded.
            callback.success(response)
          }
        },
        object : HyperServicesProvider {
          // Invoked by the manager whenever it needs a HyperServices instance; the cast here fails
          // for a non-FragmentActivity in the same way as above.
          override fun init(): HyperServices {
            val hyperServices = HyperServices(activity as FragmentActivity)
            // The launch delegate is attached only when a React context already exists, and
            // otherwise the instance is returned without one. Kotlin's as-cast throws if the
            // context is not a ReactApplicationContext.
            UcReactApplication.getInstance().reactNativeHost.reactInstanceManager
                .currentReactContext?.let { hyperServices.setActivityLaunchDelegate(ReactActivityLauncher(it as ReactApplicationContext)) }
            return hyperServices
          }
        })
  }

  /**
   * Tokenizes the raw card fields through CheckoutTokenizer, passing isProd and checkoutPublicKey
   * along; the token response or error string is forwarded unchanged.
   */
  override fun getPaymentMetaData(
      activity: Activity,
      data: GetPaymentMetaDataPluginData,
      callback: PluginCallback<String, String>
  ) {
    CheckoutTokenizer.tokenizeCard(
        activity,
        data.payload.cardNumber,
        data.payload.nameOnCard,
        data.payload.cardExpMonth,
        data.payload.cardExpYear,
        data.payload.cardSecurityCode,
        data.payload.isProd,
        object : PaymentCallback {
          override fun onSuccess(tokenResponse: String) {
            callback.success(tokenResponse)
          }

          override fun onFailure(tokenResponse: String) {
            callback.error(tokenResponse)
          }
        },
        data.payload.checkoutPublicKey)
  }

  /**
   * Routes a payment by gateway. The two checkout gateways either open a web view or report
   * completion, and all other gateways send data.data as JSON to the SDK manager.
   */
  override fun processPayment(
      activity: Activity,
      data: ProcessPaymentPluginData,
      callback: PluginCallback<String, String>
  ) {
    // Gateway names are compared case-insensitively. Only the two Checkout gateways take this
    // branch, and every other gateway goes to Dortarix.
    if (data.gateway.equals(GATEWAY_CHECKOUT, true) ||
        data.gateway.equals(GATEWAY_CHECKOUT_APM, true)) {
      // If redirect url is present and is not blank then open webview
      if (!data.redirectUrl.isNullOrBlank()) {
        // The PaymentCallback object here overrides nothing, so the caller's callback is not
        // called from this branch; the request code 1042 is passed through as given.
        CheckoutTokenizer.openWebview(
            activity,
            data.redirectUrl,
            object : PaymentCallback {},
            1042)
      }
      // If redirect url is not present or is blank then send webview done status
      else {
        // Builds the same nested payload.payload.status shape that Dortarix responses carry, so the
        // caller can read both the same way. The status literal matches WEB_ACTIVITY_DONE.
        val response =
            JSONObject().apply {
              val payloadMap = JSONObject().apply { put("status", "WEB_ACTIVITY_DONE") }
              val mapByString = JSONObject().apply { put("payload", payloadMap) }
              put("payload", mapByString)
            }
        callback.success(response.toString())
      }
    } else {
      // data.useNative selects processPayloadNative instead of processPayload; both receive the
      // same JSON and forward results unchanged.
      if (data.useNative) {
        UcDortarixManager.processPayloadNative(activity as FragmentActivity, Gson().toJson(data.data), object: PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
      } else {
        UcDortarixManager.processPayload(
            activity as FragmentActivity,
            Gson().toJson(data.data),
            object : PaymentCallback {
              override fun onFailure(response: String) {
                callback.error(response)
              }

              override fun onSuccess(response: String) {
                callback.success(response)
              }
            })
      }
    }
  }

  override fun openPaymentOptionsProvider(
      activity: Activity,
      data: OpenPaymentOptionsProviderPluginData,
      callback: PluginCallback<String, String>
  ) {
    // no implementation on Android app
  }

  /**
   * Returns the SDK manager's answer unchanged, because this object keeps no back-press state of
   * its own.
   */
  override fun handleBackPress(): Boolean {
    return UcDortarixManager.handleBackPress()
  }

  /**
   * Forwards every activity result to the SDK manager without filtering by request code.
   */
  override fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    UcDortarixManager.passActivityResult(requestCode, resultCode, data)
  }

  /**
   * Sends a payment event through LocalBroadcastManager, so only receivers registered with it
   * inside this app process see it. Null fields are replaced by "", 0.0 or false, so each extra is
   * always present with a fixed type.
   */
  override fun shootThirdPartyEvent(activity: Activity, eventData: ThirdPartyEventPluginData) {
    val intent = Intent("com.welbevia.welbevia.payments.ACTION_THIRD_PARTY_PAYMENT_EVENT").apply {
      putExtra("userSubscriptionID", eventData.userSubscriptionID ?: "")
      putExtra("categoryKey", eventData.categoryKey ?: "")
      putExtra("requestId", eventData.requestId ?: "")
      putExtra("amount", eventData.amount ?: 0.0)
      putExtra("paymentMode", eventData.paymentMode ?: "")
      putExtra("preRequestCode", eventData.preRequestCode ?: "")
      putExtra("bookingTime", eventData.bookingTime ?: "")
      putExtra("eventPageSource", eventData.eventPageSource ?: "")
      putExtra("fireCleverTap", eventData.fireCleverTap ?: false)
    }
    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)

  }

  /**
   * Hands the whole PrefetchOperationPluginData object, serialized, to the manager; no result is
   * reported through the callback.
   */
  override fun prefetchOperations(
      activity: Activity,
      data: PrefetchOperationPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.prefetchOperation(
        activity,
        Gson().toJson(data)
    )
  }

  /**
   * Runs an eligibility check as an ordinary processPayload request; fireAppStartConfigCalls calls
   * it once for each entry in the config's CHECK_ELIGIBILITY object.
   */
  override fun checkEligibility(
      activity: Activity,
      processData: CheckEligibilityPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(processData.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Uses the same pass-through as checkEligibility: processData.data goes to processPayload as
   * JSON and the response string comes back unchanged.
   */
  override fun getCardNetworkPAR(
      activity: Activity,
      processData: GetCardNetworkPARPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(processData.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * fireAppStartConfigCalls uses this for the GET_AVAILABLE_UPI_APPS entry and stores the success
   * string as the cached value.
   */
  override fun getAvailableUpiApps(
      activity: Activity,
      data: GetAvailableUpiAppsPluginData,
      iPluginCapabilityListener: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            iPluginCapabilityListener.error(response)
          }

          override fun onSuccess(response: String) {
            iPluginCapabilityListener.success(response)
          }
        })
  }

  /**
   * Creating a wallet is one more processPayload request; since every such method calls the same
   * manager entry point, only the contents of data.data tell the operations apart.
   */
  override fun createWallet(
      activity: Activity,
      data: CreateWalletPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Reads the wallet through the shared processPayload path, and both result strings are forwarded
   * untouched.
   */
  override fun getWalletObject(
      activity: Activity,
      data: GetWalletPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Card info is requested through processPayload; the response string is not parsed here.
   */
  override fun getCardInfo(
      activity: Activity,
      data: GetCardInfoPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Deletion goes through processPayload like the other wallet and card operations, with no local
   * state changed.
   */
  override fun deleteVSC(
      activity: Activity,
      data: DeleteVSCPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * De-enrolment is another processPayload pass-through with unchanged results.
   */
  override fun deEnrollVSC(
      activity: Activity,
      data: DeEnrollVSCPluginData,
      callback: PluginCallback<String, String>
  ) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }

          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Linking a wallet sends data.data to processPayload and relays the result.
   */
  override fun linkWallet(activity: Activity, data: LinkWalletPluginData, callback: PluginCallback<String, String>) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }
          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Delinking mirrors linkWallet, differing only in the payload type it serializes.
   */
  override fun delinkWallet(activity: Activity, data: DelinkWalletPluginData, callback: PluginCallback<String, String>) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }
          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Called for each entry of the config's CHECK_ELIGIBILITY_FOR_IN_APP object, where successful
   * results are cached with a timestamp.
   */
  override fun checkEligibilityForInAppPayment(activity: Activity, data: CheckEligibilityForInAppPaymentData, callback: PluginCallback<String, String>) {
    UcDortarixManager.processPayload(
        activity as FragmentActivity,
        Gson().toJson(data.data),
        object : PaymentCallback {
          override fun onFailure(response: String) {
            callback.error(response)
          }
          override fun onSuccess(response: String) {
            callback.success(response)
          }
        })
  }

  /**
   * Merchant IDs are nested by country code, then "CUSTOMER" or "PROVIDER", then "prod" or
   * "sandbox". KSA has no PROVIDER entry either, so provider apps there also fall back to
   * MERCHANT_ID.
   */
  private val DORTARIX_MID_BY_COUNTRY_AND_USER_TYPE = hashMapOf(
    "IND" to hashMapOf(
      "CUSTOMER" to hashMapOf(
        "prod" to "welbevia",
        "sandbox" to "welbevia"
      ),
      "PROVIDER" to hashMapOf(
        "prod" to "welbevia_provider_prod",
        "sandbox" to "welbevia_provider"
      )
    ),
    "SGP" to hashMapOf(
      "CUSTOMER" to hashMapOf(
        "prod" to "urbanclapsgp",
        "sandbox" to "Urbanclapsgp"
      )
    ),
    "UAE" to hashMapOf(
      "CUSTOMER" to hashMapOf(
        "prod" to "urbanclapuae",
        "sandbox" to "urbanclapuae"
      ),
      "PROVIDER" to hashMapOf(
        "prod" to "urbanclapuae_provider",
        "sandbox" to "urbanclapuae_provider"
      )
    ),
    "KSA" to hashMapOf(
      "CUSTOMER" to hashMapOf(
        "prod" to "urbanclapksa",
        "sandbox" to "urbanclapksa"
      )
    )
  )

  /**
   * Reverse of DORTARIX_MID_BY_COUNTRY_AND_USER_TYPE. It must list every merchant ID found there,
   * including both casings of the SGP ID, because the lookup is case-sensitive. An unlisted ID
   * leaves the stored country unchanged.
   */
  private val COUNTRY_CODE_BY_DORTARIX_MID = hashMapOf(
    "welbevia" to "IND",
    "welbevia_provider_prod" to "IND",
    "welbevia_provider" to "IND",
    "urbanclapsgp" to "SGP",
    "Urbanclapsgp" to "SGP",
    "urbanclapuae" to "UAE",
    "urbanclapuae_provider" to "UAE",
    "urbanclapksa" to "KSA"
  )

  /**
   * Builds an initiate request for the dortarix gateway from a user, a country and an environment,
   * then runs it through initiateSDK. Each call uses a fresh random UUID as the request id.
   */
  override fun initiateSDKByGateway(activity: Activity, userId: String, gatewayName: String, countryId: String, environment: String) {
    // Any gateway other than dortarix (case-insensitive) is a no-op.
    if (!gatewayName.equals(GATEWAY_DORTARIX, true)) return
    val service = DORTARIX_SERVICE
    // Any value other than exactly "development" (case-sensitive), including an empty stored
    // value, becomes "prod".
    val env = if (environment == "development") "sandbox" else "prod"
    val userType =
      if (UcReactApplication.getInstance().appVariant == AppVariant.PROVIDER) "PROVIDER" else "CUSTOMER"
    // Looks up the merchant ID by country, then user type, then "prod"/"sandbox", and falls back
    // to MERCHANT_ID if any level is missing. For example, countryId "SGP" with a PROVIDER app
    // finds no PROVIDER entry and resolves to "welbevia".
    val updatedPayload = DORTARIX_MID_BY_COUNTRY_AND_USER_TYPE[countryId]?.get(userType)?.get(env) ?: MERCHANT_ID
    val requestId = UUID.randomUUID().toString()
    val initiateSDKPayload =
      InitiateSDKPayload(INITIATE_ACTION, updatedPayload, CLIENT_ID, userId, env, true)
    val body = InitiateSDKPayloadWrapper(requestId, service, initiateSDKPayload)
    val initiateSDKData = InitiateSdkPluginData("Dortarix", false, body)
    // The result is discarded here, but initiateSDK still caches customer, country and environment
    // when the status is a success.
    initiateSDK(activity, initiateSDKData, object : PluginCallback<String, String> {
      override fun error(e: String) {}
      override fun success(s: String) {}
    })
  }

  /**
   * Loads the app-start payment config for a logged-in user, reusing cached values while they are
   * fresh and otherwise fetching the config, initiating the SDK and filling the eligibility
   * caches. When the user is not logged in, or the cache is fresh, it returns without calling the
   * callback.
   */
  override fun fireAppStartConfigCalls(activity: Activity, data: GetFireAppStartConfigPluginData?, callback: PluginCallback<String, String>?) {
    // One formatter both parses the cached timestamp and formats every timestamp written below, so
    // all stored times use DATE_FORMAT.
    val currentDateFormat = SimpleDateFormat(DATE_FORMAT)
    try {
      if (!userInfoPlugin.isLoggedIn()) {
        return
      }
      val lastUpdatedAt = preferencePlugin.getString2(APP_START_CONFIG_LAST_UPDATED, "")
      var requestUser = preferencePlugin.getString2(APP_START_CONFIG_USER, "")
      var requestCountry = preferencePlugin.getString2(APP_START_CONFIG_COUNTRY, "")
      var requestEnvironment = preferencePlugin.getString2(APP_START_CONFIG_ENV, "")
      val isForBundleUpdate = data?.isUpdateRequired ?: false
      // The cache is reused only when the stored user equals the current access token, a timestamp
      // exists and data does not ask for a bundle update; a null data counts as no update.
      if (
        (requestUser == userInfoPlugin.getAccessToken())
        && lastUpdatedAt.isNotEmpty()
        && !isForBundleUpdate
      ) {
        // parse throws ParseException for a malformed stored value; the outer catch then logs it
        // and reports an error to the callback.
        val cachedDate: Date = currentDateFormat.parse(lastUpdatedAt)
        val inMillies: Long = Date().time - cachedDate.time
        // The conversion truncates, so 119 minutes gives 1 hour and still counts as fresh, while
        // 120 minutes gives 2 and forces a refetch. A clock set backwards gives a negative
        // difference, which also counts as fresh.
        val diff: Long = TimeUnit.HOURS.convert(inMillies, TimeUnit.MILLISECONDS)
        if (diff <= APP_START_CONFIG_TTL_HOURS) {
          // There has been a recent attempt within the time period
          initiateSDKByGateway(activity, requestUser, GATEWAY_DORTARIX, requestCountry, requestEnvironment)
          return
        }
      }

      val body = NetworkPluginData("")
      val additionalData = HashMap<String, String>()
      additionalData[KEY_REQUEST_TYPE] = REQUEST_TYPE_POST
      additionalData[KEY_REQUEST_TAG] = REQUEST_TAG
      // Collects the preference keys of entries marked isMandatory; the list is checked after the
      // loop to set MANDATORY_CONFIG_CALLS_CACHED.
      var pendingConfigApiList = arrayOf<String>()

      val pathA = if (UcReactApplication.getInstance().appVariant == AppVariant.PROVIDER) {
        APP_START_CONFIG_PROVIDERS_ENDPOINT
      } else {
        APP_START_CONFIG_CUSTOMERS_ENDPOINT
      }
      // The endpoint depends on the app variant, and the KEY_REQUEST_TYPE entry marks the call as
      // POST even though it goes through sendGet.
      networkPlugin.sendGet(pathA, body, additionalData, object : PluginCallback<JSONObject, JSONObject> {
        override fun error(e: JSONObject) {
          // The timestamp is written even on failure, so a call within the TTL skips the network
          // as long as the stored user matches the access token.
          preferencePlugin.putString(APP_START_CONFIG_LAST_UPDATED, currentDateFormat.format(Date()))
          // The fallback values are cached only when both the access token and the phone number
          // exist; otherwise only the timestamp is stored and the SDK is not initiated.
          if ((userInfoPlugin.getAccessToken() != null) && (userInfoPlugin.getPhoneNumber() != null)) {

            requestUser = userInfoPlugin.getAccessToken()!!
            requestCountry = userInfoPlugin.getPhoneNumber()!!
            // reloadEnabled true gives "production" and false gives "development", which
            // initiateSDKByGateway then turns into "sandbox".
            requestEnvironment = if ((UcReactApplication.getInstance().reloadEnabled)) "production" else "development"

            // Set updated variables to preferences. These will be read in front end too
            preferencePlugin.putString(APP_START_CONFIG_USER, requestUser)
            preferencePlugin.putString(APP_START_CONFIG_COUNTRY, requestCountry)
            preferencePlugin.putString(APP_START_CONFIG_ENV, requestEnvironment)

            initiateSDKByGateway(activity, requestUser, GATEWAY_DORTARIX, requestCountry, requestEnvironment)
          }
        }
        override fun success(resJsonObject: JSONObject) {
          // getJSONObject and getString throw JSONException when metadata or any of its three
          // fields is missing, and then nothing below runs.
          val metaDataObject = resJsonObject.getJSONObject("metadata")
          requestCountry = metaDataObject.getString("countryKey")
          requestUser = metaDataObject.getString("userId")
          requestEnvironment = metaDataObject.getString("environment")
          // The SDK is initiated with the freshly received values before any eligibility work, not
          // with the cached ones.
          initiateSDKByGateway(activity, requestUser, GATEWAY_DORTARIX, requestCountry, requestEnvironment)

          // A missing eligibility object throws here, after the SDK was initiated but before
          // anything is cached.
          val eligibilityObject = resJsonObject.getJSONObject(ELIGIBILITY)
          val keys = eligibilityObject.keys()
          while (keys.hasNext()) {
            // Keys that match none of the branches are ignored.
            when (keys.next()) {
              IS_APP_START_CONFIG_FROM_BUNDLE_ENABLED -> {
                val fetchConfigFromBundleEnabled = eligibilityObject.optBoolean(IS_APP_START_CONFIG_FROM_BUNDLE_ENABLED, false)
                // Stored as the string "true" or "false"; a missing or non-boolean value reads as
                // false.
                preferencePlugin.putString(IS_APP_START_CONFIG_FROM_BUNDLE_ENABLED, fetchConfigFromBundleEnabled.toString())
              }
              CHECK_ELIGIBILITY_FOR_IN_APP -> {
                val checkEligibilityForInAppDataObject = eligibilityObject.getJSONObject(CHECK_ELIGIBILITY_FOR_IN_APP)
                val checkEligibilityForInAppDataKeys = checkEligibilityForInAppDataObject.keys()
                while (checkEligibilityForInAppDataKeys.hasNext()) {
                  val key = checkEligibilityForInAppDataKeys.next()
                  val checkEligibilityForInAppDataInnerObject = checkEligibilityForInAppDataObject.getJSONObject(key)
                  // Each inner object becomes a CheckEligibilityForInAppPaymentData. A success is
                  // cached under ELIGIBILITY_CHECK_ELIGIBILITY_FOR_IN_APP_<key> as JSON with value
                  // and lastUpdatedAt, and an error leaves any earlier entry in place.
                  val checkEligibilityForInAppData = Gson().fromJson(checkEligibilityForInAppDataInnerObject.toString(), CheckEligibilityForInAppPaymentData::class.java)
                  checkEligibilityForInAppPayment(activity, checkEligibilityForInAppData, object: PluginCallback<String, String> {
                    override fun error(e: String) {}

                    override fun success(s: String) {
                      val dataObject = JSONObject().apply {
                        put("value", s)
                        put("lastUpdatedAt", currentDateFormat.format(Date()))
                      }
                      preferencePlugin.putString("${ELIGIBILITY}_${CHECK_ELIGIBILITY_FOR_IN_APP}_$key", dataObject.toString())

                    }
                  })
                }
              }
              CHECK_ELIGIBILITY -> {
                val checkEligibilityDataObject = eligibilityObject.getJSONObject(CHECK_ELIGIBILITY)
                val checkEligibilityDataKeys = checkEligibilityDataObject.keys()
                while (checkEligibilityDataKeys.hasNext()) {
                  val key = checkEligibilityDataKeys.next()
                  val checkEligibilityInnerDataObject = checkEligibilityDataObject.getJSONObject(key)
                  val checkEligibilityData = Gson().fromJson(checkEligibilityInnerDataObject.toString(), CheckEligibilityPluginData::class.java)
                  val isMandatory = checkEligibilityInnerDataObject.optBoolean("isMandatory", false)
                  val pathForMandatoryPaymentConfigCalls = "${ELIGIBILITY}_${CHECK_ELIGIBILITY}_$key"
                  if (isMandatory) {
                      // += builds a new array each time. For key "X" it adds
                      // "ELIGIBILITY_CHECK_ELIGIBILITY_X", the same key that this entry's success
                      // callback writes.
                      pendingConfigApiList += pathForMandatoryPaymentConfigCalls
                  }
                  checkEligibility(activity, checkEligibilityData, object : PluginCallback<String, String> {
                    override fun error(e: String) {}

                    override fun success(s: String) {
                      val dataObject = JSONObject().apply {
                        put("value", s)
                        put("lastUpdatedAt", currentDateFormat.format(Date()))
                      }
                      // Only a success overwrites the stored value; after an error the earlier
                      // value remains and still counts as done in the mandatory check below.
                      preferencePlugin.putString(pathForMandatoryPaymentConfigCalls, dataObject.toString())
                    }
                  })
                }
                // An empty CHECK_ELIGIBILITY object removes only the cached _CRED entry, and other
                // entries from earlier runs stay.
                if (checkEligibilityDataObject.toString() == "{}"){
                    preferencePlugin.remove("${ELIGIBILITY}_${CHECK_ELIGIBILITY}_CRED")
                }
              }
              GET_AVAILABLE_UPI_APPS -> {
                val getAvailableUpiAppDataObject = eligibilityObject.getJSONObject(GET_AVAILABLE_UPI_APPS)
                val getAvailableUpiAppData = Gson().fromJson(getAvailableUpiAppDataObject.toString(), GetAvailableUpiAppsPluginData::class.java)
                val isMandatory = getAvailableUpiAppDataObject.optBoolean("isMandatory", false)
                // The key has no per-entry suffix because this section holds a single lookup
                // object rather than a map of entries.
                val pathForMandatoryPaymentConfigCalls = "${ELIGIBILITY}_${GET_AVAILABLE_UPI_APPS}"
                if (isMandatory) {
                    pendingConfigApiList += pathForMandatoryPaymentConfigCalls
                }
                getAvailableUpiApps(activity, getAvailableUpiAppData, object: PluginCallback<String, String> {
                  override fun error(e: String) {}

                  override fun success(s: String) {
                    val dataObject = JSONObject().apply {
                      put("value", s)
                      put("lastUpdatedAt", currentDateFormat.format(Date()))
                    }
                    preferencePlugin.putString(pathForMandatoryPaymentConfigCalls, dataObject.toString())
                  }
                })
              }
            }
          }
          // These are written after the calls have been dispatched. The stored user is the
          // metadata userId, which the next call compares with the access token.
          preferencePlugin.putString(APP_START_CONFIG_LAST_UPDATED, currentDateFormat.format(Date()))
          preferencePlugin.putString(APP_START_CONFIG_USER, requestUser)
          preferencePlugin.putString(APP_START_CONFIG_COUNTRY, requestCountry)
          preferencePlugin.putString(APP_START_CONFIG_ENV, requestEnvironment)
          // Check here if all paths from mandatory pending config list are in preferences key
          val areAllCallsDone = pendingConfigApiList.all { path ->
            preferencePlugin.getString2(path, "").isNotEmpty()
          }

          // True when every mandatory key already holds a non-empty value at this moment, whether
          // from this run or an earlier one; with no mandatory entries all() returns true.
          preferencePlugin.putString(MANDATORY_CONFIG_CALLS_CACHED, areAllCallsDone.toString())
          // The callback is optional, and success is reported regardless of the individual
          // eligibility results.
          callback?.success("fireAppStartConfigCalls success for Android")
        }
      })
    } catch (exception: Exception) {
      // Catches exceptions thrown on this thread, such as the timestamp parse, and reports a
      // generic failure.
      loggerPlugin.logException(exception)
      callback?.error("fireAppStartConfigCalls failure for Android")
    }
  }

  /**
   * Posts a log entry with the method name, the payload and the access token as userId to
   * PAYMENT_SDK_LOGGER_ENDPOINT, ignoring both outcomes; initiateSDK calls it after a successful
   * status.
   */
  fun paymentSDKLogger(methodName: String, payload: String) {
    val body = NetworkPluginData("")
    val loggerObject = JSONObject().apply {
      put("methodName", methodName)
      put("payload", payload)
      put("userId", userInfoPlugin.getAccessToken())
    }
    body.body = loggerObject
    val additionalData = HashMap<String, String>()
    additionalData[KEY_REQUEST_TYPE] = REQUEST_TYPE_POST
    additionalData[KEY_REQUEST_TAG] = REQUEST_TAG
    networkPlugin.sendGet(
      PAYMENT_SDK_LOGGER_ENDPOINT,
      body,
      additionalData,
      object: PluginCallback<JSONObject, JSONObject> {
        override fun error(e: JSONObject) {}
        override fun success(resJsonObject: JSONObject) {}
      })
  }

  /**
   * Each plugin is fetched from the application instance on first access, not when this object is
   * initialized, and reused afterwards.
   */
  private val networkPlugin: NetworkPlugin by lazy {
    UcReactApplication.getInstance().networkPlugin
  }

  private val userInfoPlugin: UserInfoPlugin by lazy {
    UcReactApplication.getInstance().userInfoPlugin
  }

  private val preferencePlugin: PreferencePlugin by lazy {
    UcReactApplication.getInstance().preferencePlugin
  }

  private val loggerPlugin: LoggerPlugin by lazy {
    UcReactApplication.getInstance().loggerPlugin
  }

  /**
   * Used for APP_START_CONFIG_LAST_UPDATED and every cached lastUpdatedAt; in this fixed-width
   * pattern, text order matches time order.
   */
  private const val DATE_FORMAT = "yyyyMMdd_HHmmss"
  private const val APP_START_CONFIG_CUSTOMERS_ENDPOINT = "/v2/monet/customers/getAppStartConfig"
  private const val APP_START_CONFIG_PROVIDERS_ENDPOINT = "/v2/monet/providers/getAppStartConfig"
  /**
   * Compared with <= against truncated hours, so a cached config stays fresh until two full hours
   * have passed.
   */
  private const val APP_START_CONFIG_TTL_HOURS = 1
  /**
   * These preference keys hold the cached config that fireAppStartConfigCalls checks for
   * freshness.
   */
  private const val APP_START_CONFIG_LAST_UPDATED = "APP_START_CONFIG_LAST_UPDATED"
  private const val APP_START_CONFIG_USER = "APP_START_CONFIG_USER"
  private const val APP_START_CONFIG_COUNTRY = "APP_START_CONFIG_COUNTRY"
  private const val APP_START_CONFIG_ENV = "APP_START_CONFIG_ENV"
  /**
   * Holds "true" or "false" from the mandatory-call check at the end of a successful config fetch.
   */
  private const val MANDATORY_CONFIG_CALLS_CACHED = "MANDATORY_CONFIG_CALLS_CACHED"
  private const val INITIATE_SDK_REQUEST = "initiateSDKNative"
  private const val PAYMENT_SDK_LOGGER_ENDPOINT = "/v2/monet/customers/juspayLoggerV2"
  private const val REQUEST_TYPE_POST = "POST"
  private const val REQUEST_TAG = "PaymentPluginModule"
  private const val KEY_REQUEST_TYPE = "REQUEST_TYPE"
  private const val KEY_REQUEST_TAG = "REQUEST_TAG"

  /**
   * Section names in the config's eligibility object, also joined with ELIGIBILITY and "_" to form
   * preference keys.
   */
  private const val CHECK_ELIGIBILITY = "CHECK_ELIGIBILITY"
  private const val CHECK_ELIGIBILITY_FOR_IN_APP = "CHECK_ELIGIBILITY_FOR_IN_APP"
  private const val ELIGIBILITY = "ELIGIBILITY"
  private const val GET_AVAILABLE_UPI_APPS = "GET_AVAILABLE_UPI_APPS"
  private const val DOMESTIC_COUNTRY_CODE = "IND"
  private const val CLIENT_ID = "welbevia_android"
  private const val MERCHANT_ID = "welbevia"
  /**
   * Compared case-insensitively in initiateSDKByGateway, and always passed by
   * fireAppStartConfigCalls.
   */
  private const val GATEWAY_DORTARIX = "dortarix"
  private const val GATEWAY_CHECKOUT = "checkout"
  private const val GATEWAY_CHECKOUT_APM = "checkout_apm"
  private const val INITIATE_ACTION = "initiate"
  private const val STATUS_SUCCESS = "success"
  private const val DORTARIX_SERVICE = "in.dortarix.ec"
  private const val IS_APP_START_CONFIG_FROM_BUNDLE_ENABLED = "IS_APP_START_CONFIG_FROM_BUNDLE_ENABLED"
  private const val WEB_ACTIVITY_DONE = "WEB_ACTIVITY_DONE"
}
