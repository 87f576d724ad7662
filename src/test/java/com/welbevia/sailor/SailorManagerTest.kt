/*
 * Runs the Sailor screen manager that LoggerPluginProvider hands out. Before each test the
 * provider's fields are captured, then a PROFILE handler, a silent logger and a factory making a
 * "main" intent are registered; after it the captured fields are put back. One listener copies
 * each success into results and each error into errors, read by position.
 */
package com.welbevia.sailor

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.data.impl.ScreenPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.sailor.handler.BaseSailorHandler
import com.welbevia.sailor.handler.BaseSailorScreenHandler
import com.welbevia.sailor.helper.SailorIntentFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SailorManagerTest {

    private object QuietLogger : LoggerPlugin() {
        override fun logInfo(caller: Any, text: String, vararg args: Any) {}
        override fun logWarning(caller: Any, text: String?, vararg args: Any) {}
        override fun logMessage(caller: Any, message: String) {}
        override fun logEvent(caller: Any, data: LoggerPluginData) {}
        override fun logException(exception: Exception) {}
    }

    /**
     * getString throws if the launch JSON has no id.
     */
    private class ProfileHandler : BaseSailorHandler() {
        override val screenName = "PROFILE"
        override fun createIntent(jsonObject: JSONObject, activity: Activity) =
            Intent("profile").putExtra("id", jsonObject.getString("id"))
    }

    /**
     * Each success map is copied on arrival, so later changes to a reused map cannot alter a
     * recorded entry.
     */
    private val results = mutableListOf<HashMap<Any?, Any?>>()
    private val errors = mutableListOf<Any>()
    private val listener = object : PluginCallback<HashMap<Any?, Any?>, Any> {
        override fun success(response: HashMap<Any?, Any?>) { results.add(HashMap(response)) }
        override fun error(error: Any) { errors.add(error) }
    }

    private lateinit var appRegistration: SailorRegistration

    @After
    fun restoreTheAppsRegistration() = appRegistration.restore()

    @Before
    fun register() {
        // Captured before registerHandlers replaces the provider's fields, so restore returns
        // them.
        appRegistration = SailorRegistration()
        LoggerPluginProvider.registerHandlers(
            hashMapOf<String, BaseSailorScreenHandler>("PROFILE" to ProfileHandler()), QuietLogger,
            object : SailorIntentFactory {
                override fun createIntent(context: Context) = Intent("main")
            })
    }

    @Test
    fun opensTheScreenForResultAndDeliversItsResultToJs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val data = ScreenPluginData().apply { jsonData = JSONObject("{\"id\":\"42\"}") }

        LoggerPluginProvider.getSailorManager().launchScreen("PROFILE", activity, data, listener)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("42", started.intent.getStringExtra("id"))
        // Launching already reports one success, tagged INTENT_RESULT.
        assertEquals("INTENT_RESULT", results[0]["ACTION_TYPE"])

        // Returning the same request code yields a second success, tagged INTENT_DELEGATE_RESULT
        // with that code.
        LoggerPluginProvider.getSailorManager().propagateResult(activity, started.requestCode, Activity.RESULT_OK, Intent())
        assertEquals("INTENT_DELEGATE_RESULT", results[1]["ACTION_TYPE"])
        assertEquals(started.requestCode, results[1]["REQUEST_CODE"])
    }

    @Test
    fun anUnknownScreenIsReportedAsAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "NOPE" has no handler: one error, no success.
        LoggerPluginProvider.getSailorManager().launchScreen("NOPE", activity, ScreenPluginData(), listener)
        assertEquals(1, errors.size)
        assertEquals(0, results.size)
    }
}
