/*
 * Relays the result of posting Wi-Fi credentials over BLE to the ConfigureWifiTask's callback. A
 * result is delivered only while task.isCancelled() returns true. The flag is then reset to false,
 * so a later duplicate result is dropped. onConfigSent only logs.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.WifiConfigCallback;
import com.galvoza.magic.core.utils.Logger;

final class ConfigureCallback implements WifiConfigCallback {
    final ConfigureWifiTask task;

    public ConfigureCallback(ConfigureWifiTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        if (task.isCancelled()) {
            task.callback.onSuccess();
            task.setCancelled(false);
        }
    }

    @Override
    public final void onConfigSent() {
        Logger.info("Configuration sent to device");
    }

    @Override
    public final void onError(SelsariaError error) {
        if (task.isCancelled()) {
            task.callback.onError(error);
            task.setCancelled(false);
        }
    }
}
