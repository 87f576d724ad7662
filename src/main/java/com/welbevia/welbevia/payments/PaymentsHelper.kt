package com.welbevia.welbevia.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import platform.core.modules.payments.PaymentsConfig

/** Payment helpers for the checkout: the payment config, the gateway's web page, token logging. */
object PaymentsHelper {
    @JvmStatic
    fun getPaymentsConfig(context: Context): PaymentsConfig = PaymentsConfig

    /** Opens the gateway's payment page in the browser (a new task when asked). */
    @JvmStatic
    fun openWebPage(activity: Activity, url: String, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun logInvalidDortarixToken() {
        UcSharedLogger.logErrorFormat(this, "Invalid gateway client auth token")
    }
}
