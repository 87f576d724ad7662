/*
 * The offers screen's actions, implemented by OffersPresenterImpl over an OffersView.
 */
package app.core.features.checkout.offers

interface OffersPresenter {
    fun onStart()
    fun submitGiftCardPin(giftCardId: String, pin: String)
    fun removeCoupon(couponCode: String?)
    fun removeGiftCard(giftCardId: String)
}
