/*
 * Builds and inspects the Android notifications for incoming VoIP calls and reports notification
 * state to the backend. On Android 8 and later, createChannel must run before anything posted to
 * the "voip" channel can show. getNotificationBuilderWithActions then assembles the ringing
 * notification with accept, decline, delete and full-screen intents, and
 * dismissIncomingCallNotification tears it down. appNotificationSettings gathers device and
 * per-channel settings through the smaller query helpers, and logRTCEvent posts an event envelope
 * through CallReceiverUtil. Building a notification also writes shared state: bypassPerm here, and
 * the bundle and supportPip fields of CallReceiverUtil.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.data.impl.CallNotificationData
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import com.braderia.orion.R
import com.braderia.orion.utils.PendingIntentFlags
import com.braderia.orion.plugins.impl.CallReceiverPluginImpl.CallNotificationActionsReceiver

import org.json.JSONArray
import org.json.JSONObject

import java.util.Random

object VoipNotificationUtils {
    /**
     * Starts as true, but each call to getNotificationBuilderWithActions overwrites it. It takes
     * the params value, which defaults to true when the key is missing, or null when there is no
     * plugin data or no params.
     */
    var bypassPerm: Boolean? = true
    /**
     * The value string of each entry is what logRTCEvent sends as eventType.
     */
    enum class VoipEventType(val value: String) {
        VOIP_PUSH_RECEIVED("VOIP_PUSH_RECEIVED"),
        DELAYED_VOIP_PUSH_RECEIVED("DELAYED_VOIP_PUSH_RECEIVED"),
        NOTIFICATION_SETTINGS("NOTIFICATION_SETTINGS")
    }

    /**
     * Android reads this as alternating off and on durations in milliseconds: a 0 ms initial wait,
     * then 15 pairs of 1000 ms on and 1000 ms off. That spans 30 seconds in total, the same as the
     * default ringer timeout below.
     */
    val vibrationPattern =  longArrayOf(
        0,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        1000,
        )


    /**
     * Fire-and-forget: both callbacks are empty, so a failed request is neither retried nor
     * reported to the caller.
     */
    fun logRTCEvent(context: Context, eventType: VoipEventType, payload: JSONObject? = null) {
        CallReceiverUtil.doNetworkCall(
            LogEventPaths.pushLogEventPath,
            JSONObject().apply {
                putOpt("eventType", eventType.value)
                putOpt("timestamp", System.currentTimeMillis())
                // A null payload is replaced with an empty object, so the request body always
                // carries a payload key.
                putOpt("payload", payload?: JSONObject())
            },
            object : PluginCallback<JSONObject, JSONObject> {
                override fun error(e: JSONObject) {
                }

                override fun success(s: JSONObject) {
                }
            }
        )
    }

    private fun getFullScreenIntent(context: Context, callReceiverPluginData: CallReceiverPluginData?) : PendingIntent {
        // A random request code keeps this PendingIntent from matching, and so replacing, one
        // created for an earlier call.
        val pendingIntentId = Random().nextInt(543254)

        val fullScreenIntent = CallReceiverUtil.getIncomingCallActivityIntent(context, VideoCallTypes.incomingVideoCallType, CallReceiverUtil.getCallInitBundle(callReceiverPluginData))

        return PendingIntent.getActivity(
            context,
            pendingIntentId,
            fullScreenIntent,
            PendingIntentFlags.pendingIntentFlags
        )
    }

    /**
     * Returns an object with device_id, device_type, device_oem and a notificationPreference
     * block. Below Android 8 the channels array stays empty, and below Android 10 the paused key
     * is left out.
     */
    fun appNotificationSettings(context: Context): JSONObject {
        val payload = JSONObject()
        val notificationPreferenceContext = JSONObject()
        // putOpt skips null values, so if the platform returns no ANDROID_ID the device_id key is
        // simply absent.
        payload.putOpt(
            "device_id",
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        )
        payload.putOpt(
            "device_type", "android"
        )
        payload.putOpt(
            "device_oem", "${Build.MANUFACTURER} ${Build.MODEL}"
        )
        val notificationManager = NotificationManagerCompat.from(context)
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelsList = JSONArray()
        // Channels only exist from Android 8, so older devices report no per-channel entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (i in 0 until notificationManager.notificationChannels.size) {
                val channelId =
                    notificationManager.notificationChannels[i].id
                val channelName =
                    notificationManager.notificationChannels[i].name.toString()
                val notificationChannelObject = JSONObject()
                notificationChannelObject.putOpt("id", channelId)
                notificationChannelObject.putOpt("name", channelName)
                notificationChannelObject.putOpt("enabled", isNotificationChannelEnabled(context, channelId))
                notificationChannelObject.putOpt("soundEnabled", isNotificationChannelSoundEnabled(context, channelId))
                // soundVolumeLevel is filled with the channel's importance level from
                // getNotificationChannelImportance, not with a volume.
                notificationChannelObject.putOpt("soundVolumeLevel", getNotificationChannelImportance(context, channelId))
                notificationChannelsList.put(
                    notificationChannelObject
                )
            }
        }
        notificationPreferenceContext.putOpt("channels", notificationChannelsList)
        notificationPreferenceContext.putOpt("enabled", notificationManager.areNotificationsEnabled())
        notificationPreferenceContext.putOpt("importance",  notificationManager.importance)
        // streamVolume is the current volume of the notification audio stream, taken from
        // getNotificationSoundLevelForDevice.
        notificationPreferenceContext.putOpt("streamVolume", getNotificationSoundLevelForDevice(context))
        // areNotificationsPaused is only available from Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationPreferenceContext.put("paused", nm.areNotificationsPaused())
        }
        payload.putOpt("notificationPreference", notificationPreferenceContext)

        return payload
    }


    /**
     * Does nothing below Android 8. On later versions, once the "voip" channel exists, calling
     * this again can only change its name and description; its sound, vibration and importance
     * stay as they were first created.
     */
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "VOIP Call"
            val description = "Call Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The id "voip" must match the channel id passed to NotificationCompat.Builder in
            // getNotificationBuilderWithActions.
            val channel = NotificationChannel("voip", name, importance)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.description = description
            val ringtoneUri = Settings.System.DEFAULT_RINGTONE_URI
            // On Android 8 and later the ringtone sound and vibration come from the channel, not
            // from the setSound and setVibrate calls on the builder.
            channel.setSound(
                ringtoneUri,
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            channel.vibrationPattern = vibrationPattern
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * Cancels this app's notification with id 1548, then asks CallReceiverUtil to close the
     * incoming-call screen.
     */
    fun dismissIncomingCallNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(1548)
        CallReceiverUtil.closeIncomingCallScreen(context)
    }

    /**
     * Returns an unposted builder, and the caller must post it. The only return statement yields a
     * non-null builder despite the nullable type.
     */
    fun getNotificationBuilderWithActions(
        context: Context,
        callNotificationData: CallNotificationData,
        extras: Bundle?,
        callReceiverPluginData: CallReceiverPluginData?
    ): NotificationCompat.Builder? {
        val mainLayout = RemoteViews(
            context.packageName,
            R.layout.layout_call_notification
        )

        mainLayout.setTextViewText(R.id.tv_title, callNotificationData.title)
        mainLayout.setTextViewText(R.id.tv_message, callNotificationData.message)


        // Side effect: every build overwrites the shared call bundle and the supportPip flag on
        // CallReceiverUtil. supportPip becomes false when the plugin data, its params or the key
        // is missing.
        CallReceiverUtil.bundle = CallReceiverUtil.getCallInitBundle(callReceiverPluginData)
        CallReceiverUtil.supportPip = callReceiverPluginData?.params?.optBoolean("supportPip", false) ?: false

        // Declined call
        val broadcastIntentAccept =
            Intent(context, CallNotificationActionsReceiver::class.java).apply {
                // The decline intent is stored as the action value under actionKey.
                this.putExtra(
                    CallExtraKeys.actionKey,
                    CallExtraKeys.declineCallKey
                )
                // The caller's extras are merged after actionKey, so an action_key entry in extras
                // would replace the decline value.
                if (extras != null)
                    this.putExtras(extras)
            }
        val declineText = context.resources?.getString(R.string.decline_call)
        // The resource text plus the current time in milliseconds gives each decline intent a
        // distinct action. Android then treats it as a new PendingIntent rather than reusing an
        // earlier one.
        broadcastIntentAccept.action = declineText + System.currentTimeMillis()
        val pendingIdDeclinedCall = Random().nextInt(543254)

        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            pendingIdDeclinedCall,
            broadcastIntentAccept,
            PendingIntentFlags.pendingIntentFlags
        )

        // Missed call
        val broadcastIntentMissed =
            Intent(context, CallNotificationActionsReceiver::class.java).apply {
                this.putExtra(
                    CallExtraKeys.actionKey,
                    CallExtraKeys.missedCallKey
                )
                if (extras != null)
                    this.putExtras(extras)
            }

        // This reuses the decline request code, but it still yields a separate PendingIntent
        // because only the decline intent carries an action.
        val missedCall: PendingIntent = PendingIntent.getBroadcast(
            context,
            pendingIdDeclinedCall,
            broadcastIntentMissed,
            PendingIntentFlags.pendingIntentFlags
        )


        //standard layout
        mainLayout.setOnClickPendingIntent(R.id.bt_left, pendingIntent)
        // The custom layout's left button shows the decline text and fires the same broadcast as
        // the Decline action.
        mainLayout.setTextViewText(R.id.bt_left, declineText)

        // Defaults to 30 seconds in milliseconds.
        var ringerTimeout = 30 * 1000L

        callReceiverPluginData?.params?.let {
            // optInt returns 0 for a missing or non-numeric key, so 0 keeps the default; for
            // example, a ringerTimeout of 45 becomes 45000 ms. Negative values are not filtered
            // out.
            it.optInt(CallExtraKeys.ringerTimeoutKey).takeIf { it != 0 }?.let {
                ringerTimeout = it * 1000L
            }
        }

        bypassPerm = callReceiverPluginData?.params?.optBoolean(CallExtraKeys.bypassPermKey, true)

        val acceptCallIntent = Intent(context, VoipPermissionActivity::class.java)
        acceptCallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Forwards the current bypassPerm, possibly null, to VoipPermissionActivity under
        // BYPASS_PERM_CHECK.
        acceptCallIntent.putExtra("BYPASS_PERM_CHECK", bypassPerm)
        // Request code 0 is fixed, so every accept intent resolves to the same PendingIntent for
        // this activity.
        val pendingAcceptCallIntent: PendingIntent = PendingIntent.getActivity(context, 0, acceptCallIntent, PendingIntentFlags.pendingIntentFlags)

        val builder = NotificationCompat.Builder(context, "voip")
            .setSmallIcon(R.drawable.ic_baseline_phone_in_talk_24)
            .setContentTitle(callNotificationData.title)
            .setContentText(callNotificationData.message)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setTimeoutAfter(ringerTimeout)
            .setDeleteIntent(missedCall)
            .setFullScreenIntent(getFullScreenIntent(context, callReceiverPluginData), true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(android.R.drawable.ic_menu_call, "Accept", pendingAcceptCallIntent)
            .addAction(android.R.drawable.ic_menu_delete, "Decline", pendingIntent)
            .setOngoing(true)
            .setSound(Settings.System.DEFAULT_RINGTONE_URI, AudioManager.STREAM_RING)
            .setOnlyAlertOnce(false)
            .setVibrate(vibrationPattern)

        return builder
    }

    /**
     * Reports the current volume of the notification stream, not of the ring stream.
     */
    fun getNotificationSoundLevelForDevice(context: Context): Int {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
    }

    /**
     * On Android 8 and later this reads the named channel's importance, and a null or blank id
     * returns -500. Older versions return the app-wide importance from NotificationManagerCompat
     * and ignore channelId.
     */
    fun getNotificationChannelImportance(context: Context, channelId: String?): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channelId.isNullOrBlank()) -500
            else (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotificationChannel(channelId)
                .importance
        } else {
            NotificationManagerCompat.from(context)
                .importance
        }
    }

    /**
     * On Android 8 and later a channel counts as enabled unless its importance is IMPORTANCE_NONE,
     * and a null or blank id gives false. Older versions fall back to the app-wide
     * notifications-enabled setting.
     */
    fun isNotificationEnabled(context: Context, channelId: String?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channelId.isNullOrBlank()) false else (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .getNotificationChannel(channelId).importance != NotificationManager.IMPORTANCE_NONE
        } else {
            NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
        }
    }

    /**
     * Same rule as isNotificationEnabled, written with early returns: null or blank ids return
     * false on Android 8 and later. Older versions report whether the app's notifications are
     * enabled.
     */
    fun isNotificationChannelEnabled(context: Context, channelId: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId ?: return false
            if (channelId.isBlank()) return false
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                notificationManager.getNotificationChannel(channelId)

            return channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * True only on Android 8 and later when the channel has a sound URI set. A null or blank id
     * gives false.
     */
    fun isNotificationChannelSoundEnabled(context: Context, channelId: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId ?: return false
            if (channelId.isBlank()) return false
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                notificationManager.getNotificationChannel(channelId)

            return channel.sound != null
        }
        // Below Android 8 there are no channels, so this always reports no sound.
        return false
    }
}
