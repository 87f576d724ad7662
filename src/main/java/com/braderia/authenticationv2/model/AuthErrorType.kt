/*
 * Maps error-type strings to enum entries, each tied to an action: session errors open the login
 * page, while secret errors and SOMETHING_WENT_WRONG take no action.
 */
package com.braderia.authenticationv2.model

enum class AuthErrorType(val action: AuthErrorAction) {
    SESSION_NOT_FOUND(AuthErrorAction.OPEN_LOGIN_PAGE),
    SESSION_ALREADY_VALIDATED(AuthErrorAction.OPEN_LOGIN_PAGE),
    SESSION_VALIDATION_ATTEMPT_LIMIT_EXCEEDED(AuthErrorAction.OPEN_LOGIN_PAGE),
    SECRET_NOT_FOUND(AuthErrorAction.NONE),
    SECRET_INVALID(AuthErrorAction.NONE),
    SESSION_EXPIRED(AuthErrorAction.OPEN_LOGIN_PAGE),
    SESSION_RETRY_ATTEMPT_LIMIT_EXCEEDED(AuthErrorAction.OPEN_LOGIN_PAGE),
    SOMETHING_WENT_WRONG(AuthErrorAction.NONE);

    companion object {
        /**
         * Matches entry names without regard to case, so "session_expired" yields SESSION_EXPIRED;
         * unknown or empty text yields null.
         */
        fun from(errorType: String): AuthErrorType? {
            return entries.find { it.name.equals(errorType, ignoreCase = true) }
        }
    }
}
