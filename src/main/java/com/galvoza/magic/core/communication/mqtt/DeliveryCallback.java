package com.galvoza.magic.core.communication.mqtt;

/**
 * Told whether an MQTT publish reported Success or any other status.
 */
public interface DeliveryCallback
{
    void onDelivered();
    void onFailed();
}
