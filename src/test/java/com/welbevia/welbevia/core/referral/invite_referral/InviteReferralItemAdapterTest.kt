/*
 * Calls the scratch-card click handlers of InviteReferralItemAdapter.ScratchCardViewHolder
 * directly with locked cards and a listener that records its remind and card callbacks. One test
 * checks which CTA action leads to a reminder. The other checks that NavigationUtil starts
 * InviteReferralActivity.
 */
package com.welbevia.welbevia.core.referral.invite_referral

import android.app.Activity
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.referral.basemodels.EarnedScratchCardItem
import com.welbevia.welbevia.core.referral.models.ActionCta
import com.welbevia.welbevia.core.referral.models.ScratchCardStateEnum
import com.welbevia.welbevia.core.referral.models.ScratchCards
import com.welbevia.welbevia.core.referral.models.SingleInviteActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteReferralItemAdapterTest {

    /**
     * Each recorded entry is "remind:<id>" or "card:<state>:<id>", in call order.
     */
    private val calls = mutableListOf<String>()
    private val listener = object : ReferralActionListener {
        override fun appContactShare(singleInviteActionData: SingleInviteActionData?) {}
        override fun openWebView(url: String?) {}
        override fun appShareRedirect(url: String?, actionData: SingleInviteActionData?) {}
        override fun onScratchCardItemClick(cardState: ScratchCardStateEnum, cardHeading: String?, cardText: String?, cardImageUrl: String?, cardId: String?) {
            calls += "card:$cardState:$cardId"
        }
        override fun onRemindBookAServiceClicked(cardId: String?) { calls += "remind:$cardId" }
    }

    /**
     * Builds a LOCKED card whose call-to-action carries the given action as its second argument;
     * the other fields stay null.
     */
    private fun card(id: String, action: String) = EarnedScratchCardItem(null,
        ScratchCards(id, ScratchCardStateEnum.LOCKED, "locked", null, null, null, null, null, ActionCta("Remind", action, false)), null)

    @Test
    fun onlyTheSendReminderActionRemindsTheFriend() {
        // Only the "Send reminder" action reaches onRemindBookAServiceClicked; "open_wallet"
        // records nothing.
        InviteReferralItemAdapter.ScratchCardViewHolder.onSendReminderClick(card("c1", "Send reminder"), listener)
        InviteReferralItemAdapter.ScratchCardViewHolder.onSendReminderClick(card("c2", "open_wallet"), listener)
        InviteReferralItemAdapter.ScratchCardViewHolder.onLockedScratchCardClick(listener, card("c3", ""))

        // The locked click on c3 reports its state and id through onScratchCardItemClick.
        assertEquals(listOf("remind:c1", "card:LOCKED:c3"), calls)
    }

    @Test
    fun theReferScreenIsOpenedFromNavigation() {
        // The activity is not set up; starting an intent only needs it to exist.
        val host = Robolectric.buildActivity(Activity::class.java).get()
        NavigationUtil.startInviteAndReferActivity(host)

        assertEquals(InviteReferralActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
