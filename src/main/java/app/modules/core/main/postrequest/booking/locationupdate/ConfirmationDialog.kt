/*
 * Builds a two-button alert from its arguments: whether the location was auto-detected picks the
 * title, and the message text is shown as given. It must be created through newInstance so
 * onCreateDialog finds both keys, and each button calls back into the hosting activity when that
 * activity implements Listener.
 */
package app.modules.core.main.postrequest.booking.locationupdate

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.R

/**
 * Asks to confirm the new service location; the host activity is the listener. Written from
 * UpdateLocationActivity (nobody held it).
 */
class ConfirmationDialog : DialogFragment() {

    interface Listener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Resolved when the dialog is built; an activity that isn't a Listener gives null, and
        // both buttons then only close the dialog.
        val listener = activity as? Listener
        return AlertDialog.Builder(requireContext())
            .setTitle(if (requireArguments().getBoolean(KEY_STATE)) R.string.location_auto_detected else R.string.location_selected)
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirmClick() }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancelClick() }
            .create()
    }

    companion object {
        private const val KEY_STATE = "state"
        private const val KEY_MESSAGE = "message"

        /**
         * The values go into arguments rather than fields so they survive the fragment being
         * recreated.
         */
        fun newInstance(state: Boolean, message: String) = ConfirmationDialog().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_STATE, state)
                putString(KEY_MESSAGE, message)
            }
        }
    }
}
