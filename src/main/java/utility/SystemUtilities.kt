/*
 * Reads device state on demand from Android system services, Build fields and network interfaces,
 * and caches none of it. Most calls take a Context; appContext serves callers that have none, once
 * init has run.
 */
package utility

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import org.json.JSONArray
import org.json.JSONObject
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * What the device tells about itself: battery, power, sound and notification state, its network
 * operator and address, its model and OS, and the app's version.
 */
object SystemUtilities {

    /** The application context; set by init at the app's start. */
    @SuppressLint("StaticFieldLeak")
    lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        // Stores the application context rather than the one passed, so no activity is held here.
        // Reading appContext before init throws, because the property is lateinit.
        appContext = context.applicationContext
    }

    /** The first non-loopback IPv4 address of the device, or null when it has none. */
    @JvmStatic
    val ipAddress: String?
        get() = try {
            // Interfaces are searched in enumeration order and the first non-loopback IPv4 address
            // wins. A null enumeration becomes an empty list, and any exception, such as a
            // SocketException, yields null.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }?.hostAddress
        } catch (e: Exception) {
            null
        }

    /**
     * Width in pixels, taken from the system resources, so no context is needed.
     */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * The cast to TelephonyManager? lets a missing service come back as null.
     */
    @JvmStatic
    fun getSimOperatorName(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.simOperatorName

    /**
     * Unlike the SIM operator above, this is the operator of the network the device is registered
     * on.
     */
    @JvmStatic
    fun getNetworkOperatorName2(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName

    /** Battery charge in percent. */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    /**
     * Before API 23 this is false without asking the PowerManager.
     */
    @JvmStatic
    fun isDeviceIdleMode(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isDeviceIdleMode

    @JvmStatic
    fun isPowerSaveOn(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Each notification channel of the app with its id, name and importance. */
    @JvmStatic
    fun getNotificationChannels(context: Context): JSONArray {
        val channels = JSONArray()
        // Notification channels exist from API 26; on older releases the array comes back empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (channel in manager.notificationChannels) {
                channels.put(JSONObject()
                    .put("id", channel.id)
                    .put("name", channel.name.toString())
                    .put("importance", channel.importance))
            }
        }
        return channels
    }

    /** Do not disturb: any interruption filter other than "all". */
    @JvmStatic
    fun isDndMode(context: Context): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL
    }

    @JvmStatic
    fun getRingerModeName(context: Context): String =
        when ((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode) {
            // Every other mode, including RINGER_MODE_NORMAL, maps to "normal".
            AudioManager.RINGER_MODE_SILENT -> "silent"
            AudioManager.RINGER_MODE_VIBRATE -> "vibrate"
            else -> "normal"
        }

    /** The Android release, e.g. "14". */
    @JvmStatic
    fun getVersionCodeName(): String = Build.VERSION.RELEASE ?: ""

    /**
     * Avoids repeating the maker: MANUFACTURER "Acme" with MODEL "Acme X1" gives "Acme X1", and
     * with MODEL "X1" it also gives "Acme X1". The check is case-sensitive.
     */
    @JvmStatic
    fun getDeviceName(): String =
        if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL else Build.MANUFACTURER + " " + Build.MODEL

    /**
     * A null versionName gives an empty string.
     */
    @JvmStatic
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
