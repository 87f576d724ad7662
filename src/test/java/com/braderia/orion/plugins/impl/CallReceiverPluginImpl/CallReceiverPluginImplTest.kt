package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Activity
import com.braderia.orion.plugins.OrionPluginRegistries
import com.welbevia.plugins.PluginType
import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.CallNotificationData
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import com.welbevia.plugins.data.impl.VideoCallReceiverPluginData
import com.welbevia.plugins.type.CallReceiverPlugin
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallReceiverPluginImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val plugin = OrionPluginRegistries.createRegistry(PluginType.ORION).getPlugin(PluginType2.CALL_RECEIVER) as CallReceiverPlugin
    private val call = CallReceiverPluginData(
        CallNotificationData("Asha is calling", "Video consultation", "call", null, "t1", null), JSONObject())

    @Test
    fun aCallPushRingsThroughTheHeadsUpService() {
        plugin.receiveCall(app, call)
        val intent = shadowOf(app).nextStartedService
        assertEquals(HeadsupCallNotificationService::class.java.name, intent.component!!.className)
        assertEquals(call, intent.getParcelableExtra<CallReceiverPluginData>(CallExtraKeys.pluginDataKey))
        val service = Robolectric.buildService(HeadsupCallNotificationService::class.java, intent).create().startCommand(0, 1)
        val shown = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Asha is calling", shown.extras.getCharSequence("android.title").toString())
        assertEquals(2, shown.actions.size)
        service.destroy()
    }

    @Test
    fun noCallRingsWhileACallIsOngoing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        plugin.callJoined(activity, VideoCallReceiverPluginData("Asha", JSONObject()))
        assertEquals(OngoingCallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        plugin.receiveCall(app, call)
        assertNull(shadowOf(app).nextStartedService)
        plugin.callEnded(activity, VideoCallReceiverPluginData("Asha", null))
    }
}
