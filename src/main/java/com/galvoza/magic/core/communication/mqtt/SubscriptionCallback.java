/*
 * Handles the subscription outcome for a device's reported-state topic. On success it adds the
 * topic to the owning client's subscribed set, so subscribeToStateTopic skips it until the set is
 * cleared.
 */
package com.galvoza.magic.core.communication.mqtt;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback;
import com.galvoza.magic.core.utils.Logger;

final class SubscriptionCallback implements AWSIotMqttSubscriptionStatusCallback
{

	final IotMqttClient owner;

	final String topic;

	final String deviceId;

	public SubscriptionCallback(IotMqttClient owner, String topic, String deviceId)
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
		String str = String.format("Subscription for device %s failed with error %s", deviceId, exception.toString());
		// On failure only a warning is logged; the topic stays unrecorded, so the next subscribe
		// call retries.
		Logger.warn("k", str);
	}
}
