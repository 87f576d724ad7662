package com.welbevia.welbevia.payments.paymentsnew.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.consumer.payments.upi.UpiAppsListener
import app.core.feature.payments.options.PaymentOptionListener
import app.core.feature.payments.options.items.Netbanking
import app.core.feature.payments.options.items.UpiOption
import app.core.feature.payments.selection.OptionSelector
import app.core.modules.payments.cards.AddCardDialog
import app.platform.features.payments.banks.BankListListener
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption
import com.welbevia.welbevia.payments.paymentsnew.models.UpiApp
import com.welbevia.welbevia.payments.paymentsnew.models.Wallet
import com.welbevia.welbevia.payments.sheets.UpiSheet
import com.welbevia.welbevia.payments.views.OptionView
import core.app.features.payments.options.models.MoreUpiOption

/**
 * The payment options list: one row per option (stored cards, add a card, UPI, wallets, net banking, cash ...)
 * showing its title; tapping a row chooses that option. The net banking row also shows its popular banks and a
 * link to all banks; the UPI apps row shows its apps; the more-UPI row opens every UPI app; the UPI id row opens
 * its id entry, the add-card row opens the add-card screen, and an unlinked wallet row then starts its linking.
 */
class PaymentOptionsAdapter(private val listener: Listener) : RecyclerView.Adapter<PaymentOptionsAdapter.Holder>() {
    /** The screen as the list reaches it: an option chosen, a bank or UPI app tapped inside a row, a row's link. */
    interface Listener : PaymentOptionListener, UpiAppsListener, BankListListener, OptionView.Listener, UpiSheet.Listener,
        AddCardDialog.Listener, OptionSelector.Listener {
        fun onPaymentOptionClicked(view: View, data: PaymentOption)
    }

    /** A row of the list (base of PaymentOption). */
    abstract class PaymentOptionItem

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.payment_option_title)
        val items: LinearLayout = view.findViewById(R.id.payment_option_items)
        val more: TextView = view.findViewById(R.id.payment_option_more)
    }

    private val options = ArrayList<PaymentOption>()

    fun submitList(list: List<PaymentOption>?) {
        options.clear()
        list?.let { options.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.payment_option_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.title.text = option.title
        holder.itemView.setOnClickListener {
            if (option is MoreUpiOption) listener.onPaymentOptionClicked(it, option)
            else if (option is UpiOption) listener.onUpiOptionSelected(it, option)
            else if (option is AddCard) listener.onAddCardSubmitted(option, false)
            else {
                listener.onPaymentOptionSelected(option)
                if (option is Wallet && option.options?.isLinked() == false) listener.onOptionChanged(option)
            }
        }
        holder.items.removeAllViews()
        holder.more.visibility = View.GONE
        when (option) {
            is Netbanking -> {
                option.banks.orEmpty().forEachIndexed { index, bank ->
                    if (bank.isPopular) {
                        addItem(holder.items, bank.title, !bank.isDisabled) { listener.onBankClicked(it, option, index, bank) }
                    }
                }
                holder.more.visibility = View.VISIBLE
                holder.more.setOnClickListener { listener.onOptionClick(it, option) }
            }
            is UpiApp -> option.appList.orEmpty().forEach { app ->
                addItem(holder.items, app.displayName ?: app.appName, !app.isDisable) { listener.onUpiAppSelected(it, option, app) }
            }
        }
    }

    private fun addItem(parent: LinearLayout, label: String?, enabled: Boolean, onClick: (View) -> Unit) {
        parent.addView(TextView(parent.context).apply {
            text = label
            minHeight = (48 * resources.displayMetrics.density).toInt()
            setPadding(0, 0, (16 * resources.displayMetrics.density).toInt(), 0)
            isEnabled = enabled
            setOnClickListener(onClick)
        })
    }

    override fun getItemCount() = options.size
}
