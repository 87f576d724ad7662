package com.galvoza.magic.core.communication.wlan;

import android.app.Application;

import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates an async client on the local WiFi network.
 * <p>
 *     It uses UDP to send messages and receive messages.
 *     The message objects are Handled by {@link WlanMessageHandler}, and is set to save the source IP when a message is received.
 *     The IPs are cleared when the client is stopped.
 * </p>
 *
 * @see WlanMessageHandler
 */
public final class WlanClient {
    /** Message type of a report request. */
    public static final int TYPE_REPORTED = 0;

    /** Thread responsible for listening to messages on UDP. */
    private UdpListenerThread listener;
    /** The application used to create the Handler object */
    private final Application application;
    /** A handler object to run on main thread. Responsible for decoding messages */
    private final WlanMessageHandler handler;

    /**
     * Constructor for the WLAN Client also instantiating the object in the process.
     *
     * @param application the application context
     */
    public WlanClient(Application application) {
        this.application = application;
        this.handler = new WlanMessageHandler(this.application.getApplicationContext());
    }

    /**
     * Starts the private listener thread.
     *
     * @see UdpListenerThread
     */
    public final void start2() {
        this.listener = new UdpListenerThread(this.handler);
        this.listener.start();
    }

    /**
     * Stops the listener thread.
     */
    public final void stop() {
        this.listener.shutdown();
        this.handler.removeCallbacksAndMessages(null);
        AppStorage.clearThingIps(this.application);
    }

    /**
     * Sends a report request to the device.
     *
     * @param host the host to send the message to.
     * @param udid the UDID of the device.
     * @param uat the UAT of the device.
     * @param pwd the password of the device.
     */
    public static void sendReport(String host, String udid, String uat, String pwd) {
        if (host.isEmpty() || udid.isEmpty() || uat.isEmpty() || pwd.isEmpty()) {
            return;
        }

        JSONObject json;
        try {
            json = new JSONObject();
            json.put("type", WlanClient.TYPE_REPORTED);
            json.put("udid", udid);
            json.put("uat", uat);

            // Send message
            UdpSender sender = new UdpSender(WlanClient.TYPE_REPORTED, host, json, pwd);
            sender.start();
        } catch (JSONException e) {
            Logger.error("d", e);
        }
    }

    /**
     * Sends a desired state message to the device.
     *
     * @param host the host to send the message to.
     * @param udid the UDID of the device.
     * @param uat the UAT of the device.
     * @param json the desired state to send.
     * @param pwd the password of the device.
     */
    public static void sendDesired(String host, String udid, String uat, JSONObject json, String pwd) {
        if (host.isEmpty() || udid.isEmpty() || uat.isEmpty() || pwd.isEmpty()) {
            return;
        }

        try {
            // Add source
            json.put("src", "anlan");
        } catch (JSONException e) {
            Logger.warn("d", e);
        }

        try {
            // Desired message
            JSONObject desired = new JSONObject();
            desired.put("type", 1);
            desired.put("udid", udid);
            desired.put("uat", uat);
            desired.put("state", new JSONObject());
            desired.getJSONObject("state").put("desired", json);

            // Send message
            UdpSender sender = new UdpSender(1, host, desired, pwd);
            sender.start();
        } catch (JSONException e) {
            Logger.error("d", e);
        }
    }

    /**
     * Sets the callback object to execute when a message (both report and desired) is received from a Smart Thing and is successfully decoded.
     *
     * @param callback the callback object.
     * @see MessageCallback
     */
    public final void setCallback(MessageCallback callback) {
        this.handler.setCallback(callback);
    }
}
