/*
 * Holds one scanned network's SSID and its rssi signal value.
 */
package com.braderia.smart_appliance.helpers

data class WifiNetwork(
    val ssid: String,
    val rssi: Int
){
    override fun toString(): String {
        return "WiFiNetwork(ssid=$ssid, rssi=$rssi)"
    }
}
