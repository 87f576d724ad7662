/*
 * Shows one free-text field and passes its trimmed contents to the activity as a Listener.
 */
package app.core.consumer.payments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment

/** Takes a promo code; a non-blank code goes to the screen. */
class PromoCodeDialogFragment : DialogFragment() {
    interface Listener {
        fun onPromoCodeApplied(promoCode: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        return AlertDialog.Builder(requireContext()).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val code = input.text.toString().trim()
                // A code typed as "  SAVE10 " arrives as "SAVE10"; blank input sends nothing, and
                // OK closes the dialog in both cases.
                if (code.isNotEmpty()) (activity as? Listener)?.onPromoCodeApplied(code)
            }
            .setNegativeButton(android.R.string.cancel, null).create()
    }
}
