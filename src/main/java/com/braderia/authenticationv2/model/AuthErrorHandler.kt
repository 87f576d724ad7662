package com.braderia.authenticationv2.model

import org.json.JSONObject

/**
 * Resolves the [AuthErrorAction] for an API error response.
 * The action for each error type is taken from [AuthErrorType].
 */
internal object AuthErrorHandler {

    /**
     * A null or unrecognised error type resolves to NONE instead of throwing.
     */
    fun resolveAction(errorType: String?): AuthErrorAction {
        return errorType?.let { AuthErrorType.from(it)?.action } ?: AuthErrorAction.NONE
    }

    /**
     * Builds a generic error JSON with error code 500.
     *
     * Format: { "message": "...", "errorExtras": { "isError": true, "err_message": "...", "err_type": "..." }, "errorCode": 500 }
     */
    fun buildGenericErrorJson(): JSONObject {
        val errorExtras = JSONObject().apply {
            put("isError", true)
            put("err_message", "Something went wrong")
            put("err_type", "something_went_wrong")
        }

        // A new object is built on every call, so callers may change it freely; errorCode is
        // always 500.
        return JSONObject().apply {
            put("message", "Something went wrong")
            put("errorExtras", errorExtras)
            put("errorCode", 500)
        }
    }
}
