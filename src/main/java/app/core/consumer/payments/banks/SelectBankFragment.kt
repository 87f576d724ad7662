/*
 * Builds a scrolling net-banking sheet in code from a SelectBankActivityModel: an amount line from
 * the model's footer, then one text row per bank. A tap on an enabled row reports the bank to the
 * hosting activity and then closes the sheet through whichever listener forms the activity
 * implements. The model is set only by newInstance; with no model the sheet shows an empty amount
 * line and no rows.
 */
package app.core.consumer.payments.banks

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.welbevia.welbevia.payments.models.SelectBankActivityModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.ActiveBanks
import core.app.features.payments.banks.BankSelector

/** The sheet with every bank for net banking: the amount to pay on top, one row per bank; a row picks that bank. */
class SelectBankFragment : Fragment() {
    interface Listener {
        fun onBankSelected(banks: ActiveBanks?, gatewayId: String?, position: Int, code: String?)
        /** The older payment screen takes the sheet off here; the payment options screen in BankSelector.removeBankFragment. */
        fun onBankSheetClosed() {}
    }

    private var model: SelectBankActivityModel? = null
    private var amountView: TextView? = null
    var isAmountUpdated = false


    fun updateAmount(amount: String?) {
        // Does nothing until onCreateView has created the amount line.
        amountView?.text = amount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        amountView = TextView(inflater.context).also { list.addView(it) }
        updateAmount(model?.footer)
        model?.banks.orEmpty().forEachIndexed { index, bank ->
            list.addView(TextView(inflater.context).apply {
                text = bank.title
                isEnabled = !bank.isDisabled
                // Each call is a safe cast, so an activity that implements neither interface gets
                // nothing, and the selection is reported before either close call. The model's
                // subtitle goes as the gateway id, and its selectedPosition, when non-null, wins
                // over the row index.
                setOnClickListener {
                    (activity as? Listener)?.onBankSelected(bank, model?.subtitle ?: "", model?.selectedPosition ?: index,
                        bank.paymentMethod ?: "")
                    (activity as? Listener)?.onBankSheetClosed()
                    (activity as? BankSelector.Listener)?.removeBankFragment()
                }
            })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: SelectBankActivityModel) = SelectBankFragment().also { it.model = model }
    }
}
