/*
 * Colors the given AlertDialog's negative and positive buttons blue from the show callback, which
 * runs once the dialog is shown and getButton can return its buttons.
 */
package com.welbevia.welbevia.payments.paymentsnew

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog

class ButtonColorListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        (dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).setTextColor(Color.BLUE)
        (dialog.getButton(DialogInterface.BUTTON_POSITIVE)).setTextColor(Color.BLUE)
    }
}
