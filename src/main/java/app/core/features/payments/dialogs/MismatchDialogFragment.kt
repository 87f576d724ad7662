/*
 * newInstance packs the mismatch and the request source into the fragment arguments.
 * onCreateDialog reads them back to build an AlertDialog titled with the mismatch's title, and
 * choose maps the key of the tapped option to a Callback method. The callback is the host
 * activity, looked up on each use; a host that does not implement Callback hears nothing.
 */
package app.core.features.payments.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.payments.models.Mismatch

/**
 * The card does not match the applied offer or coupon: the backend's options (key, label) become the
 * dialog's buttons; the host (Callback) hears which one was taken.
 */
class MismatchDialogFragment : DialogFragment() {
    interface Callback {
        fun onOfferApplied(cardNumber: String)
        fun onOfferRemoved()
        fun onProceedWithoutOffer()
        fun onMismatchDismissed()
        fun onRemoveCoupon()
    }

    /**
     * This is read on every use, not stored, so after recreation it follows the new activity.
     */
    private val callback get() = activity as? Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mismatch = requireArguments().getParcelable<Mismatch>(KEY_MISMATCH)
        val source = requireArguments().getString(KEY_SOURCE) ?: ""
        val options = mismatch?.options.orEmpty()
        val builder = AlertDialog.Builder(requireContext()).setTitle(mismatch?.title?.text)
        // Only the first two options become buttons: the first is positive and the second
        // negative. Any further options are not shown, and with no options the dialog shows only
        // its title.
        options.getOrNull(0)?.let { o -> builder.setPositiveButton(o.value) { _, _ -> choose(o.key, source) } }
        options.getOrNull(1)?.let { o -> builder.setNegativeButton(o.value) { _, _ -> choose(o.key, source) } }
        return builder.create()
    }

    private fun choose(key: String?, source: String) {
        // A null key, or any key not named here, proceeds without the offer. apply_offer hands the
        // source string back as the card number.
        when (key) {
            "remove_coupon" -> callback?.onRemoveCoupon()
            "apply_offer" -> callback?.onOfferApplied(source)
            "remove_offer" -> callback?.onOfferRemoved()
            else -> callback?.onProceedWithoutOffer()
        }
    }

    /**
     * A back press or outside tap cancels the dialog and reports a dismissal; a button tap
     * dismisses without cancelling, so it reaches only choose.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onMismatchDismissed()
    }

    companion object {
        private const val KEY_MISMATCH = "mismatch"
        private const val KEY_SOURCE = "source_request"

        @JvmStatic
        fun newInstance(sourceRequest: String?, mismatch: Mismatch?) = MismatchDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SOURCE, sourceRequest)
                putParcelable(KEY_MISMATCH, mismatch)
            }
        }
    }
}
