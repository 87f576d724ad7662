// Stand-in for Espressif's EspTouch (SmartConfig) library that the Galvoza magic SDK bundles;
// the vendor library is not in the registry. Device stand-in: plain.
package com.galvoza.magic.core.onboarding.esptouch;

import java.net.InetAddress;

/**
 * One answer of an EspTouch run: a device that took the credentials, or the run's failure.
 */
public class EspTouchResult {
    private final boolean successful;
    private final boolean cancelled;
    private final String bssid;
    private final InetAddress inetAddress;

    public EspTouchResult(boolean successful, boolean cancelled, String bssid, InetAddress inetAddress) {
        this.successful = successful;
        this.cancelled = cancelled;
        this.bssid = bssid;
        this.inetAddress = inetAddress;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getBssid() {
        return bssid;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }
}
