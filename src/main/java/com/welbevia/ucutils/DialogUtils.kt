package com.welbevia.ucutils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import java.util.WeakHashMap

/** Plain alert dialogs. */
object DialogUtils {
    /** A message with one button; the listener runs when it is pressed. Nothing shows on a finishing screen. */
    @JvmStatic
    fun showAlert(activity: Activity, message: String, positiveText: String, listener: DialogInterface.OnClickListener?) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(positiveText, listener).show()
    }

    private val progressDialogs = WeakHashMap<Activity, Dialog>()

    /** A blocking progress dialog with the message over the screen, until hideProgressDialog. */
    @JvmStatic
    fun showProgressDialog(activity: Activity, message: String) {
        if (activity.isFinishing || progressDialogs[activity]?.isShowing == true) return
        progressDialogs[activity] = AlertDialog.Builder(activity).setMessage(message).setView(ProgressBar(activity))
            .setCancelable(false).show()
    }

    @JvmStatic
    fun hideProgressDialog(activity: Activity) {
        progressDialogs.remove(activity)?.dismiss()
    }
}
