package com.galvoza.magic.common.callbacks.ble;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.GalvoZaDevice;

/**
 * Bluetooth bind result; success returns the bound device, and errors use SelsariaError.
 */
public interface BLEDeviceBindTaskCb {

    void onSuccess(GalvoZaDevice device);

    void onError(SelsariaError error);
}
