/*
 * Handles the subscription outcome for a device's presence topic. On success it records the topic
 * in the owning client's subscribed set, so later subscribePresence calls skip it; on failure it
 * only logs the device id and the error.
 */
package com.galvoza.magic.core.communication.mqtt;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback;
import com.galvoza.magic.core.utils.Logger;

final class PresenceCallback implements AWSIotMqttSubscriptionStatusCallback
{
	final IotMqttClient owner;

	final String topic;

	final String deviceId;

	public PresenceCallback(IotMqttClient owner, String topic, String deviceId)
	{
		this.owner = owner;
		this.topic = topic;
		this.deviceId = deviceId;
	}

	@Override
	public final void onSuccess()
	{
		IotMqttClient.getSubscribedTopics(owner).add(topic);
	}

	@Override
	public final void onFailure(Throwable exception)
	{
		int ignored = IotMqttClient.ZERO;
		// The topic stays out of the set, so a later subscribePresence call tries again.
		Logger.error("k", "Could not subscribe to presence change for = " + deviceId + " failure = " + exception.toString());
	}
}
