/*
 * Defines an abstract device messaging contract. initialize takes the Application, host endpoint,
 * client id and thing name, and the other members discover, scan, subscribe, unsubscribe, send,
 * publish and connect Wi-Fi. Most of them report through a String-typed PluginCallback.
 */
package com.welbevia.plugins.type

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.welbevia.plugins.BasePlugin
import com.welbevia.plugins.DeviceDetectionListener
import com.welbevia.plugins.PluginCallback
import org.json.JSONObject

abstract class IotPlugin : BasePlugin() {
    abstract fun discoverDevices(topic: String, mCallback: PluginCallback<String, String>)
    /**
     * It reports through DeviceDetectionListener, and it is the only member here that doesn't use
     * PluginCallback.
     */
    abstract fun subscribeTopic(serialNumber: String, topic: String, callback: DeviceDetectionListener<String,String>)
    abstract fun unsubscribeTopic(topic: String, mCallback: PluginCallback<String, String>)
    abstract fun startScan(callback: PluginCallback<String, String>)
    abstract fun stopScan(callback: PluginCallback<String, String>)
    /**
     * sendMessage and publishMessage have identical signatures, and message is nullable in both.
     */
    abstract fun sendMessage(
        topic: String,
        endpoint: String,
        message: JSONObject?,
        mCallback: PluginCallback<String, String>
    )
    /**
     * The Wi-Fi and connectivity managers are passed in rather than looked up, and the callback is
     * typed Any, Any.
     */
    abstract fun connectWifi(
        wifiManager: WifiManager, connectivityManager: ConnectivityManager, callback: PluginCallback<Any, Any>
    )
    abstract fun initialize(application: Application, hostEndpoint: String, clientId: String, thingName: String)
    abstract fun publishMessage(
        topic: String,
        endpoint: String,
        message: JSONObject?,
        mCallback: PluginCallback<String, String>
    )
}
