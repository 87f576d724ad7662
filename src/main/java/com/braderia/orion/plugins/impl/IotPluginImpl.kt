package com.braderia.orion.plugins.impl

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.braderia.iotmodule.IotManager
import com.welbevia.plugins.DeviceDetectionListener
import com.welbevia.plugins.PluginCallback
import com.welbevia.plugins.type.IotPlugin
import org.json.JSONObject

/**
 * Every method forwards its arguments unchanged to IotManager. Results come back only through the
 * listener passed in, since nothing is returned.
 */
object IotPluginImpl : IotPlugin() {
    override fun initialize(
        application: Application,
        appKey: String,
        secretKey: String,
        encryptedCustomerId: String
    ) {
        // The keys and customer id are passed through as given, with no checks here.
        IotManager.initialize(application,appKey,secretKey,encryptedCustomerId)
    }

    override fun startScan(iPluginCapabilityListener: PluginCallback<String, String>) {
        IotManager.startScan(iPluginCapabilityListener)
    }

    override fun stopScan(iPluginCapabilityListener: PluginCallback<String, String>) {
        IotManager.stopScan(iPluginCapabilityListener)
    }

    override fun connectWifi(
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager,
        wifiScanIPluginCapabilityListener: PluginCallback<Any, Any>
    ) {
        IotManager.connectWifi(wifiManager,connectivityManager,wifiScanIPluginCapabilityListener)
    }

    override fun subscribeTopic(
        password: String,
        wifiSSID: String,
        onboardDeviceIPluginCapabilityListener: DeviceDetectionListener<String, String>
    ) {
        // subscribeTopic maps to IotManager.onboardDevice, with password before SSID. Keep that
        // argument order if either signature changes.
        IotManager.onboardDevice(password,wifiSSID,onboardDeviceIPluginCapabilityListener)
    }

    override fun unsubscribeTopic(
        deviceUDID: String,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        // Unsubscribes by device UDID only. No appliance id is needed.
        IotManager.unsubscribeTopic(deviceUDID,iPluginCapabilityListener)
    }

    override fun sendMessage(
        applianceId: String,
        deviceUDID: String,
        message: JSONObject?,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        IotManager.sendMessage(applianceId,deviceUDID,message,iPluginCapabilityListener)
    }

    override fun discoverDevices(
        deviceSSID: String,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        IotManager.discoverDevices(deviceSSID,iPluginCapabilityListener)
    }

    override fun publishMessage(
        applianceId: String,
        deviceUDID: String,
        message: JSONObject?,
        iPluginCapabilityListener: PluginCallback<String, String>
    ) {
        IotManager.publishMessage(applianceId,deviceUDID,message,iPluginCapabilityListener)
    }
}
