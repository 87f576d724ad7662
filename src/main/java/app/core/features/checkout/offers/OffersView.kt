/*
 * Implemented by the offers screen. OffersPresenterImpl calls it to show progress and rows, and to
 * send coupon or gift card choices.
 */
package app.core.features.checkout.offers

import android.content.Context
import com.welbevia.welbevia.checkout.offers.models.PinEntryModel
import app.core.features.checkout.offers.items.OfferItem

/** The offers and coupons screen as its presenter drives it. */
interface OffersView {
    fun applyCoupon(preRedId: String, couponCode: String?, useCredit: Boolean)
    fun applyGiftCard(preRedId: String, giftCardId: String, pin: String, useCredit: Boolean, useCoins: Boolean)
    fun showGiftCardPinDialog(giftCardId: String, pinEntryModel: PinEntryModel)
    fun showOffers(responseModel: ArrayList<OfferItem>)
    fun showProgress(show: Boolean)
    /**
     * Defaults to showProgress(false), so implementers only need to override showProgress.
     */
    fun hideProgress() = showProgress(false)
    fun setViewVisibility(visible: Boolean)
    fun getViewContext(): Context
}
