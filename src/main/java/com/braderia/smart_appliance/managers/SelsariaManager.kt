/*
 * Drives Wi-Fi onboarding of a Bluetooth LE appliance through the Selsaria client. connect builds
 * a client and attaches two callback objects. Once the GATT service and both characteristics are
 * ready, it requests a 512-byte MTU and starts security negotiation. It then posts a signed
 * timestamp and accepts the device only if the signature it sends back verifies against that same
 * timestamp. A verified reply reports DEVICE_CONNECTED and starts a scan whose results go to the
 * listener; configureWifi then sends credentials plus customData, and the status reply is reported
 * as success or failure.
 */
package com.braderia.smart_appliance.managers

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import selsaria.espressif.SelsariaCallback
import selsaria.espressif.SelsariaClientFacade as SelsariaClient
import selsaria.espressif.params.SelsariaConfigureParams
import selsaria.espressif.response.SelsariaScanResult
import selsaria.espressif.response.SelsariaStatusResponse
import com.braderia.smart_appliance.helpers.CommonUtils
import com.braderia.smart_appliance.helpers.HmacSigner
import com.braderia.smart_appliance.helpers.WifiNetwork
import com.braderia.smart_appliance.interfaces.SelsaRiaCallback
import com.braderia.smart_appliance.interfaces.DeviceStatus
import com.braderia.smart_appliance.interfaces.SmartApplianceError
import org.json.JSONObject

class SelsariaManager(
    private val context: Context,
) {

    /**
     * Replaced on every connect and null until the first one, so requestDeviceStatus and
     * configureWifi do nothing before a connect.
     */
    private var client: SelsariaClient? = null
    private var device: BluetoothDevice? = null
    /**
     * Set only in onGattPrepared, after all three GATT pieces are present, so disconnectGatt has
     * no effect before that point.
     */
    private var gatt: BluetoothGatt? = null
    private var listener: SelsaRiaCallback? = null
    /**
     * Whole-seconds string written in onNegotiateSecurityResult and read back in
     * onReceiveCustomData, so the reply is checked against the exact value that was signed; it is
     * null until negotiation has run, and verify then receives null.
     */
    private var timestamp: String? = null
    //sent to device
    private var customData: JSONObject? = null

    fun getListener(): SelsaRiaCallback? {
        return listener
    }

    fun setListener(listener: SelsaRiaCallback?) {
        this.listener = listener
    }

    /**
     * Only stored here; it is posted to the device on the next configureWifi call.
     */
    fun setCustomData(jsonObject: JSONObject?){
        customData=jsonObject
    }

    /**
     * Closes any previous client before building a new one, so only the latest device's client
     * stays in use. Both callbacks are attached before connect() so no GATT or Selsaria event
     * arrives unhandled.
     */
    fun connect(device: BluetoothDevice) {
        client?.close()
        this.device = device
        client = SelsariaClient(context, device)
        client?.setGattCallback(GattCallback())
        client?.setSelsariaCallback(SelsariaCallbackMain())
        client?.setGattWriteTimeout(5000)
        client?.connect()
    }

    /**
     * Acts on the handle captured in onGattPrepared rather than on the client; before that handle
     * exists nothing happens.
     */
    fun disconnectGatt() {
        gatt?.disconnect()
        gatt?.close()
    }

    /**
     * Despite its name, this calls requestDeviceWifiScan; scan results are handled in
     * onDeviceScanResult. Returns null when there is no client.
     */
    fun requestDeviceStatus(): Unit? {
        return client?.requestDeviceWifiScan()
    }

    private inner class GattCallback: BluetoothGattCallback() {

        /**
         * Any failed status or a disconnect closes the handle, so a dropped link releases its GATT
         * resources; a successful connect needs no action here.
         */
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close()
            }
        }

        /**
         * A failed discovery only disconnects; the disconnect then reaches
         * onConnectionStateChange, which closes the handle.
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect()
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // MTU request failed: fall back to small packets
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // On success the client's packet limit is left unchanged.
                client?.setPostPackageLengthLimit(20)
            }

        }
    }

    private inner class SelsariaCallbackMain: SelsariaCallback() {
        override fun onGattPrepared(client: SelsariaClient?, gatt: BluetoothGatt?, service: BluetoothGattService?,
                                    writeChar: BluetoothGattCharacteristic?, notifyChar: BluetoothGattCharacteristic?) {

            // The service and the write and notify characteristics must all be present; any null
            // one disconnects before the gatt field is stored or negotiation begins.
            if (service == null) {
                gatt?.disconnect()
                return
            }
            if (writeChar == null) {
                gatt?.disconnect()
                return
            }
            if (notifyChar == null) {
                gatt?.disconnect()
                return
            }
            this@SelsariaManager.gatt = gatt
            gatt?.requestMtu(512)
            // The handshake continues in onNegotiateSecurityResult.
            this@SelsariaManager.client?.negotiateSecurity()

        }

        // Handshake: send the current timestamp together with its signature
        override fun onNegotiateSecurityResult(client: SelsariaClient?, status: Int) {
            // Example: 12_345 ms gives "12". The status argument is not checked, so the handshake
            // is sent whatever the negotiation result.
            timestamp = (System.currentTimeMillis() / 1000).toString()
            val signature = HmacSigner.sign(timestamp!!)
            // Message shape is {"t":"S","d":{"ts":<timestamp>,"k":<signature>}};
            // onReceiveCustomData looks for the reply under the same "t" and "d"."k" keys.
            val data = mapOf(
                "t" to "S",
                "d" to mapOf(
                    "ts" to timestamp,
                    "k" to signature
                )
            )
            this@SelsariaManager.client?.postCustomData(CommonUtils.jsonToByteArray(JSONObject(data)))
        }

        override fun onDeviceScanResult(
            client: SelsariaClient?,
            status: Int,
            results: List<SelsariaScanResult>?
        ) {
            // A non-zero status, a null list or an empty list all report WIFI_SCAN_EMPTY, and no
            // network list is sent.
            if (status != 0 || results.isNullOrEmpty()) {
                listener?.let {
                    it.onWiFiOnboardingFailed(
                        SmartApplianceError.WIFI_SCAN_EMPTY.errorCode,
                        SmartApplianceError.WIFI_SCAN_EMPTY.message
                    )
                }
                return
            }
            // Drops an entry only when a() is 0 and b() is empty together; an entry with a() 0 and
            // a non-empty b() is kept. The filtered list may still be empty and is passed on as it
            // is.
            val filteredResults = results.filter { !(it.a() == 0 && it.b().isEmpty()) }
            listener?.let {
                it.onSelsaRiaScanResultsReceived(
                    filteredResults.map { scanResult ->
                        WifiNetwork(scanResult.b(), scanResult.a())
                    }
                )
            }
        }

        override fun onDeviceStatusResponse(
            client: SelsariaClient?,
            status: Int,
            response: SelsariaStatusResponse
        ) {
            // Three outcomes: status 0 with response.b() true is success; status 0 with b() false
            // fails with response.a() as the code; any other status fails with
            // WIFI_CONFIGURATION_FAILED.
            if (status == 0) {
                if (response.b()) {
                    listener?.let {
                        it.onWiFiConfigurationSuccess(
                            DeviceStatus.WIFI_CONFIGURATION_SUCCESS.status
                        )
                    }
                } else {
                    listener?.let {
                        it.onWiFiOnboardingFailed(
                            errCode = response.a(),
                            errMsg = "Error message"
                        )
                    }

                }
            } else {
                listener?.let {
                    it.onWiFiOnboardingFailed(
                        SmartApplianceError.WIFI_CONFIGURATION_FAILED.errorCode,
                        SmartApplianceError.WIFI_CONFIGURATION_FAILED.message
                    )
                }
            }
        }

        /**
         * Reading device.name is a permission-checked Bluetooth call, hence the lint suppression.
         */
        @SuppressLint("MissingPermission")
        override fun onReceiveCustomData(client: SelsariaClient?, status: Int, data: ByteArray?) {
            // A null payload is ignored entirely, with no listener call and no disconnect.
            data?.let {
                val customDataMap = CommonUtils.byteArrayToJson(it)
                // Only a zero status with type "S" is checked as a handshake reply; any other
                // message falls through to SECURITY_FAILED and a disconnect.
                if (status == 0 && customDataMap.optString("t") == "S") {
                    val currentTimestamp = timestamp
                    // A missing "d" object or "k" field yields an empty signature, which is passed
                    // to verify like any other.
                    val signature = customDataMap.optJSONObject("d")?.optString("k") ?: ""
                    val isValid = HmacSigner.verify(currentTimestamp, signature)

                    if (isValid) {
                        listener?.let { listener ->
                            listener.onSelsaRiaStatusUpdated(DeviceStatus.DEVICE_CONNECTED.status,
                                mapOf("deviceName" to device?.name.orEmpty()))
                        }
                        // Starts the scan right after a verified handshake; the return skips the
                        // failure path below.
                        requestDeviceStatus()
                        return
                    }
                }
                listener?.let { listener ->
                    listener.onSelsaRiaStatusUpdated(DeviceStatus.SECURITY_FAILED.status)
                }
                disconnectGatt()
            }
        }
    }

    /**
     * Builds the configure parameters from the SSID, its UTF-8 bytes and the password, sends them,
     * then posts customData as a separate message. Both sends are skipped when there is no client.
     */
    fun configureWifi(ssid: String, password: String) {

        val params = SelsariaConfigureParams()
        params.i(1)
        params.j(ssid)
        params.l(ssid.toByteArray())
        params.k(password)
        client?.configure(params)
        client?.postCustomData(CommonUtils.jsonToByteArray(customData))
    }

}
