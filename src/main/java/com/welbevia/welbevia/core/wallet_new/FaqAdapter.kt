/*
 * Shows a fixed list of FAQ entries in a RecyclerView. Each row is inflated from item_uc_faq and
 * filled with one entry's title and description. The row count and the row content both come from
 * the list passed in at construction.
 */
package com.welbevia.welbevia.core.wallet_new

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

internal class FaqAdapter(private val context: Context, private val faqQuestions: List<FaqQuestion>): RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    /**
     * Finds both text views once per inflated row, so binding does not search the view tree again.
     * The !! makes a layout without these ids fail when the holder is created.
     */
    internal class FaqViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val title: UCTextView = itemView.findViewById<UCTextView>(ViewIds.item_uc_faq_title)!!
        val description: UCTextView = itemView.findViewById<UCTextView>(ViewIds.item_uc_faq_description)!!
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faqQuestion = faqQuestions[position]
        holder.title.text = faqQuestion.title
        holder.description.text = faqQuestion.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        val view = LayoutInflater.from(context).inflate(LayoutRes2.item_uc_faq, parent, false)
        return FaqViewHolder(view)
    }

    override fun getItemCount() = faqQuestions.size
}
