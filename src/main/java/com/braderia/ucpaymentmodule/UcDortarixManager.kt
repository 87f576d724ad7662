/*
 * Shared entry point that initiates the HyperServices SDK, sends process requests through it and
 * routes the results back to callers. initiatePaymentSDK comes first: it creates the instance and
 * registers a HyperEventHandler, which receives every later SDK event. Each process call records
 * its PaymentCallback in processCallbacksMap under the request's requestId. When a process_result
 * event arrives, the handler finds that callback by the result's payload id, delivers the result
 * once and removes the entry. All state lives in object fields, so every caller shares it and it
 * holds the last activity passed in.
 */
package com.braderia.ucpaymentmodule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
object UcDortarixManager {

    /**
     * Null until initiatePaymentSDK or a process call creates it; every other method goes through
     * this one instance.
     */
    var hyperServices: HyperServices? = null
    var hyperCallback: HyperPaymentsCallbackAdapter? = null
    /**
     * Set by TransactionActivityDortarix and cleared after a process_result finishes it.
     */
    var transactionActivity: Activity? = null

    private var activity: FragmentActivity? = null
    /**
     * ProcessMode.WithInitiate reads this to re-run initiation; it is overwritten by each
     * re-initiation and by process calls given a non-null initPayload.
     */
    private var initPayload:String? = "\"payload\":{\n" +
            "  \"requestId\":\"237aac9e-5750-4d8a-85a3-e3c0551dad7f\",\n" +
            "  \"service\":\"in.dortarix.hyperapi\",\n" +
            "  \"payload\":{ \n" +
            "      \"action\":\"initiate\",\n" +
            "      \"merchantId\":\"your_merchant_id\",\n" +
            "      \"clientId\":\"your_client_id\",\n" +
            "      \"customerId\":\"\",\n" +
            "      \"environment\":\"sandbox\"\n" +
            "    }\n" +
            "  }"
    /**
     * Ids from the last initiate call that did not throw; new payloads are compared against them
     * to decide whether initiation can be skipped.
     */
    var initCustomerId:String = ""
    var initMerchantId:String = ""
    /**
     * Keyed by the requestId of each process payload; an entry is removed once its process_result
     * is delivered.
     */
    var processCallbacksMap: MutableMap<String, PaymentCallback> = mutableMapOf()

    /**
     * Returns true only when an SDK instance exists and it consumed the back press; otherwise the
     * host handles it.
     */
    fun handleBackPress(): kotlin.Boolean {
        hyperServices?.let {
            if (it.onBackPressed()) {
                return true
            }
        }
        return false
    }

    fun initiatePaymentSDK(
        fragmentActivity: FragmentActivity,
        payload: String,
        forceInit: kotlin.Boolean?,
        eventCallback: PaymentCallback,
        callBack:HyperServicesProvider?
    ) {
        // Both ids come from the inner payload object; a missing inner object gives null, and a
        // missing key gives an empty string.
        val customerId = JSONObject(payload).optJSONObject("payload")?.optString("customerId")
        val merchantId = JSONObject(payload).optJSONObject("payload")?.optString("merchantId")
        // Example: the SDK was initiated with merchant m1 and customer c1, and a new payload
        // carries the same two ids with forceInit null. It gets "Already initialized" without the
        // SDK being touched. A different customerId, or forceInit true, re-initiates and replaces
        // the instance and handler. A payload with no inner object gives null ids, which never
        // equal the stored strings.
        if (hyperServices?.isInitialised() == true && forceInit != true && initCustomerId == customerId && initMerchantId == merchantId) {
            val response = JSONObject().apply {
                put("payload", JSONObject().apply {
                    put("status", "Already initialized")
                    put("error", false)
                })
            }
            // This reply goes only to onSuccess; eventCallback.onEvent is not called on this path.
            eventCallback.onSuccess(response.toString())
        }
        else {
            // getJSONObject throws JSONException when the inner payload is missing, before any
            // field has been changed.
            val payloadObject = JSONObject(payload).getJSONObject("payload")
            val mutablePayload = JSONObject(payload).put("payload", payloadObject)
            initPayload = mutablePayload.toString()
            this.activity = fragmentActivity
            // When a provider is given, its init() decides the instance; a null return leaves
            // hyperServices null and turns the initiate call below into a no-op.
            hyperServices = if (callBack == null) HyperServices(fragmentActivity) else callBack.init()
            // This handler also receives later process results, so eventCallback sees every SDK
            // event from here on.
            hyperCallback = HyperEventHandler(eventCallback)
            try {
                hyperServices?.initiate(mutablePayload, hyperCallback)
                // Ids are stored only when initiate returns without throwing, so a failed attempt
                // never satisfies the skip check above.
                initCustomerId = customerId ?: ""
                initMerchantId = merchantId ?: ""
            } catch (e:Exception) {
                // A thrown initiate error reaches the caller through onSuccess, carrying the
                // exception's message.
                eventCallback.onSuccess(e.localizedMessage)
            }
        }
    }

    fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A missing result Intent is replaced by an empty one, so the SDK always receives a
        // non-null Intent.
        data?.let {
            hyperServices?.onActivityResult(requestCode, resultCode, it)
        }?: hyperServices?.onActivityResult(requestCode, resultCode, Intent())
    }

    fun prefetchOperation(context: Context, payload: String) {
        HyperServices.preFetch(context, JSONObject(payload))
    }

    fun processPayload(
        activity: FragmentActivity,
        payload: String,
        processCallback: PaymentCallback,
        initPayload: String? = null
    ) {
        // The top-level requestId is the key that HyperEventHandler later matches against the
        // result's payload id.
        processCallbacksMap[JSONObject(payload).optString("requestId")] = processCallback
        this.activity = activity
        if (initPayload!=null) {
            // this is required because the parameter shadows the field of the same name.
            this.initPayload = initPayload
        }
        // This method does not initiate an instance it creates here, so the check below decides
        // whether processing goes ahead.
        hyperServices = hyperServices ?: HyperServices(activity)
        if (hyperServices?.isInitialised() == true) {
            // WithoutInitiate ignores the activity and runs the lambda at once; the result arrives
            // later through the handler registered at initiation.
            ProcessMode.WithoutInitiate.process { hyperServices!!.process(activity, JSONObject(payload)) }
        }
        else {
            processCallback.onFailure("Not Initialized from orion")
        }
    }

    @Throws(JSONException::class)
    fun processPayloadNative(
        activity: FragmentActivity,
        payload: String,
        processCallback: PaymentCallback,
        initPayload: String? = null
    ) {
        processCallbacksMap[JSONObject(payload).optString("requestId")] = processCallback
        this.activity = activity
        if (initPayload!=null) {
            this.initPayload = initPayload
        }
        hyperServices = hyperServices ?: HyperServices(activity)
        if (hyperServices?.isInitialised() == true) {
            // TransactionActivityDortarix reads the payload from this extra and runs the process
            // call there.
            val intent = Intent(activity, TransactionActivityDortarix::class.java)
            intent.putExtra("extra-payload", payload)
            // The process call then runs with TransactionActivityDortarix as its activity, not the
            // activity passed in here.
            activity.startActivity(intent)
        }
        else {
            processCallback.onFailure("Not Initialized from orion")
        }
    }

    /**
     * WithInitiate holds the process lambda back until an initiate_result event arrives;
     * WithoutInitiate runs it immediately.
     */
    internal enum class ProcessMode {
        WithInitiate {
            override fun process(activity: FragmentActivity?, process: () -> Unit) {
                // activity and initPayload are force-unwrapped, so this throws if either is null.
                // The InitiateListener becomes the event handler and replaces the one set by any
                // earlier initiation.
                initiatePaymentSDK(activity!!, initPayload!!, false, InitiateListener(process), null)
            }
        },
        WithoutInitiate {
            override fun process(activity: FragmentActivity?, process: () -> Unit) {
                process()
            }
        };

        abstract fun process(activity: FragmentActivity? = null, process: () -> Unit)
    }

    /*------------Handlers-----------------*/

    internal class HyperEventHandler(private val callback: PaymentCallback) : HyperPaymentsCallbackAdapter() {
        /**
         * Every event goes to onEvent first. initiate_result then also goes to onSuccess, while
         * process_result is routed to the per-request callback.
         */
        override fun onEvent(obj: JSONObject?, handler: DortarixResponseHandler?) {
            val event = obj?.optString("event", "")
            callback.onEvent(obj, event)
            if (event == "initiate_result") {
                callback.onSuccess(obj.toString())
            } else if (event == "process_result") {
                try {
                    // Closes the screen opened by processPayloadNative; this is null when
                    // processPayload ran the call on the caller's own activity.
                    transactionActivity?.finish()
                    transactionActivity = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // in.dortarix.vies results carry request_id instead of requestId, so the lookup key
                // depends on the service.
                val key = if (obj!!.optJSONObject("payload").opt("service") == "in.dortarix.vies") "request_id" else "requestId"
                // Example: a result whose payload has requestId r1 reaches the callback stored by
                // the process call with requestId r1. That callback gets onEvent, then onSuccess,
                // and its removal means a repeated r1 result reaches nobody.
                val requestId = obj.optJSONObject("payload").opt(key)
                processCallbacksMap[requestId]?.onEvent(obj, event)
                processCallbacksMap[requestId]?.onSuccess(obj.toString())
                processCallbacksMap.remove(requestId)
            }
        }
    }

    /**
     * Acts as WithInitiate's event handler: it runs the deferred process only on initiate_result
     * and leaves every other event and onSuccess as no-ops.
     */
    private class InitiateListener(private val action: () -> Unit) : PaymentCallback {

        override fun onEvent(obj: JSONObject?, event: String?) {
            if (event == "initiate_result") {
                action()
            }
        }
    }
}
