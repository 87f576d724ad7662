/*
 * Runs a foreground service that shows a persistent notification for an ongoing video call, built
 * from the call metadata JSON and caller name passed as intent extras. The first start that
 * carries metadata creates the notification channel. It then builds a notification whose tap opens
 * the VoIP permission activity with the metadata as a bundle, and a hang-up action that broadcasts
 * the original extras to CallNotificationActionsReceiver. Later start commands only read the
 * overlay-visibility extra and remove the floating overlay when it is not true. The overlay lives
 * in overlayView and wm, which OverlayTouchListener reads while dragging, and onDestroy removes it
 * and clears CallReceiverUtil.isOngoingCallServiceRunning.
 */
package com.braderia.orion.plugins.impl.CallReceiverPluginImpl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.braderia.orion.ColorRes
import com.braderia.orion.DrawableResources
import com.braderia.orion.R
import com.braderia.orion.StringResourceIds
import com.braderia.orion.utils.PendingIntentFlags
import com.braderia.orion.utils.toBundle
import com.welbevia.reactnative.core.nativeComponents.imageview.OptimizedImageView as CachedImageView
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import org.json.JSONObject
import java.util.Random

class OngoingCallService : Service() {
    /**
     * Set only after startForeground has run with parsed metadata, so until then each start
     * command parses the extras again and may build the notification.
     */
    var isAlreadyServiceStarted = false
    /**
     * Public together with wm so OverlayTouchListener can call updateViewLayout on them during a
     * drag; both stay null until addOverlayWindow runs.
     */
    var overlayView: View? = null
    var wm: WindowManager? = null

    private val CHANNEL_ID = "OngoingChannel"
    private val CHANNEL_NAME = "Ongoing Channel"

    /**
     * Null when the metadata extra is missing, in which case no channel, notification or
     * foreground state is set up.
     */
    var callMetaData: JSONObject? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The overlay is detached first, because a view left attached to the WindowManager would
     * outlive the service that added it.
     */
    override fun onDestroy() {
        removeOverlay()
        super.onDestroy()
        CallReceiverUtil.isOngoingCallServiceRunning = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context = this.applicationContext
        val extras = intent?.extras
        // On a repeat start, an absent or false makeOverlayVisibleKey removes the overlay and true
        // keeps it; nothing else is rebuilt, so new extras such as another caller name are
        // ignored.
        if (isAlreadyServiceStarted) {
            if (extras?.getBoolean(CallExtraKeys.makeOverlayVisibleKey) != true) {
                removeOverlay()
            }
            return START_STICKY
        }
        val callMetaString = extras?.getString(CallExtraKeys.callMetaDataKey)
        // JSONObject throws JSONException on malformed text, and nothing here catches it.
        callMetaData =
            if (callMetaString !== null) JSONObject(callMetaString.toString()) else null
        val callerName = extras?.getString(CallExtraKeys.callerNameKey)
        // Without parsed metadata this block is skipped and the method returns START_STICKY
        // without calling startForeground.
        callMetaData?.let { cMetaData ->
            createChannel(context)
            // Current milliseconds truncated to Int; a different request code keeps this
            // PendingIntent from matching an earlier one that holds older extras.
            val requestId = System.currentTimeMillis().toInt()
            val intent =
                CallReceiverUtil.getVoipPermissionActivityIntent(
                    context,
                    VideoCallTypes.videoCallType,
                    Bundle().apply { putBundle(CallExtraKeys.videoCallParamsKey, cMetaData.toBundle()) }
                )
            val videoIntent =
                PendingIntent.getActivity(
                    context,
                    requestId,
                    intent,
                    PendingIntentFlags.pendingIntentFlags
                )

            // PRIORITY_MAX only affects releases without channels, where the channel importance
            // does not apply; setOngoing keeps the user from swiping the notification away.
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentText(resources?.getString(StringResourceIds.ongoing_video_call))
                .setContentTitle(callerName)
                .setSmallIcon(DrawableResources.ic_baseline_phone_in_talk_24)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(videoIntent)
                .setOngoing(true)
                .setColorized(true)
                .setColor(ContextCompat.getColor(this, ColorRes.notificationBackgroundColor))

            val hangUpIntent = Intent(context, CallNotificationActionsReceiver::class.java)
            hangUpIntent.putExtra(CallExtraKeys.actionKey, CallExtraKeys.hangUpKey)
            // Every incoming extra, including the metadata and caller name, is copied so the
            // receiver gets the call data along with the hang-up action key.
            extras?.let { hangUpIntent.putExtras(it) }
            // The hang-up label plus the current time gives each intent a distinct action, so
            // Intent.filterEquals never treats it as equal to an earlier hang-up intent.
            hangUpIntent.action =
                "${resources?.getString(StringResourceIds.hang_up)}${
                    System.currentTimeMillis()
                }"
            val cancelIntent: PendingIntent? = PendingIntent.getBroadcast(
                context,
                Random().nextInt(543254),
                hangUpIntent,
                PendingIntentFlags.pendingIntentFlags
            )
            builder.addAction(
                DrawableResources.ic_baseline_phone_in_talk_24,
                resources?.getString(StringResourceIds.hang_up),
                cancelIntent
            )

            val notification: Notification = builder.build()
            // The notification id is the current time truncated to Int, so it may be negative,
            // which notification ids allow.
            startForeground(System.currentTimeMillis().toInt(), notification)
            isAlreadyServiceStarted = true
        }

        // return start sticky so if app is removed from task manager than service will
        // start again
        return START_STICKY
    }

    /**
     * Inflates the overlay layout and, when the metadata has a "floatingIconImage" object,
     * converts it with Gson into a PictureObject for the button image. It then adds the view as a
     * non-focusable translucent window at the start edge, vertically centred. The root and the
     * button each get an OverlayTouchListener sharing the same layout params, so dragging either
     * one moves the window, and a click on the button navigates to the video call route with the
     * metadata bundle.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Replaced with Pip Mode")
    private fun addOverlayWindow(context: Context, callMetaData: JSONObject) {
        val imageData = callMetaData.optJSONObject("floatingIconImage")

        overlayView =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_ongoing_call_overlay, null)
        val overlayButton = overlayView?.findViewById<CachedImageView>(R.id.ib_overlay)

        if (imageData != null && overlayButton != null) {
            val imageSource = Gson().fromJson(
                imageData.toString(),
                PictureObject::class.java
            )
            overlayButton.setRemoteImageSource(imageSource)
        }

        // TYPE_APPLICATION_OVERLAY is required from API 26; older releases use the deprecated
        // TYPE_PHONE, which is why deprecation warnings are suppressed.
        val layoutFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                WindowManager.LayoutParams.TYPE_PHONE

        // settings of the layout params applied to the service view from top to bottom
        val layoutParams = WindowManager.LayoutParams(
            // width of the view
            WindowManager.LayoutParams.WRAP_CONTENT,
            // height of the view
            WindowManager.LayoutParams.WRAP_CONTENT,
            // type of view, an overlay window shown above other apps
            layoutFlag,
            // this flag specifies that the view should not take focus
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            // pixel format of the window
            PixelFormat.TRANSLUCENT
        )

        // specify the layout params gravity, in this case the start edge, vertically centered
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // specify an initial offset in pixels from the gravity position
        layoutParams.x = 0
        layoutParams.y = 0

        // get the window manager to handle the service root view
        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // add the root view to the window manager
        wm?.addView(overlayView, layoutParams)

        // attach the touch listener so the root view can be dragged on touch
        overlayView?.setOnTouchListener(getTouchListener(layoutParams))

        // OverlayTouchListener.onTouch returns false, so the button still handles the touch itself
        // and its click listener below keeps firing.
        overlayButton?.setOnTouchListener(getTouchListener(layoutParams))

        overlayButton?.setOnClickListener {
            val videoCallBundle = callMetaData.toBundle()
            val navigationBundle = Bundle().apply { putBundle(CallExtraKeys.videoCallParamsKey, videoCallBundle) }
            CallReceiverUtil.navigateOnRNRoute(
                context,
                VideoCallTypes.videoCallType,
                navigationBundle
            )
        }
    }

    /**
     * Does nothing when no overlay was inflated or wm is null; otherwise detaches the view
     * synchronously.
     */
    fun removeOverlay() {
        overlayView?.let { view ->
            wm?.removeViewImmediate(view)
        }
    }

    /**
     * Each call gives a listener with its own drag start values but the same params object, so
     * every drag moves one window position.
     */
    fun getTouchListener(layoutParams: WindowManager.LayoutParams): View.OnTouchListener =
        OverlayTouchListener(layoutParams, this)

    /**
     * Channels exist only from API 26, so on older releases this does nothing. Creating a channel
     * whose id already exists does not create a duplicate. The null sound keeps the call
     * notification silent.
     */
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a Notification Channel
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setSound(null, null)
            val notificationmanager =
                context.getSystemService(NotificationManager::class.java)
            notificationmanager.createNotificationChannel(
                channel
            )
        }
    }
}
