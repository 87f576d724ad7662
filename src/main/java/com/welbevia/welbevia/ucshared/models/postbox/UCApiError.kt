/*
 * Maps a numeric error code from the network layer to one of seven error kinds. Each kind holds
 * the codes it answers to, a user-facing detail and a message of "LOGOUT", "ALERT" or "SILENT".
 * create() picks the kind, then lays the server's message, the code, the error JSON and that
 * JSON's "err_type" over the new instance. The message is exposed again as type.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import android.text.TextUtils
import com.welbevia.postoffice.client.ErrorType
import com.welbevia.postoffice.client.ResponseErrorModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor means only the classes nested in this body can extend it.
 */
abstract class UCApiError private constructor() : ResponseErrorModel() {

    /**
     * Returns the same value as message, so it becomes "SILENT" whenever create() forces that.
     */
    val type: String
        get() = message

    /**
     * Set by UcResponseHandler on a 401 outside the login call, before the app-level listener hears
     * of it.
     */
    var shouldLogout: Boolean = false

    class UNAUTHORIZED : UCApiError() {
        override var detail: String? = "Session Expired. Please login again"
        override var message: String = "LOGOUT"
        private var errorCodes = intArrayOf(401)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class FLOW_ERROR : UCApiError() {
        override var detail: String? = null
        override var message: String = "ALERT"
        private var errorCodes = intArrayOf(200)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class SILENT : UCApiError(){

        override var detail: String? = null
        override var message: String = "SILENT"
        private var errorCodes = intArrayOf(1003)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class FORBIDDEN : UCApiError() {
        override var detail: String? = "You cannot view this. Try log in again."
        override var message: String = "ALERT"
        private var errorCodes = intArrayOf(403)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class SERVER : UCApiError() {
        override var detail: String? = "Something went wrong, Please try again."
        override var message: String = "ALERT"
        private var errorCodes = intArrayOf(500, 501, 502, 503, 504, 509, 404, 1004, 2004, 433, 455)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class NETWORK_ERROR : UCApiError() {
        override var detail: String? = "Please check your internet connection"
        override var message: String = "ALERT"
        private var errorCodes = intArrayOf(1001)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class TIMEOUT : UCApiError() {
        override var detail: String? = "Timeout. Please try again"
        override var message: String = "ALERT"
        private var errorCodes = intArrayOf(408, 1002)

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    companion object {

        fun create(code: Int, customErrorJSON: JSONObject?, isSilentFromServer: Boolean, message: String?): UCApiError {
            // The code lists do not overlap, so the order of checks matters only for the fallback:
            // any code not listed, such as 418, becomes SERVER. A throwaway instance of each kind
            // is built just to read its codes.
            val e = when {
                UNAUTHORIZED().getErrorCodes().contains(code) -> {
                    UNAUTHORIZED()
                }
                FORBIDDEN().getErrorCodes().contains(code) -> {
                    FORBIDDEN()
                }
                SERVER().getErrorCodes().contains(code) -> {
                    SERVER()
                }
                NETWORK_ERROR().getErrorCodes().contains(code) -> {
                    NETWORK_ERROR()
                }
                TIMEOUT().getErrorCodes().contains(code) -> {
                    TIMEOUT()
                }
                SILENT().getErrorCodes().contains(code) -> {
                    SILENT()
                }
                FLOW_ERROR().getErrorCodes().contains(code) ->{
                    FLOW_ERROR()
                }
                else -> {
                    SERVER()
                }
            }
            e.errorJson = customErrorJSON
            // Only a non-empty server message replaces the default detail. For a 404 with no
            // message, the detail stays "Something went wrong, Please try again.".
            if (!TextUtils.isEmpty(message)) {
                e.detail = message
            }
            e.errorCode = code
            // The server-side silent flag overrides every kind's message, so a 403 sent as silent
            // keeps its FORBIDDEN class but has type "SILENT".
            if (isSilentFromServer) {
                e.message = "SILENT"
            }
            // With no error JSON, errorType is left untouched. A JSON that lacks "err_type" makes
            // getString throw, and errorType is then set to null.
            try {
                val errType = customErrorJSON?.getString("err_type")
                errType?.let{
                    e.errorType = ErrorType.fromString(it)
                }
            } catch (jsonException: JSONException) {
                e.errorType = null
            }

            return e
        }
    }
}
