package com.welbevia.welbevia.payments.paymentsnew

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.platform.modules.payments.navigation.PaymentIntentKeys
import backendstub.StandInServer
import backendstub.Store
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.models.PaymentsActivityModel
import com.welbevia.welbevia.payments.paymentsnew.models.AddCard
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.payments.paymentsnew.models.Wallet
import com.welbevia.welbevia.payments.wallet.confirmation.WalletConfirmationActivity
import com.welbevia.welbevia.payments.wallet.linking.WalletLinkingActivity
import com.welbevia.welbevia.payments.cards.add_new_card.AddNewCardActivity
import com.welbevia.welbevia.payments.emi.EmiCardsActivity
import com.welbevia.welbevia.payments.emi.EmiPlansActivity
import com.welbevia.welbevia.payments.paymentsnew.widgets.TransactionActivity
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The payment options screen for a booking waiting for payment: its options load from the backend, a tapped option is the controller's. */
@RunWith(RobolectricTestRunner::class)
class PaymentOptionsActivityTest {
    /**
     * The server is shared, so each test uses a different phone number to get its own customer and
     * booking.
     */
    private val server = StandInServer.shared()

    /**
     * Creates a customer with one saved card, logs them in with the session token in
     * alternatePhone, and stores a pending_payment booking. Its total of 590 is the item total of
     * 500 plus the tax of 90.
     */
    private fun booking(phone: String): Store.Booking {
        val user = server.store.newUser("+91", phone)
        user.paymentModes["card_4242"] = true
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-payopt-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"
        })
        return Store.Booking().apply {
            id = server.store.nextId("bk"); userId = user.id; categoryKey = "home_cleaning"; slot = "2020-01-01T10:00"; status = "pending_payment"
            itemTotal = 500; total = 590; tax = 90
            // The booking is registered in the store under its new id, so the backend can find it
            // when the screen asks for it by id.
            server.store.bookings[id] = this
        }
    }

    /**
     * Pumps the main looper and sleeps in turns until the condition holds or a minute passes; the
     * callers make the assertions afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    private fun open(bookingId: String): PaymentOptionsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentOptionsActivity::class.java)
            .putExtra(PaymentIntentKeys.activityModelKey(), PaymentsActivityModel(bookingId, 0.0, null, null, "home_cleaning", null))
        return Robolectric.buildActivity(PaymentOptionsActivity::class.java, intent).setup().get()
    }

    @Test
    fun optionsShowAndATappedOptionReachesTheController() {
        val b = booking("9800072601")
        val screen = open(b.id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The controller's LiveData holds the same row objects the adapter shows, which makes the
        // identity checks below meaningful.
        val rows = screen.getPaymentController().optionsLiveData.value!!
        // The saved card comes back masked, and the add-card row follows it directly.
        assertEquals("XXXX XXXX XXXX 4242", (rows[0] as StoredCard).storedCard?.cardNo)
        assertTrue(rows[1] is AddCard)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The selection can arrive after the click through posted work, so the test waits for it,
        // then compares by identity with the loaded row.
        waitFor { screen.getPaymentController().selectedPaymentOption() === rows[0] }
        assertTrue(screen.getPaymentController().selectedPaymentOption() === rows[0])
    }

    @Test
    fun anUnknownBookingShowsTheBackendsMessageAndNoOptions() {
        booking("9800072602")
        val screen = open("bk-unknown")
        // For an unknown booking id, the backend's error message is shown as a toast and the list
        // stays empty.
        waitFor { ShadowToast.getTextOfLatestToast() == "No such booking" }
        assertEquals("No such booking", ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.options_list).adapter?.itemCount)
    }

    @Test
    fun aSavedCardsPaymentTakesItsCvvThenGoesThroughTheGatewayAndComesBackUnpaid() {
        val b = booking("9800072603")
        val screen = open(b.id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The first click selects the saved card, and the click on background_layout submits it;
        // the CVV dialog appears only after the submit.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.findViewById<android.view.View>(R.id.background_layout).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val cvv = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(cvv).view as android.widget.EditText).setText("123")
        cvv.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        // By the time the gateway screen is requested, the controller's submit response already
        // carries the booking id as the order id.
        assertEquals(b.id, screen.getPaymentController().submitResponse()?.orderId)
        // The gateway screen is built from the recorded intent and run until it finishes. Its
        // result code and intent are then handed back to the payment screen as that request's
        // result.
        val gateway = Robolectric.buildActivity(TransactionActivity::class.java, started.intent).setup().get()
        waitFor { gateway.isFinishing }
        shadowOf(screen).receiveResult(started.intent, shadowOf(gateway).resultCode, shadowOf(gateway).resultIntent)
        waitFor { ShadowToast.getTextOfLatestToast() == "Payment failed" }
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertEquals("card", server.gateway.attempts.last()["mode"])
        assertEquals("pending_payment", b.status)
    }

    @Test
    fun aBankOfTheNetBankingRowPaysThroughTheGatewayUnderItsCode() {
        val b = booking("9800072606")
        val screen = open(b.id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A 5000 pixel tall layout lets the list bind rows far down, such as net banking, EMI, UPI
        // and wallets, not only the first few.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val row = screen.getPaymentController().optionsLiveData.value!!.indexOfFirst { it is app.core.feature.payments.options.items.Netbanking }
        // payment_option_items holds the row's quick-pick banks as child views, so tapping a child
        // starts payment with that bank.
        val banks = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.widget.LinearLayout>(R.id.payment_option_items)
        banks.getChildAt(0).performClick() // the row's first popular bank: HDFC
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(703, started.requestCode)
        val payload = org.json.JSONObject(started.intent.getStringExtra("extra-payload")!!).getJSONObject("payload")
        // The payload names the chosen bank's code as paymentMethod and the booking id as orderId;
        // the attempt is logged in net_banking mode.
        assertEquals("HDFC/" + b.id, payload.getString("paymentMethod") + "/" + payload.getString("orderId"))
        assertEquals("net_banking", server.gateway.attempts.last()["mode"])
    }

    @Test
    fun theNetBankingRowsAllBanksSheetListsTheBanksAndOnePaysThroughTheGateway() {
        val b = booking("9800072610")
        val screen = open(b.id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val row = screen.getPaymentController().optionsLiveData.value!!.indexOfFirst { it is app.core.feature.payments.options.items.Netbanking }
        // payment_option_more opens a bottom sheet with every bank. It lives in the framework
        // fragment manager under "select_banks_fragment", and its view is a ScrollView wrapping
        // one LinearLayout.
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.payment_option_more).performClick()
        // One idle lets the fragment transaction run, so the sheet's view exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (screen.fragmentManager.findFragmentByTag("select_banks_fragment").view as android.widget.ScrollView).getChildAt(0) as android.widget.LinearLayout
        assertEquals("ICICI Bank", (sheet.getChildAt(2) as android.widget.TextView).text.toString()) // after the amount line: HDFC, ICICI
        sheet.getChildAt(2).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        val payload = org.json.JSONObject(started.intent.getStringExtra("extra-payload")!!).getJSONObject("payload")
        // Picking a bank from the sheet starts the same gateway request code as a quick pick, with
        // that bank's code in the payload.
        assertEquals("703/ICIC/" + b.id, "${started.requestCode}/" + payload.getString("paymentMethod") + "/" + payload.getString("orderId"))
    }

    @Test
    fun theEmiRowsPlansComeFromTheBackendAndANewCardIsAddedForThePlan() {
        val screen = open(booking("9800072611").id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // Tapping the EMI row starts the plans screen, whose plans are loaded from the backend.
        list.findViewHolderForAdapterPosition(screen.getPaymentController().optionsLiveData.value!!
            .indexOfFirst { it is app.core.feature.payments.options.items.EmiOption })!!.itemView.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val plansStart = shadowOf(screen).nextStartedActivityForResult
        val plans = Robolectric.buildActivity(EmiPlansActivity::class.java, plansStart.intent).setup().get()
        assertEquals(2, plans.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount) // HDFC's and ICICI's credit card plans
        // Choosing a plan and pressing proceed starts the EMI cards screen. Its add-new-card item
        // finishes that screen with a result.
        plans.onEmiPlanSelected("HDFC_3")
        plans.findViewById<android.view.View>(R.id.proceed_button).performClick()
        val cardsStart = shadowOf(plans).nextStartedActivityForResult
        val cards = Robolectric.buildActivity(EmiCardsActivity::class.java, cardsStart.intent).setup().get()
        cards.findViewById<android.view.View>(R.id.cl_add_new_card).performClick()
        // The results pass back by hand, innermost first: cards to plans, then plans to the
        // payment screen, which then opens the add-card screen.
        shadowOf(plans).receiveResult(cardsStart.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        shadowOf(screen).receiveResult(plansStart.intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddNewCardActivity::class.java.name + "/999", started.intent.component?.className + "/" + started.requestCode)
        // The controller keeps the chosen EMI plan, so the card added next is paid under that
        // plan.
        assertEquals("HDFC_3", screen.getPaymentController().getEmiPlan()?.planId)
    }

    @Test
    fun aTypedUpiIdOfTheUpiRowIsCollectedFromThroughTheGateway() {
        val b = booking("9800072607")
        val screen = open(b.id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val row = screen.getPaymentController().optionsLiveData.value!!.indexOfFirst { it is app.core.feature.payments.options.items.UpiOption }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The tap shows the add-UPI fragment, and one idle commits it; its view is the EditText
        // the UPI id is typed into.
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("add_upi_fragment")!!.view as android.widget.EditText).setText("asha@okbank")
        // Submitting sends the typed id to the gateway as custVpa, with upiTxn as the action and
        // the booking id as the order id.
        screen.findViewById<android.view.View>(R.id.background_layout).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(704, started.requestCode)
        val payload = org.json.JSONObject(started.intent.getStringExtra("extra-payload")!!).getJSONObject("payload")
        assertEquals("upiTxn/asha@okbank/" + b.id, payload.getString("action") + "/" + payload.getString("custVpa") + "/" + payload.getString("orderId"))
        assertEquals("upi", server.gateway.attempts.last()["mode"])
    }

    @Test
    fun aLinkedWalletsPaymentGoesToTheGatewayForTheBookingsOrder() {
        val b = booking("9800072604")
        // Adding a wallet payment mode before the screen opens makes the loaded options include a
        // linked wallet row.
        server.store.users[b.userId]!!.paymentModes["wallet_paytm"] = true
        val screen = open(b.id)
        waitFor { screen.getPaymentController().optionsLiveData.value != null }
        // The wallet is selected through the activity's listener method instead of a row tap, and
        // then submitted.
        screen.onPaymentOptionSelected(screen.getPaymentController().optionsLiveData.value!!.first { it is Wallet })
        screen.findViewById<android.view.View>(R.id.background_layout).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val confirm = shadowOf(screen).nextStartedActivityForResult // its balance (0) is below the amount: the customer confirms
        assertEquals(WalletConfirmationActivity::class.java.name, confirm.intent.component?.className)
        // Sending RESULT_OK back from the confirmation screen lets the payment go on to the
        // gateway with walletTxn as the action and the wallet's method code.
        shadowOf(screen).receiveResult(confirm.intent, android.app.Activity.RESULT_OK, Intent())
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val payload = org.json.JSONObject(shadowOf(screen).nextStartedActivityForResult.intent.getStringExtra("extra-payload")!!).getJSONObject("payload")
        assertEquals("walletTxn/PAYTM/" + b.id, payload.getString("action") + "/" + payload.getString("paymentMethod") + "/" + payload.getString("orderId"))
    }

    @Test
    fun aWalletThatMustBeCheckedIsRefusedWhenItsBalanceIsBelowTheAmount() {
        val b = booking("9800072605")
        server.store.users[b.userId]!!.paymentModes["wallet_paytm"] = true
        val screen = open(b.id)
        waitFor { screen.getPaymentController().optionsLiveData.value != null }
        val wallet = screen.getPaymentController().optionsLiveData.value!!.first { it is Wallet } as Wallet
        // Setting isToCheckEligibility on the loaded wallet options makes the balance check run
        // after confirmation. With a zero balance against the total of 590, an AlertDialog shows
        // and no gateway screen starts.
        wallet.options!!.isToCheckEligibility = true
        screen.onPaymentOptionSelected(wallet)
        screen.findViewById<android.view.View>(R.id.background_layout).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val confirm = shadowOf(screen).nextStartedActivityForResult // the customer confirms; the wallet is then checked
        shadowOf(screen).receiveResult(confirm.intent, android.app.Activity.RESULT_OK, Intent())
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Your PAYTM balance (\u20b90) is below \u20b9590", alert.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Nothing is queued after the confirmation was taken, which shows the refusal stopped the
        // payment before the gateway.
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult())
    }

    @Test
    fun theAddCardRowOpensTheAddCardScreen() {
        val screen = open(booking("9800072608").id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The add-card row sits at position 1, right after the saved card, and its tap starts
        // AddNewCardActivity.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // rows[1] is AddCard
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AddNewCardActivity::class.java.name + "/999", started.intent.component?.className + "/" + started.requestCode)
    }

    @Test
    fun anUnlinkedWalletsRowAsksToLinkItThenOpensItsLinking() {
        val screen = open(booking("9800072609").id)
        val list = screen.findViewById<RecyclerView>(R.id.options_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // The row chosen is the first wallet whose options report not linked; no wallet payment
        // mode was seeded for this customer.
        val row = screen.getPaymentController().optionsLiveData.value!!.indexOfFirst { it is Wallet && it.options?.isLinked() == false }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The tap shows the link prompt at once. Its positive button, after one idle, starts
        // WalletLinkingActivity for a result.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(WalletLinkingActivity::class.java.name + "/601", started.intent.component?.className + "/" + started.requestCode)
    }
}
