package com.welbevia.welbevia.payments.wallet.linking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backendstub.StandInServer
import com.google.gson.Gson
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.payments.paymentsnew.other_models.Options
import com.welbevia.welbevia.payments.redirect.WalletResultContract
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Linking a wallet: the OTP the wallet sends to the customer's phone links it; a wrong one is refused. */
@RunWith(RobolectricTestRunner::class)
class WalletLinkingActivityTest {
    /**
     * The server is shared, so each test passes its own phone number and gets its own customer and
     * outbox entries.
     */
    private val server = StandInServer.shared()

    /**
     * Pumps the main looper with short sleeps until the condition holds or a minute passes;
     * callers assert afterwards.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the started screen together with a lookup of the latest OTP sent to that phone. The
     * lookup reads the outbox again each time it is called.
     */
    private fun open(phone: String): Pair<WalletLinkingActivity, () -> String?> {
        val user = server.store.newUser("+91", phone)
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-$phone")
            phoneNumber = "+91"; phoneDataValue = phone; countryId = "IND"
        })
        val wallet = Gson().fromJson("""{"payment_method":"PAYTM","display_name":"Paytm","pg_name":"Dortarix"}""", Options::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletLinkingActivity::class.java)
            .putExtra(WalletResultContract.getResultKey(), WalletLinkingModel("wallet", wallet))
        val activity = Robolectric.buildActivity(WalletLinkingActivity::class.java, intent).setup().get()
        // Each outbox entry holds the recipient first and the message second. Matching on the end
        // of the recipient ignores the country prefix, and the last match is the newest code.
        val otp = { server.store.smsOutbox.lastOrNull { it[0].endsWith(phone) }?.get(1) }
        // Opening the screen triggers the OTP send, so the test waits for the code before any
        // verify.
        until { otp() != null }
        return activity to otp
    }

    private fun verify(activity: WalletLinkingActivity, code: String) {
        // The OTP is typed into the screen's field and submitted with the verify button, as a
        // customer would.
        activity.findViewById<UCEditText>(R.id.otp_edit_text).setText(code)
        activity.findViewById<android.view.View>(R.id.verify_otp_button).performClick()
    }

    @Test
    fun theOtpSentToThePhoneLinksTheWallet() {
        val (activity, otp) = open("9800072001")
        verify(activity, otp()!!)
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<WalletLinkingResultIntentModel>(WalletResultContract.getResultKey())
        assertTrue(result!!.wallet!!.isLinked()!!)
        // Linking is also stored on the backend, as a true wallet payment mode on this customer.
        assertTrue(server.store.users.values.single { it.phone == "9800072001" }.paymentModes["wallet_paytm"] == true)
    }

    @Test
    fun aWrongOtpIsRefusedAndTheScreenStays() {
        val (activity, otp) = open("9800072002")
        // Of two fixed codes, the test sends the one that differs from the real OTP, so the code
        // it sends is always wrong.
        verify(activity, if (otp() == "0000") "1111" else "0000")
        until { ShadowToast.getTextOfLatestToast() == "Incorrect OTP" }
        assertEquals("Incorrect OTP", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
