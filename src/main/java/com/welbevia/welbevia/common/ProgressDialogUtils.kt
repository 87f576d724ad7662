package com.welbevia.welbevia.common

import android.app.ProgressDialog
import android.content.Context
import java.util.WeakHashMap

/** One blocking progress dialog per screen: shown with a message, hidden by the same screen. */
object ProgressDialogUtils {
    private val dialogs = WeakHashMap<Context, ProgressDialog>()

    @JvmStatic
    fun showProgressDialog(context: Context, message: String?, cancelable: Boolean) {
        val dialog = dialogs.getOrPut(context) { ProgressDialog(context) }
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        if (!dialog.isShowing) dialog.show()
    }

    @JvmStatic
    fun hideProgressDialog(context: Context) {
        dialogs.remove(context)?.takeIf { it.isShowing }?.dismiss()
    }
}
