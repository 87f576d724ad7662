/*
 * Handles taps on a checkout info strip call to action: when the action is SHOW_INFO it opens a
 * CheckoutInfoDialog with the action data on the activity's fragment manager.
 */
package com.welbevia.welbevia.checkout.container

import android.view.View
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import com.welbevia.welbevia.ucshared.models.checkout.InfoStripCta
import com.welbevia.welbevia.ucshared.models.subscription.SummaryCtaAction
import com.welbevia.welbevia.checkout.summary.CheckoutInfoDialog

class InfoStripClickListener(
    private val cta: InfoStripCta,
    private val activity: CheckoutActivity,
    model: CheckoutInfoStripModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null action ignores the tap, and any action other than SHOW_INFO is ignored as well.
        cta.action?.also {
            when(it) {
                SummaryCtaAction.SHOW_INFO -> {
                    val msg = cta.actionData
                    CheckoutInfoDialog.newInstance(msg).show(activity.supportFragmentManager,"")
                }
                else ->{ }
            }
        }
    }
}
