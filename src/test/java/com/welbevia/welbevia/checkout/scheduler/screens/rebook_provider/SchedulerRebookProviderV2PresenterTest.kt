/*
 * Tests the V2 rebook-provider presenter: choosing a provider shows that provider, their dates and
 * the slots of the selected date. Continue is refused until a slot is picked, and after that it
 * passes the provider, slot and date to the parent. The view fake writes compact lines into seen.
 * ParentPresenterImpl exposes continueOn and calls the given lambda when the choice is completed.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.welbevia.checkout.scheduler.helper.ParentPresenterImpl
import com.welbevia.welbevia.checkout.scheduler.models.SlotsDisplayDetails
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeDateViewData
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotListItem
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SlotViewData
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationProvider
import com.welbevia.welbevia.ucshared.location.LocationUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel
import com.welbevia.welbevia.ucshared.models.create_request.AdvancePaymentModel
import com.welbevia.welbevia.ucshared.models.create_request.ReBookingProviderModel
import com.welbevia.welbevia.ucshared.resources.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The provider-and-slot step: a pro's open dates and slots are shown, Continue needs a slot and hands pro, slot and date on. */
@RunWith(RobolectricTestRunner::class)
class SchedulerRebookProviderV2PresenterTest {
    /**
     * Lines of the form "pros ids", "dates iso:selected", "slots time:enabled" or "error msg".
     */
    private val seen = mutableListOf<String>()
    /**
     * Set only when the parent receives the final choice, as "provider slot date".
     */
    private var chosen: String? = null
    private val view = object : RebookProviderView {
        override fun showProviders(providers: ArrayList<RebookProviderViewData>) { seen.add("pros " + providers.joinToString { it.providerId }) }
        override fun onProviderChanged() {}
        override fun showDates(dates: ArrayList<SchedulerDateTimeDateViewData>) { seen.add("dates " + dates.joinToString { "${it.dateIso}:${it.isSelected}" }) }
        override fun refreshDates(dates: ArrayList<SchedulerDateTimeDateViewData>, clickedDate: String) {}
        override fun updateDateType(dateIso: String, type: SchedulerDateTimeDateViewData.Type) {}
        // Each slot item is read as a SlotViewData. An item is logged as enabled when it is not
        // disabled.
        override fun showSlots(slots: ArrayList<SlotListItem>) { seen.add("slots " + slots.joinToString { (it as SlotViewData).let { s -> "${s.timeText}:${!s.isDisabled}" } }) }
        override fun showAdvancePayment(advancePaymentModel: AdvancePaymentModel) {}
        override fun showSurgeDetails(surgeDetails: DayLevelSurgeDetailsModel) {}
        override fun hideDateAlerts() {}
        override fun hideLoader() {}
        override fun showError(message: String) { seen.add("error $message") }
        // Returns only the post-discount text, so price formatting does not affect this test.
        override fun buildPriceText(preDiscountText: String?, postDiscountText: String, surgeText: String?) = SpannableStringBuilder(postDiscountText)
        override fun getSlotDescription(isHappyHour: Boolean) = SpannableString("")
    }

    @Test
    fun proDatesAndSlotsShownContinueNeedsSlot() {
        // Provider p1 has d1 blocked and d2 with a 10 AM slot and a blocked 12 PM slot.
        val providers: ArrayList<ReBookingProviderModel> = Gson().fromJson("""[{"provider_id":"p1","provider_slot":[
            {"date_iso":"d1","is_day_blocked":true,"date_details":{"month":"Dec","name":"Mon","number":"1"}},
            {"date_iso":"d2","date_details":{"month":"Dec","name":"Tue","number":"2"},"slots":[{"iso":"d2T10","name":"10 AM"},{"iso":"d2T12","name":"12 PM","is_slot_blocked":true}]}]}]""",
            object : TypeToken<ArrayList<ReBookingProviderModel>>() {}.type)
        val entity = SchedulerRebookProviderV2Entity("salon", arrayListOf(RebookProviderEntity("p1", "Asha", null, "4.8", "120",
            null, null, null, null, null, null)), null, providers, SlotsDisplayDetails(), null, null, "cart_1", null, "scheduler", null)
        val parent = ParentPresenterImpl { pro, slot, date -> chosen = "$pro $slot $date" }
        val resources = object : ResourceProvider {
            override fun getString(resId: Int) = UcSharedApplication.context.getString(resId)
            override fun formatPrice(amount: Double, currencyCode: String) = "$currencyCode $amount"
        }
        val presenter = SchedulerRebookProviderV2Presenter(WeakReference(view), entity, parent, 0, resources, AnalyticsHandler(),
            object : LocationUtil, LocationProvider by LocationUtilImpl {})

        presenter.onPreferredProviderSelected("p1", false)
        // The blocked d1 is listed but not selected, and d2 is selected. 12 PM is listed but
        // disabled.
        assertEquals(listOf("pros p1", "dates d1:false, d2:true", "slots 10 AM:true, 12 PM:false"), seen)
        // Continue stays off until a slot is chosen.
        assertFalse(parent.continueOn)
        presenter.onContinueClicked()
        // With no slot chosen, Continue shows an error and the parent lambda is not called.
        assertEquals("error Please select a slot", seen.last())
        presenter.onSlotSelected("d2T10", "d2")
        assertTrue(parent.continueOn)
        presenter.onContinueClicked()
        // The parent receives provider, then slot iso, then date iso.
        assertEquals("p1 d2T10 d2", chosen)
    }
}
