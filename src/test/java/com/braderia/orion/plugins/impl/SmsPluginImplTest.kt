/*
 * Feeds the SMS plugin an SMS Retriever broadcast and a timeout, and checks what its callback
 * hears. setUp registers a recording callback and starts listening. The first test delivers a
 * successful retrieval straight to the listener's receiver; the second lets the main looper run
 * past the timeout with no SMS.
 */
package com.braderia.orion.plugins.impl

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.welbevia.plugins.PluginCallback
import com.welbevia.reactnative.sms.SmsRetrieverListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsPluginImplTest {
    private val heard = mutableListOf<String>()

    @Before
    fun setUp() {
        SmsPluginImpl.setCallback(object : PluginCallback<String, String> {
            override fun success(response: String) { heard.add("otp $response") }
            override fun error(error: String) { heard.add("error $error") }
        })
        SmsPluginImpl.startListening()
    }

    @Test
    fun otpOfTheRetrievedSmsReachesTheCaller() {
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "482913 is your code <#> abc")
        (SmsPluginImpl.getListener() as SmsRetrieverListener).smsReceiver
            .onReceive(RuntimeEnvironment.getApplication(), sms)
        // Only the leading "482913" reaches the callback; the rest of the message text is dropped.
        assertEquals(listOf("otp 482913"), heard)
    }

    @Test
    fun noSmsBeforeTheTimeoutIsReportedAsTimeout() {
        // The timeout is set after setUp has already started listening, and 2 s of idle passes the
        // 1000 given here, which gives one TIMEOUT error.
        SmsPluginImpl.setTimeout(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("error TIMEOUT"), heard)
    }
}
