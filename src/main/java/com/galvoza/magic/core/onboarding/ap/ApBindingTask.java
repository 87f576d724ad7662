/*
 * Connects the phone to the device's access point through ApConnector and, once that succeeds,
 * sends the bind request to the network gateway with the thing's getUat() value. The callback gets
 * either the token from the response or an error code. Connection errors pass through unchanged.
 */
package com.galvoza.magic.core.onboarding.ap;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.galvoza.magic.core.communication.accesspoint.ApConnector;
import com.galvoza.magic.core.communication.accesspoint.ApHttpClient;
import com.galvoza.magic.core.communication.callbacks.CodeErrorCallback;
import com.galvoza.magic.core.db.SmartThing;

/**
 * Joins the device's own access point and asks it for its binding token. The device answers at
 * the gateway of the joined network. dismiss() leaves the access point again.
 */
public final class ApBindingTask {
    private final Application application;
    private final SmartThing thing;
    private final ApConnector connector;

    public ApBindingTask(Application application, SmartThing thing) {
        this.application = application;
        this.thing = thing;
        this.connector = new ApConnector(application, thing);
    }

    public final void start(int onboardingVersion, final ApTokenCallback callback) {
        connector.connect(thing.getSsid(), thing.password, 0, new CodeErrorCallback() {
            @Override
            public void onError(int errCode) {
                callback.onError(errCode);
            }

            @Override
            public void onSuccess() {
                // Read only inside onSuccess, so the DHCP info is that of the device's access
                // point; the gateway int is formatted as a dotted IPv4 string.
                WifiManager wifiManager = (WifiManager) application.getApplicationContext().getSystemService(Application.WIFI_SERVICE);
                String host = Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
                // Any failure of the bind request reports the fixed code -10; the response is cast
                // to String and handed on as the token.
                ApHttpClient.getInstance().sendBind(host, thing.getUat(),
                        response -> callback.onTokenReceived((String) response),
                        error -> callback.onError(-10));
            }
        });
    }

    /**
     * Only drops the access point connection through the connector; nothing here cancels a bind
     * request still in flight.
     */
    public final void dismiss() {
        connector.disconnect();
    }
}
