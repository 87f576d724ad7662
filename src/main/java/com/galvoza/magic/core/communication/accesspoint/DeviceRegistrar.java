/*
 * Sends one count request to a given host and turns its result into success, or into the error
 * code -10, on a CodeErrorCallback; the error details are dropped.
 */
package com.galvoza.magic.core.communication.accesspoint;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.core.communication.callbacks.CodeErrorCallback;
import com.galvoza.magic.core.services.TrueTimeManager;

public final class DeviceRegistrar {
    private final String host;
    private final String pin;
    private final String token;
    private final String networkName;

    public DeviceRegistrar(String host, String pin, String token, String networkName) {
        this.host = host;
        this.pin = pin;
        this.token = token;
        this.networkName = networkName;
    }

    private static void notifySuccess(CodeErrorCallback callback, String response) {
        callback.onSuccess();
    }

    private static void notifyFailure(CodeErrorCallback callback, VolleyError error) {
        callback.onError(-10);
    }

    /**
     * The uat argument fills sendCount's uai slot, the networkName field its uat slot, pin its
     * networkName slot and token its password slot. ApNetworkCallback supplies the session id, the
     * credentials' uat, the ssid and the password for those positions.
     */
    public final void register(CodeErrorCallback callback, String uat) {
        ApHttpClient.getInstance().sendCount(
                host,
                uat,
                TrueTimeManager.getInstance().getNowMillis() / 1000,
                networkName,
                pin, token, (Response.Listener<String>) msg -> notifySuccess(callback, msg),
                error -> notifyFailure(callback, error)
        );
    }
}
