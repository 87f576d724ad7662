/*
 * Reports MQTT delivery for one device id to a CodeOutcomeCallback, and any failure becomes error
 * -1. On delivery, success is reported first. Then, if the manager's last-query map exists, the
 * current TrueTimeManager time is recorded under the device id. A null map still gets success,
 * with no time recorded.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.core.communication.callbacks.CodeOutcomeCallback;
import com.galvoza.magic.core.communication.mqtt.DeliveryCallback;

final class MqttSubscribeCallback implements DeliveryCallback {
    final DeviceOnboardingManager service;
    final CodeOutcomeCallback callback;
    final String deviceId;

    public MqttSubscribeCallback(DeviceOnboardingManager service, CodeOutcomeCallback callback, String deviceId) {
        this.service = service;
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public final void onDelivered() {
        callback.onSuccess();
        if (DeviceOnboardingManager.getLastQueryTimes(service) == null) {
            return;
        }
        DeviceOnboardingManager.getLastQueryTimes(service).put(deviceId, TrueTimeManager.getInstance().getNowMillis());
    }

    @Override
    public final void onFailed() {
        callback.onError(-1);
    }
}
