/*
 * Bridges JavaScript calls from React Native to a PaymentPlugin and settles each call's Promise
 * from the plugin's callback. Each bridge method follows one path: a data processor turns the
 * incoming ReadableMap into the plugin's request, the plugin runs inside proceedSyncContext, and a
 * PluginCallback maps error text to a rejection and result text to a resolution. providePlugin
 * must set paymentPlugin before any bridge method reaches the plugin. processPromise is the state
 * shared between the payment-launching calls and handleResult, which resolves it when an activity
 * result with the web request code arrives.
 */
package com.welbevia.reactnative.modules.impl

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.PaymentPlugin
import com.welbevia.reactnative.modules.BaseModule
import com.welbevia.reactnative.processor.impl.CheckEligibilityDataProcessor
import com.welbevia.reactnative.processor.impl.CheckEligibilityForInAppPaymentProcessor
import com.welbevia.reactnative.processor.impl.CreateWalletDataProcessor
import com.welbevia.reactnative.processor.impl.DeEnrollVSCDataProcessor
import com.welbevia.reactnative.processor.impl.DeleteVSCDataProcessor
import com.welbevia.reactnative.processor.impl.DelinkWalletDataProcessor
import com.welbevia.reactnative.processor.impl.GetAvailableUpiAppsDataProcessor
import com.welbevia.reactnative.processor.impl.GetCardInfoDataProcessor
import com.welbevia.reactnative.processor.impl.GetCardNetworkPARDataProcessor
import com.welbevia.reactnative.processor.impl.GetFireAppStartConfigDataProcessor
import com.welbevia.reactnative.processor.impl.GetPaymentMetaDataProcessor
import com.welbevia.reactnative.processor.impl.GetWalletDataProcessor
import com.welbevia.reactnative.processor.impl.InitiateSdkDataProcessor
import com.welbevia.reactnative.processor.impl.LinkWalletDataProcessor
import com.welbevia.reactnative.processor.impl.OpenPaymentOptionsProviderDataProcessor
import com.welbevia.reactnative.processor.impl.PrefetchOperationDataProcessor
import com.welbevia.reactnative.processor.impl.ProcessPaymentDataProcessor
import com.welbevia.reactnative.processor.impl.ThirdPartyEventPluginDataProcessor
import com.welbevia.reactnative.utils.LazyHolder

import org.json.JSONObject

class PaymentModule(reactContext: ReactApplicationContext) : BaseModule(reactContext) {
    /**
     * The companion hands the constructor reference to LazyHolder, typed with
     * ReactApplicationContext as the argument a PaymentModule is built from; when instances are
     * made is up to that holder.
     */
    companion object : LazyHolder<PaymentModule, ReactApplicationContext>(::PaymentModule)
    override fun getTag(): String {
        return "PaymentModule"
    }

    /**
     * Holds the promise of the latest openPaymentOptionsProvider or processPayment call so that
     * handleResult can resolve it later. Each such call overwrites it, so only the most recent of
     * those promises is reachable from handleResult.
     */
    var processPromise: Promise? = null
    /**
     * Assigned only in providePlugin; reading it before then throws
     * UninitializedPropertyAccessException, so the plugin has to be provided before JavaScript
     * calls any method that touches it.
     */
    lateinit var paymentPlugin: PaymentPlugin

    /**
     * Runs during construction, before providePlugin can have assigned paymentPlugin, so nothing
     * started here may read the plugin.
     */
    init {
        addActivityEventsListener()
    }

    /**
     * React Native registers the module under this name, and JavaScript looks it up through
     * NativeModules by the same string.
     */
    override fun getName(): String {
        return "PaymentModule"
    }

    /**
     * Parses the map with InitiateSdkDataProcessor and passes the block's argument, the parsed
     * request and a callback to the plugin. An error string is wrapped in a Throwable so the
     * JavaScript side receives a rejected promise carrying that message.
     */
    @ReactMethod
    fun initiateSDK(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.initiateSDK(it,InitiateSdkDataProcessor().parseInitiateSdkData(data),object : PluginCallback<String,String>{
                override fun error(error: String) {
                    promise?.reject(Throwable(error))
                }

                override fun success(result: String) {
                    promise?.resolve(result)
                }
            })
        }
    }

    /**
     * Unlike most methods here, this one also stores the promise in processPromise before
     * dispatching, so it can be settled either by the plugin callback or by a later
     * request-code-1042 result in handleResult.
     */
    @ReactMethod
    fun openPaymentOptionsProvider(data:ReadableMap, promise: Promise?){
        processPromise = promise
        proceedSyncContext{
          paymentPlugin.openPaymentOptionsProvider(it, OpenPaymentOptionsProviderDataProcessor().parseRequest(data), object: PluginCallback<String, String>{
              override fun error(error: String) {
                  promise?.reject(Throwable(error))
              }

              override fun success(result: String) {
                  promise?.resolve(result)
              }
          })
        }
    }

    /**
     * Stores the promise the same way as openPaymentOptionsProvider, then sends the request parsed
     * by ProcessPaymentDataProcessor to the plugin. The plugin's callback and handleResult can
     * both reach this promise.
     */
    @ReactMethod
    fun processPayment(data: ReadableMap,promise: Promise?) {
        processPromise = promise
        proceedSyncContext {
            paymentPlugin.processPayment(
                it,
                ProcessPaymentDataProcessor().parseProcessPayment(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * Copies the strings into a bridge array one by one in list order; an empty list gives an
     * empty array.
     */
    private fun convertArrayToReadableArray(listData: ArrayList<String>): WritableNativeArray {
        val nativeArray = WritableNativeArray()

        for (value in listData) {
            nativeArray.pushString(value)
        }

        return nativeArray
    }

    @ReactMethod
    fun prefetchOperations(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            // The prefetch result is not reported back to the caller.
            paymentPlugin.prefetchOperations(it, PrefetchOperationDataProcessor().parsePrefetchOperation(data), object : PluginCallback<String, String>{
                override fun error(error: String) {
                }

                override fun success(result: String) {
                }
            })
        }
    }

    /**
     * The card-network PAR lookup goes through GetCardNetworkPARDataProcessor and settles the
     * promise with the plugin's result string or error text.
     */
    @ReactMethod
    fun getCardNetworkPAR(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.getCardNetworkPAR(it, GetCardNetworkPARDataProcessor().parseCardNetworkPARData(data), object : PluginCallback<String, String>{
                override fun error(error: String) {
                    promise?.reject(Throwable(error))
                }

                override fun success(result: String) {
                    promise?.resolve(result)
                }
            })
        }
    }

    /**
     * The parsed event goes to the plugin with no callback, so the plugin returns no outcome here
     * and the promise argument is not settled.
     */
    @ReactMethod
    fun shootThirdPartyEvent(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.shootThirdPartyEvent(it, ThirdPartyEventPluginDataProcessor().parseThirdPartyEvent(data))
        }
    }

    /**
     * Same parse, dispatch and settle flow as initiateSDK, with GetPaymentMetaDataProcessor
     * building the request.
     */
    @ReactMethod
    fun getPaymentMetaData(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.getPaymentMetaData(
                it,
                GetPaymentMetaDataProcessor().parsePaymentMetaData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * The wallet request comes from GetWalletDataProcessor, and the plugin's string result is
     * passed back to JavaScript unchanged.
     */
    @ReactMethod
    fun getWalletObject(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.getWalletObject(
                it,
                GetWalletDataProcessor().parseWalletData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    @ReactMethod
    fun linkWallet(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.linkWallet(
                it,
                LinkWalletDataProcessor().parseLinkWalletData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * The JavaScript name uses "UPI" in capitals while it calls the plugin's getAvailableUpiApps,
     * so renaming either side means updating the JavaScript callers.
     */
    @ReactMethod
    fun getAvailableUPIApps(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.getAvailableUpiApps(
                it,
                GetAvailableUpiAppsDataProcessor().parseUpiAppsData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    @ReactMethod
    fun getCardInfo(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.getCardInfo(
                it,
                GetCardInfoDataProcessor().parseCardInfoData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * This method and the four after it use each processor's processData entry point rather than a
     * named parse method; the callback handling is the same as the methods above.
     */
    @ReactMethod
    fun deleteVSC(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.deleteVSC(
                it,
                DeleteVSCDataProcessor().processData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    @ReactMethod
    fun deEnrollVSC(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.deEnrollVSC(
                it,
                DeEnrollVSCDataProcessor().processData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    @ReactMethod
    fun createWallet(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.createWallet(
                it,
                CreateWalletDataProcessor().processData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    @ReactMethod
    fun delinkWallet(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.delinkWallet(
                it,
                DelinkWalletDataProcessor().processData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    @ReactMethod
    fun checkEligibility(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.checkEligibility(
                it,
                CheckEligibilityDataProcessor().processData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * Checks in-app payment eligibility through CheckEligibilityForInAppPaymentProcessor and
     * resolves or rejects with the plugin's string.
     */
    @ReactMethod
    fun checkEligibilityForInAppPayment(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.checkEligibilityForInAppPayment(
                it,
                CheckEligibilityForInAppPaymentProcessor().processData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * The data map is not read. The promise is resolved inside the proceedSyncContext block with
     * whatever handleBackPress returns, and no callback is involved.
     */
    @ReactMethod
    fun onBackPressed(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            promise?.resolve(paymentPlugin.handleBackPress())
        }
    }

    /**
     * JavaScript calls this fireAppStartConfig, but it forwards to the plugin's
     * fireAppStartConfigCalls with the parsed start-config request.
     */
    @ReactMethod
    fun fireAppStartConfig(data: ReadableMap, promise: Promise?) {
        proceedSyncContext {
            paymentPlugin.fireAppStartConfigCalls(
                it,
                GetFireAppStartConfigDataProcessor().parseFireAppStartConfigData(data),
                object : PluginCallback<String, String> {
                    override fun error(error: String) {
                        promise?.reject(Throwable(error))
                    }

                    override fun success(result: String) {
                        promise?.resolve(result)
                    }

                }
            )
        }
    }

    /**
     * Receives activity results for this module. Request code 1042 settles the stored payment
     * promise here; every other code goes to the plugin, whatever the result code is.
     */
    override fun handleResult(activity: Activity, requestCode: Int, result: Int, data: Intent?) {
        loggerPlugin.logInfo(
            this,
            "on activity result of payment module called with request code = $requestCode" +
                    "result code = $result" +
                    " intent ${data?.toString()}"
        )
        // The base handling runs first for every request code, before this module decides between
        // resolving processPromise and forwarding to the plugin.
        super.handleResult(activity, requestCode, result, data)
        // Request code 1042 marks the return from the payment web activity.
        if (requestCode == 1042) {
            // If no payment call has stored a promise, processPromise is null and a 1042 result is
            // dropped: nothing is resolved, and the plugin is not told either.
            processPromise?.let {
                // Builds the status two levels under "payload", so the promise resolves with the
                // string {"payload":{"payload":{"status":"WEB_ACTIVITY_DONE"}}}.
                val jsonRootOp = JSONObject()
                val jsonPayload = JSONObject()
                val jsonResult = JSONObject()
                jsonResult.put("status", "WEB_ACTIVITY_DONE")
                jsonPayload.put("payload", jsonResult)
                jsonRootOp.put("payload", jsonPayload)
                it.resolve(jsonRootOp.toString())
            }
        } else {
            // Forwards the request code, the raw result code and the intent, which can be null, so
            // the plugin can handle results from activities it started itself.
            paymentPlugin.passActivityResult(requestCode, result, data)
        }
    }

    /**
     * Casts the generic plugin to PaymentPlugin. A plugin of another type throws
     * ClassCastException, and a null plugin also makes the cast throw, leaving paymentPlugin
     * unset.
     */
    override fun providePlugin(plugin: BasePlugin?) {
        paymentPlugin = plugin as PaymentPlugin
    }
}
