/*
 * Models the wallet screen's JSON reply for Gson: a total, the cash and rewards sections, the
 * FAQs, one ledger page and a referral banner, each section a nested class whose fields map to
 * JSON keys through SerializedName. Every field is nullable, so a key the server leaves out is
 * read as null. Extending ResponseBaseModel brings in the fields shared by every reply.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response

import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

/**
 * The wallet screen as the server sends it, one page of the ledger at a time. Every part may be
 * missing; UcWalletMapper fills the gaps.
 */
class UcWalletInfoResponseModel(
    @SerializedName("total_amount") val totalAmount: Double?,
    @SerializedName("uc_cash") val ucCash: UcCashResponse?,
    @SerializedName("uc_rewards") val ucRewards: UcRewardsResponse?,
    @SerializedName("faqs") val faqs: FaqsResponse?,
    @SerializedName("ledger") val ledger: LedgerResponse?,
    @SerializedName("uc_referrals") val ucReferrals: UcReferralsResponse?
) : ResponseBaseModel() {

    /**
     * amount is a string here, while the top-level totalAmount is a number.
     */
    class UcCashResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("description") val description: String?
    )

    class UcRewardsResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("rewards_data") val rewardsData: List<RewardsDataResponse>?
    )

    /**
     * One rewards card. templateType is kept as the server's raw string, timer and categories may
     * each be absent, and the categories list may also hold null entries.
     */
    class RewardsDataResponse(
        @SerializedName("template_type") val templateType: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("title_underlined") val titleUnderlined: String?,
        @SerializedName("title_suffix") val titleSuffix: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("second_description") val secondDescription: String?,
        @SerializedName("timer") val timer: TimerResponse?,
        @SerializedName("categories") val categories: List<CategoryDataResponse?>?
    )

    /** Both times are UTC date strings. */
    class TimerResponse(
        @SerializedName("current") val current: String?,
        @SerializedName("expiry") val expiry: String?
    )

    /**
     * rating is a number but reviewCount is a string, and this categories field is a list of plain
     * strings, not of nested category objects.
     */
    class CategoryDataResponse(
        @SerializedName("category_key") val categoryKey: String?,
        @SerializedName("cta_type") val ctaType: String?,
        @SerializedName("image") val image: PictureObject?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("rating") val rating: Double?,
        @SerializedName("review_count") val reviewCount: String?,
        @SerializedName("categories") val categories: List<String?>?,
        @SerializedName("tag_text") val tagText: String?
    )

    /**
     * Both the questions list and each entry in it may be null.
     */
    class FaqsResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("questions") val questions: List<FaqQuestionResponse?>?
    )

    class FaqQuestionResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?
    )

    /**
     * Both the transactions list and each entry in it may be null.
     */
    class LedgerResponse(
        @SerializedName("title") val title: String?,
        @SerializedName("transactions") val transactions: List<TransactionResponse?>?
    )

    /**
     * value is a number, while date, type and currency are raw strings that this class does not
     * parse.
     */
    class TransactionResponse(
        @SerializedName("date") val date: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("value") val value: Double?,
        @SerializedName("type") val type: String?,
        @SerializedName("currency") val currency: String?
    )

    class UcReferralsResponse(
        @SerializedName("image") val image: PictureObject?,
        @SerializedName("title") val title: String?
    )
}
