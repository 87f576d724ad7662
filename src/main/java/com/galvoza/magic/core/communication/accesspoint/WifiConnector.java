/*
 * Joins an access point through the WifiManager configuration API and keeps the app bound to it.
 * connectHidden and connectWpa refuse while any VPN is up, then clear leftover configurations, add
 * a fresh one, drop the current Wi-Fi link and call enableAndBind. enableAndBind enables the
 * network, registers a WifiBindCallback and starts a SupplicantPoller. The callback and the poller
 * share this object's bound flag, serverIp and listener through static accessors. release stops
 * polling, unbinds and removes the added network; when removal fails it stores the id in
 * AppStorage so that clearOldNetworks can retry.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.utils.Logger;

import java.util.List;

import org.json.JSONException;

public final class WifiConnector {
    public static final int INITIAL_STATE = 0;

    /**
     * Key for AppStorage lookups, and the substring that the poller and the bind callback look for
     * in the current SSID.
     */
    private final String ssid;
    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Id of the configuration this connector added, or -1 if there is none.
     */
    private int networkId;
    /**
     * Set by WifiBindCallback; the poller does not report state 2 until this is true.
     */
    private boolean bound;

    private ApStateListener listener;
    private String serverIp;

    private SupplicantPoller poller;

    public WifiConnector(Context context, String ssid) {
        this.context = context;
        this.ssid = ssid;

        this.connectivityManager = (ConnectivityManager) this.context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        this.wifiManager = (WifiManager) this.context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        this.networkId = -1;
        this.bound = false;
    }

    public static WifiManager getWifiManager(WifiConnector connector) {
        return connector.wifiManager;
    }

    public static boolean isBound(WifiConnector connector) {
        return connector.bound;
    }

    public static ConnectivityManager getConnectivityManager(WifiConnector connector) {
        return connector.connectivityManager;
    }

    public static ApStateListener getListener(WifiConnector connector) {
        return connector.listener;
    }

    /**
     * The poller calls this after a disconnect; enableAndBind returns false and does nothing while
     * networkId is -1.
     */
    public static void reEnable(WifiConnector connector) {
        connector.enableAndBind();
    }

    public final String getServerIp() {
        return this.serverIp;
    }

    public static void setBound(WifiConnector connector, boolean bound) {
        connector.bound = bound;
    }

    public static String getSsid(WifiConnector connector) {
        return connector.ssid;
    }

    /**
     * Removes the configuration remembered in AppStorage for this ssid, then the first configured
     * network whose SSID ends in a hyphen followed by this ssid. It returns false only when that
     * second removal fails; a list that cannot be read counts as nothing to clear.
     */
    private boolean clearOldNetworks() {
        try {
            this.networkId = AppStorage.getNetworkInfoValue(context, ssid);
        } catch (JSONException e) {
            Logger.debug("j", e.toString());
            this.networkId = -1;
        }

        if (networkId != -1) {
            wifiManager.removeNetwork(networkId);

            try {
                AppStorage.removeNetworkInfo(context, ssid);
            } catch (JSONException e) {
                Logger.error("j", e.toString());
            }
        }

        List<WifiConfiguration> configurations = null;
        try {
            // A SecurityException leaves configurations null, which is handled the same way as an
            // empty list.
            configurations = wifiManager.getConfiguredNetworks();
        } catch (SecurityException e) {
            Logger.error("j", e.toString());
        }

        if (configurations == null || configurations.size() == 0) {
            return true;
        }

        String subSsid = "-" + ssid;
        for (WifiConfiguration x : configurations) {
            if (x.SSID.endsWith(subSsid)) {
                Logger.debug("j", "Found network for = " + ssid + " / Network ID = " + x.networkId);
                // The loop stops at the first match, so any further matching configurations are
                // left in place.
                return wifiManager.removeNetwork(x.networkId);
            }
        }
        return true;
    }

    public final void release() {
        if (poller != null) {
            poller.stop();
        }

        // The callback is unregistered only when the process is bound, together with clearing the
        // process binding.
        if (bound) {
            Logger.debug("j", "Unbinding process");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.connectivityManager.bindProcessToNetwork(null);
            }
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            bound = false;
        }

        if (networkId != -1 && wifiManager != null) {
            try {
                // A failed removal stores the id so that a later clearOldNetworks call removes it;
                // a successful removal deletes the stored entry.
                if (wifiManager.removeNetwork(networkId)) {
                    AppStorage.removeNetworkInfo(context, ssid);
                } else {
                    AppStorage.putNetworkInfo(context, ssid, networkId);
                }
            } catch (JSONException e) {
                Logger.error("j", e.toString());
            }
        }
    }

    public static void setServerIp(WifiConnector connector, String serverIp) {
        connector.serverIp = serverIp;
    }

    private boolean enableAndBind() {
        if (networkId == -1) {
            return false;
        }

        // Passing true asks WifiManager to connect to this network and disable the others.
        boolean result = wifiManager.enableNetwork(this.networkId, true);
        if (result) {
            this.networkCallback = new WifiBindCallback(this);

            // The request matches trusted Wi-Fi networks without requiring internet access, so an
            // access point with no internet still triggers the bind callback.
            NetworkRequest.Builder builder = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
            }

            this.connectivityManager.registerNetworkCallback(builder.build(), this.networkCallback);

            // A new poller is created on every successful call, including the re-enable after a
            // disconnect.
            poller = new SupplicantPoller(this);
            poller.start();
        }

        return result;
    }

    public final boolean connectWpa(String ssid, ApStateListener listener) {
        // Any network with VPN transport ends the attempt before anything is changed.
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
            boolean vpn = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

            if (vpn) {
                Logger.warn("j", "VPN Connected = " + vpn);
                return false;
            }
        }

        if (!clearOldNetworks()) {
            return false;
        }

        // From Android 10 no configuration is added: old networks are cleared and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else {
            WifiConfiguration configuration = new WifiConfiguration();
            // The SSID is quoted as WifiConfiguration expects for a plain text name, and
            // KeyMgmt.NONE makes the network open.
            configuration.SSID = "\"" + ssid + "\"";
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

            this.networkId = wifiManager.addNetwork(configuration);
            if (networkId == -1) {
                return false;
            }

            // The current Wi-Fi link is dropped before the new configuration is enabled.
            wifiManager.disconnect();

            boolean result = enableAndBind();
            if (result) {
                // The listener is stored only on success, after enableAndBind has started the
                // poller, which posts its first check to the main looper.
                this.listener = listener;
            }

            return result;
        }
    }

    public final boolean connectHidden(ApStateListener listener) {
        Network[] networks = connectivityManager.getAllNetworks();
        for (Network network : networks) {
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
            boolean vpn = nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);

            if (vpn) {
                Logger.warn("j", "VPN Connected = " + vpn);
                return false;
            }
        }

        if (!clearOldNetworks()) {
            return false;
        }

        // The field ssid is the lookup key; the stored device supplies the real SSID and password,
        // and the local ssid below shadows the field.
        SmartThing smartThing = AppStorage.getSmartThing(context, ssid);
        if (smartThing == null) {
            return false;
        }

        String ssid = smartThing.getSsid();
        String password = smartThing.password;
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = "\"" + ssid + "\"";
        // hiddenSSID makes WifiManager probe for the SSID even though the access point does not
        // broadcast it; the key is quoted as a WPA passphrase.
        configuration.hiddenSSID = true;
        configuration.preSharedKey = "\"" + password + "\"";

        this.networkId = this.wifiManager.addNetwork(configuration);
        // -1 from addNetwork means the configuration was rejected, so nothing is enabled.
        if (this.networkId == -1) {
            return false;
        }

        this.wifiManager.disconnect();

        boolean result = enableAndBind();
        if (result) {
            this.listener = listener;
        }

        return result;
    }
}
