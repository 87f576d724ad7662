/*
 * Shows each mode as a plain text row. A tap routes the mode by its paymentMode to the matching
 * listener call, and the first saved item the mode carries is preferred over the add-new path.
 * Which row is chosen is read back from the listener's selected mode and is not kept here.
 */
package app.core.consumer.payments.options

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.payments.models.Modes
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions

/** The payment modes, one row each; a row picks its mode the way the mode is paid (saved or new card, bank, UPI, wallet, cash, EMI). */
class PaymentModesAdapter(private val modes: List<Modes>, private val listener: PaymentOptionsAdapter.Listener) :
    RecyclerView.Adapter<PaymentModesAdapter.ModeViewHolder>() {

    inner class ModeViewHolder(private val row: TextView) : RecyclerView.ViewHolder(row) {
        fun bind(mode: Modes) {
            row.text = mode.title ?: mode.paymentMode
            row.isEnabled = !mode.isDisabled
            row.setOnClickListener { select(mode, bindingAdapterPosition) }
            refreshSelection(mode.paymentMode)
        }

        /** Marks the row chosen only while its mode is the screen's chosen mode. */
        fun refreshSelection(id: String?) {
            // A null id never matches, so a mode without a paymentMode is never shown as chosen.
            row.isSelected = id != null && listener.getSelectedPaymentMode()?.value == id
        }
    }

    private fun select(mode: Modes, position: Int) {
        // A mode without a paymentMode does nothing when tapped.
        val id = mode.paymentMode ?: return
        // A card mode with stored cards selects the first one and with none opens add-card, and
        // both net-banking spellings open the full bank list. Any other id is treated as cash,
        // with a CodOptions keyed by the id when the mode carries none.
        when (id) {
            "card" -> mode.storedCards?.firstOrNull()?.let { listener.onStoredCardSelected(id, mode.gatewayId, it, position) }
                ?: listener.onAddNewCardClicked(id, mode.gatewayId, position)
            "net_banking", "netbanking" -> listener.onSeeAllBanksClicked(id, mode.gatewayId, "", mode.activeBanks ?: ArrayList(), position)
            "upi" -> mode.upiAppsList?.firstOrNull()?.let { listener.onUpiAppSelected(id, mode.gatewayId, it.ucCode, it, position) }
                ?: listener.onAddNewUpiClicked(id, mode.gatewayId, position)
            "wallet" -> mode.options?.firstOrNull()?.let {
                // isLinked() is compared with true, so null counts as unlinked; a wallet mode with
                // no options does nothing.
                if (it.isLinked() == true) listener.onWalletSelected(id, it, position) else listener.onLinkWalletClicked(id, it, position)
            }
            "emi" -> listener.onEmiClicked()
            else -> listener.onCodSelected(id, mode.gatewayId, mode.codOptions?.firstOrNull() ?: CodOptions(key = id), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ModeViewHolder(TextView(parent.context).apply {
        setPadding(24, 24, 24, 24)
    })

    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) = holder.bind(modes[position])

    override fun getItemCount() = modes.size
}
