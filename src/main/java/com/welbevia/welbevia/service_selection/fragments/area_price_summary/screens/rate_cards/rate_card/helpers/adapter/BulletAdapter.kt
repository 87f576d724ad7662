/*
 * A RecyclerView adapter that shows one row per bullet, each made of an optional icon and optional
 * text from the same inflated layout. BulletViewHolder.bind decides for each row which parts are
 * visible and which colours they use, falling back to black when a colour string is null or empty.
 * The adapter holds the given list by reference and reads it on every count and bind.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.BulletRowItemModel
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import extras.UcColor

internal class BulletAdapter(
        private val bullets: ArrayList<BulletRowItemModel>
) : RecyclerView.Adapter<BulletAdapter.BulletViewHolder>() {

    /**
     * Binds the bullet at the same index; positions come from getItemCount, so they stay within
     * the list.
     */
    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) = holder.bind(bullets[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.layout_rate_card_item_bullet_item, parent, false)
        return BulletViewHolder(view)
    }

    override fun getItemCount() = bullets.size

    class BulletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both lookups are nullable, and every later use goes through ?., so a layout without one
         * of these ids simply skips that part.
         */
        private val icon: IconTextView? = itemView.findViewById(ViewIds.itv_icon)
        private val text: UCTextView? = itemView.findViewById(ViewIds.tv_text)

        /**
         * Parsed once per holder and reused for every bind, for both the icon and the text.
         */
        private val defaultColor = UcColor.parseColor("#000000")

        fun bind(viewModel: BulletRowItemModel) {
            // Holders are recycled, so both branches set visibility; a holder that hid its icon
            // for one row shows it again for the next.
            if (!TextUtils.isEmpty(viewModel.icon.iconText)) {
                icon?.visibility = View.VISIBLE
                icon?.setIcon(viewModel.icon.iconText)
                // TextUtils.isEmpty is true for null as well as "", so either case gives black.
                if (TextUtils.isEmpty(viewModel.icon.iconColor)) {
                    icon?.setTextColor(defaultColor)
                } else {
                    icon?.setTextColor(UcColor.parseColor(viewModel.icon.iconColor))
                }
            } else {
                icon?.visibility = View.GONE
            }
            // The text follows the same rules as the icon: it is hidden when empty, and black
            // unless a colour is given.
            if (!TextUtils.isEmpty(viewModel.text.text)) {
                text?.visibility = View.VISIBLE
                text?.text = viewModel.text.text
                if (TextUtils.isEmpty(viewModel.text.textColor)) {
                    text?.setTextColor(defaultColor)
                } else {
                    text?.setTextColor(UcColor.parseColor(viewModel.text.textColor))
                }
            } else {
                text?.visibility = View.GONE
            }
        }
    }
}
