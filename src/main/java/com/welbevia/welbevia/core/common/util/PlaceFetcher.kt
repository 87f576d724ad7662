/*
 * Fetches place details on a background worker and reports them back through a ResultReceiver.
 * fetchPlaceDetails packs the place id, session token, detail level and receiver into intent
 * extras under the PlaceFetcherExtras keys and enqueues the job. onHandleWork reads them back,
 * logs an analytics event and runs the places request synchronously. The JSON reply is unpacked
 * into a PlaceDetail and sent to the receiver, whose PlaceIdDetailResultReceiver subclass reads it
 * from the bundle with the same key.
 */
package com.welbevia.welbevia.core.common.util

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.compass.LocationRequestContract
import com.welbevia.welbevia.compass.place.PlaceDetail
import com.welbevia.welbevia.compass.place.PlaceIdApiResponse
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl

import engine.RequestManager

import org.json.JSONException
import org.json.JSONObject

class PlaceFetcher : JobIntentService() {

    @Suppress("HardCodedStringLiteral")
    enum class DetailLevel(val apiParams: String) {
        Basic("address_component,adr_address,alt_id,formatted_address,geometry,icon,id,name,permanently_closed,place_id,plus_code,scope,type,url,utc_offset,vicinity"),
        Contact("${Basic.apiParams},formatted_phone_number,international_phone_number,opening_hours,website"),
        Atmosphere("${Contact.apiParams},price_level,rating,review")
    }

    /**
     * The sender and the receiver both read extras through these keys. Each key is prefixed with
     * the class's fully qualified name so it does not clash with other extras.
     */
    object PlaceFetcherExtras {
        private val CLASS_NAME = PlaceFetcher::class.java.name
        private val RECEIVER_EXTRA = "$CLASS_NAME.RECEIVER"
        private val RESULT_DATA_EXTRA = "$CLASS_NAME.RESULT_DATA_KEY"
        private val PLACE_ID_EXTRA = "$CLASS_NAME.PLACE_ID"
        private val SESSION_TOKEN_EXTRA = "$CLASS_NAME.SESSION_TOKEN"
        private val DETAIL_LEVEL_EXTRA = "$CLASS_NAME.DETAIL_LEVEL"

        fun getReceiverKey(): String {
            return RECEIVER_EXTRA
        }

        fun getResultDataKey(): String {
            return RESULT_DATA_EXTRA
        }

        fun getPlaceIdKey(): String {
            return PLACE_ID_EXTRA
        }

        fun getSessionTokenKey(): String {
            return SESSION_TOKEN_EXTRA
        }

        fun getDetailLevelKey(): String {
            return DETAIL_LEVEL_EXTRA
        }
    }

    private fun deliverResultToReceiver(intent: Intent, place: PlaceDetail?) {
        UcSharedLogger.logDebug(this, "deliver result $place : ")
        val mReceiver = intent.getParcelableExtra<ResultReceiver>(PlaceFetcherExtras.getReceiverKey())
        // Result code 1 signals no place and 0 a found one; the place, possibly null, is stored
        // under the result data key.
        val resultCode = if (place == null) 1 else 0
        val bundle: Bundle = Bundle()
        bundle.putParcelable(PlaceFetcherExtras.getResultDataKey(), place)
        mReceiver?.send(resultCode, bundle)
    }

    private fun getPlaceDetailsFromSM(intent: Intent, placeId: String, level: DetailLevel, sessionToken: String?) {
        val model = SMPlacesRequestModel(
            placeId,
            level.apiParams,
            CodeUtil.getDeviceId(UcSharedApplication.appContext),
            CodeUtil.getAppVersionName(),
            CodeUtil.getAppVersionCode()
        )
        val builder = UcCommonRequestModel.Builder<Any>().apply {
            withRequestContract(LocationRequestContract.SMPlaces())
            setExposedBody(model)
            setHeaders(RequestManager.getInstance().defaultHeaders)
        }
        // The request runs synchronously on the worker thread, and its body is treated as a
        // string.
        val response = builder.build().execute() as String?
        try {
            // The expected shape is an object with isError false and a success object holding data
            // as a JSON string. An empty body, or a missing isError key raising JSONException,
            // delivers a null place.
            if (!TextUtils.isEmpty(response)) {
                val jsonResponse = JSONObject(response as String)
                if (!jsonResponse.getBoolean("isError")
                    && jsonResponse.has("success")
                ) {
                    jsonResponse.getJSONObject("success").let {
                        if (it.has("data")) {
                            val responseData = it.getString("data")
                            if (!TextUtils.isEmpty(responseData)) {
                                deliverResultToReceiver(intent, PlaceIdApiResponse.fromJson(responseData)?.result)
                            }
                        }
                    }
                }
            } else {
                deliverResultToReceiver(intent, null)
            }
        } catch (exception: JSONException) {
            deliverResultToReceiver(intent, null)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val placeId: String? = intent.getStringExtra(PlaceFetcherExtras.getPlaceIdKey())
        // The level extra must be a DetailLevel, as stored by fetchPlaceDetails.
        val level = intent.getSerializableExtra(PlaceFetcherExtras.getDetailLevelKey()) as DetailLevel
        val sessionToken: String? = intent.getStringExtra(PlaceFetcherExtras.getSessionTokenKey())
        AnalyticsHandler.send(
            AnalyticsTrigger.CallPlacesDetailsApiLocationModuleClicked,
            AnalyticsProps.create()
                .setCustomerId(LoginUtilImpl.getUserId())
                .setEventValue(sessionToken)
                .setEventSection(level.apiParams)
        )
        // Without a session token the request is skipped and a null place is reported.
        if (sessionToken == null) {
            deliverResultToReceiver(intent, null)
        } else {
            placeId?.let { getPlaceDetailsFromSM(intent, it, level, sessionToken) }
        }
    }

    /**
     * The default Handler binds to the creating thread's Looper, so result runs on that thread;
     * construct it on a thread with a Looper, such as the main thread.
     */
    @SuppressLint("ParcelCreator")
    abstract class PlaceIdDetailResultReceiver @JvmOverloads constructor(
        handler: Handler? = Handler()
    ) : ResultReceiver(handler) {
        /**
         * Called with the result code and the place delivered by [PlaceFetcher].
         */
        abstract fun result(i: Int, placeDetail: PlaceDetail?)

        /**
         * Passes the code from deliverResultToReceiver, 1 for no place and 0 otherwise, with the
         * place read back under the shared result data key.
         */
        public override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            result(resultCode, resultData.getParcelable(PlaceFetcherExtras.getResultDataKey()))
        }
    }

    companion object {
        @JvmStatic
        fun fetchPlaceDetails(
            activity: AppCompatActivity?,
            placeId: String?,
            level: DetailLevel?,
            sessionToken: String?,
            receiver: PlaceIdDetailResultReceiver?
        ) {
            val intent = Intent(activity, PlaceFetcher::class.java).apply {
                putExtra(PlaceFetcherExtras.getReceiverKey(), receiver)
                putExtra(PlaceFetcherExtras.getPlaceIdKey(), placeId)
                putExtra(PlaceFetcherExtras.getSessionTokenKey(), sessionToken)
                putExtra(PlaceFetcherExtras.getDetailLevelKey(), level)
            }
            // JobIntentService expects one fixed job id per service class across all enqueueWork
            // calls, and activity must be non-null here.
            enqueueWork(activity!!, PlaceFetcher::class.java, 1769, intent)
        }
    }
}
