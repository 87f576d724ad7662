/*
 * Shows the payment screen as a list of sections, where each item's value picks its row type by
 * its index in SECTIONS. The options row nests a PaymentModesAdapter over the response's modes,
 * the summary and coupon rows use their own holders, and the bank offers and rate card are plain
 * text. Summary, coupon and bank offers start from the response and are replaced by the setters.
 * None of the setters notifies the list, so the caller must ask for a rebind.
 */
package app.core.consumer.payments.options

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.payments.PaymentBaseListModel
import com.welbevia.welbevia.payments.models.CouponCommunication
import com.welbevia.welbevia.payments.models.Offers
import com.welbevia.welbevia.payments.models.PaymentModes
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.payments.paymentsnew.other_models.CodOptions
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.paymentsnew.other_models.SavedVpaModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.StoredCards
import com.welbevia.welbevia.payments.paymentsnew.other_models.UpiApps
import com.welbevia.welbevia.payments.postbox.response.PaymentOptionsResponseBaseModel
import com.welbevia.welbevia.ucshared.models.PaymentSummary

/**
 * The payment screen's list: one row per section the screen asks for ("bank_offers", "options", "summary",
 * "rate_card", "coupons"), each drawn from the options response and what the screen hands on later.
 */
class PaymentOptionsAdapter(
    private val listener: Listener,
    private var items: ArrayList<PaymentBaseListModel>,
    private val response: PaymentOptionsResponseBaseModel,
    private val isPostRequest: Boolean,
    private val hasRateCard: Boolean,
    private val flowId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The screen's side of the options: what is chosen, and each way to choose a mode. */
    interface Listener {
        fun getSelectedPosition(): Int
        /**
         * PaymentModesAdapter compares each mode row against this value to mark it as chosen.
         */
        fun getSelectedPaymentMode(): PaymentModes?
        fun getSelectedWallet(): Options?
        fun getSelectedBank(): ActiveBanks?
        fun getSelectedUpi(): UpiApps?
        fun getSavedVpa(): SavedVpaModel?
        fun getSelectedCard(): Card?
        fun getUserMessage(): String?
        fun onAddNewCardClicked(gatewayId: String, position: Int, cardVisibility: Int)
        fun onStoredCardSelected(gatewayId: String, position: Int, storedCards: StoredCards, cardVisibility: Int)
        fun onWalletSelected(gatewayId: String, options: Options, walletVisibility: Int)
        fun onLinkWalletClicked(gatewayId: String, options: Options, supportedUpi: Int)
        fun onWalletLinked()
        fun onEmiClicked()
        fun onSavedVpaSelected(gatewayId: String, position: Int, code: String, savedVpaModel: SavedVpaModel, upiVisibility: Int)
        fun onNetbankingSelected(gatewayId: String, position: Int, bankName: String, bank: ActiveBanks,
                                 bankList: ArrayList<ActiveBanks>, bankOfferVisibility: Int)
        fun onSeeAllBanksClicked(gatewayId: String, position: Int, bankName: String, bankList: ArrayList<ActiveBanks>,
                                 bankOfferVisibility: Int)
        fun onUpiAppSelected(gatewayId: String, position: Int, code: String?, upiApps: UpiApps, upiVisibility: Int)
        fun onSeeAllUpiClicked(gatewayId: String, position: Int, code: String, upiBanks: ArrayList<UpiApps>, bankOfferVisibility: Int)
        fun onAddNewUpiClicked(paymentModeId: String, walletVisibility: Int, optionsVisibility: Int)
        fun onCodSelected(gatewayId: String, position: Int, options: CodOptions, codVisibility: Int)
        fun onPaymentModePreselected(source: String, mode: String)
    }

    /** The options row: the modes' own list, which the screen refreshes row by row. */
    inner class OptionsViewHolder(@JvmField val optionsList: RecyclerView) : RecyclerView.ViewHolder(optionsList)

    /**
     * Holds the bank_offers and rate_card rows, and any row whose value is not in SECTIONS.
     */
    private class TextRowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Seeded from the response and kept unless setSummary brings a non-empty list.
     */
    private var summary: List<PaymentSummary>? = response.paymentSummary
    private var coupon: CouponCommunication? = null
    private var couponCode: String? = null
    /**
     * Only the offers' titles are shown, one per line, in the bank_offers row.
     */
    private var bankOffers: List<Offers>? = response.bankOffers?.offers

    /**
     * Replaces the list without notifying it of the change.
     */
    fun setItems(items: ArrayList<PaymentBaseListModel>) {
        this.items = items
    }

    /**
     * Returns the index of the first item with that value, or -1 when no item has it.
     */
    fun getPosition(value: String) = items.indexOfFirst { it.value == value }

    fun setSummary(summary: List<PaymentSummary>?) {
        // A null or empty list is ignored, so after setSummary(emptyList()) the summary shown last
        // stays.
        if (!summary.isNullOrEmpty()) this.summary = summary
    }

    /**
     * Both are set together, and a null coupon makes the coupon row show Apply.
     */
    fun setCoupon(coupon: CouponCommunication?, couponCode: String?) {
        this.coupon = coupon
        this.couponCode = couponCode
    }

    fun setBankOffers(offers: List<Offers>?) {
        // Unlike setSummary, a null or empty value replaces the offers and leaves the bank_offers
        // row blank.
        bankOffers = offers
    }

    /**
     * A value missing from SECTIONS gives -1, which onCreateViewHolder maps to a text row that
     * binds no text.
     */
    override fun getItemViewType(position: Int) = SECTIONS.indexOf(items[position].value)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // The listener must also implement SummaryViewHolder.Listener and
        // CouponViewHolder.Listener, or creating those rows throws a ClassCastException.
        return when (SECTIONS.getOrNull(viewType)) {
            "options" -> OptionsViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })
            "summary" -> SummaryViewHolder(LinearLayout(context), listener as SummaryViewHolder.Listener)
            "coupons" -> CouponViewHolder(LinearLayout(context), listener as CouponViewHolder.Listener)
            else -> TextRowHolder(TextView(context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind of the options row gives it a new PaymentModesAdapter over the response's
        // modes, so the mode rows are rebuilt from the response and not from items.
        when (holder) {
            is OptionsViewHolder -> holder.optionsList.adapter = PaymentModesAdapter(response.paymentOptions?.modes.orEmpty(), listener)
            is SummaryViewHolder -> holder.bind(summary)
            is CouponViewHolder -> holder.bind(coupon, couponCode)
            is TextRowHolder -> holder.text.text = when (items[position].value) {
                "bank_offers" -> bankOffers.orEmpty().joinToString("\n") { it.title.orEmpty() }
                "rate_card" -> response.rateCard?.category
                else -> null
            }
        }
    }

    override fun getItemCount() = items.size

    companion object {
        /**
         * The order fixes the view type numbers, so "bank_offers" is 0 and "coupons" is 4.
         */
        private val SECTIONS = listOf("bank_offers", "options", "summary", "rate_card", "coupons")
    }
}
