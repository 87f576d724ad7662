/*
 * Holds a single pending login callback in process-wide state until clear() sets it back to null.
 */
package com.braderia.authenticationv2.callback

import com.braderia.authentication.Interfaces.LoginCompletionCallback

object LoginCallbackHolder {
    var pendingCallback: LoginCompletionCallback? = null
    fun clear() {
        pendingCallback = null
    }
}
