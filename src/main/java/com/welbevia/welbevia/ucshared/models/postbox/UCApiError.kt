package com.welbevia.welbevia.ucshared.models.postbox

import android.text.TextUtils
import com.welbevia.postoffice.client.ErrorType
import com.welbevia.postoffice.client.ResponseErrorModel
import org.json.JSONException
import org.json.JSONObject

/**
 * In every subclass, "message" holds the category (ALERT, LOGOUT or SILENT) and "detail" holds the
 * user-facing text.
 */
abstract class UCApiError private constructor() : ResponseErrorModel() {

    /**
     * Returns the category, because getMessage returns type, not text.
     */
    fun getType(): String {
        return getMessage()
    }

    class UNAUTHORIZED : UCApiError() {
        private var message: String? = "Session Expired. Please login again"
        private var type: String = "LOGOUT"
        private var errorCodes = intArrayOf(401)

        override fun getMessage(): String {
            return type
        }

        override fun getDetail(): String? {
            return message
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    /**
     * 200 maps here only when create is called with that code; the default category is ALERT with
     * no text.
     */
    class FLOW_ERROR : UCApiError() {
        private var message: String? = null
        private var type: String = "ALERT"
        private var errorCodes = intArrayOf(200)

        override fun getMessage(): String {
            return type
        }

        override fun getDetail(): String? {
            return message
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class SILENT : UCApiError(){

        private var message: String? = null
        private var type: String = "SILENT"
        private var errorCodes = intArrayOf(1003)

        override fun getMessage(): String {
            return type
        }

        override fun getDetail(): String? {
            return message
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class FORBIDDEN : UCApiError() {
        private var message: String? = "You cannot view this. Try log in again."
        private var type: String = "ALERT"
        private var errorCodes = intArrayOf(403)

        override fun getMessage(): String {
            return type
        }

        override fun getDetail(): String? {
            return message
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class SERVER : UCApiError() {
        private var message: String? = "Something went wrong, Please try again."
        private var type: String = "ALERT"
        /**
         * 404 and several non-HTTP codes are grouped with 5xx server failures.
         */
        private var errorCodes = intArrayOf(500, 501, 502, 503, 504, 509, 404, 1004, 2004, 433, 455)

        override fun getDetail(): String? {
            return message
        }

        override fun getMessage(): String {
            return type
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class NETWORK_ERROR : UCApiError() {
        private var message: String? = "Please check your internet connection"
        private var type: String = "ALERT"
        private var errorCodes = intArrayOf(1001)

        override fun getMessage(): String {
            return type
        }

        override fun getDetail(): String? {
            return message
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    class TIMEOUT : UCApiError() {
        private var message: String? = "Timeout. Please try again"
        private var type: String = "ALERT"
        private var errorCodes = intArrayOf(408, 1002)

        override fun getMessage(): String {
            return type
        }

        override fun getDetail(): String? {
            return message
        }

        override fun setMessage(type: String) {
            this.type = type
        }

        override fun setDetail(message: String?) {
            this.message = message
        }

        fun getErrorCodes():IntArray{
            return errorCodes
        }
    }

    companion object {

        /**
         * Branch order matters: the first class whose codes contain the given code wins. Any
         * unlisted code, for example 999, also becomes SERVER.
         */
        fun create(code: Int, customErrorJSON: JSONObject?, isSilentFromServer: Boolean, message: String?): UCApiError {
            val e = when {
                // Each check builds a throwaway instance, because the codes belong to each
                // instance.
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
            e.setErrorJson(customErrorJSON)
            // A null or empty server message keeps the subclass's default text.
            if (!TextUtils.isEmpty(message)) {
                e.detail = message
            }
            e.errorCode = code
            // This runs after the class is chosen, so a 500 flagged silent stays SERVER but has
            // category SILENT.
            if (isSilentFromServer) {
                e.message = "SILENT"
            }
            try {
                // getString throws when "err_type" is absent, which leaves errorType null. A null
                // JSON object skips this step.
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
