/*
 * Polls the Wi-Fi connection every 500 ms for up to 30 seconds, then reports the connected SSID to
 * a plugin callback. startScan stores the callback and starts the timer built at construction, and
 * that timer reads and writes the scanner's private ssid and listener. A tick stops early with an
 * error when Wi-Fi is off. It calls onFinish at once when the connection is complete with a usable
 * address.
 */
package com.braderia.iotmodule

import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import com.welbevia.plugins.PluginCallback
import java.net.InetAddress
import java.net.UnknownHostException

class WifiSsidScanner(wifiManager: WifiManager?) {
    private val timeoutMillis = 30000 // 30s

    private var ssid: String = ""
    private var listener: PluginCallback<Any, Any>? = null
    private var timer: CountDownTimer? = WifiScanTimer(wifiManager, this, timeoutMillis.toLong())

    fun startScan(wifiScanIPluginCapabilityListener: PluginCallback<Any, Any>) {
        listener = wifiScanIPluginCapabilityListener
        timer?.start()
    }

    /**
     * Splits a little-endian int address into four bytes, lowest first: 0x0100A8C0 gives C0, A8,
     * 00, 01, i.e. 192.168.0.1.
     */
    fun ipToBytes(hostAddress: Int): ByteArray {
        return byteArrayOf(
            (hostAddress and 0xff).toByte(),
            (hostAddress shr 8 and 0xff).toByte(),
            (hostAddress shr 16 and 0xff).toByte(),
            (hostAddress shr 24 and 0xff).toByte()
        )
    }

    internal class WifiScanTimer(
        private val wifiManager: WifiManager?,
        private val scanner: WifiSsidScanner,
        millis: Long
    ) :
        CountDownTimer(millis, 500) {

        override fun onFinish() {
            scanner.ssid = wifiManager!!.connectionInfo.ssid
            if (null != scanner.ssid) {
                // strip the surrounding double quotes from the SSID
                scanner.ssid = scanner.ssid.replace("^\"|\"$".toRegex(), "")
            }
            scanner.listener?.success(scanner.ssid)
        }

        override fun onTick(millisUntilFinished: Long) {
            if (wifiManager != null && !wifiManager.isWifiEnabled) {
                // Cancelling here means no further ticks and no onFinish follow, so only the error
                // reaches the listener.
                scanner.listener?.error("WIFI_DISABLED_ERROR")
                cancel()
                return
            }

            val wifiInfo = wifiManager?.connectionInfo
            // Any other supplicant state leaves the timer running, so the check is repeated on the
            // next tick.
            if (wifiInfo?.supplicantState === SupplicantState.COMPLETED) {
                val dhcpInfo = wifiManager?.dhcpInfo ?: return

                val addressBytes = scanner.ipToBytes(dhcpInfo.ipAddress)
                val address: InetAddress

                address = try {
                    InetAddress.getByAddress(addressBytes)
                } catch (e: UnknownHostException) {
                    return
                }

                val netmask = scanner.ipToBytes(dhcpInfo.serverAddress)
                val gateWay: InetAddress

                try {
                    gateWay = InetAddress.getByAddress(netmask)
                    // Returning without cancel lets the next tick retry, e.g. while DHCP still
                    // reports the address 0.0.0.0.
                    if (gateWay.hostAddress.isEmpty() || address.toString().isEmpty() || "/0.0.0.0" == address.toString()
                    ) {
                        return
                    }
                } catch (e: UnknownHostException) {
                    // After this error the code still falls through to cancel and onFinish, so a
                    // success call follows it.
                    scanner.listener?.error("WIFI_SCAN_ERROR")
                }

                cancel()
                onFinish()
            }
        }
    }
}
