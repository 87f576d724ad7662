package com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * The wallet screen as the server sends it (RequestContract.UcWalletInfo). Every field may be
 * missing; UcWalletMapper fills the gaps.
 */
class UcWalletInfoResponseModel(
    @SerializedName("total_amount") val totalAmount: Double? = null,
    @SerializedName("uc_cash") val ucCash: UcCash? = null,
    @SerializedName("uc_rewards") val ucRewards: UcRewards? = null,
    @SerializedName("faqs") val faqs: Faqs? = null,
    @SerializedName("ledger") val ledger: Ledger? = null,
    @SerializedName("uc_referrals") val ucReferrals: UcReferrals? = null
) : ResponseBaseModel() {

    class UcCash(
        @SerializedName("title") val title: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("description") val description: String? = null
    )

    class UcRewards(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("rewards_data") val rewardsData: List<Reward>? = null
    )

    class Reward(
        @SerializedName("template_type") val templateType: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("title_underlined") val titleUnderlined: String? = null,
        @SerializedName("title_suffix") val titleSuffix: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("second_description") val secondDescription: String? = null,
        @SerializedName("timer") val timer: Timer? = null,
        @SerializedName("categories") val categories: List<Category?>? = null
    )

    /** UTC date strings, read with AppUtil.parseUtcDate. */
    class Timer(
        @SerializedName("current") val current: String? = null,
        @SerializedName("expiry") val expiry: String? = null
    )

    class Category(
        @SerializedName("category_key") val categoryKey: String? = null,
        @SerializedName("cta_type") val ctaType: String? = null,
        @SerializedName("image") val image: PictureObject? = null,
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("rating") val rating: Double? = null,
        @SerializedName("review_count") val reviewCount: String? = null,
        @SerializedName("categories") val categories: List<String?>? = null,
        @SerializedName("tag_text") val tagText: String? = null
    )

    class Faqs(
        @SerializedName("title") val title: String? = null,
        @SerializedName("questions") val questions: List<Question?>? = null
    )

    class Question(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
    )

    class Ledger(
        @SerializedName("title") val title: String? = null,
        @SerializedName("transactions") val transactions: List<Transaction?>? = null
    )

    class Transaction(
        @SerializedName("date") val date: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("value") val value: Double? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("currency") val currency: String? = null
    )

    class UcReferrals(
        @SerializedName("image") val image: PictureObject? = null,
        @SerializedName("title") val title: String? = null
    )
}
