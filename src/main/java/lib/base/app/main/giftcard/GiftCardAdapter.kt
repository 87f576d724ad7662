/*
 * Shows a fixed list of gift card models, each row's layout picked by its item type.
 * getItemViewType passes on the model's own viewType(), onCreateViewHolder turns that number into
 * a card, info or divider view, and onBindViewHolder fills it by the model's class. The list never
 * changes here, so positions stay tied to the same items, and card taps go out through the
 * optional callback.
 */
package lib.base.app.main.giftcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.gift_card.models.GiftCardBaseAdapterModel
import com.welbevia.welbevia.core.gift_card.models.GiftCardItemModel

/**
 * The gift cards list: a card row (its image, amount over it, title and description) opens the
 * card through the callback; header and info rows show their texts (an info row runs its click);
 * dividers are plain lines, heavy or light.
 */
class GiftCardAdapter(
    private val items: List<GiftCardBaseAdapterModel>,
    private val callback: GiftCardItemClickCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface GiftCardItemClickCallback {
        /**
         * This adapter always passes true for transition, along with the tapped row view.
         */
        fun onGiftCardClicked(data: GiftCardItemModel, view: View, transition: Boolean)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType()

    /**
     * viewType() must return an ItemType ordinal for a card, header or bullet to get its layout;
     * any other number, the two dividers included, gets a bare View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            GiftCardBaseAdapterModel.ItemType.GiftCardItem.ordinal -> inflater.inflate(R.layout.item_gift_card, parent, false)
            GiftCardBaseAdapterModel.ItemType.Header.ordinal,
            GiftCardBaseAdapterModel.ItemType.BulletItem.ordinal -> inflater.inflate(R.layout.item_gift_card_info, parent, false)
            else -> View(parent.context).apply {
                // A divider's height is given in dp and turned into pixels: at density 2.0 a heavy
                // divider is 16 px tall and a light one 2 px.
                val dp = parent.resources.displayMetrics.density
                val heavy = viewType == GiftCardBaseAdapterModel.ItemType.HeavyDivider.ordinal
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((if (heavy) 8 else 1) * dp).toInt())
                setBackgroundColor(if (heavy) 0xFFF5F5F5.toInt() else 0xFFE0E0E0.toInt())
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is GiftCardBaseAdapterModel.GiftCardItem -> {
                val card = item.giftCardItem
                // A missing currency prefix becomes an empty string, so a prefix of "$" and a
                // price of 50 read "$50", and no prefix reads just "50".
                view.findViewById<TextView>(R.id.tv_gift_card_overlay).text =
                    (card.amount.currencyPrefix ?: "") + card.amount.fixedPrice
                view.findViewById<TextView>(R.id.tv_gift_card_title).text = card.title
                view.findViewById<TextView>(R.id.tv_gift_card_description).text = card.description
                // The card id in each transition name keeps a row's image and overlay names from
                // matching any other row's.
                ViewCompat.setTransitionName(view.findViewById(R.id.iv_gift_card), "gift_card_image_" + card.giftCardId)
                ViewCompat.setTransitionName(view.findViewById(R.id.tv_gift_card_overlay), "gift_card_overlay_" + card.giftCardId)
                view.setOnClickListener { callback?.onGiftCardClicked(card, view, true) }
            }
            is GiftCardBaseAdapterModel.Header -> {
                view.findViewById<TextView>(R.id.tv_info_title).text = item.heading
                // Headers reuse the bullet layout, so a recycled view may still hold a bullet's
                // subtitle and click; both are cleared here.
                view.findViewById<TextView>(R.id.tv_info_subtitle).visibility = View.GONE
                view.setOnClickListener(null)
            }
            is GiftCardBaseAdapterModel.BulletItem -> {
                view.findViewById<TextView>(R.id.tv_info_title).text = item.text
                view.findViewById<TextView>(R.id.tv_info_subtitle).apply {
                    text = item.subtitle
                    visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
                }
                // The row stays clickable even when the bullet has no action; the tap then does
                // nothing.
                view.setOnClickListener { item.onClick?.invoke() }
            }
        }
    }
}
