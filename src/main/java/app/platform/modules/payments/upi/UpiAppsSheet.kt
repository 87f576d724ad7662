package app.platform.modules.payments.upi

import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

/** Only its Listener is named (by the payment options screen, which implements it). */
class UpiAppsSheet {
    /** A UPI app was picked in the sheet of all UPI apps: paymentMode, its payment mode; position, its gateway position; label, its app code. */
    interface Listener {
        fun onUpiAppSelected(apps: UpiApps?, paymentMode: String?, position: Int?, label: String?)
    }
}
