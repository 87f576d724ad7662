/*
 * A network callback registered by WifiConnector. It binds the process to a newly available Wi-Fi
 * network and records the result in the connector's bound flag, which the poller requires before
 * it reports state 2.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.galvoza.magic.core.utils.Logger;

final class WifiBindCallback extends ConnectivityManager.NetworkCallback {
    final WifiConnector owner;

    public WifiBindCallback(WifiConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        WifiManager manager = WifiConnector.getWifiManager(owner);
        WifiInfo info = manager.getConnectionInfo();
        String ssid = info.getSSID();

        // A network is bound only while the current connection's SSID contains the connector's
        // ssid; other networks are ignored.
        if (ssid.contains(WifiConnector.getSsid(owner))) {
            super.onAvailable(network);
            Logger.debug("j", "Binding to network");

            // Android 6 and above use bindProcessToNetwork, and earlier levels fall back to the
            // static setProcessDefaultNetwork. Either call returns false if binding fails, which
            // leaves bound false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ConnectivityManager cm = WifiConnector.getConnectivityManager(owner);
                WifiConnector.setBound(owner, cm.bindProcessToNetwork(network));
            } else {
                WifiConnector.setBound(owner, ConnectivityManager.setProcessDefaultNetwork(network));
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        Logger.warn("j", "Network Lost");
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        Logger.warn("j", "Network is unavailable");
    }
}
