package com.braderia.orion.plugins.impl

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import backendstub.StandInServer
import com.braderia.ucpaymentmodule.PaymentCallback
import com.braderia.ucpaymentmodule.UcDortarixManager
import com.google.gson.Gson
import com.welbevia.plugins.PluginCallback
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.welbevia.ucshared.models.UserData
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.plugins.data.impl.ProcessPaymentPluginData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * JS pays through the payment plugin: the gateway SDK (the stand-in, which answers unpaid) is
 * initiated as at app start, and a UPI payment JS hands the plugin comes back failed for its
 * request id.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentPluginImplTest {

    @Test
    fun upiPaymentThroughTheGatewayComesBackUnpaid() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UcDortarixManager.initiatePaymentSDK(activity,
            "{\"requestId\":\"init_1\",\"service\":\"in.dortarix.hyperpay\",\"payload\":{\"action\":\"initiate\",\"customerId\":\"c_1\",\"merchantId\":\"welbevia\"}}",
            true, object : PaymentCallback {}, null)
        // requestId "pay_7" and action "upiTxn" are the values the assertions expect echoed in the
        // answer's payload.
        val data = Gson().fromJson("{\"gateway\":\"DORTARIX\",\"useNative\":false,\"data\":{\"requestId\":\"pay_7\"," +
            "\"service\":\"in.dortarix.hyperpay\",\"payload\":{\"action\":\"upiTxn\",\"orderId\":\"order_7\",\"custVpa\":\"me@okbank\"}}}",
            ProcessPaymentPluginData::class.java)
        var answer: String? = null
        var error: String? = null

        PaymentPluginImpl.processPayment(activity, data, object : PluginCallback<String, String> {
            override fun success(response: String) { answer = response }
            override fun error(e: String) { error = e }
        })

        assertNull(error)
        // answer!! throws if neither callback ran, so a processPayment that never answers fails
        // here rather than at the status check.
        val result = JSONObject(answer!!).getJSONObject("payload")
        assertEquals("failed", result.getString("status"))
        assertEquals("pay_7", result.getString("requestId"))
        assertEquals("upiTxn", result.getString("action"))
    }

    /** At app start the backend's config names the gateway's user; it is kept for the next start. */
    @Test
    fun theAppStartConfigIsFetchedAndKeptForTheSignedInUser() {
        val server = StandInServer.shared()
        val user = server.store.newUser("+91", "9800077001")
        LoginUtilImpl.setUserData(UserData().apply {
            userId = user.id; alternatePhone = server.store.openSession(user, "device-pay")
            phoneNumber = "+91"; phoneDataValue = "9800077001"; countryId = "IND"; name = "Ravi"
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: String? = null

        PaymentPluginImpl.fireAppStartConfigCalls(activity, null, object : PluginCallback<String, String> {
            override fun success(response: String) { answer = response }
            // The error text also goes into answer, so the loop ends on either callback and the
            // equality check below then shows the error.
            override fun error(e: String) { answer = e }
        })
        val end = System.currentTimeMillis() + 60_000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("fireAppStartConfigCalls success for Android", answer)
        // The "" default makes a missing key fail the equality with the user's id rather than
        // yield null.
        assertEquals(user.id, UcReactApplication.getInstance().preferencePlugin.getString2("APP_START_CONFIG_USER", ""))
    }
}
