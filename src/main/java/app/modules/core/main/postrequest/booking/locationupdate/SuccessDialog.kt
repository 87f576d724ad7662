/*
 * Shows the given description with a single OK button and reports its dismissal to the hosting
 * activity when that activity implements DismissListener.
 */
package app.modules.core.main.postrequest.booking.locationupdate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.R

/**
 * The location was updated; dismissing it tells the host activity (its DismissListener). Written from
 * UpdateLocationActivity (nobody held it).
 */
class SuccessDialog : DialogFragment() {

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * The null click listener makes OK only dismiss; the host hears about it through onDismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(KEY_DESC))
            .setPositiveButton(R.string.ok, null)
            .create()

    /**
     * Super runs first so DialogFragment finishes its own dismissal handling before the host is
     * told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DismissListener)?.onDismiss()
    }

    companion object {
        private const val KEY_DESC = "desc"

        fun newInstance(desc: String) = SuccessDialog().apply {
            arguments = Bundle().apply { putString(KEY_DESC, desc) }
        }
    }
}
