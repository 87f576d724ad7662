/*
 * Renders wallet transactions page by page. The PagedListAdapter receives a paged list of
 * Transaction, and diffCallback decides which rows changed between lists. onBindViewHolder turns
 * each transaction into a date, an icon chosen by type, a title, an optional description and a
 * signed, coloured amount. Rows are inflated from item_uc_ledger.
 */
package com.welbevia.welbevia.core.wallet_new

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.DrawableRes2
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import extras.UcColor

internal class LedgerAdapter(private val context: Context): PagedListAdapter<Transaction, LedgerAdapter.LedgerViewHolder>(diffCallback) {

    class LedgerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val date: UCTextView = itemView.findViewById<UCTextView>(ViewIds.item_uc_ledger_date)!!
        val image: CachedImageView = itemView.findViewById<CachedImageView>(ViewIds.item_uc_ledger_image)!!
        val title: UCTextView = itemView.findViewById<UCTextView>(ViewIds.item_uc_ledger_title)!!
        val description: UCTextView = itemView.findViewById<UCTextView>(ViewIds.item_uc_ledger_description)!!
        val value: UCTextView = itemView.findViewById<UCTextView>(ViewIds.item_uc_ledger_value)!!
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LedgerViewHolder, position: Int) {
        // getItem can return null for a row whose page is not loaded yet, so every field below is
        // read through safe calls.
        val transaction = getItem(position)
        holder.date.text = transaction?.date
        // The type is compared in lowercase, so "Reward" and "REWARD" both pick the rewards icon.
        // Unknown or null types fall back to the cash icon.
        when(transaction?.type?.toLowerCase()) {
            "cash" -> holder.image.setImageResource(DrawableRes2.uc_cash)
            "reward" -> holder.image.setImageResource(DrawableRes2.uc_rewards)
            else -> holder.image.setImageResource(DrawableRes2.uc_cash)
        }
        holder.title.text = transaction?.title
        holder.description.text = transaction?.description
        // A null or empty description hides the view. The else branch is needed because recycled
        // holders keep the last visibility that was set on them.
        if(transaction?.description.isNullOrEmpty()) {
            holder.description.visibility = View.GONE
        } else {
            holder.description.visibility = View.VISIBLE
        }
        // A missing transaction or value counts as 0. Only values above 0 get the plus prefix and
        // the first colour. For example, -25 with currency "$" shows "- $25", and 0 also takes the
        // minus branch.
        val value = transaction?.value?.toInt() ?: 0
        if(value > 0) {
            holder.value.text = "+ ${transaction?.currency}${Math.abs(value)}"
            holder.value.setTextColor(UcColor.parseColor("228d27"))
        } else {
            holder.value.text = "- ${transaction?.currency}${Math.abs(value)}"
            holder.value.setTextColor(UcColor.parseColor("ff2c42"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LedgerViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes2.item_uc_ledger, parent, false)
        return LedgerViewHolder(view)
    }

    companion object {
        /**
         * Items are matched by id and then compared with ==. A row with the same id but any
         * changed field is rebound rather than treated as a new item.
         */
        private val diffCallback = object: DiffUtil.ItemCallback<Transaction>() {
            override fun areContentsTheSame(oldTransaction: Transaction, newTransaction: Transaction): Boolean {
                return oldTransaction == newTransaction
            }

            override fun areItemsTheSame(oldTransaction: Transaction, newTransaction: Transaction): Boolean {
                return oldTransaction.id == newTransaction.id
            }
        }
    }
}
