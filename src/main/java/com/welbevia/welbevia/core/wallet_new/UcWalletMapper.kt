/*
 * Converts the wallet info response into WalletInfoModel, replacing nullable fields with defaults
 * section by section. A missing top-level section stays null. A present section gets empty
 * strings, zeros or empty lists for its absent fields.
 */
package com.welbevia.welbevia.core.wallet_new

import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response.UcWalletInfoResponseModel

class UcWalletMapper {

    fun mapResponseModelToModel(responseModel: UcWalletInfoResponseModel): WalletInfoModel {
        val totalAmount = responseModel.totalAmount?.toInt() ?: 0
        val ucCash = responseModel.ucCash?.run { UcCash(title ?: "", amount ?: "", description ?: "") }

        val ucRewards = responseModel.ucRewards?.run {
            val rewardsData = rewardsData.orEmpty().mapTo(ArrayList()) {
                // Reward entries without a template type take the fixed_reward string resource as
                // their default.
                val templateType = it.templateType ?:
                    UcSharedApplication.context.getString(R.string.fixed_reward)

                // Built even when the response has no timer, in which case null timestamps are
                // passed to AppUtil.parseUtcDate.
                val timer = Timer(
                    AppUtil.parseUtcDate(it.timer?.current), AppUtil.parseUtcDate(it.timer?.expiry)
                )

                // Null categories are dropped, a missing ctaType defaults to "category" and image
                // passes through unchanged. Null subcategory names become empty strings rather
                // than being dropped.
                val categories = it.categories.orEmpty().filterNotNull().mapTo(ArrayList()) { data ->
                    CategoryData(
                        data.categoryKey ?: "", data.ctaType ?: "category", data.image,
                        data.displayName ?: "", data.rating ?: 0.0, data.reviewCount ?: "",
                        data.categories.orEmpty().mapTo(ArrayList()) { it ?: "" }, data.tagText ?: ""
                    )
                }

                RewardsData(
                    templateType, it.title ?: "", it.titleUnderlined ?: "", it.titleSuffix ?: "",
                    it.description ?: "", it.secondDescription ?: "", timer, categories
                )
            }

            UcRewards(title ?: "", description ?: "", rewardsData)
        }

        val faqs = responseModel.faqs?.run {
            val questions = questions.orEmpty().mapTo(ArrayList()) { FaqQuestion(it?.title ?: "", it?.description ?: "") }
            Faqs(title ?: "", questions)
        }

        val ledger = responseModel.ledger?.run {
            // Null transactions are kept with default fields, so index matches the position in the
            // response list; for example, [a, null, b] gives indexes 0, 1, 2.
            val transactions = transactions.orEmpty().mapIndexedTo(ArrayList()) { index, transaction ->
                Transaction(
                    index, transaction?.date ?: "", transaction?.title ?: "", transaction?.description ?: "",
                    transaction?.value ?: 0.0, transaction?.type ?: "", transaction?.currency ?: ""
                )
            }
            Ledger(title ?: "", transactions)
        }

        val ucReferrals = responseModel.ucReferrals?.run {
            // image is passed through without a default.
            UcReferrals(image, title ?: "")
        }

        return WalletInfoModel(totalAmount, ucCash, ucRewards, faqs, ledger, ucReferrals)
    }
}
