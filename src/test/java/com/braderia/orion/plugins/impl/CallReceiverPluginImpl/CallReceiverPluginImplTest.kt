/*
 * Tests the CALL_RECEIVER plugin from the ORION registry. receiveCall starts
 * HeadsupCallNotificationService with the call data, and the service posts a foreground
 * notification with two actions. callJoined starts OngoingCallService and blocks further ringing.
 * The manifest must declare what the ringing service and VoipPermissionActivity need. A VoIP push
 * is followed from NotificationProcessor through the accept action and VoipPermissionActivity to
 * VoipCallActivity, and callEnded then leads to BottomNavigationBaseActivity.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tinkle.NotificationProcessor

@RunWith(RobolectricTestRunner::class)
class CallReceiverPluginImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken from the same registry the app builds, so the test exercises the app's wiring.
     */
    private val plugin = OrionPluginRegistries.createRegistry(PluginType.ORION).getPlugin(PluginType2.CALL_RECEIVER) as CallReceiverPlugin
    /**
     * The title "Asha is calling" is the value the notification tests later expect.
     */
    private val call = CallReceiverPluginData(
        CallNotificationData("Asha is calling", "Video consultation", "call", null, "t1", null), JSONObject())

    @Test
    fun aCallPushRingsThroughTheHeadsUpService() {
        plugin.receiveCall(app, call)
        val intent = shadowOf(app).nextStartedService
        assertEquals(HeadsupCallNotificationService::class.java.name, intent.component!!.className)
        assertEquals(call, intent.getParcelableExtra<CallReceiverPluginData>(CallExtraKeys.pluginDataKey))
        // Creates the service and delivers one start command (flags 0, start id 1) so it posts its
        // notification.
        val service = Robolectric.buildService(HeadsupCallNotificationService::class.java, intent).create().startCommand(0, 1)
        val shown = shadowOf(service.get()).lastForegroundNotification
        assertEquals("Asha is calling", shown.extras.getCharSequence("android.title").toString())
        // The notification has two actions, and the VoIP test treats index 0 as accept.
        assertEquals(2, shown.actions.size)
        // Destroys the service so it does not remain running after the test.
        service.destroy()
    }

    @Test
    fun noCallRingsWhileACallIsOngoing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Joining a call starts OngoingCallService.
        plugin.callJoined(activity, VideoCallReceiverPluginData("Asha", JSONObject()))
        assertEquals(OngoingCallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        plugin.receiveCall(app, call)
        // Returns null because receiveCall started no service while the call was ongoing.
        assertNull(shadowOf(app).nextStartedService)
        plugin.callEnded(activity, VideoCallReceiverPluginData("Asha", null))
    }

    /** The ringing runs in the foreground, vibrates and shows the call full screen; its accept asks for what the app declares. */
    @Test
    fun aRingingCallHoldsWhatItsServiceAndPermissionStepNeed() {
        plugin.receiveCall(app, call)
        val started = shadowOf(app).nextStartedService
        val service = app.packageManager.getServiceInfo(started.component!!, 0)
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        // A value other than 0 means the manifest gives the ringing service a foreground service
        // type.
        assertTrue(service.foregroundServiceType != 0)
        assertTrue(declared.containsAll(listOf(Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL,
            Manifest.permission.MANAGE_OWN_CALLS, Manifest.permission.VIBRATE, Manifest.permission.USE_FULL_SCREEN_INTENT)))
        val asking = Robolectric.buildActivity(VoipPermissionActivity::class.java).setup().get()
        // Every permission that VoipPermissionActivity requests during setup must be in the
        // manifest.
        assertTrue(declared.containsAll(shadowOf(asking).lastRequestedPermission.requestedPermissions.toList()))
    }

    /** A VoIP push rings; its accept opens the call screen (camera and microphone granted) with the call, and the call's end leads home. */
    @Test
    fun anAcceptedVoipPushOpensTheCallScreenWithTheCall() {
        // The "voip" template type is what routes this push to ringing.
        val push = JSONObject().put("title", "Asha is calling").put("notification_type", "call").put("template_type", "voip")
        // Both the notification and meta_data are JSON strings, and the roomId "r7" travels inside
        // meta_data.
        NotificationProcessor(app).processNotification(JSONObject().put("notification", push.toString()).put("gcm_id", "g-call")
            .put("transaction_id", "t2").put("meta_data", JSONObject().put("roomId", "r7").toString()))
        // The push started the ringing service, and creating it here posts its notification.
        val ringing = Robolectric.buildService(HeadsupCallNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // actions[0] is accept, and its PendingIntent's saved intent is delivered straight to the
        // receiver.
        val accept = shadowOf(ringing.get()).lastForegroundNotification.actions[0].actionIntent
        CallNotificationActionsReceiver().onReceive(app, shadowOf(accept).savedIntent)
        // Camera and microphone are granted before the permission screen is set up, so it
        // continues straight to the call screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Accepting started VoipPermissionActivity, which is built from that intent.
        val asking = Robolectric.buildActivity(VoipPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val callIntent = shadowOf(asking).nextStartedActivity
        assertEquals(VoipCallActivity::class.java.name, callIntent.component!!.className)
        // The call screen's launch bundle holds the route "videoCall" and carries the roomId
        // inside initData.
        val launch = callIntent.getBundleExtra("bundle")!!
        assertEquals("videoCall", launch.getString("route"))
        assertEquals("r7", launch.getBundle("initData")!!.getBundle(CallExtraKeys.videoCallParamsKey)!!.getString("roomId"))

        val callScreen = Robolectric.buildActivity(VoipCallActivity::class.java, callIntent).setup().get()
        // Ending the call from the call screen and then idling leads to the
        // BottomNavigationBaseActivity checked below.
        plugin.callEnded(callScreen, VideoCallReceiverPluginData("Asha", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomNavigationBaseActivity::class.java.name, shadowOf(callScreen).nextStartedActivity.component!!.className)
        // Destroys the ringing service started earlier in this test.
        ringing.destroy()
    }
}
