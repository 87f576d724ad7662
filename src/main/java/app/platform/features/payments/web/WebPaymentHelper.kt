package app.platform.features.payments.web

import android.app.Activity
import lib.base.app.main.web.browser.launcher.WebPageLauncher
import java.lang.ref.WeakReference

/** Payments the backend hands to a web page (flow type "web" with a web URL) instead of the gateway SDK. */
object WebPaymentHelper {
    private const val WEB_FLOW = "web"

    @JvmStatic
    fun isWebFlow(flowType: String?): Boolean = WEB_FLOW.equals(flowType, ignoreCase = true)

    /** Opens the payment page in the app's web view screen; nothing opens without the screen or the URL. */
    @JvmStatic
    fun launch(activity: WeakReference<out Activity>?, url: String?) {
        val screen = activity?.get() ?: return
        if (url.isNullOrEmpty()) return
        WebPageLauncher.openWebPage(screen, url, "payment", null)
    }
}
