package com.galvoza.magic.core.communication.mqtt;

/**
 * An empty type; IotMqttClient casts its presence listener to DeviceOnboardingManager.
 */
public interface PresenceListener
{
}
