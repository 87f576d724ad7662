/*
 * Rejects React Native promises with the string form of an integer error code, a message and a
 * user-info map built from a PromiseErrorObject. The two methods that take a code first look it up
 * in createErrorObject. A known code gets a fixed type name, while an unknown one falls back to an
 * object built directly with the caller's extras. rejectWithErrorObject skips the lookup and sends
 * the given object as is.
 */
package com.welbevia.reactnative.modules.helper

import com.facebook.react.bridge.Promise
import org.json.JSONObject

internal class PromiseRejectorImpl : PromiseRejector {
    override fun rejectWithThrowable(promise: Promise, errorCode: Int, throwable: Throwable, errorExtras: JSONObject?) {
        // A known code builds its object from the table, which passes no extras, so errorExtras
        // reaches the promise only through the fallback below.
        val errorObject = createErrorObject(errorCode, throwable.message)
        errorObject?.let {
            // Passing the throwable keeps its stack trace with the rejection, and the error code
            // becomes the string code, e.g. 10001 gives "10001".
            promise.reject(it.errorCode.toString(), it.errorMessage, throwable, it.toWritableMap())
            return
        }
        // Unknown codes, say 12345, get the fixed type "Unknown Native Error" and keep the
        // caller's extras.
        val defaultErrorObject = PromiseErrorObject(errorCode, "Unknown Native Error", throwable.message, errorExtras)
        promise.reject(errorCode.toString(), throwable.message, throwable, defaultErrorObject.toWritableMap())
    }

    override fun rejectWithErrorObject(promise: Promise, promiseErrorObject: PromiseErrorObject) {
        // No throwable is passed here, and errorMessage may be null, in which case the map leaves
        // out that key.
        promise.reject(promiseErrorObject.errorCode.toString(), promiseErrorObject.errorMessage, promiseErrorObject.toWritableMap())
    }

    override fun rejectWithMessage(promise: Promise, errorCode: Int, errorMessage: String, errorExtras: JSONObject?) {
        // Same lookup as rejectWithThrowable; e.g. code 60005 with message "offline" rejects with
        // code "60005" and a map holding errorType NO_INTERNET and errorMessage "offline", but no
        // extras.
        val errorObject = createErrorObject(errorCode, errorMessage)
        errorObject?.let {
            promise.reject(errorCode.toString(), errorMessage, it.toWritableMap())
            return
        }
        // Fallback for codes outside the table: the type is left empty and the caller's extras are
        // kept.
        promise.reject(errorCode.toString(), errorMessage, PromiseErrorObject(errorCode, "", errorMessage, errorExtras).toWritableMap())
    }

    /* Maps a known error code to its error type; unknown codes give null */
    fun createErrorObject(errorCode: Int, errorMessage: String?): PromiseErrorObject? {
        // Codes fall into blocks by ten-thousands, and some type names repeat across blocks:
        // NO_INTERNET for 10001, 60005 and 90004, and PERMISSION_DENIED for 60003 and 100004, so
        // the type alone does not identify the code.
        return when (errorCode) {
            10001 ->
                PromiseErrorObject(errorCode, "NO_INTERNET", errorMessage)
            10002 ->
                PromiseErrorObject(errorCode, "EMPTY_TOKEN", errorMessage)
            10003 ->
                PromiseErrorObject(errorCode, "EMPTY_USER_DATA", errorMessage)
            10004 ->
                PromiseErrorObject(errorCode, "SET_USER_DATA", errorMessage)

            20001 ->
                PromiseErrorObject(errorCode, "CAPTURE_OTP", errorMessage)

            30001 ->
                PromiseErrorObject(errorCode, "GET_DEVICE_PROPS", errorMessage)

            40001 ->
                PromiseErrorObject(errorCode, "ON_LOGOUT_CLICK", errorMessage)

            50001 ->
                PromiseErrorObject(errorCode, "CALL", errorMessage)
            50002 ->
                PromiseErrorObject(errorCode, "OPEN_SHARE_INTENT", errorMessage)

            60001 ->
                PromiseErrorObject(errorCode, "OPERATION_CANCELLED", errorMessage)
            60002 ->
                PromiseErrorObject(errorCode, "ERROR_CREATING_FILE", errorMessage)
            60003 ->
                PromiseErrorObject(errorCode, "PERMISSION_DENIED", errorMessage)
            60004 ->
                PromiseErrorObject(errorCode, "UPLOAD_CANCELLED", errorMessage)
            60005 ->
                PromiseErrorObject(errorCode, "NO_INTERNET", errorMessage)

            70001 ->
                PromiseErrorObject(errorCode, "GET_INTEGER", errorMessage)
            70002 ->
                PromiseErrorObject(errorCode, "SET_INTEGER", errorMessage)
            70003 ->
                PromiseErrorObject(errorCode, "GET_STRING", errorMessage)
            70004 ->
                PromiseErrorObject(errorCode, "SET_STRING", errorMessage)
            70005 ->
                PromiseErrorObject(errorCode, "GET_DOUBLE", errorMessage)
            70006 ->
                PromiseErrorObject(errorCode, "SET_DOUBLE", errorMessage)
            70007 ->
                PromiseErrorObject(errorCode, "GET_BOOLEAN", errorMessage)
            70008 ->
                PromiseErrorObject(errorCode, "SET_BOOLEAN", errorMessage)

            80001 ->
                PromiseErrorObject(errorCode, "START_RECORDING", errorMessage)
            80002 ->
                PromiseErrorObject(errorCode, "CANCEL_RECORDING", errorMessage)
            80003 ->
                PromiseErrorObject(errorCode, "RESUME_RECORDING", errorMessage)
            80004 ->
                PromiseErrorObject(errorCode, "PAUSE_RECORDING", errorMessage)
            80005 ->
                PromiseErrorObject(errorCode, "RECORD_IN_BG", errorMessage)
            80006 ->
                PromiseErrorObject(errorCode, "TAG_SCREEN", errorMessage)
            80007 ->
                PromiseErrorObject(errorCode, "LOG_EVENT", errorMessage)

            90001 ->
                PromiseErrorObject(errorCode, "LOGOUT_CLICK", errorMessage)
            90002 ->
                PromiseErrorObject(errorCode, "IS_AUTH_REQUIRED", errorMessage)
            90003 ->
                PromiseErrorObject(errorCode, "IS_OTP_AUTH_REQUIRED", errorMessage)
            90004 ->
                PromiseErrorObject(errorCode, "NO_INTERNET", errorMessage)

            // This block uses six-digit codes, one digit longer than all the others.
            100001 ->
                PromiseErrorObject(errorCode, "UPDATE_USER_LOCATION", errorMessage)
            100002 ->
                PromiseErrorObject(errorCode, "GET_USER_LOCATION", errorMessage)
            100003 ->
                PromiseErrorObject(errorCode, "GET_CURRENT_LOCATION", errorMessage)
            100004 ->
                PromiseErrorObject(errorCode, "PERMISSION_DENIED", errorMessage)
            else -> null
        }
    }
}
