/*
 * Drives CheckoutActivity on the JVM against the server's shared store. Each test signs a new user
 * in first (open builds the cart key from the user id), opens checkout from the intent the
 * service-selection listener starts, and waits with until, which idles the main looper while
 * polling. The store outlives each test, so every test uses its own phone number and the booking
 * tests pick different slot rows. Screens started for a result are built from the captured intent,
 * and their results are handed back with receiveResult.
 */
package com.welbevia.welbevia.checkout.container

import android.app.Activity
import android.os.Looper
import backendstub.StandInServer
import backendstub.Store
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.checkout.offers.OffersAndCouponsActivity
import com.welbevia.welbevia.checkout.scheduler.SchedulerFragment
import com.welbevia.welbevia.checkout.summary.CheckoutSummaryFragment
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.payments.paymentsnew.PaymentOptionsActivity
import com.welbevia.welbevia.payments.paymentsnew.widgets.TransactionActivity
import app.client.consumer.payments.options.models.CodPayment
import com.welbevia.welbevia.ucshared.dialog.SimpleDialog
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.CheckoutButtonView
import galvoVan.UcServiceSelectionInteractionListenerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Checkout as service selection opens it (the galvoVan listener): the summary of the cart, then the
 * slot step, then the booking; the payment changed on the native payment options screen; and the summary
 * refused for an empty cart.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutActivityTest {
    /**
     * One server for all tests; users, bookings, gift cards and catalogue live in its store, and
     * bookings are found again by user id.
     */
    private val server = StandInServer.shared()

    /**
     * Polls at most a minute in 10 ms rounds, each round idling the main looper first so posted
     * callbacks run. It returns quietly on timeout, which is why each wait is followed by an
     * assertion or a cast that fails.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Creates the user in the store, opens a session for a device id built from the phone and puts
     * that session into the app's user data through LoginUtilImpl.
     */
    private fun signIn(phone: String, withCart: Boolean): Store.User {
        val user = server.store.newUser("+91", phone)
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"; name = "Asha"
        })
        // One pl_tap item makes the cart non-empty; without it the cart stays empty.
        if (withCart) user.cart["pl_tap"] = 1
        // The only address has the id ad_<phone>, e.g. ad_9800071001, which the scheduler later
        // reports.
        user.addresses["ad_$phone"] = Store.Address().apply { id = "ad_$phone"; label = "Home"; line = "12 Lake Road"; cityKey = "city_bangalore_v2" }
        return user
    }

    private fun open(user: Store.User): CheckoutActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The cart id is "cart_" plus the user id and 9 the request code; the host only records
        // the intent, so CheckoutActivity is then built from it.
        UcServiceSelectionInteractionListenerImpl().startCheckoutActivityForResult(host, "cart_" + user.id, "plumbers", "Plumbers", 9)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCartIsSummedThenItsSlotIsBooked() {
        val user = signIn("9800071001", true)
        val activity = open(user)
        // The lookup runs anew each call, because each step replaces the fragment in the
        // container.
        val container = { activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) }
        until { container() is CheckoutSummaryFragment }
        assertTrue(container() is CheckoutSummaryFragment)

        activity.navigateNext(CheckoutScreenName.SUMMARY) // the summary's CTA
        until { container() is SchedulerFragment }
        val scheduler = container() as SchedulerFragment
        assertEquals("ad_9800071001", scheduler.getAddressId())
        // Slot rows are children of the scheduler root's first child; row 1 is this test's slot.
        val slots = (scheduler.requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        val slot = slots.getChildAt(1)
        slot.performClick()
        // The checkout button's first child receives the click.
        activity.findViewById<CheckoutButtonView>(R.id.checkout_button).getChildAt(0).performClick()
        // The activity finishes once the booking is made.
        until { activity.isFinishing }

        // single fails if this user has no booking or more than one.
        val booking = server.store.bookings.values.single { it.userId == user.id }
        assertEquals("confirmed", booking.status)
        assertEquals("cash_on_service", booking.paymentStatus)
        // Booking empties the cart.
        assertTrue(user.cart.isEmpty())
    }

    /** From the summary to the slot step, the slot at that row picked (each test its own: a slot holds two bookings) and the step's CTA pressed. */
    private fun bookASlot(activity: CheckoutActivity, row: Int) {
        val container = { activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) }
        until { container() is CheckoutSummaryFragment }
        activity.navigateNext(CheckoutScreenName.SUMMARY) // the summary's CTA
        until { container() is SchedulerFragment }
        (((container() as SchedulerFragment).requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(row).performClick()
        activity.findViewById<CheckoutButtonView>(R.id.checkout_button).getChildAt(0).performClick()
    }

    @Test
    fun aPreselectedWalletBelowTheAmountIsRefusedAndTheSlotIsBookedToPayAfterTheService() {
        val user = signIn("9800071006", true)
        user.paymentModes["wallet_paytm"] = true // the summary offers it preselected; its balance is checked before the booking
        val activity = open(user)
        // Row 2 keeps this booking apart from the other tests' slots.
        bookASlot(activity, 2)
        until { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.startsWith("Your PAYTM balance (\u20b90) is below \u20b9"))
        // The refusal comes before any booking.
        assertTrue(server.store.bookings.values.none { it.userId == user.id })

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick() // go on without the wallet
        until { activity.isFinishing }
        // Without the wallet the slot is booked to be paid after the service.
        assertEquals("cash_on_service", server.store.bookings.values.single { it.userId == user.id }.paymentStatus)
    }

    @Test
    fun aPreselectedCardIsChargedThroughTheGatewayWhichAnswersUnpaid() {
        val user = signIn("9800071003", true)
        user.paymentModes["card_4242"] = true // the summary offers it preselected; the slot is booked with the card charged first
        val activity = open(user)
        bookASlot(activity, 3)
        // peek waits without taking the intent; the next line takes it.
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // The card charge is started for a result with request code 702.
        assertEquals(702, started.requestCode)
        // TransactionActivity is built from that intent and runs until it finishes on its own.
        val transaction = Robolectric.buildActivity(TransactionActivity::class.java, started.intent).setup().get()
        until { transaction.isFinishing }
        val result = shadowOf(transaction).resultIntent
        // The default is true, so this passes only if the extra is present and false.
        assertEquals(false, result.getBooleanExtra("transaction-charged", true))
        assertEquals("failed", org.json.JSONObject(result.getStringExtra("payload")!!).getString("status"))

        // Hands the transaction's result back to checkout.
        shadowOf(activity).receiveResult(started.intent, shadowOf(transaction).resultCode, result)
        val banner = activity.findViewById<android.widget.FrameLayout>(R.id.checkout_message_frame)
        // One message view shows in the banner frame, and the booking stays pending_payment.
        assertEquals(1, banner.childCount)
        assertEquals("pending_payment", server.store.bookings.values.single { it.userId == user.id }.status)
    }

    @Test
    fun changingThePaymentOpensTheNativeOptionsOfThePreRequestAndItsPayAfterServiceBooksTheSlot() {
        val user = signIn("9800071007", true)
        user.paymentModes["card_4242"] = true // the summary offers the card preselected
        val activity = open(user)
        val container = { activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) }
        until { container() is CheckoutSummaryFragment }
        activity.navigateNext(CheckoutScreenName.SUMMARY)
        until { container() is SchedulerFragment }
        // Kept to tell it apart from the scheduler created after the payment change.
        val scheduler = container()
        activity.onChangePaymentClicked() // the payment banner's "change payment"
        val started = shadowOf(activity).nextStartedActivityForResult
        // Payment options open for a result with request code 131.
        assertEquals(131, started.requestCode)
        val options = Robolectric.buildActivity(PaymentOptionsActivity::class.java, started.intent).setup().get()
        until { options.getPaymentController().optionsLiveData.value != null }
        val price = server.store.catalog.pack("pl_tap").price // the pre-request's cart priced, tax on top
        // The last summary entry must be amount_payable: the pack price plus 18% tax rounded to a
        // whole rupee, read as Int; a price of 349 gives 62.82, rounded to 63, so
        // amount_payable=412.
        assertEquals("amount_payable=" + (price + Math.round(price * 18 / 100f)), options.getPaymentController().paymentSummaries().value
            ?.map { it.key + "=" + it.amount.toInt() }?.lastOrNull())
        val rows = options.getPaymentController().optionsLiveData.value!!
        // Picks the first cash-on-service row; if none, the error lists the row classes offered.
        options.onPaymentOptionSelected(rows.firstOrNull { it is CodPayment } ?: throw AssertionError(rows.map { it.javaClass.simpleName }.toString()))
        // Clicking the background layout confirms the choice and lets the options screen finish.
        options.findViewById<android.view.View>(com.welbevia.welbevia.payments.R.id.background_layout).performClick()
        until { options.isFinishing }
        shadowOf(activity).receiveResult(started.intent, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        // A new SchedulerFragment instance, not the kept one, shows the checkout reloaded its
        // slots after the result.
        until { container() is SchedulerFragment && container() !== scheduler } // the checkout asks for its slots again
        assertTrue(container() is SchedulerFragment && container() !== scheduler)

        (((container() as SchedulerFragment).requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(4).performClick()
        // Books row 4, picked just above.
        activity.findViewById<CheckoutButtonView>(R.id.checkout_button).getChildAt(0).performClick()
        until { activity.isFinishing }
        val booking = server.store.bookings.values.single { it.userId == user.id }
        assertEquals("confirmed", booking.status) // no card charged: paid after the service, as chosen
        assertEquals("cash_on_service", booking.paymentStatus)
    }

    @Test
    fun theSummarysConsentChoiceGoesToTheBackendAndIsOfferedAgainAsChosen() {
        val user = signIn("9800071004", true)
        // Finds the summary list's only CheckBox; single fails if there is none or several.
        val consentBox = { activity: CheckoutActivity ->
            val list = ((activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) as CheckoutSummaryFragment)
                .requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<android.widget.CheckBox>().single()
        }
        val activity = open(user)
        until { activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) is CheckoutSummaryFragment }
        // The consent box starts ticked.
        assertTrue(consentBox(activity).isChecked)
        // Unticking it and pressing the checkout button sends the choice.
        consentBox(activity).performClick()
        activity.findViewById<CheckoutButtonView>(R.id.checkout_button).getChildAt(0).performClick()
        // Waits until the user's consent:offers preference is written in the store.
        until { user.preferences["consent:offers"] != null }
        assertEquals("OptedOut", user.preferences["consent:offers"])

        // A second checkout for the same user shows the box as saved, unticked.
        val again = open(user)
        until { again.supportFragmentManager.findFragmentById(R.id.checkout_fragment) is CheckoutSummaryFragment }
        assertEquals(false, consentBox(again).isChecked)
    }

    @Test
    fun theSummarysOffersOpenTheOffersScreenWhoseGiftCardComesOffTheCheckoutsAmount() {
        val user = signIn("9800071005", true)
        // A gift card of 500 for this user's phone number, stored under its code.
        val card = Store.GiftCard().apply { id = "gc_checkout_1"; code = "giftcheckout1"; pin = "654321"; receiverPhone = "9800071005"; amount = 500 }
        server.store.giftCards[card.code] = card
        val activity = open(user)
        until { activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) is CheckoutSummaryFragment }
        // Summary rows are children of the root's first child; the plain TextView reading Offers,
        // not the CheckBox, opens the offers screen.
        val list = ((activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) as CheckoutSummaryFragment)
            .requireView() as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it is android.widget.TextView && it !is android.widget.CheckBox && it.text.toString() == "Offers" }.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The offers screen opens with request code 104.
        assertEquals(104, started.requestCode)
        val offers = Robolectric.buildActivity(OffersAndCouponsActivity::class.java, started.intent).setup().get()
        offers.submitGiftCardPin(card.id, card.pin) // the PIN dialog's answer
        // Applying the gift card ends in a dialog tagged simple_dialog, whose first button is
        // pressed.
        until { offers.supportFragmentManager.findFragmentByTag("simple_dialog") != null }
        (offers.supportFragmentManager.findFragmentByTag("simple_dialog") as SimpleDialog).getBinding().cta1.performClick()
        // Handing the result back puts the gift card into the checkout's view model.
        shadowOf(activity).receiveResult(started.intent, shadowOf(offers).resultCode, shadowOf(offers).resultIntent)
        assertEquals("gc_checkout_1", ViewModelProvider(activity)[CheckoutActivityViewModel::class.java].giftCardContext?.giftCardId)
        // Gives null until a summary row starts with "Gift card".
        val giftCardRow = {
            val summary = activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) as? CheckoutSummaryFragment
            val rows = (summary?.view as? android.view.ViewGroup)?.getChildAt(0) as? android.view.ViewGroup
            (0 until (rows?.childCount ?: 0)).map { (rows!!.getChildAt(it) as android.widget.TextView).text.toString() }
                .firstOrNull { it.startsWith("Gift card") }
        }
        until { giftCardRow() != null } // the summary is refreshed with the gift card off the amount
        // The row reads "Gift card", two spaces, then a minus rupee amount.
        assertTrue(giftCardRow()!!.startsWith("Gift card  -\u20b9"))
    }

    @Test
    fun aCouponTappedOnTheOffersScreenComesOffTheSummary() {
        val activity = open(signIn("9800071008", true))
        // Empty until the summary fragment and its row list exist, so it can be polled.
        val rows = { (((activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment) as? CheckoutSummaryFragment)?.view
            as? android.view.ViewGroup)?.getChildAt(0) as? android.view.ViewGroup)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } } ?: listOf() }
        until { rows().isNotEmpty() }
        rows().first { it !is android.widget.CheckBox && (it as? android.widget.TextView)?.text.toString() == "Offers" }.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val offers = Robolectric.buildActivity(OffersAndCouponsActivity::class.java, started.intent).setup().get()
        val list = offers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view_payment_methods)
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // Measured and laid out at 1080 by 1920 so the RecyclerView creates view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView }
            .first { it.text.startsWith("10% off with HDFC Bank cards") }.performClick() // the offer's row applies its code
        // Tapping the offer's row ends in the simple_dialog, whose first button is pressed.
        until { offers.supportFragmentManager.findFragmentByTag("simple_dialog") != null }
        (offers.supportFragmentManager.findFragmentByTag("simple_dialog") as SimpleDialog).getBinding().cta1.performClick()
        // After the result the summary refreshes; the coupon row shows the code, two spaces and a
        // minus rupee amount.
        shadowOf(activity).receiveResult(started.intent, shadowOf(offers).resultCode, shadowOf(offers).resultIntent)
        val couponRow = { rows().map { (it as android.widget.TextView).text.toString() }.firstOrNull { it.startsWith("Coupon") } }
        until { couponRow() != null } // the summary is refreshed with the coupon off the amount
        assertTrue(couponRow()!!.startsWith("Coupon HDFC10  -\u20b9"))
    }

    @Test
    fun anEmptyCartShowsTheBackendsWordAndNoSummary() {
        // signIn with false leaves the cart empty.
        val activity = open(signIn("9800071002", false))
        until { ShadowToast.getLatestToast() != null }
        // The empty-cart message comes as a toast, and no step fragment is placed in the
        // container.
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast())
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.checkout_fragment))
    }
}
