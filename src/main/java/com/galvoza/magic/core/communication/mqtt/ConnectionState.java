package com.galvoza.magic.core.communication.mqtt;

/**
 * Connection phases tracked by IotMqttClient. Initialized is set in its constructor; the other
 * four come from status callbacks.
 */
public enum ConnectionState
{
	Connecting,
	Connected,
	ConnectionLost,
	Reconnecting, Initialized
}
