package com.welbevia.welbevia.payments.session.handlers

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.payments.session.PaymentResultHandler

/** A checkout's payment: paid opens the booked request and ends checkout; a failure stays for another try. */
class CheckoutPaymentResultHandler : PaymentResultHandler {
    override fun onPaymentSuccess(activity: Activity, requestId: String?) {
        NavigationUtil.startPostRequestActivity(activity, requestId, true, "checkout")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onPaymentFailure(activity: Activity, requestId: String?, message: String?) {}
}
