/*
 * Shows a list of payment summary rows in a RecyclerView. It inflates the same item layout for
 * every position and hands each element to PaymentSummaryViewHolder to bind.
 */
package com.welbevia.welbevia.ucshared.payment.split_dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.ucshared.LayoutIds
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder

class PaymentSummaryAdapter (private val summaryList: List<Any>) :
    RecyclerView.Adapter<BindableViewHolder>() {

    override fun onBindViewHolder(viewHolder: BindableViewHolder, position: Int) {
        // Elements are untyped, so the view holder picks how to draw each one from its runtime
        // type.
        viewHolder.bind(summaryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            LayoutIds.payment_summary_split_item,
            parent,
            false
        )
        return PaymentSummaryViewHolder(inflater)
    }


    override fun getItemCount(): Int = summaryList.size
}
