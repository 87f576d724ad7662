package com.welbevia.welbevia.payments.redirect

import android.app.Activity
import com.welbevia.welbevia.payments.PaymentsHelper
import java.lang.ref.WeakReference

/** Card payments the backend wants done on the gateway's page (status type "redirect"). */
object CardPaymentRedirectHelper {
    @JvmStatic
    fun shouldRedirect(statusType: String?): Boolean = statusType.equals("redirect", true)

    @JvmStatic
    fun redirect(activity: WeakReference<Activity>, url: String?) {
        val screen = activity.get() ?: return
        url?.also { PaymentsHelper.openWebPage(screen, it, false) }
    }
}
