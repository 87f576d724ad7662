/*
 * Shows an alert titled with the saved card's number, or its name when it has none, over a masked
 * numeric field. The card has to be set through newInstance before the dialog is shown. OK hands
 * the typed CVV on only if the hosting activity implements CvvDialogCallback.
 */
package com.welbevia.welbevia.payments.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.payments.dialogs.callbacks.CvvDialogCallback
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards

/** Asks the CVV of a saved card (3 or 4 digits) and hands it to the screen (a CvvDialogCallback). */
class CvvDialogFragment : DialogFragment() {
    private var card: StoredCards? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The password variation hides the digits while the numeric keyboard stays.
        val input = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        return AlertDialog.Builder(requireContext())
            .setTitle(card?.cardNo ?: card?.cardName)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val cvv = input.text.toString()
                // Any other length, for example "12", closes the dialog without a callback.
                if (cvv.length in 3..4) (activity as? CvvDialogCallback)?.onCvvEntered(cvv)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(card: StoredCards?, offerCode: String?) = CvvDialogFragment().also { it.card = card }
    }
}
