package com.welbevia.welbevia.core.post_request.booking.cancellation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.welbevia.welbevia.ucshared.models.PriceRowItem

/**
 * The cancellation charges broken up, one line per row of the payment summary. Written from
 * RequestCancellationActivity (nobody held it).
 */
class PriceBreakupDialog(context: Context, paymentSummary: ArrayList<PriceRowItem>) {

    private val dialog = AlertDialog.Builder(context)
        .setMessage(paymentSummary.joinToString("\n") { "${it.key?.text ?: ""}  ${it.value?.text ?: ""}" })
        .setPositiveButton(android.R.string.ok, null)
        .create()

    fun show() = dialog.show()
}
