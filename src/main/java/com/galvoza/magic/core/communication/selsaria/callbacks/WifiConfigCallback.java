package com.galvoza.magic.core.communication.selsaria.callbacks;

import com.galvoza.magic.common.model.SelsariaError;

/**
 * Callback for SELSARIA WiFi configuration operations.
 *
 * <p>Provides async callbacks for Wi-Fi credential configuration on the device.
 */
public interface WifiConfigCallback {

    /**
     * Called when Wi-Fi configuration is successfully sent to the device.
     *
     * <p>This callback is invoked after the device acknowledges the credentials,
     * immediately before polling for Wi-Fi connection state starts.
     */
    void onConfigSent();

    /**
     * Called when the device reports that both Wi-Fi and MQTT are connected.
     */
    void onSuccess();

    /**
     * Called when Wi-Fi configuration fails.
     *
     * @param error the specific error that occurred
     */
    void onError(SelsariaError error);
}
