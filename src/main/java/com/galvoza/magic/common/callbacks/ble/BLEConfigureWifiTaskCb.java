package com.galvoza.magic.common.callbacks.ble;

import com.galvoza.magic.common.model.SelsariaError;

/**
 * Bluetooth Wi-Fi configuration result; errors use SelsariaError, not integer codes.
 */
public interface BLEConfigureWifiTaskCb {

    void onSuccess();

    void onError(SelsariaError error);
}
