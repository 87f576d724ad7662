/*
 * Adapts gift-card models to a RecyclerView. The adapter has two kinds of views: divider rows
 * built in code, and one inflated info layout for every other row. Each model's viewType() picks
 * which kind is created. At bind time, the model fills a title, an optional subtitle and an
 * optional click into the info layout. Card taps and the register row go back to the Listener,
 * while an info row runs its own onClick. The item list is fixed at construction.
 */
package app.lib.modules.core.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.checkout.offers.models.GiftCardItemBaseModel
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.gift_card.models.ApplicableGiftCardBaseAdapterModel

/**
 * The user's sent or received gift cards: a card row (amount, title, expiry or gifted line) reports
 * its tap; the register row asks to add a card; header and info rows show their texts (an info row
 * runs its click); dividers are plain lines.
 */
class GiftCardAdapter(
    private val items: List<ApplicableGiftCardBaseAdapterModel>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card taps pass the card model and the tapped row view.
     */
    interface Listener {
        fun onAddCardClicked()
        fun onGiftCardClicked(giftCardItemModel: GiftCardItemBaseModel, view: View, isExpired: Boolean)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The model's viewType() must match an ItemType ordinal for divider rows to be built as
     * dividers; any other value gets the info layout.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            ApplicableGiftCardBaseAdapterModel.ItemType.LightDivider.ordinal,
            ApplicableGiftCardBaseAdapterModel.ItemType.HeavyDivider.ordinal -> View(parent.context).apply {
                val heavy = viewType == ApplicableGiftCardBaseAdapterModel.ItemType.HeavyDivider.ordinal
                // The height is in dp converted to pixels. At density 2.0, a heavy divider is 16
                // px tall and a light one 2 px.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ((if (heavy) 8 else 1) * parent.resources.displayMetrics.density).toInt()
                )
                setBackgroundColor(if (heavy) 0xFFF5F5F5.toInt() else 0xFFE0E0E0.toInt())
            }
            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_gift_card_info, parent, false)
        }
        // The holder keeps no view references, because binding looks its views up each time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Divider views have no title view, so binding a divider stops here.
        val title = view.findViewById<TextView>(R.id.tv_info_title) ?: return
        val subtitle = view.findViewById<TextView>(R.id.tv_info_subtitle)
        // These start as null on every bind, so a recycled row never keeps the previous item's
        // texts or click.
        var text: CharSequence? = null
        var sub: CharSequence? = null
        var click: (() -> Unit)? = null
        when (val item = items[position]) {
            is ApplicableGiftCardBaseAdapterModel.ReceivedGiftCardItem -> item.giftCardItem.let { card ->
                text = (card.amount.text ?: "") + "  " + (card.title ?: "")
                // The expiry date wins; the gifted line shows only when there is no expiry date.
                sub = card.expiryDate ?: card.giftedTitle
                click = { listener.onGiftCardClicked(card, view, false) }
            }
            is ApplicableGiftCardBaseAdapterModel.SentGiftCardItem -> item.giftCardItem.let { card ->
                text = (card.amount.currencyPrefix ?: "") + card.amount.fixedPrice + "  " + (card.title ?: "")
                sub = card.giftedTitle
                click = { listener.onGiftCardClicked(card, view, false) }
            }
            is ApplicableGiftCardBaseAdapterModel.Header -> text = item.heading
            is ApplicableGiftCardBaseAdapterModel.BulletItem -> {
                text = item.text; sub = item.subtitle; click = item.onClick
            }
            is ApplicableGiftCardBaseAdapterModel.RegisterCta -> {
                text = view.context.getString(R.string.add_gift_card); click = { listener.onAddCardClicked() }
            }
        }
        title.text = text
        subtitle.text = sub
        // A null subtitle hides its view; an empty one stays visible.
        subtitle.visibility = if (sub == null) View.GONE else View.VISIBLE
        // A null click clears the listener, so rows without an action do not respond to taps.
        view.setOnClickListener(click?.let { c -> View.OnClickListener { c() } })
    }
}
