package app.core.checkout.offers.data.store

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.checkout.offers.models.GiftCardRedeemItemModel
import com.welbevia.welbevia.checkout.offers.models.ItemOfferAndCouponModel
import com.welbevia.welbevia.checkout.offers.models.OfferCodeInputItem
import com.welbevia.welbevia.checkout.offers.models.TitleCtaModel

/** The offers screen's items by the templates' ds_key: coupon/offer rows, gift cards, the code input and titles. */
data class OffersDataStore(
    @SerializedName("offers_and_coupons") val offersAndCoupons: HashMap<String, ItemOfferAndCouponModel>? = null,
    @SerializedName("gift_cards") val giftCards: HashMap<String, GiftCardRedeemItemModel>? = null,
    @SerializedName("coupon_code") val couponInputs: HashMap<String, OfferCodeInputItem>? = null,
    @SerializedName("title_cta") val titleCtas: HashMap<String, TitleCtaModel>? = null
)
