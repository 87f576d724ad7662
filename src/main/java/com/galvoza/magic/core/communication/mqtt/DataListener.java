package com.galvoza.magic.core.communication.mqtt;

/**
 * An empty type; IotMqttClient casts its data listener to DeviceOnboardingManager.
 */
public interface DataListener
{
}
