/*
 * Runs the session handshake with a connected device. execute generates a random UUID as the
 * session token, keeps it, and sends it in a type 0 JSON request. The reply comes back through
 * onDataReceived, and a type 0 answer turns the kept token into a SessionToken passed to the
 * callback with status 11. JSON failures and client error codes are reported as
 * APP_FAILED_TO_BIND, while connection, scan-list and notification events are ignored.
 */
package com.galvoza.magic.core.communication.selsaria.tasks;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.SessionToken;
import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaDeviceClient;
import com.galvoza.magic.core.onboarding.selsaria.espressif.response.WifiScanEntry;
import com.galvoza.magic.core.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UatRequestTask is responsible for
 * performing authentication (UAT) with the device after connection.
 */
public final class UatRequestTask implements SelsariaTask {
    private com.galvoza.magic.core.communication.selsaria.callbacks.ExtendedDataCallback callback;
    /**
     * Set only by execute and read when the reply arrives, so execute must come before
     * onDataReceived.
     */
    private String uat;

    public UatRequestTask(com.galvoza.magic.core.communication.selsaria.callbacks.ExtendedDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConnected() {
    }

    @Override
    public final void onScanList(int status, List<WifiScanEntry> scanResults) {
    }

    @Override
    public final void onDataNotified(SelsariaDeviceClient client, byte[] data) {
    }

    @Override
    public final void execute(SelsariaDeviceClient client) {
        String uat = UUID.randomUUID().toString();
        this.uat = uat;

        // Prepare UAT JSON
        JSONObject json = new JSONObject();
        try {
            json.put("type", 0);
            json.put("uat", uat);
        } catch (JSONException e) {
            Logger.error("a", e);
            callback.onError(SelsariaError.APP_FAILED_TO_BIND);
            return;
        }

        client.sendData(json.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final void onDataReceived(int status, byte[] data) {
        if (status == 0) {
            try {
                JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
                // getInt throws JSONException when the reply has no numeric type field, which
                // leads to the bind failure below.
                int type = json.getInt("type");

                // Replies of any other type are ignored without notifying the callback.
                if (type == 0) {
                    // UAT handshake successful - return SessionToken with the UAT
                    callback.onResult(11, new SessionToken(uat));
                }
            } catch (JSONException e) {
                Logger.error("a", e);
                callback.onError(SelsariaError.APP_FAILED_TO_BIND);
            }
        } else {
            // A non-zero status is only logged; the callback is not told.
            Logger.error("a", String.format("Failed to post data with error = %d", status));
        }
    }

    @Override
    public final void onErrorCode(int errCode) {
        Logger.error("a", String.format("Received error code = %d", errCode));
        callback.onError(SelsariaError.APP_FAILED_TO_BIND);
    }
}
