/*
 * A single shared click listener that cancels whichever dialog was clicked, ignoring which button
 * was pressed.
 */
package com.welbevia.welbevia.payments.paymentsnew

import android.content.DialogInterface

object CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
