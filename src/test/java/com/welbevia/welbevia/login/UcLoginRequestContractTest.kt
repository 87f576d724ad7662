/*
 * Sends the login contracts through UcCommonRequestModel and PostOfficeClient, under a plain
 * Application. The client is reinstalled before every send with a local Handler and a Watcher
 * whose callbacks do nothing. send() executes one request and polls the main looper until its
 * callback stores a model or an error. The test asks for an OTP without a name, then with one. It
 * reads the code from the server's SMS log, submits a code that differs from it, and then the
 * right one.
 */
package com.welbevia.welbevia.login

import android.app.Application
import android.os.Looper
import backendstub.StandInServer
import com.welbevia.postoffice.client.PostOfficeClient
import com.welbevia.postoffice.client.Request2
import com.welbevia.postoffice.client.RequestWatcher
import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.postoffice.client.ResponseErrorModel
import com.welbevia.postoffice.client.ResponseHandler
import com.welbevia.welbevia.login.model.response_objects.GenerateOtpApiResponseObject
import com.welbevia.welbevia.login.model.response_objects.SimpleLoginResponseObject
import com.welbevia.welbevia.ucshared.models.postbox.UcCommonRequestModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * Login by phone and OTP through the login's request contracts and the postbox request model,
 * against the backend stand-in. (The app's own UcResponseHandler is not built yet, so the client
 * gets a plain handler that parses the body as the request model does.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UcLoginRequestContractTest {
    companion object {
        init {
            // The server is started once, when the class loads, before any send() or SMS read.
            StandInServer.shared()
        }
    }

    /**
     * Success bodies go through the request's own parser. Error bodies keep the status code and
     * take error.message from the JSON body.
     */
    private object Handler : ResponseHandler {
        override fun <T> handleSuccess(identifier: String, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
            responseCallback.onSuccess(request.parseResponse(response))

        override fun <T> handleError(identifier: String, errorCode: Int, response: String?, request: Request2<T>, responseCallback: ResponseCallback<T>) =
            responseCallback.onError(object : ResponseErrorModel() {
                // A null body is read as "{}", and a body without an error object gives "", so the
                // message is never null.
                override var message = JSONObject(response ?: "{}").optJSONObject("error")?.optString("message") ?: ""
                override var detail: String? = null
            }.also { it.errorCode = errorCode })
    }

    private object Watcher : RequestWatcher {
        override fun <T> onRequestStarted(request: Request2<T>) {}
        override fun <T> onRequestFailed(request: Request2<T>, errorDetails: String?, errorCode: Int) {}
        override fun <T> onRequestSucceeded(request: Request2<T>, response: String?) {}
    }

    /**
     * Each call resets and reinitialises the client, builds the request from the contract and body
     * map, and executes it. Either callback stores its argument in result. The loop ends when
     * result is set or after 60 s; on timeout it returns null, and the callers' casts then fail.
     */
    private fun <T> send(contract: com.welbevia.postoffice.client.RequestContractBaseModel<T>, body: Map<String?, Any?>): Any? {
        PostOfficeClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // the app may have set up its own client first
        PostOfficeClient.init(RuntimeEnvironment.getApplication(), Handler, Watcher)
        var result: Any? = null
        UcCommonRequestModel.Builder<T>().withRequestContract(contract).setExposedBodyMap(body)
            .setResponseListener(object : ResponseCallback<T> {
                override fun onSuccess(responseModel: T) { result = responseModel }
                override fun onError(errorModel: ResponseErrorModel) { result = errorModel }
            }).build().execute()
        val end = System.currentTimeMillis() + 60_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    /**
     * The same +91 number is used for every request, so the server ties the name, the OTP and the
     * login to one customer.
     */
    private val phone = mapOf("isd_code" to "+91", "phone_wo_isd" to "9812345670")

    private fun lastSms(): String {
        val url = System.getProperty("welbevia.backend") + "/_standin/sms?phone=9812345670"
        // The last message in the log is the most recent code.
        val messages = JSONObject(URL(url).readText()).getJSONObject("success").getJSONObject("data").getJSONArray("messages")
        return messages.getString(messages.length() - 1)
    }

    @Test
    fun otpAskedThenWrongOneRefusedAndRightOneLogsIn() {
        // The first ask has no name for this new number, so no OTP is sent and the answer lists
        // user_name_obj as missing.
        val ask = send(UcLoginRequestContract.UcGenerateOtp(), mapOf("phone" to phone, "country_id" to "IND", "source" to "phone"))
        assertFalse((ask as GenerateOtpApiResponseObject).isOtpSent)
        assertEquals("user_name_obj", ask.missingFields!![0].key)
        val otp = send(UcLoginRequestContract.UcGenerateOtp(), mapOf("phone" to phone, "country_id" to "IND",
            "source" to "phone", "user_name_obj" to mapOf("name" to "Asha Rao")))
        // With user_name_obj supplied, the same contract sends the OTP.
        assertTrue((otp as GenerateOtpApiResponseObject).isOtpSent)

        val code = lastSms()
        // Adding 1 modulo 10000 gives a different four-digit value for any code below 10000. For
        // example, "0042" becomes 43, sent as "0043", and "9999" becomes 0, sent as "0000".
        val wrong = (code.toInt() + 1) % 10000
        val refused = send(UcLoginRequestContract.UcLoginSignup(), mapOf("phone" to phone, "otp" to "%04d".format(wrong)))
        // A wrong code comes back through handleError, so the result is an error model, not a
        // login.
        assertTrue(refused is ResponseErrorModel)

        val login = send(UcLoginRequestContract.UcLoginSignup(), mapOf("phone" to phone, "otp" to code)) as SimpleLoginResponseObject
        assertNotNull(login.token)
        // The number had no account before this test, so the login reports the user type "new".
        assertEquals("new", login.userType)
    }
}
