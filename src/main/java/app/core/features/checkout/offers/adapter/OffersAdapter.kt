/*
 * Renders each OfferItem as a plain TextView row of fixed width. A row with an offer applies that
 * offer's coupon on tap; any other row fires its title CTA's action. Of the Listener's methods,
 * only applyCoupon and onActionClicked are called from here.
 */
package app.core.features.checkout.offers.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.features.checkout.offers.items.OfferItem
import com.welbevia.welbevia.ucshared.models.ActionModel

/** The offers screen's rows: a tap on an offer applies its coupon, a tap on a title's CTA hands on its action. */
class OffersAdapter(
    private val items: ArrayList<OfferItem>,
    private val listener: Listener,
    private val displayWidth: Int,
    private val categoryKey: String?
) : RecyclerView.Adapter<OffersAdapter.Holder>() {

    interface Listener {
        fun applyCoupon(preRedId: String, couponCode: String?, useCredit: Boolean)
        fun removeCoupon(couponCode: String?)
        fun removeGiftCard(giftCardId: String)
        fun onActionClicked(actionModel: ActionModel?)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        /**
         * Every row is displayWidth pixels wide and wraps its height.
         */
        layoutParams = RecyclerView.LayoutParams(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 32, 32, 32)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val offer = item.offer
        if (offer != null) {
            // Null parts are dropped before joining; for example, a heading and coupon text with
            // no subheading give two lines.
            holder.text.text = listOfNotNull(offer.heading, offer.subHeading, offer.couponAction.text).joinToString("\n")
            // The tap sends the row's own preReqId and useCredit, as OffersPresenterImpl set them
            // when building the item.
            holder.text.setOnClickListener { listener.applyCoupon(item.preReqId, offer.couponCode, item.useCredit) }
        } else {
            // An item with neither an offer nor a titleCta also lands here: it shows empty text,
            // and its tap sends a null action.
            val cta = item.titleCta?.cta
            holder.text.text = listOfNotNull(item.titleCta?.title?.text, cta?.title?.text).joinToString("\n")
            holder.text.setOnClickListener { listener.onActionClicked(cta?.action) }
        }
    }

    override fun getItemCount() = items.size
}
