/*
 * Adapts IotPlugin calls onto IotManager without holding any state: each override hands its
 * arguments to one IotManager function and returns nothing. The function reached is the one in the
 * body, not the one the override's name suggests; stopScan runs scanWifiDevices, subscribeTopic
 * runs onboard, unsubscribeTopic runs requestWifiScan and discoverDevices runs bindDevice. String
 * callbacks are retyped to nullable String through nullable() before they are passed on.
 */
package com.braderia.orion.plugins.impl

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.braderia.iotmodule.IotManager
import com.welbevia.plugins.DeviceDetectionListener
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.IotPlugin
import org.json.JSONObject

object IotPluginImpl : IotPlugin() {
    override fun initialize(
        application: Application,
        appKey: String,
        secretKey: String,
        encryptedCustomerId: String
    ) {
        IotManager.initSdk(application,appKey,secretKey,encryptedCustomerId)
    }

    override fun startScan(iPluginCapabilityListener: PluginCallback<String, String>) {
        // Starts a BLE device scan, passing the caller's callback retyped as nullable.
        IotManager.scanBleDevices(iPluginCapabilityListener.nullable())
    }

    override fun stopScan(iPluginCapabilityListener: PluginCallback<String, String>) {
        IotManager.scanWifiDevices(iPluginCapabilityListener.nullable())
    }

    override fun connectWifi(
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager,
        wifiScanIPluginCapabilityListener: PluginCallback<Any, Any>
    ) {
        IotManager.startWifiSsidScan(wifiManager,connectivityManager,wifiScanIPluginCapabilityListener)
    }

    override fun subscribeTopic(
        password: String,
        wifiSSID: String,
        onboardDeviceIPluginCapabilityListener: DeviceDetectionListener<String, String>
    ) {
        // Retypes the listener inline to nullable String parameters, the same unchecked cast that
        // nullable() performs for PluginCallback.
        IotManager.onboard(password,wifiSSID,onboardDeviceIPluginCapabilityListener as DeviceDetectionListener<String?, String?>)
    }

    override fun unsubscribeTopic(
        deviceUDID: String,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        IotManager.requestWifiScan(deviceUDID,iPluginCapabilityListener.nullable())
    }

    override fun sendMessage(
        applianceId: String,
        deviceUDID: String,
        message: JSONObject?,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        // sendMessage and publishMessage differ only in their target: configureBleWifi here and
        // configureWifi in publishMessage. In both, message may be null.
        IotManager.configureBleWifi(applianceId,deviceUDID,message,iPluginCapabilityListener.nullable())
    }

    override fun discoverDevices(
        deviceSSID: String,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        IotManager.bindDevice(deviceSSID,iPluginCapabilityListener.nullable())
    }

    override fun publishMessage(
        applianceId: String,
        deviceUDID: String,
        message: JSONObject?,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        IotManager.configureWifi(applianceId,deviceUDID,message,iPluginCapabilityListener.nullable())
    }

    /**
     * Unchecked cast on erased generics, so this returns the same callback object, only retyped,
     * with no wrapper or copy.
     */
    @Suppress("UNCHECKED_CAST")
    private fun PluginCallback<String, String>.nullable() = this as PluginCallback<String?, String?>
}
