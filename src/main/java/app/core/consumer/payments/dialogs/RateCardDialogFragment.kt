/*
 * Reads a RateCard from the fragment arguments and shows it as a dialog, with the category as the
 * title and the text lines as the message.
 */
package app.core.consumer.payments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.payments.models.RateCard

/** The rate card's lines: the category and each line of its text. */
class RateCardDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rateCard = requireArguments().getParcelable<RateCard>(KEY_RATE_CARD)
        return AlertDialog.Builder(requireContext()).setTitle(rateCard?.category)
            .setMessage(rateCard?.text.orEmpty().joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null).create()
    }

    companion object {
        private const val KEY_RATE_CARD = "rate_card"

        @JvmStatic
        fun newInstance(rateCard: RateCard) = RateCardDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_RATE_CARD, rateCard) }
        }
    }
}
