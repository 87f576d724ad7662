/*
 * Shows a dialog titled with the card number that holds one numeric, masked field, and passes the
 * entered CVV to the activity as a CvvDialogCallback.
 */
package app.core.consumer.payments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.payments.dialogs.callbacks.CvvDialogCallback
import com.welbevia.welbevia.payments.models.PaymentCommunication
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card

/** Asks the CVV of the chosen card; a CVV of the card's length (3 or 4 digits) goes to the screen. */
class CvvDialogFragment : DialogFragment() {
    private var card: Card? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
        return AlertDialog.Builder(requireContext())
            .setTitle(card?.cardNo)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val cvv = input.text.toString()
                // Only the length is checked: "123" or "1234" is sent, while "12" or "12345" is
                // dropped, and the OK button closes the dialog in every case; the input type asks
                // the keyboard for digits.
                if (cvv.length in 3..4) (activity as? CvvDialogCallback)?.onCvvEntered(cvv)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(card: Card?, communication: PaymentCommunication?) = CvvDialogFragment().also { it.card = card }
    }
}
