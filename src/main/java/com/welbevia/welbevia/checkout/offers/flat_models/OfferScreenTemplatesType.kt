/*
 * Maps each offer-screen section type to the string key that identifies it.
 */
package com.welbevia.welbevia.checkout.offers.flat_models

enum class OfferScreenTemplatesType(val key: String) {
    SEPARATOR("seperator"), MANUAL_COUPON("coupon_code"), PAYMENT_OFFERS("payment_offers"), GIFT_CARDS(
        "gift_cards"
    ),
    OTHER_OFFERS("other_offers"), TITLE_CTA("title_cta")
}
