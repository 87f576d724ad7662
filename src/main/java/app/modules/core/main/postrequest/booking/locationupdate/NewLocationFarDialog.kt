/*
 * Shows a message-only alert chosen by the parcelled entity's far flag, with confirm and cancel
 * buttons that report to the hosting activity's Listener. The entity travels in the arguments so
 * it is still there after recreation.
 */
package app.modules.core.main.postrequest.booking.locationupdate

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request.booking.location_udpate.LocationFarDialogEntity

/**
 * The new pin is far from the booking's location: keep it anyway or go back. Written from
 * UpdateLocationActivity (nobody held it).
 */
class NewLocationFarDialog : DialogFragment() {

    interface Listener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null when the activity isn't a Listener; the buttons then just close the dialog.
        val listener = activity as? Listener
        // A missing entity reads as not far, so the message falls back to the plain
        // location-selected text.
        val entity = requireArguments().getParcelable<LocationFarDialogEntity>(KEY_ENTITY)
        return AlertDialog.Builder(requireContext())
            .setMessage(if (entity?.far == true) R.string.new_location_far else R.string.location_selected)
            .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirmClick() }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancelClick() }
            .create()
    }

    companion object {
        private const val KEY_ENTITY = "entity"

        fun newInstance(entity: LocationFarDialogEntity) = NewLocationFarDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_ENTITY, entity) }
        }
    }
}
