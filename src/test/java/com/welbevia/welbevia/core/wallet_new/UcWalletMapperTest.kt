/*
 * Parses a hand-written wallet answer with Gson into UcWalletInfoResponseModel and passes it
 * through UcWalletMapper. The assertions trace how the mapper fills gaps. It truncates the total,
 * defaults a missing field and the template type, and drops null categories. It keeps a null
 * transaction but numbers every transaction by position, and leaves sections that are absent from
 * the answer as null.
 */
package com.welbevia.welbevia.core.wallet_new

import com.google.gson.Gson
import com.welbevia.welbevia.ucshared.models.postbox.request_models.uc_wallet.wallet_info.response.UcWalletInfoResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet screen's answer becomes the screen's model: gaps filled, a missing section stays hidden. */
@RunWith(RobolectricTestRunner::class)
class UcWalletMapperTest {

    @Test
    fun theWalletAnswerIsMappedWithItsGapsFilled() {
        // The JSON has nulls inside the categories and transactions arrays, and has no faqs, no
        // referral section and no template type.
        val answer = Gson().fromJson("""{"total_amount": 150.7,
            "uc_cash": {"title": "Wallet cash", "amount": "₹150"},
            "uc_rewards": {"title": "Rewards", "rewards_data": [{"title": "Cleaning", "categories": [null, {"category_key": "cleaning"}],
                "timer": {"current": "2026-12-17T08:00:00.000Z", "expiry": "2026-12-18T08:00:00.000Z"}}]},
            "ledger": {"transactions": [null, {"title": "voucher rw-1", "value": 100.0, "type": "credit"}]}}""",
            UcWalletInfoResponseModel::class.java)

        val model = UcWalletMapper().mapResponseModelToModel(answer)

        // 150.7 becomes 150, so the total is truncated, not rounded.
        assertEquals(150, model.totalAmount)
        // The third UcCash field, absent from the answer, becomes the empty string.
        assertEquals(UcCash("Wallet cash", "₹150", ""), model.ucCash)
        val reward = model.ucRewards!!.rewardsData.single()
        assertEquals("Fixed reward", reward.templateType)
        // The null category is dropped, leaving only "cleaning".
        assertEquals(listOf("cleaning"), reward.categories.map { it.categoryKey })
        // The category's ctaType, absent from the answer, is set to "category".
        assertEquals("category", reward.categories[0].ctaType)
        // The two ISO timestamps are parsed to dates 24 h apart, which is 86,400,000 ms.
        assertEquals(86_400_000L, reward.timer.expiry!!.time - reward.timer.current!!.time)
        // Two transactions remain, numbered 0 and 1 by position: the null entry is kept as id 0.
        assertEquals(listOf(0, 1), model.ledger!!.transactions.map { it.id })
        assertEquals("voucher rw-1", model.ledger!!.transactions[1].title)
        assertNull(model.faqs)
        assertNull(model.ucReferrals)
    }
}
