/*
 * Builds the PIN prompt from the arguments that newInstance stores. The OK button passes the card
 * id and the typed text to the host activity, but only when that activity implements Listener;
 * otherwise the tap does nothing.
 */
package app.core.features.checkout

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.checkout.offers.models.PinEntryModel

/** Asks the gift card's PIN and hands it to the screen that opened it. */
class GiftCardPinDialog : DialogFragment() {

    interface Listener {
        /**
         * Called once per OK tap with the id given to newInstance and the typed number, which may
         * be empty.
         */
        fun submitGiftCardPin(giftCardId: String, pin: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = requireArguments().getParcelable<PinEntryModel>(KEY_PIN_ENTRY)
        // A missing id falls back to an empty string, so the callback always gets a non-null id.
        val giftCardId = requireArguments().getString(KEY_GIFT_CARD_ID) ?: ""
        // TYPE_CLASS_NUMBER brings up the numeric keyboard; the text is read only when OK is
        // pressed.
        val pin = EditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        return AlertDialog.Builder(requireContext())
            .setTitle(model?.title)
            .setMessage(model?.subtitle)
            .setView(pin)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (activity as? Listener)?.submitGiftCardPin(giftCardId, pin.text.toString())
            }
            .create()
    }

    companion object {
        private const val KEY_GIFT_CARD_ID = "gift_card_id"
        private const val KEY_PIN_ENTRY = "pin_entry"

        fun newInstance(giftCardId: String, pinEntryModel: PinEntryModel) = GiftCardPinDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_GIFT_CARD_ID, giftCardId)
                putParcelable(KEY_PIN_ENTRY, pinEntryModel)
            }
        }
    }
}
