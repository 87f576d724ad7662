/*
 * Sends one device status request for each delivered message, acting for a WifiConfigTask that
 * queues the messages and interprets the replies. It reads the task's session token and callback
 * through that task's static accessors. Every request is a type 4 JSON object carrying the token,
 * and the next poll is queued by the task only when a reply arrives.
 */
package com.galvoza.magic.core.communication.selsaria.tasks;

import android.os.Handler;
import android.os.Message;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.WifiConfigCallback;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaDeviceClient;
import com.galvoza.magic.core.utils.Logger;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * StatusPollHandler is a Handler that requests the device's status during the
 * Wi-Fi configuration process. The outer {@link WifiConfigTask} schedules the
 * polls and evaluates the replies.
 */
final class StatusPollHandler extends Handler {
    /**
     * Weak, so queued polls do not keep a finished task reachable; once the task is collected, the
     * next message clears the queue and stops.
     */
    private final WeakReference taskRef;
    private SelsariaDeviceClient device;

    public StatusPollHandler(WifiConfigTask task, SelsariaDeviceClient client) {
        this.taskRef = new WeakReference<>(task);
        this.device = client;
    }

    /**
     * Sends a device status request to the device.
     *
     * @param msg the message triggering the poll
     */
    @Override
    public final void handleMessage(Message msg) {
        WifiConfigTask task = (WifiConfigTask) this.taskRef.get();
        if (task == null) {
            removeCallbacksAndMessages(null);
            return;
        } else if (device == null) {
            // Without a client nothing can be sent, so pending polls are dropped and the callback
            // gets a configuration failure.
            removeCallbacksAndMessages(null);
            ((WifiConfigCallback) WifiConfigTask.getCallback(task)).onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
            return;
        } else {
            Logger.debug("d", (Object) "Requesting device status");
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("type", 4);
                jsonObj.put("uat", WifiConfigTask.getUat(task));
            } catch (JSONException ex) {
                Logger.error("d", ex);
                ((WifiConfigCallback) WifiConfigTask.getCallback(task)).onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
                removeCallbacksAndMessages(null);
                return;
            }

            this.device.sendData(jsonObj.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
    }
}
