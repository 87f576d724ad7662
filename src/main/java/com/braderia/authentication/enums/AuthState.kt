/*
 * Closed set of authentication states, so a `when` over AuthState needs no else branch.
 */
package com.braderia.authentication.enums

sealed class AuthState {
    object Initial : AuthState()
    object Loading : AuthState()
    object Success : AuthState()
    object Failure : AuthState()
    object Cancelled : AuthState()
}
