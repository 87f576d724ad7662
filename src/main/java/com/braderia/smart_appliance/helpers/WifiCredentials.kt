/*
 * Pairs an SSID with its password; toString prints both, labelled UserWifiDetails.
 */
package com.braderia.smart_appliance.helpers

data class WifiCredentials(
    val ssid: String,
    val password: String
){
    override fun toString(): String {
        return "UserWifiDetails(ssid=$ssid, password=$password)"
    }
}
