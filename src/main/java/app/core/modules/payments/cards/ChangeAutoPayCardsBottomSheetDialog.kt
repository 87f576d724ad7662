/*
 * newInstance stores the card, the coupon code, the payment summaries and the terms in the
 * fragment arguments. onViewCreated reads them back to fill the sheet, and the pay button
 * dismisses the sheet and passes the card to the listener. The listener lives in a plain field,
 * not in the arguments, so after the fragment is recreated it is null until setListener is called
 * again.
 */
package app.core.modules.payments.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary

/**
 * The saved card chosen for the payment (and its auto-pay), with the amount to pay, the coupon applied and the
 * terms: paying hands the card back to the screen.
 */
class ChangeAutoPayCardsBottomSheetDialog : BottomSheetDialogFragment() {
    /** The card was confirmed for the payment. */
    interface Listener {
        fun onStoredCardSelected(data: StoredCard)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.change_autopay_cards_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // With no card in the arguments, the inflated layout stays unfilled and the pay button
        // gets no click handler.
        val card = args.getParcelable<StoredCard>(KEY_CARD) ?: return
        val details = card.storedCard
        // The title is the issuing bank, else the card name, else the StoredCard's title, then the
        // card number after two spaces, with null parts dropped; for example, bank "B" and number
        // "1234" give "B  1234".
        view.findViewById<TextView>(R.id.autopay_card_title).text =
            listOfNotNull(details?.issuingBank ?: details?.cardName ?: card.title, details?.cardNo).joinToString("  ")
        // The amount is the valueText of the last summary whose key equals amount_payable,
        // ignoring case. With no such entry, or no list, the text is null.
        view.findViewById<TextView>(R.id.autopay_amount).text = args.getParcelableArrayList<PaymentSummary>(KEY_SUMMARIES)
            ?.lastOrNull { it.key.equals("amount_payable", true) }?.valueText
        view.findViewById<TextView>(R.id.autopay_coupon).apply {
            text = args.getString(KEY_COUPON)
            // An empty or missing coupon hides its row; the check reads back the text that was
            // just set.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.autopay_tnc).apply {
            text = args.getParcelable<TnCModel>(KEY_TNC)?.displayText
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.autopay_pay).setOnClickListener {
            // The sheet is dismissed before the listener is told, allowing state loss so that a
            // tap after the state is saved does not throw.
            dismissAllowingStateLoss()
            listener?.onStoredCardSelected(card)
        }
    }

    companion object {
        private const val KEY_CARD = "stored_card"
        private const val KEY_COUPON = "coupon_code"
        private const val KEY_SUMMARIES = "payment_summaries"
        private const val KEY_TNC = "tnc"

        @JvmStatic
        fun newInstance(card: StoredCard, couponCode: String?, paymentSummaries: ArrayList<PaymentSummary>?, tnc: TnCModel?) =
            ChangeAutoPayCardsBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CARD, card)
                    putString(KEY_COUPON, couponCode)
                    putParcelableArrayList(KEY_SUMMARIES, paymentSummaries)
                    putParcelable(KEY_TNC, tnc)
                }
            }
    }
}
