/*
 * Wraps an AWS IoT MQTT connection for devices. The constructor builds a manager with static keys
 * and a u- prefixed client id, turns off auto reconnect and resubscribe, and starts connecting at
 * once. Status changes update connectionState and are forwarded to the status listener;
 * Connecting, Reconnecting and ConnectionLost also empty subscribedTopics, so later subscribe
 * calls send fresh subscriptions. Subscription callbacks add a topic to that set only on success.
 * Incoming state and presence payloads are reshaped and passed to listeners cast to
 * DeviceOnboardingManager, while updateShadow and publishControl publish at QoS 0.
 */
package com.galvoza.magic.core.communication.mqtt;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.logging.LogFactory;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.iot.AWSIotClient;
import com.galvoza.magic.core.db.DeviceStatus;
import com.galvoza.magic.core.services.DeviceOnboardingManager;
import com.galvoza.magic.core.services.TrueTimeManager;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class IotMqttClient
{
    private static final Regions DEFAULT_REGION = Regions.AP_SOUTH_1; // Mumbai
    public static final int ZERO = 0;
    private final AWSIotMqttManager mqttManager;
    /**
     * Topics confirmed by SubscriptionCallback or PresenceCallback. Subscribe methods check it to
     * skip duplicates.
     */
    private final HashSet subscribedTopics;
    private final AWSCredentialsProvider credentialsProvider;
    private DataListener dataListener;
    private MqttEventListener statusListener;
    private PresenceListener presenceListener;
    private ConnectionState connectionState;
    public ConnectionState getConnectionState() {
        return this.connectionState;
    }
    public void setDataListener(DataListener listener) {
        this.dataListener = listener;
    }
    public void setStatusListener(MqttEventListener listener) {
        this.statusListener = listener;
    }
    public void setPresenceListener(PresenceListener listener) {
        this.presenceListener = listener;
    }
    /**
     * Static accessor so that the subscription callbacks can add confirmed topics to the set.
     */
    public static HashSet getSubscribedTopics(IotMqttClient client) {
        return client.subscribedTopics;
    }

    public IotMqttClient(String endpoint, String accessKey, String secretKey, String clientId)
    {
        StaticCredentials creds = new StaticCredentials(accessKey, secretKey);
        this.credentialsProvider = new CredentialsProviderAdapter(creds);
        LogFactory.setLevel(LogFactory.Level.OFF);
        Region region = Region.getRegion(DEFAULT_REGION);
        AWSIotClient client = new AWSIotClient(this.credentialsProvider);
        client.setRegion(region);
        // The client id gets a u- prefix; for example, clientId 42 connects as u-42.
        mqttManager = new AWSIotMqttManager("u-" + clientId, endpoint);
        // Keep-alive is 120 seconds, and the connection must hold for 5 seconds before it counts
        // as stable.
        mqttManager.setKeepAlive(120);
        // With both turned off, recovering from a drop takes a new connect() plus new subscribe
        // calls. The set is cleared on the drop so that those calls are not skipped.
        mqttManager.setAutoReconnect(false);
        mqttManager.setAutoResubscribe(false);
        mqttManager.setConnectionStabilityTime(5);
        subscribedTopics = new HashSet();
        this.connect();
        this.connectionState = ConnectionState.Initialized;
    }

    /**
     * Turns a reported-state payload into a DeviceStatus and forwards it with source "mqtt". Only
     * a type of 0, or no type, is handled. The timestamp prefers settings.ts, then top-level ts,
     * then TrueTimeManager's clock. For example, {type:0, ts:100, settings:{ts:200}} yields 200.
     * Only settings, data and alerts are copied, and connected is set to true because the device
     * has just reported.
     */
    private void onStateMessage(String udid, String topic, byte[] payload)
    {
        Logger.debug("k", (Object) "Message received via MQTT");
        if (this.dataListener == null) {
            // Without a data listener the payload is not parsed at all.
            return;
        }

        String bufferObj = new String(payload, StandardCharsets.UTF_8);
        try
        {
            JSONObject inputObj = new JSONObject(bufferObj);
            int type = inputObj.optInt("type", 0);
            if (type != 0) {
                return;
            }
            JSONObject dataObj = new JSONObject();
            JSONObject connObj = new JSONObject();
            TrueTimeManager.getInstance();
            long timestamp = TrueTimeManager.getNowMillis();
            if (inputObj.has("ts")) {
                timestamp = inputObj.getLong("ts");
            }
            if (inputObj.has("settings"))
            {
                dataObj.put("settings", inputObj.get("settings"));
                if (inputObj.getJSONObject("settings").has("ts")) {
                    timestamp = inputObj.getJSONObject("settings").getLong("ts");
                }
            }
            if (inputObj.has("data")) {
                dataObj.put("data", inputObj.get("data"));
            }
            if (inputObj.has("alerts")) {
                dataObj.put("alerts", inputObj.get("alerts"));
            }
            connObj.put("connected", true);
            connObj.put("ts", timestamp);
            DeviceStatus deviceStatus = new DeviceStatus(udid, dataObj, connObj);

            // Any data listener must be a DeviceOnboardingManager, because it is cast here before
            // notifyDeviceState.
            DeviceOnboardingManager manager = (DeviceOnboardingManager) this.dataListener;
            manager.notifyDeviceState(udid, deviceStatus, "mqtt");

        }
        catch (JSONException e)
        {
            Logger.error("k", e);
            // Malformed JSON is logged and the message is dropped.
            return;
        }
    }

    /**
     * Connects with the static credential provider and routes every status change to
     * onStatusChanged. Exceptions from the manager are only logged and leave connectionState as it
     * was.
     */
    public final void connect()
    {
        try
        {
            IotMqttClient client = this;
            this.mqttManager.connect(
                    credentialsProvider,
                    (AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable cause) -> client.onStatusChanged(status, cause)
            );
        }
        catch (Exception e)
        {
            Logger.error("k", e);
        }
    }
    /**
     * Maps the library status onto ConnectionState, then forwards the current state to the status
     * listener when one is set.
     */
    private void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable cause)
    {
        switch (status)
        {
            case Connected:
                this.connectionState = ConnectionState.Connected;
                break;
            case Connecting:
                this.connectionState = ConnectionState.Connecting;
                // Auto resubscribe is off, so a new or restored session has no subscriptions;
                // emptying the set lets subscribe calls send them again.
                this.subscribedTopics.clear();
                break;
            case Reconnecting:
                this.connectionState = ConnectionState.Reconnecting;
                this.subscribedTopics.clear();
                break;
            case ConnectionLost:
                this.connectionState = ConnectionState.ConnectionLost;
                this.subscribedTopics.clear();
                break;
            // Any other status leaves connectionState unchanged but is still forwarded.
            default:
                break;
        }

        if (this.statusListener == null)
        {
            return;
        }

        // The status listener must be a DeviceOnboardingManager, because it is cast here.
        DeviceOnboardingManager manager = (DeviceOnboardingManager) this.statusListener;
        manager.onMqttStateChanged(this.connectionState);
    }

    /**
     * Marks the device disconnected or connected according to the presence topic, using the
     * payload's timestamp field. Nothing is done when no presence listener is set.
     */
    private void onPresenceMessage(String udid, String topic, byte[] payload)
    {
        try
        {
            if (this.presenceListener == null)
            {
                return;
            }

            // Decode the JSON payload; parse errors are logged and the message is dropped
            final String bufferObj = new String(payload);
            JSONObject inputObj;
            try
            {
                inputObj = new JSONObject(bufferObj);
            }
            catch (JSONException e)
            {
                Logger.error("k", e);
                return;
            }

            // The presence event type is part of the topic
            if (topic.contains("disconnected"))
            {
                // getLong throws if timestamp is missing; the outer catch logs the error and drops
                // the event.
                long ts = inputObj.getLong("timestamp");
                DeviceOnboardingManager manager = (DeviceOnboardingManager) this.presenceListener;
                manager.setConnectionState(udid, true, ts);
            }
            else if (topic.contains("connected"))
            {
                long ts = inputObj.getLong("timestamp");
                DeviceOnboardingManager manager = (DeviceOnboardingManager) this.presenceListener;
                manager.markDeviceConnected(udid, ts);
            }
        }
        catch (Exception ex)
        {
            Logger.error("k", ex);
        }
    }
    /**
     * A null callback is ignored, and any status other than Success counts as a failure.
     */
    private static void reportDelivery(DeliveryCallback callback, AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus status, Object userData)
    {
        if (callback == null) return;
        if (status == AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success) {
            callback.onDelivered();
        } else {
            callback.onFailed();
        }
    }


    /**
     * Publishes json as the desired state on the device's shadow update topic at QoS 0, after
     * adding src to it. The caller's object is modified in place. For example, udid X1 with {p:1}
     * sends {state:{desired:{p:1,src:anmq}}} to $aws/things/X1/shadow/update.
     */
    public final void updateShadow(String udid, JSONObject json)
    {
        try {
            json.put("src", "anmq");
        }catch (JSONException ex) {
            // A failure to add src is only logged as a warning, and the update is still published.
            Logger.warn("k",ex);
        }

        try
        {
            // Build desired envelope
            JSONObject stateObj = new JSONObject();
            stateObj.put("state", new JSONObject());
            stateObj.getJSONObject("state").put("desired", json);

            String shadowTopic = String.format("$aws/things/%1$s/shadow/update", udid);
            mqttManager.publishString(
                    stateObj.toString(),
                    shadowTopic,
                    AWSIotMqttQos.QOS0,
                    (AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus status, Object userData) -> {
                        reportDeliveryStatus(null, status, userData);
                    },
                    udid
            );
        }
        catch (Exception ex)
        {
            // Publish exceptions are logged and not reported to the caller.
            Logger.error("k", "Error while publishing = " + ex);
        }
    }
    public final void disconnect()
    {
        this.mqttManager.disconnect();
    }
    /**
     * Subscribes at QoS 1 to things/<udid>/state/reported unless the topic is already confirmed.
     * The topic joins subscribedTopics only after SubscriptionCallback succeeds, so two calls made
     * before that both subscribe.
     */
    public final void subscribeToStateTopic(String udid) {
        String topic = String.format("things/%1$s/state/reported", new Object[]{udid});
        if (!this.subscribedTopics.contains(topic))
        {
            IotMqttClient client = this;
            this.mqttManager.subscribeToTopic(topic,
                    AWSIotMqttQos.QOS1,
                    new SubscriptionCallback(this,topic,udid),
                    (String dataTopic, byte[] payload) -> {
                        // Passes on the udid captured at subscribe time, not one parsed from the
                        // topic.
                        client.onStateMessage(udid, dataTopic, payload);
                    }
            );
        }
    }
    /**
     * Same rule as reportDelivery: a null callback is skipped, and any status other than Success
     * calls onFailed.
     */
    private static void reportDeliveryStatus(DeliveryCallback callback, AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus status, Object userData)
    {
        if (callback == null)
        {
            return;
        }
        if (status == AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus.Success)
        {
            callback.onDelivered();
        }
        else
        {
            callback.onFailed();
        }
    }
    /**
     * Publishes {fpsh:1, ts:<TrueTimeManager now>} to things/<udid>/control at QoS 0 and reports
     * delivery to listener. listener must be non-null, because the early failure paths call
     * onFailed on it directly.
     */
    public final void publishControl(String udid, DeliveryCallback listener)
    {
        String payload;
        try
        {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("fpsh",1);
            TrueTimeManager.getInstance();
            long timestamp = TrueTimeManager.getNowMillis();
            jsonObj.put("ts", timestamp);
            payload = jsonObj.toString();
        }
        catch (JSONException ex)
        {
            Logger.error("k", ex);
            listener.onFailed();
            return;
        }

        if (payload == null || payload.isEmpty())
        {
            listener.onFailed();
            return;
        }

        AWSIotMqttQos qos = AWSIotMqttQos.QOS0;
        String topic = String.format("things/%1$s/control", udid);
        this.mqttManager.publishString(payload, topic, qos,
                (AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus status, Object deviceId) -> reportDelivery(listener,status,deviceId), udid);
    }
    public final void subscribePresence(String udid)
    {
        // The + wildcard covers every presence event type; for example, $aws/events/presence/+/X1
        // receives both …/connected/X1 and …/disconnected/X1.
        String topic = String.format("$aws/events/presence/+/%1$s", udid);
        if (!this.subscribedTopics.contains(topic))
        {
            IotMqttClient client = this;
            mqttManager.subscribeToTopic(
                    topic,
                    AWSIotMqttQos.QOS1,
                    new PresenceCallback(client, topic, udid),
                    (dataTopic, payload) -> {
                        client.onPresenceMessage(udid, dataTopic, payload);
                    }
            );
        }
    }

}
