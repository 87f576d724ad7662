/*
 * An empty type; IotMqttClient casts its status listener to DeviceOnboardingManager.
 */
package com.galvoza.magic.core.communication.mqtt;

public interface MqttEventListener
{
}
