/*
 * Listens for the system's scan-results broadcast and hands the current Wi-Fi scan list to one
 * WifiScanCallback between register and unregister. The registered flag turns repeated register or
 * unregister calls into no-ops, and a callback passed while already registered is ignored.
 */
package com.galvoza.magic.core.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class WifiScanReceiver extends BroadcastReceiver {
    private final android.net.wifi.WifiManager wifiManager;
    private final Context context;
    private WifiScanCallback listener;
    private boolean registered;

    public WifiScanReceiver(Context context) {
        this.context = context;
        this.wifiManager = (android.net.wifi.WifiManager)
                context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
    }

    public final void register(WifiScanCallback callback) {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.SCAN_RESULTS");
            // From API level 33 the receiver is registered with an explicit flags argument; older
            // releases use the two-argument form.
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, filter, 4);
            } else {
                context.registerReceiver(this, filter);
            }
            this.listener = callback;
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            try {
                // getScanResults throws SecurityException when access to scan results is denied;
                // the callback then gets onScanFailed instead of results.
                listener.onScanResults(wifiManager.getScanResults());
            } catch (SecurityException e) {
                listener.onScanFailed();
            }
        }
    }

    public final void unregister() {
        if (!registered) return;
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the exception is ignored so the state below is still reset.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
        }
        this.listener = null;
        registered = false;
    }
}
