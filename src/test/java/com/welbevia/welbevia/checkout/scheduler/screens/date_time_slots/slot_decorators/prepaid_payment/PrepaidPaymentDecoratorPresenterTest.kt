/*
 * Tests the prepaid-payment decorator presenter on three dates parsed from JSON: d1 is blocked, d2
 * is locked behind a 99 advance payment and d3 has a surge. Building the presenter already styles
 * the dates and selects one, so the first assertion reads calls made during construction. The view
 * fake appends each call to calls, and the tests compare that log in order.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.slot_decorators.prepaid_payment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.app.checkout.scheduler.screens.slots.decorators.prepaid.PrepaidPaymentDecoratorView
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeSlotsEntity
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.slot_decorators.prepaid_payment.PrepaidPaymentDecoratorPresenter.SelectionType
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel
import com.welbevia.welbevia.ucshared.models.create_request.AdvancePaymentModel
import com.welbevia.welbevia.ucshared.models.create_request.SlotsDayModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The prepaid-payment decorator marks locked and surge dates, picks the first open date and unlocks it. */
@RunWith(RobolectricTestRunner::class)
class PrepaidPaymentDecoratorPresenterTest {
    /**
     * Log entries have the form "date:TYPE", "info:<text>", "surge" or "hide".
     */
    private val calls = mutableListOf<String>()
    private val view = object : PrepaidPaymentDecoratorView {
        override fun setDateType(dateIso: String, type: SchedulerDateTimeDateViewData.Type) { calls.add("$dateIso:$type") }
        override fun showAdvancePaymentInfo(advancePaymentModel: AdvancePaymentModel) { calls.add("info:${advancePaymentModel.infoText}") }
        override fun showSurgeInfo(surgeDetails: DayLevelSurgeDetailsModel) { calls.add("surge") }
        override fun hideDateInfo() { calls.add("hide") }
    }
    /**
     * JUnit creates a new test-class instance for each test, so each test parses its own copy of
     * these days and the mutations below do not leak between tests.
     */
    private val days: ArrayList<SlotsDayModel> = Gson().fromJson("""[{"date_iso":"d1","is_day_blocked":true},
        {"date_iso":"d2","advance_payment_details":{"show_locked":true,"heading_text_1":"Pay 99 to unlock","advance_amount":99}},
        {"date_iso":"d3","day_level_surge_details":{"surge_icon_details":{},"surge_banner_details":{},"surge_info":{"text":{},"value":50}}}]""",
        object : TypeToken<ArrayList<SlotsDayModel>>() {}.type)

    /**
     * Called once per test. The constructor itself triggers the date styling and the initial
     * selection.
     */
    private fun presenter() = PrepaidPaymentDecoratorPresenter(view,
        SchedulerDateTimeSlotsEntity(days, "salon", null, "slots"), AnalyticsHandler(), LocationUtilImpl, LoginUtilImpl)

    @Test
    fun blockedDateSkippedLockedDatePickedThenUnlocked() {
        val presenter = presenter()
        // d1 is blocked, so it gets no type and is skipped as a selection. d2 is the first open
        // date, so its advance-payment text is shown.
        assertEquals(listOf("d2:ADVANCE_PAYMENT_LOCKED", "d3:SURGE", "info:Pay 99 to unlock"), calls)
        presenter.onUnlockDateClicked()
        assertEquals("d2:ADVANCE_PAYMENT_UNLOCKED", calls.last())
        // Unlocking changes the shared day model itself, not only the view.
        assertTrue(days[1].advancePaymentModel.isUnlocked)
        presenter.selectDate("d3", SelectionType.CLICK)
        // Selecting the blocked d1 hides the date info.
        presenter.selectDate("d1", SelectionType.CLICK)
        assertEquals(listOf("surge", "hide"), calls.takeLast(2))
    }

    @Test
    fun preselectedDateWinsOverFirstOpenDate() {
        // Marking d3 as already selected makes the presenter show d3's surge instead of selecting
        // d2.
        days[2].isSelected = true
        presenter()
        assertEquals("surge", calls.last())
    }
}
