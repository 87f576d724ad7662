/*
 * Classifies the device's current connection and checks whether any network is connected, using
 * the NetworkInfo data from ConnectivityManager. getNetworkType looks only at the active network.
 * A missing or disconnected network maps to NONE and Wi-Fi maps to WIFI. Mobile subtypes map to
 * GG, GGG or GGGG through a fixed table, and everything else maps to UNKNOWN.
 * isAnyNetworkConnected scans every network the manager lists and stops at the first connected
 * one. The object also holds shared HTTP status and key constants, and neither method keeps state
 * between calls.
 */
package com.welbevia.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import extras.DebugLogger
import kotlin.jvm.JvmStatic

object NetworkUtils {

    /**
     * Shared constants; neither method in this object reads them.
     */
    const val HTTP_OK: Int = 200
    const val HTTP_MULTIPLE_CHOICES: Int = 300
    const val HTTP_NOT_FOUND: Int = 404
    const val ANALYTICS_TAG: String = "ANALYTICS_UC"
    const val CLIENT_OFFSET_KEY: String = "CLIENT_OFFSET"

    @JvmStatic
    fun getNetworkType(context: Context): NetworkType2 {
        val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null active network and one that exists but is not connected both lead to NONE.
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        if (!isConnected) {
            return NetworkType2.NONE
        }
        if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
            return NetworkType2.WIFI
        } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            // The subtype is consulted only for mobile networks. For example, an LTE subtype gives
            // GGGG, while any subtype missing from these lists gives UNKNOWN.
            return when (activeNetwork.subtype) {
                // Networks bewteen GPRS and HSPA
                NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_IDEN,
                NETWORK_TYPE_1xRTT -> NetworkType2.GG
                // Networks bewteen HSPA and 4G
                NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA,
                NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD,
                NETWORK_TYPE_HSPAP -> NetworkType2.GGG
                // Only LTE falls into 4G
                NETWORK_TYPE_LTE -> NetworkType2.GGGG
                else -> NetworkType2.UNKNOWN
            }
        }
        // This is reached for connected networks that are neither Wi-Fi nor mobile, such as
        // Ethernet.
        return NetworkType2.UNKNOWN
    }

    @JvmStatic
    @Deprecated("Use INetworkUtils which uses Application context")
    fun isAnyNetworkConnected(context: Context?): Boolean {
        // A null context or a null manager leaves cm null, so the method falls through to false
        // instead of throwing.
        val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val netInfoArr = cm?.allNetworkInfo
        netInfoArr?.let {
            // The method returns on the first entry in CONNECTED state and logs its type name.
            // Networks that are only connecting or suspended do not count.
            for (netInfo in it) {
                if (netInfo.state == NetworkInfo.State.CONNECTED) {
                    DebugLogger.logD("Network", "NETWORK NAME: ${netInfo.typeName}")
                    return true
                }
            }
        }
        return false
    }

}
