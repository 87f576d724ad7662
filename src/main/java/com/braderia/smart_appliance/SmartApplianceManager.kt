package com.braderia.smart_appliance

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.braderia.smart_appliance.helpers.CommonUtils
import com.braderia.smart_appliance.helpers.HmacSigner
import com.braderia.smart_appliance.helpers.TimeoutManager
import com.braderia.smart_appliance.helpers.WifiCredentials
import com.braderia.smart_appliance.helpers.WifiNetwork
import com.braderia.smart_appliance.interfaces.SelsaRiaCallback
import com.braderia.smart_appliance.interfaces.DeviceStatus
import com.braderia.smart_appliance.interfaces.OnboardingListener
import com.braderia.smart_appliance.interfaces.SmartApplianceError
import com.braderia.smart_appliance.managers.SelsariaManager
import org.json.JSONException
import org.json.JSONObject

class SmartApplianceManager : SelsaRiaCallback {
    private var onboardingCallback: OnboardingListener? = null
    private var scanCallback: ScanCallback? = null
    private var bluetoothStateReceiver: BroadcastReceiver? = null
    internal var selsariaManager: SelsariaManager? = null

    companion object {
        private const val TIMEOUT_DURATION_SECONDS = 30L
    }

    fun initiateOnboarding(context: Context, mode: String, bleDevice: JSONObject?) {
        when (mode.lowercase()) {
            "selsaria" -> handleSelsaRiaOnboarding(context, bleDevice)
            else -> handleError(SmartApplianceError.UNKNOWN_ERROR)
        }
    }

    fun setOnboardingCallback(callback: OnboardingListener) {
        onboardingCallback = callback
    }

    private fun handleSelsaRiaOnboarding(context: Context, bleDevice: JSONObject?) {
        if (context !is Activity) {
            handleError(SmartApplianceError.UNKNOWN_ERROR)
            return
        }
        startSelsaRiaOnboarding(context, bleDevice)
    }

    private fun startSelsaRiaOnboarding(context: Context, deviceDetails: JSONObject?) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val scanner = adapter.bluetoothLeScanner
        val devicePrefix = deviceDetails?.optString("devicePrefix", "") ?: ""
        val secretKey = deviceDetails?.optString("secretKey", "") ?: ""
        val suffixKey = deviceDetails?.optString("responseSecret", "") ?: ""

        HmacSigner.key = secretKey
        HmacSigner.suffix = suffixKey

        selsariaManager = SelsariaManager(context).apply {
            setListener(this@SmartApplianceManager)
        }

        scanCallback = SelsariaScanCallback(
            devicePrefix,
            scanner,
            this@SmartApplianceManager,
            context
        )

        // Register Bluetooth state change receiver
        bluetoothStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    if (state == BluetoothAdapter.STATE_OFF) {
                        onSelsaRiaStatusUpdated(DeviceStatus.BLUETOOTH_TURNED_OFF.status, null)
                        stopScanning(context, scanner)
                        cancelTimeout()
                        selsariaManager?.disconnectGatt()
                        unregisterBluetoothReceiver(context)
                    }
                }
            }
        }

        // Register receiver
        context.registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        cancelTimeout()
        startTimeout("SELSARIA_SCAN", deviceDetails?.optInt("timeout")) {
            stopScanning(context, scanner)
            cancelTimeout()
            selsariaManager?.disconnectGatt()
            unregisterBluetoothReceiver(context)
        }

        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()

        scanner.startScan(null, scanSettings, scanCallback)
    }

    internal fun handleError(error: SmartApplianceError) {
        onboardingCallback?.onDeviceConnectionFailed(
            error.errorCode,
            error.message
        )
    }

    internal fun stopScanning(context: Context, scanner: BluetoothLeScanner) {
        if (
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.BLUETOOTH_SCAN) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            scanCallback?.let {
                scanner.stopScan(it)
            }
        }
        scanCallback = null
    }

    private fun unregisterBluetoothReceiver(context: Context) {
        bluetoothStateReceiver?.let {
            context.unregisterReceiver(it)
            bluetoothStateReceiver = null
        }
    }

    fun cancelTimeout() {
        TimeoutManager.getInstance().cancelTimeout()
    }

    override fun onSelsaRiaStatusUpdated(status: String, data: Map<String, Any>?) {
        if (status == DeviceStatus.DEVICE_CONNECTED.status) {
            cancelTimeout()
        }
        if (status == DeviceStatus.BLUETOOTH_TURNED_OFF.status) {
            cancelTimeout()
        }
        onboardingCallback?.onSelsaRiaStatusUpdated(status, data)
    }

    fun onSelsaRiaErrorOccurred(code: Int, message: String) {
        cancelTimeout()
        onboardingCallback?.onDeviceConnectionFailed(code, message)
    }

    override fun onWiFiConfigurationSuccess(message: String) {
        cancelTimeout()
        onboardingCallback?.onDeviceConfigured()
    }

    override fun onWiFiOnboardingFailed(code: Int, message: String) {
        cancelTimeout()
        onboardingCallback?.onWifiOnboardingFailed(code, message)
    }

    override fun onSelsaRiaScanResultsReceived(results: List<WifiNetwork>) {
        cancelTimeout()
        onboardingCallback?.onWifiNetworksFound(results)
    }

    @Throws(JSONException::class)
    fun sendWifiCredentials(credentialsData: JSONObject?) {
        val userWifiDetails = credentialsData?.optJSONObject("userWifiDetails")
        val mqttConfig = CommonUtils.removeNameValuePairs(credentialsData?.optJSONObject("mqtt"))

        val wifiCredentials = userWifiDetails?.let {
            WifiCredentials(
                ssid = it.optString("ssid", ""),
                password = it.optString("password", "")
            )
        }

        val ssid = wifiCredentials?.ssid
        val password = wifiCredentials?.password

        if (!ssid.isNullOrEmpty() && !password.isNullOrEmpty() && mqttConfig != null) {
            cancelTimeout()
            startTimeout("WIFI_CONFIG", credentialsData?.optInt("timeout")) {
                selsariaManager?.disconnectGatt()
            }
            selsariaManager?.setCustomData(mqttConfig)
            selsariaManager?.configureWifi(ssid, password)
        } else {
            onboardingCallback?.onWifiOnboardingFailed(
                SmartApplianceError.INVALID_CREDENTIALS.errorCode,
                SmartApplianceError.INVALID_CREDENTIALS.message
            )
        }
    }

    fun terminateSelsariaConnection() {
        selsariaManager?.disconnectGatt()
    }

    fun requestDevice(operation: String, deviceFilters: JSONObject?) {
    }

    private fun startTimeout(operation: String, seconds: Int? = null, cleanup: () -> Unit) {
        TimeoutManager.getInstance().startTimeoutTimer(
            (seconds?.takeIf { it > 0 }?.toLong() ?: TIMEOUT_DURATION_SECONDS) * 1000,
            TimeoutAction(cleanup, operation, this)
        )
    }
}
