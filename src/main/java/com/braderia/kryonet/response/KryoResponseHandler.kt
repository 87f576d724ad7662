/*
 * Routes a finished network call to its callbacks. A successful body is first checked for an
 * isError flag and then parsed through the request's parseResponse on background coroutines.
 * Flagged bodies, parse failures and transport errors all end in handleFailure. handleFailure logs
 * selected codes, builds a UCApiError from the code and the body, and delivers it to the request
 * callback. For a 401 logout it also delivers the error to the application-wide listener, which
 * additionally receives all headers.
 */
package com.braderia.kryonet.response

import android.text.TextUtils
import android.util.Log
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.braderia.kryonet.Kryonet
import com.braderia.kryonet.postoffice.client.ApiRequest
import com.braderia.kryonet.postoffice.client.ResponseCallback
import com.braderia.kryonet.postoffice.client.ResponseErrorCallback
import com.braderia.kryonet.postoffice.client.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The application-wide listener gets headers and logout-type errors, separate from the per-request
 * callbacks.
 */
class KryoResponseHandler(
    private val applicationCallbackListener: ResponseErrorCallback
): ResponseHandler {
    /**
     * The logger is looked up on first use rather than when the handler is built.
     */
    private val loggerPlugin by lazy {Kryonet.getInstance().loggerPlugin}


    override fun <T> deliverSuccess(
        identifier: String,
        response: String?,
        request: ApiRequest<T>,
        responseCallback: ResponseCallback<T>
    ) {
        // When the request opts out of error handling, the raw body string goes to onFailure
        // unparsed and no coroutine is started.
        if (!request.shouldHandleError) {
            //Delivering the response if the application wants to handle the response by themselves
            responseCallback.onFailure(response)
        } else {
            //Delivering error in cases when the response comes as 200OK with an error in the json_body

            var responseJson: JSONObject? = null
            // Any exception while reading the body is swallowed. A malformed body leaves
            // responseJson null, and parsing below proceeds with null.
            try {
                responseJson = if (response != null) {
                    JSONObject(response)
                } else {
                    null
                }
                // A 200 body such as {"isError": true} is rerouted with code 200, which
                // UCApiError.create maps to FLOW_ERROR. The return skips parsing entirely.
                if (responseJson != null && responseJson.optBoolean("isError")) {
                    //Pass this json further down the chain as an error
                    handleFailure(
                        identifier,
                        200,
                        response,
                        emptyMap(),
                        request,
                        responseCallback
                    )
                    return
                }
            } catch (e: Exception) {
            }

            //Parsing runs in a coroutine so that heavy, time taking jobs stay off the calling thread
            GlobalScope.launch(context = Dispatchers.IO) {
                // parseResponse runs on the Default dispatcher while this coroutine waits on IO,
                // so onSuccess is later called on an IO worker thread. A thrown exception is
                // caught here instead of escaping the global scope.
                val result = try {
                    async(Dispatchers.Default) {
                        request.parseResponse(responseJson)
                    }.await()
                } catch (exception: Exception) {
                    loggerPlugin.logEvent(this, LoggerPluginData("request_payload").apply {
                        request.body?.let {
                            key1Value = it.toString()
                        }
                        errorPayload = Log.getStackTraceString(exception)
                        errorType = "PARSE_RESPONSE"
                        apiName = request.requestContract.identifier
                        url = request.requestContract.url
                    })
                    // Code 1004 falls in SERVER's code list, so parse failures surface as a
                    // generic server error.
                    handleFailure(identifier, 1004, exception.message, emptyMap(), request, responseCallback)
                    return@launch
                }
                //Delivering the parsed result to the caller
                responseCallback.onSuccess(result)
            }
        }
    }

    override fun <T> deliverError(
        identifier: String,
        responseCode: Int,
        response: String?,
        headers: Map<String, String>?,
        request: ApiRequest<T>,
        responseCallback: ResponseCallback<T>
    ) {
        handleFailure(identifier, responseCode, response, headers, request, responseCallback)
    }

    override fun deliverHeaders(headers: Map<String, String>?) {
        applicationCallbackListener.onHeaders(headers)
    }

    /**
     * Every failure path converges here, and it ends with exactly one responseCallback.onError
     * call.
     */
    private fun <T> handleFailure(
        identifier: String, errorCode: Int,
        response: String?, headers: Map<String, String>?, request: ApiRequest<T>,
        responseCallback: ResponseCallback<T>
    ) {
        // Only 1002 (timeout) and 1001 (network) are logged at this step. Other codes are logged
        // only if their body fails to parse below.
        when (errorCode) {
            1002 -> {
                loggerPlugin.logEvent(this, LoggerPluginData("request_payload").apply {
                    request.body?.let {
                        key1Value = it.toString()
                    }
                    errorType = "TIMEOUT"
                    apiName = request.requestContract.identifier
                    url = request.requestContract.url
                })
            }

            1001 -> {
                loggerPlugin.logEvent(this, LoggerPluginData("request_payload").apply {
                    request.body?.let {
                        key1Value = it.toString()
                    }
                    errorType = "NETWORK"
                    apiName = request.requestContract.identifier
                    url = request.requestContract.url
                    key2 = "response"
                    key2Value = response?.substring(0, Math.min(response.length, 500))
                    numKey1 = "error_code"
                    numKey1Value = errorCode
                })
            }
        }
        // A null body becomes an empty object. An unparsable body under most codes is logged as
        // SERVER_ERROR and replaced by an empty object, so an HTML page with 502 still yields
        // SERVER with its default text. For 200 and 500 the exception is rethrown to the outer
        // catch, which logs PARSE_ERROR and uses a generic message.
        val error = try {
            val jsonObject: JSONObject = try {
                if (response != null) {
                    JSONObject(response)
                } else {
                    JSONObject()
                }
            } catch (e: JSONException) {
                if (errorCode == 200 || errorCode == 500) throw e
                logParseError(e, request, response, errorCode, "SERVER_ERROR", headers)
                JSONObject()
            }
            UCApiError.create(
                errorCode,
                jsonObject,
                isSilentError(jsonObject),
                extractMessage(jsonObject)
            )
        } catch (e: JSONException) {
            logParseError(e, request, response, errorCode, "PARSE_ERROR", headers)
            // Fallback to default error.
            UCApiError.create(errorCode, JSONObject(), false, "Something went wrong , Please retry !")
        }

        // errorType2 is LOGOUT only for an UNAUTHORIZED error not marked silent. A 401 outside the
        // login/signup call is therefore marked retryable and also sent to the application
        // listener.
        if (error.errorType2 == "LOGOUT" && identifier != ResponseOption.UC_LOGIN_SIGNUP.name && errorCode == 401
        ) {
            error.retryable = true
            applicationCallbackListener.onError(error)
        }
        responseCallback.onError(error)
    }

    /**
     * Adds the cf-ray header into the request's own body as request_transaction_id before
     * serialising it. The response excerpt is HTML-escaped and capped at its first 500 characters.
     */
    private fun <T> logParseError(
        e: JSONException, request: ApiRequest<T>,
        response: String?, errorCode: Int, errorType: String,
        headers: Map<String, String>?
    ) {
        loggerPlugin.logEvent(this, LoggerPluginData(e.message!!).apply {
            apiName = request.requestContract.identifier
            url = request.requestContract.url
            key1 = "request_payload"
            request.body?.put(
                "request_transaction_id", headers?.get("cf-ray")
            )
            key1Value = request.body.toString()
            key2 = "response"
            key2Value = TextUtils.htmlEncode(
                response?.substring(
                    0,
                    Math.min(response.length, 500)
                )
            )
            numKey1 = "error_code"
            numKey1Value = errorCode
            this.errorPayload = Log.getStackTraceString(e)
            this.errorType = errorType
        })
    }
}
