/*
 * Drives the access point connection below Android 10. connect asks a WifiConnector to join the
 * hidden network and arms a 30 second TimeoutTimer, and the connector's poller calls
 * onStateChanged as the supplicant progresses. Only state 2, reached once the link has DHCP
 * addresses, has an effect: it marks the session connected, stops the timer and sends the count
 * request. The outcome of that request becomes onSuccess or -10 on the callback.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.content.Context;
import android.os.CountDownTimer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvoza.magic.core.communication.callbacks.CodeErrorCallback;
import com.galvoza.magic.core.services.TrueTimeManager;

public final class ApSession implements ApStateListener {
    private final String pin;
    private final String token;
    private final String networkName;

    private final WifiConnector connector;

    private String ssid;
    private CodeErrorCallback callback;
    private CountDownTimer timer;
    private boolean connected;

    public ApSession(Context ctx, String mac, String pin, String token, String networkName) {
        this.pin = pin;
        this.token = token;
        this.networkName = networkName;
        this.connector = new WifiConnector(ctx, mac);
    }

    /**
     * These static accessors serve TimeoutTimer, which reads the connected flag and the callback.
     */
    public static boolean isConnected(ApSession session) {
        return session.connected;
    }

    public static CodeErrorCallback getCallback(ApSession session) {
        return session.callback;
    }

    public final void connect(final CodeErrorCallback callback, String ssid) {
        this.ssid = ssid;
        this.callback = callback;

        // If the connector refuses, for example because a VPN is active or adding the network
        // fails, -12 is reported and no timer starts.
        boolean result = this.connector.connectHidden(this);
        if (!result) {
            this.callback.onError(-12);
            return;
        }

        this.timer = new TimeoutTimer(this);
        this.timer.start();
    }

    public final void disconnect() {
        this.connector.release();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onStateChanged(int state) {
        if (state == 2) {
            connected = true;
            timer.cancel();

            // The arguments fill sendCount's host, uai, seconds, uat, networkName and password
            // slots in order.
            ApHttpClient.getInstance().sendCount(
                    connector.getServerIp(),
                    ssid,
                    TrueTimeManager.getInstance().getNowMillis() / 1000,
                    networkName,
                    pin,
                    token,
                    (Response.Listener<String>) msg -> notifySuccess(msg),
                    error -> notifyFailure(error)
            );
        }
    }

    private void notifySuccess(String msg) {
        callback.onSuccess();
    }

    private void notifyFailure(VolleyError error) {
        callback.onError(-10);
    }
}
