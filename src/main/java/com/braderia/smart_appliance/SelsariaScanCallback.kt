package com.braderia.smart_appliance

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context

class SelsariaScanCallback(
    private val devicePrefix: String,
    private val scanner: BluetoothLeScanner,
    private val manager: SmartApplianceManager,
    private val context: Context
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        result?.device?.let { device ->
            device.name?.let { name ->
                if (name.contains(devicePrefix)) {
                    scanner.stopScan(this)
                    manager.selsariaManager?.connect(device)
                }
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        manager.stopScanning(context, scanner)
        manager.selsariaManager?.disconnectGatt()
    }
}
