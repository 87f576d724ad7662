package com.welbevia.welbevia.payments.cards.add_new_card

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import app.core.features.payments.constants.IntentKeys
import backendstub.StandInServer
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.models.AddNewCardActivityModel
import com.welbevia.welbevia.payments.paymentsnew.other_models.Card
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding a card: the bank's offer for the card's BIN is found and sent with the card, its expiry picked on the month/year picker; a wrong number is refused. */
@RunWith(RobolectricTestRunner::class)
class AddNewCardActivityTest {
    @Before
    fun login() {
        // Each test creates a user with this number and opens a session for it; the session goes
        // into alternatePhone in the app's user data.
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800072401")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-card")
            phoneNumber = "+91"; phoneDataValue = "9800072401"; countryId = "IND"
        })
    }

    private fun open(): AddNewCardActivity {
        val model = AddNewCardActivityModel(null, true, 1000.0, null, null, null, false, null, null, null, null, null, null, null,
            false, null, false, null, null, null).apply { paymentFlow = "pre_request_payment" }
        val intent = Intent(RuntimeEnvironment.getApplication(), AddNewCardActivity::class.java).putExtra(IntentKeys.modelKey, model)
        return Robolectric.buildActivity(AddNewCardActivity::class.java, intent).setup().get()
    }

    @Test
    fun cardWithTheBanksOfferGoesBack() {
        val screen = open()
        screen.findViewById<UCEditText>(R.id.card_number).setText("4111111111111111")
        val end = System.currentTimeMillis() + 60_000
        // offerSummary turns non-null once the offer lookup for the card's BIN has returned.
        while (screen.offerSummary == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("10% off with HDFC Bank cards", screen.bankOfferTitle.text.toString())
        // The field regroups the 16 digits into fours joined by dashes.
        assertEquals("4111-1111-1111-1111", screen.cardNumberField.text.toString())
        screen.findViewById<View>(R.id.expiry_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Month 7 shows as "07": the field pads it to two digits.
        picker.findViewById<NumberPicker>(R.id.picker_month).value = 7
        picker.findViewById<NumberPicker>(R.id.picker_year).value = 2031
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("07/2031", screen.expiryField.text.toString())
        screen.cvvField.setText("123")
        screen.findViewById<View>(R.id.pay_button).performClick()

        val card = shadowOf(screen).resultIntent.getParcelableExtra<Card>("new_card_data")!!
        // The BIN is the first six digits, 411111; the offer's id and code come from the lookup,
        // and the expiry is split back into month and year.
        assertEquals(listOf("4111111111111111", "411111", "bo_hdfc10", "HDFC10", "07", "2031"),
            listOf(card.cardNo, card.cardBin, card.offerId, card.offerCode, card.expiryMonth, card.expiryYear))
        // The second summary row holds the offer's discount as a negative rupee amount.
        assertEquals("-\u20b9100", shadowOf(screen).resultIntent.getParcelableArrayListExtra<com.welbevia.welbevia.ucshared.models.PaymentSummary>("new_card_payment_summary")!![1].valueText)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aNumberFailingTheCheckIsRefused() {
        val screen = open()
        screen.findViewById<UCEditText>(R.id.card_number).setText("4111111111111112")
        // Sets the expiry directly through the date callback and skips the picker, so only the
        // card number can fail.
        screen.onDateSet(null, 2031, 7, 1)
        screen.cvvField.setText("123")
        screen.findViewById<View>(R.id.pay_button).performClick()
        // This number differs from the accepted one only in its last digit; the check marks it
        // invalid and the click goes no further.
        assertFalse(screen.cardNumberValid)
        assertFalse(screen.isFinishing)
    }
}
