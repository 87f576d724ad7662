package app.core.features.checkout.offers.items

import com.welbevia.welbevia.checkout.offers.models.ItemOfferAndCouponModel
import com.welbevia.welbevia.checkout.offers.models.TitleCtaModel

/** One row of the offers screen: a section title with its CTA, or an offer/coupon to apply. */
class OfferItem(
    val preReqId: String,
    val useCredit: Boolean,
    val titleCta: TitleCtaModel? = null,
    val offer: ItemOfferAndCouponModel? = null
)
