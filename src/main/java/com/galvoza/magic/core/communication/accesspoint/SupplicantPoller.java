/*
 * Polls the Wi-Fi supplicant state every 500 ms on the main looper and turns it into states for
 * the owning WifiConnector's listener. A state is reported only when it differs from the last one
 * reported, and states 1 to 3 only when the current SSID contains the connector's ssid. State 2
 * also waits for the bind callback and for valid DHCP client and server addresses, and it stores
 * the server address on the connector first. A disconnect stops this poller and asks the connector
 * to enable and bind again, which creates a fresh poller.
 */
package com.galvoza.magic.core.communication.accesspoint;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvoza.magic.core.utils.Logger;
import com.galvoza.magic.core.utils.WifiRequestBuilder;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;

final class SupplicantPoller extends Handler {
    /**
     * A weak reference keeps pending messages from holding the connector alive; once the connector
     * is collected, polling stops.
     */
    private final WeakReference owner;
    private boolean running;
    /**
     * -1 means nothing has been reported yet, so the first state that passes its checks is always
     * sent.
     */
    private int lastState;

    public SupplicantPoller(WifiConnector owner) {
        super(Looper.getMainLooper());

        this.owner = new WeakReference(owner);
        running = false;
        lastState = -1;
    }

    public final void start() {
        running = true;
        sendEmptyMessage(0);
    }

    public final void stop() {
        running = false;
        removeCallbacksAndMessages(null);
    }

    @Override
    public final void handleMessage(Message msg) {
        WifiConnector connector = (WifiConnector) owner.get();
        // This check also absorbs the one message still posted after stop, because a stopped cycle
        // re-posts before it returns.
        if (!running || connector == null) {
            return;
        }

        WifiManager manager = WifiConnector.getWifiManager(connector);
        WifiInfo info = manager.getConnectionInfo();
        Logger.debug("j", "SSID=" + info.getSSID() + ", STATE=" + info.getSupplicantState().name());

        switch (info.getSupplicantState()) {
            case SCANNING:
                if (lastState != 0) {
                    WifiConnector.getListener(connector).onStateChanged(0);
                    lastState = 0;
                }
                break;
            case DISCONNECTED:
                if (info.getSSID().contains(WifiConnector.getSsid(connector)) && lastState != 3) {
                    WifiConnector.getListener(connector).onStateChanged(3);
                    lastState = 3;

                    stop();
                    WifiConnector.reEnable(connector);
                }
                break;
            case ASSOCIATING:
            case ASSOCIATED:
            case AUTHENTICATING:
            case FOUR_WAY_HANDSHAKE:
                if (info.getSSID().contains(WifiConnector.getSsid(connector)) && lastState != 1) {
                    WifiConnector.getListener(connector).onStateChanged(1);
                    lastState = 1;
                }
                break;
            case COMPLETED:
                if (info.getSSID().contains(WifiConnector.getSsid(connector)) && WifiConnector.isBound(connector)
                        && lastState != 2) {
                    DhcpInfo dhcpInfo = WifiConnector.getWifiManager(connector).getDhcpInfo();

                    byte[] clientBytes = WifiRequestBuilder.intToBytes(dhcpInfo.ipAddress);
                    String client = "";
                    try {
                        // toString yields the /a.b.c.d form when no host name is known, which is
                        // why the check below compares with /0.0.0.0.
                        client = InetAddress.getByAddress(clientBytes).toString();
                    } catch (UnknownHostException e) {
                        //accept default value
                    }

                    byte[] serverBytes = WifiRequestBuilder.intToBytes(dhcpInfo.serverAddress);
                    String server= "";
                    try {
                        server = InetAddress.getByAddress(serverBytes).getHostAddress();
                    } catch (UnknownHostException e) {
                        Logger.error("j", e.getMessage());
                    }

                    // A missing or unassigned address leaves lastState unchanged, so the next tick
                    // tries again.
                    if (server == null || server.length() == 0
                            || client.length() == 0
                            || client.equals("/0.0.0.0")) {
                        //not ready
                    } else {
                        WifiConnector.setServerIp(connector, server);
                        WifiConnector.getListener(connector).onStateChanged(2);
                        lastState = 2;
                    }
                }
                break;
        }

        // The message is re-posted on every cycle; only the running flag and the owner check end
        // the loop.
        sendEmptyMessageDelayed(0, 500);
    }
}
