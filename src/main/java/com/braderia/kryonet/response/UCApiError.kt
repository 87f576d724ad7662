/*
 * Maps a numeric status or internal code to one of a sealed set of error kinds, each with default
 * user-facing text and a category string. The factory picks the subclass whose code list contains
 * the code, or SERVER otherwise. It then overlays the server JSON, message, silence flag and
 * err_type onto that instance.
 */
package com.braderia.kryonet.response

import android.text.TextUtils
import com.braderia.kryonet.postoffice.client.ResponseErrorModel
import com.braderia.kryonet.postoffice.client.SlotExpiryErrorType
import org.json.JSONException
import org.json.JSONObject

/**
 * API error types, selected by status code.
 */
sealed class UCApiError : ResponseErrorModel() {

    companion object Factory {
        /**
         * Each check builds a throwaway instance just to read its code list. The lists do not
         * overlap, so order does not change the result. For example, 408 gives TIMEOUT, 1003 gives
         * SILENT, and 418 falls through to SERVER.
         */
        fun create(
            code: Int,
            customErrorJSON: JSONObject?,
            isSilentFromServer: Boolean,
            message: String?
        ): UCApiError = when (code) {
            in UNAUTHORIZED().retryStatusCodes -> UNAUTHORIZED()
            in FORBIDDEN().retryStatusCodes -> FORBIDDEN()
            in SERVER().retryStatusCodes -> SERVER()
            in NETWORK_ERROR().retryStatusCodes -> NETWORK_ERROR()
            in TIMEOUT().retryStatusCodes -> TIMEOUT()
            in SILENT().retryStatusCodes -> SILENT()
            in FLOW_ERROR().retryStatusCodes -> FLOW_ERROR()
            else -> SERVER() //Any other error is a server error
        }.apply {
            errorJson = customErrorJSON
            // An empty or null message keeps the subclass default, so SERVER keeps "Something went
            // wrong, Please try again."
            if (!TextUtils.isEmpty(message)) {
                errorDetail = message
            }
            statusCode = code
            // Overriding the category to SILENT also stops a 401 from counting as LOGOUT in the
            // response handler.
            if (isSilentFromServer) {
                this.errorMessage = "SILENT"
            }
            // A missing err_type makes getString throw, which sets errorType to null. A null JSON
            // object leaves errorType untouched.
            try {
                val errEnumString = customErrorJSON?.getString("err_type")
                if (errEnumString!=null)
                    this.errorType = SlotExpiryErrorType.fromType(errEnumString)
            } catch (e: JSONException) {
                this.errorType = null
            }
        }
    }

    class UNAUTHORIZED : UCApiError() {
        override val retryStatusCodes: IntArray = intArrayOf(401)
        override var errorDetail: String? = "Session Expired. Please login again"
        override var errorMessage: String = "LOGOUT"
    }

    class FORBIDDEN : UCApiError() {
        override val retryStatusCodes: IntArray = intArrayOf(403)
        override var errorDetail: String? = "You cannot view this. Try log in again."
        override var errorMessage: String = "ALERT"
    }

    class SERVER : UCApiError() {
        override val retryStatusCodes: IntArray =
            intArrayOf(500, 501, 502, 503, 504, 509, 404, 1004, 2004, 433, 455)
        override var errorDetail: String? = "Something went wrong, Please try again."
        override var errorMessage: String = "ALERT"
    }

    class NETWORK_ERROR : UCApiError() {
        override val retryStatusCodes: IntArray = intArrayOf(1001)
        override var errorDetail: String? = "Please check your internet connection"
        override var errorMessage: String = "ALERT"
    }

    class TIMEOUT : UCApiError() {
        override val retryStatusCodes: IntArray = intArrayOf(408, 1002)
        override var errorDetail: String? = "Timeout. Please try again"
        override var errorMessage: String = "ALERT"
    }

    class SILENT : UCApiError() {
        override val retryStatusCodes: IntArray = intArrayOf(1003)
        override var errorDetail: String? = null
        override var errorMessage: String = "SILENT"
    }

    class FLOW_ERROR : UCApiError() {
        override val retryStatusCodes: IntArray = intArrayOf(200)
        override var errorDetail: String? = null
        override var errorMessage: String = "ALERT"
    }

    /**
     * A read-only alias of errorMessage, so it reflects any SILENT override.
     */
    val errorType2: String
        get() = errorMessage

}
