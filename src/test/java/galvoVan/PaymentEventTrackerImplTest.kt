/*
 * Calls UcPaymentsInteractor.trackPaymentEvent with a recording AnalyticsSink and checks what it
 * dispatches for each status. initiated sends SubmitRequest then SelectedMakePaymentClicked, and
 * failure sends SubmitRequestFailure. A status spelled Success sends nothing. JUnit builds a new
 * instance for each test, so each test starts with an empty sent list.
 */
package galvoVan

import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.payments.UcPaymentsInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Payment events reach analytics through the tracker the app's start hands the payments part. */
@RunWith(RobolectricTestRunner::class)
class PaymentEventTrackerImplTest {

    private val sent = mutableListOf<Pair<AnalyticsTrigger, AnalyticsProps>>()
    /**
     * Only dispatchProps records anything; dispatchTriggers does nothing, so a trigger sent
     * without props never appears in sent.
     */
    private val sink = object : AnalyticsSink {
        override fun dispatchProps(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) {
            sent.add(analyticsTriggers to analyticsProps)
        }
        override fun dispatchTriggers(analyticsTriggers: AnalyticsTrigger) {}
    }

    /**
     * value fills two argument positions, and every other argument is the same in all tests.
     */
    private fun track(status: String, value: String, bookingTime: String) = UcPaymentsInteractor.trackPaymentEvent(
        status, 499.0, "R1", value, "PR1", sink, "cleaning", bookingTime, null, "pre", value, null)

    @Test
    fun aCashPaymentStartedIsReportedUnderItsPreRequestCode() {
        track("initiated", "cod", "1700000000")

        assertEquals(listOf(AnalyticsTrigger.SubmitRequest, AnalyticsTrigger.SelectedMakePaymentClicked), sent.map { it.first })
        val props = sent[0].second
        assertEquals("PR1", props["event_value"])
        assertEquals("cod", props["action_type"])
        // A booking time of 1700000000 comes back as 1700000000000, the same number with three
        // zeros added.
        assertEquals("1700000000000", props["booking_time"])
        assertEquals("pre_request_payment", sent[1].second["event_page"])
    }

    @Test
    fun aFailedPaymentWithoutBookingTimeSendsTimeZero() {
        track("failure", "upi", "NA")

        assertEquals(AnalyticsTrigger.SubmitRequestFailure, sent[0].first)
        assertEquals("upi", sent[0].second["event_value"])
        assertEquals("0", sent[0].second["booking_time"])
    }

    @Test
    fun anUnknownStatusSendsNothing() {
        track("Success", "upi", "NA")

        assertEquals(0, sent.size)
    }
}
