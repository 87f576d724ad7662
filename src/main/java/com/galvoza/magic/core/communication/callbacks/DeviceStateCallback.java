/*
 * Receives status snapshots and connection changes for a device keyed by udid, each change with a
 * timestamp.
 */
package com.galvoza.magic.core.communication.callbacks;

import com.galvoza.magic.core.db.DeviceStatus;

public interface DeviceStateCallback
{
    void onDeviceData(String udid, DeviceStatus data);
    void onDeviceConnectionStateChanged(String udid, boolean isDisconnected, long ts);
}
