package lib.app.core.resources

import com.welbevia.welbevia.core.R

/**
 * The gift card payment page's dialog texts, by the names its listener gives them.
 */
object StringRes {
    @JvmField val purchaseFailedTitle = R.string.payment_failed
    @JvmField val purchaseFailedMessage = R.string.gift_card_purchase_failed_message
    @JvmField val purchaseFailedPositive = R.string.try_again
    @JvmField val purchaseFailedNegative = R.string.cancel
    @JvmField val externalUrlDialogTitle = R.string.gift_card_external_url_title
    @JvmField val externalUrlDialogPositive = R.string.gift_card_external_url_leave
    @JvmField val externalUrlDialogNegative = R.string.cancel
}
