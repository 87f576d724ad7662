package com.braderia.authenticationv2.model

/**
 * Declares the action the SDK should take when a specific auth error type is received.
 */
enum class AuthErrorAction {
    /** No special action (default). */
    NONE,

    /** Return to the login page. */
    OPEN_LOGIN_PAGE
}
