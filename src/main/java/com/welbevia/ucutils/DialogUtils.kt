package com.welbevia.ucutils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Plain alert dialogs. */
object DialogUtils {
    /** A message with one button; the listener runs when it is pressed. Nothing shows on a finishing screen. */
    @JvmStatic
    fun showAlert(activity: Activity, message: String, positiveText: String, listener: DialogInterface.OnClickListener?) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(positiveText, listener).show()
    }
}
