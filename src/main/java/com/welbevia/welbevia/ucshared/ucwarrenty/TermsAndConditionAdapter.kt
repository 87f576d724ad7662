/*
 * Feeds a RecyclerView one row per terms-and-conditions string, inflating a row layout for each
 * row and writing the string into that row's text view.
 */
package com.welbevia.welbevia.ucshared.ucwarrenty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class TermsAndConditionAdapter(
    val tncPoints: ArrayList<String>?
) : RecyclerView.Adapter<TermsAndConditionAdapter.TermsAndConditionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsAndConditionViewHolder {
        return TermsAndConditionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.terms_and_condition_item_layout, parent,false)
        )
    }

    /**
     * A null list yields zero rows rather than failing.
     */
    override fun getItemCount(): Int = tncPoints?.size ?: 0

    override fun onBindViewHolder(holder: TermsAndConditionViewHolder, position: Int) {
        // Null entries skip binding, so the row keeps whatever text it already shows.
        tncPoints?.get(position)?.apply {
            holder.bindPoint(this)
        }
    }

    class TermsAndConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var pointsText: UCTextView? = null

        /**
         * The text view is looked up again on each bind and stored in pointsText.
         */
        fun bindPoint(tncPoint: String) {
            pointsText = itemView.findViewById(R.id.terms_and_condition_points)
            pointsText?.text = tncPoint
        }
    }
}
