/*
 * Binds one payment summary row by checking the item's runtime type. PaymentSummarySplit items get
 * image-aware text, optional colors, a toggled top divider and an optional sub text.
 * PaymentSummary items get plain text and optional colors. Items of other types leave the row as
 * it was.
 */
package com.welbevia.welbevia.ucshared.payment.split_dialog

import android.view.View
import android.widget.LinearLayout
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.ResourceIds
import com.welbevia.welbevia.ucshared.models.PaymentSummary
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import com.welbevia.welbevia.ucshared.setSpannifyText
import com.welbevia.welbevia.ucshared.viewholder.BindableViewHolder
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import extras.UcColor

class PaymentSummaryViewHolder(view: View) : BindableViewHolder(view) {

    @Suppress("DEPRECATION")
    override fun bind(data: Any) {
        if (data is PaymentSummarySplit) {
            val keyTextView = itemView.findViewById<UCTextView>(ResourceIds.tv_final_key)
            keyTextView.setTextWithImages(data.name.orEmpty())

            // Colors are applied only when present, parsed from strings by UcColor.parseColor.
            data.titleColor?.let {
                keyTextView.setTextColor(UcColor.parseColor(it))
            }
            // VALUE
            val valueTextView = itemView.findViewById<UCTextView>(ResourceIds.tv_value)
            valueTextView.setTextWithImages(data.valueText.orEmpty())
            data.color?.let {
                valueTextView.setTextColor(UcColor.parseColor(it))
            }

            // Both branches set the visibility, so a recycled row never keeps the divider state of
            // its previous item.
            if (data.isShowDividerAbove) {
                itemView.findViewById<LinearLayout>(ResourceIds.top_divider).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(ResourceIds.top_divider).visibility = View.GONE
            }

            // Sub text is shown only when non-empty and is rendered through setSpannifyText;
            // otherwise it is hidden, which again resets recycled rows.
            if(!data.subText.isNullOrEmpty() && data.subText.length > 0){
                val subText = data.subText!!
                itemView.findViewById<UCTextView>(ResourceIds.tv_subtext).visibility = View.VISIBLE
                itemView.findViewById<UCTextView>(ResourceIds.tv_subtext).setSpannifyText(subText)
            }else{
                itemView.findViewById<UCTextView>(ResourceIds.tv_subtext).visibility = View.GONE
            }

        } else if (data is PaymentSummary) {
            val keyTextView = itemView.findViewById<UCTextView>(ResourceIds.tv_final_key)
            // Text here is set directly, without setTextWithImages, and this branch does not touch
            // the divider or the sub text.
            data.name.let { keyTextView.text = it}
            data.titleColor?.let { keyTextView.setTextColor(UcColor.parseColor(it)) }

            val valueTextView = itemView.findViewById<UCTextView>(ResourceIds.tv_value)
            data.valueText.let { valueTextView.text = it }
            data.color?.let { valueTextView.setTextColor(UcColor.parseColor(it)) }

        }
    }
}
