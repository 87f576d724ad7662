package com.welbevia.welbevia.payments.paymentsnew.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.consumer.payments.upi.UpiAppsListener
import app.core.feature.payments.options.PaymentOptionListener
import app.platform.features.payments.banks.BankListListener
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentOption

/**
 * The payment options list: one row per option (stored cards, add a card, UPI, wallets, net banking, cash ...),
 * showing its title; tapping a row chooses that option.
 */
class PaymentOptionsAdapter(private val listener: Listener) : RecyclerView.Adapter<PaymentOptionsAdapter.Holder>() {
    /** The screen as the list's rows reach it: an option chosen, a UPI app or a bank tapped inside a row, a row's own link. */
    interface Listener : PaymentOptionListener, UpiAppsListener, BankListListener {
        fun onPaymentOptionClicked(view: View, data: PaymentOption)
    }

    /** A row of the list (base of stored cards, add a card ...). */
    abstract class PaymentOptionItem

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    private val items = ArrayList<PaymentOption>()

    fun submitList(list: List<PaymentOption>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.payment_option_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = items[position]
        holder.title.text = option.title
        holder.title.setOnClickListener { listener.onPaymentOptionSelected(option) }
    }

    override fun getItemCount() = items.size
}
