/*
 * Joins a device's Wi-Fi access point and starts registration over it, choosing the mechanism by
 * platform level. On Android 10 and above, connect builds a NetworkRequest and hands an
 * ApNetworkCallback to ConnectivityManager; that callback binds the process and registers once the
 * network appears. Below Android 10, connect delegates to an ApSession that drives the WifiManager
 * configuration flow. connect stores ssid, password and callback in fields that the callback reads
 * back through the static accessors, and disconnect undoes whichever path connect took.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.galvoza.magic.core.communication.callbacks.CodeErrorCallback;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.utils.WifiRequestBuilder;

public final class ApConnector {
    private final String tag = ApConnector.class.getSimpleName();

    private final Context context;
    private final SmartThing credentials;

    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;

    private String ssid;
    private String password;
    private CodeErrorCallback callback;

    private ApSession session; // Android 9 and below
    private ConnectivityManager.NetworkCallback networkCallback; // Android 10 and above

    public ApConnector(Application app, SmartThing credentials) {
        this.context = app;
        this.credentials = credentials;

        connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * These static accessors let ApNetworkCallback read this connector's private state; the ssid,
     * password and callback accessors return null until connect has run.
     */
    public static ConnectivityManager getConnectivityManager(ApConnector connector) {
        return connector.connectivityManager;
    }

    public static WifiManager getWifiManager(ApConnector connector) {
        return connector.wifiManager;
    }

    public static String getTag(ApConnector connector) {
        return connector.tag;
    }

    public static String getSsid(ApConnector connector) {
        return connector.ssid;
    }

    public static String getPassword(ApConnector connector) {
        return connector.password;
    }

    public static SmartThing getCredentials(ApConnector connector) {
        return connector.credentials;
    }

    public static Context getContext(ApConnector connector) {
        return connector.context;
    }

    public static CodeErrorCallback getCallback(ApConnector connector) {
        return connector.callback;
    }

    public final void connect(String ssid, String password, int durationUs, CodeErrorCallback callback) {
        this.ssid = ssid;
        this.password = password;
        this.callback = callback;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The firmware version must parse as an integer; a non-numeric value throws
            // NumberFormatException out of connect before any request is made.
            int fw = Integer.parseInt(credentials.firmwareVersion);
            NetworkRequest request;
            // Only the hard-coded model id with firmware 37 or later gets the plain request; every
            // other device gets the hidden-network variant, which also takes the adjusted hardware
            // id.
            if (credentials.modelId.equalsIgnoreCase("5738692045963264")
                    && (fw >= 37)) {
                request = WifiRequestBuilder.buildWpa2Request(credentials.getSsid(), credentials.password);
            } else {
                String id = null;
                try {
                    // If the hardware id cannot be adjusted, id stays null and is passed on as it
                    // is.
                    id = credentials.getAdjustedHardwareId();
                } catch (NumberFormatException e) {
                    //accept default value
                }
                request = WifiRequestBuilder.buildHiddenWpa2Request(credentials.getSsid(), id, credentials.password);
            }

            networkCallback = new ApNetworkCallback(this);

            // Zero or a negative duration requests the network with no timeout. A positive one is
            // passed as requestNetwork's timeout, after which the system calls onUnavailable if no
            // network matched.
            if (durationUs <= 0) {
                connectivityManager.requestNetwork(request, networkCallback);
            } else {
                connectivityManager.requestNetwork(request, networkCallback, durationUs);
            }
        } else {
            // The ApSession constructor's mac, pin, token and networkName slots receive the udid,
            // ssid, password and uat in that order; connect's second argument becomes the
            // session's ssid field, which ApSession later sends as the uai value.
            session = new ApSession(context, credentials.getUdid(), this.ssid, this.password, credentials.getUat());
            String sessionId = AppStorage.getSessionId(context);
            session.connect(this.callback, sessionId);
        }
    }

    public final void disconnect() {
        // Clearing the process binding as well as unregistering matters: otherwise the process's
        // later sockets keep using the access point network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            connectivityManager.bindProcessToNetwork(null);
        } else if (session != null) {
            session.disconnect();
        }
    }
}
