package app.client.consumer.payments.upi

import android.view.View
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps

/** A UPI app was tapped inside an option row of the list. */
interface UpiAppsListener {
    fun onUpiAppSelected(upiLayout: View, item: PaymentOption, upiApp: UpiApps)
}
