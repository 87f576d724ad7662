/*
 * Reacts to the access point network that ApConnector requests on Android 10 and above. When the
 * network becomes available, it binds the whole process to it and takes the DHCP server address as
 * the host. It then starts a DeviceRegistrar count request with the connector's ssid, password and
 * uat. Losing the network or never getting it clears the binding, but only the second case reports
 * an error to the connector's callback.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;

import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.utils.Logger;
import com.galvoza.magic.core.utils.WifiRequestBuilder;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class ApNetworkCallback extends ConnectivityManager.NetworkCallback {
    final ApConnector connector;

    public ApNetworkCallback(ApConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onAvailable(Network network) {
        final ConnectivityManager cm = ApConnector.getConnectivityManager(connector);
        cm.bindProcessToNetwork(network);

        final WifiManager wifiManager = ApConnector.getWifiManager(connector);
        // The DHCP server address of the joined network becomes the registration host.
        final int serverIp = wifiManager.getDhcpInfo().serverAddress;
        final byte[] serverBytes = WifiRequestBuilder.intToBytes(serverIp);
        String serverAddress = "";

        // If the conversion fails, serverAddress stays empty and registration still runs against
        // an empty host.
        try {
            serverAddress = InetAddress.getByAddress(serverBytes).getHostAddress();
        } catch (UnknownHostException e) {
            Logger.error(ApConnector.getTag(connector), e.getMessage());
        }

        DeviceRegistrar deviceRegistrar = new DeviceRegistrar(
                serverAddress, ApConnector.getSsid(connector), ApConnector.getPassword(connector),
                ApConnector.getCredentials(connector).getUat()
        );
        // The stored session id is what register receives, and it ends up as the uai value in the
        // count request.
        String sessionId = AppStorage.getSessionId(ApConnector.getContext(connector));
        deviceRegistrar.register(ApConnector.getCallback(connector), sessionId);
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Logger.debug(ApConnector.getTag(connector), linkProperties.getLinkAddresses());
    }

    @Override
    public final void onLost(Network network) {
        final ConnectivityManager cm = ApConnector.getConnectivityManager(connector);
        cm.bindProcessToNetwork(null);
    }

    @Override
    public final void onUnavailable() {
        final ConnectivityManager cm = ApConnector.getConnectivityManager(connector);
        cm.bindProcessToNetwork(null);
        // Callers see -9 when the network request fails or its timeout passes.
        ApConnector.getCallback(connector).onError(-9);
    }
}
