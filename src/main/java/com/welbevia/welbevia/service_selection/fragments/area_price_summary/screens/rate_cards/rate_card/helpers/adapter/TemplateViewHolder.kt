/*
 * Binds a template the same way TemplateFieldsViewHolder does: the container gets the template
 * colour, or white by default, and the title, description and bullets each appear only when
 * present. Each bind sets visibility on all three optional parts, so recycled holders show no
 * stale content. Bullet rows are drawn by a fresh BulletAdapter in the nested list.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardTemplateData
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import extras.UcColor

internal class TemplateViewHolder(itemView: View) : TemplateItemViewHolder(itemView) {

    private val container = itemView.findViewById<LinearLayout>(ViewIds.ll_container)
    private val tvTitle = itemView.findViewById<UCTextView>(ViewIds.tv_title)
    private val tvDescription = itemView.findViewById<UCTextView>(ViewIds.tv_description)
    private val rvBullets = itemView.findViewById<RecyclerView>(ViewIds.rv_bullets)

    override fun bind(viewModel: RateCardTemplateData) {
        rvBullets.isNestedScrollingEnabled = false
        val backgroundColor = if (viewModel.backgroundColor == null || TextUtils.isEmpty(viewModel.backgroundColor)) {
            "#ffffff"
        } else {
            viewModel.backgroundColor
        }
        // For example, a backgroundColor of "" or null is painted as "#ffffff", and "#f5f5f5" is
        // used as given.
        container.setBackgroundColor(UcColor.parseColor(backgroundColor))
        viewModel.title?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = it.text
            CodeUtil.setTextColor(it.textColor!!, "#212121", tvTitle)
        } ?: run {
            tvTitle.visibility = View.GONE
        }
        viewModel.description?.let {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = it.text
            // A present description needs a non-null textColor, because !! throws on null.
            CodeUtil.setTextColor(it.textColor!!, "#212121", tvDescription)
        } ?: run {
            tvDescription.visibility = View.GONE
        }
        // Only null hides the bullet list; an empty list leaves it visible with zero rows.
        viewModel.bullets?.let {
            rvBullets.visibility = View.VISIBLE
            rvBullets.layoutManager = LinearLayoutManager(rvBullets.context)
            rvBullets.adapter = BulletAdapter(it)
        } ?: run {
            rvBullets.visibility = View.GONE
        }
    }
}
