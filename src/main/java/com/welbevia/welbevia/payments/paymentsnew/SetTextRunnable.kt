/*
 * Posts a Runnable to PaymentOptionsActivity's amount view that sets the given text through
 * DimenUtils, so the update runs on that view's queue; if the view is null when run is called,
 * nothing is posted.
 */
package com.welbevia.welbevia.payments.paymentsnew

import app.core.consumer.common.CommonUtils as DimenUtils

class SetTextRunnable(private val activity: PaymentOptionsActivity,
                              private val text: String) : Runnable {
    override fun run() {
        PaymentOptionsActivity.getAmountText(activity)?.post(PostTextRunnable())
    }

    internal inner class PostTextRunnable : Runnable {

        override fun run() {
            DimenUtils.setText(text, PaymentOptionsActivity.getAmountText(activity)!!)
        }
    }
}
