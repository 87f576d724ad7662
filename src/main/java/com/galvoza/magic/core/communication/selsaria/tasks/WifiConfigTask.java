/*
 * Sends Wi-Fi credentials to a device, then polls its status until Wi-Fi and MQTT are both up or a
 * stop condition ends the flow. execute builds the StatusPollHandler and sends a type 2 request
 * with token, SSID and password. A successful type 2 reply calls onConfigSent and queues the first
 * poll 3 s later. Each poll sends a type 4 status request, whose answer arrives through
 * onDataNotified and either finishes with onSuccess or onError or queues the next poll, with
 * pollHandler and retryCount shared across these calls.
 */
package com.galvoza.magic.core.communication.selsaria.tasks;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.WifiConfigCallback;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaDeviceClient;
import com.galvoza.magic.core.onboarding.selsaria.espressif.response.WifiScanEntry;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WifiConfigTask is responsible for sending Wi-Fi credentials to the target device
 * and then periodically checking the device's Wi-Fi connectivity status until
 * the connection succeeds or the retries run out.
 */
public final class WifiConfigTask implements SelsariaTask {
    public static final int MSG_POLL = 0;
    private final WifiConfigCallback callback;
    private final String password;
    private final String ssid;
    private final String uat;
    /**
     * Number of status replies answered by another poll; reset to 0 when the credentials are
     * acknowledged.
     */
    private int retryCount = 0;
    private StatusPollHandler pollHandler;

    public WifiConfigTask(String ssid, String password, String uat, WifiConfigCallback callback) {
        this.callback = callback;
        this.ssid = ssid;
        this.password = password;
        this.uat = uat;
    }

    /**
     * Static accessors through which StatusPollHandler reads the token and callback of the task it
     * holds weakly.
     */
    public static String getUat(WifiConfigTask task) {
        return task.uat;
    }

    public static WifiConfigCallback getCallback(WifiConfigTask task) {
        return task.callback;
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onScanList(int status, List<WifiScanEntry> scanResults) {
    }

    @Override
    public final void execute(SelsariaDeviceClient client) {
        // Built here, so execute must come before any reply is handled; the implicit Handler()
        // super constructor binds it to this thread's Looper, which must exist and is where the
        // polls run.
        this.pollHandler = new StatusPollHandler(this, client);
        JSONObject json = new JSONObject();
        try {
            json.put("type", 2);
            json.put("uat", this.uat);
            json.put("ssid", this.ssid);
            json.put("pswd", this.password);
        } catch (JSONException e) {
            Logger.error("d", e);
            this.callback.onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
            return;
        }
        client.sendData(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final void onDataReceived(int status, byte[] data) {
        if (status == 0) {
            int type;

            try {
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                type = json.getInt("type");
            } catch (JSONException e) {
                Logger.error("d", e);
                return;
            }

            // Only the credential acknowledgement starts polling; a reply of another type, or one
            // without a numeric type, is ignored.
            if (type == 2) {
                this.callback.onConfigSent();
                this.retryCount = 0;
                this.pollHandler.sendEmptyMessageDelayed(MSG_POLL, 3000L);
            }
        } else {
            // Any non-zero status on the credential write fails the configuration.
            this.callback.onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
        }
    }

    @Override
    public final void onErrorCode(int errCode) {
        Logger.error("d", String.format("Received error code = %d", errCode));
        this.callback.onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
    }

    @Override
    public final void onDataNotified(SelsariaDeviceClient client, byte[] data) {
        int type;
        JSONObject json;
        try {
            json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            type = json.getInt("type");
        } catch (JSONException e) {
            Logger.error("d", e);
            return;
        }
        // Pending polls are removed before the client is disconnected and reset, so no status
        // request is sent over a torn-down link.
        if (type == -1) {
            this.pollHandler.removeCallbacksAndMessages(null);
            client.disconnect();
            client.reset();
            this.callback.onError(SelsariaError.BLUETOOTH_DISCONNECTED);
        } else if (type == 4) {
            try {
                // A missing or non-numeric lock, mqtt or wifi field throws into the generic
                // failure below, and no further poll is queued.
                int lockStatus = json.getInt("lock");
                int mqttStatus = json.getInt("mqtt");
                // Order matters: success is checked first, then lock 0, then the retry limit, so
                // Wi-Fi and MQTT both at 1 succeed even when lock is 0.
                int wifiStatus = json.getInt("wifi");

                // Wi-Fi and MQTT both connected - success case
                if (wifiStatus == 1 && mqttStatus == 1) {
                    this.pollHandler.removeCallbacksAndMessages(null);
                    this.callback.onSuccess();
                } else if (lockStatus == 0) {
                    // Lock is 0 - PCB card for target device is unavailable
                    this.pollHandler.removeCallbacksAndMessages(null);
                    this.callback.onError(SelsariaError.LOCK_PCB_NOT_AVAILABLE);
                } else if (retryCount >= 15) {
                    // Max retries exceeded - return appropriate error based on status
                    this.pollHandler.removeCallbacksAndMessages(null);
                    // Reaching here with Wi-Fi at 1 means MQTT was not 1; negative Wi-Fi values
                    // select specific errors, and anything else gets the generic one.
                    if (wifiStatus == 1) {
                        // WiFi connected but device cannot reach cloud services
                        this.callback.onError(SelsariaError.DEVICE_TO_CLOUD_CONNECTIVITY_ERROR);
                    } else {
                        switch (wifiStatus) {
                            case -1:
                                this.callback.onError(SelsariaError.AP_NOT_FOUND_ERROR);
                                break;
                            case -2:
                                this.callback.onError(SelsariaError.INCORRECT_PASSWORD_ERROR);
                                break;
                            case -3:
                                this.callback.onError(SelsariaError.REJECTED_DUE_TO_ROUTER_FILTERING);
                                break;
                            case -4:
                                this.callback.onError(SelsariaError.REJECTED_DUE_TO_ROUTER_OVERLOAD);
                                break;
                            default:
                                // For any other unknown status, return generic error
                                this.callback.onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
                                break;
                        }
                    }
                } else {
                    // Continue polling
                    this.retryCount++;
                    // Worked example: the acknowledgement sets retryCount to 0 and each reply
                    // raises it by one, so the 16th reply sees 15 and stops. At most 16 polls go
                    // out, each 3 s after the previous step, at least 48 s in all.
                    this.pollHandler.sendEmptyMessageDelayed(MSG_POLL, 3000L);
                }
            } catch (JSONException e) {
                this.callback.onError(SelsariaError.WIFI_CONFIGURATION_FAILED);
            }
        }
    }
}
