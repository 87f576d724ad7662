/*
 * Callback contract for login: either a success message or a failed IntentSender launch.
 */
package com.welbevia.welbevia.ucshared.login

import android.content.IntentSender

interface LoginCallback {
    fun onSuccess(message: String)

    fun onIntentSendFailed(e: IntentSender.SendIntentException)
}
