/*
 * Turns raw postbox responses into callback results. Success bodies are first checked for an
 * isError flag, then parsed on the IO dispatcher and delivered on the main thread, while error
 * statuses become UCApiError values. A parse trace starts when a success arrives and is stopped
 * before either callback fires, and some request types also start a transform trace. Failures are
 * logged with the request identifier, URL, payload and a truncated response. A 401 whose error
 * type is LOGOUT, outside the login/signup request, is also forwarded to the application
 * ErrorListener with shouldLogout set.
 */
package com.welbevia.welbevia.ucshared.models.postbox

import android.text.TextUtils
import android.util.Log
import com.welbevia.postoffice.client.ErrorListener
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.StringResourceIds
import com.welbevia.welbevia.ucshared.common.PageTraceName
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.log.UcLogObject
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Custom response handler for UC
 */
class UcResponseHandler(
    private val mApplicationCallbackListener: ErrorListener
) : ResponseHandler {

    /**
     * A body with isError true is routed to dealWithError as status 200, and onSuccess is then
     * never called; otherwise the request parses the body and onSuccess receives the model.
     */
    override fun <T> handleSuccess(
        identifier: String,
        responseBody: String?,
        request: Request2<T>,
        responseCallback: ResponseCallback<T>
    ) {
        // Trace start
        startRequestParseTraces(responseBody, request)

        try {
            // A body that is not a JSON object throws here and the exception is swallowed, so
            // non-JSON payloads still reach request.parseResponse.
            val jsonObject = if (responseBody != null) JSONObject(responseBody) else null
            val isErrorReceived = jsonObject?.optBoolean("isError") ?: false
            if (isErrorReceived) {
                // We are getting response with 200 status code but with isError
                dealWithError(identifier, 200, responseBody, request, responseCallback)
                return
            }
        } catch (ignored: Exception) {
            // We do not want to handle exceptions here.
        }

        // The coroutine runs in GlobalScope on Main, so it is not tied to any caller lifecycle,
        // and both onSuccess and the parse-failure onError run on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val parseResponseDeferred = async(Dispatchers.IO) {
                request.parseResponse(responseBody)
            }

            // Any exception thrown by parseResponse is rethrown by await, logged with the
            // PARSE_RESPONSE type, and reported as status 1004 with the exception message passed
            // as the body.
            val responseModel = try {
                parseResponseDeferred.await()
            } catch (e: Exception) {
                // Log this exception
                UcSharedLogger.logError(
                    this@launch, UcLogObject(e.message!!).apply {
                        apiName = request.mRequestContract.identifier
                        url = request.mRequestContract.url
                        key1 = "request_payload"
                        keyValue1 = request.mBody?.toString()
                        errorPayload = Log.getStackTraceString(e)
                        errorType = ParseResponseErrorType()
                    }
                )
                // Handle this exception
                dealWithError(identifier, 1004, e.message, request, responseCallback)
                return@launch
            }

            // The parse trace is stopped here only after a successful parse; on failure,
            // dealWithError stops it.
            UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.PARSE)
            startTransFormBasedOnRequestType(request.mRequestContract.identifier)

            responseCallback.onSuccess(responseModel)
        }
    }

    /**
     * Builds a UCApiError from a status code and body. Statuses 1001 and 1002 are logged first as
     * network and timeout errors. Every path ends by stopping the parse trace and calling onError.
     */
    private fun <T> dealWithError(
        identifier: String,
        statusCode: Int,
        responseBody: String?,
        request: Request2<T>,
        responseCallback: ResponseCallback<T>
    ) {

        when (statusCode) {
            1001 -> {
                UcSharedLogger.logError(
                    this@UcResponseHandler, UcLogObject("Request network error").apply {
                        apiName = request.mRequestContract.identifier
                        url = request.mRequestContract.url
                        key1 = "request_payload"
                        keyValue1 = request.mBody?.toString()
                        key2 = "response"
                        // Only the first 500 characters are logged, while a 20-character body is
                        // logged whole.
                        keyValue2 = responseBody?.substring(0, minOf(responseBody.length, 500))
                        numKey1 = "error_code"
                        numKeyValue1 = statusCode
                        errorType = NetworkErrorType()
                    }
                )
            }
            1002 -> {
                UcSharedLogger.logError(
                    this@UcResponseHandler, UcLogObject("Request timed out").apply {
                        apiName = request.mRequestContract.identifier
                        url = request.mRequestContract.url
                        key1 = "request_payload"
                        keyValue1 = request.mBody?.toString()
                        errorType = TimeoutErrorType()
                    }
                )
            }
        }

        // The outer catch covers a malformed 200 or 500 body and JSONExceptions from the parser
        // helpers. It falls back to an empty object, a generic localized message and a non-silent
        // error.
        val ucApiError = try {
            val responseJSON = try {
                // A null body becomes an empty object rather than an error, which gives an empty
                // message.
                if (responseBody != null) JSONObject(responseBody) else JSONObject()
            } catch (e: JSONException) {
                // A malformed body on 200 or 500 is treated as a parse error
                if ((statusCode == 200) || (statusCode == 500)) {
                    throw(e)
                } else {
                    // For other statuses a malformed body is logged as SERVER_ERROR, and the error
                    // is still built from an empty object, so its message is an empty string.
                    logCustomJSONExceptionError(
                        e, request, responseBody, statusCode,
                        errorTypeName = "SERVER_ERROR"
                    )
                    JSONObject()
                }
            }
            UCApiError.create(
                statusCode,
                responseJSON,
                ResponseJsonParser.isSilentError(responseJSON),
                ResponseJsonParser.getErrorMessage(responseJSON)
            )
        } catch (e: JSONException) {
            logCustomJSONExceptionError(
                e, request, responseBody, statusCode,
                errorTypeName = "PARSE_ERROR"
            )
            val errorMessage = ToastMessenger.getInstance().getString(StringResourceIds.something_went_wrong)
            UCApiError.create(statusCode, JSONObject(), false, errorMessage)
        }

        // The application listener is notified only for a 401 typed LOGOUT. The request's own
        // callback still receives onError in every case, after the listener.
        if (ucApiError.type == "LOGOUT" && identifier != PostboxRequestType.UC_LOGIN_SIGNUP.name) {
            if (statusCode == 401) {
                ucApiError.shouldLogout = true
                mApplicationCallbackListener.onError(ucApiError)
            }
        }

        UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.PARSE)
        responseCallback.onError(ucApiError)

    }

    /**
     * Delegates unchanged, so transport codes such as 1001 and 1002 get their extra logging inside
     * dealWithError.
     */
    override fun <T> handleError(
        identifier: String,
        statusCode: Int,
        responseBody: String?,
        request: Request2<T>,
        responseCallback: ResponseCallback<T>
    ) {
        dealWithError(identifier, statusCode, responseBody, request, responseCallback)
    }

    private class TimeoutErrorType : UcLogObject.ErrorType {
        override val type: String = "TIMEOUT"
    }

    private class NetworkErrorType : UcLogObject.ErrorType {
        override val type: String = "NETWORK"
    }

    private class ParseResponseErrorType : UcLogObject.ErrorType {
        override val type: String = "PARSE_RESPONSE"
    }

    /**
     * Lets logCustomJSONExceptionError tag entries with any name, such as SERVER_ERROR or
     * PARSE_ERROR.
     */
    private class CustomErrorType constructor(private val errorTypeName: String) : UcLogObject.ErrorType {
        override val type: String = errorTypeName
    }

    private fun <T> logCustomJSONExceptionError(
        e: JSONException,
        request: Request2<T>,
        responseBody: String?,
        statusCode: Int,
        errorTypeName: String
    ) {
        UcSharedLogger.logError(
            this@UcResponseHandler, UcLogObject(e.message!!).apply {
                apiName = request.mRequestContract.identifier
                url = request.mRequestContract.url
                key1 = "request_payload"
                keyValue1 = request.mBody?.toString()
                key2 = "response"
                // Here the truncated body is HTML-encoded before logging, unlike in the
                // network-error log.
                keyValue2 = TextUtils.htmlEncode(responseBody?.substring(0, minOf(responseBody.length, 500)))
                numKey1 = "error_code"
                numKeyValue1 = statusCode
                errorPayload = Log.getStackTraceString(e)
                errorType = CustomErrorType(errorTypeName = errorTypeName)
            }
        )
    }

    private fun <T> startRequestParseTraces(responseBody: String?, request: Request2<T>) {
        // Payload size is the UTF-8 byte count of the body, so "é" counts as 2, and a null body
        // counts as 0.
        val length = responseBody?.toByteArray()?.size ?: 0
        val map: HashMap<String, String> = HashMap()
        map["PAYLOAD_SIZE"] = length.toString()
        map["URL"] = CodeUtil.trimUrlBasedOnRequestIdentifier(request.mRequestContract.identifier, request.mRequestContract.url)
        UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.PARSE, map)
    }

    private fun startTransFormBasedOnRequestType(requestType: String?) {
        // Only these four request types start a transform trace after parsing, and this class
        // never stops it.
        if (requestType == PostboxRequestType.HOME_SCREEN.name || requestType == PostboxRequestType.LUMINOSITY_DATA.name
            || requestType == PostboxRequestType.PAYMENTS_PRE_REQUEST_OPTIONS.name
            || requestType == PostboxRequestType.CATEGORIES_SEARCH.name
        ) {
            UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.TRANSFORM)
        }
    }
}
