/*
 * Shows the Google Play services error dialog for an error code stored in the fragment arguments,
 * and silently ignores IllegalStateException thrown while showing.
 */
package com.welbevia.welbevia.compass

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.common.GoogleApiAvailability

class ErrorDialogFragment : DialogFragment() {
    companion object {
        val KEY_ERROR_CODE = "dialog_error"
        val REQUEST_CODE = 3
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments must be set before the dialog is created; a missing bundle throws, and a
        // missing key yields 0.
        val error = arguments!!.getInt(KEY_ERROR_CODE)
        return GoogleApiAvailability.getInstance().getErrorDialog(activity as Activity, error, REQUEST_CODE)!!
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // If showing throws IllegalStateException, -1 is returned in place of the back stack id.
        return try {
            super.show(transaction, tag)
        } catch (e: IllegalStateException) {
            -1
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
        }
    }
}
