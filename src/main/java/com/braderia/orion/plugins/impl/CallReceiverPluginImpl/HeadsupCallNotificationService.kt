/*
 * Runs the incoming-call foreground service. Each start command that carries plugin data starts a
 * ring timeout, rings or vibrates according to the device ringer mode, creates a silent
 * high-importance channel and posts an ongoing call notification with a full-screen intent and
 * accept and decline actions. The accept, decline and timeout paths all send broadcasts to
 * CallNotificationActionsReceiver, each with an action key and the start intent's extras. Sound
 * and vibration run on one shared coroutine scope; onDestroy stops them, cancels the timer and
 * then cancels that scope.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.welbevia.plugins.PluginType2
import com.welbevia.plugins.data.impl.CallNotificationData
import com.welbevia.plugins.data.impl.CallReceiverPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.orion.R
import com.braderia.orion.utils.PendingIntentFlags

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.io.IOException
import java.util.Random

class HeadsupCallNotificationService : Service() {
    /**
     * Ring timeout timer. It is reassigned on each start command and cancelled in onDestroy.
     */
    private var cdt: CountDownTimer? = null
    /**
     * Set only when vibration starts, so that stopVibration has something to cancel; it stays null
     * if the ringer mode never led to vibrating.
     */
    private var vibrator: Vibrator? = null
    /**
     * Used both by createChannel and by the notification builder, which must name the same channel
     * that was created before it.
     */
    private val CHANNEL_ID = "VoipChannel"
    private val CHANNEL_NAME = "Voip Channel"

    /**
     * Starts vibrating after a delay of 0, then alternates 1000 ms of vibration with 1000 ms of
     * pause over 30 segments. That is 15 pulses in about 30 seconds, the same as the default ring
     * timeout.
     */
    val vibrationPattern = longArrayOf(
        0, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
        1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
        1000, 1000, 1000, 1000, 1000, 1000, 1000,
        1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000
    )
    /**
     * Created on first use and reused for every ring. playRingtone resets it before setting a new
     * data source.
     */
    private val mMediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    /**
     * The Default dispatcher keeps ringtone setup and vibrator calls off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private fun getFullScreenIntent(
        context: Context,
        callReceiverPluginData: CallReceiverPluginData
    ): PendingIntent {
        // A random request code from 0 to 543253 keeps this PendingIntent apart from earlier ones
        // that were made with a different code.
        val requestCode = Random().nextInt(543254)
        val intent = CallReceiverUtil.getIncomingCallActivityIntent(
            context,
            VideoCallTypes.incomingVideoCallType,
            CallReceiverUtil.getCallInitBundle(callReceiverPluginData)
        )

        // Opens the incoming video call activity with the call init bundle when the notification
        // fires its full-screen intent.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntentFlags.getSDKVersion()
        )
    }

    private fun handleRingtoneWithVibration(
        context: Context,
        ringtone: String?
    ) {
        val loggerPlugin =
            UcReactApplication.getInstance().pluginRegistry.getPlugin(PluginType2.LOGGER) as LoggerPlugin
        try {
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val mode = audioManager.ringerMode
            var silentMode = false
            var onlyVibrate = false
            // Net effect of the flags: normal mode plays the ringtone, vibrate mode only vibrates,
            // and silent mode (or any other value) does neither.
            when (mode) {
                AudioManager.RINGER_MODE_SILENT -> silentMode = false
                AudioManager.RINGER_MODE_VIBRATE -> onlyVibrate = true
                AudioManager.RINGER_MODE_NORMAL -> {
                    onlyVibrate = false
                    silentMode = true
                }
            }
            if (silentMode) {
                playRingtone(context, ringtone)
            }
            if (onlyVibrate) {
                vibrate(context)
            }
        } catch (e: IOException) {
            loggerPlugin.logException(e)
        } catch (e: IllegalStateException) {
            loggerPlugin.logException(e)
        } catch (e: IllegalArgumentException) {
            loggerPlugin.logException(e)
        }
    }

    private fun playRingtone(context: Context, ringtone: String?) {
        coroutineScope.launch {
            // Uses the device's current default ringtone URI.
            val notification =
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            // reset puts the shared player back to idle, so setDataSource is allowed even after an
            // earlier ring.
            mMediaPlayer.reset()

            mMediaPlayer.setDataSource(context, notification)
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // If the ring stream volume is zero, the player gets a data source but is never
            // prepared, so nothing plays.
            if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING)
                mMediaPlayer.prepareAsync()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                mMediaPlayer.setOnErrorListener { mediaPlayer: MediaPlayer?, i: Int, i1: Int ->
                    val loggerPlugin =
                        UcReactApplication.getInstance().pluginRegistry.getPlugin(
                            PluginType2.LOGGER
                        ) as LoggerPlugin

                    loggerPlugin.logWarning(
                        CallReceiverPluginImpl.tag,
                        "Error in ring play : what: " + i + ", extra: " + i1
                    )
                    true
                }
                // Playback begins only once the asynchronous preparation finishes.
                mMediaPlayer.setOnPreparedListener { mMediaPlayer.start() }
            }
        }
    }

    private fun stopRingtone() {
        // stop is called only on a player that is playing; an idle or merely prepared player is
        // left as it is.
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
    }

    private fun stopVibration() {
        vibrator?.cancel()
    }

    private fun vibrate(context: Context) {
        coroutineScope.launch {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A repeat index of -1 plays the pattern once instead of looping it.
                vibrator?.vibrate(VibrationEffect.createWaveform(vibrationPattern, -1))
            } else {
                // Backward compatibility
                vibrator?.vibrate(vibrationPattern, -1)
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Does nothing below API 26, which has no notification channels. Calling it again with the
     * same ID leaves the existing channel in place.
     */
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            notificationChannel.description = "Call Notifications"
            // The channel has no sound, so the only audible ring comes from the service's own
            // MediaPlayer.
            notificationChannel.setSound(null, null)
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Both action intents get the start bundle's extras, so the receiver gets the same call data
     * the service was started with.
     */
    fun getNotificationBuilderWithActions(
        context: Context,
        callNotificationData: CallNotificationData,
        bundle: Bundle?,
        callReceiverPluginData: CallReceiverPluginData
    ): NotificationCompat.Builder? {

        val remoteViews =
            RemoteViews(context.packageName, R.layout.layout_call_notification)
        remoteViews.setTextViewText(R.id.tv_title, callNotificationData.title)
        remoteViews.setTextViewText(R.id.tv_message, callNotificationData.message)

        val declineIntent = Intent(context, CallNotificationActionsReceiver::class.java)
        declineIntent.putExtra(CallExtraKeys.actionKey, CallExtraKeys.declineCallKey)
        if (bundle != null) {
            declineIntent.putExtras(bundle)
        }
        var declineString: String? = null
        if (context.resources != null) {
            declineString = context.resources.getString(R.string.decline_call)
        }
        // Appending the current time makes each action string unique, so the new PendingIntent is
        // not matched to an older one with the same label.
        declineIntent.action = declineString + System.currentTimeMillis()
        var randomInt = Random().nextInt(543254)

        val declinePendingIntent = PendingIntent.getBroadcast(
            context,
            randomInt,
            declineIntent,
            PendingIntentFlags.getSDKVersion()
        )

        remoteViews.setOnClickPendingIntent(R.id.bt_left, declinePendingIntent)
        remoteViews.setTextViewText(R.id.bt_left, declineString)

        val acceptIntent = Intent(context, CallNotificationActionsReceiver::class.java)
        acceptIntent.putExtra(CallExtraKeys.actionKey, CallExtraKeys.acceptCallKey)
        if (bundle != null) {
            acceptIntent.putExtras(bundle)
        }
        var acceptString: String? = null
        if (context.resources != null) {
            acceptString = context.resources.getString(R.string.accept_call)
        }
        acceptIntent.action = acceptString + System.currentTimeMillis()


        randomInt = Random().nextInt(543254)
        val acceptPendingIntent = PendingIntent.getBroadcast(
            context,
            randomInt,
            acceptIntent,
            PendingIntentFlags.getSDKVersion()
        )

        // Built with the service itself as context. The full-screen intent and the public
        // visibility let the call show over the lock screen, and setOngoing keeps the user from
        // swiping it away.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_baseline_phone_in_talk_24)
            .setContentTitle(callNotificationData.title)
            .setContentText(callNotificationData.message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(getFullScreenIntent(context, callReceiverPluginData), true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(
                NotificationCompat.Action.Builder(
                    android.R.drawable.ic_menu_call, HtmlCompat.fromHtml(
                        "<font color=\"${
                            ContextCompat.getColor(
                                context,
                                android.R.color.holo_green_light
                            )
                        }\">" +
                                context.getString(R.string.accept_call) + "</font>", 0
                    ), acceptPendingIntent
                ).build()
            )
            .addAction(
                NotificationCompat.Action.Builder(
                    android.R.drawable.ic_delete, HtmlCompat.fromHtml(
                        "<font color=\"${
                            ContextCompat.getColor(
                                context,
                                android.R.color.holo_red_light
                            )
                        }\">" +
                                context.getString(R.string.decline_call) + "</font>", 0
                    ), declinePendingIntent
                ).build()
            )
            .setOngoing(true)
    }

    override fun onBind(arg0: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        stopRingtone()
        stopVibration()
        cdt?.cancel()
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context: Context = applicationContext
        val notification: Notification?
        val bundle = intent?.extras
        // A sticky service that the system restarts gets a null intent. That leaves extras null
        // and skips the whole block, so no timer, sound or notification is started.
        val extras: CallReceiverPluginData? =
            bundle?.getParcelable(CallExtraKeys.pluginDataKey) as CallReceiverPluginData?
        val pluginData: CallNotificationData? = extras?.notificationData
        if (extras != null && pluginData != null) {
            // The timeout starts before the ringing and the notification, so it runs even if the
            // ringtone setup fails and is logged.
            startCountDownTimer(context, extras, bundle)
            handleRingtoneWithVibration(context, pluginData.sound)
            createChannel(context)
            notification = getNotificationBuilderWithActions(context, pluginData, bundle, extras)?.build()
            // The notification ID is the current time in milliseconds truncated to Int, so each
            // start command gets a different ID.
            startForeground(System.currentTimeMillis().toInt(), notification)
        }
        return Service.START_STICKY

    }

    fun startCountDownTimer(context: Context, data: CallReceiverPluginData?, bundle: Bundle?) {
        // Default ring timeout of 30000 ms.
        var timeoutDuration: Long = 30000
        if (data != null) {
            val pluginData = data.params
            if (pluginData != null) {
                // The timeout value is in seconds, and 0 keeps the default. For example, 45
                // becomes 45000 ms.
                val ringerTimeout = pluginData.optInt(CallExtraKeys.ringerTimeoutKey)
                if (ringerTimeout != 0) {
                    timeoutDuration = ringerTimeout * 1000L
                }
            }
        }

        // Ticks once a second; only the finish matters.
        cdt = object : CountDownTimer(timeoutDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // On timeout, closes the call screen and reports a missed call through the same
            // receiver that the accept and decline actions use, with the same bundle extras.
            override fun onFinish() {
                CallReceiverUtil.closeIncomingCallScreen(context)

                val intent =
                    Intent(context, CallNotificationActionsReceiver::class.java)
                intent.putExtra(CallExtraKeys.actionKey, CallExtraKeys.missedCallKey)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                context.sendBroadcast(intent)
            }
        }.start()
    }
}
