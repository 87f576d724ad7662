package com.welbevia.welbevia.checkout.scheduler

import android.os.Looper
import app.core.features.common.logging.Logger
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.welbevia.checkout.scheduler.screens.date_time_slots.SchedulerDateTimeSlotsEntity
import com.welbevia.welbevia.checkout.scheduler.screens.errorstates.SchedulerErrorStateBottomSheetModel
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderEntity
import com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider.SchedulerRebookProviderV2Entity
import com.welbevia.welbevia.payments.paymentsnew.deserializer.PaymentsItemBaseModel
import com.welbevia.welbevia.payments.paymentsnew.models.PaymentDisplayModel
import com.welbevia.welbevia.payments.paymentsnew.models.TnCModel
import com.welbevia.welbevia.ucaddress.AddressEntityNew
import com.welbevia.welbevia.ucaddress.select_address.SchedulerSelectAddressEntity
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PaymentSummarySplit
import com.welbevia.welbevia.ucshared.models.SlotModel
import com.welbevia.welbevia.ucshared.models.UcAddress
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.models.checkout.CheckoutInfoStripModel
import com.welbevia.welbevia.ucshared.resources.ResourceProvider
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.core.app.checkout.navigation.SchedulerNavigator
import platform.core.app.checkout.scheduler.SchedulerPresenterContract
import platform.core.app.checkout.scheduler.SchedulerView
import platform.core.app.shared.callbacks.SchedulerCallback

/** The address/scheduler presenter: an address picked brings its slots from the backend, a confirmed slot goes to the host and its price to the payment strip; a far address or a failed refresh does not. */
@RunWith(RobolectricTestRunner::class)
class SchedulerPresenterTest {
    /**
     * Shared event log in call order, for example "booked <iso>", "pay <id> <price>", "unserved
     * <id>", "error <msg>" and "host error <msg>".
     */
    private val heard = mutableListOf<String>()
    /**
     * Set only by showDateTimeSlots, so null means no slots were ever shown.
     */
    private var days: SchedulerDateTimeSlotsEntity? = null
    /**
     * Reports itself active at all times. Only showError, showDateTimeSlots and
     * showServiceUnavailable record anything.
     */
    private val view = object : SchedulerView {
        override fun isActive() = true
        override fun showProgress(show: Boolean) {}
        override fun showError(message: String) { heard.add("error $message") }
        override fun showSelectAddress(entity: SchedulerSelectAddressEntity, replaceScreen: Boolean) {}
        override fun openAddAddress(addressEntity: AddressEntityNew, source: String, replaceScreen: Boolean, trigger: String) {}
        override fun showRebookProviders(entity: SchedulerRebookProviderEntity, replaceScreen: Boolean) {}
        override fun showRebookProvidersV2(entity: SchedulerRebookProviderV2Entity, replaceScreen: Boolean) {}
        override fun showDateTimeSlots(title: String?, entity: SchedulerDateTimeSlotsEntity, replaceScreen: Boolean) { days = entity }
        override fun showErrorBottomSheet(model: SchedulerErrorStateBottomSheetModel, checkoutId: String, categoryKey: String, address: UcAddress?) {}
        override fun showServiceUnavailable(address: UcAddress) { heard.add("unserved ${address._id}") }
        override fun resetScreens() {}
    }
    /**
     * Only onSlotConfirmed and updatePaymentInfo leave a trace. Every other navigation call is
     * ignored.
     */
    private val navigator = object : SchedulerNavigator {
        override fun attach(presenter: SchedulerPresenterContract) {}
        override fun detach(presenter: SchedulerPresenterContract) {}
        override fun onSlotConfirmed(slot: SlotModel, professionalId: String?, address: UcAddress?) { heard.add("booked ${slot.iso}") }
        override fun onAddressConfirmed(address: UcAddress) {}
        override fun updatePaymentInfo(referenceId: String?, paymentSummary: List<PaymentSummarySplit>?, isSlotPending: Boolean,
            paymentItem: PaymentsItemBaseModel?, paymentDisplayModel: PaymentDisplayModel?, price: Double?, tnCModel: TnCModel?, hasPendingChanges: Boolean) {
            // Calls with isSlotPending false are not logged, so the assertions on heard count only
            // pending-slot payment updates.
            if (isSlotPending) heard.add("pay $referenceId $price")
        }
        override fun showPaymentDetails() {}
        override fun hidePaymentDetails() {}
        override fun setInfoStrip(infoStrip: CheckoutInfoStripModel?) {}
        override fun setContentLoaded(loaded: Boolean) {}
        override fun setLoading(loading: Boolean) {}
        override fun setTncVisible(visible: Boolean) {}
        override fun showMessage(message: String) {}
        override fun dismiss(trigger: String) {}
        override fun reset() {}
        override fun onBack() {}
    }
    private val resources = object : ResourceProvider {
        override fun getString(resId: Int) = UcSharedApplication.appContext.getString(resId)
        // For example, 499.0 and "INR" give "INR 499.0".
        override fun formatPrice(amount: Double, currencyCode: String) = "$currencyCode $amount"
    }

    /** A signed-in customer with a cart and a saved address at the stand-in; the app's current location near it. */
    private fun presenter(preRequestId: String? = null): Pair<SchedulerPresenter, UcAddress> {
        val server = StandInServer.shared()
        // Five random digits after "98000", for example "9800012345", so each call normally
        // registers a distinct user.
        val user = server.store.newUser("+91", "98000" + (10000..99999).random())
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-scheduler")
            phoneNumber = "+91"; phoneDataValue = user.phone; countryId = "IND"
        })
        user.cart["hc_bathroom"] = 1
        val home = Store.Address().apply { id = "home_" + user.id; label = "Home"; line = "12 Lake Road"; locality = "Indiranagar"; lat = 12.97; lng = 77.64 }
        user.addresses[home.id] = home
        // Roughly 1.5 km from the saved home at 12.97, 77.64. The far-address test later moves
        // this point.
        LocationUtilImpl.setLocationData { lat = 12.96f; long = 77.63f }
        // With no id given, the pre-request is this user's cart, "cart_" followed by the user id.
        val entity = SchedulerEntityNew("hc_bathroom", "", AddressEntityNew(false, 2.0, null, null, null), preRequestId ?: "cart_" + user.id,
            null, null, null, null, null, "", null, null, "scheduler", null, null, null, null, null, null)
        val presenter = SchedulerPresenter(view, entity, Logger, AnalyticsHandler(), LocationUtilImpl, { true }, resources, navigator)
        presenter.setSchedulerCallback(object : SchedulerCallback {
            override fun getTag() = 0
            override fun onError(message: String) { heard.add("host error $message") }
            override fun close() {}
        })
        // The point is built longitude first, then latitude, matching the order in which the
        // address is read back.
        return presenter to UcAddress(_id = home.id, address = home.line, point = arrayListOf(home.lng, home.lat))
    }

    /**
     * Same polling loop as in the offers test: up to 60 s of looper idling in 10 ms steps,
     * returning quietly on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /**
     * Runs after each test. It signs the app out and empties the store's deviceUser map so the
     * next test's user starts fresh. The map is cleared while holding the store's monitor so this
     * does not interleave with other code that synchronizes on the same store.
     */
    @After
    fun signOut() {
        LoginUtilImpl.logoutUser()
        synchronized(StandInServer.shared().store) { StandInServer.shared().store.deviceUser.clear() }
    }

    @Test
    fun addressPickedShowsItsSlotsAndConfirmedSlotGoesToHostWithItsPrice() {
        val (presenter, home) = presenter()
        // Slots arrive asynchronously from the backend, hence the wait on days.
        presenter.onAddressSelected(home)
        waitFor { days != null }
        val shown = days!!.slotsDayModels
        assertEquals(3, shown.size)
        // Only the first of the three days comes back selected.
        assertEquals(listOf(true, false, false), shown.map { it.isSelected })
        val slot = shown[0].slots[0]
        // Asserted without waiting: confirming a slot reaches the navigator synchronously, and
        // nothing was logged before it.
        presenter.onSlotConfirmed(slot.iso, shown[0].date)
        assertEquals(listOf("booked ${slot.iso}"), heard)
        assertEquals(home._id, presenter.entity.address?._id)
        // the slot's price from the backend reaches the host's payment strip
        presenter.requestPaymentInfo(slot.iso, shown[0].date)
        // Waits for a second log entry after "booked".
        waitFor { heard.size > 1 }
        // For example "pay cart_u42 499.0" matches. A price of 0 or "null" fails, because the
        // price must start with a digit from 1 to 9. The entry itself is the failure message.
        assertTrue(heard[1], heard[1].matches(Regex("pay ${presenter.entity.preRequestId} [1-9][0-9.]*")))
    }

    @Test
    fun farAddressIsNotServedWithoutAsking() {
        val (presenter, home) = presenter()
        // Moves the device to a point about 1,740 km north of the saved home.
        LocationUtilImpl.setLocationData { lat = 28.61f; long = 77.21f }
        presenter.onAddressSelected(home)
        // Checked without waiting, so the presenter decides the address is unserved without a
        // backend call, and no slots are shown.
        assertEquals(listOf("unserved ${home._id}"), heard)
        assertEquals(null, days)
    }

    @Test
    fun failedRefreshReachesHost() {
        val (presenter, home) = presenter("cart_nobody")
        presenter.onAddressSelected(home)
        waitFor { heard.isNotEmpty() }
        // The failure goes to the host callback, not to the view's showError, which would have
        // logged "error ...".
        assertEquals(listOf("host error No such pre-request"), heard)
        assertEquals(null, days)
        // The picked address stays recorded as the same instance even though its slots never
        // loaded.
        assertTrue(presenter.entity.selectedAddress === home)
    }
}
